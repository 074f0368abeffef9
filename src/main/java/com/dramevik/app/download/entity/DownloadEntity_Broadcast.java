/*
 * 下载服务的广播参数（"download.action" 的 ExtraParameter，fastjson 序列化）：task_type 是任务类型。
 */
package com.dramevik.app.download.entity;

/**
 * Single-value holder; since task_type is a primitive int, a broadcast built without calling the
 * setter carries 0.
 */
public class DownloadEntity_Broadcast {
    private int task_type;

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }
}
