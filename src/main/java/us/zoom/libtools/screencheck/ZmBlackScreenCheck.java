/*
 * Screen check preset whose band is near-black gray; it reports true when more than the ratio
 * threshold percent of pixels fall in that band.
 */
package us.zoom.libtools.screencheck;

@SuppressWarnings("unused")
public final class ZmBlackScreenCheck extends AbsZmScreenCheck {
    // gray 0-5
    public static final int DEFAULT_BLACK_LOW = 0;

    public static final int DEFAULT_BLACK_UP = 5;

    public ZmBlackScreenCheck() {
        this(DEFAULT_BLACK_LOW, DEFAULT_BLACK_UP);
    }

    public ZmBlackScreenCheck(int low, int up) {
        super(low, up);
    }
}
