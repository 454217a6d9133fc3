package com.dravetix.camera.utils;

/**
 * The four groups of FileTypeHelper.sortFileTypeSimple.
 */
public interface SimpleFileTypeCallBack {
    void isPicture();

    void isAudio();

    void isVideo();

    void isOther();
}
