/*
 * Keeps a registry of view models keyed by string, meant for use on the main thread, with
 * subclasses supplying the log tag. Adding and removing both log first and then check the calling
 * thread.
 */
package us.zoom.libtools.lifecycle.viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.libtools.utils.ZmExceptionDumpUtils;

public abstract class ZmBaseViewModelMgr {
    @NonNull
    private HashMap<String, ZmBaseViewModel> mViewModels = new HashMap<>();

    /**
     * @return TAG
     */
    @NonNull
    protected abstract String getTag();

    @MainThread
    public void addViewModel(@NonNull String key, @NonNull ZmBaseViewModel viewModel) {
        ZMLog.d(getTag(), "addViewModel key=%s viewModel=%s", key, viewModel.getTag());
        // Off the main thread, ZmExceptionDumpUtils.throwIllegalThreadStateException is called; if
        // that call returns, the put below still runs.
        if (!ZmAppUtils.isMainThread()) {
            ZmExceptionDumpUtils.throwIllegalThreadStateException("addViewModel");
        }
        // A repeated key replaces the view model stored earlier under it.
        mViewModels.put(key, viewModel);
    }

    @MainThread
    public void removeViewModel(@NonNull String key) {
        ZMLog.d(getTag(), "removeViewModel key=%s", key);
        if (!ZmAppUtils.isMainThread()) {
            ZmExceptionDumpUtils.throwIllegalThreadStateException("removeViewModel");
        }
        // Removing a key that is not present leaves the map unchanged.
        mViewModels.remove(key);
    }

}
