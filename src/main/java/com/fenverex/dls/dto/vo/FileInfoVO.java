/*
 * Pairs a file's name with its url as two plain Strings, both null until set; nothing checks the
 * url's form.
 */
package com.fenverex.dls.dto.vo;

/**
 * A stored file: its name and url.
 */
public class FileInfoVO {

    private String fileName;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
