/*
 * Wraps one shared OkHttpClient behind a lazily created singleton and sends form, JSON,
 * query-string and multipart requests, mostly to paths under ContactUtils.INTERFACE_URL.
 * Listener-based methods register the caller's OkHttpListener in okHttpListenerMap under a unique
 * key, call start(), and enqueue the call. OkHttp's worker-thread callbacks never touch the
 * listener; they post a Message carrying that key to handler. The handler runs on the Looper of
 * the thread that first called getInstance. It calls end(), then picks logout, success or fail
 * from the response's status field, and removes the entry. Methods taking an okhttp3.Callback skip
 * the map and handler, so their callback runs on OkHttp's thread.
 */
package norralin.preparepay.net;

import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.ResultModel;
import norralin.preparepay.interfaces.OkHttpListener;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils{
    /**
     * Values for Message.what. Callbacks set FAIL for transport errors, non-2xx codes or empty
     * bodies, and SUCCESS only when a non-empty body was read; the handler switches on them.
     */
    private static final int FAIL = 0;
    private static final int SUCCESS = 1;
    /**
     * Set lazily by getInstance; every request method runs on this one instance, so the listener
     * map and request counter are shared by all callers.
     */
    private static  OkHttpUtils mInstance;
    /**
     * One client serves every call, so connection pooling and the 60-second limits set in the
     * constructor apply to every request.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Zero-length array used only as the monitor for the second null check in getInstance.
     */
    private static final byte[] LOCKER = new byte[0];
    /**
     * Maps a per-request key to its listener. An entry is put before the call is enqueued and
     * removed by handler once a result has been delivered.
     */
    private Map<String, OkHttpListener> okHttpListenerMap = new HashMap<>();
    // Counts requests so that two sent in the same millisecond keep their own listeners.
    private int requestCount;
    /**
     * Built by the no-argument constructor while the singleton is constructed, so it is bound to
     * that thread's Looper and every listener callback it makes runs there. OkHttp calls back on
     * its own threads, which is why those callbacks only post messages here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The key travels in the Message's Bundle; if no listener is registered under it, the
            // message is dropped without calling end().
            String requestName = msg.getData().getString("requestName");
            OkHttpListener listener = okHttpListenerMap.get(requestName);
            if (listener == null) {
                return;
            }
            // end() comes before the outcome callback for both FAIL and SUCCESS, so callers can
            // hide progress before showing a result.
            listener.end();
            switch (msg.what) {
                case OkHttpUtils.FAIL:
                    // Every FAIL message gets the same code "-1" and connection-failure text,
                    // whether it came from onFailure, a non-2xx status, an empty body or an
                    // exception while building the request.
                    listener.fail("-1", "服务器连接失败");
                    okHttpListenerMap.remove(requestName);
                    break;
                case OkHttpUtils.SUCCESS:
                    // obj holds the non-empty body string read in onResponse.
                    String responseInfo = (String)msg.obj;
                    try{
                        Log.d("bbb", "rv = " + responseInfo);
                        ResultModel resultModel = null;
                        // A body that is not valid JSON for ResultModel, such as an HTML error
                        // page, is swallowed here and leaves resultModel null. That leads to
                        // fail("0", ...) below rather than an exception.
                        try {
                            resultModel = JSON.parseObject(responseInfo,ResultModel.class);
                        } catch (Exception parseError) {
                            Log.d("bbb", "e = " + parseError.toString());
                        }
                        Log.d("bbb", String.valueOf(resultModel));
                        if (resultModel!=null){
                            // Status is tested in this order: the logout code first, then the
                            // success code. Any other value becomes fail with the status as a
                            // string and the server's msg; e.g. a status of 7 that matches neither
                            // code gives fail("7", msg).
                            if (resultModel.getStatus() == ContactUtils.LOGOUT_CODE){//发送退出登陆
                                listener.logout();
                                Log.d("bbb","logout");
                            } else if (resultModel.getStatus() == ContactUtils.SUCCESS_CODE) {
                                // The listener receives the raw JSON text, not the parsed
                                // ResultModel, so it must parse the fields it needs itself.
                                listener.success(responseInfo);
                                Log.d("bbb","success");
                            } else{
                                listener.fail(String.valueOf(resultModel.getStatus()), resultModel.getMsg());
                                Log.d("bbb","fail");
                            }
                        }else {
                            listener.fail("0", "未获取到数据");
                            Log.d("bbb","未获取到数据");
                        }
                        // Removed only after the listener has run, so entries do not accumulate in
                        // the map across requests.
                        okHttpListenerMap.remove(requestName);
                    }catch (Exception e){
                        Log.d("bbb", "e = " + e.toString());
                        okHttpListenerMap.remove(requestName);
                    }

                default:
                    break;
            }
        }
    };

    //单例模式
    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (LOCKER) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils();
                }
            }
        }
        return mInstance;
    }



    /**
     * Read, connect and write each time out after 60 seconds, after which OkHttp fails the call
     * and onFailure posts FAIL. pingInterval sends keep-alive pings every 60 seconds on HTTP/2 and
     * WebSocket connections.
     */
    private OkHttpUtils() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(60, TimeUnit.SECONDS);//设置读取超时时间
        builder.connectTimeout(60, TimeUnit.SECONDS);//设置连接超时时间
        builder.writeTimeout(60, TimeUnit.SECONDS);//设置写的超时时间
        builder.pingInterval(60, TimeUnit.SECONDS);
        mOkHttpClient = builder.build();
    }


    /**
     * Posts a form built from mapParams, sending null values as empty strings, and hands the
     * response straight to callback on an OkHttp thread. No Token header is added and the listener
     * map is not used. mapParams must not be null, since it is iterated without a check.
     */
    public void doPostWithHeader(String method, Map<String, String> mapParams, okhttp3.Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        Iterator<Map.Entry<String, String>> iterator = mapParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            if (next.getValue() != null) {
                builder.add(next.getKey(), next.getValue());
            } else {
                builder.add(next.getKey(), "");
            }
        }

        FormBody formBody = builder.build();
        Request request = new Request.Builder().url(ContactUtils.INTERFACE_URL + method).post(formBody).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(callback);
    }

    /**
     * Same flow as doPostWithParamsListener, but the Token header comes from the token argument
     * instead of ContactUtils.token. Null values in mapParams become empty fields, and a null map
     * posts an empty form.
     */
    public void doPostWithParamsListenerWithToken(String requestMethod, Map<String, String> mapParams, OkHttpListener okHttpListener, String token) {
        FormBody.Builder builder = new FormBody.Builder();
        if (mapParams != null) {
            Iterator<Map.Entry<String, String>> iterator = mapParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                if (next.getValue() != null) {
                    builder.add(next.getKey(), next.getValue());
                } else {
                    builder.add(next.getKey(), "");
                }
            }
        }
        Log.d("bbb", "mapParams = "+mapParams);
        Log.d("bbb", "requestMethod = "+requestMethod);
        // The key is method + current millis + "_" + counter; e.g. method "pay/order" at millis
        // 1000 with counter 3 gives "pay/order1000_3".
        String keyName = requestMethod + System.currentTimeMillis() + "_" + (++requestCount);
        okHttpListenerMap.put(keyName, okHttpListener);
        // start() runs synchronously on the caller's thread before the request is built. A later
        // exception in the try block therefore still reaches end() and fail() through the FAIL
        // message.
        okHttpListenerMap.get(keyName).start();
        try {
            // Logs only whether the global token is empty, not the token actually sent.
            Log.d("bbb", "token = " + (TextUtils.isEmpty(ContactUtils.token) ? "empty" : "***"));
            FormBody formBody = builder.build();
            // An invalid base URL plus method makes url() throw IllegalArgumentException, and a
            // null token makes addHeader throw; both land in the catch below.
            Request request = new Request.Builder().url(ContactUtils.INTERFACE_URL + requestMethod).post(formBody).addHeader("Token", token).build();
            Call call = mOkHttpClient.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Covers transport errors such as timeouts or no connection. Only the key and
                    // FAIL are sent on; the exception itself is not passed along.
                    Message message = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("requestName", keyName);
                    message.setData(bundle);
                    message.what = OkHttpUtils.FAIL;
                    Log.d("bbb", "callonFailure");
                    message.sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Message message = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    Log.d("bbb", "response = " + response);
                    bundle.putString("requestName", keyName);
                    message.setData(bundle);
                    Log.d("bbb", "aaa = "+response.isSuccessful());
                    if (response.isSuccessful()) {
                        String rv = response.body().string();
                        Log.d("bbb", "callonSUCCESSRv ="+rv);
                        if (!TextUtils.isEmpty(rv)) {
                            message.obj = rv;
                            message.what = OkHttpUtils.SUCCESS;
                            Log.d("bbb", "callonSUCCESS");
                        } else {
                            message.what = OkHttpUtils.FAIL;
                            Log.d("bbb", "callonResponseFail");
                        }
                    } else {
                        message.what = OkHttpUtils.FAIL;
                        Log.d("bbb", "callonResponseElseFail");
                        response.close();
                    }
                    message.sendToTarget();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Message obtainMessage = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("requestName", keyName);
            obtainMessage.setData(bundle);
            obtainMessage.what = OkHttpUtils.FAIL;
            obtainMessage.sendToTarget();
        }
    }

    /**
     * Posts mapParams as a form with the Token header read from ContactUtils.token at call time.
     * It reports through okHttpListener on handler's thread and logs the parameters and method.
     */
    public void doPostWithParamsListener(String requestMethod, Map<String, String> mapParams, OkHttpListener okHttpListener) {
        FormBody.Builder builder = new FormBody.Builder();
        if (mapParams != null) {
            Iterator<Map.Entry<String, String>> iterator = mapParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                if (next.getValue() != null) {
                    builder.add(next.getKey(), next.getValue());
                } else {
                    builder.add(next.getKey(), "");
                }
            }
        }
        Log.d("bbb", "mapParams = "+mapParams);
        Log.d("bbb", "requestMethod = "+requestMethod);
        String keyName = requestMethod + System.currentTimeMillis() + "_" + (++requestCount);
        okHttpListenerMap.put(keyName, okHttpListener);
        okHttpListenerMap.get(keyName).start();
        try {
            Log.d("bbb", "token = " + (TextUtils.isEmpty(ContactUtils.token) ? "empty" : "***"));
            FormBody formBody = builder.build();
            Request request = new Request.Builder().url(ContactUtils.INTERFACE_URL + requestMethod).post(formBody).addHeader("Token", ContactUtils.token).build();
            Call call = mOkHttpClient.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Message message = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("requestName", keyName);
                    message.setData(bundle);
                    message.what = OkHttpUtils.FAIL;
                    Log.d("bbb", "callonFailure");
                    message.sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Message message = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    Log.d("bbb", "response = " + response);
                    bundle.putString("requestName", keyName);
                    message.setData(bundle);
                    Log.d("bbb", "aaa = "+response.isSuccessful());
                    if (response.isSuccessful()) {
                        String rv = response.body().string();
                        Log.d("bbb", "callonSUCCESSRv ="+rv);
                        if (!TextUtils.isEmpty(rv)) {
                            message.obj = rv;
                            message.what = OkHttpUtils.SUCCESS;
                            Log.d("bbb", "callonSUCCESS");
                        } else {
                            message.what = OkHttpUtils.FAIL;
                            Log.d("bbb", "callonResponseFail");
                        }
                    } else {
                        message.what = OkHttpUtils.FAIL;
                        Log.d("bbb", "callonResponseElseFail");
                        response.close();
                    }
                    message.sendToTarget();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Message obtainMessage = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("requestName", keyName);
            obtainMessage.setData(bundle);
            obtainMessage.what = OkHttpUtils.FAIL;
            obtainMessage.sendToTarget();
        }
    }

    /**
     * Same form post, key, Token header and result routing as doPostWithParamsListener, without
     * the debug logging.
     */
    public void doPostWithHeaderListener(String requestMethod, Map<String, String> mapParams, OkHttpListener okHttpListener) {
        FormBody.Builder builder = new FormBody.Builder();
        if (mapParams != null) {
            Iterator<Map.Entry<String, String>> iterator = mapParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                if (next.getValue() != null) {
                    builder.add(next.getKey(), next.getValue());
                } else {
                    builder.add(next.getKey(), "");
                }
            }
        }
        String keyName = requestMethod + System.currentTimeMillis() + "_" + (++requestCount);
        okHttpListenerMap.put(keyName, okHttpListener);
        okHttpListenerMap.get(keyName).start();
        try {
            FormBody formBody = builder.build();
            Request request = new Request.Builder().url(ContactUtils.INTERFACE_URL + requestMethod).post(formBody).addHeader("Token", ContactUtils.token).build();
            Call call = mOkHttpClient.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Message obtainMessage = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("requestName", keyName);
                    obtainMessage.setData(bundle);
                    obtainMessage.what = OkHttpUtils.FAIL;
                    obtainMessage.sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Message obtainMessage = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("requestName", keyName);
                    obtainMessage.setData(bundle);
                    if (response.isSuccessful()) {
                        String rv = response.body().string();
                        if (!TextUtils.isEmpty(rv)) {
                            obtainMessage.obj = rv;
                            obtainMessage.what = OkHttpUtils.SUCCESS;
                        } else {
                            obtainMessage.what = OkHttpUtils.FAIL;
                        }
                    } else {
                        obtainMessage.what = OkHttpUtils.FAIL;
                        response.close();
                    }
                    obtainMessage.sendToTarget();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Message obtainMessage = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("requestName", keyName);
            obtainMessage.setData(bundle);
            obtainMessage.what = OkHttpUtils.FAIL;
            obtainMessage.sendToTarget();
        }
    }

    /**
     * Sends mapParams as a JSON object body (application/json, UTF-8) instead of a form. The key,
     * Token header and result routing match the form-posting methods.
     */
    public void doPostJsonWithHeaderListener(String requestMethod, Map<String, String> mapParams, OkHttpListener okHttpListener) {
        FormBody.Builder builder = new FormBody.Builder();
        if (mapParams != null) {
            Iterator<Map.Entry<String, String>> iterator = mapParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                if (next.getValue() != null) {
                    builder.add(next.getKey(), next.getValue());
                } else {
                    builder.add(next.getKey(), "");
                }
            }
        }
        String keyName = requestMethod + System.currentTimeMillis() + "_" + (++requestCount);
        okHttpListenerMap.put(keyName, okHttpListener);
        okHttpListenerMap.get(keyName).start();
        // Map values are Strings here, so every field serializes as a JSON string;
        // doPostObjectJsonWithHeaderListener takes Object values instead.
        String jsonStr = JSON.toJSONString(mapParams);
        Log.i("jsonStr", jsonStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        try {
            Request request = new Request.Builder().url(ContactUtils.INTERFACE_URL + requestMethod).post(body).addHeader("Token", ContactUtils.token).build();
            mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Message obtainMessage = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("requestName", keyName);
                    obtainMessage.setData(bundle);
                    Log.d("aaaa", "onFailure");
                    obtainMessage.what = OkHttpUtils.FAIL;
                    obtainMessage.sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Message obtainMessage = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("requestName", keyName);
                    obtainMessage.setData(bundle);
                    Log.d("aaaa", "onResponse = "+response);
                    if (response.isSuccessful()) {
                        String rv = response.body().string();
                        Log.d("bxp", "数据"+rv);
                        Log.d("aaaa", "Success = "+rv);
                        if (!TextUtils.isEmpty(rv)) {
                            obtainMessage.obj = rv;
                            obtainMessage.what = OkHttpUtils.SUCCESS;
                        } else {
                            obtainMessage.what = OkHttpUtils.FAIL;
                        }
                    } else {
                        obtainMessage.what = OkHttpUtils.FAIL;
                        response.close();
                    }
                    obtainMessage.sendToTarget();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Message obtainMessage = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("requestName", keyName);
            obtainMessage.setData(bundle);
            obtainMessage.what = OkHttpUtils.FAIL;
            Log.d("aaaa", "catch = ");
            obtainMessage.sendToTarget();
        }
    }

    /**
     * Like doPostJsonWithHeaderListener but accepts Object values, so numbers, lists and nested
     * maps serialize as JSON types rather than strings. The key is registered and start() called
     * before the body is built.
     */
    public void doPostObjectJsonWithHeaderListener(String requestMethod, Map<String, Object> mapParams, OkHttpListener okHttpListener) {
        String keyName = requestMethod + System.currentTimeMillis() + "_" + (++requestCount);
        okHttpListenerMap.put(keyName, okHttpListener);
        okHttpListenerMap.get(keyName).start();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(mapParams));

        try {
            Request request = new Request.Builder().url(ContactUtils.INTERFACE_URL + requestMethod).post(body).addHeader("Token", ContactUtils.token).build();
            mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Message obtainMessage = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("requestName", keyName);
                    obtainMessage.setData(bundle);
                    obtainMessage.what = OkHttpUtils.FAIL;
                    obtainMessage.sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Message obtainMessage = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("requestName", keyName);
                    obtainMessage.setData(bundle);
                    if (response.isSuccessful()) {
                        String rv = response.body().string();
                        if (!TextUtils.isEmpty(rv)) {
                            obtainMessage.obj = rv;
                            obtainMessage.what = OkHttpUtils.SUCCESS;
                        } else {
                            obtainMessage.what = OkHttpUtils.FAIL;
                        }
                    } else {
                        obtainMessage.what = OkHttpUtils.FAIL;
                        response.close();
                    }
                    obtainMessage.sendToTarget();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Message obtainMessage = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("requestName", keyName);
            obtainMessage.setData(bundle);
            obtainMessage.what = OkHttpUtils.FAIL;
            obtainMessage.sendToTarget();
        }
    }

    /**
     * GETs requestMethod with mapParams appended as a query string and the Token header; results
     * go through handler like the POST methods. Entries follow the map's iteration order: the
     * first is prefixed with "?", later ones with "&". Values are encoded with Uri.encode and null
     * values are left empty, while keys are appended unencoded. Example: a LinkedHashMap {a="x y",
     * b=null} yields "?a=x%20y&b=".
     */
    public void doGetWithHeader(String requestMethod, Map<String, String> mapParams, OkHttpListener okHttpListener) {
        StringBuffer stringBuffer = new StringBuffer();
        if (mapParams != null) {
            Iterator<Map.Entry<String, String>> iterator = mapParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                // This is true for every entry after the first, since the first entry always
                // writes the "?".
                if (stringBuffer.toString().contains("?")) {
                    stringBuffer.append("&");
                    stringBuffer.append(next.getKey());
                    stringBuffer.append("=");
                    stringBuffer.append(next.getValue() == null ? "" : Uri.encode(next.getValue()));
                } else {
                    stringBuffer.append("?");
                    stringBuffer.append(next.getKey());
                    stringBuffer.append("=");
                    stringBuffer.append(next.getValue() == null ? "" : Uri.encode(next.getValue()));
                }
            }
        }
        // Unlike the POST methods, an underscore separates the method from the millis, e.g.
        // "list_1000_4".
        String keyName = requestMethod + "_" + System.currentTimeMillis() + "_" + (++requestCount);
        okHttpListenerMap.put(keyName, okHttpListener);
        okHttpListener.start();
        try {
            Request request = new Request.Builder().url(ContactUtils.INTERFACE_URL + requestMethod + stringBuffer.toString()).addHeader("Token", ContactUtils.token).build();
            mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Message obtainMessage = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("requestName", keyName);
                    obtainMessage.setData(bundle);
                    obtainMessage.what = OkHttpUtils.FAIL;
                    obtainMessage.sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Message obtainMessage = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("requestName", keyName);
                    obtainMessage.setData(bundle);
                    if (response.isSuccessful()) {
                        String rv = response.body().string();
                        // Besides an empty body, a body that is exactly the quoted text "[]" (a
                        // JSON string, not an empty array) is treated as FAIL.
                        if (!TextUtils.isEmpty(rv) && !rv.equals("\"[]\"")) {
                            obtainMessage.obj = rv;
                            obtainMessage.what = OkHttpUtils.SUCCESS;
                        } else {
                            obtainMessage.what = OkHttpUtils.FAIL;
                        }
                    } else {
                        obtainMessage.what = OkHttpUtils.FAIL;
                        response.close();
                    }
                    obtainMessage.sendToTarget();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Message obtainMessage = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("requestName", keyName);
            obtainMessage.setData(bundle);
            obtainMessage.what = OkHttpUtils.FAIL;
            obtainMessage.sendToTarget();
        }
    }

    /**
     * Sends an HTTP DELETE with a form body and no Token header, passing the response straight to
     * callback on an OkHttp thread. An exception while building the request is only printed, so
     * callback is never invoked in that case.
     */
    public void doDeleteWithHeader(String method, Map<String, String> mapParams, okhttp3.Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (mapParams != null) {
            Iterator<Map.Entry<String, String>> iterator = mapParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                if (next.getValue() != null) {
                    builder.add(next.getKey(), next.getValue());
                } else {
                    builder.add(next.getKey(), "");
                }
            }
        }
        try {
            FormBody formBody = builder.build();
            Request request = new Request.Builder().url(ContactUtils.INTERFACE_URL + method).delete(formBody).build();
            mOkHttpClient.newCall(request).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uploads the file at path fileName as a single multipart part to INTERFACE_URL +
     * requestMethod, without a Token header, and routes the result through handler. The part's
     * content type comes from judgeType. Its field name is "img" for any image type and otherwise
     * the top-level type, and its filename is always "img". Example: "a.png" maps to image/png and
     * field "img", while an unknown extension maps to application/octet-stream and field
     * "application".
     */
    public void doFile(String requestMethod, String fileName, OkHttpListener okHttpListener) {
        UUID.randomUUID().toString().toLowerCase();
        String.valueOf(System.currentTimeMillis());
        String url = ContactUtils.INTERFACE_URL + requestMethod;
        MediaType mediaType = MediaType.parse(judgeType(fileName));
        String type = mediaType.type();
        if (mediaType.type().equals("image")){
            type = "img";
        }
        // The File body is read when OkHttp writes the request, so a missing or unreadable file
        // surfaces later through onFailure rather than here.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(type,"img", RequestBody.create(mediaType, new File(fileName)));
        // Keyed by the file path, e.g. "/sdcard/a.png_1000_5".
        String keyName = fileName + "_" + System.currentTimeMillis() + "_" + (++requestCount);
        okHttpListenerMap.put(keyName, okHttpListener);
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("requestName", keyName);
                msg.setData(bundle);
                msg.what = FAIL;
                msg.sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("requestName", keyName);
                msg.setData(bundle);
                if (response.isSuccessful()) {
                    String rv = response.body().string();
                    // A quoted "[]" body is rejected the same way as in doGetWithHeader.
                    if (!TextUtils.isEmpty(rv) && !rv.equals("\"[]\"")) {
                        msg.obj = rv;
                        msg.what = SUCCESS;
                    } else {
                        msg.what = FAIL;
                    }
                } else {
                    msg.what = FAIL;
                    response.close();
                }
                msg.sendToTarget();
            }
        });
    }

    public void doFile(String requestMethod, String fileName, Map<String, String> mapParams, String objects, OkHttpListener okHttpListener) {
        String url = requestMethod + fileName;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (mapParams != null) {
            Iterator<Map.Entry<String, String>> iterator = mapParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                if (next.getValue() != null) {
                    builder.addFormDataPart(next.getKey(), next.getValue());
                } else {
                    builder.addFormDataPart(next.getKey(), "");
                }
            }
        }
        File file = new File(objects);
        builder.addFormDataPart(file.getName(), file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        // Here the millis come first and the file name last, e.g. "1000_6photo.jpg".
        final String keyName = System.currentTimeMillis() + "_" + (++requestCount) + fileName;
        okHttpListenerMap.put(keyName, okHttpListener);
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message obtainMessage = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("requestName", keyName);
                obtainMessage.setData(bundle);
                obtainMessage.what = OkHttpUtils.FAIL;
                obtainMessage.sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message obtainMessage = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("requestName", keyName);
                obtainMessage.setData(bundle);
                if (response.isSuccessful()) {
                    String rv = response.body().string();
                    if (!TextUtils.isEmpty(rv) && !rv.equals("\"[]\"")) {
                        obtainMessage.obj = rv;
                        obtainMessage.what = OkHttpUtils.SUCCESS;
                    } else {
                        obtainMessage.what = OkHttpUtils.FAIL;
                    }
                } else {
                    obtainMessage.what = OkHttpUtils.FAIL;
                    response.close();
                }
                obtainMessage.sendToTarget();
            }
        });
    }


    /**
     * Looks up a MIME type from the file name's extension through the platform's URLConnection
     * table. It falls back to application/octet-stream when none is known, so doFile always gets a
     * non-null type to parse.
     */
    private String judgeType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type  = fileNameMap.getContentTypeFor(fileName);
        if (type == null){
            type = "application/octet-stream";
        }
        return type;
    }

    /**
     * Requests urlStr exactly as given, with no base URL, Token header or listener routing;
     * callback runs on an OkHttp thread.
     */
    public void doGet(String urlStr, okhttp3.Callback callback) {
        Request request = new Request.Builder().url(urlStr).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(callback);
    }
}
