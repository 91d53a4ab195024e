/*
 * Reads booleans from the one private preferences file named by FILE_NAME, so anything that writes
 * these settings must use the same name.
 */
package com.renlelia.fightcity.yingyonbao;

import android.content.Context;

public class SPUtils {

    public static final String FILE_NAME = "app_settings";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
