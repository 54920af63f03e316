package us.zoom.core.helper;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Holds one process-wide Application; the static getters below read it without checks, so init
 * must run before any of them.
 */
public class ZMContext {
    private static Application sContext = null;

    /**
     * lib tools 全局 context 初始化
     *
     * @param context {@link Context}
     */
    public static void init(@NonNull Application context) {
        // A later call replaces the stored Application; the last one wins.
        sContext = context;
    }

    /**
     * 判断是否初始化
     *
     * @return 值
     */
    public static boolean isInitialized() {
        return sContext != null;
    }

    /**
     * 获取指定上下文
     *
     * @return {@link Context}
     */
    @NonNull
    public static Context getContext() {
        return sContext;
    }

    /**
     * 获取当前的 ApplicationContext
     *
     * @return {@link Application}
     */
    @NonNull
    public static Application getApplication() {
        return sContext;
    }

    /**
     * 获取上下文资源
     *
     * @return {@link Resources}
     */
    @NonNull
    public static Resources getResources() {
        return sContext.getResources();
    }

    /**
     * 获取指定上下文字符串
     *
     * @param id 字符串 id
     * @return 字符串
     */
    @Nullable
    public static String getString(@StringRes int id) {
        // Resource id 0 returns null without a lookup.
        if (id == 0) {
            return null;
        }
        return sContext.getString(id);
    }

    /**
     * 获取指定上下文字符串
     *
     * @param id 字符换 id
     * @param formatArgs 格式化参数
     * @return 字符换
     */
    @Nullable
    public static String getString(@StringRes int id, Object ... formatArgs) {
        if (id == 0) {
            return null;
        }
        return sContext.getString(id, formatArgs);
    }

    /**
     * 获取指定上下文颜色
     * @param colorId 颜色 id
     * @return 颜色值
     */
    public static int getColor(@ColorRes int colorId) {
        // Colour id 0 yields 0 without a lookup.
        if (colorId == 0) {
            return 0;
        }
        return ContextCompat.getColor(sContext, colorId);
    }
}
