/*
 * 替身：SVGAPlayer 的动画数据（com.opensource.svgaplayer）。渲染器不重建，只保存下载到的字节。
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final byte[] bytes;

    SVGAVideoEntity(byte[] bytes) {
        this.bytes = bytes;
    }
}
