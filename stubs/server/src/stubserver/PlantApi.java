/*
 * Part of the server stand-in (see StubServer): buildings, gateways ("switches", spelled Swicth as the app
 * does) and electric meters (管理 → 建筑/网关/电表 设置, ChooseBuildAct's AppTree).
 *
 * Row keys of the tables owned here (each row also has Id and ProjectId). Times are ISO
 * "yyyy-MM-ddTHH:mm:ss" (PlantApi.time()), which Tools.formatByUtc reads.
 *
 * buildings: Id, ProjectId, BuildNo (int), BuildName, Remark, CreateTime.
 *
 * switches (gateways): Id, ProjectId, SwicthID (6-digit gateway number, unique in the project), SwicthSN,
 *   SwicthType (int: 0 server mode with IPAddr/Port, 1 client mode with SwicthSN), BuildId (buildings.Id),
 *   FloorID (int), IPAddr, Port (int), Remark, CreateTime, UnConnect (boolean: true = offline/失联),
 *   IsDeleted (false), ProjectNo (the project's ProjectNo).
 *   Not stored: BuildName/BuildNo (join buildings by BuildId; PlantApi.withBuilding(store, row) adds them).
 *
 * meters (electric): keys the setup screens use:
 *   Id, ProjectId, MeterID (wired: gateway number + 2-digit port + 2 hex digits of the address, e.g.
 *   "000001" + "03" + "1a"; 4G: the 14-character serial), SwicthId (switches.Id), SwitchID and SwicthID_Display
 *   (both the gateway number SwicthID, kept equal), BuildId (the gateway's building; kept in step),
 *   RoomID (shop/room), Model, CT (int), MultiRate (boolean), Remark, CreateTime, Deleted (false),
 *   Wireless (boolean: added through AppAdd4GMeter; its gateway is a client-mode switch with SwicthSN = serial).
 *   Account (set by AccountApi when it opens / closes the meter):
 *   OwnerId (owners.Id, "" when unopened), UserStatus ("是" opened / "否" unopened). Owner name and number are
 *   not copied here: join owners by OwnerId (LotSetBean UserId/UserName come from the owner row).
 *   Settings (AppOwnerAdd sets them at opening, AppSendCommand changes them), numbers:
 *   PriceHigher, PriceHigh, PriceFlat, PriceLow (尖/峰/平/谷 price), AlarmA, AlarmB (告警金额 1/2),
 *   AlarmPower (功率阀值, kW), PowerLimit; AlarmAType, AlarmBType (text), Together ("是"/"否", 合并计量).
 *   Money, numbers: PowerRemain (剩余金额 = OpenDeviceListBean RemainMoney), TotalMoney (购电总额),
 *   BuyTimes (int, 购电次数), Money (合并计量金额).
 *   State, text: OweMoney ("是"/"否", in arrears: PowerRemain < 0), IsAlarmA / IsAlarmB ("是"/"否": opened and
 *   PowerRemain <= AlarmA / AlarmB), OpenOrClose ("合闸" / "拉闸"; the reports say "分闸" for "拉闸"),
 *   ControlMode ("预付费" / "强制合闸" / "强制拉闸"), UnConnect ("在线" / "失联").
 *   Readings, numbers: PowerTatol (总电量 kWh), PowerHigher, PowerHigh, PowerFlat, PowerLow (kWh per rate),
 *   PowerW (current power kW), OverPower ("是"/"否": PowerW > AlarmPower), CollectTime (time of the reading).
 *   A meter created here is unopened: OwnerId "", UserStatus "否", zero money and readings, "合闸",
 *   "预付费", "在线", the prices/alarms 0.
 *
 * Seed (seed.json): p1 has buildings b1, b2, gateways s1 (server mode), s2, s3 (offline), s4 (the 4G meter's) and
 * meters m1..m8: opened m1 (owner o1, normal), m2 (o2, alarm 1, over power), m3 (o3, arrears, 拉闸), m4 (o1,
 * 失联), m7 (o2, forced 拉闸); unopened m5, m6 (失联), m8 (4G). p2 has b3, s5, m9 (unopened); p3 has b4.
 * The owners o1..o3 (project p1) are rows of AccountApi's owners table.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

class PlantApi {
    static void register(StubServer s) {
        Store st = s.store;

        // ---------------- buildings
        s.on("AppQueryBuildding", r -> Store.page(listed(r, st.rows("buildings", r.project()),
                b -> b.getString("BuildNo") + " " + b.getString("BuildName") + " " + b.getString("Remark")), r));
        s.on("AppAllQueryBuildding", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject b : st.rows("buildings", r.project())) {
                JSONObject o = new JSONObject(true);
                o.put("id", b.getString("Id"));
                o.put("text", b.getString("BuildName"));
                o.put("data1", b.getString("BuildNo"));
                list.add(o);
            }
            return list;
        });
        s.on("AppAddBuildding", r -> {
            JSONObject b = new JSONObject(true);
            b.put("Id", st.newId());
            b.put("ProjectId", r.project());
            fillBuilding(st, r, b);
            b.put("CreateTime", time());
            st.table("buildings").add(b);
            r.log("添加建筑：" + b.getString("BuildName"));
            return null;
        });
        s.on("AppEditBuildding", r -> {
            JSONObject b = own(st, r, "buildings", r.str("Id"), "建筑不存在");
            fillBuilding(st, r, b);
            r.log("编辑建筑：" + b.getString("BuildName"));
            return null;
        });
        s.on("AppDeleteBuildding", r -> {
            for (String id : r.need("ids", "请选择建筑").split(",")) {
                JSONObject b = own(st, r, "buildings", id, "建筑不存在");
                if (!st.where("switches", w -> id.equals(w.getString("BuildId"))).isEmpty()) {
                    throw new StubServer.Refusal("该建筑下还有网关，不能删除");
                }
                st.table("buildings").remove(b);
                r.log("删除建筑：" + b.getString("BuildName"));
            }
            return null;
        });

        // ---------------- gateways
        s.on("AppQuerySwitch", r -> Store.page(listed(r, withBuildings(st, st.rows("switches", r.project())),
                w -> w.getString("SwicthID") + " " + w.getString("SwicthSN") + " " + w.getString("IPAddr") + " "
                        + w.getString("BuildName") + " " + w.getString("Remark")), r));
        s.on("AppAllQuerySwitch", r -> withBuildings(st, st.rows("switches", r.project())));
        s.on("AppCreateSwitchID", r -> nextSwitchId(st));
        s.on("AppAddSwitch", r -> {
            String no = r.need("SwicthID", "网关编号生成失败");
            if (!no.matches("\\d{6}")) {
                throw new StubServer.Refusal("网关编号应为6位数字");
            }
            if (st.find("switches", "SwicthID", no) != null) {
                throw new StubServer.Refusal("网关编号已存在");
            }
            JSONObject w = new JSONObject(true);
            w.put("Id", st.newId());
            w.put("ProjectId", r.project());
            w.put("SwicthID", no);
            fillSwitch(st, r, w);
            w.put("CreateTime", time());
            w.put("UnConnect", false);
            w.put("IsDeleted", false);
            w.put("ProjectNo", projectNo(st, r));
            st.table("switches").add(w);
            r.log("添加网关：" + no);
            return null;
        });
        s.on("AppFindSwitch", r -> withBuilding(st, own(st, r, "switches", r.str("id"), "网关不存在")));
        s.on("AppEditSwitch", r -> {
            JSONObject w = own(st, r, "switches", r.str("Id"), "网关不存在");
            fillSwitch(st, r, w);
            for (JSONObject m : st.where("meters", m -> w.getString("Id").equals(m.getString("SwicthId")))) {
                m.put("BuildId", w.getString("BuildId"));
            }
            r.log("编辑网关：" + w.getString("SwicthID"));
            return null;
        });
        s.on("AppDeleteSwitch", r -> {
            for (String id : r.need("ids", "请选择网关").split(",")) {
                JSONObject w = own(st, r, "switches", id, "网关不存在");
                if (!st.where("meters", m -> id.equals(m.getString("SwicthId"))).isEmpty()) {
                    throw new StubServer.Refusal("该网关下还有电表，不能删除");
                }
                st.table("switches").remove(w);
                r.log("删除网关：" + w.getString("SwicthID"));
            }
            return null;
        });

        // ---------------- electric meters
        s.on("AppQueryMeter", r -> Store.page(listed(r, st.rows("meters", r.project()),
                m -> m.getString("MeterID") + " " + m.getString("RoomID") + " " + m.getString("Model") + " "
                        + m.getString("SwitchID") + " " + m.getString("Remark")), r));
        s.on("AppAddMeter", r -> {
            JSONObject w = own(st, r, "switches", r.need("SwicthId", "请选择网关"), "网关不存在");
            String meterId = wiredMeterId(st, r, w, null);
            JSONObject m = newMeter(st, r, meterId, w);
            fillMeter(r, m, "RoomID", "Model", "CT", "Remark");
            m.put("MultiRate", truth(r.str("MultiRate")));
            st.table("meters").add(m);
            r.log("添加电表：" + meterId);
            return null;
        });
        s.on("AppAdd4GMeter", r -> {
            JSONObject b = own(st, r, "buildings", r.need("buildid", "请选择建筑"), "建筑不存在");
            String sn = r.need("swicthSN", "请填写仪表序列号");
            if (sn.length() != 14) {
                throw new StubServer.Refusal("请输入14位仪表序列号");
            }
            if (st.find("meters", "MeterID", sn) != null || st.find("switches", "SwicthSN", sn) != null) {
                throw new StubServer.Refusal("该序列号已存在");
            }
            JSONObject w = new JSONObject(true);
            w.put("Id", st.newId());
            w.put("ProjectId", r.project());
            w.put("SwicthID", nextSwitchId(st));
            w.put("SwicthSN", sn);
            w.put("SwicthType", 1);
            w.put("BuildId", b.getString("Id"));
            w.put("FloorID", 0);
            w.put("IPAddr", "");
            w.put("Port", 0);
            w.put("Remark", "4G电表 " + sn);
            w.put("CreateTime", time());
            w.put("UnConnect", false);
            w.put("IsDeleted", false);
            w.put("ProjectNo", projectNo(st, r));
            JSONObject m = newMeter(st, r, sn, w);
            fillMeter(r, m, "roomid", "model", "ct", "remark");
            m.put("MultiRate", false);
            m.put("Wireless", true);
            st.table("switches").add(w);
            st.table("meters").add(m);
            r.log("添加无线电表：" + sn);
            return null;
        });
        s.on("AppFindMeter", r -> own(st, r, "meters", r.str("id"), "电表不存在"));
        s.on("AppEditMeter", r -> {
            JSONObject m = own(st, r, "meters", r.str("Id"), "电表不存在");
            JSONObject w = own(st, r, "switches", r.need("SwicthId", "请选择网关"), "网关不存在");
            String meterId = wiredMeterId(st, r, w, m);
            String old = m.getString("MeterID");
            fillMeter(r, m, "RoomID", "Model", "CT", "Remark");
            m.put("MeterID", meterId);
            m.put("MultiRate", truth(r.str("MultiRate")));
            m.put("SwicthId", w.getString("Id"));
            m.put("SwitchID", w.getString("SwicthID"));
            m.put("SwicthID_Display", w.getString("SwicthID"));
            m.put("BuildId", w.getString("BuildId"));
            r.log("编辑电表：" + (old.equals(meterId) ? meterId : old + " → " + meterId));
            return null;
        });
        s.on("AppDeleteMeter", r -> {
            for (String id : r.need("ids", "请选择电表").split(",")) {
                JSONObject m = own(st, r, "meters", id, "电表不存在");
                if ("是".equals(m.getString("UserStatus"))) {
                    throw new StubServer.Refusal("该电表已开户，请先销户");
                }
                st.table("meters").remove(m);
                if (m.getBooleanValue("Wireless")) {
                    st.table("switches").removeIf(w -> w.getString("Id").equals(m.getString("SwicthId")));
                }
                r.log("删除电表：" + m.getString("MeterID"));
            }
            return null;
        });

        // ---------------- the building / gateway tree (ChooseBuildAct, the H5 pages)
        s.on("AppTree", r -> {
            JSONArray tree = new JSONArray();
            for (JSONObject b : st.rows("buildings", r.project())) {
                tree.add(node(b.getString("Id"), "", b.getString("BuildName")));
            }
            for (JSONObject w : st.rows("switches", r.project())) {
                tree.add(node(w.getString("Id"), w.getString("BuildId"), w.getString("SwicthID")));
            }
            return tree;
        });
    }

    private static Object projectNo(Store st, Request r) {
        JSONObject p = st.find("projects", "Id", r.project());
        return p == null ? r.project() : p.get("ProjectNo");
    }

    /** Now, as the ISO time the rows keep. */
    static String time() {
        return Store.now().replace(' ', 'T');
    }

    /** The gateway row with its building's BuildName and BuildNo added (a copy). */
    static JSONObject withBuilding(Store st, JSONObject w) {
        JSONObject o = new JSONObject(true);
        o.putAll(w);
        JSONObject b = st.find("buildings", "Id", w.getString("BuildId"));
        o.put("BuildName", b == null ? "" : b.getString("BuildName"));
        o.put("BuildNo", b == null ? 0 : b.getIntValue("BuildNo"));
        return o;
    }

    static List<JSONObject> withBuildings(Store st, List<JSONObject> switches) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject w : switches) {
            out.add(withBuilding(st, w));
        }
        return out;
    }

    /** The row of the caller's project with that Id, or a refusal. */
    private static JSONObject own(Store st, Request r, String table, String id, String msg) {
        JSONObject row = st.find(table, "Id", id);
        if (row == null || !String.valueOf(r.project()).equals(row.getString("ProjectId"))) {
            throw new StubServer.Refusal(msg);
        }
        return row;
    }

    /**
     * The jqGrid list: keyword (any of the texts), StartDate/EndDate on CreateTime (yyyy-M-d, "" unbounded),
     * newest first.
     */
    private static List<JSONObject> listed(Request r, List<JSONObject> rows, Function<JSONObject, String> text) {
        String kw = r.str("keywords").trim().toLowerCase();
        String from = day(r.str("StartDate"));
        String to = day(r.str("EndDate"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            String d = day(row.getString("CreateTime"));
            if ((kw.isEmpty() || text.apply(row).toLowerCase().contains(kw))
                    && (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0)) {
                out.add(row);
            }
        }
        Collections.reverse(out);
        out.sort(Comparator.comparing((JSONObject row) -> String.valueOf(row.getString("CreateTime"))).reversed());
        return out;
    }

    /** "2024-3-5", "2024-03-05" or "2024-03-05T10:00:00" as "2024-03-05"; "" stays "". */
    private static String day(String s) {
        if (s == null || s.trim().isEmpty()) {
            return "";
        }
        String[] p = s.trim().split("[T ]")[0].split("-");
        try {
            return String.format("%04d-%02d-%02d", Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw new StubServer.Refusal("日期格式不正确");
        }
    }

    private static void fillBuilding(Store st, Request r, JSONObject b) {
        String no = r.need("BuildNo", "请输入建筑号");
        String name = r.need("BuildName", "请输入建筑名");
        if (!no.matches("\\d{1,9}")) {
            throw new StubServer.Refusal("建筑号应为数字");
        }
        int n = Integer.parseInt(no);
        for (JSONObject o : st.rows("buildings", r.project())) {
            if (o != b && o.getIntValue("BuildNo") == n) {
                throw new StubServer.Refusal("建筑号已存在");
            }
        }
        b.put("BuildNo", n);
        b.put("BuildName", name);
        b.put("Remark", r.str("Remark"));
    }

    private static void fillSwitch(Store st, Request r, JSONObject w) {
        JSONObject b = own(st, r, "buildings", r.need("BuildId", "请选择建筑"), "建筑不存在");
        int type = r.integer("SwicthType", -1);
        if (type != 0 && type != 1) {
            throw new StubServer.Refusal("请选择网关模式");
        }
        String sn = r.str("SwicthSN").trim();
        if (type == 0) {
            r.need("IPAddr", "请输入ip地址");
            r.need("Port", "请输入tcp地址");
        } else {
            r.need("SwicthSN", "请输入网关sn");
        }
        if (!sn.isEmpty() && !st.where("switches", o -> o != w && sn.equals(o.getString("SwicthSN"))).isEmpty()) {
            throw new StubServer.Refusal("网关SN已存在");
        }
        w.put("SwicthSN", sn);
        w.put("SwicthType", type);
        w.put("BuildId", b.getString("Id"));
        w.put("FloorID", r.integer("FloorID", 0));
        w.put("IPAddr", r.str("IPAddr").trim());
        w.put("Port", r.integer("Port", 0));
        w.put("Remark", r.str("Remark"));
    }

    /** The next free 6-digit gateway number (numbers are unique over all projects; nothing is reserved). */
    private static String nextSwitchId(Store st) {
        int max = 0;
        for (JSONObject w : st.table("switches")) {
            String no = w.getString("SwicthID");
            if (no != null && no.matches("\\d{6}")) {
                max = Math.max(max, Integer.parseInt(no));
            }
        }
        return String.format("%06d", max + 1);
    }

    /** A wired meter's MeterID: the gateway's number, a 2-digit port 01-99 and 2 hex digits of the address 01-ff. */
    private static String wiredMeterId(Store st, Request r, JSONObject w, JSONObject self) {
        String id = r.need("MeterID", "请输入电表编号");
        if (!id.matches("\\d{6}\\d{2}[0-9a-fA-F]{2}") || !id.startsWith(w.getString("SwicthID"))
                || id.substring(6, 8).equals("00") || id.substring(8).equals("00")) {
            throw new StubServer.Refusal("电表编号应为网关编号+2位串口号+2位表地址");
        }
        JSONObject other = st.find("meters", "MeterID", id);
        if (other != null && other != self) {
            throw new StubServer.Refusal("电表编号已存在");
        }
        return id;
    }

    /** Room, model, CT and remark from the request under the given parameter names. */
    private static void fillMeter(Request r, JSONObject m, String room, String model, String ct, String remark) {
        m.put("RoomID", r.need(room, "请输入商铺号"));
        m.put("Model", r.need(model, "请输入表型号"));
        int n = r.integer(ct, 0);
        if (n <= 0) {
            throw new StubServer.Refusal("CT变比应为大于0整数");
        }
        m.put("CT", n);
        m.put("Remark", r.str(remark));
    }

    private static boolean truth(String v) {
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    /** A new, unopened meter on the gateway, with zero money and readings. */
    private static JSONObject newMeter(Store st, Request r, String meterId, JSONObject w) {
        JSONObject m = new JSONObject(true);
        m.put("Id", st.newId());
        m.put("ProjectId", r.project());
        m.put("MeterID", meterId);
        m.put("SwicthId", w.getString("Id"));
        m.put("SwitchID", w.getString("SwicthID"));
        m.put("SwicthID_Display", w.getString("SwicthID"));
        m.put("BuildId", w.getString("BuildId"));
        m.put("CreateTime", time());
        m.put("Deleted", false);
        m.put("Wireless", false);
        m.put("OwnerId", "");
        m.put("UserStatus", "否");
        for (String k : new String[]{"PriceHigher", "PriceHigh", "PriceFlat", "PriceLow", "AlarmA", "AlarmB",
                "AlarmPower", "PowerLimit", "PowerRemain", "TotalMoney", "BuyTimes", "Money", "PowerTatol",
                "PowerHigher", "PowerHigh", "PowerFlat", "PowerLow", "PowerW"}) {
            m.put(k, 0);
        }
        m.put("AlarmAType", "");
        m.put("AlarmBType", "");
        m.put("Together", "否");
        m.put("OweMoney", "否");
        m.put("IsAlarmA", "否");
        m.put("IsAlarmB", "否");
        m.put("OverPower", "否");
        m.put("OpenOrClose", "合闸");
        m.put("ControlMode", "预付费");
        m.put("UnConnect", "在线");
        m.put("CollectTime", time());
        return m;
    }

    private static JSONObject node(String id, String pId, String name) {
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("pId", pId);
        o.put("name", name);
        return o;
    }
}
