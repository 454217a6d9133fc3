/*
 * Callback that hands one String result to the implementer through onNext.
 */
package com.dravetix.camera.interfaces;

public interface StringCallBack {
    void onNext(String result);
}
