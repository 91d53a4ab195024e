package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player view, which can't run here. It shows nothing and logs
 * what the activity hands to the engine, so the game's part can be followed in the log.
 */
public class UnityPlayer extends FrameLayout {

    private static final String TAG = "UnityPlayer";

    public UnityPlayer(Context context) {
        super(context);
    }

    /** The game's scripts would receive this message; here it is logged under its own tag. */
    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i("UnitySendMessage", gameObject + "." + method + "(" + arg + ")");
    }

    /**
     * Each lifecycle call here only logs, whereas Unity's player starts, pauses, resumes or shuts
     * down the engine on them.
     */
    public void start() {
        Log.i(TAG, "start");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void stop() {
        Log.i(TAG, "stop");
    }

    public void quit() {
        Log.i(TAG, "quit");
    }

    public void lowMemory() {
        Log.i(TAG, "lowMemory");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.i(TAG, "configurationChanged: " + newConfig);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged: " + hasFocus);
    }

    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent: " + event);
        return true;
    }
}
