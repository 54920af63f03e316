package us.zoom.zrcsdk.core.rooms.meeting;

import java.util.List;

import us.zoom.zrcsdk.core.ZRCSDKError;
import us.zoom.zrcsdk.core.model.MeetingInfo;
import us.zoom.zrcsdk.core.model.MeetingItem;
import us.zoom.zrcsdk.core.rooms.components.audio.MeetingAudioHelper;
import us.zoom.zrcsdk.core.rooms.components.camera.CameraControlHelper;
import us.zoom.zrcsdk.core.rooms.components.layout.MeetingViewLayoutHelper;
import us.zoom.zrcsdk.core.rooms.components.meetinglist.MeetingListHelper;
import us.zoom.zrcsdk.core.rooms.components.participant.ParticipantHelper;
import us.zoom.zrcsdk.core.rooms.components.recording.RecordingHelper;
import us.zoom.zrcsdk.core.rooms.components.reminder.MeetingReminderHelper;
import us.zoom.zrcsdk.core.rooms.components.share.MeetingShareHelper;
import us.zoom.zrcsdk.core.rooms.components.video.MeetingVideoHelper;
import us.zoom.zrcsdk.core.rooms.meeting.model.MeetingInvitationInfo;
import us.zoom.zrcsdk.core.rooms.premeeting.model.LegacyRoomSystem;
import us.zoom.zrcsdk.core.util.SDKLog;

/**
 * Meeting service that manages meeting operations and provides helpers for
 * various meeting-related functionalities such as audio, video, sharing, etc.
 */
public class MeetingService {
    private static final String TAG = "MeetingService";
    
    /**
     * 0 means there is no native instance. It stays 0 when the constructor receives 0, and
     * cleanup() resets it to 0.
     */
    private long mNativePtr = 0L;
    private boolean mIsValid = false;
    
    // Helper instances
    private MeetingAudioHelper mMeetingAudioHelper;
    private MeetingVideoHelper mMeetingVideoHelper;
    private CameraControlHelper mCameraControlHelper;
    private MeetingReminderHelper mMeetingReminderHelper;
    private MeetingListHelper mMeetingListHelper;
    private MeetingViewLayoutHelper mMeetingViewLayoutHelper;
    private RecordingHelper mRecordingHelper;
    private MeetingShareHelper mMeetingShareHelper;
    private ParticipantHelper mParticipantHelper;
    
    /**
     * Constructor that accepts a native pointer to the C++ service instance
     */
    public MeetingService(long nativePtr) {
        mNativePtr = nativePtr;
        // Set only here and in cleanup(). isValid() does not read it; it checks mNativePtr and the
        // native side instead.
        mIsValid = (nativePtr != 0L);
        
        // Initialize helper instances if the native pointer is valid
        if (mIsValid) {
            // Create and initialize audio helper
            long audioHelperPtr = getMeetingAudioHelperNative(mNativePtr);
            // A 0 pointer leaves this helper null, and nothing retries later, so its getter
            // returns null for the life of the object. The same rule holds for every helper below.
            if (audioHelperPtr != 0L) {
                mMeetingAudioHelper = new MeetingAudioHelper(audioHelperPtr);
            }
            
            // Create and initialize video helper
            long videoHelperPtr = getMeetingVideoHelperNative(mNativePtr);
            if (videoHelperPtr != 0L) {
                mMeetingVideoHelper = new MeetingVideoHelper(videoHelperPtr);
            }
            
            // Create and initialize camera control helper
            long cameraControlHelperPtr = getCameraControlHelperNative(mNativePtr);
            if (cameraControlHelperPtr != 0L) {
                mCameraControlHelper = new CameraControlHelper(cameraControlHelperPtr);
            }
            
            // Create and initialize reminder helper
            long meetingReminderHelperPtr = getMeetingReminderHelperNative(mNativePtr);
            if (meetingReminderHelperPtr != 0L) {
                mMeetingReminderHelper = new MeetingReminderHelper(meetingReminderHelperPtr);
            }
            
            // Create and initialize meeting list helper
            long meetingListHelperPtr = getMeetingListHelperNative(mNativePtr);
            if (meetingListHelperPtr != 0L) {
                mMeetingListHelper = new MeetingListHelper(meetingListHelperPtr);
            }
            
            // Create and initialize meeting view layout helper
            long meetingViewLayoutHelperPtr = getMeetingViewLayoutHelperNative(mNativePtr);
            if (meetingViewLayoutHelperPtr != 0L) {
                mMeetingViewLayoutHelper = new MeetingViewLayoutHelper(meetingViewLayoutHelperPtr);
            }
            
            // Create and initialize recording helper
            long recordingHelperPtr = getRecordingHelperNative(mNativePtr);
            if (recordingHelperPtr != 0L) {
                mRecordingHelper = new RecordingHelper(recordingHelperPtr);
            }
            
            // Create and initialize meeting share helper
            long meetingShareHelperPtr = getMeetingShareHelperNative(mNativePtr);
            if (meetingShareHelperPtr != 0L) {
                mMeetingShareHelper = new MeetingShareHelper(meetingShareHelperPtr);
            }
            
            // Create and initialize participant helper
            long participantHelperPtr = getParticipantHelperNative(mNativePtr);
            if (participantHelperPtr != 0L) {
                mParticipantHelper = new ParticipantHelper(participantHelperPtr);
            }
            
            // Records which helpers received a native pointer, since each getter may return null
            // independently of the others.
            SDKLog.i(TAG, "MeetingService created (audio=%b, video=%b, camera=%b, reminder=%b, " +
                     "meetingList=%b, layout=%b, recording=%b, share=%b, participant=%b)", 
                     mMeetingAudioHelper != null, 
                     mMeetingVideoHelper != null,
                     mCameraControlHelper != null,
                     mMeetingReminderHelper != null,
                     mMeetingListHelper != null,
                     mMeetingViewLayoutHelper != null,
                     mRecordingHelper != null,
                     mMeetingShareHelper != null,
                     mParticipantHelper != null);
        }
    }
    
    /**
     * Check if the service is valid
     * @return true if the service is valid, false otherwise
     */
    public boolean isValid() {
        if (mNativePtr == 0L) {
            return false;
        }
        // Validity is asked of the native side on every call rather than read from mIsValid. A
        // service that was valid when constructed can later report false here while mIsValid is
        // still true.
        return isValidNative(mNativePtr);
    }
    
    /**
     * Register a sink to receive meeting service events
     * @param sink The sink to receive events
     * @return true if registration was successful, false otherwise
     */
    public boolean registerSink(MeetingServiceSink sink) {
        // Returns false without calling native code when the service is not valid, so no sink is
        // registered.
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return false;
        }
        
        if (mNativePtr == 0L) {
            SDKLog.e(TAG, "Native pointer is null");
            return false;
        }
        
        // Only Exception is caught; Errors thrown from the native call still reach the caller.
        try {
            // The sink is handed to native code as given; it is not checked for null here.
            return registerSinkNative(mNativePtr, sink);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to register sink");
            return false;
        }
    }
    
    /**
     * Unregister a previously registered sink
     * @return true if unregistration was successful, false otherwise
     */
    public boolean unregisterSink() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return false;
        }
        
        if (mNativePtr == 0L) {
            SDKLog.e(TAG, "Native pointer is null");
            return false;
        }
        
        try {
            // No sink is passed in, so which registration is removed is left to the native side.
            return unregisterSinkNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to unregister sink");
            return false;
        }
    }
    
    /**
     * Get the meeting audio helper instance
     * @return The audio helper instance or null if not available
     */
    public MeetingAudioHelper getMeetingAudioHelper() {
        // Null when the native side returned 0 at construction, or after cleanup().
        return mMeetingAudioHelper;
    }
    
    /**
     * Get the meeting video helper instance
     * @return The video helper instance or null if not available
     */
    public MeetingVideoHelper getMeetingVideoHelper() {
        // Null when the native side returned 0 at construction, or after cleanup().
        return mMeetingVideoHelper;
    }
    
    /**
     * Get the camera control helper instance
     * @return The camera control helper instance or null if not available
     */
    public CameraControlHelper getCameraControlHelper() {
        // Null when the native side returned 0 at construction, or after cleanup().
        return mCameraControlHelper;
    }
    
    /**
     * Get the meeting reminder helper instance
     * @return The reminder helper instance or null if not available
     */
    public MeetingReminderHelper getMeetingReminderHelper() {
        // Null when the native side returned 0 at construction, or after cleanup().
        return mMeetingReminderHelper;
    }
    
    /**
     * Get the meeting list helper instance
     * @return The meeting list helper instance or null if not available
     */
    public MeetingListHelper getMeetingListHelper() {
        // Null when the native side returned 0 at construction, or after cleanup().
        return mMeetingListHelper;
    }
    
    /**
     * Get the meeting view layout helper instance
     * @return The meeting view layout helper instance or null if not available
     */
    public MeetingViewLayoutHelper getMeetingViewLayoutHelper() {
        // Null when the native side returned 0 at construction, or after cleanup().
        return mMeetingViewLayoutHelper;
    }
    
    /**
     * Get the recording helper instance
     * @return The recording helper instance or null if not available
     */
    public RecordingHelper getRecordingHelper() {
        // Null when the native side returned 0 at construction, or after cleanup().
        return mRecordingHelper;
    }
    
    /**
     * Get the meeting share helper instance
     * @return The meeting share helper instance or null if not available
     */
    public MeetingShareHelper getMeetingShareHelper() {
        // Null when the native side returned 0 at construction, or after cleanup().
        return mMeetingShareHelper;
    }
    
    /**
     * Get the participant helper instance
     * @return The participant helper instance or null if not available
     */
    public ParticipantHelper getParticipantHelper() {
        // Null when the native side returned 0 at construction, or after cleanup().
        return mParticipantHelper;
    }
    
    /**
     * Start an instant meeting
     * @return Result code
     */
    public int startInstantMeeting() {
        // Return codes for the int operations in this class: 6 when the service is not valid or a
        // required argument is null, 1 when the native call throws, and otherwise the native
        // result passed through unchanged.
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L) {
            SDKLog.e(TAG, "Native pointer is null");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return startInstantMeetingNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to start instant meeting");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Exit the current meeting
     * @param exitCmd The command specifying how to exit the meeting
     * @return Result code
     */
    public int exitMeeting(int exitCmd) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L) {
            SDKLog.e(TAG, "Native pointer is null");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            // exitCmd is forwarded to native code without validation.
            return exitMeetingNative(mNativePtr, exitCmd);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to exit meeting");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Get the current meeting status
     * @return Meeting status, or -1 on failure
     */
    public int getMeetingStatus() {
        // -1 covers every failure path here (invalid service, cleared pointer, exception), so
        // callers cannot tell them apart from this value alone.
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return -1;
        }
        
        if (mNativePtr == 0L) {
            SDKLog.e(TAG, "Native pointer is null");
            return -1;
        }
        
        try {
            return getMeetingStatusNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to get meeting status");
            return -1;
        }
    }
    
    /**
     * Get information about the current meeting
     * @return Meeting information, or null on failure
     */
    public MeetingInfo getMeetingInfo() {
        // null covers every failure path here, and a null returned by the native call is passed
        // back as is.
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return null;
        }
        
        if (mNativePtr == 0L) {
            SDKLog.e(TAG, "Native pointer is null");
            return null;
        }
        
        try {
            return getMeetingInfoNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to get meeting info");
            return null;
        }
    }
    
    /**
     * Meet with IM users
     * @param contactIDs List of contact IDs to meet with
     * @return Result code
     */
    public int meetWithIMUsers(List<String> contactIDs) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        // Only the list itself is checked for null, not its elements.
        if (mNativePtr == 0L || contactIDs == null) {
            SDKLog.e(TAG, "Invalid parameters");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            // toArray copies the list into an array of exactly its size. An empty list still
            // reaches the native call as a zero-length array, and null elements are kept.
            String[] contactArray = contactIDs.toArray(new String[0]);
            return meetWithIMUsersNative(mNativePtr, contactArray);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to meet with IM users");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Start a meeting with the provided meeting item
     * @param meeting The meeting to start
     * @param bringShareToMeeting Whether to bring the current share into the meeting
     * @return Result code
     */
    public int startMeeting(MeetingItem meeting, boolean bringShareToMeeting) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        // Only meeting is required; bringShareToMeeting is forwarded unchanged.
        if (mNativePtr == 0L || meeting == null) {
            SDKLog.e(TAG, "Invalid parameters");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return startMeetingNative(mNativePtr, meeting, bringShareToMeeting);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to start meeting");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Start a meeting with host key
     * @param hostKey The host key
     * @return Result code
     */
    public int startMeetingWithHostKey(String hostKey) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        // Only null is rejected; an empty host key is forwarded.
        if (mNativePtr == 0L || hostKey == null) {
            SDKLog.e(TAG, "Invalid parameters");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return startMeetingWithHostKeyNative(mNativePtr, hostKey);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to start meeting with host key");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Join a meeting with meeting number
     * @param meetingNumber The meeting number
     * @param bringShareToMeeting Whether to bring the current share into the meeting
     * @return Result code
     */
    public int joinMeetingWithMeetingNumber(String meetingNumber, boolean bringShareToMeeting) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L || meetingNumber == null) {
            SDKLog.e(TAG, "Invalid parameters");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return joinMeetingWithMeetingNumberNative(mNativePtr, meetingNumber, bringShareToMeeting);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to join meeting with meeting number");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Join a meeting with URL
     * @param url The meeting URL
     * @return Result code
     */
    public int joinMeetingWithURL(String url) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L || url == null) {
            SDKLog.e(TAG, "Invalid parameters");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return joinMeetingWithURLNative(mNativePtr, url);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to join meeting with URL");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Join a meeting with contact ID
     * @param contactID The contact ID to join
     * @return Result code
     */
    public int joinMeetingWithContactID(String contactID) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L || contactID == null) {
            SDKLog.e(TAG, "Invalid parameters");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return joinMeetingWithContactIDNative(mNativePtr, contactID);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to join meeting with contact ID");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Join a meeting with personal link name
     * @param personalLinkName The personal link name
     * @param bringShareToMeeting Whether to bring the current share into the meeting
     * @return Result code
     */
    public int joinMeetingWithPersonalLinkName(String personalLinkName, boolean bringShareToMeeting) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L || personalLinkName == null) {
            SDKLog.e(TAG, "Invalid parameters");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return joinMeetingWithPersonalLinkNameNative(mNativePtr, personalLinkName, bringShareToMeeting);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to join meeting with personal link name");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Join a meeting with personal link
     * @param personalLink The personal link
     * @return Result code
     */
    public int joinMeetingWithPersonalLink(String personalLink) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L || personalLink == null) {
            SDKLog.e(TAG, "Invalid parameters");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return joinMeetingWithPersonalLinkNative(mNativePtr, personalLink);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to join meeting with personal link");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Set a temporary display name of the room for the meeting
     * @param roomTempName The display name to use
     * @return Result code
     */
    public int setRoomTempDisplayNameForMeeting(String roomTempName) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L || roomTempName == null) {
            SDKLog.e(TAG, "Invalid parameters");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return setRoomTempDisplayNameForMeetingNative(mNativePtr, roomTempName);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to set room temp display name");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Send the meeting password
     * @param password The password to send
     * @return Result code
     */
    public int sendMeetingPassword(String password) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        // Only null is rejected; an empty password still reaches the native call.
        if (mNativePtr == 0L || password == null) {
            SDKLog.e(TAG, "Invalid parameters");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return sendMeetingPasswordNative(mNativePtr, password);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to send meeting password");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Cancel entering meeting password
     * @return Result code
     */
    public int cancelEnteringMeetingPassword() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L) {
            SDKLog.e(TAG, "Native pointer is null");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return cancelEnteringMeetingPasswordNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to cancel entering meeting password");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Cancel waiting for host to start the meeting
     * @return Result code
     */
    public int cancelWaitingForHost() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L) {
            SDKLog.e(TAG, "Native pointer is null");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return cancelWaitingForHostNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to cancel waiting for host");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Answer a meeting invitation
     * @param invite The invitation to answer
     * @param accept Whether to accept the invitation
     * @return Result code
     */
    public int answerMeetingInvite(MeetingInvitationInfo invite, boolean accept) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L || invite == null) {
            SDKLog.e(TAG, "Invalid parameters");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return answerMeetingInviteNative(mNativePtr, invite, accept);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to answer meeting invite");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Invite attendees to the meeting by their contact IDs
     * @param contactIDs List of contact IDs to invite
     * @return Result code
     */
    public int inviteAttendees(List<String> contactIDs) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L || contactIDs == null) {
            SDKLog.e(TAG, "Invalid parameters");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            // Same conversion as in meetWithIMUsers: an empty list gives a zero-length array, and
            // null elements are kept.
            String[] contactArray = contactIDs.toArray(new String[0]);
            return inviteAttendeesNative(mNativePtr, contactArray);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to invite attendees");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Invite legacy room systems to the meeting
     * @param roomSystems List of legacy room systems to invite
     * @return Result code
     */
    public int inviteLegacyRoomSystems(List<LegacyRoomSystem> roomSystems) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L || roomSystems == null) {
            SDKLog.e(TAG, "Invalid parameters");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            // An empty list still reaches the native call as a zero-length array; null entries are
            // not filtered out.
            LegacyRoomSystem[] roomSystemArray = roomSystems.toArray(new LegacyRoomSystem[0]);
            return inviteLegacyRoomSystemsNative(mNativePtr, roomSystemArray);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to invite legacy room systems");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Invite a legacy room system with IP or E.164 number
     * @param ipOrE164Number IP or E.164 number
     * @param protocolType The protocol to use
     * @param cancel Whether to cancel the invitation
     * @return Result code
     */
    public int inviteLegacyRoomSystemWithIpOrE164Number(String ipOrE164Number, int protocolType, boolean cancel) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        // Only the address string is checked; protocolType and cancel are forwarded without range
        // checks.
        if (mNativePtr == 0L || ipOrE164Number == null) {
            SDKLog.e(TAG, "Invalid parameters");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return inviteLegacyRoomSystemWithIpOrE164NumberNative(mNativePtr, ipOrE164Number, protocolType, cancel);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to invite legacy room system");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Send meeting invitation email
     * @param recipients The recipients of the invitation
     * @return Result code
     */
    public int sendMeetingInviteEmail(String recipients) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L || recipients == null) {
            SDKLog.e(TAG, "Invalid parameters");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return sendMeetingInviteEmailNative(mNativePtr, recipients);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to send meeting invite email");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Request E2E security code
     * @return Result code
     */
    public int requestE2ESecurityCode() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L) {
            SDKLog.e(TAG, "Native pointer is null");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return requestE2ESecurityCodeNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to request E2E security code");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Send DTMF (Dual Tone Multi Frequency) signal
     * @param digitKey The DTMF digit to send
     * @param userID The user ID to send to
     * @return Result code
     */
    public int sendDTMF(String digitKey, int userID) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L || digitKey == null) {
            SDKLog.e(TAG, "Invalid parameters");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            // Only digitKey is checked for null; userID is forwarded without a range check.
            return sendDTMFNative(mNativePtr, digitKey, userID);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to send DTMF");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Extend the current meeting
     * @return Result code
     */
    public int extendMeeting() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L) {
            SDKLog.e(TAG, "Native pointer is null");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return extendMeetingNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to extend meeting");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    
    /**
     * Cancel confirming personal link
     * @return Result code
     */
    public int cancelConfirmPersonalLink() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        if (mNativePtr == 0L) {
            SDKLog.e(TAG, "Native pointer is null");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return cancelConfirmPersonalLinkNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to cancel confirm personal link");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }
    /**
     * Ask the native side to trigger test callbacks
     * @return true if the native call succeeded, false otherwise
     */
    public boolean triggerTestCallbacks() {
        // Returns false on every failure path, the same value used when the native call itself
        // reports failure.
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return false;
        }
        
        if (mNativePtr == 0L) {
            SDKLog.e(TAG, "Native pointer is null");
            return false;
        }
        
        try {
            return triggerTestCallbacksNative(mNativePtr);
        } catch (Exception e) {
            // Unlike the other operations, this log line includes the exception message.
            SDKLog.e(TAG, "Failed to trigger test callbacks: " + e.getMessage());
            return false;
        }
    }
    /**
     * Clean up resources held by this service
     */
    public void cleanup() {
        // mIsValid is set only in the constructor, so a service built with 0 skips this block. A
        // second call does nothing because both fields are reset below.
        if (mIsValid && mNativePtr != 0L) {
            // Clean up helpers first
            if (mMeetingAudioHelper != null) {
                mMeetingAudioHelper.cleanup();
                mMeetingAudioHelper = null;
            }
            
            if (mMeetingVideoHelper != null) {
                mMeetingVideoHelper.cleanup();
                mMeetingVideoHelper = null;
            }
            
            if (mCameraControlHelper != null) {
                mCameraControlHelper.cleanup();
                mCameraControlHelper = null;
            }
            
            if (mMeetingReminderHelper != null) {
                mMeetingReminderHelper = null;
            }
            
            mMeetingListHelper = null;
            mMeetingViewLayoutHelper = null;
            mRecordingHelper = null;
            
            if (mMeetingShareHelper != null) {
                mMeetingShareHelper.cleanup();
                mMeetingShareHelper = null;
            }
            
            if (mParticipantHelper != null) {
                mParticipantHelper.cleanup();
                mParticipantHelper = null;
            }
            
            // Cleared after the helpers are released. From here on, isValid() returns false
            // without calling native code, so every public operation returns its failure value
            // (false, 6, -1 or null) and never passes this pointer to native code again.
            mNativePtr = 0L;
            mIsValid = false;
        }
    }
    
    // Native methods
    private native void nativeDestroy(long nativePtr);
    /**
     * These signatures must match the native implementation. Renaming a method or changing a
     * parameter type breaks the binding, and the call then fails with UnsatisfiedLinkError, which
     * is an Error and is not caught by the catch (Exception) blocks.
     */
    private native boolean isValidNative(long nativePtr);
    private native boolean registerSinkNative(long nativePtr, MeetingServiceSink sink);
    private native boolean unregisterSinkNative(long nativePtr);
    private native long getMeetingAudioHelperNative(long nativePtr);
    private native long getMeetingVideoHelperNative(long nativePtr);
    private native long getCameraControlHelperNative(long nativePtr);
    private native long getMeetingReminderHelperNative(long nativePtr);
    private native long getMeetingListHelperNative(long nativePtr);
    private native long getMeetingViewLayoutHelperNative(long nativePtr);
    private native long getRecordingHelperNative(long nativePtr);
    private native long getMeetingShareHelperNative(long nativePtr);
    private native long getParticipantHelperNative(long nativePtr);
    
    // Meeting operation native methods
    private native int startInstantMeetingNative(long nativePtr);
    private native int exitMeetingNative(long nativePtr, int exitCmd);
    private native int getMeetingStatusNative(long nativePtr);
    private native MeetingInfo getMeetingInfoNative(long nativePtr);
    private native int meetWithIMUsersNative(long nativePtr, String[] contactIDs);
    private native int startMeetingNative(long nativePtr, MeetingItem meeting, boolean bringShareToMeeting);
    private native int startMeetingWithHostKeyNative(long nativePtr, String hostKey);
    private native int joinMeetingWithMeetingNumberNative(long nativePtr, String meetingNumber, boolean bringShareToMeeting);
    private native int joinMeetingWithURLNative(long nativePtr, String url);
    private native int joinMeetingWithContactIDNative(long nativePtr, String contactID);
    private native int joinMeetingWithPersonalLinkNameNative(long nativePtr, String personalLinkName, boolean bringShareToMeeting);
    private native int joinMeetingWithPersonalLinkNative(long nativePtr, String personalLink);
    private native int setRoomTempDisplayNameForMeetingNative(long nativePtr, String roomTempName);
    private native int sendMeetingPasswordNative(long nativePtr, String password);
    private native int cancelEnteringMeetingPasswordNative(long nativePtr);
    private native int cancelWaitingForHostNative(long nativePtr);
    private native int answerMeetingInviteNative(long nativePtr, MeetingInvitationInfo invite, boolean accept);
    private native int inviteAttendeesNative(long nativePtr, String[] contactIDs);
    private native int inviteLegacyRoomSystemsNative(long nativePtr, LegacyRoomSystem[] roomSystems);
    private native int inviteLegacyRoomSystemWithIpOrE164NumberNative(long nativePtr, String ipOrE164Number, int protocolType, boolean cancel);
    private native int sendMeetingInviteEmailNative(long nativePtr, String recipients);
    private native int requestE2ESecurityCodeNative(long nativePtr);
    private native int sendDTMFNative(long nativePtr, String digitKey, int userID);
    private native int extendMeetingNative(long nativePtr);
    private native int cancelConfirmPersonalLinkNative(long nativePtr);
	private native boolean triggerTestCallbacksNative(long nativePtr);
}
