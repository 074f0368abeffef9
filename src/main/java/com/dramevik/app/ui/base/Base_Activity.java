/*
 * 所有页面的基类：setContentView 后依次调用 getCurrentIntent、initView、initData、initListener，
 * onResume 时调用 onResumeData。
 */
package com.dramevik.app.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Template for activities. onCreate sets the subclass's layout and then runs its four setup hooks
 * in a fixed order. onResume calls onResumeData each time the screen returns to the front,
 * including the first time after onCreate.
 */
public abstract class Base_Activity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void getCurrentIntent();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void onResumeData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that getCurrentIntent and initView can already find views by id.
        setContentView(getLayoutId());
        getCurrentIntent();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeData();
    }

    public Context getContext() {
        return this;
    }
}
