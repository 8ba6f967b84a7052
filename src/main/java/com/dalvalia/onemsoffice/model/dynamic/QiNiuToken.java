/*
 * Wraps a single token string, with no setter or constructor assigning it.
 */
package com.dalvalia.onemsoffice.model.dynamic;

/**
 * Upload token for the file store.
 */
public class QiNiuToken {
    private String token;

    public String getToken() {
        return token;
    }
}
