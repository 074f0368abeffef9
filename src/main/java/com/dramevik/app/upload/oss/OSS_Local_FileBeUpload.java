/*
 * 待上传到 OSS 的本地文件：类型、用途、本地文件与上传后的地址。
 */
package com.dramevik.app.upload.oss;

import java.io.File;

/**
 * Mutable holder passed into OSSManager.uploadLocalFile and handed back through its callbacks.
 */
public class OSS_Local_FileBeUpload {
    private int fileType;
    private int functionType;
    /**
     * Used as one path segment of the upload address.
     */
    private String uuid;
    /**
     * Must be set before upload; its bytes become the request body and its name supplies the
     * extension.
     */
    private File file;
    private long createTime;
    /**
     * Base name of the stored object; the extension from file's name is appended to it.
     */
    private String fileName;
    private String localFileUri;
    /**
     * Null until OSSManager stores the uploaded address after a 200 response; stays null on
     * failure.
     */
    private String fileOSSUrl;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalFileUri() {
        return localFileUri;
    }

    public void setLocalFileUri(String localFileUri) {
        this.localFileUri = localFileUri;
    }

    public String getFileOSSUrl() {
        return fileOSSUrl;
    }

    /**
     * Called by OSSManager on the main thread just before onCompleted.
     */
    public void setFileOSSUrl(String fileOSSUrl) {
        this.fileOSSUrl = fileOSSUrl;
    }
}
