package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Accounts: the version record, login and the user records (data/account.json). */
public class AccountModule implements BackendServer.Module {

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
    }

    static JsonObject user(BackendServer s, String account) {
        for (JsonElement u : s.data("account").getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("userNo").getAsString().equals(account)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }
}
