/*
 * 替身：SVGAPlayer 的动画数据（com.opensource.svgaplayer）。渲染器不重建，不保存内容。
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
