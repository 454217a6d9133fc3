/*
 * Opens a file in an external app chosen by the system, picking the MIME type from a
 * caller-supplied file type. openFile hands the type to FileTypeHelper.sortFileType, whose
 * callback branches each build an ACTION_VIEW intent through one of the private builders and start
 * it via ActivityUtils. Every builder converts the path to a Uri with UriUtils.file2Uri and grants
 * read permission on it. Text, code, XML and CSS files share one text/plain intent, and an
 * unrecognised type only shows a toast.
 */
package com.dravetix.camera.utils;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * description 打开文件工具类
 */
public class OpenFileUtils {
    /**
     * 根据文件类型选择对应的打开方式。
     *
     * @param filePath
     */
    public static void openFile(final String filePath, String fileType) {
        // Any exception thrown while classifying the type or starting an activity is printed and
        // swallowed, so the caller gets no signal that opening failed.
        try{
            File file = new File(filePath);
            // A path with no file behind it returns silently, before any type handling or toast.
            if (!file.exists())
                return;

            // Exactly which callback method fires is decided by FileTypeHelper from fileType, not
            // from the file's contents.
            FileTypeHelper.sortFileType(fileType, new FileTypeCallBack() {
                /**
                 * is CodeFile
                 */
                @Override
                public void isCodeFile() {
                    // Code files are opened as plain text with the same intent used for txt, xml
                    // and css.
                    ActivityUtils.startActivity(getTextFileIntent(filePath));
                }

                /**
                 * is Txt
                 */
                @Override
                public void isTxt() {
                    ActivityUtils.startActivity(getTextFileIntent(filePath));
                }

                /**
                 * is Excel
                 */
                @Override
                public void isExcel() {
                    ActivityUtils.startActivity(getExcelFileIntent(filePath));
                }

                /**
                 * is xml
                 */
                @Override
                public void isXml() {
                    ActivityUtils.startActivity(getTextFileIntent(filePath));
                }

                /**
                 * is css
                 */
                @Override
                public void isCss() {
                    ActivityUtils.startActivity(getTextFileIntent(filePath));
                }

                /**
                 * 页是不是HTML页。
                 */
                @Override
                public void isHtml() {
                    ActivityUtils.startActivity(getHtmlFileIntent(filePath));
                }

                /**
                 * 页是不是pdf
                 */
                @Override
                public void isPdf() {
                        ActivityUtils.startActivity(getPdfFileIntent(filePath));
                }

                /**
                 * 页是不是apk
                 */
                @Override
                public void isApk() {
                        ActivityUtils.startActivity(getApkFileIntent(filePath));
                }

                /**
                 * is video file
                 */
                @Override
                public void isVideo() {
                        ActivityUtils.startActivity(getVideoFileIntent(filePath));
                }

                /**
                 * is audio file
                 */
                @Override
                public void isAudio() {
                        ActivityUtils.startActivity(getAudioFileIntent(filePath));
                }

                /**
                 * is Picture file
                 */
                @Override
                public void isPicture() {
                    ActivityUtils.startActivity(getImageFileIntent(filePath));
                }

                /**
                 * is doc
                 */
                @Override
                public void isDoc() {
                    ActivityUtils.startActivity(getWordFileIntent(filePath));
                }

                /**
                 * is PPT
                 */
                @Override
                public void isPPT() {
                    ActivityUtils.startActivity(getPptFileIntent(filePath));
                }

                /**
                 * is chm
                 */
                @Override
                public void isChm() {
                        ActivityUtils.startActivity(getChmFileIntent(filePath));
                }

                /**
                 * is zip
                 */
                @Override
                public void isZip() {
                    ActivityUtils.startActivity(getZipFileIntent(filePath));
                }

                /**
                 * unknown file
                 */
                @Override
                public void unKnown() {
                    // Unknown types show a short toast instead of launching anything.
                    ToastUtils.showShort("未知文件");
                }
            });
        }catch (Exception e){
            // Reached, for example, when file2Uri or starting the activity throws; the failure is
            // only logged.
            e.printStackTrace();
        }
    }

    /**
     * 获取zip 文件打开方式
     *
     * @param filePath
     * @return
     */
    private static Intent getZipFileIntent(String filePath) {
        // ACTION_VIEW with the typed URI lets the system offer apps that declare they can show
        // this MIME type.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // setFlags replaces all flags, so it must come before addFlags; the read grant lets the
        // receiving app open the file's URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Added after setFlags so the read-permission flag is kept.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The file is exposed through UriUtils.file2Uri rather than a raw file path.
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), "application/x-zip-compressed");
        return intent;
    }

    /**
     * 获取 apk 文件打开方式
     *
     * @param filePath
     * @return
     */
    private static Intent getApkFileIntent(String filePath) {
        // Built like the zip intent, with the package-archive MIME type so the system offers an
        // installer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Set first; the NEW_TASK flag is added further down and does not clear this grant.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 获取video 文件打开方式
     *
     * @param filePath
     * @return
     */
    private static Intent getVideoFileIntent(String filePath) {
        // Video, audio and HTML intents use CLEAR_TOP instead of NEW_TASK and carry the extras
        // "oneshot" and "configchange" set to 0.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Read grant first, then CLEAR_TOP added on top of it.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), "video/*");
        return intent;
    }

    /**
     * 获取audio 文件打开方式
     *
     * @param filePath
     * @return
     */
    private static Intent getAudioFileIntent(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), "audio/*");
        return intent;
    }

    /**
     * 获取 HTML 文件打开方式
     *
     * @param filePath
     * @return
     */
    private static Intent getHtmlFileIntent(String filePath) {
        //android获取一个用于打开HTML文件的intent
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Same flags and extras as the video and audio intents, with the type "text/html".
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), "text/html");
        return intent;
    }

    /**
     * 获取 img 文件打开方式
     *
     * @param filePath
     * @return
     */
    private static Intent getImageFileIntent(String filePath) {
        // Image, PPT, Excel, Word, CHM, text and PDF intents share one pattern: read grant,
        // DEFAULT category, NEW_TASK, then the MIME type.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The DEFAULT category matches activities that accept implicit intents.
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), "image/*");
        return intent;
    }

    /**
     * 获取 PPT 文件打开方式
     *
     * @param filePath
     * @return
     */
    private static Intent getPptFileIntent(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The PowerPoint MIME type is the only difference from the other office builders.
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), "application/vnd.ms-powerpoint");
        return intent;
    }

    /**
     * 获取 excel 文件打开方式
     *
     * @param filePath
     * @return
     */
    private static Intent getExcelFileIntent(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Spreadsheets are launched with the Excel MIME type.
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), "application/vnd.ms-excel");
        return intent;
    }

    /**
     * 获取 Word 文件打开方式
     *
     * @param filePath
     * @return
     */
    private static Intent getWordFileIntent(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Word documents are launched with the msword MIME type.
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), "application/msword");
        return intent;
    }

    /**
     * 获取 Chm 文件打开方式
     *
     * @param filePath
     * @return
     */
    private static Intent getChmFileIntent(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CHM help files are launched with this type; if no app handles it, openFile's catch only
        // logs the error.
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), "application/x-chm");
        return intent;
    }

    /**
     * 获取文本文件，代码文件，MK文件打开方式
     *
     * @param filePath
     * @return
     */
    private static Intent getTextFileIntent(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Shared by the code, txt, xml and css branches of openFile.
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), "text/plain");
        return intent;
    }

    /**
     * 获取 pdf 文件打开方式
     *
     * @param filePath
     * @return
     */
    private static Intent getPdfFileIntent(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // PDFs follow the same flag pattern as the office documents.
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), "application/pdf");
        return intent;
    }
}
