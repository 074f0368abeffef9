/*
 * 好感度提升：显示事件第一句台词带来的好感度，点“继续”回调 onCompleted(序号, 是否分支)。
 */
package com.dramevik.app.ui.modelling.dialog;

import android.content.Context;

import com.dramevik.app.datamodel.DialogListBean;
import com.dramevik.app.datamodel.EntityList;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.ui.dialog.Dialog_Plain;

import java.util.List;

/**
 * Shows the first line's name and feel value with a "继续" button.
 */
public class Dialog_Modelling_EventPreview_SquareFavorPromote extends Dialog_Plain {

    public interface OnSelectCompletedCallback {
        void onCompleted(int clickType, boolean isOption);
    }

    private OnSelectCompletedCallback callback;

    public Dialog_Modelling_EventPreview_SquareFavorPromote(Context context, int guideScene, List<DialogListBean> dialogListBeans, boolean isOption,
                                                            Entity_AddRole addRole, EntityList entityList) {
        super(context);
        // Reads only the first entry, so the list must not be empty or this throws
        // IndexOutOfBoundsException. Example: name "Lin" with feel value 5 shows "Lin +5".
        addText(dialogListBeans.get(0).getName() + " +" + dialogListBeans.get(0).getFeelValue());
        addButton("继续", new Runnable() {
            @Override
            public void run() {
                // Closes first, then passes guideScene and isOption back unchanged.
                dismiss();
                if (callback != null) {
                    callback.onCompleted(guideScene, isOption);
                }
            }
        });
    }

    /**
     * Unlike the other setters in these dialogs, this returns void and cannot be chained.
     */
    public void setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
    }
}
