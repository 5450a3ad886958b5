/*
 * Part of the server stand-in (see StubServer): its data, in memory. Each table is a list of JSON rows whose
 * keys are the field names of the app's beans. The seed (stubs/server/resources/seed.json) holds what no
 * screen creates: users, projects, water meters, field readings, products, the app version.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    /** Login names with a session. */
    final Set<String> sessions = new HashSet<>();
    /** Uploaded files by name, served under /files/. */
    final Map<String, byte[]> files = new HashMap<>();
    private int lastId = 1000;

    /** A store holding the seed's tables. */
    public static Store seeded() throws IOException {
        Store s = new Store();
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            JSONObject seed = JSON.parseObject(new String(StubServer.readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
            for (String t : seed.keySet()) {
                JSONArray rows = seed.getJSONArray(t);
                for (int i = 0; i < rows.size(); i++) {
                    s.table(t).add(rows.getJSONObject(i));
                }
            }
        }
        return s;
    }

    /** The rows of a table (created empty when new). */
    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows of a table that belong to the project (key ProjectId). */
    public List<JSONObject> rows(String name, String projectId) {
        return where(name, r -> projectId != null && projectId.equals(r.getString("ProjectId")));
    }

    public List<JSONObject> where(String name, Predicate<JSONObject> p) {
        return table(name).stream().filter(p).collect(Collectors.toList());
    }

    /** The first row whose key equals the value, or null. */
    public JSONObject find(String name, String key, Object value) {
        for (JSONObject r : table(name)) {
            if (value != null && String.valueOf(value).equals(r.getString(key))) {
                return r;
            }
        }
        return null;
    }

    /** Like find, but refuses with the message when there is no such row. */
    public JSONObject get(String name, String key, Object value, String msg) {
        JSONObject r = find(name, key, value);
        if (r == null) {
            throw new StubServer.Refusal(msg);
        }
        return r;
    }

    /** A new unique id, as text. */
    public String newId() {
        return String.valueOf(++lastId);
    }

    JSONObject user(String token) {
        return token != null && sessions.contains(token) ? find("users", "LoginName", token) : null;
    }

    void log(JSONObject user, String address, String action, String what) {
        JSONObject row = new JSONObject(true);
        row.put("Id", newId());
        row.put("ProjectId", user == null ? null : user.getString("CurrentProjectId"));
        row.put("LoginName", user == null ? "" : user.getString("LoginName"));
        row.put("UserName", user == null ? "" : user.getString("Name"));
        row.put("Action", action);
        row.put("Content", what);
        row.put("IP", address);
        row.put("CreateTime", now());
        table("logs").add(0, row);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One page of rows as the list beans read it: page, pagesize, records (the total count), total (the
     * number of pages) and rows. page is 1-based; rows is the page size.
     */
    public static JSONObject page(List<JSONObject> all, Request r) {
        int page = Math.max(1, r.integer("page", 1));
        int size = Math.max(1, r.integer("rows", 20));
        JSONObject p = new JSONObject(true);
        p.put("page", page);
        p.put("pagesize", size);
        p.put("records", all.size());
        p.put("total", (all.size() + size - 1) / size);
        int from = Math.min(all.size(), (page - 1) * size);
        p.put("rows", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return p;
    }
}
