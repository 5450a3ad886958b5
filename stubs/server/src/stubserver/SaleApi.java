/*
 * Part of the server stand-in (see StubServer): selling, correcting (冲正) and refunding electricity and water
 * for opened meters, and the sale records (SaleDianAct, SaleShuiAct, AddSale*Fragment, AddTuiShuiFragment,
 * ChooseOpened*DeviceAct, SaleDian/SaleShui Record screens).
 *
 * Row keys of the tables owned here (each row also has Id and ProjectId). Money and water are numbers rounded
 * to 2 decimals; times are ISO "yyyy-MM-ddTHH:mm:ss" (Tools.formatByUtc reads them).
 *
 * sales (electricity sale records, one per AppAddSale):
 *   Id, ProjectId, OwnerDtsId (the opened account = meters.Id), OwerId (owners.Id), MeterID, RoomID,
 *   UserId and UserNo (both the owner's number), UserName,
 *   SaleType (int: 1 售电, 2 冲正, 3 退电), STypeName (售电/冲正/退电),
 *   SaleMoney (the amount as entered: positive for 售电 and 退电, signed for 冲正),
 *   SignedMoney (its effect on the remaining money: +SaleMoney for 售电 and 冲正, -SaleMoney for 退电),
 *   BuyType and BuyTypeName (both the int pay code: 1 现金, 2 刷卡, 3 微信, 4 支付宝, 5 转账; the list bean reads
 *   the code from BuyTypeName), BTypeName (the pay name), Price (the meter's PriceHigher), Remark,
 *   CreateTime, CreaterId (the seller's LoginName), CreaterName (the seller's name),
 *   before the sale: LastTimes (buy count), LastMoney (total money), LastRemainMoney (remaining money);
 *   after the sale: BuyTimes, TotalMoney, RemainMoney.
 *
 * waterSales (water sale records, one per AppAddSaleWater):
 *   Id, ProjectId, OwnerDtsWaterId (the opened account = waters.Id), OwerId (owners.Id), MeterID, RoomID,
 *   UserId (the owner's number), UserName, SaleType (int: 1 售水, 3 退水), STypeName (售水/退水),
 *   SaleMoney (positive), SaleWater (positive, SaleMoney / Price), SignedMoney and SignedWater (+ for 售水,
 *   - for 退水), BuyType (int pay code as above), BTypeName, Price (the water price), Remark, CreateTime,
 *   CreateId (the seller's LoginName), CreaterName, Successed (true),
 *   before the sale: LastBuyTimes (buy count), LastWater (remaining water), LastTatolWater (total water bought),
 *   LastTatolMoney (total money);
 *   after the sale: BuyTimes, WaterRemain, TatolWater, TatolMoney;
 *   and the meter's DoorClose and ForceMode at the time.
 *
 * A sale changes the meter row: electricity PowerRemain, TotalMoney, BuyTimes (售电 only) and the states
 * OweMoney/IsAlarmA/IsAlarmB (PlantApi's rules), and in 预付费 mode the relay OpenOrClose follows the money;
 * water Account (remaining), TotalMoney, BuyWater (total water bought), BuyTimes (售水 only), IsAlarm/OweStatus
 * (MeterApi's rules), and in 预付费 mode the valve DoorClose follows the water.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class SaleApi {
    static final String[] PAY = {"", "现金", "刷卡", "微信", "支付宝", "转账"};

    static void register(StubServer s) {
        Store st = s.store;

        s.on("AppMeterInfoById", r -> meterInfo(st, opened(st, r, "meters", r.str("meterid"), "该电表未开户")));

        s.on("AppMeterWaterInfoById", r -> waterInfo(st, opened(st, r, "waters", r.str("meterid"), "该水表未开户")));

        s.on("AppOpenMeters", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject m : st.rows("meters", r.project())) {
                JSONObject info = isOpened(m) ? meterInfo(st, m) : null;
                if (info != null && matches(r.str("keywords"), info, "MeterID", "RoomID", "UserName", "UserNo")) {
                    list.add(info);
                }
            }
            return list;
        });

        s.on("AppOpenMeterWater", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject w : st.rows("waters", r.project())) {
                JSONObject info = isOpened(w) ? waterInfo(st, w) : null;
                if (info != null && matches(r.str("keywords"), info, "MeterID", "RoomID", "UserName", "UserId")) {
                    list.add(info);
                }
            }
            return list;
        });

        s.on("AppAddSale", r -> {
            JSONObject m = opened(st, r, "meters", r.need("MeterID", "请选择电表"), "该电表未开户");
            if (!r.str("OwnerDtsId").isEmpty() && !r.str("OwnerDtsId").equals(m.getString("Id"))) {
                throw new StubServer.Refusal("开户信息不符");
            }
            int type = r.integer("SaleType", 0);
            if (type < 1 || type > 3) {
                throw new StubServer.Refusal("售电类型不正确");
            }
            BigDecimal money = amount(r.str("SaleMoney"));
            if (type != 2 && money.signum() < 0) {
                throw new StubServer.Refusal("金额不能小于0");
            }
            BigDecimal remain = num(m, "PowerRemain");
            BigDecimal total = num(m, "TotalMoney");
            int times = m.getIntValue("BuyTimes");
            BigDecimal signed = type == 3 ? money.negate() : money;
            if (type == 3 && money.compareTo(remain) > 0) {
                throw new StubServer.Refusal("退电金额不能大于剩余金额");
            }
            JSONObject owner = owner(st, m);
            JSONObject sale = new JSONObject(true);
            sale.put("Id", st.newId());
            sale.put("ProjectId", r.project());
            sale.put("OwnerDtsId", m.getString("Id"));
            sale.put("OwerId", m.getString("OwnerId"));
            sale.put("MeterID", m.getString("MeterID"));
            sale.put("RoomID", m.getString("RoomID"));
            sale.put("UserId", owner.getString("UserId"));
            sale.put("UserNo", owner.getString("UserId"));
            sale.put("UserName", owner.getString("UserName"));
            sale.put("SaleType", type);
            sale.put("STypeName", new String[]{"", "售电", "冲正", "退电"}[type]);
            sale.put("SaleMoney", d(money));
            sale.put("SignedMoney", d(signed));
            int pay = payType(r);
            sale.put("BuyType", pay);
            sale.put("BuyTypeName", pay);
            sale.put("BTypeName", PAY[pay]);
            sale.put("Price", d(num(m, "PriceHigher")));
            sale.put("Remark", r.str("Remark"));
            sale.put("CreateTime", time());
            sale.put("CreaterId", r.user.getString("LoginName"));
            sale.put("CreaterName", r.user.getString("Name"));
            sale.put("LastTimes", times);
            sale.put("LastMoney", d(total));
            sale.put("LastRemainMoney", d(remain));
            remain = round(remain.add(signed));
            total = round(total.add(signed));
            times += type == 1 ? 1 : 0;
            m.put("PowerRemain", d(remain));
            m.put("TotalMoney", d(total));
            m.put("BuyTimes", times);
            m.put("OweMoney", remain.signum() < 0 ? "是" : "否");
            m.put("IsAlarmA", remain.compareTo(num(m, "AlarmA")) <= 0 ? "是" : "否");
            m.put("IsAlarmB", remain.compareTo(num(m, "AlarmB")) <= 0 ? "是" : "否");
            if ("预付费".equals(m.getString("ControlMode"))) {
                m.put("OpenOrClose", remain.signum() < 0 ? "拉闸" : "合闸");
            }
            sale.put("BuyTimes", times);
            sale.put("TotalMoney", d(total));
            sale.put("RemainMoney", d(remain));
            st.table("sales").add(sale);
            r.log(sale.getString("STypeName") + " 电表" + m.getString("MeterID") + " 金额" + money.toPlainString()
                    + "（" + PAY[pay] + "），剩余金额" + remain.toPlainString());
            return null;
        });

        s.on("AppAddSaleWater", r -> {
            JSONObject w = opened(st, r, "waters", r.need("MeterID", "请选择水表"), "该水表未开户");
            if (!r.str("OwnerDtsWaterId").isEmpty() && !r.str("OwnerDtsWaterId").equals(w.getString("Id"))) {
                throw new StubServer.Refusal("开户信息不符");
            }
            int type = r.integer("SaleType", 0);
            if (type != 1 && type != 3) {
                throw new StubServer.Refusal("售水类型不正确");
            }
            BigDecimal money = amount(r.str("SaleMoney"));
            if (money.signum() < 0) {
                throw new StubServer.Refusal("金额不能小于0");
            }
            BigDecimal price = num(w, "Price");
            if (price.signum() <= 0) {
                throw new StubServer.Refusal("该水表未设置水价");
            }
            BigDecimal water = money.divide(price, 2, RoundingMode.HALF_UP);
            BigDecimal remain = num(w, "Account");
            BigDecimal totalWater = num(w, "BuyWater");
            BigDecimal totalMoney = num(w, "TotalMoney");
            int times = w.getIntValue("BuyTimes");
            if (type == 3 && water.compareTo(remain) > 0) {
                throw new StubServer.Refusal("退水量不能大于剩余水量");
            }
            BigDecimal signedWater = type == 3 ? water.negate() : water;
            BigDecimal signedMoney = type == 3 ? money.negate() : money;
            JSONObject owner = owner(st, w);
            JSONObject sale = new JSONObject(true);
            sale.put("Id", st.newId());
            sale.put("ProjectId", r.project());
            sale.put("OwnerDtsWaterId", w.getString("Id"));
            sale.put("OwerId", w.getString("OwnerId"));
            sale.put("MeterID", w.getString("MeterID"));
            sale.put("RoomID", w.getString("RoomID"));
            sale.put("UserId", owner.getString("UserId"));
            sale.put("UserName", owner.getString("UserName"));
            sale.put("SaleType", type);
            sale.put("STypeName", type == 1 ? "售水" : "退水");
            sale.put("SaleMoney", d(money));
            sale.put("SaleWater", d(water));
            sale.put("SignedMoney", d(signedMoney));
            sale.put("SignedWater", d(signedWater));
            int pay = payType(r);
            sale.put("BuyType", pay);
            sale.put("BTypeName", PAY[pay]);
            sale.put("Price", d(price));
            sale.put("Remark", r.str("Remark"));
            sale.put("CreateTime", time());
            sale.put("CreateId", r.user.getString("LoginName"));
            sale.put("CreaterName", r.user.getString("Name"));
            sale.put("Successed", true);
            sale.put("LastBuyTimes", times);
            sale.put("LastWater", d(remain));
            sale.put("LastTatolWater", d(totalWater));
            sale.put("LastTatolMoney", d(totalMoney));
            remain = round(remain.add(signedWater));
            totalWater = round(totalWater.add(signedWater));
            totalMoney = round(totalMoney.add(signedMoney));
            times += type == 1 ? 1 : 0;
            w.put("Account", d(remain));
            w.put("BuyWater", d(totalWater));
            w.put("TotalMoney", d(totalMoney));
            w.put("BuyTimes", times);
            w.put("IsAlarm", remain.compareTo(num(w, "Alarm")) <= 0 ? "是" : "否");
            w.put("OweStatus", remain.signum() <= 0 ? "是" : "否");
            if ("预付费".equals(w.getString("ControlMode"))) {
                w.put("DoorClose", remain.signum() <= 0 ? "关阀" : "开阀");
            }
            sale.put("BuyTimes", times);
            sale.put("WaterRemain", d(remain));
            sale.put("TatolWater", d(totalWater));
            sale.put("TatolMoney", d(totalMoney));
            sale.put("DoorClose", w.getString("DoorClose"));
            sale.put("ForceMode", w.getString("ControlMode"));
            st.table("waterSales").add(sale);
            r.log(sale.getString("STypeName") + " 水表" + w.getString("MeterID") + " 金额" + money.toPlainString()
                    + " 水量" + water.toPlainString() + "吨（" + PAY[pay] + "），剩余水量" + remain.toPlainString());
            return null;
        });

        s.on("AppQuerySaleRecord", r -> Store.page(records(st, r, "sales", "UserNo"), r));

        s.on("AppQuerySaleWaterRecord", r -> Store.page(records(st, r, "waterSales", "UserId"), r));

        s.on("AppQuerySaleRecordDetial", r -> {
            JSONObject sale = record(st, r, "sales");
            JSONObject detail = new JSONObject(true);
            detail.putAll(sale);
            JSONObject m = st.find("meters", "Id", sale.getString("OwnerDtsId"));
            detail.put("info", m == null ? new JSONObject() : meterInfo(st, m));
            return detail;
        });

        s.on("AppQuerySaleWaterRecordDetial", r -> record(st, r, "waterSales"));
    }

    /** The project's meter (table meters or waters) with that MeterID, which must be opened. */
    static JSONObject opened(Store st, Request r, String table, String meterId, String notOpened) {
        for (JSONObject m : st.rows(table, r.project())) {
            if (meterId.equals(m.getString("MeterID"))) {
                if (!isOpened(m)) {
                    throw new StubServer.Refusal(notOpened);
                }
                return m;
            }
        }
        throw new StubServer.Refusal("表号不存在");
    }

    static boolean isOpened(JSONObject m) {
        return "是".equals(m.getString("UserStatus"));
    }

    static JSONObject owner(Store st, JSONObject m) {
        JSONObject o = st.find("owners", "Id", m.getString("OwnerId"));
        return o == null ? new JSONObject() : o;
    }

    /** An opened electric meter as OpenDeviceListBean (AppMeterInfoById, AppOpenMeters, sale detail info). */
    static JSONObject meterInfo(Store st, JSONObject m) {
        JSONObject o = owner(st, m);
        JSONObject sw = st.find("switches", "Id", m.getString("SwicthId"));
        JSONObject b = st.find("buildings", "Id", m.getString("BuildId"));
        JSONObject d = new JSONObject(true);
        d.put("Id", m.getString("Id"));
        d.put("OwerId", m.getString("OwnerId"));
        d.put("MeterID", m.getString("MeterID"));
        d.put("UserNo", o.getString("UserId"));
        d.put("UserName", o.getString("UserName"));
        d.put("OpenOrColse", m.getString("OpenOrClose"));
        d.put("ForceMode", m.getString("ControlMode"));
        d.put("OwnMoney", m.getString("OweMoney"));
        d.put("RoomID", m.getString("RoomID"));
        d.put("TotalMoney", d(num(m, "TotalMoney")));
        d.put("BuyTimes", m.getIntValue("BuyTimes"));
        d.put("AlarmA", d(num(m, "AlarmA")));
        d.put("AlarmAType", m.getString("AlarmAType"));
        d.put("AlarmB", d(num(m, "AlarmB")));
        d.put("AlarmBType", m.getString("AlarmBType"));
        d.put("AlarmPower", d(num(m, "AlarmPower")));
        d.put("PriceHigher", d(num(m, "PriceHigher")));
        d.put("PowerLimit", d(num(m, "PowerLimit")));
        d.put("RemainMoney", d(num(m, "PowerRemain")));
        d.put("TogetherMoney", d(num(m, "Money")));
        d.put("BuildName", b == null ? "" : b.getString("BuildName"));
        d.put("FloorID", sw == null ? "" : sw.getString("FloorID"));
        return d;
    }

    /** An opened water meter as ShuibiaoDetailBean (AppMeterWaterInfoById, AppOpenMeterWater). */
    static JSONObject waterInfo(Store st, JSONObject w) {
        JSONObject o = owner(st, w);
        JSONObject last = null;
        for (JSONObject sale : st.table("waterSales")) {
            if (w.getString("Id").equals(sale.getString("OwnerDtsWaterId"))) {
                last = sale;
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("Id", w.getString("Id"));
        d.put("UserId", o.getString("UserId"));
        d.put("UserName", o.getString("UserName"));
        d.put("OwnerDtsWaterId", w.getString("Id"));
        d.put("MeterID", w.getString("MeterID"));
        d.put("RoomID", w.getString("RoomID"));
        d.put("CreateTime", last == null ? "" : last.getString("CreateTime"));
        d.put("CreateId", last == null ? "" : last.getString("CreateId"));
        d.put("SaleWater", last == null ? 0 : last.get("SaleWater"));
        d.put("SaleMoney", last == null ? 0 : last.get("SaleMoney"));
        d.put("BuyType", last == null ? 0 : last.get("BuyType"));
        d.put("SaleType", last == null ? 0 : last.get("SaleType"));
        d.put("LastBuyTimes", w.getIntValue("BuyTimes"));
        d.put("LastWater", d(num(w, "Account")));
        d.put("LastTatolWater", d(num(w, "BuyWater")));
        d.put("LastTatolMoney", d(num(w, "TotalMoney")));
        d.put("Price", d(num(w, "Price")));
        d.put("Successed", true);
        d.put("Remark", last == null ? "" : last.getString("Remark"));
        d.put("ProjectId", w.getString("ProjectId"));
        d.put("WaterRemain", d(num(w, "Account")));
        d.put("DoorClose", w.getString("DoorClose"));
        d.put("ForceMode", w.getString("ControlMode"));
        return d;
    }

    /** The project's sale records filtered by MeterID, SaleType, StartDate/EndDate and keywords, newest first. */
    static List<JSONObject> records(Store st, Request r, String table, String userNoKey) {
        String meterId = r.str("MeterID");
        int type = r.integer("SaleType", 0);
        int buyType = r.integer("BuyType", 0);
        String from = day(r.str("StartDate"));
        String to = day(r.str("EndDate"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject sale : st.rows(table, r.project())) {
            String date = sale.getString("CreateTime").substring(0, 10);
            if ((meterId.isEmpty() || meterId.equals(sale.getString("MeterID")))
                    && (type == 0 || type == sale.getIntValue("SaleType"))
                    && (buyType == 0 || buyType == sale.getIntValue("BuyType"))
                    && (from.isEmpty() || date.compareTo(from) >= 0)
                    && (to.isEmpty() || date.compareTo(to) <= 0)
                    && matches(r.str("keywords"), sale, "MeterID", "RoomID", "UserName", userNoKey)) {
                list.add(sale);
            }
        }
        Comparator<JSONObject> order = Comparator.comparing((JSONObject x) -> x.getString("CreateTime"))
                .thenComparing(x -> Long.parseLong(x.getString("Id")));
        list.sort("asc".equalsIgnoreCase(r.str("sord")) ? order : order.reversed());
        return list;
    }

    static JSONObject record(Store st, Request r, String table) {
        JSONObject sale = st.find(table, "Id", r.str("saleId"));
        if (sale == null || !sale.getString("ProjectId").equals(r.project())) {
            throw new StubServer.Refusal("记录不存在");
        }
        return sale;
    }

    static boolean matches(String keywords, JSONObject row, String... keys) {
        String k = keywords.trim();
        if (k.isEmpty()) {
            return true;
        }
        for (String key : keys) {
            String v = row.getString(key);
            if (v != null && v.contains(k)) {
                return true;
            }
        }
        return false;
    }

    /** "yyyy-M-d" (as the date dialog sends it) to "yyyy-MM-dd"; "" stays "". */
    static String day(String d) {
        if (d.trim().isEmpty()) {
            return "";
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d");
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd").format(in.parse(d.trim()));
        } catch (ParseException e) {
            throw new StubServer.Refusal("日期格式不正确");
        }
    }

    static int payType(Request r) {
        int pay = r.integer("BuyType", 0);
        if (pay < 1 || pay > 5) {
            throw new StubServer.Refusal("请选择支付方式");
        }
        return pay;
    }

    /** The amount sent, a non-zero number. */
    static BigDecimal amount(String text) {
        BigDecimal money;
        try {
            money = new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Refusal("请输入正确的金额");
        }
        if (money.signum() == 0) {
            throw new StubServer.Refusal("金额不能为0");
        }
        return round(money);
    }

    /** A number key of a row (0 when absent or blank). */
    static BigDecimal num(JSONObject row, String key) {
        Object v = row.get(key);
        if (v == null || String.valueOf(v).trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return round(new BigDecimal(String.valueOf(v).trim()));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static BigDecimal round(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    /** How amounts are stored and sent: JSON numbers. */
    static double d(BigDecimal v) {
        return v.doubleValue();
    }

    static String time() {
        return Store.now().replace(' ', 'T');
    }
}
