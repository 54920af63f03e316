/*
 * Policy hooks with fixed results: refreshing reports false, any policy source yields an empty
 * string, and the completion notice does nothing.
 */
package us.zoom.reflection.utils;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

/**
 * MDM 策略支持已关闭，所有方法只返回默认值
 */
@Keep
public class MdmReflection {

    private static final String TAG = "MdmReflection";

    /**
     * 关闭获取MDM信息的使用
     */
    @SuppressLint("ObsoleteSdkInt")
    private boolean isSupportMDMPolicy() {
        return false;
    }

    public static void initPolicyComplete() {
    }


    public static boolean refreshPolicy() {
        return false;
    }

    public static String getPolicy(int source) {
        return "";
    }

}
