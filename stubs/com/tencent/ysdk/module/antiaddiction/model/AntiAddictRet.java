package com.tencent.ysdk.module.antiaddiction.model;

/** Stand-in for YSDK's anti-addiction instruction: ret 0 means it is to be carried out. */
public class AntiAddictRet {
    public static final String TYPE_TIP = "tip";
    public static final String TYPE_LOGOUT = "logout";

    public int ret;
    public String type;
    public String title;
    public String content;

    @Override
    public String toString() {
        return "AntiAddictRet{ret=" + ret + ", type=" + type + ", title=" + title + "}";
    }
}
