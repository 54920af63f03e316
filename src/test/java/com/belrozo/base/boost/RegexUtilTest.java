/*
 * Checks the regex helpers native code calls: regexSearch flattens each match followed by its
 * groups into one list, and regexReplace applies Java replacement syntax such as $1. The second
 * test pins the edge rules: null input, an empty pattern and patterns that only match empty text
 * report nothing found, a bad pattern throws, and a null pattern gives "" rather than the input.
 */
package com.belrozo.base.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.regex.PatternSyntaxException;

import us.zoom.reflection.utils.RegexReflection;

@RunWith(RobolectricTestRunner.class)
public class RegexUtilTest {

    @Test
    public void searchesAndReplacesForNativeCode() {
        RegexSearchResult result = RegexReflection.regexSearch("id=12, id=345", "id=(\\d+)");
        assertTrue(result.isFound());
        // Two matches with one group each give four entries, whole match then group, in match
        // order.
        assertEquals(Arrays.asList("id=12", "12", "id=345", "345"), result.getMatchCases());

        assertEquals("id=#, id=#", RegexReflection.regexReplace("id=12, id=345", "\\d+", "#"));
        assertEquals("id=<12>", RegexReflection.regexReplace("id=12", "(\\d+)", "<$1>"));
    }

    @Test
    public void emptyInputAndEmptyOrUnmatchedGroupsFindNothing() {
        assertFalse(RegexUtil.regexSearch(null, "a").isFound());
        assertFalse(RegexUtil.regexSearch("a", "").isFound());
        // Only empty matches.
        RegexSearchResult empty = RegexUtil.regexSearch("abc", "x*");
        assertFalse(empty.isFound());
        assertTrue(empty.getMatchCases().isEmpty());
        // The group that did not take part is left out.
        assertEquals(Arrays.asList("b", "b"), RegexUtil.regexSearch("b", "(a)|(b)").getMatchCases());
        assertThrows(PatternSyntaxException.class, () -> RegexUtil.regexSearch("a", "("));

        assertEquals("", RegexUtil.regexReplace("", "a", "b"));
        assertEquals("", RegexUtil.regexReplace("abc", null, "b"));
    }
}
