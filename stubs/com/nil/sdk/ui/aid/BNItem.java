/*
 * Stand-in for the maker's bottom navigation item (com.nil.sdk, not served by any registry).
 */
package com.nil.sdk.ui.aid;

import android.support.v4.app.Fragment;

public class BNItem {
    public final int id;
    public final String title;
    public final Fragment fragment;

    public BNItem(int id, String title, Fragment fragment) {
        this.id = id;
        this.title = title;
        this.fragment = fragment;
    }
}
