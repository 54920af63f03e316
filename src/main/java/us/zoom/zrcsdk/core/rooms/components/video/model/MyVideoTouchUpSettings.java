/*
 * Holds the face touch-up part of a video preference as an enabled flag and an integer strength,
 * defaulting to off and 0.
 */
package us.zoom.zrcsdk.core.rooms.components.video.model;

/**
 * Data class representing touch-up face settings in user's video preference.
 */
public class MyVideoTouchUpSettings {

    private boolean faceBeautyEnabled;

    private int faceBeautyStrength;

    public MyVideoTouchUpSettings() {
        this.faceBeautyEnabled = false;
        this.faceBeautyStrength = 0;
    }

    /**
     * Takes both values as given; the strength is not checked against any range and is kept even
     * when the flag is false.
     */
    public MyVideoTouchUpSettings(boolean faceBeautyEnabled, int faceBeautyStrength) {
        this.faceBeautyEnabled = faceBeautyEnabled;
        this.faceBeautyStrength = faceBeautyStrength;
    }

    public boolean isFaceBeautyEnabled() {
        return faceBeautyEnabled;
    }

    public void setFaceBeautyEnabled(boolean faceBeautyEnabled) {
        this.faceBeautyEnabled = faceBeautyEnabled;
    }

    public int getFaceBeautyStrength() {
        return faceBeautyStrength;
    }

    /**
     * Any int is accepted, including negatives.
     */
    public void setFaceBeautyStrength(int faceBeautyStrength) {
        this.faceBeautyStrength = faceBeautyStrength;
    }

    @Override
    public String toString() {
        return "MyVideoTouchUpSettings{" +
                "faceBeautyEnabled=" + faceBeautyEnabled +
                ", faceBeautyStrength=" + faceBeautyStrength +
                '}';
    }
}
