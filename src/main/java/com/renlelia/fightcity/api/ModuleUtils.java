/*
 * Reads the platform of the current YSDK login by letting YSDKApi fill a fresh UserLoginRet with
 * its record, then mapping the stored int back to an ePlatform.
 */
package com.renlelia.fightcity.api;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;

public class ModuleUtils {

    /** The platform of YSDK's current login record, ePlatform.None when nobody is logged in. */
    public static ePlatform getPlatform() {
        UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);
        return ePlatform.getEnum(ret.platform);
    }
}
