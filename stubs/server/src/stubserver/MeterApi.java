/*
 * Part of the server stand-in (see StubServer): the 电表 / 水表 tab lists (AppLotSet, AppLotSetWater; the detail
 * screens re-query them by MeterID) and the remote commands (AppSendCommand), which change the held meter rows.
 *
 * Row keys of the waters table (water meters; seeded in stubs/server/resources/seed.json; each row also has Id and
 * ProjectId). Times are ISO "yyyy-MM-ddTHH:mm:ss" as in PlantApi.
 *   Id, ProjectId, MeterID (the meter number), RoomID (shop/room), SwicthId (switches.Id), SwitchID (that gateway's
 *   number SwicthID, shown as 网关编号), BuildId (the gateway's building), Model, Remark, CreateTime, Deleted (false).
 *   Account (set when the meter is opened / closed): OwnerId (owners.Id, "" when unopened), UserStatus ("是" opened /
 *   "否" unopened). The owner's number and name come from the owner row (UserId, UserName), not copied here.
 *   Settings, numbers: Price (水价), Alarm (告警水量).
 *   Money and water, numbers: Account (剩余水量), BuyWater (total water bought), TotalMoney (购水总额),
 *   BuyTimes (int, 购水次数); reading: WaterTatol (水量总数, the meter's register), CollectTime.
 *   State, text: IsAlarm ("是"/"否": opened and Account <= Alarm), OweStatus ("是"/"否": opened and Account <= 0),
 *   DoorClose ("开阀" / "关阀"), ControlMode ("预付费" / "强制开阀" / "强制关阀"; ShuibiaoListResult's device bean
 *   reads it as a boolean: true when not "预付费"), UnConnect ("在线" / "失联").
 *   Opening (AccountApi) sets OwnerId, UserStatus, Price, Alarm, Account (the start water) and IsAlarm/OweStatus;
 *   sales (SaleApi) change Account, BuyWater, TotalMoney, BuyTimes, IsAlarm and OweStatus.
 *   An unopened meter: OwnerId "", UserStatus "否", Account/BuyWater/TotalMoney/BuyTimes 0, "开阀", "预付费".
 *
 * List filters (AppLotSet and AppLotSetWater; 0 or "" = no filter): MeterID and RoomID (contained text; an exact
 * MeterID sorts first), keywords (MeterID, RoomID or owner name), BuildId (buildings.Id), SwicthId (switches.Id),
 * Money (1 remaining money / water > 0, 2 <= 0), OpenUser (1 opened, 2 unopened), UnConnect (1 在线, 2 失联),
 * ControlModel (1 预付费, 2 a forced mode), OpenOrClose (1 合闸 / 开阀, 2 拉闸 / 关阀), AlarmType (electric: 1 IsAlarmA,
 * 2 IsAlarmB, 3 OweMoney; water: 1 IsAlarm, 2 OweStatus). sord "desc" lists the newest rows first.
 *
 * AppSendCommand {meter_id, task_name, task_type, value, param}: the meter must be in the caller's project and
 * online (a 失联 meter can't take a command). task_type: 3 (param Action 1 强制合闸, 2 强制拉闸, 3 恢复预付费: the
 * relay follows the money, 拉闸 only while OweMoney), 4 (PriceHigher, PriceHigh, PriceFlat, PriceLow), 5 (AlarmA,
 * AlarmB), 6 (AlarmPower), 7 (read now: CollectTime); water: 100 (WaterAction 1 强制开阀, 2 强制关阀, 3 恢复预付费:
 * the valve follows the water, 关阀 only while OweStatus), 104 (Price from PriceHigher), 105 (Alarm from AlarmA).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class MeterApi {
    /** LotSetBean keys copied from a meters row. */
    static final String[] METER_KEYS = {"MeterID", "RoomID", "TotalMoney", "BuyTimes", "AlarmA", "AlarmB", "AlarmPower",
            "PriceHigher", "PriceHigh", "PriceFlat", "PriceLow", "ProjectId", "PowerRemain", "Money", "PowerTatol",
            "PowerHigher", "PowerHigh", "PowerFlat", "PowerLow", "PowerW", "OweMoney", "IsAlarmA", "IsAlarmB",
            "ControlMode", "OpenOrClose", "UnConnect", "UserStatus", "Together", "SwitchID", "CT"};
    /** ShuibiaoRowsBean keys copied from a waters row. */
    static final String[] WATER_KEYS = {"MeterID", "RoomID", "TotalMoney", "BuyTimes", "Alarm", "Price", "ProjectId",
            "OweStatus", "Account", "WaterTatol", "IsAlarm", "ControlMode", "DoorClose", "UnConnect", "UserStatus",
            "SwitchID"};

    static void register(StubServer s) {
        Store st = s.store;

        s.on("AppLotSet", r -> Store.page(lotSet(st, r, false), r));

        s.on("AppLotSetWater", r -> Store.page(lotSet(st, r, true), r));

        s.on("AppSendCommand", r -> {
            int type = r.integer("task_type", 0);
            boolean water = type >= 100;
            String meterId = r.need("meter_id", "请选择表计");
            JSONObject m = null;
            for (JSONObject row : st.rows(water ? "waters" : "meters", r.project())) {
                if (meterId.equals(row.getString("MeterID"))) {
                    m = row;
                }
            }
            if (m == null) {
                throw new StubServer.Refusal("表号不存在");
            }
            if ("失联".equals(m.getString("UnConnect"))) {
                throw new StubServer.Refusal((water ? "水表" : "电表") + "失联，指令下发失败");
            }
            JSONObject p = r.params.getJSONObject("param");
            if (p == null) {
                p = new JSONObject();
            }
            String done;
            switch (type) {
                case 3: {
                    int action = p.getIntValue("Action");
                    if (action == 1 || action == 2) {
                        m.put("OpenOrClose", action == 1 ? "合闸" : "拉闸");
                        m.put("ControlMode", action == 1 ? "强制合闸" : "强制拉闸");
                    } else if (action == 3) {
                        m.put("ControlMode", "预付费");
                        m.put("OpenOrClose", "是".equals(m.getString("OweMoney")) ? "拉闸" : "合闸");
                    } else {
                        throw new StubServer.Refusal("操作类型不正确");
                    }
                    done = m.getString("ControlMode") + "，" + m.getString("OpenOrClose");
                    break;
                }
                case 4:
                    for (String k : new String[]{"PriceHigher", "PriceHigh", "PriceFlat", "PriceLow"}) {
                        m.put(k, value(p, k, "电价"));
                    }
                    done = "尖" + m.get("PriceHigher") + " 峰" + m.get("PriceHigh") + " 平" + m.get("PriceFlat")
                            + " 谷" + m.get("PriceLow");
                    break;
                case 5: {
                    m.put("AlarmA", value(p, "AlarmA", "告警金额1"));
                    m.put("AlarmB", value(p, "AlarmB", "告警金额2"));
                    boolean opened = "是".equals(m.getString("UserStatus"));
                    BigDecimal remain = num(m, "PowerRemain");
                    m.put("IsAlarmA", opened && remain.compareTo(num(m, "AlarmA")) <= 0 ? "是" : "否");
                    m.put("IsAlarmB", opened && remain.compareTo(num(m, "AlarmB")) <= 0 ? "是" : "否");
                    done = "告警金额1 " + m.get("AlarmA") + "，告警金额2 " + m.get("AlarmB");
                    break;
                }
                case 6:
                    m.put("AlarmPower", value(p, "AlarmPower", "功率阀值"));
                    m.put("OverPower", num(m, "PowerW").compareTo(num(m, "AlarmPower")) > 0 ? "是" : "否");
                    done = "功率阀值 " + m.get("AlarmPower");
                    break;
                case 7:
                    m.put("CollectTime", Store.now().replace(' ', 'T'));
                    done = "采集时间 " + m.getString("CollectTime");
                    break;
                case 100: {
                    int action = p.getIntValue("WaterAction");
                    if (action == 1 || action == 2) {
                        m.put("DoorClose", action == 1 ? "开阀" : "关阀");
                        m.put("ControlMode", action == 1 ? "强制开阀" : "强制关阀");
                    } else if (action == 3) {
                        m.put("ControlMode", "预付费");
                        m.put("DoorClose", "是".equals(m.getString("OweStatus")) ? "关阀" : "开阀");
                    } else {
                        throw new StubServer.Refusal("操作类型不正确");
                    }
                    done = m.getString("ControlMode") + "，" + m.getString("DoorClose");
                    break;
                }
                case 104:
                    m.put("Price", value(p, "PriceHigher", "水价"));
                    done = "水价 " + m.get("Price");
                    break;
                case 105:
                    m.put("Alarm", value(p, "AlarmA", "告警水量"));
                    m.put("IsAlarm", "是".equals(m.getString("UserStatus"))
                            && num(m, "Account").compareTo(num(m, "Alarm")) <= 0 ? "是" : "否");
                    done = "告警水量 " + m.get("Alarm");
                    break;
                default:
                    throw new StubServer.Refusal("不支持的指令类型");
            }
            r.log(r.str("task_name") + " " + (water ? "水表" : "电表") + meterId + "：" + done);
            return null;
        });
    }

    /** The project's electric (or water) meters that pass the request's filters, as list rows. */
    static List<JSONObject> lotSet(Store st, Request r, boolean water) {
        String meterId = r.str("MeterID").trim();
        String room = r.str("RoomID").trim();
        String keywords = r.str("keywords").trim();
        String buildId = r.str("BuildId").trim();
        String switchId = r.str("SwicthId").trim();
        int money = r.integer("Money", 0);
        int openUser = r.integer("OpenUser", 0);
        int unConnect = r.integer("UnConnect", 0);
        int mode = r.integer("ControlModel", 0);
        int openOrClose = r.integer("OpenOrClose", 0);
        int alarm = r.integer("AlarmType", 0);
        List<JSONObject> list = new ArrayList<>();
        JSONObject exact = null;
        for (JSONObject m : st.rows(water ? "waters" : "meters", r.project())) {
            JSONObject owner = SaleApi.owner(st, m);
            boolean opened = "是".equals(m.getString("UserStatus"));
            boolean prepaid = "预付费".equals(m.getString("ControlMode"));
            boolean closed = water ? "开阀".equals(m.getString("DoorClose")) : "合闸".equals(m.getString("OpenOrClose"));
            BigDecimal left = num(m, water ? "Account" : "PowerRemain");
            if (m.getBooleanValue("Deleted")
                    || !text(m.getString("MeterID")).contains(meterId)
                    || !text(m.getString("RoomID")).contains(room)
                    || !SaleApi.matches(keywords, withOwner(m, owner), "MeterID", "RoomID", "UserName")
                    || !buildId.isEmpty() && !buildId.equals(m.getString("BuildId"))
                    || !switchId.isEmpty() && !switchId.equals(m.getString("SwicthId"))
                    || !tri(money, left.signum() > 0)
                    || !tri(openUser, opened)
                    || !tri(unConnect, !"失联".equals(m.getString("UnConnect")))
                    || !tri(mode, prepaid)
                    || !tri(openOrClose, closed)
                    || !alarm(m, water, alarm)) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            for (String k : water ? WATER_KEYS : METER_KEYS) {
                row.put(k, m.get(k));
            }
            row.put("UserId", opened ? owner.getString("UserId") : "");
            row.put("UserName", opened ? owner.getString("UserName") : "");
            row.put("CollectTime", text(m.getString("CollectTime")).replace('T', ' '));
            if (!water) {
                row.put("OpenUser", m.getString("UserStatus"));
            }
            if (meterId.equals(m.getString("MeterID")) && exact == null) {
                exact = row;
            } else {
                list.add(row);
            }
        }
        if ("desc".equalsIgnoreCase(r.str("sord"))) {
            Collections.reverse(list);
        }
        if (exact != null) {
            list.add(0, exact);
        }
        return list;
    }

    static boolean alarm(JSONObject m, boolean water, int type) {
        String key = type == 0 ? null : water ? (type == 1 ? "IsAlarm" : type == 2 ? "OweStatus" : null)
                : (type == 1 ? "IsAlarmA" : type == 2 ? "IsAlarmB" : type == 3 ? "OweMoney" : null);
        return type == 0 || key != null && "是".equals(m.getString(key));
    }

    /** A tri-state filter: 0 any, 1 the condition holds, 2 it does not. */
    static boolean tri(int code, boolean holds) {
        return code == 0 || code == 1 && holds || code == 2 && !holds;
    }

    static JSONObject withOwner(JSONObject m, JSONObject owner) {
        JSONObject j = new JSONObject();
        j.putAll(m);
        j.put("UserName", owner.getString("UserName"));
        return j;
    }

    static String text(String s) {
        return s == null ? "" : s;
    }

    static BigDecimal num(JSONObject m, String key) {
        BigDecimal v = m.getBigDecimal(key);
        return v == null ? BigDecimal.ZERO : v;
    }

    /** A command value: a number not below 0, rounded to 2 decimals. */
    static double value(JSONObject p, String key, String name) {
        String v = text(p.getString(key)).trim();
        if (v.isEmpty()) {
            throw new StubServer.Refusal("请输入" + name);
        }
        try {
            BigDecimal d = new BigDecimal(v);
            if (d.signum() < 0) {
                throw new StubServer.Refusal(name + "不能小于0");
            }
            return d.setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            throw new StubServer.Refusal(name + "格式不正确");
        }
    }
}
