/*
 * Integer codes for actions on the network audio device list, plus a range check; the private
 * constructor keeps the class from being instantiated.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class NetworkAudioDeviceListAction {
    public static final int UNKNOWN = -1;
    public static final int REFRESH_LIST = 0;
    public static final int REMOVE_DEVICE = 1;
    public static final int ADD_DEVICE = 2;
    public static final int UPDATE_DEVICE = 3;
    public static final int USE_DANTE_CONTROLLER = 4;

    private NetworkAudioDeviceListAction() {
    }

    /**
     * Accepts -1 through 4 inclusive, so UNKNOWN also passes; a new code above 4 is rejected until
     * this upper bound is raised.
     */
    public static boolean isValid(int action) {
        return action >= UNKNOWN && action <= USE_DANTE_CONTROLLER;
    }
}
