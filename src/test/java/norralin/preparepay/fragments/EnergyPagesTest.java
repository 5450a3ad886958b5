/*
 * Drives the bundled H5 pages for the project energy chart and for one meter's parameters and
 * energy through the DWebView bridge, acting as the page by hand. bridge() calls the _dsbridge
 * interface under a fresh callback name, waits for the script the bridge evaluates in reply, and
 * parses the callback's JSON argument out of it. request() wraps the page's jsRequest call and
 * requires status 200. Each test first reads initParams to check which page and params the screen
 * hands over, then asks the stub server for data through the bridge.
 */
package norralin.preparepay.fragments;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import norralin.preparepay.R;
import norralin.preparepay.acts.EleParamsActivity;
import norralin.preparepay.acts.MainTabAct;
import norralin.preparepay.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bundled H5 pages ask the app through the DWebView bridge and the app asks the server. Robolectric
 * runs no page script, so each test calls window._dsbridge the way h5/index.html does and reads the reply the
 * bridge hands back to the page.
 */
public class EnergyPagesTest extends ReportScreens {
    /**
     * Numbers the callback names, so a test never mistakes the reply to an earlier call for the
     * current one.
     */
    private int calls;

    /** The page's callApp(method, arg): the reply as the page's callback receives it. */
    private Object bridge(DWebView web, String method, String arg) {
        ShadowWebView page = shadowOf(web);
        // The names run dscb1, dscb2 and so on across the test.
        String cb = "dscb" + (++calls);
        ((DWebView.Bridge) page.getJavascriptInterface("_dsbridge")).call(method, arg, cb);
        String head = "window[\"" + cb + "\"](";
        // The reply may arrive only after the server answers, and only the last evaluated script
        // is checked, so this reply must be the newest one.
        waitFor(method + " reply", () -> String.valueOf(page.getLastEvaluatedJavascript()).contains(head));
        String js = page.getLastEvaluatedJavascript();
        // The reply has the form window["dscb3"](<json>);delete…, so the text between the opening
        // parenthesis and the last ");delete" is the JSON argument. For example,
        // window["dscb3"]({"statusCode":200});delete… gives {"statusCode":200}.
        return JSON.parse(js.substring(js.indexOf(head) + head.length(), js.lastIndexOf(");delete")));
    }

    private JSONObject request(DWebView web, String path, String params) {
        // The body is built by joining strings, so params must already be JSON text; the token
        // header is sent as admin.
        Object reply = bridge(web, "jsRequest", "{\"path\":\"" + path + "\",\"headers\":{\"token\":\"admin\"},\"params\":" + params + "}");
        // A reply that is not an object fails here, with the reply itself as the message.
        assertTrue(String.valueOf(reply), reply instanceof JSONObject);
        JSONObject body = (JSONObject) reply;
        assertEquals(200, body.getIntValue("statusCode"));
        return body.getJSONObject("data");
    }

    @Test
    public void energyChartOfTheProjectFromReports() {
        MainTabAct main = reports();
        // Tapping nhtb_rb in the report hub brings up NhtbFragment.
        click(find(main.getSupportFragmentManager(), DianReportMainFragment.class).getView(), R.id.nhtb_rb);
        NhtbFragment nhtb = find(main.getSupportFragmentManager(), NhtbFragment.class);
        DWebView web = nhtb.getView().findViewById(R.id.web_view);
        assertEquals("file:///android_asset/h5/index.html", shadowOf(web).getLastLoadedUrl());

        // initParams returns what the page needs to start: the page to show, its params, the
        // server base URL and the token.
        JSONObject init = (JSONObject) bridge(web, "initParams", "{}");
        assertEquals("energy/energyConsumptionChart", init.getString("page"));
        assertEquals("p1", init.getJSONObject("params").getString("projectId"));
        // The base URL is the stub server, so the page's requests through the bridge reach it.
        assertEquals("http://" + server.address(), init.getString("baseUrl"));
        assertEquals("admin", init.getString("token"));

        // The tree is nested one level deeper than the other replies, under data.data.
        String tree = request(web, "/api/app/AppTree", "{}").getJSONArray("data").toJSONString();
        assertTrue(tree, tree.contains("\"name\":\"1号楼\"") && tree.contains("\"name\":\"000001\""));

        // 19 May 2024 on gateway 000001 (s1) of 1号楼: meter 101 used 32.3 kWh, meter 102 14.0; 11.9 of it by 12:00.
        JSONObject day = request(web, "/api/app/appenergyreport",
                "{\"dateTime\":\"2024-05-19\",\"ntype\":\"1\",\"buildid\":\"b1\",\"swicthid\":\"s1\"}").getJSONObject("data");
        // 32.3 + 14.0 = 46.3, the two meters of gateway s1 on that day.
        assertEquals(46.3, day.getDoubleValue("Total"), 0.001);
        // Index 12 holds the 12:00 value, 11.9.
        assertEquals(11.9, day.getJSONArray("Values").getDoubleValue(12), 0.001);
        JSONObject month = request(web, "/api/app/appenergyreport",
                "{\"dateTime\":\"2024-05-19\",\"ntype\":\"2\",\"buildid\":\"b1\",\"swicthid\":\"\"}").getJSONObject("data");
        // ntype 2 asks for the whole month, so this total of 61.0 is larger than the single day's
        // 46.3.
        assertEquals(61.0, month.getDoubleValue("Total"), 0.001);
    }

    @Test
    public void electricalParametersAndEnergyOfOneMeter() {
        login("admin", "123456");
        // The index extra chooses the H5 page: eleParams leads to electricalParameters, as the
        // check below confirms.
        Intent intent = new Intent().putExtra("MeterID", "0000010101").putExtra("RoomID", "").putExtra("index", "eleParams");
        EleParamsActivity params = open(EleParamsActivity.class, intent);
        DWebView web = params.findViewById(R.id.web_view);
        JSONObject init = (JSONObject) bridge(web, "initParams", "{}");
        assertEquals("electricalParameters", init.getString("page"));
        assertEquals("0000010101", init.getJSONObject("params").getString("meterId"));

        JSONObject now = request(web, "/api/app/AppMeterWatch", "{}").getJSONObject("data");
        assertEquals("2024-05-20T08:00:00", now.getString("CollectTime"));
        assertEquals(2.35, now.getDoubleValue("P"), 0.001);
        JSONObject chart = request(web, "/api/app/APPControlMeterWatchChart", "{\"date\":\"2024-05-19\"}").getJSONObject("data");
        assertEquals(3, chart.getJSONArray("Points").size());

        // The same intent is reused with RoomID 101 and index energyQuery, so the second activity
        // opens energy/energyReport.
        intent.putExtra("RoomID", "101").putExtra("index", "energyQuery");
        DWebView energy = open(EleParamsActivity.class, intent).findViewById(R.id.web_view);
        assertEquals("energy/energyReport", ((JSONObject) bridge(energy, "initParams", "{}")).getString("page"));
        JSONObject month = request(energy, "APPEnergyReportChart",
                "{\"datetime\":\"2024-05\",\"ntype\":\"2\",\"meterid\":\"0000010101\"}").getJSONObject("data");
        // 40.6 is the month total that meter 0000010101 reports for May 2024.
        assertEquals(40.6, month.getDoubleValue("Total"), 0.001);
    }
}
