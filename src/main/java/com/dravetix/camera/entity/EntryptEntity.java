package com.dravetix.camera.entity;

import java.io.Serializable;

/**
 * Where an encrypted file came from, so decrypting can put it back.
 */
public class EntryptEntity implements Serializable {
    private final String filePath;
    private final String fileName;

    public EntryptEntity(String filePath, String fileName) {
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
