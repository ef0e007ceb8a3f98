package com.zalnodex.main.support.webservice.utils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Query parameters of a request: get() gives "" when none were added, else "?k=v&..." URL-encoded.
 */
public class UrlData {
    private final StringBuilder query = new StringBuilder();

    public void add(String key, String value) {
        query.append(query.length() == 0 ? '?' : '&')
                .append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(value, StandardCharsets.UTF_8));
    }

    public String get() {
        return query.toString();
    }
}
