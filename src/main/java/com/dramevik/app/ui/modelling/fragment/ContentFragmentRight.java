/*
 * 右侧抽屉后面的内容：一张图，与左侧的 ContentFragment 相同。
 */
package com.dramevik.app.ui.modelling.fragment;

import android.os.Bundle;

/**
 * Behaves exactly like ContentFragment. newInstance stores the resource id under the same
 * Integer-class-name key, so the inherited onCreateView can read it back.
 */
public class ContentFragmentRight extends ContentFragment {

    public static ContentFragmentRight newInstance(int resId) {
        ContentFragmentRight contentFragment = new ContentFragmentRight();
        Bundle bundle = new Bundle();
        bundle.putInt(Integer.class.getName(), resId);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }
}
