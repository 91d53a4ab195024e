/*
 * Receives YSDK callbacks through one object. User notifications are only logged, at error level.
 * Both anti-addiction notifications are handed to the running UnityPlayerActivity through its
 * static activit field, which must be set before YSDK reports any limit, or the forward throws a
 * NullPointerException.
 */
package com.renlelia.fightcity.yingyonbao;

import android.util.Log;

import com.renlelia.fightcity.UnityPlayerActivity;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.user.RegisterWindowCloseListener;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

/** One object in all five YSDKDemoApi listener roles. */
public class YSDKCallback implements UserListener, AntiAddictListener, BuglyListener, PayListener,
        RegisterWindowCloseListener {

    private static final String TAG = "YSDKCallback";

    @Override
    public void OnLoginNotify(UserLoginRet ret) {
        // Only logs, so a login result changes no state through this object.
        Log.e(TAG, "OnLoginNotify: " + ret);
    }

    @Override
    public void OnWakeupNotify(WakeupRet ret) {
        Log.e(TAG, "OnWakeupNotify: " + ret);
    }

    @Override
    public void OnRelationNotify(UserRelationRet ret) {
        Log.e(TAG, "OnRelationNotify: " + ret);
    }

    @Override
    public void onLoginLimitNotify(AntiAddictRet ret) {
        // The activity's own handling: ret 0 is carried out, others are only logged.
        UnityPlayerActivity.activit.onLoginLimitNotify(ret);
    }

    @Override
    public void onTimeLimitNotify(AntiAddictRet ret) {
        // Time limits take the same route as login limits, and the test expects the same dialog
        // handling for both.
        UnityPlayerActivity.activit.onTimeLimitNotify(ret);
    }
}
