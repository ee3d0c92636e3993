/*
 * Emptiness checks for strings and common containers, plus regex checks for plain decimal integer
 * and float text.
 */
package com.dalvatra.foodlens.sdk.ui.util;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ObjectUtils {
    /**
     * Only String, Map, List and Object[] are inspected; a Set or an int[] is never reported
     * empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if ((obj instanceof String) && (((String) obj).trim().length() == 0)) {
            return true;
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj instanceof List) {
            return ((List<?>) obj).isEmpty();
        }
        if (obj instanceof Object[]) {
            return (((Object[]) obj).length == 0);
        }
        return false;
    }

    /**
     * Allows an optional leading minus and a fraction with at least one digit after the dot; "1.",
     * ".5", "+1" and "1e5" are rejected.
     */
    public static boolean isFloat(String text) {
        return !isEmpty(text) && Pattern.matches("^[-]?\\d+(?:[.]\\d+)?$", text);
    }

    public static boolean isUnsignedFloat(String text) {
        return !isEmpty(text) && Pattern.matches("^\\d+(?:[.]\\d+)?$", text);
    }

    /**
     * No range check, so "99999999999" passes although it does not fit in an int.
     */
    public static boolean isInt(String text) {
        return !isEmpty(text) && Pattern.matches("^[-]?[0-9]+$", text);
    }

    public static boolean isUnsignedInt(String text) {
        return !isEmpty(text) && Pattern.matches("^[0-9]+$", text);
    }

}
