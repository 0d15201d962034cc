/*
 * Marks an object that exposes a CookieStore for its cookies.
 */
package com.xy.network.okhttp.cookie.store;

public interface HasCookieStore {
    CookieStore getCookieStore();
}
