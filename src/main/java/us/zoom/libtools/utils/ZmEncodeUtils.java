/*
 * Returns the UTF-8 Charset, using the StandardCharsets constant when ZmOsUtils.isAtLeastKLP()
 * holds and a lookup by name otherwise.
 */
package us.zoom.libtools.utils;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class ZmEncodeUtils {
    @NonNull
    public static Charset getStardardCharSetUTF8() {
        if (ZmOsUtils.isAtLeastKLP()) {
            return StandardCharsets.UTF_8;
        }
        return Charset.forName("UTF-8");
    }
}
