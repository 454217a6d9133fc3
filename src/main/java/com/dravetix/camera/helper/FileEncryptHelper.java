package com.dravetix.camera.helper;

import com.blankj.utilcode.util.FileUtils;
import com.nil.sdk.utils.ACacheUtils;

import java.io.File;

/**
 * 文件加密
 */
public class FileEncryptHelper {

    /**
     * 加密
     * @param file 源文件
     * @return 是否加密成功
     */
    public static boolean EncryptFile(File file) {
        // mkdir creates only the last folder, so the cache root must already exist for this to
        // work.
        File noMediaFile = new File(getFileCachePath());
        if (!noMediaFile.exists()) {
            noMediaFile.mkdir();
        }
        // The copy keeps the source's name, since getEncryptFileName returns its input unchanged.
        boolean flag =  FileUtils.copy(file,new File(noMediaFile, getEncryptFileName(file.getName())));
        // The source is deleted only after a successful copy, so a failed copy leaves the original
        // in place.
        if (flag) {
            FileUtils.delete(file);
        }
        return flag;
    }

    public static String getEncryptFileName(String oldName) {
        return oldName;
    }

    /**
     * 解除加密
     * @param file 源文件
     * @param desFilePath 目标文件路径
     * @return 是否解除成功
     */
    public static boolean UnEncryptFile(File file, String desFilePath) {
        // Returns false when the copy fails or the copy or delete throws; a failed copy keeps the
        // source.
        try {
            if (!FileUtils.copy(file, new File(desFilePath))) {
                return false;
            }
            FileUtils.delete(file);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static String getFileCachePath() {
        return ACacheUtils.getCachePath() + File.separator + "encrypt";
    }

}
