/*
 * Returns in when the word's last character is a precomposed Hangul syllable with a final
 * consonant, otherwise out; for other last characters it returns "", and null or empty input comes
 * back unchanged.
 */
package com.dalvatra.foodlens.sdk.ui.util;

public class KoreanUtil {
    public static final String getJongsung(String word, String in, String out) {
        if (word != null && !word.isEmpty()) {
            char chars = word.charAt(word.length() - 1);

            // Syllables U+AC00..U+D7A3 encode the final consonant as (code - 0xAC00) % 28, where 0
            // means none; U+AC00 itself gives 0.
            if (chars >= 0xAC00 && chars <= 0xD7A3)
                return ((chars - 0xAC00) % 28) > 0 ? in : out;

            return "";
        } else
            return word;
    }
}
