/*
 * Pins the behaviour of ZmCollectionsUtils under Robolectric: the order and identity rules of
 * union, merging of integer intervals, filtering, membership, maximum and removal. Every call is
 * static and the tests share no state.
 */
package us.zoom.libtools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import us.zoom.libtools.utils.ZmCollectionsUtils.IntPair;

@RunWith(RobolectricTestRunner.class)
public class ZmCollectionsUtilsTest {

    @Test
    public void unionKeepsFirstOccurrencesInOrder() {
        // The first list's items come first in order, then only "2" from the second list, because
        // "1" and "4" were already taken.
        assertEquals(Arrays.asList("1", "3", "4", "2"),
                ZmCollectionsUtils.<String>union(Arrays.asList("1", "3", "4"), Arrays.asList("1", "2", "4")));
        // Repeats inside one list are dropped too, so each value appears once.
        assertEquals(Arrays.asList("1", "2"),
                ZmCollectionsUtils.<String>union(Arrays.asList("1", "1"), Arrays.asList("2", "2")));

        // With one side empty the other list itself comes back.
        List<String> only = new ArrayList<>(Arrays.asList("1", "1"));
        // The same instance comes back, so its own duplicates survive.
        assertSame(only, ZmCollectionsUtils.<String>union(only, null));
        assertSame(only, ZmCollectionsUtils.<String>union(Collections.emptyList(), only));
        // Two null lists give an empty, non-null result.
        assertTrue(ZmCollectionsUtils.<String>union((List<String>) null, null).isEmpty());

        // An element goes first and nothing is de-duplicated.
        assertEquals(Arrays.asList("0", "1", "1"), ZmCollectionsUtils.<String>union("0", only));
        // A null element is not added; only the list's items remain.
        assertEquals(Arrays.asList("1", "1"), ZmCollectionsUtils.<String>union((String) null, only));
    }

    @Test
    public void mergeIntervalsJoinsOverlappingAndTouchingRanges() {
        // The input is unsorted; merging has to order the intervals by start before it joins them.
        List<IntPair> intervals = new ArrayList<>(Arrays.asList(new IntPair(18, 21, "c"), new IntPair(12, 15, "a"),
                new IntPair(14, 16, "b"), new IntPair(22, 23, "d"), new IntPair(30, 31, "e")));

        // Sorted, the intervals run 12-15 a, 14-16 b, 18-21 c, 22-23 d and 30-31 e. Overlapping a
        // and b become 12-16 tagged a, and c and d touch (22 follows 21) and become 18-23 tagged
        // c. e stays alone, and each merged interval keeps the tag of its first member.
        List<IntPair> merged = ZmCollectionsUtils.mergeIntervals(intervals);

        assertEquals(3, merged.size());
        assertEquals("12-16 a", merged.get(0).start + "-" + merged.get(0).end + " " + merged.get(0).tag);
        assertEquals("18-23 c", merged.get(1).start + "-" + merged.get(1).end + " " + merged.get(1).tag);
        assertEquals("30-31 e", merged.get(2).start + "-" + merged.get(2).end + " " + merged.get(2).tag);
        // A null input gives an empty list.
        assertTrue(ZmCollectionsUtils.mergeIntervals(null).isEmpty());
    }

    @Test
    public void filterContainsMaxAndRemove() {
        List<Integer> even = ZmCollectionsUtils.filter(Arrays.asList(1, 2, 3, 4), n -> n % 2 == 0);
        assertEquals(Arrays.asList(2, 4), even);
        List<Integer> none = ZmCollectionsUtils.filter(Collections.emptyList(), n -> true);
        // The result stays mutable even when the input was empty.
        none.add(1);

        assertFalse(ZmCollectionsUtils.contains(null, "1"));
        assertTrue(ZmCollectionsUtils.contains(Arrays.asList("1"), "1"));
        // An empty string never counts as contained for containsNotEmpty, even when it is in the
        // list.
        assertFalse(ZmCollectionsUtils.containsNotEmpty(Arrays.asList(""), ""));

        // The largest of two negatives is -2, not 0; only a call with no arguments gives 0.
        assertEquals(-2, ZmCollectionsUtils.maxNumber(-5, -2));
        assertEquals(0, ZmCollectionsUtils.maxNumber());

        List<String> list = new ArrayList<>(Arrays.asList("a", null));
        // Removing null leaves the null element in place, while removing "a" takes it out.
        ZmCollectionsUtils.removeSafely(list, null);
        ZmCollectionsUtils.removeSafely(list, "a");
        assertEquals(Collections.singletonList(null), list);
    }
}
