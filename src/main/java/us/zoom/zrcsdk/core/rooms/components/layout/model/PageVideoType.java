/*
 * Int constants for the kind of video page, with -1 as unknown; the private constructor prevents
 * instances.
 */
package us.zoom.zrcsdk.core.rooms.components.layout.model;

public class PageVideoType {
    public static final int UNKNOWN = -1;
    public static final int GALLERY_VIEW = 0;
    public static final int THUMBNAIL_VIEW = 1;
    public static final int DYNAMIC_LAYOUT_VIEW = 2;

    private PageVideoType() {}
}
