/*
 * Single-method callback delivering the clicked View to the implementer.
 */
package com.dravetix.camera.interfaces;

import android.view.View;

public interface OnClickCallBack {
    void onClick(View v);
}
