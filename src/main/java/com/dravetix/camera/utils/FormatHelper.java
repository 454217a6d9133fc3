/*
 * Answers whether a file name has an image, audio, video, document or apk extension, and looks up
 * its MIME type. getInstance lazily creates one instance under double-checked locking and, on that
 * first call, fills five static extension lists that every query reads. Each query takes the
 * extension from FileUtils.getFileExtension and searches the lists linearly. On an empty extension
 * a query returns false, except isOther, which returns true, and getMimeType, which returns null.
 */
package com.dravetix.camera.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.util.LinkedList;

public class FormatHelper {

    /**
     * HOLD is created when Holder is first touched, which happens in getInstance after the lists
     * are filled.
     */
    private static class Holder {
        public static final FormatHelper HOLD = new FormatHelper();
    }

    /**
     * volatile so that a thread reading it outside the lock sees the fully published object.
     */
    private static volatile FormatHelper instance;
    /**
     * The lists are null until getInstance has run once, so an instance created with new before
     * then hits NullPointerException in any query.
     */
    private static LinkedList<String> mImageExtensions;
    private static LinkedList<String> mAudioExtensions;
    private static LinkedList<String> mVideoExtensions;
    private static LinkedList<String> mDocumentExtensions;//文档格式
    private static LinkedList<String> mAPKExtensions;

    public static FormatHelper getInstance() {
        if (instance == null) {
            synchronized (FormatHelper.class) {
                if (instance == null) {
                    // Runs once, inside the lock, before the instance is assigned, so no thread
                    // sees the instance before the lists.
                    getAllExtension();
                    instance = Holder.HOLD;
                }
            }
        }
        return instance;
    }

    /**
     * Builds all five lists from scratch. getInstance calls it only while instance is null, so
     * this runs once and each list keeps its fixed entries.
     */
    private static void getAllExtension() {
        mImageExtensions = new LinkedList<>();
        mImageExtensions.add("jpg");
        mImageExtensions.add("png");
        mImageExtensions.add("gif");
        mImageExtensions.add("bmp");
        mImageExtensions.add("svg");
        mImageExtensions.add("webp");
        mImageExtensions.add("jpeg");
        mAudioExtensions = new LinkedList<>();
        mAudioExtensions.add("m4a");
        mAudioExtensions.add("mp3");
        mAudioExtensions.add("mid");
        mAudioExtensions.add("ogg");
        mAudioExtensions.add("aac");
        mAudioExtensions.add("flac");
        mAudioExtensions.add("wav");
        mAudioExtensions.add("amr");
        mAudioExtensions.add("wma");
        mVideoExtensions = new LinkedList<>();
        mVideoExtensions.add("mp4");
        mVideoExtensions.add("mpeg");
        mVideoExtensions.add("mpg");
        mVideoExtensions.add("avi");
        mVideoExtensions.add("mov");
        mVideoExtensions.add("wmv");
        mVideoExtensions.add("flv");
        mVideoExtensions.add("rmvb");
        //文档格式
        mDocumentExtensions = new LinkedList<String>();
        mDocumentExtensions.add("txt");
        mDocumentExtensions.add("c");
        mDocumentExtensions.add("cpp");
        mDocumentExtensions.add("java");
        mDocumentExtensions.add("js");
        mDocumentExtensions.add("jsp");
        mDocumentExtensions.add("chm");
        mDocumentExtensions.add("xlsx");
        mDocumentExtensions.add("xls");
        mDocumentExtensions.add("csv");
        mDocumentExtensions.add("et");
        mDocumentExtensions.add("doc");
        mDocumentExtensions.add("docx");
        mDocumentExtensions.add("rtf");
        mDocumentExtensions.add("wps");
        mDocumentExtensions.add("dps");
        mDocumentExtensions.add("dpt");
        mDocumentExtensions.add("ppt");
        mDocumentExtensions.add("pptx");
        mDocumentExtensions.add("html");
        mDocumentExtensions.add("pdf");
        mDocumentExtensions.add("xml");
        mDocumentExtensions.add("css");

        mAPKExtensions = new LinkedList<String>();
        mAPKExtensions.add("apk");

    }


    public boolean isPicture(String filename) {
        String fileNameExtension = getFileNameExtension(filename);
        if (TextUtils.isEmpty(fileNameExtension)) {
            return false;
        }
        // LinkedList.contains compares with equals, so matching is case-sensitive against the
        // lowercase entries.
        return mImageExtensions.contains(fileNameExtension);
    }

    public boolean isVideo(String filename) {
        String fileNameExtension = getFileNameExtension(filename);
        if (TextUtils.isEmpty(fileNameExtension)) {
            return false;
        }
        return mVideoExtensions.contains(fileNameExtension);
    }


    public boolean isAudio(String filename) {
        String fileNameExtension = getFileNameExtension(filename);
        if (TextUtils.isEmpty(fileNameExtension)) {
            return false;
        }
        return mAudioExtensions.contains(fileNameExtension);
    }

    public boolean isMediaFile(String filename) {
        String fileNameExtension = getFileNameExtension(filename);
        if (TextUtils.isEmpty(fileNameExtension)) {
            return false;
        }
        // Union of the three media lists; the document and apk lists are not consulted.
        return mImageExtensions.contains(fileNameExtension)
                || mAudioExtensions.contains(fileNameExtension)
                || mVideoExtensions.contains(fileNameExtension);
    }

    /**
     * 文档格式
     *
     * @param filename
     * @return
     */
    public boolean isDocument(String filename) {
        String fileNameExtension = getFileNameExtension(filename);
        if (TextUtils.isEmpty(fileNameExtension)) {
            return false;
        }
        return mDocumentExtensions.contains(fileNameExtension);
    }

    public boolean isAPK(String filename) {
        String fileNameExtension = getFileNameExtension(filename);
        if (TextUtils.isEmpty(fileNameExtension)) {
            return false;
        }
        return mAPKExtensions.contains(fileNameExtension);
    }

    /**
     * 既不是媒体文件也不是文档的即为其他格式
     *
     * @param filename
     * @return
     */
    public boolean isOther(String filename) {
        // An empty extension returns true. Otherwise, any extension outside the image, audio,
        // video and document lists counts as other, including apk, since the apk list is not
        // checked here. Example: "a.apk" gives true and "a.txt" gives false.
        String fileNameExtension = getFileNameExtension(filename);
        if (TextUtils.isEmpty(fileNameExtension)) {
            return true;
        }
        //        以下格式不是其他格式
        return !mImageExtensions.contains(fileNameExtension) &&
                !mAudioExtensions.contains(fileNameExtension) &&
                !mVideoExtensions.contains(fileNameExtension) &&
                !mDocumentExtensions.contains(fileNameExtension);
    }

    /**
     * Every query depends on this one call, so whatever FileUtils.getFileExtension returns decides
     * all the results.
     */
    private String getFileNameExtension(String fileName) {
        return FileUtils.getFileExtension(fileName);
    }

    /**
     * 文件类型
     *
     * @param filename
     * @return
     */
    public String getMimeType(String filename) {
        String fileNameExtension = getFileNameExtension(filename);
        if (TextUtils.isEmpty(fileNameExtension)) {
            return null;
        }
        // MimeTypeMap returns null for an extension it does not know, so null can mean either no
        // extension or an unknown one. Example: "a.png" gives "image/png".
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileNameExtension);
    }

}
