package com.tencent.ysdk.module.bugly;

/** Stand-in for YSDK's crash-report listener role; nothing here calls it. */
public interface BuglyListener {
}
