/*
 * Part of the server stand-in (see StubServer): owner accounts (管理 → 开户 / 销户 / 开户记录 / 销户记录) and the
 * operation log (操作记录).
 *
 * Row keys of the table owned here, owners (one row per account, open or closed; also Id and ProjectId):
 *   UserId (the owner's user number, 6 digits, unique among the project's open accounts; AppGetUserNo gives
 *   the next one), UserName, Password (query password), Tel, Address, Remark, Together (boolean, 合表),
 *   CreateTime (ISO "yyyy-MM-ddTHH:mm:ss", when opened), CreaterId (LoginName of the operator who opened it),
 *   DeleteTime (null while open; ISO time once closed), CouldPay (boolean: true while open),
 *   OwnerDtsDtoList / OwnerDtsWaterDtoList (JSON arrays: the electric / water meters opened with the account,
 *   each item as AppOwnerAdd sent it, keyed MeterID and RoomID plus the settings; on closing each item gets
 *   the meter's BuyTimes and TotalMoney at that moment).
 * The live link is on the meter rows: an opened meter (meters or waters row) has OwnerId = owners.Id and
 * UserStatus "是"; an unopened one OwnerId "" and UserStatus "否". So a meter's owner is
 * store.find("owners", "Id", meter.getString("OwnerId")) (name UserName, phone Tel, number UserId); the
 * room is the meter's own RoomID.
 *
 * Opening defaults come from the current project's row (projects, owned by SessionApi): key MeterDefaults
 * {StartMoney, AlarmPower, PowerLimit, PriceHigher, PriceHigh, PriceFlat, PriceLow, AlarmA, AlarmB, CT,
 * ProtectPower, PowerType} and key WaterDefaults {StartMoney, StartPower, Price, Alarm, PowerType}.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class AccountApi {
    static void register(StubServer s) {
        Store st = s.store;

        s.on("AppGetUserNo", r -> nextUserNo(st, r.project()));

        s.on("AppGetDefaultValue", r -> defaults(st, r, "MeterDefaults"));

        s.on("AppGetDefaultValueWater", r -> defaults(st, r, "WaterDefaults"));

        s.on("AppUnOpenMeters", r -> unopened(st, r, "meters"));

        s.on("AppUnOpenWaters", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject w : unopened(st, r, "waters")) {
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"Id", "CreateTime", "MeterID", "SwicthId", "RoomID", "Model", "CollectTime",
                        "Remark", "Deleted"}) {
                    row.put(k, w.get(k));
                }
                row.put("SwicthID_Display", w.getString("SwitchID"));
                // the device bean holds ControlMode as a boolean: true in a forced mode (MeterApi)
                row.put("ControlMode", !"预付费".equals(w.getString("ControlMode")));
                rows.add(row);
            }
            return rows;
        });

        s.on("AppOwnerAdd", r -> {
            String project = r.project();
            String userId = r.need("UserId", "用户编号不能为空");
            String name = r.need("UserName", "请输入用户名字");
            String password = r.need("Password", "请输入查询密码");
            if (!st.where("owners", o -> project.equals(o.getString("ProjectId")) && isOpen(o)
                    && userId.equals(o.getString("UserId"))).isEmpty()) {
                throw new StubServer.Refusal("用户编号" + userId + "已存在");
            }
            JSONArray dian = list(r, "OwnerDtsDtoList");
            JSONArray shui = list(r, "OwnerDtsWaterDtoList");
            List<JSONObject> dianRows = freeMeters(st, project, dian, "meters", "电表");
            List<JSONObject> shuiRows = freeMeters(st, project, shui, "waters", "水表");
            JSONObject o = new JSONObject(true);
            o.put("Id", st.newId());
            o.put("ProjectId", project);
            owned(o, r, userId, name, password);
            o.put("CreateTime", time());
            o.put("CreaterId", r.user.getString("LoginName"));
            o.put("DeleteTime", null);
            o.put("CouldPay", true);
            o.put("OwnerDtsDtoList", dian);
            o.put("OwnerDtsWaterDtoList", shui);
            st.table("owners").add(o);
            for (int i = 0; i < dianRows.size(); i++) {
                openMeter(o, dianRows.get(i), dian.getJSONObject(i));
            }
            for (int i = 0; i < shuiRows.size(); i++) {
                openWater(o, shuiRows.get(i), shui.getJSONObject(i));
            }
            r.log("开户：用户编号" + userId + "，" + name + "，电表" + ids(dian) + "，水表" + ids(shui));
            return null;
        });

        s.on("AppQueryOpenRecord", r -> Store.page(records(st, r, false), r));

        s.on("AppQueryDeletedRecord", r -> Store.page(records(st, r, true), r));

        s.on("AppQueryUserEditRecord", r -> {
            boolean closed = "2".equals(r.str("type"));
            JSONObject o = owner(st, r, r.str("userId"));
            if (isOpen(o) == closed) {
                throw new StubServer.Refusal("开户记录不存在");
            }
            JSONObject d = (JSONObject) o.clone();
            d.put("OwnerDtsDtoList", details(st, o, "OwnerDtsDtoList", "meters"));
            d.put("OwnerDtsWaterDtoList", details(st, o, "OwnerDtsWaterDtoList", "waters"));
            return d;
        });

        s.on("AppEditOpenRecord", r -> {
            JSONObject o = openOwner(st, r, r.str("Id"));
            String userId = r.need("UserId", "用户编号不能为空");
            String name = r.need("UserName", "请输入用户名字");
            String password = r.need("Password", "请输入查询密码");
            if (!st.where("owners", x -> o.getString("ProjectId").equals(x.getString("ProjectId")) && isOpen(x)
                    && x != o && userId.equals(x.getString("UserId"))).isEmpty()) {
                throw new StubServer.Refusal("用户编号" + userId + "已存在");
            }
            owned(o, r, userId, name, password);
            for (JSONObject m : linked(st, o, "meters")) {
                m.put("Together", o.getBooleanValue("Together") ? "是" : "否");
            }
            r.log("编辑开户记录：用户编号" + userId + "，" + name + "，电话" + o.getString("Tel"));
            return null;
        });

        s.on("AppRemoveUser", r -> {
            JSONObject o = openOwner(st, r, r.str("id"));
            snapshot(st, o, "OwnerDtsDtoList", "meters");
            snapshot(st, o, "OwnerDtsWaterDtoList", "waters");
            for (String table : new String[]{"meters", "waters"}) {
                for (JSONObject m : linked(st, o, table)) {
                    m.put("OwnerId", "");
                    m.put("UserStatus", "否");
                    // the alarm states hold only for opened meters (PlantApi, MeterApi)
                    for (String k : table.equals("meters") ? new String[]{"IsAlarmA", "IsAlarmB"}
                            : new String[]{"IsAlarm", "OweStatus"}) {
                        m.put(k, "否");
                    }
                }
            }
            o.put("DeleteTime", time());
            o.put("CouldPay", false);
            r.log("销户：用户编号" + o.getString("UserId") + "，" + o.getString("UserName"));
            return null;
        });

        s.on("AppLog", r -> {
            String key = r.str("keywords").trim();
            String from = date(r.str("StartDate"));
            String to = date(r.str("EndDate"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject l : st.rows("logs", r.project())) {
                String day = l.getString("CreateTime").substring(0, 10);
                if (!key.isEmpty() && !(l.getString("LoginName") + "\n" + l.getString("UserName") + "\n"
                        + l.getString("Action") + "\n" + l.getString("Content")).contains(key)
                        || from != null && day.compareTo(from) < 0 || to != null && day.compareTo(to) > 0) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("Id", l.getString("Id"));
                row.put("CreateDateTime", l.getString("CreateTime").replace(' ', 'T'));
                row.put("IP", l.getString("IP"));
                row.put("LoginName", l.getString("LoginName"));
                row.put("Param", l.getString("Content"));
                row.put("ProjectId", l.getString("ProjectId"));
                row.put("Url", l.getString("Action"));
                row.put("UserId", l.getString("LoginName"));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JSONObject x) -> x.getString("CreateDateTime")).reversed());
            return Store.page(rows, r);
        });
    }

    /** The owner's own fields, as AppOwnerAdd and AppEditOpenRecord send them. */
    private static void owned(JSONObject o, Request r, String userId, String name, String password) {
        o.put("UserId", userId);
        o.put("UserName", name);
        o.put("Password", password);
        o.put("Tel", r.str("Tel"));
        o.put("Address", r.str("Address"));
        o.put("Remark", r.str("Remark"));
        o.put("Together", "true".equals(r.str("Together")));
    }

    static String time() {
        return Store.now().replace(' ', 'T');
    }

    static boolean isOpen(JSONObject owner) {
        return owner.getString("DeleteTime") == null;
    }

    /** The next user number of the project: one more than the highest in use (open or closed). */
    static String nextUserNo(Store st, String project) {
        long max = 0;
        for (JSONObject o : st.rows("owners", project)) {
            try {
                max = Math.max(max, Long.parseLong(o.getString("UserId").trim()));
            } catch (NumberFormatException | NullPointerException notNumber) {
                // a number typed elsewhere in another form takes no part
            }
        }
        return String.format("%06d", max + 1);
    }

    private static JSONObject defaults(Store st, Request r, String key) {
        JSONObject project = st.get("projects", "Id", r.project(), "请先选择项目");
        JSONObject d = project.getJSONObject(key);
        if (d == null) {
            throw new StubServer.Refusal("项目未设置默认开户参数");
        }
        return d;
    }

    /** The project's meters (meters or waters) with no owner, filtered by keyword on MeterID / RoomID. */
    private static List<JSONObject> unopened(Store st, Request r, String table) {
        String key = r.str("keywords").trim();
        return st.where(table, m -> r.project().equals(m.getString("ProjectId")) && !m.getBooleanValue("Deleted")
                && isEmpty(m.getString("OwnerId"))
                && (key.isEmpty() || (m.getString("MeterID") + "\n" + m.getString("RoomID")).contains(key)));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** A meter list of AppOwnerAdd: JSON text inside the JSON body (or an array). */
    private static JSONArray list(Request r, String key) {
        Object v = r.params.get(key);
        if (v == null || "".equals(v)) {
            return new JSONArray();
        }
        return v instanceof JSONArray ? (JSONArray) v : JSON.parseArray(String.valueOf(v));
    }

    private static String meterId(JSONObject item) {
        String id = item.getString("Meter_ID");
        return isEmpty(id) ? item.getString("MeterID") : id;
    }

    /** The rows of the listed meters, refusing an unknown, repeated or already opened meter. */
    private static List<JSONObject> freeMeters(Store st, String project, JSONArray items, String table, String what) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String id = meterId(items.getJSONObject(i));
            List<JSONObject> found = st.where(table, m -> project.equals(m.getString("ProjectId"))
                    && !m.getBooleanValue("Deleted") && String.valueOf(id).equals(m.getString("MeterID")));
            if (found.isEmpty()) {
                throw new StubServer.Refusal(what + id + "不存在");
            }
            if (!isEmpty(found.get(0).getString("OwnerId")) || rows.contains(found.get(0))) {
                throw new StubServer.Refusal(what + id + "已开户");
            }
            rows.add(found.get(0));
        }
        return rows;
    }

    private static double num(JSONObject item, String key) {
        try {
            return Double.parseDouble(String.valueOf(item.get(key)).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Opens an electric meter for the owner with the settings of its AppOwnerAdd item (keys of PlantApi). */
    private static void openMeter(JSONObject owner, JSONObject m, JSONObject item) {
        item.put("MeterID", m.getString("MeterID"));
        item.put("RoomID", m.getString("RoomID"));
        m.put("OwnerId", owner.getString("Id"));
        m.put("UserStatus", "是");
        for (String k : new String[]{"PriceHigher", "PriceHigh", "PriceFlat", "PriceLow", "AlarmA", "AlarmB",
                "AlarmPower", "PowerLimit"}) {
            m.put(k, num(item, k));
        }
        if (item.containsKey("CT") && num(item, "CT") > 0) {
            m.put("CT", (int) num(item, "CT"));
        }
        m.put("Together", owner.getBooleanValue("Together") ? "是" : "否");
        double remain = num(item, "StartMoney");
        m.put("PowerRemain", remain);
        m.put("TotalMoney", 0.0);
        m.put("BuyTimes", 0);
        m.put("Money", 0.0);
        m.put("OweMoney", remain < 0 ? "是" : "否");
        m.put("IsAlarmA", remain <= m.getDoubleValue("AlarmA") ? "是" : "否");
        m.put("IsAlarmB", remain <= m.getDoubleValue("AlarmB") ? "是" : "否");
    }

    /** Opens a water meter for the owner with the settings of its AppOwnerAdd item (keys of MeterApi). */
    private static void openWater(JSONObject owner, JSONObject w, JSONObject item) {
        item.put("MeterID", w.getString("MeterID"));
        item.put("RoomID", w.getString("RoomID"));
        w.put("OwnerId", owner.getString("Id"));
        w.put("UserStatus", "是");
        w.put("Price", num(item, "Price"));
        w.put("Alarm", num(item, "Alarm"));
        double water = num(item, "StartPower");
        w.put("Account", water);
        w.put("BuyWater", 0.0);
        w.put("TotalMoney", 0.0);
        w.put("BuyTimes", 0);
        w.put("IsAlarm", water <= w.getDoubleValue("Alarm") ? "是" : "否");
        w.put("OweStatus", water <= 0 ? "是" : "否");
    }

    /** The meters (meters or waters rows) now opened for the owner. */
    private static List<JSONObject> linked(Store st, JSONObject owner, String table) {
        return st.where(table, m -> owner.getString("Id").equals(m.getString("OwnerId")));
    }

    /** Writes each linked meter's purchase count and total into the owner's stored meter list. */
    private static void snapshot(Store st, JSONObject owner, String listKey, String table) {
        JSONArray items = owner.getJSONArray(listKey);
        for (JSONObject m : linked(st, owner, table)) {
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (m.getString("MeterID").equals(meterId(item))) {
                    item.put("BuyTimes", String.valueOf(m.getIntValue("BuyTimes")));
                    item.put("TotalMoney", String.valueOf(m.getDoubleValue("TotalMoney")));
                }
            }
        }
    }

    /** The owner's meters for the detail: the stored items, with the live purchase figures while open. */
    private static JSONArray details(Store st, JSONObject owner, String listKey, String table) {
        JSONArray out = new JSONArray();
        List<JSONObject> live = isOpen(owner) ? linked(st, owner, table) : Collections.emptyList();
        for (Object x : owner.getJSONArray(listKey)) {
            JSONObject item = (JSONObject) ((JSONObject) x).clone();
            item.put("BuyTimes", item.getString("BuyTimes") == null ? "0" : item.getString("BuyTimes"));
            item.put("TotalMoney", item.getString("TotalMoney") == null ? "0" : item.getString("TotalMoney"));
            for (JSONObject m : live) {
                if (m.getString("MeterID").equals(meterId(item))) {
                    item.put("RoomID", m.getString("RoomID"));
                    item.put("BuyTimes", String.valueOf(m.getIntValue("BuyTimes")));
                    item.put("TotalMoney", String.valueOf(m.getDoubleValue("TotalMoney")));
                }
            }
            out.add(item);
        }
        return out;
    }

    /** The project's owner row with this Id, open or closed. */
    private static JSONObject owner(Store st, Request r, String id) {
        JSONObject o = st.find("owners", "Id", id);
        if (o == null || !r.project().equals(o.getString("ProjectId"))) {
            throw new StubServer.Refusal("开户记录不存在");
        }
        return o;
    }

    private static JSONObject openOwner(Store st, Request r, String id) {
        JSONObject o = owner(st, r, id);
        if (!isOpen(o)) {
            throw new StubServer.Refusal("该用户已销户");
        }
        return o;
    }

    /**
     * The open (or closed) accounts of the project as list rows: name containing UserName, number containing
     * UserId, the opening (closing) day within StartDate..EndDate; newest first.
     */
    private static List<JSONObject> records(Store st, Request r, boolean closed) {
        String name = r.str("UserName").trim();
        String userId = r.str("UserId").trim();
        String from = date(r.str("StartDate"));
        String to = date(r.str("EndDate"));
        String timeKey = closed ? "DeleteTime" : "CreateTime";
        Predicate<JSONObject> p = o -> r.project().equals(o.getString("ProjectId")) && isOpen(o) != closed
                && String.valueOf(o.getString("UserName")).contains(name)
                && String.valueOf(o.getString("UserId")).contains(userId)
                && (from == null || o.getString(timeKey).substring(0, 10).compareTo(from) >= 0)
                && (to == null || o.getString(timeKey).substring(0, 10).compareTo(to) <= 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : st.where("owners", p)) {
            JSONObject row = (JSONObject) o.clone();
            row.put("OwnerDtsDtoList", JSON.toJSONString(o.get("OwnerDtsDtoList")));
            row.put("OwnerDtsWaterDtoList", JSON.toJSONString(o.get("OwnerDtsWaterDtoList")));
            rows.add(0, row);
        }
        rows.sort(Comparator.comparing((JSONObject x) -> x.getString(timeKey)).reversed());
        return rows;
    }

    /** A date param ("yyyy-MM-dd" or the picker's "yyyy-M-d") as "yyyy-MM-dd", or null when absent. */
    static String date(String s) {
        String[] p = s.trim().split("[-/ T]");
        if (p.length < 3) {
            return null;
        }
        try {
            return String.format("%04d-%02d-%02d", Integer.parseInt(p[0]), Integer.parseInt(p[1]),
                    Integer.parseInt(p[2]));
        } catch (NumberFormatException e) {
            throw new StubServer.Refusal("日期格式错误：" + s);
        }
    }

    private static String ids(JSONArray items) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ids.add(meterId(items.getJSONObject(i)));
        }
        return ids.isEmpty() ? "无" : String.join("、", ids);
    }
}
