package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's interstitial ad. No ad server is reached: a load answers on the
 * main looper, with an ad once the SDK is initialised, and showing a received ad opens and
 * exposes it.
 */
public class UnifiedInterstitialAD {

    private static final String TAG = "UnifiedInterstitialAD";

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean received;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Log.i(TAG, "loadAD: " + posId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (GDTAdSdk.isInitialized()) {
                    received = true;
                    listener.onADReceive();
                } else {
                    listener.onNoAD(new AdError(5000, "GDTAdSdk is not initialised"));
                }
            }
        });
    }

    public void show() {
        Log.i(TAG, "show: " + posId + (received ? "" : " (not received)"));
        if (!received) {
            return;
        }
        // Opening and exposure are reported at once, and onADClosed is never called, whereas the
        // GDT SDK reports closing when the player dismisses the ad.
        listener.onADOpened();
        listener.onADExposure();
    }
}
