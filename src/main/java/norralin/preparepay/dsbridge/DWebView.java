package norralin.preparepay.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page can call the @JavascriptInterface methods of the objects given to
 * addJavascriptObject, by name, each with one argument and a callback:
 *
 * <pre>
 *   window._dsbridge.call("initParams", JSON.stringify(arg), "cb1");   // cb1: a global function
 * </pre>
 *
 * The argument arrives as the parsed JSON value (an org.json JSONObject for an object, a String,
 * a Number, ...), or null when absent. A called method has the form
 * {@code void name(Object msg, CompletionHandler handler)} and runs on the main thread, so it may
 * show dialogs. handler.complete(value) calls the page's function window[cb1] with the JSON of
 * value and forgets it; setProgressData(value) calls it and keeps it for more.
 */
public class DWebView extends WebView {

    private static final String TAG = "DWebView";
    public static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /**
     * Makes the @JavascriptInterface methods of object callable as "name" (namespace null or "")
     * or "namespace.name".
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    /**
     * The object the page reaches as window._dsbridge.
     */
    public class Bridge {
        @JavascriptInterface
        public void call(final String methodName, final String argJson, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(methodName, argJson, callbackId);
                }
            });
        }
    }

    private void dispatch(String methodName, String argJson, String callbackId) {
        String namespace = "";
        String name = methodName == null ? "" : methodName;
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            namespace = name.substring(0, dot);
            name = name.substring(dot + 1);
        }
        Object target = javaScriptNamespaceInterfaces.get(namespace);
        Method method = target == null ? null : findMethod(target, name);
        if (method == null) {
            Log.d(TAG, "no bridge method " + methodName);
            return;
        }
        Object arg = null;
        try {
            if (!TextUtils.isEmpty(argJson)) {
                arg = new JSONTokener(argJson).nextValue();
            }
        } catch (Exception e) {
            // Not JSON: the text itself is the argument.
            arg = argJson;
        }
        try {
            method.setAccessible(true);
            method.invoke(target, arg, new Callback(callbackId));
        } catch (InvocationTargetException e) {
            Log.d(TAG, "bridge method " + methodName + " failed: " + e.getCause());
        } catch (IllegalAccessException e) {
            Log.d(TAG, "bridge method " + methodName + " not callable: " + e);
        }
    }

    private static Method findMethod(Object target, String name) {
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)
                    && types.length == 2 && types[0] == Object.class && types[1] == CompletionHandler.class) {
                return method;
            }
        }
        return null;
    }

    private class Callback implements CompletionHandler<Object> {
        private final String callbackId;

        Callback(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void complete(Object retValue) {
            reply(retValue, true);
        }

        @Override
        public void complete() {
            reply(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            reply(value, false);
        }

        private void reply(Object value, boolean last) {
            if (TextUtils.isEmpty(callbackId)) {
                return;
            }
            String fn = "window[" + JSONObject.quote(callbackId) + "]";
            final String script = "try{" + fn + "(" + toJson(value) + ");"
                    + (last ? "delete " + fn + ";" : "") + "}catch(e){}";
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                run.run();
            } else {
                mainHandler.post(run);
            }
        }
    }

    private static String toJson(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return "null";
        }
        if (value instanceof JSONObject || value instanceof JSONArray
                || value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        return JSONObject.quote(value.toString());
    }
}
