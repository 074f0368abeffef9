/*
 * 替身：Unity 播放器（com.unity3d.player.UnityPlayer）。Unity 引擎不重建；这是一块普通视图，
 * 把发给场景的最后一条消息显示出来；quit 后不再接收消息。
 */
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UnityPlayer extends FrameLayout {

    /** 当前的播放器：UnitySendMessage 发给它 */
    private static UnityPlayer current;

    private final TextView screen;

    public UnityPlayer(Context context) {
        super(context);
        screen = new TextView(context);
        screen.setText("Unity");
        addView(screen);
        current = this;
    }

    /** 向场景中的对象发消息：对象、方法、参数 */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        if (current != null) {
            // Only the text changes; Unity would run that method on the named GameObject's
            // scripts.
            current.screen.setText(gameObject + "." + methodName + "(" + message + ")");
        }
    }

    public void quit() {
        if (current == this) {
            current = null;
        }
    }
}
