/*
 * OSS 存储桶设置：访问地址、文件地址前缀与桶名。
 */
package com.dramevik.app.datamodel;

/**
 * Three string settings, each null until set. Setters store them as given, with no check on format
 * or that they are set together.
 */
public class Entity_AccessBucket {
    private String endpoint;
    private String siteName;
    private String bucketName;

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }
}
