/*
 * File extension strings and numeric codes for media file types.
 */
package com.dramevik.app.system;

public interface FileParamWarehouse extends ParamWarehouse {

    /*----------Ⅰ Extension Name ---------*/
    public static final String FILE_EXTENSION_NAME_JPG = ".jpg";
    public static final String FILE_EXTENSION_NAME_PNG = ".png";
    public static final String FILE_EXTENSION_NAME_MP3 = ".mp3";
    public static final String FILE_EXTENSION_NAME_MP4 = ".mp4";
    public static final String FILE_EXTENSION_NAME_GIF = ".gif";
    public static final String FILE_EXTENSION_NAME_WAV = ".wav";
    public static final String FILE_EXTENSION_NAME_FILE = "";

    /*----------Ⅱ Extension Code ---------*/
    public static final int FILE_EXTENSION_CODE_IMAGE = 200;
    /**
     * Codes are grouped by hundreds: 2xx for images, 3xx for voice, 4xx for video and 100 for a
     * plain file. Each group's x00 value names the category and its formats count up from x01, so
     * PNG 201 and JPG 202 share the hundreds digit of IMAGE 200.
     */
    public static final int FILE_EXTENSION_CODE_PNG = 201;
    public static final int FILE_EXTENSION_CODE_JPG = 202;
    public static final int FILE_EXTENSION_CODE_GIF = 203;

    public static final int FILE_EXTENSION_CODE_VOICE = 300;
    public static final int FILE_EXTENSION_CODE_WAV = 301;
    public static final int FILE_EXTENSION_CODE_MP3 = 302;

    public static final int FILE_EXTENSION_CODE_VIDEO = 400;
    public static final int FILE_EXTENSION_CODE_MP4 = 401;

    public static final int FILE_EXTENSION_CODE_FILE = 100;

}
