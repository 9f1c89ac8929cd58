/*
 * Holds one image directory's absolute path, its name and a mutable list of file names that
 * callers fill through getFiles. getFirst joins the directory with the first file name.
 */
package com.obletra.imageselect.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个图片目录：目录路径和其中图片的文件名（第一张即最新的一张）。
 */
public class Folder {

    private String dir;
    private String name;
    private List<String> files = new ArrayList<>();

    public Folder(String dir, String name) {
        this.dir = dir;
        this.name = name;
    }

    /** 目录的绝对路径 */
    public String getDir() {
        return dir;
    }

    /** 目录名 */
    public String getName() {
        return name;
    }

    /** 目录中图片的文件名 */
    public List<String> getFiles() {
        return files;
    }

    public int getSize() {
        return files.size();
    }

    /** 第一张图片的绝对路径 */
    public String getFirst() {
        // Returns null for an empty folder; for example, dir "/sdcard/DCIM" with first file
        // "a.jpg" gives "/sdcard/DCIM/a.jpg".
        return files.isEmpty() ? null : dir + "/" + files.get(0);
    }
}
