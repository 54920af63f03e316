/*
 * A process-wide registry, reached through one static instance, that maps a class to one service
 * object. Registering again for the same class replaces the earlier object, and a lookup returns
 * null for a class that has nothing registered.
 */
package us.zoom.libtools.services;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ZmContextServices {
    @NonNull
    private static final ZmContextServices mInstance = new ZmContextServices();
    @NonNull
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    @NonNull
    public static ZmContextServices getInstance() {
        return mInstance;
    }

    /**
     * 注册service。
     */
    public <T> void registerService(@NonNull Class<T> table, @NonNull T service) {
        mServices.put(table, service);
    }

    /**
     * 反注册service。
     */
    public void unRegisterService(@NonNull Class<?> table) {
        mServices.remove(table);
    }

    /**
     * 获取service，类型不匹配时移除并返回null。
     */
    @Nullable
    public <T> T getService(@NonNull Class<T> table) {
        Object service = mServices.get(table);
        if (service == null) {
            return null;
        }

        // registerService's signature already ties the object to its class, so a mismatch can only
        // come from an unchecked call; such an entry is removed, so later lookups return null at
        // once.
        if (table.isInstance(service)) {
            return (T) service;
        } else {
            mServices.remove(table);
            return null;
        }
    }
}
