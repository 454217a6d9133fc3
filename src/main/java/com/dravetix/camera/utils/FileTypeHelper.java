/*
 * Maps a file extension to a category callback, a drawable icon, or both. sortFileTypeSimple sorts
 * into picture, audio, video or other; sortFileType covers every category of FileTypeCallBack.
 * getFileTypeImage reports media through its callback and returns an icon for everything else,
 * handing documents to getFileTypeImageInDocument. Matching is exact and case-sensitive, so "JPG"
 * falls to the default branch. The sets differ across methods: only sortFileType takes "xmf" as
 * audio and "ts" as video, and it routes xml and css to their own callbacks where
 * getFileTypeImageInDocument reports both as code files.
 */
package com.dravetix.camera.utils;

import android.text.TextUtils;

import com.dravetix.camera.R;

/**
 * All methods are static and only read their arguments.
 */
public class FileTypeHelper {
    /**
     * 仅分视频类、音频类、图片类，剩余全是其他类
     *
     * @param type 文件扩展名
     */
    public static void sortFileTypeSimple(String type, SimpleFileTypeCallBack fileTypeCallBack) {
        // A null or empty extension counts as other. Every callback call is null-guarded, so a
        // null callback just means no notification.
        if (TextUtils.isEmpty(type)) {
            if (fileTypeCallBack != null) {
                fileTypeCallBack.isOther();
            }
            return;
        }
        // The picture, audio and video sets here match those in getFileTypeImage exactly.
        switch (type) {
            case "jpg":
            case "png":
            case "gif":
            case "bmp":
            case "svg":
            case "webp":
            case "jpeg":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isPicture();
                }
                return;
            case "aac":
            case "m4a":
            case "mp3":
            case "mid":
            case "ogg":
            case "flac":
            case "wav":
            case "amr":
            case "wma":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isAudio();
                }
                return;
            case "mpg":
            case "mp4":
            case "mpeg":
            case "avi":
            case "mov":
            case "wmv":
            case "flv":
            case "rmvb":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isVideo();
                }
                return;
            //其他
            default:
                // Archives, apk and documents all land here; for example, "pdf" gives isOther.
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isOther();
                }
                return;
        }
    }

    /**
     * @param type 获取文件类型 {@link FileUtils#getFileExtension(String)}
     * @param did  媒体文件的类型回调
     * @return 对应的显示图片，媒体文件返回 -1
     */
    public static int getFileTypeImage(String type, MediaFileTypeCallBack did) {
        // A null or empty type returns the unknown icon without calling the callback.
        if (TextUtils.isEmpty(type)) {
            return R.drawable.svg_file_unknow;
        }
        // Example: "mp3" calls did.isAudio() and returns -1, "zip" returns svg_file_zip, and
        // "docx" goes to the document lookup and returns svg_file_word.
        switch (type) {
            case "jpg":
            case "png":
            case "gif":
            case "bmp":
            case "svg":
            case "webp":
            case "jpeg":
                if (did != null) {
                    did.isPicture();
                }
                // Media cases break rather than return, so they reach the final return -1.
                break;
            case "aac":
            case "m4a":
            case "mp3":
            case "mid":
            case "ogg":
            case "flac":
            case "wav":
            case "amr":
            case "wma":
                if (did != null) {
                    did.isAudio();
                }
                break;
            case "mpg":
            case "mp4":
            case "mpeg":
            case "avi":
            case "mov":
            case "wmv":
            case "flv":
            case "rmvb":
                if (did != null) {
                    did.isVideo();
                }
                break;
            //压缩包和APK显示对应图标
            case "zip":
            case "rar":
            case "iso":
            case "jar":
            case "tar":
            case "cab":
            case "7z":
            case "exe":
                // Archive and apk types return an icon and never touch the callback.
                return R.drawable.svg_file_zip;
            case "apk":
                return R.drawable.svg_file_apk;
            default:
                // Passes null, so document callbacks never fire from here and only the icon comes
                // back; for example, "pdf" yields svg_file_pdf and an unmatched type yields the
                // unknown icon.
                return getFileTypeImageInDocument(type, null);

        }
        // Reached only by the three media groups. -1 is not a drawable id, so callers must check
        // for it before using the result.
        return -1;
    }

    /**
     * Has no empty check: a null type makes the String switch throw NullPointerException, while ""
     * falls to the unknown icon.
     */
    public static int getFileTypeImageInDocument(String type, DocumentTypeCallBack dd) {
        // Each matched case fires at most one callback and returns its icon. Several extensions
        // share one icon; for example, wps, rtf, doc and docx all give svg_file_word.
        switch (type) {
            //doc/docx/wps/rtf
            case "wps":
            case "rtf":
            case "doc":
            case "docx":
                if (dd != null) {
                    dd.isDoc();
                }
                return R.drawable.svg_file_word;
            //pdf
            case "pdf":
                if (dd != null) {
                    dd.isPdf();
                }
                return R.drawable.svg_file_pdf;
            //excel
            case "et":
            case "csv":
            case "xls":
            case "xlsx":
                if (dd != null) {
                    dd.isExcel();
                }
                return R.drawable.svg_file_excel;
            //ppt
            case "ppt":
            case "pptx":
            case "dps":
            case "dpt":
                if (dd != null) {
                    dd.isPPT();
                }
                return R.drawable.svg_file_ppt;
            case "html":
                if (dd != null) {
                    dd.isHtml();
                }
                return R.drawable.svg_file_html;
            // xml and css get their own icons but report isCodeFile, not isXml or isCss.
            case "xml":
                if (dd != null) {
                    dd.isCodeFile();
                }
                return R.drawable.svg_file_xml;
            case "css":
                if (dd != null) {
                    dd.isCodeFile();
                }
                return R.drawable.svg_file_css;
            // These five share isCodeFile with xml and css but use a single shared icon.
            case "java":
            case "c":
            case "cpp":
            case "js":
            case "jsp":
                if (dd != null) {
                    dd.isCodeFile();
                }
                return R.drawable.svg_file_code;
            case "chm":
                if (dd != null) {
                    dd.isChm();
                }
                return R.drawable.svg_file_chm;
            case "txt":
                if (dd != null) {
                    dd.isTxt();
                }
                return R.drawable.svg_file_txt;
            default:
                // Media and archive types also end here, since this method has no cases for them.
                return R.drawable.svg_file_unknow;
        }
    }


    /**
     * When the callback is non-null, exactly one FileTypeCallBack method fires per call, with
     * unKnown for empty or unmatched types.
     */
    public static void sortFileType(String type, FileTypeCallBack fileTypeCallBack) {
        if (TextUtils.isEmpty(type)) {
            if (fileTypeCallBack != null) {
                fileTypeCallBack.unKnown();
            }
            return;
        }
        switch (type) {
            //图片
            case "jpg":
            case "png":
            case "gif":
            case "bmp":
            case "svg":
            case "webp":
            case "jpeg":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isPicture();
                }
                return;
            case "aac":
            case "m4a":
            case "mp3":
            case "mid":
            case "ogg":
            case "flac":
            case "wav":
            case "amr":
            // Counted as audio here but not in sortFileTypeSimple or getFileTypeImage.
            case "xmf":
            case "wma":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isAudio();
                }
                return;
            case "mpg":
            case "mp4":
            case "mpeg":
            case "avi":
            case "mov":
            case "wmv":
            case "flv":
            case "rmvb":
            // Only this method treats "ts" as video; sortFileTypeSimple gives other and
            // getFileTypeImage gives the unknown icon.
            case "ts":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isVideo();
                }
                return;
            case "zip":
            case "rar":
            case "iso":
            case "jar":
            case "tar":
            case "cab":
            case "7z":
            case "exe":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isZip();
                }
                return;
            case "apk":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isApk();
                }
                return;
            //doc/docx/wps/rtf
            case "wps":
            case "rtf":
            case "doc":
            case "docx":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isDoc();
                }
                return;
            //pdf
            case "pdf":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isPdf();
                }
                return;
            //excel
            case "et":
            case "csv":
            case "xls":
            case "xlsx":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isExcel();
                }
                return;
            //ppt
            case "ppt":
            case "pptx":
            case "dpt":
            case "dps":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isPPT();
                }
                return;
            case "html":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isHtml();
                }
                return;
            // Here xml fires isXml and css fires isCss, unlike the icon lookup.
            case "xml":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isXml();
                }
                return;
            case "css":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isCss();
                }
                return;
            case "java":
            case "c":
            case "cpp":
            case "js":
            case "jsp":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isCodeFile();
                }
                return;
            case "chm":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isChm();
                }
                return;
            case "txt":
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.isTxt();
                }
                return;
            //其他
            default:
                // Uppercase extensions also arrive here; for example, "PDF" gives unKnown.
                if (fileTypeCallBack != null) {
                    fileTypeCallBack.unKnown();
                }
                return;
        }
    }


}
