/*
 * Two distinct int codes tag a fragment as unencrypted (1) or encrypted (2).
 */
package com.dravetix.camera.utils;

public class Annotation {
    /**
     * 不加密 fragment
     */
    public static final int TYPE_FRAGMENT_UNENCRYPT = 0x01;

    /**
     * 加密 fragment
     */
    public static final int TYPE_FRAGMENT_ENCRYPT = 0x02;
}
