/*
 * Launches the app as the launcher would, by resolving the package's launch intent to its activity
 * class. It then calls the game-facing methods of UnityPlayerActivity in turn and prints the
 * captured log. Idling the main looper after each call runs posted work, such as ad load answers,
 * before the next call. It has no asserts, so only a thrown exception fails it.
 */
package com.renlelia.fightcity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric hosts the app as Android would and this plays the Unity game's part,
 * then prints the log. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume; the cast fails if the
        // launcher activity is another class.
        UnityPlayerActivity activity = (UnityPlayerActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        activity.DengLu();
        shadowOf(Looper.getMainLooper()).idle();
        activity.QQdengLu();
        shadowOf(Looper.getMainLooper()).idle();
        activity.DengLu();
        shadowOf(Looper.getMainLooper()).idle();
        activity.GameVideo();
        shadowOf(Looper.getMainLooper()).idle();
        activity.ShowAD();
        shadowOf(Looper.getMainLooper()).idle();
        activity.YinSi();
        shadowOf(Looper.getMainLooper()).idle();

        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        // getNextStartedActivity gives null when YinSi started nothing, and this line then throws.
        System.out.println("started: " + shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
