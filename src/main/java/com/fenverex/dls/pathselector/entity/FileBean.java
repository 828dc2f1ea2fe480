package com.fenverex.dls.pathselector.entity;

import java.io.File;

/** One entry of the file picker's list: a file or a folder on the device. */
public class FileBean {
    private final File file;

    public FileBean(File file) {
        this.file = file;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public String getName() {
        return file.getName();
    }

    public boolean isDir() {
        return file.isDirectory();
    }

    /** The part of the name after its last dot, "" when there is none. */
    public String getFileExtension() {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
