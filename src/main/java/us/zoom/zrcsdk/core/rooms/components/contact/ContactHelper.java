/*
 * Wraps a native contact component behind a long handle and turns each request into a Java call
 * that returns a ZRCSDKError code. Every public method first calls isValid, which needs both the
 * constructor's non-zero flag and a fresh isValidNative answer. It then null-checks its reference
 * arguments and only then forwards to the matching private native method with mNativePtr. A
 * ContactHelperSink is handed to the native side through registerSink, while deregisterSink takes
 * no sink argument at all.
 */
package us.zoom.zrcsdk.core.rooms.components.contact;

import java.util.List;

import us.zoom.zrcsdk.core.ZRCSDKError;
import us.zoom.zrcsdk.core.rooms.premeeting.model.LegacyRoomSystem;

public class ContactHelper {

    private static final String TAG = "ContactHelper";
    /**
     * Native handle, set only in the constructor and passed as the first argument of every native
     * call; zero means there is nothing to call into.
     */
    private long mNativePtr = 0;
    /**
     * Fixed at construction from the handle. isValid still asks the native side on each call, so
     * this flag alone does not make the helper valid.
     */
    private boolean mIsValid = false;

    /**
     * Accepts any value, including 0. A zero handle yields a helper whose every call fails fast
     * with SERVICE_UNINITIALIZE or false, and no native method is ever reached with it.
     */
    public ContactHelper(long n64Ptr) {
        this.mNativePtr = n64Ptr;
        this.mIsValid = (n64Ptr != 0);
    }

    /**
     * Short-circuits on the Java side so isValidNative never sees a zero handle. Otherwise the
     * native answer decides, and it is queried again on every public call rather than cached.
     */
    public boolean isValid() {
        if (mIsValid && mNativePtr != 0) {
            return isValidNative(mNativePtr);
        }
        return false;
    }

    /**
     * Validity is checked before the null test, so registerSink(null) on a helper built with 0
     * returns SERVICE_UNINITIALIZE, not INVALID_PARAMETER; every method below keeps the same
     * order.
     */
    public int registerSink(ContactHelperSink sink) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (null == sink) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return registerSinkNative(mNativePtr, sink);
    }

    /**
     * Needs only the handle, unlike registerSink, so the only Java-side check is validity.
     */
    public int deregisterSink() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return deregisterSinkNative(mNativePtr);
    }

    /**
     * A null list is rejected, but an empty list is forwarded as is; searchSipContact is passed
     * through unchanged.
     */
    public int subscribeByContactID(List<String> contactIDs, boolean searchSipContact) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (null == contactIDs) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return subscribeByContactIDNative(mNativePtr, contactIDs, searchSipContact);
    }

    /**
     * startIndex and numberOfContacts get no Java-side range check, e.g. subscribe(-1, 0, false)
     * on a valid helper still reaches subscribeNative.
     */
    public int subscribe(int startIndex, int numberOfContacts, boolean searchSipContact) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return subscribeNative(mNativePtr, startIndex, numberOfContacts, searchSipContact);
    }

    /**
     * Same guard order as subscribeByContactID: validity, then a non-null list, then the native
     * call.
     */
    public int requestContactsDetail(List<String> contactIDs) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (null == contactIDs) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return requestContactsDetailNative(mNativePtr, contactIDs);
    }

    /**
     * buddyTypeBits is a long passed straight through, and as in subscribe the index and count are
     * not range-checked here.
     */
    public int requestContactsDynamically(int startIndex, int numberOfContacts, boolean searchSipContact, long buddyTypeBits) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return requestContactsDynamicallyNative(mNativePtr, startIndex, numberOfContacts, searchSipContact, buddyTypeBits);
    }

    /**
     * filter must be non-null, but an empty string passes the check and is forwarded.
     * DynamicContactListInfo has a field matching each of these parameters.
     */
    public int searchContactsDynamically(int startIndex, int numberOfContacts, boolean searchSipContact, String filter, long buddyTypeBits) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (null == filter) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return searchContactsDynamicallyNative(mNativePtr, startIndex, numberOfContacts, searchSipContact, filter, buddyTypeBits);
    }

    /**
     * The caller supplies the list object and a null one is refused. The self flag is forwarded
     * unchanged and also appears on all three legacy-room callbacks of ContactHelperSink.
     */
    public int getLegacyRoomList(List<LegacyRoomSystem> legacyRoomSystems, boolean self) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (null == legacyRoomSystems) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return getLegacyRoomListNative(mNativePtr, legacyRoomSystems, self);
    }

    /**
     * Returns false rather than an error code when the helper is invalid, so that case looks the
     * same as a false native result.
     */
    public boolean triggerTestCallbacks() {
        if (!isValid()) {
            return false;
        }
        return triggerTestCallbacksNative(mNativePtr);
    }

    /**
     * Each native entry point takes the handle first. isValidNative is reached only with a
     * non-zero handle, and the others only after isValid returns true.
     */
    private native boolean isValidNative(long n64Ptr);
    private native int registerSinkNative(long n64Ptr, ContactHelperSink sink);
    private native int deregisterSinkNative(long n64Ptr);
    private native int subscribeByContactIDNative(long n64Ptr, List<String> contactIDs, boolean searchSipContact);
    private native int subscribeNative(long n64Ptr, int startIndex, int numberOfContacts, boolean searchSipContact);
    private native int requestContactsDetailNative(long n64Ptr, List<String> contactIDs);
    private native int requestContactsDynamicallyNative(long n64Ptr, int startIndex, int numberOfContacts, boolean searchSipContact, long buddyTypeBits);
    private native int searchContactsDynamicallyNative(long n64Ptr, int startIndex, int numberOfContacts, boolean searchSipContact, String filter, long buddyTypeBits);
    private native int getLegacyRoomListNative(long n64Ptr, List<LegacyRoomSystem> legacyRoomSystems, boolean self);
    private native boolean triggerTestCallbacksNative(long n64Ptr);
}
