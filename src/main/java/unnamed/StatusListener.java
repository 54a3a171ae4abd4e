package unnamed;

/** Told by SdkManager whether the device-id SDK gave a valid id, and the device id then in use. */
public interface StatusListener {

    void onResult(boolean success, String deviceId);
}
