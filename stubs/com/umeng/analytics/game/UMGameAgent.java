package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/** Stand-in for Umeng's game analytics; it logs the session events that the SDK would record. */
public class UMGameAgent {

    private static final String TAG = "UMGameAgent";

    /**
     * Only logs, unlike Umeng's agent, which starts timing a session here.
     */
    public static void onResume(Context context) {
        Log.i(TAG, "onResume: " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause: " + context.getClass().getSimpleName());
    }
}
