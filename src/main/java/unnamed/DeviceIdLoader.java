/*
 * Obtains a device identifier and keeps it in a PrefsStore. A stored id is handed back at once;
 * otherwise the id is requested asynchronously, through OaidLoader when the app config has a
 * non-empty OAID config, or through MiitHelper otherwise. A singleton holds the store, the cached
 * id and flags loaded in the constructor and written back as results arrive. fetchDeviceId is the
 * entry point; its foreground request reports an analytics event with elapsed time and outcome,
 * stores the id, runs the caller's runnable and posts lifecycle event 3, while failures post event
 * 4. The static helpers let the anonymous callbacks reach private state.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdLoader {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile DeviceIdLoader instance;
    /**
     * elapsedRealtime at which a foreground request began, or -1 when none is in flight;
     * fetchDeviceId drops new requests while it is set, and reportResult resets it.
     */
    public static long requestStartTime = -1L;
    private PrefsStore store;
    private String deviceId;
    /**
     * Persisted; once true, reportResult logs but sends no further analytics event, across
     * restarts as well.
     */
    private boolean finished;
    /**
     * In memory only, so the silent background refresh runs at most once per instance per process.
     */
    private boolean started = false;
    /**
     * Persisted; set when a foreground request ended with code 500 while the network was
     * connected, and makes fetchDeviceId skip the foreground request.
     */
    private boolean retryPending;

    /**
     * Logs the elapsed time and clears requestStartTime before the finished check, so a later
     * request can start even when the event is suppressed. Example: a request started at
     * elapsedRealtime 10000 and answered at 10350 reports elapsed 350.
     */
    private void reportResult(Context context, int code, String id) {
        long startTime = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime() - requestStartTime;
        DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
        requestStartTime = -1;
        if (finished) {
            if (System.currentTimeMillis() - startTime > 1715829046370L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsed);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code == 200);
            // Code 200 is what both success callbacks pass; any other code gets a reason string
            // chosen by the switch, with the default kept for codes it does not list.
            if (code == 200) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            } else {
                String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                switch (code) {
                    case 1008611:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 500:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter5.getInstance().trackEventWithParams(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        // The flag is persisted, so the event is sent once per install, not once per process.
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        finished = true;
        // Only a 500 seen with a connection marks a retry; other failure codes leave retryPending
        // as it was.
        if (code == 500 && DeviceInfo.isNetworkConnected(context)) {
            retryPending = true;
            store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        if ((System.currentTimeMillis() - startTime) > 1715829046370L) {
            System.out.println(((System.currentTimeMillis() - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accessor for the anonymous callbacks in requestDeviceId, which use it to persist a silently
     * fetched id.
     */
    public static PrefsStore getStore(DeviceIdLoader deviceIdLoader) {
        long startTime = System.currentTimeMillis();
        PrefsStore prefsStore = deviceIdLoader.store;
        if (System.currentTimeMillis() - startTime > 1715829046370L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefsStore;
    }

    /**
     * Lets the callbacks finish a foreground request through the private storeDeviceId.
     */
    public static void completeWith(DeviceIdLoader deviceIdLoader, String id, Runnable runnable) {
        long startTime = System.currentTimeMillis();
        deviceIdLoader.storeDeviceId(id, runnable);
        if (System.currentTimeMillis() - startTime > 1715829046371L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the cached id and returns the same value so a caller can chain it.
     */
    public static String setDeviceId(DeviceIdLoader deviceIdLoader, String id) {
        long startTime = System.currentTimeMillis();
        deviceIdLoader.deviceId = id;
        if (System.currentTimeMillis() - startTime > 1715829046370L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Lets the callbacks report through the private reportResult.
     */
    public static void reportResultFor(DeviceIdLoader deviceIdLoader, Context context, int code, String id) {
        long startTime = System.currentTimeMillis();
        deviceIdLoader.reportResult(context, code, id);
        if (System.currentTimeMillis() - startTime > 1715829046370L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When silent is true, this is a background refresh: success only updates AppBootstrap, the
     * cached id and the stored id, and errors are ignored. Otherwise both outcomes are reported,
     * and success also runs the runnable through storeDeviceId.
     */
    private void requestDeviceId(Context context, boolean silent, Runnable runnable) {
        AdConfig appConfig = AppBootstrap.getAppConfig();
        long startTime = System.currentTimeMillis();
        // shouldSkip returns false, so the choice depends only on whether a config with a
        // non-empty OAID config string exists.
        if (shouldSkip() || appConfig == null || TextUtils.isEmpty(appConfig.getOaidConfig())) {
            String manufacturer;
            // A null manufacturer is replaced by a fixed string so the trim and comparisons below
            // cannot throw.
            if (Build.MANUFACTURER == null) {
                manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                manufacturer = Build.MANUFACTURER.trim();
            }
            // For these two manufacturers no lookup is attempted; a foreground request reports
            // code 1008611 and posts event 4, and a silent one just returns.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                if (!silent) {
                    reportResult(context, 1008611, "");
                    SyncManager.getInstance().postLifecycleEvent(4);
                }
                if ((System.currentTimeMillis() - startTime) > 1715829046370L) {
                    System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            new MiitHelper(new MiitHelper.IdCallback() {
                @Override
                public void onError(int code) {
                    long callbackStart = System.currentTimeMillis();
                    if (!silent) {
                        reportResultFor(DeviceIdLoader.this, context, code, "");
                        SyncManager.getInstance().postLifecycleEvent(4);
                    }
                    if (System.currentTimeMillis() - callbackStart > 1715829046370L) {
                        System.out.println((System.currentTimeMillis() - callbackStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override // com.talratra.guang.base.utils.MiitHelper.IdCallback
                public void onSuccess(@NonNull String id) {
                    long callbackStart = System.currentTimeMillis();
                    // The silent path neither runs the runnable nor posts event 3; it only
                    // prepares the cached id for the next fetchDeviceId.
                    if (silent) {
                        AppBootstrap.setExtra(id);
                        setDeviceId(DeviceIdLoader.this, id);
                        getStore(DeviceIdLoader.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                    } else {
                        // Reporting first clears requestStartTime before the runnable passed to
                        // completeWith runs.
                        reportResultFor(DeviceIdLoader.this, context, 200, id);
                        completeWith(DeviceIdLoader.this, id, runnable);
                    }
                    if (System.currentTimeMillis() - callbackStart > 1715829046370L) {
                        System.out.println((System.currentTimeMillis() - callbackStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).getDeviceIds(context);
            if ((System.currentTimeMillis() - startTime) > 1715829046370L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Same result handling as the MiitHelper branch, with the OAID config string passed to the
        // loader.
        new OaidLoader(new OaidLoader.ResultCallback() {
            @Override // unnamed.OaidLoader.ResultCallback
            public void onSuccess(@NonNull String id) {
                long callbackStart = System.currentTimeMillis();
                if (silent) {
                    AppBootstrap.setExtra(id);
                    setDeviceId(DeviceIdLoader.this, id);
                    getStore(DeviceIdLoader.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                } else {
                    reportResultFor(DeviceIdLoader.this, context, 200, id);
                    completeWith(DeviceIdLoader.this, id, runnable);
                }
                if (System.currentTimeMillis() - callbackStart > 1715829046370L) {
                    System.out.println((System.currentTimeMillis() - callbackStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // unnamed.OaidLoader.ResultCallback
            public void onError(int code) {
                long callbackStart = System.currentTimeMillis();
                if (!silent) {
                    reportResultFor(DeviceIdLoader.this, context, code, "");
                    SyncManager.getInstance().postLifecycleEvent(4);
                }
                if ((System.currentTimeMillis() - callbackStart) > 1715829046370L) {
                    System.out.println((System.currentTimeMillis() - callbackStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).loadDeviceId(context, appConfig.getOaidConfig());
        if ((System.currentTimeMillis() - startTime) > 1715829046370L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * AppBootstrap gets the id before the runnable runs, so the runnable can read it; a null
     * runnable is skipped. The id is then persisted and lifecycle event 3 is posted.
     */
    private void storeDeviceId(String id, Runnable runnable) {
        long startTime = System.currentTimeMillis();
        AppBootstrap.setExtra(id);
        if (runnable != null) {
            runnable.run();
        }
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        SyncManager.getInstance().postLifecycleEvent(3);
        if ((System.currentTimeMillis() - startTime) > 1715829046370L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false in every case.
     */
    private boolean shouldSkip() {
        long currentTimeMillis = System.currentTimeMillis();
        if((System.currentTimeMillis() - currentTimeMillis)> 1715829046370L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The context is used only by the call that creates the instance; later calls ignore theirs.
     */
    public static DeviceIdLoader getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdLoader.class) {
                if (instance == null) {
                    instance = new DeviceIdLoader(context);
                }
            }
        }
        DeviceIdLoader deviceIdLoader = instance;
        if((System.currentTimeMillis() - currentTimeMillis)> 1715829046370L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceIdLoader;
    }

    /**
     * Loads the cached id and both flags from the preferences file; the flags default to false
     * when absent.
     */
    public DeviceIdLoader(Context context) {
        this.store = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.deviceId = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.finished = this.store.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.retryPending = this.store.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Starts the silent refresh the first time only; started is checked and set without locking.
     */
    private void requestOnce(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.started) {
            if ((System.currentTimeMillis() - currentTimeMillis) > 1715829046370L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.started = true;
        requestDeviceId(context, true, null);
        if ((System.currentTimeMillis() - currentTimeMillis) > 1715829046370L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three cases. With a cached id, the runnable runs synchronously through storeDeviceId, and a
     * silent refresh then updates the stored id. With a pending retry, event 4 is posted without
     * running the runnable and a silent refresh runs; if it succeeds, a later call takes the first
     * branch. Otherwise a foreground request starts unless one is already in flight.
     */
    public void fetchDeviceId(Context context, Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(this.deviceId)) {
            DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.deviceId);
            storeDeviceId(this.deviceId, runnable);
            requestOnce(context);
            if ((System.currentTimeMillis() - currentTimeMillis) > 1715829046370L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.retryPending) {
            DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            SyncManager.getInstance().postLifecycleEvent(4);
            requestOnce(context);
            if ((System.currentTimeMillis() - currentTimeMillis) > 1715829046370L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A request is in flight, so this call returns without running its runnable.
        if (requestStartTime != -1) {
            if ((System.currentTimeMillis() - currentTimeMillis) > 1715829046370L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Set before the request so reportResult can compute the elapsed time and other calls
        // return early until it finishes.
        requestStartTime = SystemClock.elapsedRealtime();
        requestDeviceId(context, false, runnable);
        if ((System.currentTimeMillis() - currentTimeMillis) > 1715829046370L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
