/*
 * Unity 频道房间（替身播放器）：退出时按 worksType 回到首页、聊天或配对页。
 */
package com.dramevik.app.ui.unity;

import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.ui.dialog.General_ConfirmDialog;
import com.dramevik.app.utils.IntentData;

public class Act_Unity_Channel_Room extends Base_UnityActivity {

    /** 作品类型：1 首页，2 聊天，其它 配对 */
    Integer worksType;
    Entity_AddRole customRole;

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData data = getIntent().getParcelableExtra(IntentData.INTENT_MODEL);
        if (data != null) {
            worksType = data.getWorksType();
            customRole = data.getCustomRole();
        }
    }

    @Override
    protected General_ConfirmDialog.ClickListener getExitListener() {
        return new Act_Unity_Channel_Room$3(this);
    }
}
