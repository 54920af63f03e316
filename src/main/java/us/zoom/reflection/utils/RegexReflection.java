/*
 * Static forwards to RegexUtil for a regex search returning a RegexSearchResult and a regex
 * replace returning the new string; null content or patterns are passed through unchecked.
 */
package us.zoom.reflection.utils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.base.boost.RegexSearchResult;
import com.belrozo.base.boost.RegexUtil;

@Keep
public class RegexReflection {

    private static final String TAG = "RegexReflection";

    @NonNull
    public static RegexSearchResult regexSearch(@Nullable String content, @Nullable String regex) {
        return RegexUtil.regexSearch(content, regex);
    }

    @NonNull
    public static String regexReplace(@Nullable String content, @Nullable String regex, @Nullable String replacement) {
        return RegexUtil.regexReplace(content, regex, replacement);
    }
}
