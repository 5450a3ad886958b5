/* Part of the server stand-in (see StubServer): one request, its parameters and its caller. */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Request {
    public final String name;
    public final String method;
    /** Query, form and JSON body parameters together; JSON values keep their types. */
    public final JSONObject params = new JSONObject(true);
    /** The raw body (multipart uploads read it). */
    public final byte[] body;
    public final String contentType;
    /** The logged-in user named by the Token header, or null. */
    public final JSONObject user;
    /** The caller's IP address. */
    private final String address;
    private final Store store;

    Request(String name, String method, String contentType, String query, byte[] body, JSONObject user, String address,
            Store store) {
        this.name = name;
        this.method = method;
        this.contentType = contentType == null ? "" : contentType;
        this.body = body;
        this.user = user;
        this.address = address;
        this.store = store;
        params.putAll(StubServer.parseForm(query));
        String text = new String(body, StandardCharsets.UTF_8);
        if (this.contentType.startsWith("application/json") && !text.trim().isEmpty()) {
            JSONObject json = JSON.parseObject(text); // the body "null" (a null map) gives no parameters
            if (json != null) params.putAll(json);
        } else if (this.contentType.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = StubServer.parseForm(text);
            params.putAll(form);
        }
    }

    /** A parameter as text, "" when absent. */
    public String str(String key) {
        Object v = params.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** A parameter that must be present and not blank. */
    public String need(String key, String msg) {
        String v = str(key).trim();
        if (v.isEmpty()) {
            throw new StubServer.Refusal(msg);
        }
        return v;
    }

    public int integer(String key, int dflt) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public double number(String key, double dflt) {
        try {
            return Double.parseDouble(str(key).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The caller's current project id. */
    public String project() {
        return user == null ? null : user.getString("CurrentProjectId");
    }

    /** Records a write request for AppLog: who, from where, when, what. */
    public void log(String what) {
        store.log(user, address, name, what);
    }
}
