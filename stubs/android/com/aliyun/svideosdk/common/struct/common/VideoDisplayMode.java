/*
 * 替身：阿里云短视频 SDK 的枚举（com.aliyun.svideosdk），只含调用到的常量。
 */
package com.aliyun.svideosdk.common.struct.common;

public enum VideoDisplayMode {
    SCALE, FILL
}
