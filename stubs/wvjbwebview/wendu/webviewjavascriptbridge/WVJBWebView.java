// Stand-in for WVJBWebView (wendu.webviewjavascriptbridge), not served: a WebView with named native handlers.
// A page reaches them through window.WVJBInterface.call(handlerName, data, callbackId); the handler runs on the main
// thread and its answer goes back to the page's bridge as {responseId: callbackId, responseData: answer}.
package wendu.webviewjavascriptbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class WVJBWebView extends WebView {

    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "WVJBInterface");
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        handlers.put(handlerName, handler);
    }

    @JavascriptInterface
    public void call(final String handlerName, final String data, final String callbackId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                WVJBHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.handler(data, new WVJBResponseCallback() {
                    @Override
                    public void onResult(final Object result) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                sendResponse(callbackId, result);
                            }
                        });
                    }
                });
            }
        });
    }

    private void sendResponse(String callbackId, Object result) {
        JSONObject message = new JSONObject();
        try {
            message.put("responseId", callbackId);
            message.put("responseData", result);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        evaluateJavascript("window.WebViewJavascriptBridge._handleMessageFromJava(" + message + ")", null);
    }

    public interface WVJBHandler {
        void handler(Object data, WVJBResponseCallback callback);
    }

    public interface WVJBResponseCallback {
        void onResult(Object data);
    }
}
