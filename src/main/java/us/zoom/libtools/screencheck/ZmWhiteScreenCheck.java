/*
 * Screen check preset whose band is near-white gray; it reports true when more than the ratio
 * threshold percent of pixels fall in that band.
 */
package us.zoom.libtools.screencheck;

public final class ZmWhiteScreenCheck extends AbsZmScreenCheck {
    // gray 250-255
    public static final int DEFAULT_WHITE_LOW = 250;

    public static final int DEFAULT_WHITE_UP = 255;

    public ZmWhiteScreenCheck() {
        this(DEFAULT_WHITE_LOW, DEFAULT_WHITE_UP);
    }

    public ZmWhiteScreenCheck(int low, int up) {
        super(low, up);
    }
}
