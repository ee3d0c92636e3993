/* Stand-in for PersistentCookieJar (com.franmontiel, JitPack only, not served here): the members the scraping client calls. */
package com.franmontiel.persistentcookiejar.cache;

import java.util.Map;

import okhttp3.Cookie;

public interface CookieCache {
    Map<String, Cookie> cookies();
}
