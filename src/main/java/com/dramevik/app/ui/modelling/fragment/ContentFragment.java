/*
 * 左侧抽屉后面的内容：一张图。截屏时把视图画成位图。
 */
package com.dramevik.app.ui.modelling.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import yalantis.com.sidemenu.interfaces.ScreenShotable;

/**
 * A fragment whose view is a single ImageView showing the drawable resource id passed to
 * newInstance. It can draw that view into a bitmap for the side-menu library's ScreenShotable
 * contract. takeScreenShot needs the view to be laid out with a non-zero size, and getBitmap
 * returns the latest capture, or null if there is none.
 */
public class ContentFragment extends Fragment implements ScreenShotable {

    private View containerView;
    private Bitmap bitmap;

    public static ContentFragment newInstance(int resId) {
        ContentFragment contentFragment = new ContentFragment();
        Bundle bundle = new Bundle();
        // The key is the Integer class name, and onCreateView reads the id back with the same key.
        bundle.putInt(Integer.class.getName(), resId);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(getArguments().getInt(Integer.class.getName()));
        containerView = imageView;
        return imageView;
    }

    @Override
    public void takeScreenShot() {
        // Before layout the view is 0×0 and createBitmap would reject that size, so the previous
        // bitmap is kept.
        if (containerView != null && containerView.getWidth() > 0 && containerView.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(containerView.getWidth(), containerView.getHeight(), Bitmap.Config.ARGB_8888);
            containerView.draw(new Canvas(bitmap));
        }
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }
}
