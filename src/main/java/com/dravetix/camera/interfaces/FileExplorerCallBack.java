/*
 * Three callbacks, each passed a File and its int position.
 */
package com.dravetix.camera.interfaces;

import java.io.File;

public interface FileExplorerCallBack {
    void onItemClick(File file, int position);

    void onLockClick(File file, int position);

    void onUnLockClick(File file, int position);
}
