package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's login result: flag 0 is success, platform is an ePlatform value. */
public class UserLoginRet {
    public int flag;
    public int platform;

    @Override
    public String toString() {
        return "UserLoginRet{flag=" + flag + ", platform=" + platform + "}";
    }
}
