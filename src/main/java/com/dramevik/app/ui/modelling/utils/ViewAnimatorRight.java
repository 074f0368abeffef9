/*
 * 右侧抽屉菜单：showMenuContent 为每个菜单项建一个图标放进抽屉；点图标时交给监听者 onSwitchRight，然后收起抽屉。
 */
package com.dramevik.app.ui.modelling.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.List;

import yalantis.com.sidemenu.interfaces.Resourceble;
import yalantis.com.sidemenu.interfaces.ScreenShotable;

/**
 * Builds the right side menu. showMenuContent disables the right home button, makes one ImageView
 * per item from its image and name, and passes each view to addViewToContainerRight. A click asks
 * the listener's onSwitchRight for new content, replaces the current screenshotable only when the
 * result is non-null, and re-enables the right home button.
 */
public class ViewAnimatorRight<T extends Resourceble> {

    public interface ViewAnimatorListener {
        ScreenShotable onSwitchRight(Resourceble slideMenuItem, ScreenShotable screenShotable, int position);

        void disableHomeRightButton();

        void enableHomeRightButton();

        void addViewToContainerRight(View view);
    }

    private final AppCompatActivity activity;
    private final List<T> list;
    /**
     * Shared by every icon's click handler. It starts as the constructor's value and changes only
     * when onSwitchRight returns something non-null.
     */
    private ScreenShotable screenShotable;
    private final ViewAnimatorListener animatorListener;

    public ViewAnimatorRight(AppCompatActivity activity, List<T> items, ScreenShotable screenShotable, DrawerLayout drawerLayout, ViewAnimatorListener animatorListener) {
        this.activity = activity;
        this.list = items;
        this.screenShotable = screenShotable;
        this.animatorListener = animatorListener;
    }

    /** 显示菜单：每项一个图标 */
    public void showMenuContent() {
        animatorListener.disableHomeRightButton();
        for (int i = 0; i < list.size(); i++) {
            // Final copies are needed because the anonymous click listener cannot capture the
            // changing loop variable i, and each handler must report its own position and item.
            final int position = i;
            final T item = list.get(i);
            ImageView view = new ImageView(activity);
            view.setImageResource(item.getImageRes());
            view.setContentDescription(item.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 监听者返回的内容为空时保留原来的
                    ScreenShotable next = animatorListener.onSwitchRight(item, screenShotable, position);
                    if (next != null) {
                        screenShotable = next;
                    }
                    animatorListener.enableHomeRightButton();
                }
            });
            animatorListener.addViewToContainerRight(view);
        }
    }
}
