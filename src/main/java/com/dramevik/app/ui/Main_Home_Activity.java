/*
 * 启动页：底部三个动态标签页，外加首版中无人打开的页面各一个按钮。
 */
package com.dramevik.app.ui;

import com.dramevik.app.R;
import com.dramevik.app.ui.base.Base_Activity;

public class Main_Home_Activity extends Base_Activity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_main_home;
    }

    @Override
    protected void getCurrentIntent() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResumeData() {
    }
}
