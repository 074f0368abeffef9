/*
 * 分享面板：站内邀请交给调用方；微信 / QQ 的 SDK 取不到，改由系统分享发出标题、内容与对应页面地址。
 */
package com.dramevik.app.ui.unity.room.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dramevik.app.R;

/**
 * Share dialog with three buttons: the in-app one calls back into the caller, and the other two
 * hand a text share to the system chooser.
 */
public class Script_Unity_LiveInvitation extends Dialog implements View.OnClickListener {

    public interface SharingListener {
        void onShareInApplication();
    }

    private final Activity activity;
    private final SharingListener sharingListener;
    /**
     * Title, content and the two URLs are read in onCreate and onClick, so setShareContent must be
     * called before show().
     */
    private String title;
    private String content;
    private String urlWX;
    private String urlQQ;

    public Script_Unity_LiveInvitation(Activity activity, SharingListener sharingListener) {
        super(activity);
        this.activity = activity;
        this.sharingListener = sharingListener;
    }

    /**
     * type 3：主线故事
     */
    public Script_Unity_LiveInvitation setShareContent(int type, String title, String content, String imageUrl, String urlWX, String urlQQ) {
        // Keeps the values used later and returns this, so a call like setShareContent(...).show()
        // can be chained.
        this.title = title;
        this.content = content;
        this.urlWX = urlWX;
        this.urlQQ = urlQQ;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_invitation);
        ((TextView) findViewById(R.id.tv_share_title)).setText(title);
        ((TextView) findViewById(R.id.tv_share_content)).setText(content);
        // All three buttons go to onClick below, which tells them apart by view id.
        findViewById(R.id.tv_share_in_app).setOnClickListener(this);
        findViewById(R.id.tv_share_wx).setOnClickListener(this);
        findViewById(R.id.tv_share_qq).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every button closes the dialog before anything else happens.
        dismiss();
        // The in-app button returns here and never builds a share intent.
        if (v.getId() == R.id.tv_share_in_app) {
            sharingListener.onShareInApplication();
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // The WeChat button appends urlWX and any other id appends urlQQ; with content "Hi" and
        // urlWX "u" the text is "Hi u", and a null part prints as "null".
        send.putExtra(Intent.EXTRA_TEXT, content + " " + (v.getId() == R.id.tv_share_wx ? urlWX : urlQQ));
        // The chooser lets the user pick the receiving app and uses title as its heading.
        activity.startActivity(Intent.createChooser(send, title));
    }
}
