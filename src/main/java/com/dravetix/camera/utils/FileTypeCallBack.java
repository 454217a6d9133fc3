/*
 * Combines the media and document callbacks with archive, apk and unknown-type cases.
 */
package com.dravetix.camera.utils;

public interface FileTypeCallBack extends MediaFileTypeCallBack, DocumentTypeCallBack {
    void isZip();

    void isApk();

    void unKnown();
}
