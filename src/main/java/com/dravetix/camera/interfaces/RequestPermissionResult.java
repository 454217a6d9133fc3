/*
 * Callback with one success method, taking no arguments, returning nothing.
 */
package com.dravetix.camera.interfaces;

public interface RequestPermissionResult {
    void success();
}
