/*
 * Keeps cookies in memory in a map from host name to a list, with every method guarded by this
 * object's lock. Nothing is written to disk, so all cookies are lost when the process ends.
 */
package com.xy.network.okhttp.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 只存在内存里的 Cookie 仓库，按主机名分组；同名 Cookie 后到的替换先到的
 */
public class MemoryCookieStore implements CookieStore {
    private final Map<String, List<Cookie>> allCookies = new HashMap<>();

    @Override
    public synchronized void add(HttpUrl uri, List<Cookie> cookies) {
        List<Cookie> oldCookies = allCookies.get(uri.host());
        if (oldCookies == null) {
            oldCookies = new ArrayList<>();
            allCookies.put(uri.host(), oldCookies);
        }
        // Only names are compared. An incoming cookie removes any stored cookie with the same name
        // for that host, whatever its path or domain, and is then appended. Example: stored
        // a=1,b=2 plus incoming a=3 leaves b=2,a=3.
        for (Cookie cookie : cookies) {
            Iterator<Cookie> it = oldCookies.iterator();
            while (it.hasNext()) {
                if (it.next().name().equals(cookie.name())) {
                    it.remove();
                }
            }
            oldCookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl uri) {
        // 交出副本，OkHttp 在自己的线程上遍历它时不受后来的写入影响
        List<Cookie> cookies = allCookies.get(uri.host());
        return cookies == null ? new ArrayList<Cookie>() : new ArrayList<>(cookies);
    }

    @Override
    public synchronized List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<>();
        for (List<Cookie> list : allCookies.values()) {
            cookies.addAll(list);
        }
        return cookies;
    }

    @Override
    public synchronized boolean remove(HttpUrl uri, Cookie cookie) {
        List<Cookie> cookies = allCookies.get(uri.host());
        // Uses Cookie.equals and returns false when the host has no list.
        return cookies != null && cookies.remove(cookie);
    }

    @Override
    public synchronized boolean removeAll() {
        allCookies.clear();
        return true;
    }
}
