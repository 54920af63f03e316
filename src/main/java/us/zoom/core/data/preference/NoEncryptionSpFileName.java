/*
 * String constants: a shared-preferences file name, plus keys for the audio API type and a GCM
 * registration id and its timestamp.
 */
package us.zoom.core.data.preference;

public class NoEncryptionSpFileName {
    public static final String HelperSpFileName = "helper_sp_file";

    public static final String KEY_AUDIO_API_TYPE = "audioAPIType";

    public static final String GCM_REGISTRATION_ID = "gcm_registration_id";

    public static final String GCM_REGISTRATION_ID_TIMESTAMP = "gcm_registration_id_timestamp";

}
