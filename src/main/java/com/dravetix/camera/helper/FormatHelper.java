/*
 * Takes the extension from a file name and tests it against fixed lists of audio and video
 * extensions.
 */
package com.dravetix.camera.helper;

import android.text.TextUtils;

/**
 * 通过文件名解析对应格式
 */
public class FormatHelper {
    /**
     * "3gp" appears in both lists, so it passes both the audio and the video check.
     */
    static String[] MusicFormats = {"mp3", "flac", "aac", "wav", "wma",
                                    "m4a", "amr", "awb", "ogg", "mka",
                                    "midi", "smf", "ape", "3gp", "3gpp"};
    static String[] VideoFormats = {"mp4", "3gp", "avi", "rmvb", "vob",
                                    "flv", "mkv", "mov", "mpg"};
    public static String getFileFormat(String filename) {
        if (filename == null) return "";
        // Only the last dot counts: "clip.final.mp4" gives "mp4", "a." gives an empty string, and
        // a name with no dot gives "未知".
        int index = filename.lastIndexOf('.');
        if (index > -1) {
            return filename.substring(index + 1);
        }
        return "未知";
    }

    public static boolean isMp4File(String format) {
        for (String e : VideoFormats) {
            // TextUtils.equals is exact, so "MP4" does not match "mp4".
            if (TextUtils.equals(format, e)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMp3File(String format) {
        for (String e : MusicFormats) {
            if (TextUtils.equals(format, e)) {
                return true;
            }
        }
        return false;
    }
}
