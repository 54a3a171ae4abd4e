package unnamed;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test helper: notes which of the app's classes hands the Sensors SDK an event (SensorsDataAPI.track;
 * AnalyticsUtil.trackEvent, which only hands events on, is passed over), then lets the SDK take it.
 * The app's event names are hidden strings, empty here, which the SDK refuses, so the hand-over is
 * the last step a test can see. Used with
 * {@code @Config(shadows = ServicesAnalyticsTracked.class, instrumentedPackages = SDK)}.
 */
@Implements(SensorsDataAPI.class)
public class ServicesAnalyticsTracked {

    public static final String SDK = "com.sensorsdata.analytics.android.sdk";

    /** The simple names of the app classes that tracked an event, oldest first. */
    public static final List<String> BY = new CopyOnWriteArrayList<>();

    /** The properties of those events, in the same order. */
    public static final List<JSONObject> PROPERTIES = new CopyOnWriteArrayList<>();

    @RealObject
    private SensorsDataAPI real;

    @Implementation
    protected void track(String eventName, JSONObject properties) {
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            String at = frame.getClassName();
            if (at.startsWith("unnamed.") && !at.startsWith("unnamed.ServicesAnalytics") && !at.startsWith("unnamed.AnalyticsUtil")) {
                String name = at.substring("unnamed.".length());
                BY.add(name.contains("$") ? name.substring(0, name.indexOf('$')) : name);
                PROPERTIES.add(properties);
                break;
            }
        }
        reflector(Sdk.class, real).track(eventName, properties);
    }

    @ForType(SensorsDataAPI.class)
    interface Sdk {
        @Direct
        void track(String eventName, JSONObject properties);
    }
}
