package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's DWebView (not on Maven Central): a WebView that holds the app's JS API
 * objects by namespace. A page calls dsBridge.call("namespace.method", {"data": argument,
 * "callback": name}); the call reaches the object's @JavascriptInterface method of that name:
 * (Object) answers at once with {"code": 0, "data": result}, (Object, CompletionHandler) answers
 * through the handler, which calls the page's callback with each value (the last one removes it).
 */
public class DWebView extends WebView {
    private final Map<String, Object> javascriptObjects = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        addJavascriptInterface(new Bridge(), "dsBridge");
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), "dsBridge");
    }

    /**
     * In this stub the script runs on whatever thread calls it. DSBridge's DWebView instead posts
     * evaluateJavascript(String) to the main thread first, and WebView expects to be called on the
     * UI thread.
     */
    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String name, String argument) throws Exception {
            int dot = name.lastIndexOf('.');
            Object target = javascriptObjects.get(dot < 0 ? "" : name.substring(0, dot));
            JSONObject call = new JSONObject(argument);
            Object data = call.opt("data");
            String callback = call.optString("callback", null);
            JSONObject answer = new JSONObject().put("code", -1);
            for (Method method : target == null ? new Method[0] : target.getClass().getMethods()) {
                if (!method.getName().equals(name.substring(dot + 1)) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                    continue;
                }
                if (callback != null && method.getParameterCount() == 2) {
                    method.invoke(target, data, new PageCallback<>(callback));
                    return answer.put("code", 0).toString();
                } else if (callback == null && method.getParameterCount() == 1) {
                    return answer.put("code", 0).put("data", method.invoke(target, data)).toString();
                }
            }
            return answer.toString();
        }
    }

    private class PageCallback<T> implements CompletionHandler<T> {
        private final String callback;

        PageCallback(String callback) {
            this.callback = callback;
        }

        private void answer(Object value, boolean last) {
            String script = callback + "(" + JSONObject.quote(String.valueOf(value)) + ");"
                    + (last ? "delete window." + callback + ";" : "");
            new Handler(Looper.getMainLooper()).post(() -> evaluateJavascript(script, null));
        }

        @Override
        public void complete(T retValue) {
            answer(retValue, true);
        }

        @Override
        public void complete() {
            answer("", true);
        }

        @Override
        public void setProgressData(T value) {
            answer(value, false);
        }
    }
}
