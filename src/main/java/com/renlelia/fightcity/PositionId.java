package com.renlelia.fightcity;

/**
 * Ad slot ids. NATIVE_VIDEO_POS_ID holds the same value that UnityPlayerActivity.getPosID returns
 * for reward video.
 */
public class PositionId {

    // 优量汇 sdk AppID
    public static final String GDT_APPID = "YOUR_GDT_APP_ID"; //APPID

    // 原生广告位 id
    public static final String NATIVE_POS_ID = "YOUR_NATIVE_POS_ID";

    // 插屏广告位 id
    public static final String INTERTERISTAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    // 开屏位置 id
    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";


    // 原生视频广告
    public static final String NATIVE_VIDEO_POS_ID = "YOUR_REWARD_VIDEO_POS_ID"; //(奖励广告/原生视频)

    // Banner 广告
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";


}
