/*
 * Carries a single upload token string, exposed read-only through getToken.
 */
package com.raltetor.hospital.check.bean;

/**
 * 七牛上传凭证
 */
public class QNToken {

    private String token;

    public String getToken() {
        return token;
    }
}
