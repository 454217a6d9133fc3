package com.dravetix.camera.utils;

/**
 * description 媒体文件类型回调
 */
public interface MediaFileTypeCallBack {

    /**
     * is video file
     */
    void isVideo();

    /**
     * is audio file
     */
    void isAudio();

    /**
     * is Picture file
     */
    void isPicture();


}
