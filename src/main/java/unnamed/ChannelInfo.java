package unnamed;

import android.content.Context;

import java.io.File;

/** The channel that the installed APK carries in its signing block (ChannelReader's JSON). */
public final class ChannelInfo {

    private ChannelInfo() {
    }

    public static String getChannel(Context context) {
        EventData info = ChannelReader.readChannelInfo(new File(context.getApplicationInfo().sourceDir));
        return info == null ? null : info.getUrl();
    }
}
