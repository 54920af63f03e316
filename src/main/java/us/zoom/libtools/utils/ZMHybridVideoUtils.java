package us.zoom.libtools.utils;

/**
 * Message type codes. Each value must stay distinct, and -1 marks an unknown type.
 */
public class ZMHybridVideoUtils {

    /**
     * Keys under which the type and the message are passed.
     */
    public static final String ARGS_MSG_TYPE = "type";
    public static final String ARGS_MSG_MSG = "msg";

    public static final int TYPE_UNKNOW = -1;
    public static final int TYPE_DEFAULT_IPC = 0;// IPC type for 1v1 channel
    public static final int TYPE_NATIVE_NATIVE_EVENT = 1;// Transparent pass type
    public static final int TYPE_RETURN_MAIN = 2;// Return type to main process
    public static final int TYPE_DESTROY_HYBRID_CONF = 3; // Destroy remote hybrid call activity
    public static final int TYPE_SHOW_PRE_MEETING = 4;    //show pre meeting
    public static final int TYPE_CONF_READY = 5;        //Conference may be ready
    public static final int TYPE_HIDE_HYBRID_CONF = 6;
    public static final int TYPE_SYNC_AGENT = 7;
    public static final int TYPE_START_AUDIO = 8;
    public static final int TYPE_STOP_AUDIO = 9;

}
