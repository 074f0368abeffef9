/*
 * 时间格式化。
 */
package com.dramevik.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeProcessingUtils {

    /**
     * 格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String getClearTimeByDate(Date date) {
        // A new SimpleDateFormat is made per call, since one instance is not safe to share across
        // threads; HH gives 24-hour time.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }
}
