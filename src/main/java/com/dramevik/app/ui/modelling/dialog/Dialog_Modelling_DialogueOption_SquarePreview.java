/*
 * 事件对话的分支选项：每个选项一个按钮，点了回调 selectAction；关闭时回调 disMiss。
 */
package com.dramevik.app.ui.modelling.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.dramevik.app.datamodel.DialogListBean;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.ui.dialog.Dialog_Plain;

import java.util.List;

/**
 * Shows a title plus one button per option in list order. An empty list shows only the title.
 */
public class Dialog_Modelling_DialogueOption_SquarePreview extends Dialog_Plain {

    public interface OnItemCloseListener {
        void selectAction(int eventType, DialogListBean dialogEntityListBean);

        void disMiss();
    }

    public Dialog_Modelling_DialogueOption_SquarePreview(Context context, String name, int guideScene, List<DialogListBean> dialogListBeans,
                                                         Entity_AvatarHouse avatarHouse, Entity_AddRole addRole, boolean a, OnItemCloseListener listener) {
        super(context);
        addText(name);
        // Each loop pass captures its own bean, so every button reports the option it was made
        // for.
        for (DialogListBean bean : dialogListBeans) {
            addButton(bean.getDialogContent(), new Runnable() {
                @Override
                public void run() {
                    // Option buttons do not close the dialog; closing is left to the listener.
                    // Each reports the bean's dialog type and the bean itself.
                    listener.selectAction(bean.getDialogType(), bean);
                }
            });
        }
        // Runs on every dismissal, including one the listener triggers after selectAction.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.disMiss();
            }
        });
    }
}
