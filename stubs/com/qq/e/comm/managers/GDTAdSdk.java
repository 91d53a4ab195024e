package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

/** Stand-in for the GDT ad SDK's entry point: it records the app id that ads are served under. */
public class GDTAdSdk {

    private static String sAppId;

    public static void init(Context context, String appId) {
        Log.i("GDTAdSdk", "init: " + appId);
        sAppId = appId;
    }

    /** The stand-in ads answer with an error until init has run. */
    public static boolean isInitialized() {
        return sAppId != null;
    }
}
