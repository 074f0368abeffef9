/*
 * Button listener for the camera rationale dialog. The right button asks for the CAMERA permission
 * on the live room activity, reached through the enclosing callback, using request code 1. The
 * left button does nothing, so the dialog just closes.
 */
package com.dramevik.app.ui.modelling.activity;

import androidx.core.app.ActivityCompat;

import com.dramevik.app.ui.dialog.General_ConfirmDialog;

    class Act_Modelling_LiveRoom$46$1 implements General_ConfirmDialog.ClickListener {
        final Act_Modelling_LiveRoom$46 callback;

        @Override
        public void doRightJob() {
            ActivityCompat.requestPermissions(callback.activity, new String[]{
                "android.permission.CAMERA"
            }, 1);
        }

        @Override
        public void doLeftJob() {
        }

        Act_Modelling_LiveRoom$46$1(Act_Modelling_LiveRoom$46 act_modelling_livingroom) {
            callback = act_modelling_livingroom;
        }
    }
