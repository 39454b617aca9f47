/*
 * Signs the live play-url request: buildSignContent joins the parameters in key order, sign turns
 * that text into an MD5 hex string, and LiveBean carries the playUrl of the answer.
 */
package com.core.lib.common.api;

import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signing of the live play-url request, and its answer.
 */
public class VidLiveUtil {

    // The parameters sorted by key, as "k1=v1&k2=v2".
    public static String buildSignContent(Map<String, String> params) {
        StringBuilder content = new StringBuilder();
        // Copying into a TreeMap sorts the keys in natural string order whatever map the caller
        // passes, so {b=2, a=1} gives "a=1&b=2"; nothing is escaped.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return content.toString();
    }

    // Lower-case hex MD5 of the content.
    public static String sign(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as unsigned, and %032x pads with zeros, so a digest that
            // starts with a zero byte still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class LiveBean {

        @SerializedName("playUrl")
        private String playUrl;

        public String getPlayUrl() {
            return playUrl;
        }
    }
}
