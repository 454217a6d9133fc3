/*
 * Stand-in for the maker's base fragment (com.nil.sdk, not served by any registry).
 */
package com.nil.sdk.ui;

import android.support.v4.app.Fragment;

public class BaseFragmentV4 extends Fragment {
}
