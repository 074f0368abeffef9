/*
 * 页面跳转：携带数据放在 extra "INTENT_MODEL" 中。
 */
package com.dramevik.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dramevik.app.datamodel.base.BaseIntent_CarryData;

public class IntentData {

    public static final String INTENT_MODEL = "INTENT_MODEL";

    /**
     * Adds the extra only when carryData is non-null, so receivers must handle its absence.
     */
    private static Intent newIntent(Context context, Class<?> cls, BaseIntent_CarryData carryData) {
        Intent intent = new Intent(context, cls);
        if (carryData != null) {
            intent.putExtra(INTENT_MODEL, carryData);
        }
        return intent;
    }

    public static void startNewActivity(Context context, Class<?> cls, BaseIntent_CarryData carryData) {
        Intent intent = newIntent(context, cls, carryData);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Uses request code 0.
     */
    public static void startNewActivityForResult(Context context, Class<?> cls, BaseIntent_CarryData carryData) {
        startNewActivityForResult(context, cls, carryData, 0);
    }

    /**
     * Casts context to Activity, so passing any other Context throws ClassCastException.
     */
    public static void startNewActivityForResult(Context context, Class<?> cls, BaseIntent_CarryData carryData, int requestCode) {
        ((Activity) context).startActivityForResult(newIntent(context, cls, carryData), requestCode);
    }
}
