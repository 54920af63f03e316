package us.zoom.libtools.screenshot;

/**
 * How {@link ScreenShotInst} captures after startShot.
 */
public enum ShotType {
    /**
     * Not capturing; draws are ignored.
     */
    IDLE,
    /**
     * Captures once, then turns back to IDLE.
     */
    ONE_WAY,
    /**
     * Captures again and again, at most once per sample gap, until stopped.
     */
    LOOP
}
