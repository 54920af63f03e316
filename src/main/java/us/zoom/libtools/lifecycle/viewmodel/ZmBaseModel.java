/*
 * Base for models tied to a ZmBaseViewModel: it holds that view model from construction until
 * onCleared, which logs under the subclass's tag and releases the reference.
 */
package us.zoom.libtools.lifecycle.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;

public abstract class ZmBaseModel {

    @Nullable
    private ZmBaseViewModel mViewModel;

    public ZmBaseModel(@NonNull ZmBaseViewModel viewModel) {
        this.mViewModel = viewModel;
    }
    /**
     * @return TAG
     */
    @NonNull
    protected abstract String getTag();

    public void onCleared(){
        ZMLog.d(getTag(), "onCleared");
        // After this, the model no longer keeps the view model reachable.
        this.mViewModel = null;
    }
}
