/*
 * Compares and searches strings while tolerating null inputs.
 */
package com.pridaren.trnd.text;

import java.util.Locale;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean areEqual(String a, String b, boolean ignoreCase) {
        if(a == null || b == null) {
            // Two nulls count as equal; one null against a non-null is never equal.
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        if(text == null || part == null) {
            // A null text or part never matches, not even null in null.
            return false;
        }
        String t = text.toString();
        String p = part.toString();
        // Locale.ROOT makes the lowercasing independent of the device locale, so the same pair
        // gives the same answer everywhere.
        return ignoreCase ? t.toLowerCase(Locale.ROOT).contains(p.toLowerCase(Locale.ROOT)) : t.contains(p);
    }
}
