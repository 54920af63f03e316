package com.belrozo.base.boost;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmStringUtils;

public final class RegexUtil {

    private static final String TAG = "RegexUtil";

    private RegexUtil() {
        // intent empty
    }

    /**
     * 查找正则匹配到的内容
     * @param content matching string
     * @param regex regular expression
     * @return The content matched by the regular expression
     */
    @NonNull
    public static RegexSearchResult regexSearch(String content, String regex) {
        ZMLog.i(TAG, "regexSearch() content=" + content + ", regex=" + regex);
        // The default keeps an immutable empty list and is returned as-is when content or regex is
        // null or empty.
        RegexSearchResult regexSearchResult = new RegexSearchResult(false, Collections.emptyList());

        if (ZmStringUtils.isEmptyOrNull(content) || ZmStringUtils.isEmptyOrNull(regex)) {
            return regexSearchResult;
        }

        List<String> matchCaseList = new ArrayList<>();
        // An invalid regex throws PatternSyntaxException, which is not caught here.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            // loop over group
            int groupCount = matcher.groupCount() + 1;
            for (int i = 0; i < groupCount; i++) {
                // Null (unmatched) and empty groups are skipped, so matches of zero length leave
                // isFound false.
                if (!ZmStringUtils.isEmptyOrNull(matcher.group(i))) {
                    matchCaseList.add(matcher.group(i));
                }
            }
        }

        regexSearchResult.setFound(!matchCaseList.isEmpty());
        regexSearchResult.setMatchCases(matchCaseList);

        return regexSearchResult;
    }


    /**
     * 正则替换
     * @param content matching string
     * @param regex regular expression
     * @param replacement Replace the matched regular expression
     * @return Match the replaced string
     */
    public static String regexReplace(String content, String regex, String replacement) {
        ZMLog.i(TAG, "regexReplace() content=" + content + ", regex=" + regex + ", replacement=" + replacement);
        // Empty input returns "" rather than the input itself.
        if (ZmStringUtils.isEmptyOrNull(content) || ZmStringUtils.isEmptyOrNull(regex)) {
            return "";
        }

        // In the replacement, '$' and '\' are special characters, as in String.replaceAll.
        return content.replaceAll(regex, replacement);
    }
}
