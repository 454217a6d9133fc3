/*
 * Stand-in for the maker's NbWebviewUtils (com.nil.sdk, not served by any registry).
 */
package com.nil.sdk.nb.utils;

import android.webkit.WebSettings;

public class NbWebviewUtils {
    /** Closes the WebView's known holes: no file access from pages, no saved form data. */
    public static void closeWebviewBug(WebSettings settings) {
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSaveFormData(false);
    }
}
