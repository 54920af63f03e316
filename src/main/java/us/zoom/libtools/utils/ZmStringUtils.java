/*
 * Null-tolerant string helpers: emptiness and equality tests that accept null, a null-to-empty
 * swap, and two int parsers that signal failure with -1 or a caller's default instead of throwing.
 */
package us.zoom.libtools.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZmStringUtils {

    /**
     * Unlike isEmptyOrSpace, a string of blanks such as " " is not empty here.
     */
    public static boolean isEmptyOrNull(@Nullable String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for null, empty, or text made of whitespace only.
     */
    public static boolean isEmptyOrSpace(@Nullable String str) {
        // trim strips every char up to U+0020, so tabs, newlines and other control characters also
        // count as space.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Two nulls are the same string; null and any non-null text are not.
     */
    public static boolean isSameString(@Nullable String str1, @Nullable String str2) {
        if (str1 == null) {
            return str2 == null;
        }
        return str1.equals(str2);
    }

    @NonNull
    public static String safeString(@Nullable String str) {
        return str == null ? "" : str;
    }

    /**
     * The first run of decimal digits in the text, e.g. 3825640 for "MemTotal:   3825640 kB".
     * Gives -1 when the text is null or holds no digit, or the number does not fit in an int.
     */
    public static int getFirstNumberInString(@Nullable String str) {
        if (str == null) {
            return -1;
        }
        // start stays -1 until the first digit; end defaults to the length, so a run reaching the
        // end is kept whole, e.g. "abc42" gives start 3, end 5 and 42.
        int start = -1;
        int end = str.length();
        for (int i = 0; i < str.length(); i++) {
            // Only ASCII digits count and a minus sign is never read, so "-5" gives 5.
            boolean digit = str.charAt(i) >= '0' && str.charAt(i) <= '9';
            if (start < 0) {
                if (digit) {
                    start = i;
                }
            } else if (!digit) {
                end = i;
                break;
            }
        }
        if (start < 0) {
            return -1;
        }
        try {
            return Integer.parseInt(str.substring(start, end));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Parses a decimal int; null or text that is not an int gives the default.
     */
    public static int parseInteger(@Nullable String str, int defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            // Surrounding spaces are not trimmed, so " 5" gives the default, while "+5" and "-5"
            // parse.
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
