/*
 * Lists candidate video files from three fixed directories under external storage, each with its
 * own FileFilter passed to FileUtils.listFilesInDirWithFilter. The first two scans recurse into
 * subdirectories and filter by name or extension; the third stays at the top level and filters
 * only by size.
 */
package com.dravetix.camera.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/**
 *  在常见应用目录中查找本地视频文件
 */
public class LocalVideoFinder {
    public static List<File> findWXVideo(){
        // The final true makes the listing recursive, so videos in nested folders are included.
        return FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/WeiXin", new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Empty files are rejected before any name check, so a zero-byte file ending in
                // "mp4" is skipped.
                if(file.length() == 0)
                    return false;
                if(file.isDirectory())
                    return false;
                // The suffix test has no dot, so any name ending in the letters "mp4" is accepted.
                if(file.getName().endsWith("mp4"))
                    return true;
                return false;
            }
        }, true);
    }

    public static List<File> findQQVideo(){
        // Recursive as well; here files are judged only by their extension string.
        return FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/shortvideo", new FileFilter() {
            @Override
            public boolean accept(File file) {
                String s = FileUtils.getFileExtension(file);
                // Files with no extension, which includes most directories, are rejected.
                if(TextUtils.isEmpty(s))
                    return false;
                // A substring match, so any extension containing "mp4", not just "mp4" itself,
                // passes.
                return s.contains("mp4");
            }
        }, true);
    }

    public static List<File> findTaobaoVideo(){
        // The final false limits the listing to the top level of this directory.
        return FileUtils.listFilesInDirWithFilter(PathUtils.getExternalStoragePath() + "/Android/data/com.taobao.taobao/cache/video-cache", new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Keeps only entries larger than 100 * 1024 = 102400 bytes, whatever their name or
                // extension.
                return file.length() > (100 * 1024);
            }
        }, false);
    }
}
