/*
 * 建模页共用的加载框：同一时间只有一个。
 */
package com.dramevik.app.ui.modelling.utils;

import android.content.Context;

import com.dramevik.app.ui.dialog.Dialog_LoadingUnity;

/**
 * A process-wide holder for at most one loading dialog. Showing a new dialog first dismisses and
 * drops the previous one, and dismissDialog only clears the field when nothing is showing.
 */
public class ModelingDialogUtil {

    private static final ModelingDialogUtil dialogUtil = new ModelingDialogUtil();

    private Dialog_LoadingUnity loadingDialog;

    public static ModelingDialogUtil getDialogUtil() {
        return dialogUtil;
    }

    public void showLoadingDialog(Context context, String text) {
        dismissDialog();
        loadingDialog = new Dialog_LoadingUnity(context, text);
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared whether or not the dialog was showing, which drops the reference to the dialog
        // and its context.
        loadingDialog = null;
    }
}
