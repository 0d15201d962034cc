/*
 * Pairs a local image address with its position in the image group, both fixed at construction and
 * read back through getters.
 */
package com.raltetor.hospital.check.bean;

/**
 * 待上传的本地图片：图片地址及其在图片组中的位置
 */
public class UpImageInfo {

    private String url;
    private int index;

    public UpImageInfo(String url, int index) {
        this.url = url;
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public int getIndex() {
        return index;
    }
}
