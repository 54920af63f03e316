/*
 * Process-wide holder for the IReflectionCallAdapter in use. The instance is created lazily
 * through the holder-class idiom on the first getInstance() call.
 */
package us.zoom.libtools.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZmReflectionHelper {
    private IReflectionCallAdapter mAdapter = null;

    private static final class InstanceHolder {
        private static final ZmReflectionHelper instance = new ZmReflectionHelper();
    }

    public static ZmReflectionHelper getInstance() {
        return InstanceHolder.instance;
    }

    public void initReflectionAdapter(@Nullable IReflectionCallAdapter adapter) {
        this.mAdapter = adapter;
    }

    @NonNull
    public IReflectionCallAdapter getReflectionAdapter() {
        // With no adapter set, or after initReflectionAdapter(null), a
        // DefaultReflectionCallAdapter is created and kept for later calls.
        if (mAdapter == null) {
            mAdapter = new IReflectionCallAdapter.DefaultReflectionCallAdapter();
        }
        return mAdapter;
    }
}
