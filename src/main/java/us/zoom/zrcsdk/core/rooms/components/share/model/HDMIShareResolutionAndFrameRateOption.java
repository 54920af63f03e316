package us.zoom.zrcsdk.core.rooms.components.share.model;

/**
 * Describes one selectable HDMI share resolution and frame-rate option: an integer type code, a
 * text description and a disabled flag.
 */
public class HDMIShareResolutionAndFrameRateOption {
    /**
     * An int code whose meanings are not defined here. It defaults to 0 and is stored unchecked.
     */
    private int type;
    private String typeDescription;
    private boolean isDisabled;

    public HDMIShareResolutionAndFrameRateOption() {
        this.type = 0;
        this.typeDescription = "";
        this.isDisabled = false;
    }

    public int getType() {
        return this.type;
    }

    public String getTypeDescription() {
        return this.typeDescription;
    }

    public boolean isDisabled() {
        return this.isDisabled;
    }

    public void setType(final int type) {
        this.type = type;
    }

    /**
     * Null becomes an empty string, so getTypeDescription never returns null.
     */
    public void setTypeDescription(final String typeDescription) {
        if (typeDescription != null) {
            this.typeDescription = typeDescription;
        }
        else {
            this.typeDescription = "";
        }
    }

    public void setDisabled(final boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    @Override
    public String toString() {
        // Unlike the other status models here, this prints the description in full between single
        // quotes. For example, a description abc prints as typeDescription='abc'.
        return "HDMIShareResolutionAndFrameRateOption{type=" + this.type + ", typeDescription='" + this.typeDescription + '\'' + ", isDisabled=" + this.isDisabled + '}';
    }
}
