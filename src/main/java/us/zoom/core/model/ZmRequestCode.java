/*
 * Hands out increasing request codes starting at 101, one per call.
 */
package us.zoom.core.model;

/**
 * 请求码定义
 */
public class ZmRequestCode {
    private static int intBase = 101;

    public static int nextValue() {
        return intBase++;
    }
}
