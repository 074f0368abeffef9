/*
 * 地图探索的 Unity 对话页（替身播放器）：退出时重置并关闭。
 */
package com.dramevik.app.ui.unity;

import com.dramevik.app.ui.dialog.General_ConfirmDialog;

public class Act_Unity_MapExplore_DialogUe extends Base_UnityActivity {

    @Override
    protected void getCurrentIntent() {
    }

    @Override
    protected General_ConfirmDialog.ClickListener getExitListener() {
        return new Act_Unity_MapExplore_DialogUe$7(this);
    }
}
