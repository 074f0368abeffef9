/*
 * Thin wrappers over android.util.Log, each doing nothing unless debug is true, and debug is fixed
 * when the class loads from DevelopmentTools.isInDevelopment. The topic methods build their tag
 * from the class's simple name, File.separator and a sub-tag, giving "LogManager/TAG_OSS_INFO" on
 * Android, where the separator is "/". The default-tag methods and auth, database, player, weather
 * and ads start from the fully qualified name instead, as in
 * "com.dramevik.app.system.LogManager/AUTH". Callers still build their message strings when
 * debug is false, since an argument is evaluated before the check.
 */
package com.dramevik.app.system;

import android.util.Log;

import java.io.File;

public class LogManager {

    // 定义一个变量 debug, 这个变量也可以用来管理在项目正式上线后自动关闭日志
    public static final boolean debug = DevelopmentTools.isInDevelopment();

    public static void mainTab(final String msg) {
        if (debug) {
            Log.i(LogManager.class.getSimpleName() + File.separator + "TAG_MAIN_TAB", msg);
        }
    }

    public static void oss(final String msg) {
        if (debug) {
            Log.i(LogManager.class.getSimpleName() + File.separator + "TAG_OSS_INFO", msg);
        }
    }

    public static void webSocket(final String msg) {
        if (debug) {
            Log.i(LogManager.class.getSimpleName() + File.separator + "TAG_WS_MESSAGE", msg);
        }
    }

    public static void unityJava(final String msg) {
        if (debug) {
            Log.i(LogManager.class.getSimpleName() + File.separator + "Unity", msg);
        }
    }

    public static void unityCommand(final boolean isException, final String msg) {

        if (debug) {
            // The tag is the same either way; isException only chooses error level over info
            // level.
            if (isException) {
                Log.e(LogManager.class.getSimpleName() + File.separator + "TAG_UNITY_COMMAND", msg);
            } else {
                Log.i(LogManager.class.getSimpleName() + File.separator + "TAG_UNITY_COMMAND", msg);
            }
        }
    }

    public static void unityCallback(final String msg) {
        if (debug) {
            Log.i(LogManager.class.getSimpleName() + File.separator + "TAG_UNITY_CALLBACK", msg);
        }
    }

    public static void download(final String msg) {
        if (debug) {
            Log.i(LogManager.class.getSimpleName() + File.separator + "TAG_DOWNLOAD", msg);
        }
    }

    // 下面五个是默认tag的函数
    public static void d(String msg) {
        // The five default methods share one tag and differ only in log level.
        if (debug)
            Log.d(LogManager.class.getName(), msg);
    }

    public static void i(String msg) {
        if (debug)
            Log.i(LogManager.class.getName(), msg);
    }

    public static void e(String msg) {
        if (debug)
            Log.e(LogManager.class.getName(), msg);
    }

    public static void v(String msg) {
        if (debug)
            Log.v(LogManager.class.getName(), msg);
    }

    public static void w(String msg) {
        if (debug)
            Log.w(LogManager.class.getName(), msg);
    }

    // 下面是带子tag的函数
    public static void auth(String msg) {
        // auth and database log at warning level, while player and weather use info and ads uses
        // debug.
        if (debug)
            Log.w(LogManager.class.getName() + File.separator + "AUTH", msg);
    }

    public static void database(String msg) {
        if (debug)
            Log.w(LogManager.class.getName() + File.separator + "DATABASE", msg);
    }

    public static void player(String msg) {
        if (debug)
            Log.i(LogManager.class.getName() + File.separator + "PLAYER", msg);
    }

    public static void weather(String msg) {
        if (debug) {
            Log.i(LogManager.class.getName() + File.separator + "WEATHER", msg);
        }
    }

    public static void ads(String msg) {
        if (debug) {
            Log.d(LogManager.class.getName() + File.separator + "ADS", msg);
        }
    }

}
