/*
 * Unity 页面的共同部分：Unity 引擎不重建，页面中是替身播放器视图（com.unity3d.player.UnityPlayer）。
 * 关闭按钮与返回键弹出退出确认框，确认框的监听由各页面的 ExitDialogListener 给出。
 */
package com.dramevik.app.ui.unity;

import android.view.View;
import android.widget.FrameLayout;

import com.dramevik.app.R;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.dialog.General_ConfirmDialog;
import com.unity3d.player.UnityPlayer;

/**
 * Subclasses supply getCurrentIntent and getExitListener. Their exit listeners call resetAll first
 * and call closeUnityActivity only when it returns true.
 */
public abstract class Base_UnityActivity extends Base_Activity {

    /** 场景中接收消息的对象 */
    static final String UNITY_OBJECT = "GameManager";

    /**
     * Set in initView and cleared in closeUnityActivity; once it is null, resetAll returns false.
     */
    protected UnityPlayer mUnityPlayer;

    /** 退出确认框右键的处理 */
    protected abstract General_ConfirmDialog.ClickListener getExitListener();

    @Override
    protected int getLayoutId() {
        return R.layout.act_unity;
    }

    @Override
    protected void initView() {
        mUnityPlayer = new UnityPlayer(this);
        ((FrameLayout) findViewById(R.id.fl_unity_player)).addView(mUnityPlayer);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_unity_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    public void onBackPressed() {
        // Back presses never finish the activity directly. They only show the exit dialog, and its
        // right button decides.
        showExitDialog();
    }

    void showExitDialog() {
        new General_ConfirmDialog(this, 275, "温馨提示", getString(R.string.unity_exit_content), "取消", "确认", getExitListener()).show();
    }

    /** 重置场景；播放器已关闭时返回 false */
    boolean resetAll() {
        if (mUnityPlayer == null) {
            return false;
        }
        // Sends ResetAll with an empty argument. Returning true only means the player existed when
        // the message was sent.
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, "ResetAll", "");
        return true;
    }

    /** 关闭播放器与页面 */
    void closeUnityActivity() {
        // The null check makes a repeated close skip quit, while finish still runs on every call.
        if (mUnityPlayer != null) {
            mUnityPlayer.quit();
            mUnityPlayer = null;
        }
        finish();
    }
}
