package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's register-window-close listener role; nothing here calls it. */
public interface RegisterWindowCloseListener {
}
