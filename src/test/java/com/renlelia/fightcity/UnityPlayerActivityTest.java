/*
 * Checks what UnityPlayerActivity does for the game and the SDKs, mostly by reading the Android
 * log that ShadowLog captures. The YSDK, GDT, Unity and Umeng classes used here write a line for
 * each call, and messages to the game appear under the UnitySendMessage tag. Robolectric clears
 * the captured log between tests. YSDKApi's login record and listeners are static, however, and
 * outlive a test.
 */
package com.renlelia.fightcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.renlelia.fightcity.api.ModuleUtils;
import com.renlelia.fightcity.api.YSDKDemoApi;
import com.renlelia.fightcity.privacyview.PrivacyPolicyActivity;
import com.renlelia.fightcity.yingyonbao.SPUtils;
import com.renlelia.fightcity.yingyonbao.YSDKCallback;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserLoginRet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    private static final String TAG = "zzzzzzzzzzzzzzzzzzz";

    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void setUp() {
        // Clears the static login platform left by an earlier test before the activity is built,
        // so every test starts with ePlatform.None.
        YSDKApi.logout();
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Returns a new list of the messages under one tag, in logging order, so later logging does
     * not change it.
     */
    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> sentToGame() {
        return log("UnitySendMessage");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric builds the application class named in the manifest. The activity is expected to
     * initialise GDT exactly once, to make mUnityPlayer the first child of the content view, and
     * to register a YSDKCallback with YSDKApi.
     */
    @Test
    public void startInitialisesAdsShowsUnityAndRegistersAntiAddiction() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DemoApplition);
        assertEquals(Arrays.asList("init: YOUR_GDT_APP_ID"), log("GDTAdSdk"));
        assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(YSDKDemoApi.sAntiAddictListener instanceof YSDKCallback);
        assertSame(YSDKDemoApi.sAntiAddictListener, YSDKApi.getAntiAddictListener());
    }

    @Test
    public void storedNotchPreferencesReachYsdkAndLayWindowOverCutout() {
        int shortEdges = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // The default preferences give no short-edge cutout mode. Both flags are then stored in
        // the shared file, and a second activity is built to read them.
        assertNotEquals(shortEdges, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        activity.getSharedPreferences(SPUtils.FILE_NAME, 0).edit()
                .putBoolean("KEY_APP_IS_SUPPORT_NOTCH", true).putBoolean("KEY_YSDK_SUPPORT_NOTCH", true).commit();
        UnityPlayerActivity notched = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        assertEquals(shortEdges, notched.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // Two activities in one test, so YSDK init is logged twice: false from the first, built
        // before the flags were stored, and true from the second.
        assertEquals(Arrays.asList("init", "setNotchSupport: false", "init", "setNotchSupport: true"), log("YSDKApi"));
    }

    /**
     * The first expected message belongs to the call made with no platform, and the second to the
     * call after the WX login.
     */
    @Test
    public void dengLuTellsGameWhetherAPlatformIsLoggedIn() {
        activity.DengLu();
        YSDKApi.login(ePlatform.WX);
        activity.DengLu();
        assertEquals(Arrays.asList("Canvas.DengluYes()", "Canvas.DengluNo()"), sentToGame());
    }

    /**
     * The first call is expected to log in with QQ and tell the game nothing; the second, with QQ
     * already recorded, only sends the callback.
     */
    @Test
    public void qqLoginLogsInThenReportsBack() {
        activity.QQdengLu();
        assertEquals(ePlatform.QQ, ModuleUtils.getPlatform());
        assertTrue(sentToGame().isEmpty());
        activity.QQdengLu();
        assertEquals(Arrays.asList("Canvas.QQWeiXinCallback()"), sentToGame());
    }

    /**
     * WeiXindengLu is expected to log in only when no platform is recorded: with QQ on, the record
     * stays QQ, and nothing is sent either way.
     */
    @Test
    public void weChatLoginLogsInUnlessAnotherPlatformIsOn() {
        activity.WeiXindengLu();
        assertEquals(ePlatform.WX, ModuleUtils.getPlatform());
        YSDKApi.logout();
        YSDKApi.login(ePlatform.QQ);
        activity.WeiXindengLu();
        assertEquals(ePlatform.QQ, ModuleUtils.getPlatform());
        assertTrue(sentToGame().isEmpty());
    }

    /**
     * Plays YSDK's part by calling the registered user listener directly. The anti-addiction
     * listener is cleared first, so re-registration on flag 3101 can be seen; flags 3101 and 1001
     * are each expected to produce their own toast.
     */
    @Test
    public void loginResultReRegistersAntiAddictionAndToastsRealNameAndQqFailure() {
        YSDKApi.setAntiAddictListener(null);
        UserLoginRet ret = new UserLoginRet();
        ret.flag = 3101;
        YSDKApi.getUserListener().OnLoginNotify(ret);
        assertSame(YSDKDemoApi.sAntiAddictListener, YSDKApi.getAntiAddictListener());
        assertEquals("用户需要实名", ShadowToast.getTextOfLatestToast());
        ret.flag = 1001;
        YSDKApi.getUserListener().OnLoginNotify(ret);
        assertEquals("QQ登录失败，请获取重试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each call is expected to load a reward video whose answer is posted, so idling delivers two
     * ads, each shown with a coin reward. The third ad's answer arrives an hour after its load,
     * past the 30 minutes RewardVideoAD allows. The activity is expected to load again, giving
     * four GDTVideo lines and a third reward.
     */
    @Test
    public void gameVideoRewardsCoinsAndReloadsAnExpiredAd() {
        activity.GameVideo();
        activity.GameVideo();
        idle();
        assertEquals(Collections.nCopies(2, "Store_Manager.AddCoinMethod()"), sentToGame());
        activity.GameVideo();
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        idle();
        assertEquals(4, Collections.frequency(log(TAG), "GDTVideo: "));
        assertEquals(3, sentToGame().size());
    }

    /**
     * Each of the four triggers is expected to load its own interstitial; idling delivers the
     * answers, and showing each received ad logs one onADOpened line.
     */
    @Test
    public void everyInterstitialTriggerLoadsAndShowsAnAd() {
        activity.ShowAD();
        activity.LoadingCha();
        activity.ShowPauseAD();
        activity.NextCha();
        idle();
        assertEquals(4, Collections.frequency(log(TAG), "onADOpened: "));
    }

    @Test
    public void yinSiOpensThePrivacyPolicy() {
        activity.YinSi();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is launched for real, and the policy text in its layout is compared
        // with the string resource.
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        ViewGroup scroll = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page.getString(R.string.privacy_policy), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    /**
     * An instruction with ret 1 is expected to show no dialog. With ret 0, a tip shows the given
     * title and message, and confirming it keeps the QQ login. A logout instruction sent through
     * the login-limit path, once confirmed, clears the login.
     */
    @Test
    public void antiAddictionInstructionIsShownAndLogoutIsCarriedOut() {
        YSDKApi.login(ePlatform.QQ);
        AntiAddictRet ret = new AntiAddictRet();
        ret.ret = 1;
        YSDKApi.getAntiAddictListener().onTimeLimitNotify(ret);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ret.ret = 0;
        ret.type = AntiAddictRet.TYPE_TIP;
        ret.title = "提示";
        ret.content = "今日游戏时间已用完";
        YSDKApi.getAntiAddictListener().onTimeLimitNotify(ret);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("今日游戏时间已用完", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ePlatform.QQ, ModuleUtils.getPlatform());

        ret.type = AntiAddictRet.TYPE_LOGOUT;
        YSDKApi.getAntiAddictListener().onLoginLimitNotify(ret);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ePlatform.None, ModuleUtils.getPlatform());
    }

    @Test
    public void lifecycleAndKeysReachUnityPlayerAndAnalytics() {
        // Cleared first, so the lines written during creation do not shift the indexes read below.
        ShadowLog.clear();
        controller.pause().resume();
        assertEquals(Arrays.asList("pause", "resume"), log("UnityPlayer"));
        assertEquals(Arrays.asList("onPause: UnityPlayerActivity", "onResume: UnityPlayerActivity"), log("UMGameAgent"));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The third UnityPlayer line, after pause and resume, is expected to be the Back key
        // handed to injectEvent, whose true return dispatchKeyEvent passes back.
        assertTrue(log("UnityPlayer").get(2).startsWith("injectEvent: KeyEvent"));
    }
}
