package com.tencent.ysdk.module.pay;

/** Stand-in for YSDK's pay listener role; nothing here calls it. */
public interface PayListener {
}
