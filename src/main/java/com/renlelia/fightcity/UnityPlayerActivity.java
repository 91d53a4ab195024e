/*
 * Hosts the Unity player as the whole screen and bridges it to YSDK login and anti-addiction,
 * Umeng analytics and the GDT ad SDK. onCreate sets up the player and the SDKs and stores the
 * instance in the static activit field, which the listener callbacks and ad wrappers use. Public
 * methods start QQ or WeChat login, open the privacy screen, or load interstitial and rewarded
 * video ads, with the wrappers posting ad work to the UI thread. Results return to the game
 * through UnitySendMessage to the Canvas and Store_Manager objects, and lifecycle, input and
 * memory events are forwarded to the UnityPlayer.
 */
package com.renlelia.fightcity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.renlelia.fightcity.api.ModuleUtils;
import com.renlelia.fightcity.api.YSDKDemoApi;
import com.renlelia.fightcity.privacyview.PrivacyPolicyActivity;
import com.renlelia.fightcity.yingyonbao.SPUtils;
import com.renlelia.fightcity.yingyonbao.YSDKCallback;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;
import java.util.Map;

public class UnityPlayerActivity extends Activity implements AntiAddictListener {

    private static final String TAG = "zzzzzzzzzzzzzzzzzzz";
    /**
     * Set to the latest instance in onCreate; the user listener reads it to show toasts and the ad
     * wrapper methods use it to reach the UI thread.
     */
    public static UnityPlayerActivity activit;

    protected UnityPlayer mUnityPlayer;
    private RewardVideoAD rewardVideoAD;
    private UnifiedInterstitialAD iad; //插屏广告对象
    private String posId = "YOUR_INTERSTITIAL_POS_ID"; //插屏广告位ID


    // Setup activity layout
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because Android rejects window
        // features requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
        super.onCreate(savedInstanceState);

        // Published before any SDK or listener setup so callbacks that read activit find this
        // instance.
        activit = this;

        // The Unity player view fills the window and takes focus so key events reach it.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "yingyonbao", UMConfigure.DEVICE_TYPE_PHONE, null);

        YSDKApi.init();
        setUserListener();

        // YSDKDemoApi keeps only a weak reference, so it does not keep this activity alive after
        // it is destroyed.
        YSDKDemoApi.sActivityRef = new WeakReference<Activity>(this);
        fitNotch();
        Log.e(TAG, "onCreate: 应用宝登录界面");


        // One YSDKCallback instance serves as the Bugly, user, pay, anti-addiction and
        // window-close listener in YSDKDemoApi; of these, only the anti-addiction one is
        // registered with YSDKApi here.
        YSDKCallback callback = new YSDKCallback();
        YSDKDemoApi.sBuglyListener = callback;
        YSDKDemoApi.sUserListener = callback;
        YSDKDemoApi.sPayListener = callback;
        YSDKDemoApi.sAntiAddictListener = callback;
        YSDKDemoApi.sRegisterWindowCloseListener = callback;
        YSDKApi.setAntiAddictListener(YSDKDemoApi.sAntiAddictListener); //注册全局防沉迷监听器


    }



    /**
     * Installs a new anonymous user listener on each call, from onCreate and before each QQ or
     * WeChat login. Each login notification re-registers the shared anti-addiction listener; two
     * flag values each show a short toast, and any other flag is only logged.
     */
    public void setUserListener() {
        Log.e(TAG, "setUserListener: ");
        YSDKApi.setUserListener(new UserListener() {
            @Override
            public void OnLoginNotify(UserLoginRet userLoginRet) {
                YSDKApi.setAntiAddictListener(YSDKDemoApi.sAntiAddictListener); //注册全局防沉迷监听器
                Log.e(TAG, "OnLoginNotify: " + userLoginRet);
                Log.e(TAG, "userLoginRet.flag"+userLoginRet.flag);
                if (userLoginRet.flag == 3101){
                    Toast.makeText(UnityPlayerActivity.activit,"用户需要实名",Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "OnLoginNotify: 用户需要实名");
                }else if (userLoginRet.flag == 1001){
                    Toast.makeText(UnityPlayerActivity.activit,"QQ登录失败，请获取重试",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void OnWakeupNotify(WakeupRet wakeupRet) {
                Log.e(TAG, "OnWakeupNotify: " + wakeupRet);
            }

            @Override
            public void OnRelationNotify(UserRelationRet userRelationRet) {
                Log.e(TAG, "OnRelationNotify: " + userRelationRet);
            }
        });
    }


    /**
     * Only on API 28 and newer, where display cutout modes exist. Two stored preferences, both
     * false when absent, separately decide whether YSDK is told the notch is supported and whether
     * the window lays out into the cutout along the short edges.
     */
    private void fitNotch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            YSDKApi.setNotchSupport(SPUtils.getBoolean(this, "KEY_YSDK_SUPPORT_NOTCH", false));
            boolean isSupportNotch = SPUtils.getBoolean(this, "KEY_APP_IS_SUPPORT_NOTCH", false);
            if (isSupportNotch) {
                WindowManager.LayoutParams window = getWindow().getAttributes();
                window.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                //设置图像与刘海重叠
                getWindow().setAttributes(window);
                //全屏沉浸显示
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }


    /**
     * Posts GDTVideo to the UI thread, so it runs there whatever thread calls this method.
     */
    public void GameVideo() {
        Log.e(TAG, "GameVideo: ");
        activit.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GDTVideo();
            }
        });
    }

    /**
     * ShowAD, LoadingCha, ShowPauseAD and NextCha differ only in logging: each posts
     * GDTInterstitial to the UI thread, so every call loads and shows a fresh interstitial.
     */
    public void ShowAD() {
        Log.e(TAG, "ShowAD: ");
        activit.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GDTInterstitial();
            }
        });
    }

    public void LoadingCha() {
        Log.e(TAG, "LoadingCha: ");
        activit.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GDTInterstitial();
            }
        });
    }

    public void ShowPauseAD() {
        Log.e(TAG, "ShowPauseAD: ");
        activit.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GDTInterstitial();
            }
        });
    }

    public void NextCha() {
        activit.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GDTInterstitial();
            }
        });
    }

    /**
     * finish alone would leave the process running; System.exit(0) then ends it, so onDestroy and
     * later lifecycle callbacks may not run.
     */
    public void Quit() {
        finish();
        System.exit(0);
    }

    /**
     * Reports login state to Canvas: DengluNo when ModuleUtils reports any platform other than
     * None, DengluYes when it reports None.
     */
    public void DengLu() {
        if (ModuleUtils.getPlatform() != ePlatform.None) {
            mUnityPlayer.UnitySendMessage("Canvas", "DengluNo", "");
        } else {
            mUnityPlayer.UnitySendMessage("Canvas", "DengluYes", "");
        }
    }

    /**
     * Three outcomes by current platform: QQ sends QQWeiXinCallback to Canvas at once; None starts
     * a QQ login whose result reaches the user listener set just above; any other platform is only
     * logged and no login starts.
     */
    public void QQdengLu() {
        Log.e(TAG, "QQLogin: ");
        setUserListener();
        ePlatform platform = ModuleUtils.getPlatform();
        Log.e(TAG, "QQdenglu: " + platform);
        if (ePlatform.QQ == platform) {
            Log.e(TAG, "QQdenglu: 已登录");
            mUnityPlayer.UnitySendMessage("Canvas", "QQWeiXinCallback", "");
        } else if (ePlatform.None == platform) {
            Log.e(TAG, "QQdenglu: 登录");
            YSDKApi.login(ePlatform.QQ);
        } else {
            Log.d("YSDK_CHECK", "QQ登录中~~~");
        }
    }

    /**
     * Same three-way choice as QQdengLu, with WX as the platform that counts as logged in and the
     * one requested when none is active.
     */
    public void WeiXindengLu() {
        Log.e(TAG, "微信: ");
        setUserListener();
        ePlatform platform = ModuleUtils.getPlatform();
        Log.e(TAG, "微信: " + platform);
        if (ePlatform.WX == platform) {
            Log.e(TAG, "微信: 已登录");
            mUnityPlayer.UnitySendMessage("Canvas", "QQWeiXinCallback", "");
        } else if (ePlatform.None == platform) {
            Log.e(TAG, "微信: 登录");
            YSDKApi.login(ePlatform.WX);
        } else {
            Log.d("YSDK_CHECK", "微信登录中~~~");
        }

    }

    //隐私协议
    public void YinSi() {
        Log.e(TAG, "OpenP: ");
        startActivity(new Intent(UnityPlayerActivity.this, PrivacyPolicyActivity.class));
    }

    //广点通插屏广告
    public void GDTInterstitial() {

        Log.e(TAG, "GDTInterstitial: ");

        // Every call builds a new ad and overwrites iad. onADReceive shows the ad that it belongs
        // to, which a later call may already have replaced in iad.
        final UnifiedInterstitialAD[] ad = new UnifiedInterstitialAD[1];
        // The listener shows the ad as soon as it is received, so loadAD alone leads to display;
        // no-ad errors and all other events are only logged.
        iad = ad[0] = new UnifiedInterstitialAD(this, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {//插屏广告加载成功
                Log.e(TAG, "onADReceive: ");
                ad[0].show();
            }

            @Override
            public void onVideoCached() {//插屏广告视频素材加载完毕
                Log.e(TAG, "onVideoCached: ");
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e(TAG, "onNoAD: " +error );
            }

            @Override
            public void onADOpened() {//插屏广告打开

                Log.e(TAG, "onADOpened: " );
            }

            @Override
            public void onADExposure() {
                Log.e(TAG, "onADExposure: ");
            }

            @Override
            public void onADClicked() {//插屏广告点击

                Log.e(TAG, "onADClicked: " );
            }

            @Override
            public void onADLeftApplication() {

                Log.e(TAG, "onADLeftApplication: " );
            }

            @Override
            public void onADClosed() {//插屏广告关闭

                Log.e(TAG, "onADClosed: " );
            }

            @Override
            public void onRenderSuccess() {
                Log.e(TAG, "onRenderSuccess: ");
            }

            @Override
            public void onRenderFail() {
                Log.e(TAG, "onRenderFail: ");
            }
        });
        iad.loadAD();

    }

    //广点通视频广告
    public void GDTVideo() {
        Log.e(TAG, "GDTVideo: ");

        // Each call replaces the rewardVideoAD field. Listener callbacks read their own ad, not the
        // field, which a later call may already have replaced.
        final RewardVideoAD[] video = new RewardVideoAD[1];
        // Position ID comes from getPosID, not from the posId field used for interstitials.
        rewardVideoAD = video[0] = new RewardVideoAD(this, getPosID(),
                new RewardVideoADListener() {
                    @Override
                    public void onADLoad() { //视频广告加载成功
                        Log.e(TAG, "onADLoad: ");
                        // 展示广告
                        if (!video[0].hasShown()) {// 广告未展示的情况下
                            // Shows only if at least one second remains before expiry: with an
                            // expire timestamp of 50000 ms and elapsedRealtime at 49500 ms, 49500
                            // < 49000 is false, so a new GDTVideo load starts instead; an ad
                            // already shown is reloaded too.
                            if (SystemClock.elapsedRealtime() < video[0].getExpireTimestamp() - 1000) {// 预留1s的时间
                                video[0].showAD();
                            } else {
                                GDTVideo();// 广告错过了展示的最佳时间
                                Log.e(TAG, "onADLoad: ");
                            }


                        } else {// 此时广告是已经展示状态，需要重新拉取
                            Log.e(TAG, "onADLoad: ");
                            GDTVideo();
                        }
                    }

                    @Override
                    public void onVideoCached() {//视频素材加载完成，此时缓存成功
                        Log.e(TAG, "onVideoCached: ");
                    }

                    @Override
                    public void onADShow() {//视频广告展示
                        Log.e(TAG, "onADShow: ");
                    }

                    @Override
                    public void onADExpose() {//视频广告曝光
                        Log.e(TAG, "onADExpose: ");
                    }

                    @Override
                    public void onReward(Map<String, Object> map) { //用户观看视频广告激励成功

                        // 激励成功：通知游戏发放金币
                        Log.e(TAG, "onReward: " + map);
                        // Each reward callback sends one AddCoinMethod message with an empty
                        // argument to Store_Manager; the reward map is only logged.
                        mUnityPlayer.UnitySendMessage("Store_Manager", "AddCoinMethod", "");


                    }

                    @Override
                    public void onADClick() {//视频广告点击
                        Log.e(TAG, "onADClick: ");
                    }

                    @Override
                    public void onADClose() {//视频广告关闭
                    }

                    @Override
                    public void onVideoComplete() {//视频播完
                        Log.e(TAG, "onVideoComplete: ");
                    }

                    @Override
                    public void onError(AdError error) {//广告错误回调
                        Log.e(TAG, "onError: " + error);
                    }
                });
        rewardVideoAD.loadAD();

    }

    /**
     * Fixed rewarded video position ID, separate from the interstitial posId field.
     */
    private String getPosID() {
        return "YOUR_REWARD_VIDEO_POS_ID";
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result also goes to YSDK after the default handling.
        super.onActivityResult(requestCode, resultCode, data);
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so later getIntent calls return it instead of the one that created
        // the activity.
        this.setIntent(intent);
    }

    /**
     * Key, touch and generic motion events go straight to the Unity player, and injectEvent's
     * result says whether they were consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE key events bypass normal dispatch and go directly to Unity; all others
        // take the usual path, which can reach onKeyDown and onKeyUp above.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);

        return super.dispatchKeyEvent(event);
    }


    @Override
    protected void onDestroy() {
        mUnityPlayer.quit();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Umeng session timing pauses with the activity, matching UMGameAgent.onResume in
        // onResume.
        super.onPause();
        UMGameAgent.onPause(this);
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMGameAgent.onResume(this);
        mUnityPlayer.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mUnityPlayer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mUnityPlayer.stop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Of the trim levels, only TRIM_MEMORY_RUNNING_CRITICAL asks Unity to free memory, as
        // onLowMemory does.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public void onLoginLimitNotify(AntiAddictRet ret) {
        Log.e(TAG, "onLoginLimitNotify: " + ret);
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
