/*
 * 所有 Fragment 的基类：onCreateView 中由 initCreateView 得到视图，再依次调用 initView、initData、
 * initListener；页面可见并恢复时调用 lazyLoad。
 */
package com.dramevik.app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Template for fragments. onCreateView asks the subclass for its root view, runs three setup hooks
 * on it and returns it. onResume calls lazyLoad only for the page the user can see.
 */
public abstract class Base_Fragment extends Fragment {

    protected abstract View initCreateView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView(View view);

    protected abstract void initData(View view);

    protected abstract void initListener(View view);

    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The hooks receive this view as a parameter because getView is still null until
        // onCreateView returns.
        View view = initCreateView(inflater, container);
        initView(view);
        initData(view);
        initListener(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint is true by default, and a pager adapter using the legacy hint behaviour sets it
        // false for off-screen pages, so only the visible page loads on resume.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }
}
