/*
 * Holds only the status and message returned after an inspection result is saved.
 */
package com.raltetor.hospital.check.activity;

/**
 * 验收提交（上传图片完成后保存验收结果）的返回结果
 */
public class UpImBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
