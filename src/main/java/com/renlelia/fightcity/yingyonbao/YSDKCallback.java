package com.renlelia.fightcity.yingyonbao;

import android.util.Log;

import com.renlelia.fightcity.api.YSDKDemoApi;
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
        Log.e(TAG, "onLoginLimitNotify: " + ret);
        // Only results with ret equal to 0 are carried out. Others are only logged.
        if (ret.ret == 0) {
            YSDKDemoApi.executeInstruction(ret);
        }
    }

    @Override
    public void onTimeLimitNotify(AntiAddictRet ret) {
        Log.e(TAG, "onTimeLimitNotify: " + ret);
        if (ret.ret == 0) {
            YSDKDemoApi.executeInstruction(ret);
        }
    }
}
