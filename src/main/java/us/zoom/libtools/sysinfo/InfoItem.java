/*
 * Holds an immutable key/value pair whose equals and hashCode agree on both fields, so items can
 * be used in hash sets and as map keys. toString gives the text of the item.
 */
package us.zoom.libtools.sysinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One key/value item of the system information string. Two items are equal when both key and
 * value are equal.
 */
public class InfoItem {

    @NonNull
    private final KeyType key;

    @NonNull
    private final String value;

    public InfoItem(@NonNull KeyType key, @NonNull String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InfoItem)) {
            return false;
        }
        InfoItem other = (InfoItem) o;
        // Enum constants are singletons, so == compares the keys.
        return key == other.key && value.equals(other.value);
    }

    @Override
    public int hashCode() {
        // Combines both hashes with the usual multiplier of 31, so items equal by key and value
        // always hash alike.
        return 31 * key.hashCode() + value.hashCode();
    }

    /**
     * "KEY:value", e.g. "MODEL:Pixel 8".
     */
    @NonNull
    @Override
    public String toString() {
        return key.name() + ":" + value;
    }
}
