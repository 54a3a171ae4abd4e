/*
 * Forwards whitelisted events to the component manager's event monitor. When a cached reflective
 * field lookup on ResourceStrings.StateCodes succeeds, it first adds an integer entry to the
 * params.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EventReporter3 implements JsonEventListener{

    /**
     * Null until checkDebugField first runs, then holds that result for the lifetime of this
     * instance.
     */
    private Boolean hasDebugField = null;

    public EventReporter3() {
    }

    /**
     * The reflective lookup runs once per instance, and any failure, including a missing field, is
     * cached as false.
     */
    private boolean checkDebugField() {
        if (hasDebugField != null){
            return hasDebugField;
        }
        boolean result;
        try {
            Class<?> hideClass = ResourceStrings.StateCodes.class;
            hideClass.getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
            result = true;
        } catch (Throwable e) {
            // 捕获所有可能的异常
            result = false;
        }
        // 将检测结果存储到 hasDebugField 布尔变量中
        hasDebugField = result;
        return hasDebugField;
    }

    private static final List<String> whitelist = Arrays.asList(
);

    @Override
    public void onEventReceived(Context context, String eventId, JSONObject params) {
        if (whitelist.contains(eventId)) {
            try {
                // testJson is the caller's own object, so the entry is added to params in place.
                // Any exception is swallowed, so tracking below still happens.
                if (checkDebugField() && params != null) {
                    JSONObject testJson = params;
                    testJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2);
                }
            } catch (Throwable e) {
                // Ignore 防止上面抛出任何异常
            }
            ComponentManager.Companion.getInstance().getEventMonitor().trackEvent(eventId, params);
        }
    }
}
