/*
 * Builds JSON request bodies for the user-related calls. Each static method puts its arguments
 * into a HashMap under fixed keys and passes the map to VGsonUtils.buildRequestParams. Any
 * exception is printed and swallowed, so callers never see an exception and get the initial empty
 * string back instead. A caller should therefore treat "" as a failed build.
 */
package com.raltetor.hospital.utils;

import com.raltetor.hospital.base.ParamKey;
import com.xy.util.VGsonUtils;

import java.util.HashMap;
import java.util.Map;

public class ParamUtil implements ParamKey {

    /**
     * 用户Token参数
     */
    public static String header_uToken(String userToken) {
        // Returned unchanged if building the JSON throws.
        String json = "";
        try {
            Map<String, Object> map = new HashMap<>();
            // The token is sent under the key "token".
            map.put("token", userToken);
            json = VGsonUtils.buildRequestParams(map);//转json
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 登录
     */
    public static String login_param(String userName, String password) {
        String json = "";
        try {
            Map<String, Object> map = new HashMap<>();
            // The user name goes under "account", the same key the password-reset body uses.
            map.put("account", userName);
            map.put("password", password);
            json = VGsonUtils.buildRequestParams(map);//转json

        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 修改密码
     */
    public static String reset_param(String userName, String oldPwd, String newPwd) {
        String json = "";
        try {
            Map<String, Object> map = new HashMap<>();
            // Both the old and the new password are sent in one body with the account.
            map.put("account", userName);
            map.put("oldPwd", oldPwd);
            map.put("newPwd", newPwd);
            json = VGsonUtils.buildRequestParams(map);//转json
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 我的信息
     */
    public static String myMessage_param(String id) {
        String json = "";
        try {
            Map<String, Object> map = new HashMap<>();
            // The id is sent under the key "customerId".
            map.put("customerId", id);
            json = VGsonUtils.buildRequestParams(map);//转json
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

}
