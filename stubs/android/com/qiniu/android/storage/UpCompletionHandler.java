/*
 * Small replacement, for this build, of the Qiniu SDK interface
 * com.qiniu.android.storage.UpCompletionHandler: told, on the main thread, how an upload ended.
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    /** key 为保存的文件名，response 为服务端返回的 JSON（失败时为 null） */
    void complete(String key, ResponseInfo info, JSONObject response);
}
