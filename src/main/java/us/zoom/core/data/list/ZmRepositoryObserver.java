/*
 * Callback contract for repository observers, covering full replacement, clearing, and per-item
 * add, remove and update.
 */
package us.zoom.core.data.list;

import androidx.annotation.NonNull;

import java.util.List;

public interface ZmRepositoryObserver<K, V> {
    void onDataSetChanged(@NonNull List<V> data);

    void onClear();

    void onItemAdded(@NonNull V newItem);

    void onItemRemoved(@NonNull V removedItem);

    void onItemUpdated(@NonNull V updatedItem, boolean positionChanged);
}
