package unnamed;

/** The channel code of the installed APK (AppVersionHelper reads it from the APK's channel data). */
public final class ChannelSource {

    private static final ChannelSource instance = new ChannelSource();

    public static ChannelSource getInstance() {
        return instance;
    }

    public String getChannelCode() {
        return AppVersionHelper.getVersionName(AppBootstrap.getApplication());
    }
}
