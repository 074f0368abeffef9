/*
 * 分享分身：站内好友、发现、微信、QQ 四个去处，点了交给 SharingListener 并关闭。
 */
package com.dramevik.app.ui.unity.room.dialog;

import android.app.Activity;

import com.dramevik.app.ui.dialog.Dialog_Plain;

/**
 * Four-button share dialog built on Dialog_Plain; every button closes the dialog and then forwards
 * to one SharingListener method.
 */
public class Share_Role_Vc extends Dialog_Plain {

    public interface SharingListener {
        void onShareInApplication();

        void onShareFind();

        void onShareToWeiXin();

        void onShareToQQ();
    }

    /**
     * Buttons are registered in the order in-app friends, discover, WeChat, QQ; listener must be
     * non-null because each button calls it unguarded.
     */
    public Share_Role_Vc(Activity activity, int type, SharingListener listener) {
        super(activity);
        addButton("站内好友", new Runnable() {
            @Override
            public void run() {
                // Dismiss comes first so the dialog is closed before the listener acts.
                dismiss();
                listener.onShareInApplication();
            }
        });
        addButton("发现", new Runnable() {
            @Override
            public void run() {
                dismiss();
                listener.onShareFind();
            }
        });
        addButton("微信", new Runnable() {
            @Override
            public void run() {
                dismiss();
                listener.onShareToWeiXin();
            }
        });
        addButton("QQ", new Runnable() {
            @Override
            public void run() {
                dismiss();
                listener.onShareToQQ();
            }
        });
    }

    /** 分享的内容：标题、文字、图片与链接 */
    public Share_Role_Vc setShareContent(int shareType, String title, String text, String imageUrl, String url, String qqUrl) {
        // Title goes to setTitle and text to addText; the method returns this so it can be chained
        // after the constructor.
        setTitle(title);
        addText(text);
        return this;
    }
}
