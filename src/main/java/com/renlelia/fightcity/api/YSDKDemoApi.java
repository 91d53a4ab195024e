/*
 * Shares static state between the activity and YSDK callback code, and shows anti-addiction
 * instructions as a dialog. Nothing here assigns the fields, so sActivityRef must be set before
 * executeInstruction runs, or the call throws a NullPointerException. runOnUiThread makes the
 * dialog work run on the UI thread, whichever thread delivers the instruction.
 */
package com.renlelia.fightcity.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.user.RegisterWindowCloseListener;
import com.tencent.ysdk.module.user.UserListener;

import java.lang.ref.WeakReference;

public class YSDKDemoApi {

    private static final String TAG = "YSDKDemoApi";

    /**
     * Held weakly so that the static field does not keep a destroyed activity alive; get() then
     * gives null.
     */
    public static WeakReference<Activity> sActivityRef;
    public static BuglyListener sBuglyListener;
    public static UserListener sUserListener;
    public static PayListener sPayListener;
    public static AntiAddictListener sAntiAddictListener;
    public static RegisterWindowCloseListener sRegisterWindowCloseListener;

    /**
     * Shows an anti-addiction instruction on the activity. The dialog can't be cancelled, and
     * confirming a logout instruction logs the player out, so the game asks for a login again.
     */
    public static void executeInstruction(final AntiAddictRet ret) {
        final Activity activity = sActivityRef.get();
        // With the activity gone, the instruction is dropped after a log line, so even a logout
        // instruction is not carried out.
        if (activity == null) {
            Log.e(TAG, "executeInstruction: activity gone, " + ret);
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setTitle(ret.title)
                        .setMessage(ret.content)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The constant comes first, so a null type is no error and takes
                                // no action; any type but logout only closes the dialog.
                                if (AntiAddictRet.TYPE_LOGOUT.equals(ret.type)) {
                                    YSDKApi.logout();
                                }
                            }
                        })
                        .show();
            }
        });
    }
}
