/* Stand-in for PersistentCookieJar (com.franmontiel, JitPack only, not served here): the members the scraping client calls. */
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookiePersistor {
    Collection<Cookie> loadAll();

    void save(String key, Cookie cookie);
}
