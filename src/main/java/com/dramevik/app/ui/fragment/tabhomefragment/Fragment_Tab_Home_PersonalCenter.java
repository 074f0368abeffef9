/*
 * 首页的个人中心标签页（只以类名作为跳转目标）。
 */
package com.dramevik.app.ui.fragment.tabhomefragment;

import androidx.fragment.app.Fragment;

/**
 * Empty Fragment subclass with no view or behaviour of its own.
 */
public class Fragment_Tab_Home_PersonalCenter extends Fragment {
}
