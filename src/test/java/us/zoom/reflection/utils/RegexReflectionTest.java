/*
 * Checks RegexReflection's two entry points: regexSearch gathers every match and its capture
 * groups into a RegexSearchResult, and regexReplace rewrites every match in a string.
 */
package us.zoom.reflection.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrozo.base.boost.RegexSearchResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegexReflectionTest {

    @Test
    public void search() {
        // Every match, each followed by its non-empty groups.
        RegexSearchResult result = RegexReflection.regexSearch("id=12, id=345, id=", "id=(\\d*)");
        assertTrue(result.isFound());
        // The third match "id=" captures an empty group, so it adds one entry instead of two,
        // giving five in all.
        assertEquals(List.of("id=12", "12", "id=345", "345", "id="), result.getMatchCases());

        assertFalse(RegexReflection.regexSearch("abc", "\\d").isFound());
        // "x*" matches only empty strings in "abc", and empty matches do not count as found.
        assertFalse(RegexReflection.regexSearch("abc", "x*").isFound());
        // A null input gives a result that is not found rather than throwing, and so does an empty
        // pattern below.
        assertFalse(RegexReflection.regexSearch(null, "a").isFound());
        assertFalse(RegexReflection.regexSearch("abc", "").isFound());
    }

    @Test
    public void replace() {
        assertEquals("id=#, id=#", RegexReflection.regexReplace("id=12, id=345", "\\d+", "#"));
        // $2 and $1 refer to the capture groups, so the two word characters swap places.
        assertEquals("b-a", RegexReflection.regexReplace("a-b", "(\\w)-(\\w)", "$2-$1"));
        assertEquals("", RegexReflection.regexReplace("", "a", "b"));
        // A null pattern gives an empty string, not the input unchanged.
        assertEquals("", RegexReflection.regexReplace("abc", null, "b"));
    }
}
