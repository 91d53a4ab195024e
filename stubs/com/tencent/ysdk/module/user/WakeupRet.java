package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's wake-up result; nothing here reads it. */
public class WakeupRet {
}
