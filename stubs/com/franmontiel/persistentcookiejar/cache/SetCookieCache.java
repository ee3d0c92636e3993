/* Stand-in for PersistentCookieJar (com.franmontiel, JitPack only, not served here): the members the scraping client calls. */
package com.franmontiel.persistentcookiejar.cache;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/** Cookies in memory, one per domain, path and name. */
public class SetCookieCache implements CookieCache {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    @Override
    public Map<String, Cookie> cookies() {
        return cookies;
    }
}
