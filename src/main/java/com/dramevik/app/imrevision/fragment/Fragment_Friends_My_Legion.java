/*
 * 好友列表的“我的群聊”页（最简形式：显示页名）；refreshMyLegion 重新显示本页。
 */
package com.dramevik.app.imrevision.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dramevik.app.R;
import com.dramevik.app.system.LogManager;

public class Fragment_Friends_My_Legion extends Fragment {

    private TextView tv_tab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tv_tab = (TextView) inflater.inflate(R.layout.frag_friends_tab, container, false);
        tv_tab.setText("我的群聊");
        return tv_tab;
    }

    // 刷新我的群聊列表
    public void refreshMyLegion() {
        LogManager.i("刷新我的群聊");
        if (tv_tab != null) {
            tv_tab.setText("我的群聊");
        }
    }
}
