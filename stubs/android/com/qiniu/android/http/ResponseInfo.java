/*
 * Small replacement, for this build, of the Qiniu SDK class com.qiniu.android.http.ResponseInfo:
 * the outcome of one upload (HTTP status, or -1 when no reply came, and an error text).
 */
package com.qiniu.android.http;

public final class ResponseInfo {

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    /** 2xx 即成功 */
    public boolean isOK() {
        return statusCode >= 200 && statusCode < 300;
    }

    @Override
    public String toString() {
        return "{ResponseInfo statusCode:" + statusCode + ", error:" + error + "}";
    }
}
