/*
 * Formats a byte count with three decimals in B, KB, MB or GB, changing units at powers of 1024.
 */
package com.dravetix.camera.helper;

import java.util.Locale;

public class SizeHelper {
    public static String getFileSize(long fileSize) {
        String str;
        if(fileSize < 0) {
            // A negative size returns a fixed message string instead of a number.
            return "shouldn't be less than zero!";
        } else if(fileSize < 1024) {
            str = String.format(Locale.getDefault(), "%.3fB", (double)fileSize);
        } else if(fileSize < (1 << 20))
        {
            // The decimal separator follows the default locale. For example, 1536 is under 1<<20,
            // so it prints 1536/1024 as "1.500KB".
            str = String.format(Locale.getDefault(), "%.3fKB", (double) fileSize / (1 << 10));
        } else if(fileSize < (1 << 30))
        {
            str = String.format(Locale.getDefault(), "%.3fMB", (double) fileSize / (1 << 20));
        }
        else
        {
            str = String.format(Locale.getDefault(), "%.3fGB", (double) fileSize / (1 << 30));
        }
        return str;
    }
}
