/*
 * 排行榜的角色列表弹窗。好友列表页只声明了这一类型的字段。
 */
package com.dramevik.app.ui.rankinglist.dialog;

import android.app.Dialog;
import android.content.Context;

public class Dialog_Ran_King_RoleList extends Dialog {

    /**
     * Only passes the context to Dialog and sets no content or listener.
     */
    public Dialog_Ran_King_RoleList(Context context) {
        super(context);
    }
}
