package unnamed;

/** The SDK's built-in product and channel values, from the app's config (ConfigKeys). */
public final class SdkConstants {
    public static final String PRODUCT_ID = ConfigKeys.sdkCipherIv;
    /** The channel number that an APK without channel data has (as AppVersionHelper's default). */
    public static final String DEFAULT_CHANNEL = String.valueOf(ConfigKeys.sdkKeyLength);
    public static final String DEFAULT_CHANNEL_NAME = ConfigKeys.sdkChannel;
    public static final int DEFAULT_DEVICE_TYPE = DeviceInfo2.DEVICE_TYPE_PHONE;

    private SdkConstants() {
    }
}
