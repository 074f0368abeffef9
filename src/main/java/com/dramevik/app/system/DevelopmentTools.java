/*
 * Exposes a single development-mode flag read from the app properties.
 */
package com.dramevik.app.system;

import com.dramevik.app.utils.CommonUtil;
import com.dramevik.app.utils.StringUtil;

public class DevelopmentTools {

    private static final String DEVELOPMENT_PARAMS = CommonUtil.getPropertiesValueByKey(AppConstants.DEV_Properties_Key);
    /**
     * Computed once at class load; Boolean.parseBoolean ignores case, so "TRUE" turns it on while
     * "yes" or a missing key leaves it false.
     */
    private static final boolean isDevelopment = StringUtil.isNotBlank(DEVELOPMENT_PARAMS) && Boolean.parseBoolean(DEVELOPMENT_PARAMS);

    /**
     * 是否处于开发环境
     */
    public static boolean isInDevelopment() {
        return isDevelopment;
    }

}
