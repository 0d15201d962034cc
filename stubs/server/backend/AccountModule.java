package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;

/**
 * Accounts: the version record, login/logout, forgotten and changed passwords, and the user records
 * (data/account.json). Passwords are checked as the app sends them, MD5 in lower-case hex; the seed
 * keeps them plain ("password"), a changed one is kept as its MD5 ("pwdMd5").
 */
public class AccountModule implements BackendServer.Module {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(BackendServer s) {
        // 版本检查: /version/view/{type}
        s.openRoute("/version/view/", req -> {
            for (JsonElement v : s.data("account").getAsJsonArray("versions")) {
                if (v.getAsJsonObject().get("type").getAsString().equals(req.seg(0))) {
                    return BackendServer.ok(v);
                }
            }
            return BackendServer.fail(404, "没有版本信息");
        });

        // 登录: account + MD5(password), 返回用户信息和新令牌
        s.openRoute("/user/v2/login", req -> {
            JsonObject u = user(s, req.get("account", req.get("userNo", "")));
            if (u == null || !pwdMd5(u).equals(req.get("password", ""))) {
                return BackendServer.fail(400, "用户名或密码错误");
            }
            JsonObject d = u.deepCopy();
            d.remove("password");
            d.remove("pwdMd5");
            d.addProperty("token", s.login(u));
            return BackendServer.ok(d);
        });

        // 退出登录: /user/eduLogout/{token}, 令牌失效
        s.openRoute("/user/eduLogout/", req -> {
            s.logout(req.seg(0));
            return BackendServer.ok(null);
        });

        // 忘记密码第一步: 账号是否存在及绑定的手机
        s.openRoute("/user/checkUserName/", req -> {
            JsonObject u = user(s, req.seg(0));
            if (u == null) {
                return BackendServer.fail(404, "用户名不存在");
            }
            JsonObject d = new JsonObject();
            d.add("sourceType", u.get("sourceType"));
            d.add("account", u.get("userNo"));
            d.add("bindingPhone", u.get("bindingPhone"));
            return BackendServer.ok(d);
        });

        // 短信验证码: /user/getVerifyCode/{phone}, 只发给已绑定账号的手机; 由 app 自行比对, 故返回验证码
        s.openRoute("/user/getVerifyCode/", req -> {
            String phone = req.seg(0);
            if (find(s.data("account").getAsJsonArray("users"), "bindingPhone", phone) == null) {
                return BackendServer.fail(404, "该手机号未绑定账号");
            }
            return sent(newCode(s, phone));
        });

        // 忘记密码: 重设新密码 (account, newPassword 为 MD5)
        s.openRoute("/user/resetPassword", req -> {
            JsonObject u = user(s, req.get("account", ""));
            if (u == null) {
                return BackendServer.fail(404, "用户名不存在");
            }
            u.addProperty("pwdMd5", req.get("newPassword"));
            return message(BackendServer.ok(null), "密码重置成功");
        });

        // 修改密码: 原密码须正确 (account, oldPwd, newPwd 均为 MD5)
        s.route("/user/modifyPwd", req -> {
            JsonObject u = user(s, req.get("account", ""));
            if (u == null || !pwdMd5(u).equals(req.get("oldPwd", ""))) {
                return BackendServer.fail(400, "原密码错误");
            }
            u.addProperty("pwdMd5", req.get("newPwd"));
            return message(BackendServer.ok(null), "密码修改成功");
        });
    }

    static JsonObject user(BackendServer s, String account) {
        return find(s.data("account").getAsJsonArray("users"), "userNo", account);
    }

    /** The first record of the list whose field key has the value, or null. */
    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A fresh 4-digit code for the phone, kept (the latest per phone) in memory. */
    static String newCode(BackendServer s, String phone) {
        JsonObject account = s.data("account");
        if (!account.has("codes")) {
            account.add("codes", new JsonObject());
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        account.getAsJsonObject("codes").addProperty(phone, code);
        return code;
    }

    /** The reply to a code request: the code in data. */
    static Map<String, Object> sent(String code) {
        return message(BackendServer.ok(code), "验证码已发送");
    }

    static Map<String, Object> message(Map<String, Object> reply, String message) {
        reply.put("message", message);
        return reply;
    }

    private static String pwdMd5(JsonObject u) throws Exception {
        if (u.has("pwdMd5")) {
            return u.get("pwdMd5").getAsString();
        }
        byte[] d = MessageDigest.getInstance("MD5").digest(u.get("password").getAsString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
