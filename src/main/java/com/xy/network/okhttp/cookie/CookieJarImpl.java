/*
 * Adapts a CookieStore to OkHttp's CookieJar. Cookies from each response are added to the store
 * under the response URL, and the store's cookies for a URL are sent with each request.
 */
package com.xy.network.okhttp.cookie;

import com.xy.network.okhttp.cookie.store.CookieStore;
import com.xy.network.okhttp.cookie.store.HasCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp 的 CookieJar，把回复里的 Cookie 存进给定的 CookieStore，请求时再取出
 */
public class CookieJarImpl implements CookieJar, HasCookieStore {
    private CookieStore cookieStore;

    public CookieJarImpl(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    /**
     * synchronized makes a save and a load coming from different OkHttp threads run one at a time
     * on this jar.
     */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.add(url, cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }

    @Override
    public CookieStore getCookieStore() {
        return cookieStore;
    }
}
