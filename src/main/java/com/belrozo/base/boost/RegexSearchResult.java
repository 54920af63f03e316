/*
 * Holds the outcome of a regex search as a found flag plus the list of matched strings. The two
 * fields are set independently, so nothing here keeps isFound in step with whether matchCases is
 * empty.
 */
package com.belrozo.base.boost;

import androidx.annotation.NonNull;

import java.util.List;

public class RegexSearchResult {

    /**
     * 是否匹配到内容
     */
    private boolean isFound;

    /**
     * 匹配到的内容
     */
    @NonNull
    private List<String> matchCases;

    /**
     * The list reference is stored as given, not copied, so later changes by the caller show
     * through getMatchCases.
     */
    public RegexSearchResult(boolean isFound, @NonNull List<String> matchCases) {
        this.isFound = isFound;
        this.matchCases = matchCases;
    }

    public boolean isFound() {
        return isFound;
    }

    public void setFound(boolean found) {
        isFound = found;
    }

    @NonNull
    public List<String> getMatchCases() {
        return matchCases;
    }

    public void setMatchCases(@NonNull List<String> matchCases) {
        this.matchCases = matchCases;
    }

    @NonNull
    @Override
    public String toString() {
        return "RegexSearchResult{" +
                "isFound=" + isFound +
                ", matchCases=" + matchCases +
                '}';
    }
}
