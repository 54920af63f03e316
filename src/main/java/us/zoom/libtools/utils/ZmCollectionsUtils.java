/*
 * Null-tolerant helpers for lists, collections and maps: emptiness checks, filtering, membership
 * tests, order-preserving union, a maximum over longs, removal and merging of integer intervals.
 * Every method is static and keeps no state between calls. Some results alias their inputs. Union
 * can hand back an input list itself. mergeIntervals reorders the caller's list and widens the
 * caller's IntPair objects in place.
 */
package us.zoom.libtools.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import us.zoom.core.helper.ZMLog;

public class ZmCollectionsUtils {

    public static <T> boolean isListEmpty(@Nullable List<T> list) {
        return list == null || list.isEmpty();
    }

    public static <T> boolean isCollectionEmpty(@Nullable Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T, K> boolean isMapEmpty(@Nullable Map<T, K> map) {
        return map == null || map.isEmpty();
    }

    @NonNull
    public static <T> List<T> filter(@NonNull List<T> l, @NonNull Filter<T> filter) {
        // Always returns a fresh list that the caller may modify; an empty input gives an empty
        // list rather than null.
        List<T> temp = new ArrayList<>(5);
        if (isListEmpty(l)) {
            return temp;
        }
        for (T t : l) {
            if (filter.apply(t)) {
                temp.add(t);
            }
        }
        return temp;
    }

    /**
     * Predicate used by filter; elements are passed as stored, so a null element reaches apply and
     * the implementation must handle it.
     */
    public static interface Filter<T> {
        boolean apply(@Nullable T t);
    }

    public static <T> void print(@NonNull String tag, @Nullable Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            ZMLog.d(tag, "collection is empty");
        } else {
            // Each element is logged as its own debug line, prefixed with " ," and rendered
            // through string concatenation.
            for (T data : collection) {
                ZMLog.d(tag, " ," + data);
            }
        }
    }

    /**
     * 集合为空或者null 都返回 false
     *
     * <pre>
     *     ZmCollectionsUtils.contains(null, "1") = false
     *     ZmCollectionsUtils.contains(null, null) = false
     *     ZmCollectionsUtils.contains(list(), "1") = false
     *     ZmCollectionsUtils.contains(list("1"), "1") = true
     *     ZmCollectionsUtils.contains(list("2"), "1") = false
     * </pre>
     *
     * @param s 目标集合
     * @param p 查询元素
     * @return 集合是否包含指定元素
     */
    public static <T> boolean contains(@Nullable List<T> s, @Nullable T p) {
        if (s == null || s.isEmpty()) {
            return false;
        }
        return s.contains(p);
    }

    public static boolean containsNotEmpty(@Nullable List<String> s, String p) {
        // An empty or null query returns false even when the list holds an empty string, so only
        // non-empty strings can match.
        if (TextUtils.isEmpty(p) || s == null || s.isEmpty()) {
            return false;
        }
        return s.contains(p);
    }

    /**
     * 求两个集合的并集
     *
     * <pre>
     *     ZmCollectionsUtils.union(list("1"), list("2")) = ["1", "2"]
     *     ZmCollectionsUtils.union(list("1", "3", "4"), list("1", "2", "4")) = ["1", "3", "4", "2"]
     * </pre>
     *
     * @param a 集合a
     * @param b 集合b
     * @return 并集结果，不会为null
     */
    @NonNull
    public static <T> List<T> union(@Nullable List<T> a, @Nullable List<T> b) {
        // When either side is empty, the other list is returned as is rather than copied, and its
        // own duplicates survive: union([1,1], []) gives [1,1], while union([1,1], [2]) goes
        // through deduplication and gives [1,2].
        if (isCollectionEmpty(a) || isCollectionEmpty(b)) {
            if (!isCollectionEmpty(a)) {
                return a;
            }
            return isCollectionEmpty(b) ? new ArrayList<>() : b;
        }
        List<T> unionList = new ArrayList<>(a);
        unionList.addAll(b);
        // Both branches drop later duplicates and keep the order of first occurrence; the
        // LinkedHashSet route covers the case where ZmOsUtils.isAtLeastN() is false.
        if (ZmOsUtils.isAtLeastN()) {
            unionList = unionList.stream().distinct().collect(Collectors.toList());
        } else {
            LinkedHashSet<T> hashSet = new LinkedHashSet<>(unionList);
            unionList.clear();
            unionList.addAll(hashSet);
        }
        return unionList;
    }

    /**
     * 将元素与集合合并为新的列表，元素在前
     *
     * @param t 元素，为null时忽略
     * @param a 集合
     * @return 合并结果，不会为null
     */
    @NonNull
    public static <T> List<T> union(@Nullable T t, @Nullable List<T> a) {
        // The result is always a new list with t first and a's elements after it, and duplicates
        // are not removed: union("1", ["1"]) gives ["1", "1"].
        List<T> result = new ArrayList<>();
        if (t != null) {
            result.add(t);
        }
        if (!isCollectionEmpty(a)) {
            result.addAll(a);
        }
        return result;
    }

    /**
     * 求参数中最大的数字，如果没有参数，返回0
     */
    public static long maxNumber(@NonNull long... args) {
        if (args.length == 0) {
            return 0;
        }
        // Starting from Long.MIN_VALUE lets the first argument win its comparison; for (3, -7, 5),
        // ret goes 3, 3, 5.
        long ret = Long.MIN_VALUE;
        for (long it : args) {
            ret = Math.max(ret, it);
        }
        return ret;
    }

    public static <T> void removeSafely(@Nullable Collection<T> list, @Nullable T t) {
        // A null element is never removed, even if the collection holds one; otherwise
        // Collection.remove drops at most one matching element.
        if (t == null || list == null || list.isEmpty()) {
            return;
        }
        list.remove(t);
    }


    /**
     * 区间合并，返回合并后的结果
     * 例：
     * 12-15
     * 14-16
     * 18-21
     * 结果
     * [12-16]
     * [18-21]
     *
     * @param intervals 范围
     * @return 合并后的结果
     */
    @NonNull
    public static List<IntPair> mergeIntervals(List<IntPair> intervals) {
        if (intervals == null || intervals.isEmpty()) {
            return new ArrayList<>();
        }
        // Sorts the caller's list in place by start, so its order changes after the call; equal
        // starts keep their relative order because Collections.sort is stable.
        Collections.sort(intervals, new Comparator<IntPair>() {
            @Override
            public int compare(IntPair a, IntPair b) {
                return Integer.compare(a.start, b.start);
            }
        });
        List<IntPair> merged = new ArrayList<>();
        // The merged list holds the input objects themselves, and end is widened on them in place;
        // an absorbed interval's tag is dropped and the first interval's tag is kept.
        IntPair currentInterval = intervals.get(0);
        merged.add(currentInterval);
        for (int i = 1; i < intervals.size(); i++) {
            IntPair nextInterval = intervals.get(i);
            // The minus one also joins touching integer ranges: with current 12-15, next 16-18
            // gives 15 <= 15 and merges into 12-18, while next 17-18 gives 16 > 15 and starts a
            // new interval.
            if (nextInterval.start - 1 <= currentInterval.end) {
                currentInterval.end = Math.max(currentInterval.end, nextInterval.end);
            } else {
                currentInterval = nextInterval;
                merged.add(nextInterval);
            }
        }
        return merged;
    }

    /**
     * 区间类；
     */
    public static class IntPair {

        public int start; // 起始值
        public int end; // 结束值
        @Nullable
        public CharSequence tag; // 自定义数据信息,针对不同需求可以设置不同的数据

        public IntPair(int start, int end, @Nullable CharSequence tag) {
            this.start = start;
            this.end = end;
            this.tag = tag;
        }
    }
}
