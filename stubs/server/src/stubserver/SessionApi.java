/*
 * Part of the server stand-in (see StubServer): log in, projects, home dashboard, app version, password
 * (LoginAct, ChooseProjectAct, MainFragment, ChangePassAct) and the dead product test page (TestPageAct).
 *
 * Row keys of the tables owned here (seeded; no screen creates them):
 *
 * users: Id, LoginName (ASCII; the Token header carries it), Password (md5 hex, lowercase, of the plain
 *   password: what LoginAct sends), Name, Phone, CreateDateTime, IsDeleted ("0"), Remark, IsFront (boolean),
 *   ProjectIds (array of projects.Id the user may open, in order), CurrentProjectId (the project every
 *   project-scoped request works on: the first of ProjectIds at AppUserLogin, then the one AppChangeProject
 *   names; Request.project() reads it), RoleMenus (array of menu ids, beans/enums/Menus).
 *
 * projects: Id, ProjectName, ProjectType (int), ProjectTypeName (int, the app's bean has it numeric),
 *   TypeName (text), ProjectNo (int), Address, ChargePerson, Phone, Province, City, Longitude, Latitude,
 *   Area, PicUrl, Remark, CreateDate; MeterDefaults / WaterDefaults (opening defaults, read by AccountApi).
 *
 * products (TestPageAct): id, product_name, product_type, product_oldid, product_img (URL of the uploaded
 *   picture, served under /files/, or "").
 *
 * config (one row): AndrodVerion (latest Android versionName; "" turns the update prompt off), AndrodUrl
 *   (download link; a path starting with "/" is served by this stand-in, so it gets this server's address),
 *   IosVersion.
 *
 * AppMain reads the current project's meters and switches (keys documented in PlantApi) and the owners
 * (AccountApi) for names; today's and yesterday's use are the meters' PowerToday / PowerYesterday readings
 * (kWh, absent counts as 0).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class SessionApi {
    static final int PRODUCT_PAGE = 10;
    static final String[] PROJECT_KEYS = {"Id", "ProjectName", "ProjectType", "Address", "Remark", "CreateDate",
            "ProjectTypeName", "ProjectNo", "Area", "ChargePerson", "Phone", "PicUrl", "Longitude", "Latitude",
            "Province", "City", "TypeName"};

    static void register(StubServer s) {
        Store st = s.store;

        s.onOpen("AppUserLogin", r -> {
            JSONObject user = st.find("users", "LoginName", r.str("username"));
            if (user == null) {
                throw new StubServer.Refusal("账号不存在");
            }
            if (!user.getString("Password").equalsIgnoreCase(r.str("password"))) {
                throw new StubServer.Refusal("密码错误");
            }
            JSONArray ids = user.getJSONArray("ProjectIds");
            // Opens (or keeps) the session; the app may send the same login twice (http and https).
            st.sessions.add(user.getString("LoginName"));
            user.put("CurrentProjectId", ids.isEmpty() ? null : ids.getString(0));
            JSONObject front = new JSONObject(true);
            for (String k : user.keySet()) {
                if (!"ProjectIds".equals(k)) {
                    front.put(k, user.get(k));
                }
            }
            JSONArray projects = new JSONArray();
            for (int i = 0; i < ids.size(); i++) {
                projects.add(projectBean(st.get("projects", "Id", ids.getString(i), "项目不存在")));
            }
            front.put("Projects", projects);
            JSONObject data = new JSONObject(true);
            data.put("LoginSuccess", true);
            data.put("Message", "登录成功");
            data.put("Result", 1);
            data.put("FrontUser", front);
            return data;
        });

        s.on("AppChangeProject", r -> {
            String id = r.need("ProjectId", "请选择项目");
            if (!r.user.getJSONArray("ProjectIds").contains(id)) {
                throw new StubServer.Refusal("无权访问该项目");
            }
            r.user.put("CurrentProjectId", id);
            r.log("切换项目：" + st.get("projects", "Id", id, "项目不存在").getString("ProjectName"));
            return null;
        });

        s.on("AppMain", r -> home(st, r.project()));

        s.on("AppConfig", r -> {
            JSONObject config = new JSONObject(true);
            config.putAll(st.table("config").get(0));
            String url = config.getString("AndrodUrl");
            if (url != null && url.startsWith("/")) {
                config.put("AndrodUrl", "http://" + s.address() + url);
            }
            return config;
        });

        s.on("AppChangePassWord", r -> {
            String old = r.need("OriginalPassword", "请输入原密码");
            String pass = r.need("NewPassword", "请输入新密码");
            if (!Store.md5(old).equalsIgnoreCase(r.user.getString("Password"))) {
                throw new StubServer.Refusal("原密码错误");
            }
            if (!pass.equals(r.str("ConfirmPassword"))) {
                throw new StubServer.Refusal("两次密码输入不一致");
            }
            r.user.put("Password", Store.md5(pass));
            r.log("修改密码");
            return null;
        });

        s.on("GetProducts", r -> {
            String key = r.str("searchStr").trim();
            List<JSONObject> found = st.where("products", p -> key.isEmpty()
                    || (p.getString("product_name") + "\n" + p.getString("product_type") + "\n"
                    + p.getString("product_oldid")).contains(key));
            int from = Math.min(found.size(), (Math.max(1, r.integer("pageIndex", 1)) - 1) * PRODUCT_PAGE);
            return new ArrayList<>(found.subList(from, Math.min(found.size(), from + PRODUCT_PAGE)));
        });

        // The app uploads without a Token: the product id names what changes.
        s.onOpen("PicUpload", r -> {
            String text = new String(r.body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + r.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String id = null;
            String fileName = null;
            byte[] file = null;
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) {
                    continue;
                }
                String head = part.substring(0, end);
                String value = part.substring(end + 4, Math.max(end + 4, part.length() - 2)); // drops the CRLF
                String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=\"")) {
                    fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    file = value.getBytes(StandardCharsets.ISO_8859_1);
                } else if ("id".equals(name)) {
                    id = value;
                }
            }
            JSONObject product = st.get("products", "id", id, "物料不存在");
            if (file == null || file.length == 0) {
                throw new StubServer.Refusal("请选择图片");
            }
            String stored = "product_" + id + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            st.files.put(stored, file);
            product.put("product_img", "http://" + s.address() + "/files/" + stored);
            r.log("上传物料图片：" + product.getString("product_name"));
            return null;
        });
    }

    /** A project row in the form of the app's ProjectBean. */
    private static JSONObject projectBean(JSONObject row) {
        JSONObject p = new JSONObject(true);
        for (String k : PROJECT_KEYS) {
            p.put(k, row.get(k));
        }
        return p;
    }

    /** The home dashboard of a project: use, meter-state counters, alarms, lost meters and gateways. */
    static JSONObject home(Store st, String project) {
        List<JSONObject> meters = st.where("meters", m -> project != null && project.equals(m.getString("ProjectId"))
                && !m.getBooleanValue("Deleted"));
        BigDecimal today = BigDecimal.ZERO;
        BigDecimal yesterday = BigDecimal.ZERO;
        int[] state = new int[6];
        JSONArray alarms = new JSONArray();
        JSONArray lostMeters = new JSONArray();
        for (JSONObject m : meters) {
            today = today.add(number(m, "PowerToday"));
            yesterday = yesterday.add(number(m, "PowerYesterday"));
            boolean opened = "是".equals(m.getString("UserStatus"));
            boolean lost = "失联".equals(m.getString("UnConnect"));
            String mode = String.valueOf(m.getString("ControlMode"));
            state[0] += opened ? 0 : 1;
            state[1] += lost ? 1 : 0;
            state[2] += "合闸".equals(m.getString("OpenOrClose")) ? 1 : 0;
            state[3] += "拉闸".equals(m.getString("OpenOrClose")) || "分闸".equals(m.getString("OpenOrClose")) ? 1 : 0;
            state[4] += mode.startsWith("强制") ? 1 : 0;
            state[5] += "预付费".equals(mode) ? 1 : 0;
            String alarm = "是".equals(m.getString("OweMoney")) ? "欠费"
                    : "是".equals(m.getString("IsAlarmB")) ? "告警2"
                    : "是".equals(m.getString("IsAlarmA")) ? "告警1" : null;
            if (opened && alarm != null) {
                JSONObject a = meterRow(st, m);
                a.put("Alarm", alarm);
                alarms.add(a);
            }
            if (lost) {
                lostMeters.add(meterRow(st, m));
            }
        }
        JSONArray lostSwitches = new JSONArray();
        for (JSONObject w : st.rows("switches", project)) {
            if (w.getBooleanValue("UnConnect") && !w.getBooleanValue("IsDeleted")) {
                JSONObject building = st.find("buildings", "Id", w.getString("BuildId"));
                JSONObject l = new JSONObject(true);
                l.put("SwitchID", w.getString("SwicthID"));
                l.put("SwicthId", w.getString("Id"));
                l.put("BuildId", w.getString("BuildId"));
                l.put("BuildNo", building == null ? "" : building.getString("BuildNo"));
                l.put("FloorID", w.getString("FloorID"));
                l.put("IPAddr", w.getString("IPAddr"));
                l.put("Remark", w.getString("Remark"));
                l.put("UnConnect", "失联");
                lostSwitches.add(l);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("yestdayUse", plain(yesterday));
        data.put("currentUse", plain(today));
        data.put("per", yesterday.signum() == 0 ? "--" : String.format(Locale.ROOT, "%+.1f%%",
                today.subtract(yesterday).multiply(BigDecimal.valueOf(100)).divide(yesterday, 1, RoundingMode.HALF_UP)));
        JSONArray counts = new JSONArray();
        for (int c : state) {
            counts.add(String.valueOf(c));
        }
        counts.add(String.valueOf(meters.size()));
        data.put("meterState", counts);
        data.put("alarmReport", alarms);
        data.put("lostMeter", lostMeters);
        data.put("lostSwicth", lostSwitches);
        return data;
    }

    /** One meter as the home lists show it (AlarmReportBean / LostMeterBean keys, all text). */
    private static JSONObject meterRow(Store st, JSONObject m) {
        JSONObject owner = st.find("owners", "Id", m.getString("OwnerId"));
        JSONObject gateway = st.find("switches", "Id", m.getString("SwicthId"));
        JSONObject building = st.find("buildings", "Id", m.getString("BuildId"));
        JSONObject row = new JSONObject(true);
        row.put("MeterID", m.getString("MeterID"));
        row.put("RoomID", m.getString("RoomID"));
        row.put("UserId", owner == null ? "" : owner.getString("UserId"));
        row.put("UserName", owner == null ? "" : owner.getString("UserName"));
        // The home cards show the remaining money (what the alarms are about) under the bean's TotalMoney.
        row.put("TotalMoney", plain(number(m, "PowerRemain")));
        row.put("Alarm", "");
        row.put("OverPower", m.getString("OverPower"));
        // The home screen says 分闸 where the meter lists say 拉闸.
        row.put("OpenOrClose", "拉闸".equals(m.getString("OpenOrClose")) ? "分闸" : m.getString("OpenOrClose"));
        row.put("ControlMode", m.getString("ControlMode"));
        row.put("UnConnect", m.getString("UnConnect"));
        row.put("SwitchID", m.getString("SwitchID"));
        row.put("SwicthId", m.getString("SwicthId"));
        row.put("BuildId", m.getString("BuildId"));
        row.put("BuildNo", building == null ? "" : building.getString("BuildNo"));
        row.put("FloorID", gateway == null ? "" : gateway.getString("FloorID"));
        row.put("IPAddr", gateway == null ? "" : gateway.getString("IPAddr"));
        row.put("Remark", m.getString("Remark"));
        return row;
    }

    private static BigDecimal number(JSONObject row, String key) {
        BigDecimal v = row.getBigDecimal(key);
        return v == null ? BigDecimal.ZERO : v;
    }

    private static String plain(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
