package us.zoom.zrcsdk.core.model;

/**
 * Meeting encryption algorithm constants.
 * 会议加密算法常量
 */
public class MeetingEncryptionAlgorithm {
    
    /**
     * No encryption - 无加密
     */
    public static final int NONE = 0;
    
    /**
     * AES 256 encryption - AES 256 加密
     */
    public static final int AES256 = 1;
    
    /**
     * AES 256 GCM encryption - AES 256 GCM 加密
     */
    public static final int AES256_GCM = 2;
    
    /**
     * Not instantiable. MeetingInfo.setEncryptionAlgorithm stores any int, not only these three.
     */
    private MeetingEncryptionAlgorithm() {}
}
