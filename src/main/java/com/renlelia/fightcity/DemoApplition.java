/*
 * Initializes the ad SDK with its app ID when the application process starts.
 */
package com.renlelia.fightcity;

import android.app.Application;

import com.qq.e.comm.managers.GDTAdSdk;

public class DemoApplition extends Application {

    public DemoApplition() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GDTAdSdk.init(this, "YOUR_GDT_APP_ID");

    }
}
