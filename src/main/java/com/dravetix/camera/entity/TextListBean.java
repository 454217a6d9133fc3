package com.dravetix.camera.entity;

/**
 * One help entry: a question and its answer.
 */
public class TextListBean {
    private final String title;
    private final String content;

    public TextListBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
