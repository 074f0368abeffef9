/*
 * 弹窗把所选功能（编号与所带数据）交回调用方。
 */
package com.dramevik.app.ui.callback;

/**
 * Single callback passing an int function code and an untyped payload.
 */
public interface OnFunctionListener {
    void onTrigger(int functionCode, Object msg);
}
