/*
 * Builds one privacy-policy address from the app's name, firm and email string resources.
 */
package com.dravetix.camera.utils;

import com.dravetix.camera.R;
import com.dravetix.camera.application.StartApplication;

public class Constant {

    /**
     * Evaluated once on first use of the class, so the application instance must already exist by
     * then.
     */
    public static String PRIVACY_POLICY = "http://privacy.example/pinholecamera.html?n=" + StartApplication.getInstances().getString(R.string.app_name) + "&gs=" + StartApplication.getInstances().getString(R.string.app_firm) + "&qq=" + StartApplication.getInstances().getString(R.string.app_email);

}
