/*
 * Contract for key-value storage that reads and writes string, int and boolean entries addressed
 * by a path and key, with a default value passed on every read. The string methods take the key
 * before the value, while the int and bool methods take the value before the key.
 */
package com.belrozo.cmmlib;

import androidx.annotation.Nullable;

public interface IZmKVStorageProvider {

    @Nullable
    String getString(@Nullable String path, @Nullable String key, @Nullable String defaultVal);

    boolean setString(@Nullable String path, @Nullable String key, @Nullable String val);

	int getInt(@Nullable String path, int defaultVal, @Nullable String key);

	boolean setInt(@Nullable String path, int val, @Nullable String key);

	boolean getBool(@Nullable String path, boolean defaultVal, @Nullable String key);

	boolean setBool(@Nullable String path, boolean val, @Nullable String key);

	void deleteWithKey(@Nullable String path, @Nullable String key);

	boolean containsKey(@Nullable String path, @Nullable String key);

}
