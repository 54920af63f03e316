/*
 * Describes, for one screen, what can be pinned and what is pinned: video pin permission and
 * pinned user IDs, the layout code, the pinned share's source ID, type and user ID, the share
 * types that may be pinned, and share-pin permission with a reason code. Every field has an inline
 * default, so a freshly constructed object reads as screen 0 with nothing pinnable and empty
 * lists. The two list setters replace null with an empty list, so both list getters never return
 * null.
 */
package us.zoom.zrcsdk.core.rooms.components.video.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Data class holding the pin status of a screen.
 */
public class ScreenStatusForPin {

    private int screenIndex = 0;

    private boolean canPinVideo = false;

    /**
     * Starts empty; the setter keeps the caller's list by reference and the getter hands back this
     * same list, so edits on either side are shared.
     */
    private List<Integer> pinnedUserIDs = new ArrayList<>();

    private int screenLayout = 0;

    private int pinnedShareSourceID = 0;

    /**
     * The default of 0 equals ShareSourceType.NORMAL.
     */
    private int pinnedShareSourceType = 0;

    private List<Integer> pinnableShareTypes = new ArrayList<>();

    private boolean canPinShare = false;

    /**
     * Defaults to UNKNOWN (1), not 0, since CanNotPinShareReason has no code 0 and its isValid
     * accepts only 1 and 2.
     */
    private int canNotPinShareReason = CanNotPinShareReason.UNKNOWN;

    private boolean zrwScreen = false;

    private boolean thumbnailScreen = false;

    /**
     * Defaults to 0 and is set independently of the other pinned-share fields, so keeping them
     * consistent is up to the caller.
     */
    private int pinnedShareUserID = 0;

    // Getters and setters

    public int getScreenIndex() {
        return screenIndex;
    }

    public void setScreenIndex(int screenIndex) {
        this.screenIndex = screenIndex;
    }

    public boolean isCanPinVideo() {
        return canPinVideo;
    }

    public void setCanPinVideo(boolean canPinVideo) {
        this.canPinVideo = canPinVideo;
    }

    public List<Integer> getPinnedUserIDs() {
        return pinnedUserIDs;
    }

    public void setPinnedUserIDs(List<Integer> pinnedUserIDs) {
        this.pinnedUserIDs = pinnedUserIDs != null ? pinnedUserIDs : new ArrayList<>();
    }

    public int getScreenLayout() {
        return screenLayout;
    }

    public void setScreenLayout(int screenLayout) {
        this.screenLayout = screenLayout;
    }

    public int getPinnedShareSourceID() {
        return pinnedShareSourceID;
    }

    public void setPinnedShareSourceID(int pinnedShareSourceID) {
        this.pinnedShareSourceID = pinnedShareSourceID;
    }

    public int getPinnedShareSourceType() {
        return pinnedShareSourceType;
    }

    public void setPinnedShareSourceType(int pinnedShareSourceType) {
        this.pinnedShareSourceType = pinnedShareSourceType;
    }

    public List<Integer> getPinnableShareTypes() {
        return pinnableShareTypes;
    }

    public void setPinnableShareTypes(List<Integer> pinnableShareTypes) {
        this.pinnableShareTypes = pinnableShareTypes != null ? pinnableShareTypes : new ArrayList<>();
    }

    public boolean isCanPinShare() {
        return canPinShare;
    }

    public void setCanPinShare(boolean canPinShare) {
        this.canPinShare = canPinShare;
    }

    public int getCanNotPinShareReason() {
        return canNotPinShareReason;
    }

    /**
     * Stores the value without calling CanNotPinShareReason.isValid, so out-of-range codes are
     * kept as given.
     */
    public void setCanNotPinShareReason(int canNotPinShareReason) {
        this.canNotPinShareReason = canNotPinShareReason;
    }

    public boolean isZRWScreen() {
        return zrwScreen;
    }

    public void setZRWScreen(boolean zrwScreen) {
        this.zrwScreen = zrwScreen;
    }

    public boolean isThumbnailScreen() {
        return thumbnailScreen;
    }

    public void setThumbnailScreen(boolean thumbnailScreen) {
        this.thumbnailScreen = thumbnailScreen;
    }

    public int getPinnedShareUserID() {
        return pinnedShareUserID;
    }

    public void setPinnedShareUserID(int pinnedShareUserID) {
        this.pinnedShareUserID = pinnedShareUserID;
    }

    /**
     * Prints every field, with the lists shown through their own toString.
     */
    @Override
    public String toString() {
        return "ScreenStatusForPin{" +
                "screenIndex=" + screenIndex +
                ", canPinVideo=" + canPinVideo +
                ", pinnedUserIDs=" + pinnedUserIDs +
                ", screenLayout=" + screenLayout +
                ", pinnedShareSourceID=" + pinnedShareSourceID +
                ", pinnedShareSourceType=" + pinnedShareSourceType +
                ", pinnableShareTypes=" + pinnableShareTypes +
                ", canPinShare=" + canPinShare +
                ", canNotPinShareReason=" + canNotPinShareReason +
                ", zrwScreen=" + zrwScreen +
                ", thumbnailScreen=" + thumbnailScreen +
                ", pinnedShareUserID=" + pinnedShareUserID +
                '}';
    }
}
