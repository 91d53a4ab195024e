package com.tencent.ysdk.framework.common;

/** Stand-in for YSDK's login platforms, each with the int value that UserLoginRet.platform carries. */
public enum ePlatform {
    None(0), WX(1), QQ(2);

    private final int val;

    ePlatform(int val) {
        this.val = val;
    }

    public int val() {
        return val;
    }

    public static ePlatform getEnum(int val) {
        for (ePlatform platform : values()) {
            if (platform.val == val) {
                return platform;
            }
        }
        return None;
    }
}
