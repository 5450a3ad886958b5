/*
 * Part of the server stand-in (see StubServer): the reports of the 报表 tab (lost gateways and meters, real-time
 * meter states, sales summaries) and the data of the bundled H5 energy / electrical-parameter pages, all read
 * from the other areas' tables (keys documented in PlantApi, MeterApi, AccountApi, SaleApi).
 *
 * Table owned here, readings (seed only; one row per reading of an electric meter, also Id and ProjectId):
 *   MeterID (meters.MeterID), CollectTime (ISO "yyyy-MM-ddTHH:mm:ss"), PowerTatol (the meter's total energy in kWh
 *   at that time), Ua, Ub, Uc (V), Ia, Ib, Ic (A), P (kW), PF (power factor). Seeded for meters 0000010101 and
 *   0000010102 of project p1 (19-20 May 2024).
 * A meter's usage between two readings (PowerTatol difference) counts in the period of the later reading.
 *
 * H5 periods: ntype 1 = the day of dateTime (24 hours), 2 = its month (days), 3 = its year (months); dateTime
 * "yyyy-MM-dd" (or "yyyy-MM" / "yyyy" for month / year). Energy replies: {DateTime, NType, Unit, Times (bucket
 * labels), Values (kWh per bucket), Total, Meters: [{MeterID, RoomID, Usage}]}.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ReportApi {
    static void register(StubServer s) {
        Store st = s.store;

        s.on("AppUnConnectSwicthReport", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject sw : st.rows("switches", r.project())) {
                if (sw.getBooleanValue("UnConnect") && !sw.getBooleanValue("IsDeleted")) {
                    JSONObject b = st.find("buildings", "Id", sw.getString("BuildId"));
                    JSONObject row = new JSONObject(true);
                    row.put("BuildId", sw.getString("BuildId"));
                    row.put("BuildNo", b == null ? "" : b.getString("BuildNo"));
                    row.put("FloorID", sw.getString("FloorID"));
                    row.put("IPAddr", sw.getString("IPAddr") == null ? "" : sw.getString("IPAddr"));
                    row.put("Remark", sw.getString("Remark"));
                    row.put("UnConnect", "失联");
                    row.put("SwicthID", sw.getString("SwicthID"));
                    list.add(row);
                }
            }
            return Store.page(list, r);
        });

        s.on("AppUnConnectMeterReport", r -> Store.page(lost(st, r, "meters"), r));

        s.on("AppUnConnectWaterMeterReport", r -> Store.page(lost(st, r, "waters"), r));

        s.on("AppRealTimeMeterReport", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject m : meters(st, r, "meters")) {
                JSONObject row = meterRow(st, m);
                row.put("PowerRemain", SaleApi.num(m, "PowerRemain").toPlainString());
                row.put("Alarm", "是".equals(m.getString("OweMoney")) ? "欠费"
                        : "是".equals(m.getString("IsAlarmB")) ? "告警2"
                        : "是".equals(m.getString("IsAlarmA")) ? "告警1" : "");
                row.put("OpenOrClose", "合闸".equals(m.getString("OpenOrClose")) ? "合闸" : "分闸");
                row.put("OverPower", "是".equals(m.getString("OverPower")) ? "过载" : "");
                if (matches(r, row, "Alarm", "OpenOrClose", "OverPower")) {
                    list.add(row);
                }
            }
            return Store.page(list, r);
        });

        s.on("AppRealTimeWaterMeterReport", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject w : meters(st, r, "waters")) {
                JSONObject row = meterRow(st, w);
                row.put("WaterRemain", SaleApi.num(w, "Account").stripTrailingZeros().toPlainString());
                row.put("Alarm", "是".equals(w.getString("IsAlarm")) ? "告警" : "");
                row.put("OweStatus", "是".equals(w.getString("OweStatus")) ? "欠费" : "");
                row.put("UnConnect", "失联".equals(w.getString("UnConnect")) ? "失联" : "");
                // The filter sends 失连 for lost contact; the rows say 失联 (the app reads both).
                String lost = r.str("UnConnect");
                if (matches(r, row, "Alarm", "OweStatus") && (lost.isEmpty() || !row.getString("UnConnect").isEmpty())) {
                    list.add(row);
                }
            }
            return Store.page(list, r);
        });

        s.on("AppSaleInfoReport", r -> Store.page(saleSummary(st, r, "sales"), r));

        s.on("AppSaleInfoWaterReport", r -> Store.page(saleSummary(st, r, "waterSales"), r));

        s.on("appenergyreport", r -> {
            String build = r.str("buildid");
            String sw = r.str("swicthid");
            String project = r.str("Projectid").isEmpty() ? r.project() : r.str("Projectid");
            if (!project.equals(r.project())) {
                throw new StubServer.Refusal("项目不存在");
            }
            List<JSONObject> chosen = new ArrayList<>();
            for (JSONObject m : meters(st, r, "meters")) {
                if ((build.isEmpty() || build.equals(m.getString("BuildId")))
                        && (sw.isEmpty() || sw.equals(m.getString("SwicthId")))) {
                    chosen.add(m);
                }
            }
            return energy(st, r, chosen);
        });

        s.on("APPEnergyReportChart", r -> energy(st, r, java.util.Collections.singletonList(meter(st, r, r.str("meterid")))));

        s.on("AppMeterWatch", r -> {
            JSONObject m = meter(st, r, r.str("meterid"));
            List<JSONObject> readings = readings(st, m);
            JSONObject last = readings.isEmpty() ? null : readings.get(readings.size() - 1);
            JSONObject d = new JSONObject(true);
            d.put("MeterID", m.getString("MeterID"));
            d.put("RoomID", m.getString("RoomID"));
            d.put("OpenOrClose", m.getString("OpenOrClose"));
            d.put("UnConnect", m.getString("UnConnect"));
            if (last == null) {
                d.put("CollectTime", m.getString("CollectTime"));
                d.put("PowerTatol", SaleApi.d(SaleApi.num(m, "PowerTatol")));
                d.put("P", SaleApi.d(SaleApi.num(m, "PowerW")));
            } else {
                for (String k : new String[]{"CollectTime", "PowerTatol", "Ua", "Ub", "Uc", "Ia", "Ib", "Ic", "P", "PF"}) {
                    d.put(k, last.get(k));
                }
            }
            return d;
        });

        s.on("APPControlMeterWatchChart", r -> {
            JSONObject m = meter(st, r, r.str("meterId"));
            String date = SaleApi.day(r.str("date"));
            JSONArray points = new JSONArray();
            for (JSONObject x : readings(st, m)) {
                if (x.getString("CollectTime").startsWith(date)) {
                    JSONObject p = new JSONObject(true);
                    p.put("Time", x.getString("CollectTime").substring(11, 16));
                    for (String k : new String[]{"Ua", "Ub", "Uc", "Ia", "Ib", "Ic", "P", "PF"}) {
                        p.put(k, x.get(k));
                    }
                    points.add(p);
                }
            }
            JSONObject d = new JSONObject(true);
            d.put("MeterID", m.getString("MeterID"));
            d.put("Date", date);
            d.put("Points", points);
            return d;
        });
    }

    /** The project's meters (table meters or waters) not deleted, in table order. */
    static List<JSONObject> meters(Store st, Request r, String table) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : st.rows(table, r.project())) {
            if (!m.getBooleanValue("Deleted")) {
                list.add(m);
            }
        }
        return list;
    }

    /** The keys every meter report row has: MeterID, RoomID, UserId, UserName, SwitchID. */
    static JSONObject meterRow(Store st, JSONObject m) {
        JSONObject o = SaleApi.owner(st, m);
        JSONObject row = new JSONObject(true);
        row.put("MeterID", m.getString("MeterID"));
        row.put("RoomID", m.getString("RoomID"));
        row.put("UserId", o.getString("UserId") == null ? "" : o.getString("UserId"));
        row.put("UserName", o.getString("UserName") == null ? "" : o.getString("UserName"));
        row.put("SwitchID", m.getString("SwitchID") == null ? "" : m.getString("SwitchID"));
        return row;
    }

    /** The project's meters that have lost contact. */
    static List<JSONObject> lost(Store st, Request r, String table) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : meters(st, r, table)) {
            if ("失联".equals(m.getString("UnConnect"))) {
                JSONObject row = meterRow(st, m);
                row.put("UnConnect", "失联");
                list.add(row);
            }
        }
        return list;
    }

    /** Whether the row's keys equal the request's non-empty filters of the same names. */
    static boolean matches(Request r, JSONObject row, String... keys) {
        for (String k : keys) {
            if (!r.str(k).isEmpty() && !r.str(k).equals(row.getString(k))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sale records between StartDate and EndDate (either "" = open) summed per seller (Saler "" or "all" = every
     * seller) and per day (Type 1), month (2) or year (3); newest period first, then by seller.
     * SaleMoney sums 售电/售水, FixMoney 冲正, DrawBackMoney 退电/退水 (positive), TotalMoney = Sale + Fix - DrawBack.
     */
    static List<JSONObject> saleSummary(Store st, Request r, String table) {
        String from = SaleApi.day(r.str("StartDate"));
        String to = SaleApi.day(r.str("EndDate"));
        String saler = r.str("Saler");
        int len = r.integer("Type", 1) == 3 ? 4 : r.integer("Type", 1) == 2 ? 7 : 10;
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject sale : st.rows(table, r.project())) {
            String date = sale.getString("CreateTime").substring(0, 10);
            String who = sale.getString("CreaterName");
            if ((!from.isEmpty() && date.compareTo(from) < 0) || (!to.isEmpty() && date.compareTo(to) > 0)
                    || (!saler.isEmpty() && !"all".equals(saler) && !saler.equals(who))) {
                continue;
            }
            String period = date.substring(0, len);
            JSONObject g = groups.computeIfAbsent(period + "\n" + who, k -> {
                JSONObject row = new JSONObject(true);
                row.put("Saler", who);
                row.put("CreateDate", period);
                for (String key : new String[]{"SaleMoney", "FixMoney", "DrawBackMoney", "TotalMoney"}) {
                    row.put(key, BigDecimal.ZERO);
                }
                return row;
            });
            int type = sale.getIntValue("SaleType");
            String key = type == 1 ? "SaleMoney" : type == 2 ? "FixMoney" : "DrawBackMoney";
            BigDecimal money = SaleApi.num(sale, "SaleMoney");
            g.put(key, g.getBigDecimal(key).add(money));
            g.put("TotalMoney", g.getBigDecimal("TotalMoney").add(type == 3 ? money.negate() : money));
        }
        List<JSONObject> list = new ArrayList<>(groups.values());
        list.sort(Comparator.comparing((JSONObject g) -> g.getString("CreateDate")).reversed()
                .thenComparing(g -> g.getString("Saler")));
        for (JSONObject g : list) {
            for (String key : new String[]{"SaleMoney", "FixMoney", "DrawBackMoney", "TotalMoney"}) {
                g.put(key, SaleApi.d(g.getBigDecimal(key)));
            }
        }
        return list;
    }

    /** The project's electric meter with that MeterID. */
    static JSONObject meter(Store st, Request r, String meterId) {
        for (JSONObject m : meters(st, r, "meters")) {
            if (meterId.equals(m.getString("MeterID"))) {
                return m;
            }
        }
        throw new StubServer.Refusal("电表不存在");
    }

    /** The meter's readings, oldest first. */
    static List<JSONObject> readings(Store st, JSONObject m) {
        List<JSONObject> list = st.where("readings", x -> m.getString("MeterID").equals(x.getString("MeterID"))
                && m.getString("ProjectId").equals(x.getString("ProjectId")));
        list.sort(Comparator.comparing(x -> x.getString("CollectTime")));
        return list;
    }

    /** The meters' usage in the period of the request's dateTime and ntype, per bucket and per meter. */
    static JSONObject energy(Store st, Request r, List<JSONObject> chosen) {
        int type = r.integer("ntype", 1);
        String dt = r.str("dateTime").trim();
        if (type < 1 || type > 3 || !dt.matches("\\d{4}(-\\d{1,2}){0,2}")) {
            throw new StubServer.Refusal("参数不正确");
        }
        String[] part = dt.split("-");
        int year = Integer.parseInt(part[0]);
        int month = part.length > 1 ? Integer.parseInt(part[1]) : 1;
        int day = part.length > 2 ? Integer.parseInt(part[2]) : 1;
        // The period's prefix of CollectTime, and where the bucket's number starts in it.
        String prefix = type == 1 ? String.format("%04d-%02d-%02d", year, month, day)
                : type == 2 ? String.format("%04d-%02d", year, month) : String.format("%04d", year);
        int buckets = type == 1 ? 24 : type == 2 ? java.time.YearMonth.of(year, month).lengthOfMonth() : 12;
        int at = type == 1 ? 11 : type == 2 ? 8 : 5;
        BigDecimal[] values = new BigDecimal[buckets];
        java.util.Arrays.fill(values, BigDecimal.ZERO);
        JSONArray perMeter = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject m : chosen) {
            BigDecimal usage = BigDecimal.ZERO;
            JSONObject prev = null;
            for (JSONObject x : readings(st, m)) {
                if (prev != null && x.getString("CollectTime").startsWith(prefix)) {
                    BigDecimal delta = SaleApi.num(x, "PowerTatol").subtract(SaleApi.num(prev, "PowerTatol"));
                    int bucket = Integer.parseInt(x.getString("CollectTime").substring(at, at + 2)) - (type == 1 ? 0 : 1);
                    values[bucket] = values[bucket].add(delta);
                    usage = usage.add(delta);
                }
                prev = x;
            }
            JSONObject u = new JSONObject(true);
            u.put("MeterID", m.getString("MeterID"));
            u.put("RoomID", m.getString("RoomID"));
            u.put("Usage", SaleApi.d(usage));
            perMeter.add(u);
            total = total.add(usage);
        }
        JSONArray times = new JSONArray();
        JSONArray vals = new JSONArray();
        for (int i = 0; i < buckets; i++) {
            times.add(type == 1 ? String.format("%02d:00", i) : String.valueOf(i + 1));
            vals.add(SaleApi.d(values[i]));
        }
        JSONObject d = new JSONObject(true);
        d.put("DateTime", prefix);
        d.put("NType", type);
        d.put("Unit", "kWh");
        d.put("Times", times);
        d.put("Values", vals);
        d.put("Total", SaleApi.d(total));
        d.put("Meters", perMeter);
        return d;
    }
}
