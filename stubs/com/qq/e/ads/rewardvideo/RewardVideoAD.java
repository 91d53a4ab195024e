package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Collections;

/**
 * Stand-in for the GDT ad SDK's reward video. No ad server is reached: a load answers on the main
 * looper with an ad that stays valid for VALIDITY_MS from the load, and showing it plays a video
 * of no length to its end, reward included.
 */
public class RewardVideoAD {

    private static final String TAG = "RewardVideoAD";
    private static final long VALIDITY_MS = 30 * 60 * 1000;

    private final String posId;
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Log.i(TAG, "loadAD: " + posId);
        expireTimestamp = SystemClock.elapsedRealtime() + VALIDITY_MS;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (GDTAdSdk.isInitialized()) {
                    listener.onADLoad();
                    listener.onVideoCached();
                } else {
                    listener.onError(new AdError(5000, "GDTAdSdk is not initialised"));
                }
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    /**
     * Every callback up to onADClose fires synchronously, before this call returns, while the GDT
     * SDK reports them as the video plays and is closed.
     */
    public void showAD() {
        Log.i(TAG, "showAD: " + posId);
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward(Collections.<String, Object>singletonMap("posId", posId));
        listener.onADClose();
    }
}
