package com.dravetix.camera.utils;

/**
 * One callback per document family. FileTypeHelper calls at most one of them per lookup.
 */
public interface DocumentTypeCallBack {
    //    doc/docx/wps/rtf
    void isDoc();

    //    pdf
    void isPdf();

    //    excel
    void isExcel();

    //    ppt
    void isPPT();

    //    txt
    void isTxt();

    //    xml
    void isXml();

    //    css
    void isCss();

    //    java,c,cpp等,代码文件
    void isCodeFile();

    void isChm();

    void isHtml();
}
