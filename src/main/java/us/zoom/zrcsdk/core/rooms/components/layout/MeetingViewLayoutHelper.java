/*
 * Wraps a native layout-control object, identified by a long handle, and forwards each layout
 * request to a matching private native method along with that handle. The requests cover view
 * style, video position, paging, gallery grid, screen layouts, thumbnails and the attendee view.
 * Each public method other than isValid first calls isValid. When that check fails, commands that
 * return an int give the uninitialized-service error code, boolean queries give false, and
 * getThumbnailsPosition gives -1. The MeetingViewLayoutHelperSink given to registerSink is handed
 * to the native side, whose notifications that sink declares, and deregisterSink releases it.
 */
package us.zoom.zrcsdk.core.rooms.components.layout;

import us.zoom.zrcsdk.core.ZRCSDKError;

public class MeetingViewLayoutHelper {
    private static final String TAG = "MeetingViewLayoutHelper";

    /**
     * The handle passed as the first argument to every native call; zero stands for no native
     * object.
     */
    private long mNativePtr = 0;
    /**
     * Set once in the constructor and never changed afterwards inside this class.
     */
    private boolean mIsValid = false;

    /**
     * A zero handle leaves mIsValid false, so every later call returns early without reaching
     * native code.
     */
    public MeetingViewLayoutHelper(long nativePtr) {
        this.mNativePtr = nativePtr;
        this.mIsValid = (nativePtr != 0);
    }

    /**
     * The check has two stages, and the short-circuit means isValidNative is never called with
     * handle 0. For example, a helper built with 0 returns false here at once, while one built
     * with a non-zero handle still defers to the native object, which may report itself as no
     * longer valid.
     */
    public boolean isValid() {
        if (this.mIsValid && this.mNativePtr != 0) {
            return isValidNative(this.mNativePtr);
        } else {
            return false;
        }
    }

    /**
     * Validity is checked before the null test. On an invalid helper, registerSink(null) therefore
     * returns the uninitialized-service code, not the invalid-parameter code.
     */
    public int registerSink(MeetingViewLayoutHelperSink sink) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        if (null == sink) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        return registerSinkNative(this.mNativePtr, sink);
    }

    /**
     * Takes no sink argument, so the native side decides what to release; it still needs a valid
     * helper.
     */
    public int deregisterSink() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return deregisterSinkNative(this.mNativePtr);
    }

    @Deprecated
    public int updateVideoLayoutStyle(int type) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return updateVideoLayoutStyleNative(this.mNativePtr, type);
    }

    /**
     * Both int codes are forwarded unchanged, with no range check on this side.
     */
    public int controlVideoPosition(int controlType, int action) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return controlVideoPositionNative(this.mNativePtr, controlType, action);
    }

    /**
     * isForward gives the direction of the page turn, and videoType is passed through unchecked.
     */
    public int turnVideoPage(boolean isForward, int videoType) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return turnVideoPageNative(this.mNativePtr, isForward, videoType);
    }

    public int switchToFloatingShareForSingleScreen(boolean isFloating) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return switchToFloatingShareForSingleScreenNative(this.mNativePtr, isFloating);
    }

    /**
     * A false result can mean either that the feature is unsupported or that the helper is
     * invalid; callers cannot tell which.
     */
    public boolean isSupportShowNonVideoParticipants() {
        if (!isValid()) {
            return false;
        }

        return isSupportShowNonVideoParticipantsNative(this.mNativePtr);
    }

    public int showNonVideoParticipants(boolean isShow) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return showNonVideoParticipantsNative(this.mNativePtr, isShow);
    }

    public int enableShowUpTo49PerPageInGallery(boolean enable) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return enableShowUpTo49PerPageInGalleryNative(this.mNativePtr, enable);
    }

    public int enableAutoSwitchSpeaker(boolean enable) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return enableAutoSwitchSpeakerNative(this.mNativePtr, enable);
    }

    public int selectVideoOrder(int videoOrder) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return selectVideoOrderNative(this.mNativePtr, videoOrder);
    }

    public int setDynamicLayoutOption(int level) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return setDynamicLayoutOptionNative(this.mNativePtr, level);
    }

    public int setConfidenceMonitorLayout(int layout) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return setConfidenceMonitorLayoutNative(this.mNativePtr, layout);
    }

    public int changeAttendeeView(int viewType) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return changeAttendeeViewNative(this.mNativePtr, viewType);
    }

    /**
     * Row and column go to native code as given; no bounds or sign check happens here.
     */
    public int selectGalleryGrid(int row, int column) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return selectGalleryGridNative(this.mNativePtr, row, column);
    }

    public int expandConfSelfVideo(boolean expand) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return expandConfSelfVideoNative(this.mNativePtr, expand);
    }

    public int setScreenLayout(int screen, int type) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return setScreenLayoutNative(this.mNativePtr, screen, type);
    }

    public int setShareContentOnly(boolean enableContentOnly) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return setShareContentOnlyNative(this.mNativePtr, enableContentOnly);
    }

    public int showScreenIndex(boolean show) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return showScreenIndexNative(this.mNativePtr, show);
    }

    /**
     * Returns -1 rather than an error code when invalid, because the result is a position value
     * rather than a status.
     */
    public int getThumbnailsPosition() {
        if (!isValid()) {
            return -1;
        }
        return getThumbnailsPositionNative(this.mNativePtr);
    }

    public int changeThumbnailsPosition(int layout) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return changeThumbnailsPositionNative(this.mNativePtr, layout);
    }

    public int showMyAutoGeneratedVideoStreams(boolean show) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return showMyAutoGeneratedVideoStreamsNative(this.mNativePtr, show);
    }

    /**
     * Reports false when the helper is invalid, which looks the same as a false result from native
     * code.
     */
    public boolean triggerTestCallbacks() {
        if (!isValid()) {
            return false;
        }
        return triggerTestCallbacksNative(this.mNativePtr);
    }

    // region native method

    private native boolean isValidNative(long nativeHandle);

    /**
     * Each native method takes the handle from mNativePtr as its first parameter and is reached
     * only after isValid has succeeded.
     */
    private native int registerSinkNative(long nativeHandle, MeetingViewLayoutHelperSink sink);

    private native int deregisterSinkNative(long nativeHandle);

    private native int updateVideoLayoutStyleNative(long nativeHandle, int type);

    private native int controlVideoPositionNative(long nativeHandle, int controlType, int action);

    private native int turnVideoPageNative(long nativeHandle, boolean isForward, int videoType);

    private native int switchToFloatingShareForSingleScreenNative(long nativeHandle, boolean isFloating);

    private native boolean isSupportShowNonVideoParticipantsNative(long nativeHandle);

    private native int showNonVideoParticipantsNative(long nativeHandle, boolean isShow);

    private native int enableShowUpTo49PerPageInGalleryNative(long nativeHandle, boolean enable);

    private native int enableAutoSwitchSpeakerNative(long nativeHandle, boolean enable);

    private native int selectVideoOrderNative(long nativeHandle, int videoOrder);

    private native int setDynamicLayoutOptionNative(long nativeHandle, int level);

    private native int setConfidenceMonitorLayoutNative(long nativeHandle, int layout);

    private native int changeAttendeeViewNative(long nativeHandle, int viewType);

    private native int selectGalleryGridNative(long nativeHandle, int row, int column);

    private native int expandConfSelfVideoNative(long nativeHandle, boolean expand);

    private native int setScreenLayoutNative(long nativeHandle, int screen, int type);

    private native int setShareContentOnlyNative(long nativeHandle, boolean enableContentOnly);

    private native int showScreenIndexNative(long nativeHandle, boolean show);

    private native int getThumbnailsPositionNative(long nativeHandle);

    private native int changeThumbnailsPositionNative(long nativeHandle, int layout);

    private native int showMyAutoGeneratedVideoStreamsNative(long nativeHandle, boolean show);

    private native boolean triggerTestCallbacksNative(long nativeHandle);

    // endregion
}
