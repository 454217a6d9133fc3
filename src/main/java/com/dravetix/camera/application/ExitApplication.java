package com.dravetix.camera.application;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the app's main activities so they can be closed together.
 */
public class ExitApplication {
    private static final ExitApplication sInstance = new ExitApplication();
    private final List<Activity> mActivities = new LinkedList<>();

    public static ExitApplication getInstance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }
}
