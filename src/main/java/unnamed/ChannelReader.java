/*
 * Reads a JSON config file into a flat string map and separates out the channel entry.
 * readChannelInfo calls readJsonMap, which calls readText. A null text, or a JSONException while
 * parsing or reading values, makes both readers return null.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelReader {
    public static final String CHANNEL_KEY = "channel";

    private ChannelReader() {}

    public static Map<String, String> readJsonMap(File config) {
        try {
            String text = readText(config);

            if (text == null) {
                return null;
            }

            JSONObject json = new JSONObject(text);

            Iterator<?> keys = json.keys();
            Map<String, String> map = new HashMap<>();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                map.put(key, json.getString(key));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static EventData readChannelInfo(File config) {
        Map<String, String> map = readJsonMap(config);
        if (map == null) {
            return null;
        }
        String channel = map.get(CHANNEL_KEY);
        // The channel entry is removed, so the EventData map holds every other key. The channel is
        // null if the file has no such key.
        map.remove(CHANNEL_KEY);
        return new EventData(channel, map);
    }

    public static String readText(File config) {
        return FileUtils4.readText(config, 1903654775);
    }
}
