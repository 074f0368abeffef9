/*
 * 列表项被选中的回调。
 */
package com.dramevik.app.ui.callback;

/**
 * Callback receiving a position, a data type code and an object; it returns a boolean.
 */
public interface OnItemSelectedListener {
    boolean onItemSelected(int position, int dataType, Object obj);
}
