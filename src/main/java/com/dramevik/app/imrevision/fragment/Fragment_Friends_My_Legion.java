/*
 * 好友列表的“我的群聊”页（最简形式：显示页名）；refreshMyLegion 刷新本页。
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

/**
 * Fragment showing one label, plus a refresh hook that callers can trigger.
 */
public class Fragment_Friends_My_Legion extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes the root of frag_friends_tab is a TextView and throws
        // ClassCastException otherwise.
        TextView view = (TextView) inflater.inflate(R.layout.frag_friends_tab, container, false);
        view.setText("我的群聊");
        return view;
    }

    // 刷新我的群聊列表
    public void refreshMyLegion() {
        // Only writes a log line and never touches the view, so calling it before onCreateView or
        // after the view is destroyed has no effect on the screen.
        LogManager.i("刷新我的群聊");
    }
}
