/*
 * Computes the screen coordinates of a popup's top-left corner relative to an anchor view. The
 * popup goes below the anchor when the remaining screen height fits it and above it otherwise. Its
 * left edge follows the anchor but is pushed left to stay within the screen width.
 */
package com.dravetix.camera.utils;

import android.view.View;

public class PopupWindowUtil {

    /**
     * @param v 依赖的View
     * @param popupView 弹出View
     * @return 界面左上角坐标 {x,y}
     */
    public static int[] calculatePopWindowPos(View v,View popupView){

        int [] sLocation = new int[2];
        int [] popupLocation = new int[2];
        v.getLocationOnScreen(sLocation);
        int sHeight = v.getHeight();
        int sHeightScreen = ScreenUtils.getSreenHeight(v.getContext());
        int wSreen = ScreenUtils.getScreenWidth(v.getContext());
        // Measure specs of 0 mean UNSPECIFIED, so the popup reports its natural size; this must
        // happen before the measured sizes are read.
        popupView.measure(0,0);
        int popupHeight = popupView.getMeasuredHeight();
        int popupWidth = popupView.getMeasuredWidth();
        // Example: screen height 1920, anchor top 1700, anchor height 100, popup height 300 gives
        // 120 < 300, so the popup is placed above at y = 1400.
        boolean displayUnderView = ((sHeightScreen - sLocation[1] - sHeight) >= popupHeight);
        int x ;
        int px0 = sLocation[0];
        int px1 = wSreen - popupWidth;
        // Example: screen width 1080, popup width 400, anchor x 900 gives px1 = 680, so x is
        // clamped to 680.
        if(px0 > px1){
            x = px1;
        }else {
            x = px0;
        }
        if(!displayUnderView){
            popupLocation[0] = x;
            popupLocation[1] = (sLocation[1] - popupHeight);
        }else {
            popupLocation[0] = x;
            popupLocation[1] = (sLocation[1] + sHeight);
        }
        return popupLocation;
    }


}
