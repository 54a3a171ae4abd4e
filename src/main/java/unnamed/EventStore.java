package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Where EventReporter hands the events it does not hold back: an event goes to the stats reporter
 * (EventReporter5), a tracking url is requested once.
 */
public class EventStore {
    private static final OkHttpClient client = new OkHttpClient();
    private final Context context;

    public EventStore(Context context) {
        this.context = context;
    }

    public void storeEvent(String category, JSONObject json) {
        EventReporter5.getInstance().trackEventWithParams(category, json);
    }

    public void storeTrackingUrl(String url) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugLog3.logWarn(null, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
