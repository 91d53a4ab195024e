package com.tencent.ysdk.api;

import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * Stand-in for YSDK (QQ and WeChat sign-in, anti-addiction). No QQ or WeChat app is reached: a
 * login succeeds at once and is kept as a record in memory. The listeners are kept where a test
 * can reach them to play the SDK's part.
 */
public class YSDKApi {

    private static final String TAG = "YSDKApi";

    private static ePlatform sPlatform = ePlatform.None;
    private static UserListener sUserListener;
    private static AntiAddictListener sAntiAddictListener;

    public static void init() {
        Log.i(TAG, "init");
    }

    public static void setUserListener(UserListener listener) {
        sUserListener = listener;
    }

    public static UserListener getUserListener() {
        return sUserListener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        sAntiAddictListener = listener;
    }

    public static AntiAddictListener getAntiAddictListener() {
        return sAntiAddictListener;
    }

    public static void setNotchSupport(boolean support) {
        Log.i(TAG, "setNotchSupport: " + support);
    }

    public static void login(ePlatform platform) {
        Log.i(TAG, "login: " + platform);
        sPlatform = platform;
        UserLoginRet ret = new UserLoginRet();
        getLoginRecord(ret);
        if (sUserListener != null) {
            sUserListener.OnLoginNotify(ret);
        }
    }

    public static void getLoginRecord(UserLoginRet ret) {
        ret.platform = sPlatform.val();
    }

    public static void logout() {
        sPlatform = ePlatform.None;
    }

    /**
     * Only logs here, whereas YSDK itself uses this result to finish a QQ login started from the
     * activity.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult: " + requestCode + " " + resultCode);
    }
}
