/*
 * Java wrapper over a native meeting-audio helper handle. Each public method checks isValid and
 * forwards its arguments with the handle to a JNI method, returning the native result, or
 * SERVICE_UNINITIALIZE (false/null for queries) when the handle is gone. The calls cover the
 * room's own mute state, muting single users or everyone, mute on entry, replies to host unmute
 * requests, audio troubleshooting, and far-end control of a remote user's microphone and speaker.
 * The registered sink is also held in mSink, but only while native registration has succeeded.
 * Only the troubleshooting check and the two device-info queries catch exceptions; the int calls
 * and the test trigger let them propagate.
 */
package us.zoom.zrcsdk.core.rooms.components.audio;

import java.util.List;

import us.zoom.zrcsdk.core.ZRCSDKError;
import us.zoom.zrcsdk.core.rooms.components.audio.model.FarEndAudioControllingUserDeviceInfo;
import us.zoom.zrcsdk.core.util.SDKLog;

public class MeetingAudioHelper {
    /**
     * Native handle; 0 means none. cleanup zeroes it, and that is what makes every later call
     * report invalid.
     */
    private long mNativePtr = 0;
    private static final String TAG = "MeetingAudioHelper";

    /**
     * Set in the constructor and cleared by cleanup. isValid does not read it; cleanup uses it to
     * skip repeated runs.
     */
    private boolean mIsValid;

    /**
     * Java reference to the sink currently registered natively. It is non-null only after a
     * successful registerSink and until a successful deregisterSink.
     */
    private MeetingAudioHelperSink mSink;

    public MeetingAudioHelper(long nativePtr) {
        this.mNativePtr = nativePtr;
        this.mIsValid = (nativePtr != 0);
    }

    public boolean isValid() {
        // A zero pointer returns false without crossing into native code, so after cleanup no
        // native method receives a 0 handle.
        if (mNativePtr == 0) {
            return false;
        }
        return isValidNative(mNativePtr);
    }

    // MARK: - Sink Registration

    /**
     * 注册 Audio Helper 回调
     * @param sink 回调对象
     * @return 错误代码
     */
    public int registerSink(MeetingAudioHelperSink sink) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        if (sink == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        // The sink is stored before the native call and rolled back if the result is anything but
        // SUCCESS. A later successful call replaces the previous reference.
        mSink = sink;
        int ret = registerSinkNative(mNativePtr, sink);
        if (ret != ZRCSDKError.ZRCSDKERR_SUCCESS) {
            mSink = null;
        }
        return ret;
    }

    /**
     * 取消注册 Audio Helper 回调
     * @return 错误代码
     */
    public int deregisterSink() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        // mSink is cleared only on native success; on failure the reference is kept, which matches
        // a native side that still holds the sink.
        int ret = deregisterSinkNative(mNativePtr);
        if (ret == ZRCSDKError.ZRCSDKERR_SUCCESS) {
            mSink = null;
        }
        return ret;
    }

    // MARK: - 音频控制接口 (Audio Helper APIs)

    /**
     * 更新我的音频状态（静音/解除静音）
     * @param bMute 是否静音
     * @return 错误代码
     */
    public int updateMyAudioStatus(boolean bMute) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // The native error code is returned as is; no exception handling wraps int calls in this
        // class.
        return updateMyAudioStatusNative(mNativePtr, bMute);
    }

    /**
     * 静音/解除静音指定用户的音频
     * @param userId 用户ID
     * @param bMute 是否静音
     * @return 错误代码
     */
    public int muteUserAudio(int userId, boolean bMute) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // userId is not checked here; the native side decides what an unknown id returns.
        return muteUserAudioNative(mNativePtr, userId, bMute);
    }

    /**
     * 静音/解除静音所有人的音频
     * @param bMute 是否静音
     * @return 错误代码
     */
    public int muteAllAudios(boolean bMute) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // bMute is passed as the native bAllMute argument, one flag for every participant.
        return muteAllAudiosNative(mNativePtr, bMute);
    }

    /**
     * 设置入会静音（mute on entry）
     * @param bMuteOnEntry 是否入会时静音
     * @return 错误代码
     */
    public int muteOnEntry(boolean bMuteOnEntry) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return muteOnEntryNative(mNativePtr, bMuteOnEntry);
    }

    /**
     * 回复主持人的"解除静音"请求
     * @param bAccept 是否接受解除静音请求
     * @return 错误代码
     */
    public int answerUnmuteAudioByHostRequest(boolean bAccept) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // bAccept is passed as the native bAns argument.
        return answerUnmuteAudioByHostRequestNative(mNativePtr, bAccept);
    }

    /**
     * 允许参会者自己解除静音
     * @param bAllowUnmute 是否允许参会者自己解除静音
     * @return 错误代码
     */
    public int allowAttendeesUnmuteThemselves(boolean bAllowUnmute) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return allowAttendeesUnmuteThemselvesNative(mNativePtr, bAllowUnmute);
    }

    /**
     * 启用/禁用加入或离开提示音
     * @param enabled 是否启用
     * @return 错误代码
     */
    public int enablePlayJoinOrLeaveChime(boolean enabled) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return enablePlayJoinOrLeaveChimeNative(mNativePtr, enabled);
    }

    // MARK: - 音频诊断接口 (Audio Troubleshooting APIs)

    /**
     * 检查会议音频诊断是否可用
     * @return true 如果可用，false 否则
     */
    public boolean isMeetingAudioTroubleShootingAvailable() {
        // False covers an invalid helper, a native exception and an unavailable feature alike; the
        // exception is logged with its stack trace.
        if (!isValid()) {
            return false;
        }
        try {
            return isMeetingAudioTroubleShootingAvailableNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in isMeetingAudioTroubleShootingAvailable", e);
            return false;
        }
    }

    /**
     * 启用/禁用会议音频诊断
     * @param bEnable 是否启用音频诊断
     * @return 错误代码
     */
    public int enableMeetingAudioTroubleShooting(boolean bEnable) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // Returns the native code without checking availability first; callers can query
        // isMeetingAudioTroubleShootingAvailable beforehand.
        return enableMeetingAudioTroubleShootingNative(mNativePtr, bEnable);
    }

    // MARK: - 远程音频控制接口 (Far-End Audio Control APIs)

    /**
     * 请求远程音频控制权
     * @param remoteUserId 远程用户ID
     * @return 错误代码
     */
    public int requestFarEndAudioControl(int remoteUserId) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // remoteUserId is forwarded without a range or existence check.
        return requestFarEndAudioControlNative(mNativePtr, remoteUserId);
    }

    /**
     * 放弃远程音频控制权
     * @param farEndUserId 远程用户ID
     * @return 错误代码
     */
    public int giveUpFarEndAudioControl(int farEndUserId) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // farEndUserId is passed as the native remoteUserId argument.
        return giveUpFarEndAudioControlNative(mNativePtr, farEndUserId);
    }

    /**
     * 开始控制远程音频
     * @param remoteUserId 远程用户ID
     * @return 错误代码
     */
    public int beginControlFarEndAudio(int remoteUserId) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return beginControlFarEndAudioNative(mNativePtr, remoteUserId);
    }

    /**
     * 结束控制远程音频
     * @param remoteUserId 远程用户ID
     * @return 错误代码
     */
    public int endControlFarEndAudio(int remoteUserId) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return endControlFarEndAudioNative(mNativePtr, remoteUserId);
    }

    /**
     * 选择远程音频麦克风设备
     * @param remoteUserId 远程用户ID
     * @param deviceId 设备ID
     * @return 错误代码
     */
    public int selectFarEndAudioMicrophone(int remoteUserId, String deviceId) {
        // Only null is rejected; an empty device id still reaches the native call.
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        if (deviceId == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        return selectFarEndAudioMicrophoneNative(mNativePtr, remoteUserId, deviceId);
    }

    /**
     * 选择远程音频扬声器设备
     * @param remoteUserId 远程用户ID
     * @param deviceId 设备ID
     * @return 错误代码
     */
    public int selectFarEndAudioSpeaker(int remoteUserId, String deviceId) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        // Same rule as the microphone selection: null is rejected, any other string is forwarded.
        if (deviceId == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        return selectFarEndAudioSpeakerNative(mNativePtr, remoteUserId, deviceId);
    }

    /**
     * 调节远程音频麦克风音量
     * @param remoteUserId 远程用户ID
     * @param volume 音量值
     * @return 错误代码
     */
    public int adjustFarEndAudioSelectedMicrophoneVolume(int remoteUserId, int volume) {
        // volume is not range-checked here; any int, including negatives, is forwarded to the
        // native side.
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return adjustFarEndAudioSelectedMicrophoneVolumeNative(mNativePtr, remoteUserId, volume);
    }

    /**
     * 调节远程音频扬声器音量
     * @param remoteUserId 远程用户ID
     * @param volume 音量值
     * @return 错误代码
     */
    public int adjustFarEndAudioSelectedSpeakerVolume(int remoteUserId, int volume) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // Same as the microphone volume call: the value is forwarded unchecked.
        return adjustFarEndAudioSelectedSpeakerVolumeNative(mNativePtr, remoteUserId, volume);
    }

    /**
     * 静音/解除静音远程音频麦克风
     * @param remoteUserId 远程用户ID
     * @param bMute 是否静音
     * @return 错误代码
     */
    public int muteFarEndAudioMicrophone(int remoteUserId, boolean bMute) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return muteFarEndAudioMicrophoneNative(mNativePtr, remoteUserId, bMute);
    }

    /**
     * 批准远程音频控制请求
     * @param requesterId 请求者用户ID
     * @return 错误代码
     */
    public int approveFarEndAudioControlRequest(int requesterId) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // requesterId is forwarded as is; no pending request is tracked on the Java side.
        return approveFarEndAudioControlRequestNative(mNativePtr, requesterId);
    }

    /**
     * 拒绝远程音频控制请求
     * @param requesterId 请求者用户ID
     * @return 错误代码
     */
    public int declineFarEndAudioControlRequest(int requesterId) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return declineFarEndAudioControlRequestNative(mNativePtr, requesterId);
    }

    /**
     * 获取远程音频控制用户设备信息
     * @param userId 用户ID
     * @return 控制设备信息，失败返回null
     */
    public FarEndAudioControllingUserDeviceInfo getFarEndAudioControllingUserDeviceInfo(int userId) {
        // Null covers an invalid helper, a native exception and a native null result; only the
        // first two are logged.
        if (!isValid()) {
            SDKLog.e(TAG, "Helper is not valid");
            return null;
        }
        try {
            return getFarEndAudioControllingUserDeviceInfoNative(mNativePtr, userId);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getFarEndAudioControllingUserDeviceInfo", e);
            return null;
        }
    }

    /**
     * 获取所有远程音频控制用户设备信息
     * @return 所有控制设备信息列表，失败返回null
     */
    public List<FarEndAudioControllingUserDeviceInfo> getAllFarEndAudioControllingUserDeviceInfo() {
        // Null signals an invalid helper or an exception; any list the native side returns,
        // including an empty one, is passed through unchanged.
        if (!isValid()) {
            SDKLog.e(TAG, "Helper is not valid");
            return null;
        }
        try {
            return getAllFarEndAudioControllingUserDeviceInfoNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getAllFarEndAudioControllingUserDeviceInfo", e);
            return null;
        }
    }

    // MARK: - Lifecycle & Internal Methods

    public void cleanup() {
        // Only the Java fields change: no native call is made and mSink is left as is. A repeated
        // call returns here because mIsValid is already false.
        if (!mIsValid || mNativePtr == 0) return;

        // 清除原生指针
        mNativePtr = 0;
        mIsValid = false;
    }

    /**
     * Test method to trigger callbacks for debugging
     */
    public boolean triggerTestCallbacks() {
        // Unlike the troubleshooting check, this native call is not wrapped in try/catch, so
        // exceptions reach the caller.
        if (!isValid()) {
            return false;
        }
        return triggerTestCallbacksNative(mNativePtr);
    }

    // MARK: - Native Methods

    private native boolean isValidNative(long nativePtr);

    // Audio Helper APIs
    private native int registerSinkNative(long nativePtr, MeetingAudioHelperSink sink);
    /**
     * Like every native method here, it takes the handle as an argument instead of reading
     * mNativePtr on the native side.
     */
    private native int deregisterSinkNative(long nativePtr);
    private native int updateMyAudioStatusNative(long nativePtr, boolean bMute);
    private native int muteUserAudioNative(long nativePtr, int userId, boolean bMute);
    private native int muteAllAudiosNative(long nativePtr, boolean bAllMute);
    private native int muteOnEntryNative(long nativePtr, boolean bMuteOnEntry);
    private native int answerUnmuteAudioByHostRequestNative(long nativePtr, boolean bAns);
    private native int allowAttendeesUnmuteThemselvesNative(long nativePtr, boolean bAllowUnmute);
    private native int enablePlayJoinOrLeaveChimeNative(long nativePtr, boolean enabled);

    // Audio Troubleshooting APIs
    private native boolean isMeetingAudioTroubleShootingAvailableNative(long nativePtr);
    private native int enableMeetingAudioTroubleShootingNative(long nativePtr, boolean bEnable);

    // Far-End Audio Control APIs
    private native int requestFarEndAudioControlNative(long nativePtr, int remoteUserId);
    private native int giveUpFarEndAudioControlNative(long nativePtr, int remoteUserId);
    private native int beginControlFarEndAudioNative(long nativePtr, int remoteUserId);
    private native int endControlFarEndAudioNative(long nativePtr, int remoteUserId);
    private native int selectFarEndAudioMicrophoneNative(long nativePtr, int remoteUserId, String sDeviceId);
    private native int selectFarEndAudioSpeakerNative(long nativePtr, int remoteUserId, String sDeviceId);
    private native int adjustFarEndAudioSelectedMicrophoneVolumeNative(long nativePtr, int remoteUserId, int nVolume);
    private native int adjustFarEndAudioSelectedSpeakerVolumeNative(long nativePtr, int remoteUserId, int nVolume);
    private native int muteFarEndAudioMicrophoneNative(long nativePtr, int remoteUserId, boolean bMute);
    private native int approveFarEndAudioControlRequestNative(long nativePtr, int requesterId);
    private native int declineFarEndAudioControlRequestNative(long nativePtr, int requesterId);
    private native FarEndAudioControllingUserDeviceInfo getFarEndAudioControllingUserDeviceInfoNative(long nativePtr, int userId);
    private native List<FarEndAudioControllingUserDeviceInfo> getAllFarEndAudioControllingUserDeviceInfoNative(long nativePtr);

    // Test method
    private native boolean triggerTestCallbacksNative(long nativePtr);
}
