/*
 * Holds a mutable snapshot of AirPlay and Black Magic sharing status: five strings, an int display
 * state and seven boolean connection or sharing flags. Each string setter turns null into an empty
 * string. As a result, every string getter returns a non-null value, and toString can call
 * length() on each string without a null check. toString reports only string lengths, never the
 * text itself, and prints the display state and every flag as stored.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

public class AirplayBlackMagicStatus {
    /**
     * Defaults to 0, the value of SharingInstructionDisplayState.NONE. The setter stores any int
     * without checking it against those constants.
     */
    private int instructionDisplayState = 0;
    /**
     * Each string field starts empty and stays non-null, because its setter maps null to an empty
     * string.
     */
    private String wifiName = "";
    private String serverName = "";
    private String password = "";
    private String directPresentationPairingCode = "";
    private String directPresentationSharingKey = "";
    /**
     * The seven boolean flags start false by Java default. Each setter changes only its own flag
     * and never touches another.
     */
    private boolean isAirHostClientConnected;
    private boolean isBlackMagicConnected;
    private boolean isBlackMagicDataAvailable;
    private boolean isSharingBlackMagic;
    private boolean isDirectPresentationConnected;
    private boolean isBlackMagicSharingLocallyAvailable;
    private boolean isBlackMagicSharingLocally;

    public int getInstructionDisplayState() {
        return this.instructionDisplayState;
    }

    public String getWifiName() {
        return this.wifiName;
    }

    public String getServerName() {
        return this.serverName;
    }

    public String getPassword() {
        return this.password;
    }

    public String getDirectPresentationPairingCode() {
        return this.directPresentationPairingCode;
    }

    public String getDirectPresentationSharingKey() {
        return this.directPresentationSharingKey;
    }

    public boolean isAirHostClientConnected() {
        return this.isAirHostClientConnected;
    }

    public boolean isBlackMagicConnected() {
        return this.isBlackMagicConnected;
    }

    public boolean isBlackMagicDataAvailable() {
        return this.isBlackMagicDataAvailable;
    }

    public boolean isSharingBlackMagic() {
        return this.isSharingBlackMagic;
    }

    public boolean isDirectPresentationConnected() {
        return this.isDirectPresentationConnected;
    }

    public boolean isBlackMagicSharingLocallyAvailable() {
        return this.isBlackMagicSharingLocallyAvailable;
    }

    public boolean isBlackMagicSharingLocally() {
        return this.isBlackMagicSharingLocally;
    }

    /**
     * Stores the value unchecked, so an int outside 0 to 3 is kept as given.
     */
    public void setInstructionDisplayState(final int instructionDisplayState) {
        this.instructionDisplayState = instructionDisplayState;
    }

    /**
     * Null becomes an empty string here, so neither toString nor callers of getWifiName ever see
     * null. The same pattern repeats in the other four string setters.
     */
    public void setWifiName(final String wifiName) {
        if (wifiName != null) {
            this.wifiName = wifiName;
        }
        else {
            this.wifiName = "";
        }
    }

    public void setServerName(final String serverName) {
        if (serverName != null) {
            this.serverName = serverName;
        }
        else {
            this.serverName = "";
        }
    }

    /**
     * After this call, a null argument and an empty string cannot be told apart.
     */
    public void setPassword(final String password) {
        if (password != null) {
            this.password = password;
        }
        else {
            this.password = "";
        }
    }

    public void setDirectPresentationPairingCode(final String directPresentationPairingCode) {
        if (directPresentationPairingCode != null) {
            this.directPresentationPairingCode = directPresentationPairingCode;
        }
        else {
            this.directPresentationPairingCode = "";
        }
    }

    public void setDirectPresentationSharingKey(final String directPresentationSharingKey) {
        if (directPresentationSharingKey != null) {
            this.directPresentationSharingKey = directPresentationSharingKey;
        }
        else {
            this.directPresentationSharingKey = "";
        }
    }

    public void setAirHostClientConnected(final boolean isAirHostClientConnected) {
        this.isAirHostClientConnected = isAirHostClientConnected;
    }

    public void setBlackMagicConnected(final boolean isBlackMagicConnected) {
        this.isBlackMagicConnected = isBlackMagicConnected;
    }

    public void setBlackMagicDataAvailable(final boolean isBlackMagicDataAvailable) {
        this.isBlackMagicDataAvailable = isBlackMagicDataAvailable;
    }

    public void setSharingBlackMagic(final boolean isSharingBlackMagic) {
        this.isSharingBlackMagic = isSharingBlackMagic;
    }

    public void setDirectPresentationConnected(final boolean isDirectPresentationConnected) {
        this.isDirectPresentationConnected = isDirectPresentationConnected;
    }

    public void setBlackMagicSharingLocallyAvailable(final boolean isBlackMagicSharingLocallyAvailable) {
        this.isBlackMagicSharingLocallyAvailable = isBlackMagicSharingLocallyAvailable;
    }

    public void setBlackMagicSharingLocally(final boolean isBlackMagicSharingLocally) {
        this.isBlackMagicSharingLocally = isBlackMagicSharingLocally;
    }

    @Override
    public String toString() {
        // Strings appear only as their lengths. For example, a password of "abc123" prints as
        // password=[len=6], so the content never reaches the output. This depends on the setters
        // keeping every string non-null.
        return "AirplayBlackMagicStatus{instructionDisplayState=" + this.instructionDisplayState + ", wifiName=[len=" + this.wifiName.length() + "], serverName=[len=" + this.serverName.length() + "], password=[len=" + this.password.length() + "], directPresentationPairingCode=[len=" + this.directPresentationPairingCode.length() + "], directPresentationSharingKey=[len=" + this.directPresentationSharingKey.length() + "], isAirHostClientConnected=" + this.isAirHostClientConnected + ", isBlackMagicConnected=" + this.isBlackMagicConnected + ", isBlackMagicDataAvailable=" + this.isBlackMagicDataAvailable + ", isSharingBlackMagic=" + this.isSharingBlackMagic + ", isDirectPresentationConnected=" + this.isDirectPresentationConnected + ", isBlackMagicSharingLocallyAvailable=" + this.isBlackMagicSharingLocallyAvailable + ", isBlackMagicSharingLocally=" + this.isBlackMagicSharingLocally + '}';
    }
}
