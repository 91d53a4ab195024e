/*
 * Only inflates activity_privacy_policy and keeps no state; the YinSi test starts it from an
 * intent naming this class.
 */
package com.renlelia.fightcity.privacyview;

import android.app.Activity;
import android.os.Bundle;

import com.renlelia.fightcity.R;

/** Shows the privacy policy; Back closes it. */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
