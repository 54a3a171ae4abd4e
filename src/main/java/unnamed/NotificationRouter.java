/*
 * Routes push notification payloads to launch actions and external handlers. A static block
 * resolves two static (Context, String) methods by reflection from decoded names; either stays
 * null when its lookup fails. handleNotification parses the JSON payload, applies its route object
 * (channel, pending extra, optional launch of the configured activity), then offers the raw string
 * to the primary handler, then the fallback, then FilterChain. The other methods copy values into
 * Intent extras or build a JSON payload from a route and a JSON parameter string.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationRouter {
    /**
     * Both fields are set once during class initialization; a null field means that handler is
     * skipped.
     */
    private static Method primaryHandler;
    private static Method fallbackHandler;
    static {
        try {
            Class<?> extClass = Class.forName(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
            primaryHandler = extClass.getMethod(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), Context.class, String.class);
        } catch (Exception e) {
        }
        // Each lookup has its own try block, so failing to resolve the primary handler still lets
        // the fallback resolve.
        try {
            Class<?> backupClass = Class.forName(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
            fallbackHandler = backupClass.getMethod(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), Context.class, String.class);
        } catch (Exception e) {
        }
    }

    public static void putPushExtras(Intent intent, String source, String message) {
        long startTime = System.currentTimeMillis();
        // Nothing is written when the intent is null or source is empty.
        if (intent == null || TextUtils.isEmpty(source)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return;
        }
        intent.putExtra(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), source);
        // The message extra is optional and added only when non-empty.
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public static String buildPayload(String route, String param) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), route);
            // param must itself be JSON object text; if parsing fails the exception is caught and
            // the result keeps only the route entry already put.
            jsonObject.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), new JSONObject(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Always returns a JSON object string, even when both puts failed.
        String result = jsonObject.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }


    public static void putExtraFromJson(Intent intent, JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (intent != null && json != null) {
            // optString yields an empty string when the key is absent, so the extra is still
            // written, empty.
            intent.putExtra(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), json.optString(StringDecoder.decode(new byte[]{
            }, new byte[]{
            })));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }


    public static void handleNotification(Context context, String str) {
        long startTime = System.currentTimeMillis();
        try {
            // Invalid JSON skips all route handling but still reaches the handler chain below.
            JSONObject jsonObject = new JSONObject(str);
            JSONObject routeObject = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
            if (routeObject != null) {
                String route = routeObject.optString(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
                // An empty route leaves the current channel unchanged.
                if (!TextUtils.isEmpty(route)) {
                    AppBootstrap.setChannel(route);
                }
                String extra = routeObject.optString(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
                // The extra is forwarded even when absent, as an empty string.
                EventReporter.setPendingExtra(extra);
                boolean needLaunchMain = routeObject.optBoolean(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), false);

                if (needLaunchMain) {
                    // The launch requires an app config with an activity class;
                    // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
                    if (AppBootstrap.getAppConfig() != null && AppBootstrap.getAppConfig().getActivityClass() != null) {
                        Intent intent = new Intent(context, AppBootstrap.getAppConfig().getActivityClass());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
        }
        boolean handled = false;

        try {
            if (primaryHandler != null){
                // A null return value fails unboxing, lands in the catch and counts as not
                // handled.
                handled = (Boolean) primaryHandler.invoke(null, context, str);
            }
        } catch (Exception e) {
            handled = false;
        }
        // The fallback runs only when the primary handler is missing, threw, or returned false.
        if (!handled) {
            try {
                if (fallbackHandler != null) {
                    handled = (Boolean) fallbackHandler.invoke(null, context, str);
                }
            } catch (Exception ignored) {
            }
        }
        if (!handled) {
            // FilterChain receives the payload only when neither handler claimed it.
            FilterChain.check(context, str);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

}
