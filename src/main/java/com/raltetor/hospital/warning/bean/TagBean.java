/*
 * An absent status parses as 0, which is not success.
 */
package com.raltetor.hospital.warning.bean;

/**
 * 预警标记已读、发送提醒/警告等操作的返回结果，只看status（200为成功）
 */
public class TagBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
