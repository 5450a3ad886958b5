/*
 * Hosts an H5 page in a DWebView and acts as its native side. The page first asks for startup
 * parameters, then sends its HTTP requests through the bridge, and this fragment forwards them
 * with OkHttpUtils and returns the results. The fragment argument index decides which page
 * initParams tells the H5 to open and which request paths jsRequest accepts. Each request helper
 * wraps a successful response as statusCode 200 plus data before completing the page's handler,
 * and hides the loading indicator when the call ends.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.beans.EnergyQueryBean;
import norralin.preparepay.dsbridge.CompletionHandler;
import norralin.preparepay.dsbridge.DWebView;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.tools.ParamsEnum;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves several flows through one screen; callers choose the flow with the MeterID, RoomID and
 * index arguments.
 */
public class NhtbFragment extends BaseFragment {

    /**
     * Bound by NhtbFragment_ViewBinding; loadWebView dereferences it, so binding must already be
     * done when initView runs.
     */
    DWebView webView;

    /**
     * These three default to empty, but initData overwrites them with whatever the arguments hold.
     * A missing key gives null, since Bundle.getString returns null then.
     */
    private String meterId = "";
    private String roomId = "";
    private String index = "";
    /**
     * Base address and token passed to the H5 page in initParams. They are read from ParamsEnum
     * once in initData, so later changes there are not seen.
     */
    private String ip = "";
    private String token = "";
    /**
     * Hold the handler and chart path of the latest request of each kind; assigned only in
     * jsRequest.
     */
    private CompletionHandler appenergyreportHandler;
    private CompletionHandler eleParamsHandler;
    private String eleParamsString = "";
    private Map<String, String> appenergyreportMap;
    private Map<String, String> eleParamsMap;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nhtb;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    /**
     * Page loading starts here. The bridge methods read index, ip and token when called, so they
     * see the values initData sets as long as it has run before the page calls in.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //初始化webview
        loadWebView();
    }

    @Override
    protected void initData() {
        appenergyreportMap = new HashMap<>();
        eleParamsMap = new HashMap<>();
        Bundle bundle = getArguments();
        // Without arguments the three fields keep their empty defaults. initParams then sends no
        // page, and jsRequest matches no branch and ignores every request.
        if (bundle != null) {
            meterId = bundle.getString("MeterID");
            roomId = bundle.getString("RoomID");
            index = bundle.getString("index");
        }

        ip = ParamsEnum.INSTANCE.getIp();
        token = ParamsEnum.INSTANCE.getToken();
        Log.d("ansu", "ip = " + ip);
    }

    @Override
    public void widgetClick(View view) {

    }

    /**
     * Unlike the other helpers, this one shows the loading indicator on start and sends the user
     * to LoginAct on a logout signal. On failure it only toasts and never completes the handler,
     * so the page's call gets no reply.
     */
    private void getAppTree(CompletionHandler<Object> completionHandler) {
        // The tree request goes out with no parameter map.
        OkHttpUtils.getInstance().doPostWithParamsListener("AppTree", null, new OkHttpListener() {

            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String rv) {
                Log.d("ansu", "rv = " + rv);
                // If rv is not a JSON object the parse throws, the empty catch swallows it, and
                // the handler is never completed.
                try {
                    // param.getClass() is HashMap, so rv is parsed into a map, nested under data
                    // next to statusCode 200, serialized and reparsed as an org.json JSONObject
                    // for the bridge. For rv {"total":5} the page receives
                    // {"statusCode":200,"data":{"total":5.0}}, because Gson reads untyped numbers
                    // as doubles.
                    Gson gson = new Gson();
                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("statusCode", 200);
                    param.put("data", gson.fromJson(rv, param.getClass()));
                    String jsonStr = gson.toJson(param);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    completionHandler.complete(jsonObject);
                } catch (Exception exception) {

                }
            }

            @Override
            public void fail(String lastRequestInfo, String reason) {
                Log.d("aaa", "树失败...........");
                toast(reason);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });

    }

    /**
     * Wraps the response the same way as getAppTree. Failures complete the handler with the reason
     * text, start and logout do nothing, and end still hides the loading indicator.
     */
    private void appenergyreport(Map<String, String> map, CompletionHandler<Object> completionHandler) {
        OkHttpUtils.getInstance().doPostWithParamsListener("appenergyreport", map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String rv) {
                Log.d("ansu", "rv = " + rv);
                try {
                    Gson gson = new Gson();
                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("statusCode", 200);
                    param.put("data", gson.fromJson(rv, param.getClass()));
                    String jsonStr = gson.toJson(param);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    completionHandler.complete(jsonObject);
                } catch (Exception exception) {

                }
            }

            @Override
            public void fail(String lastRequestInfo, String reason) {
                Log.d("aaa", "appenergyreport失败...........");
                // On failure the page receives the reason as a plain string rather than a
                // statusCode object.
                completionHandler.complete(reason);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });

    }

    /**
     * Posts to APPEnergyReportChart for the energyQuery flow; success and failure replies match
     * appenergyreport.
     */
    private void energyQuery(Map<String, String> map, CompletionHandler<Object> completionHandler) {
        OkHttpUtils.getInstance().doPostWithParamsListener("APPEnergyReportChart", map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String rv) {
                Log.d("ansu", "rv = " + rv);
                try {
                    Gson gson = new Gson();
                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("statusCode", 200);
                    param.put("data", gson.fromJson(rv, param.getClass()));
                    String jsonStr = gson.toJson(param);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    completionHandler.complete(jsonObject);
                } catch (Exception exception) {

                }
            }

            @Override
            public void fail(String lastRequestInfo, String reason) {
                completionHandler.complete(reason);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });

    }

    /**
     * Posts AppMeterWatch with the meter and project ids; same wrapping and failure reply as the
     * other helpers.
     */
    private void appMeterWatch(Map<String, String> map, CompletionHandler<Object> completionHandler) {
        OkHttpUtils.getInstance().doPostWithParamsListener("AppMeterWatch", map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String rv) {
                Log.d("bbb", "电参量appMeterWatchSuccess = " + rv);
                try {
                    Gson gson = new Gson();
                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("statusCode", 200);
                    param.put("data", gson.fromJson(rv, param.getClass()));
                    String jsonStr = gson.toJson(param);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    completionHandler.complete(jsonObject);
                } catch (Exception exception) {

                }

            }

            @Override
            public void fail(String lastRequestInfo, String reason) {
                Log.d("bbb", "电参量appMeterWatch失败.......");
                completionHandler.complete(reason);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }

    /**
     * The ip parameter shadows the field: it carries the request path with its query string
     * already appended, and the post itself sends no parameter map.
     */
    private void meterWatchChart(String ip, CompletionHandler<Object> completionHandler) {
        Log.d("ansu", "ip = " + ip);
        OkHttpUtils.getInstance().doPostWithParamsListener(ip, null, new OkHttpListener() {
            @Override
            public void start() {
                Log.d("ansu", "start........");
            }

            @Override
            public void success(String rv) {
                Log.d("bbb", "电参量图表meterWatchChartsuccess........");
                Log.d("ansu", "rv = " + rv);
                try {
                    Gson gson = new Gson();
                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("statusCode", 200);
                    param.put("data", gson.fromJson(rv, param.getClass()));
                    String jsonStr = gson.toJson(param);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    completionHandler.complete(jsonObject);
                } catch (Exception exception) {

                }
            }

            @Override
            public void fail(String lastRequestInfo, String reason) {
                completionHandler.complete(reason);
                Log.d("bbb", "电参量图表meterWatchChart请求失败........");
            }

            @Override
            public void end() {
                Log.d("bbb", "end........");
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }


    /**
     * Configures the WebView, registers the native methods the page can call, then loads the
     * bundled H5 entry page. Registration comes before loadUrl so the methods exist when the page
     * starts.
     */
    public void loadWebView() {
        // setMixedContentMode exists only from API level 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(0);
        }
        webView.getSettings().setBlockNetworkImage(false);//解决图片不显示
        webView.setHorizontalScrollBarEnabled(false);//不允许横向滚动
        webView.getSettings().setLoadWithOverviewMode(true);
        // JavaScript must be on for the H5 page and the bridge to work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //允许DomStorage
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        //设置定位的数据库路径
        String dir = getActivity().getDir("database", Context.MODE_PRIVATE).getPath();
        // Geolocation data goes to an app-private directory named database, which getDir creates
        // if absent.
        webView.getSettings().setGeolocationDatabasePath(dir);
        //启用地理定位
        webView.getSettings().setGeolocationEnabled(true);

        webView.setWebChromeClient(new MyWbChromeClient());
        // With a plain WebViewClient set, links the page opens load inside this WebView.
        webView.setWebViewClient(new WebViewClient());

        // The anonymous object's @JavascriptInterface methods are the calls the page can make; it
        // is registered with a null namespace.
        webView.addJavascriptObject(new Object() {
            /**
             * 初始化对接参数
             */
            @JavascriptInterface
            public void initParams(Object msg, CompletionHandler completionHandler) throws JSONException {
                Log.d("bxp", "initParams:");
                // Builds the startup reply: baseUrl and token always, plus page and params chosen
                // by index. For index eleParams the reply is baseUrl, token, page
                // electricalParameters and params holding projectId and meterId. An unknown or
                // null index yields only baseUrl and token.
                JsonObject object = new JsonObject();
                JsonObject params;
                // 打底参数设置，包含所有api都具备的参数
                object.addProperty("baseUrl", ip);
                object.addProperty("token", token);
                Log.d("ansu", "index = " + index);
                Log.d("ansu", "meterId = " + meterId);
                // equals is called on the literal, so a null index simply matches no branch.
                if ("energyQuery".equals(index)) {
                    object.addProperty("page", "energy/energyReport");  // 跳转页面 VUE 页面
                    // 跳转页面 之所需参数
                    EnergyQueryBean energyQueryBean = new EnergyQueryBean(meterId, roomId);
                    params = new JsonObject();
                    params.addProperty("meterId", meterId);
                    params.addProperty("roomId", roomId);
                    object.add("params", params);  // 跳转参数
                } else if ("energyReport".equals(index)) {
                    object.addProperty("page", "energy/energyConsumptionChart");  // 跳转页面 VUE 页面
                    params = new JsonObject();
                    params.addProperty("projectId", ParamsEnum.INSTANCE.getProjectId());
                    // 跳转页面 之所需参数
                    object.add("params", params);  // 跳转参数
                } else if ("eleParams".equals(index)) {
                    object.addProperty("page", "electricalParameters");  // 跳转页面 VUE 页面
                    // 跳转页面 之所需参数
                    params = new JsonObject();
                    params.addProperty("projectId", ParamsEnum.INSTANCE.getProjectId());
                    params.addProperty("meterId", meterId);
                    object.add("params", params);  // 跳转参数
                }
                Log.d("ansu", "projectId = " + ParamsEnum.INSTANCE.getProjectId());
                // The Gson tree is turned into text and reparsed as an org.json JSONObject, the
                // type handed to the completion handler.
                completionHandler.complete(new JSONObject(object.toString()));
            }

            /**
             * 请求访问h5
             */
            @JavascriptInterface
            public void jsRequest(Object msg, CompletionHandler<Object> completionHandler) {
                Log.d("ansu", "data =" + msg);
                // Requires the bridge to pass msg as a JSONObject holding path, headers and params
                // as each branch needs them.
                JSONObject json = (JSONObject) msg;   // 参数以JSONObject的格式传递
                try {
                    // Only the branch for the current index runs. A missing key makes getString or
                    // getJSONObject throw JSONException, and the catch drops the request without
                    // replying to the page.
                    if ("energyQuery".equals(index)) {
                        // This flow takes all its values from the page, including its own meterid,
                        // not from the fragment arguments.
                        JSONObject dataJson = json.getJSONObject("params");
                        String dateTime = dataJson.getString("datetime");
                        String ntype = dataJson.getString("ntype");
                        String meterid = dataJson.getString("meterid");

                        Map<String, String> map = new HashMap<>();
                        map.put("dateTime", dateTime);
                        map.put("ntype", ntype);
                        map.put("meterid", meterid);
                        energyQuery(map, completionHandler);
                    } else if ("energyReport".equals(index)) {
                        JSONObject dataJson = null;
                        String path = json.getString("path");
                        // Paths are matched by substring, so any path containing AppTree goes to
                        // getAppTree.
                        if (path.contains("AppTree")) {
                            JSONObject headerJson = json.getJSONObject("headers");
                            // The value is discarded; the call only sends a request without a
                            // token header to the catch.
                            headerJson.getString("token");  // 请求须带token
                            Log.d("weour", "AppTree");
                            getAppTree(completionHandler);
                        } else if (path.contains("appenergyreport")) {
                            JSONObject headerJson = json.getJSONObject("headers");
                            headerJson.getString("token");  // 请求须带token
                            Log.d("weour", "Appenergyreport");
                            dataJson = json.getJSONObject("params");
                            //通过JSON传输的参数
                            String dateTime = dataJson.getString("dateTime");
                            String ntype = dataJson.getString("ntype");
                            String buildid = dataJson.getString("buildid");
                            String swicthid = dataJson.getString("swicthid");

                            Map<String, String> map = new HashMap<>();
                            map.put("dateTime", dateTime);
                            map.put("ntype", ntype);
                            map.put("buildid", buildid);
                            map.put("swicthid", swicthid);
                            // The project id is added here; the page does not send it.
                            map.put("Projectid", ParamsEnum.INSTANCE.getProjectId());

                            appenergyreport(map, completionHandler);
                            // The stored handler is the same one the pending response will
                            // complete.
                            appenergyreportHandler = completionHandler;
                        }
                    } else if ("eleParams".equals(index)) {
                        JSONObject dataJson = null;
                        String path = json.getString("path");
                        // Read before the path check, so both eleParams requests need a params
                        // object even though AppMeterWatch uses none of it.
                        dataJson = json.getJSONObject("params");
                        //通过JSON传输的参数
                        if (path.contains("AppMeterWatch")) {
                            JSONObject headerJson = json.getJSONObject("headers");
                            headerJson.getString("token");  // 请求须带token
                            Log.d("weour", "AppMeterWatch");
                            Map<String, String> map = new HashMap<>();
                            // Uses the meter id from the fragment arguments, not any meter the
                            // page names.
                            map.put("meterid", meterId);

                            map.put("projectid", ParamsEnum.INSTANCE.getProjectId());
                            Log.d("aaa", "appMeterWatchMeterid = " + meterId);
                            Log.d("aaa", "appMeterWatchprojectid = " + ParamsEnum.INSTANCE.getProjectId());
                            appMeterWatch(map, completionHandler);
                        } else if (path.contains("ControlMeterWatchChart")) {
                            JSONObject headerJson = json.getJSONObject("headers");
                            headerJson.getString("token");  // 请求须带token
                            Log.d("weour", "ControlMeterWatchChart");
                            // date is the only value this branch takes from the page.
                            String date = dataJson.getString("date");

                            Map<String, String> map = new HashMap<>();
                            map.put("meterId", meterId);
                            map.put("date", date);
                            // The chart request is a path with its query inline: date D and
                            // meterId M give APPControlMeterWatchChart?date=D&meterId=M. Both
                            // values are appended as they are, with no URL encoding.
                            StringBuffer chartPath = new StringBuffer();
                            chartPath.append("APPControlMeterWatchChart");
                            chartPath.append("?date=");
                            chartPath.append(date);
                            chartPath.append("&meterId=");
                            chartPath.append(meterId);
                            meterWatchChart(chartPath.toString(), completionHandler);
                            Log.d("aaa", "ControlMeterWatchChartMeterid = " + meterId);
                            eleParamsString = chartPath.toString();
                            eleParamsHandler = completionHandler;
                        }
                    }
                } catch (Exception e) {
                    // 参数不全的请求直接忽略
                }
            }

            /**
             * H5请求地图导航，仅记录日志
             */
            @JavascriptInterface
            public void mapNavi(Object msg, CompletionHandler completionHandler) {
                // Only logs; the handler is never completed, so the page gets no reply.
                Log.d("bxp", "跳转地图" + msg);
            }

            /**
             * H5请求当前位置，仅记录日志
             */
            @JavascriptInterface
            public void getLocation(Object msg, CompletionHandler completionHandler) {
                // Logs only, with no reply; calling toString requires msg to be non-null.
                Log.d("bxp", "getLocation" + msg.toString());
            }

            /**
             * H5点击返回键，关闭当前页面
             */
            @JavascriptInterface
            public void quit(Object msg, CompletionHandler completionHandler) {
                Log.d("ansu", "quit" + msg.toString());
                // The page is answered before the host activity finishes, while the WebView still
                // exists.
                completionHandler.complete("QuitVueWebView");
                getActivity().finish();
            }

            /**
             * H5请求扫码，仅记录日志
             */
            @JavascriptInterface
            public void QRCodeScanAction(Object msg, CompletionHandler completionHandler) {
                // Logs only; the page gets no reply.
                Log.d("bxp", "QRCodeScanAction");
            }
        }, null);

        try {
            // Entry page of the bundled H5 app; the page field from initParams then decides which
            // screen it shows.
            webView.loadUrl("file:///android_asset/h5/index.html");
        } catch (Exception e) {
            Log.d("bxp", "加载页面异常" + e);
        }
    }


    /**
     * Chrome client that answers the page's geolocation prompts itself.
     */
    private class MyWbChromeClient extends WebChromeClient {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            Log.d("bxp", "onGeolocationPermissionsShowPrompt");
            // Grants location to every origin and asks WebView to retain the grant, so the user is
            // never prompted.
            callback.invoke(origin, true, true);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        /**
         * Leaves alerts to the default WebChromeClient handling.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // 支持js的alert弹窗，注意要继承WebChromeClient使用
            return super.onJsAlert(view, url, message, result);
        }
    }
}
