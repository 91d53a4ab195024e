package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's relation result; nothing here reads it. */
public class UserRelationRet {
}
