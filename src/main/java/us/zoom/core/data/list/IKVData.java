/*
 * Contract for a keyed item; isClean is false unless an implementation overrides it.
 */
package us.zoom.core.data.list;

import androidx.annotation.NonNull;

public interface IKVData<K> {
    @NonNull
    K getKey();

    default boolean isClean() {
        return false;
    }
}
