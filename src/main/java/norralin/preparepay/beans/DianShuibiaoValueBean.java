/*
 * Holds one record exchanged as JSON through fastjson, and maps each capitalised key such as "CT",
 * "Price" or "TotalMoney" onto a field of the same name. Each JSON-backed field carries an
 * explicit @JSONField name, so the key is fixed exactly and does not depend on how fastjson would
 * name a property from its accessors. Most quantities are kept as Strings, including prices,
 * money, power and alarm values, so callers must parse them before any arithmetic. Only the flags,
 * PowerType and deviceType are primitives.
 */
package norralin.preparepay.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Every field is a String, boolean or int, so the default Java serialization covers the whole
 * object without custom handling.
 */
public class DianShuibiaoValueBean implements Serializable {
    /**
     * A field-level name like this fixes the exact, case-sensitive JSON key for CT, whatever
     * property name fastjson would derive from getCT or setCT.
     */
    @JSONField(name = "CT")
    private String CT;
    @JSONField(name = "Price")
    private String Price;
    @JSONField(name = "Alarm")
    private String Alarm;

    @JSONField(name = "Id")
    private String Id;
    @JSONField(name = "OwerId")
    private String OwerId;
    @JSONField(name = "MeterID")
    private String MeterID;
    /**
     * MeterID and Meter_ID are separate keys held in separate fields. A record may fill one, both
     * or neither, and nothing here copies one into the other.
     */
    @JSONField(name = "Meter_ID")
    private String Meter_ID;
    @JSONField(name = "RoomID")
    private String RoomID;
    @JSONField(name = "StartMoney")
    private String StartMoney;
    @JSONField(name = "StartPower")
    private String StartPower;
    @JSONField(name = "TotalMoney")
    private String TotalMoney;
    @JSONField(name = "TotalPower")
    private String TotalPower;
    @JSONField(name = "BuyTimes")
    private String BuyTimes;
    @JSONField(name = "AlarmA")
    private String AlarmA;
    /**
     * AlarmAType and the other primitive booleans default to false when their key is missing, so
     * an absent flag cannot be told apart from an explicit false.
     */
    @JSONField(name = "AlarmAType")
    private boolean AlarmAType;
    @JSONField(name = "AlarmB")
    private String AlarmB;
    @JSONField(name = "AlarmBType")
    private boolean AlarmBType;
    @JSONField(name = "AlarmPower")
    private String AlarmPower;
    @JSONField(name = "AutoMsg")
    private boolean AutoMsg;
    @JSONField(name = "PriceHigher")
    private String PriceHigher;
    @JSONField(name = "PriceHigh")
    private String PriceHigh;
    @JSONField(name = "PriceFlat")
    private String PriceFlat;
    @JSONField(name = "PriceLow")
    private String PriceLow;
    @JSONField(name = "PricePlan")
    private String PricePlan;
    @JSONField(name = "PowerLimit")
    private String PowerLimit;
    @JSONField(name = "ProtectPower")
    private boolean ProtectPower;
    /**
     * PowerType is an int, so a record without this key leaves it at 0.
     */
    @JSONField(name = "PowerType")
    private int PowerType;
    @JSONField(name = "IsDeleted")
    private boolean IsDeleted;
    @JSONField(name = "Successed")
    private boolean Successed;
    @JSONField(name = "Reason")
    private String Reason;
    private int deviceType = 0;

    public String getCT() {
        return CT;
    }

    public void setCT(String CT) {
        this.CT = CT;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getAlarm() {
        return Alarm;
    }

    public void setAlarm(String Alarm) {
        this.Alarm = Alarm;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getId() {
        return Id;
    }

    @JSONField(name = "Id")
    public void setId(String id) {
        this.Id = id;
    }

    public String getOwerId() {
        return OwerId;
    }

    @JSONField(name = "OwerId")
    public void setOwerId(String OwerId) {
        this.OwerId = OwerId;
    }

    public String getMeterID() {
        return MeterID;
    }

    @JSONField(name = "MeterID")
    public void setMeterID(String MeterID) {
        this.MeterID = MeterID;
    }

    public String getMeter_ID() {
        return Meter_ID;
    }

    @JSONField(name = "Meter_ID")
    public void setMeter_ID(String Meter_ID) {
        this.Meter_ID = Meter_ID;
    }

    public String getRoomID() {
        return RoomID;
    }

    @JSONField(name = "RoomID")
    public void setRoomID(String RoomID) {
        this.RoomID = RoomID;
    }

    public String getStartMoney() {
        return StartMoney;
    }

    @JSONField(name = "StartMoney")
    public void setStartMoney(String StartMoney) {
        this.StartMoney = StartMoney;
    }

    public String getStartPower() {
        return StartPower;
    }

    @JSONField(name = "StartPower")
    public void setStartPower(String StartPower) {
        this.StartPower = StartPower;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    @JSONField(name = "TotalMoney")
    public void setTotalMoney(String TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public String getTotalPower() {
        return TotalPower;
    }

    @JSONField(name = "TotalPower")
    public void setTotalPower(String TotalPower) {
        this.TotalPower = TotalPower;
    }

    public String getBuyTimes() {
        return BuyTimes;
    }

    @JSONField(name = "BuyTimes")
    public void setBuyTimes(String BuyTimes) {
        this.BuyTimes = BuyTimes;
    }

    public String getAlarmA() {
        return AlarmA;
    }

    @JSONField(name = "AlarmA")
    public void setAlarmA(String AlarmA) {
        this.AlarmA = AlarmA;
    }

    public boolean isAlarmAType() {
        return AlarmAType;
    }

    @JSONField(name = "AlarmAType")
    public void setAlarmAType(boolean AlarmAType) {
        this.AlarmAType = AlarmAType;
    }

    public String getAlarmB() {
        return AlarmB;
    }

    @JSONField(name = "AlarmB")
    public void setAlarmB(String AlarmB) {
        this.AlarmB = AlarmB;
    }

    public boolean isAlarmBType() {
        return AlarmBType;
    }

    @JSONField(name = "AlarmBType")
    public void setAlarmBType(boolean AlarmBType) {
        this.AlarmBType = AlarmBType;
    }

    public String getAlarmPower() {
        return AlarmPower;
    }

    @JSONField(name = "AlarmPower")
    public void setAlarmPower(String AlarmPower) {
        this.AlarmPower = AlarmPower;
    }

    public boolean isAutoMsg() {
        return AutoMsg;
    }

    @JSONField(name = "AutoMsg")
    public void setAutoMsg(boolean AutoMsg) {
        this.AutoMsg = AutoMsg;
    }

    public String getPriceHigher() {
        return PriceHigher;
    }

    @JSONField(name = "PriceHigher")
    public void setPriceHigher(String PriceHigher) {
        this.PriceHigher = PriceHigher;
    }

    public String getPriceHigh() {
        return PriceHigh;
    }

    @JSONField(name = "PriceHigh")
    public void setPriceHigh(String PriceHigh) {
        this.PriceHigh = PriceHigh;
    }

    public String getPriceFlat() {
        return PriceFlat;
    }

    @JSONField(name = "PriceFlat")
    public void setPriceFlat(String PriceFlat) {
        this.PriceFlat = PriceFlat;
    }

    public String getPriceLow() {
        return PriceLow;
    }

    @JSONField(name = "PriceLow")
    public void setPriceLow(String PriceLow) {
        this.PriceLow = PriceLow;
    }

    public String getPricePlan() {
        return PricePlan;
    }

    @JSONField(name = "PricePlan")
    public void setPricePlan(String PricePlan) {
        this.PricePlan = PricePlan;
    }

    public String getPowerLimit() {
        return PowerLimit;
    }

    @JSONField(name = "PowerLimit")
    public void setPowerLimit(String PowerLimit) {
        this.PowerLimit = PowerLimit;
    }

    public boolean isProtectPower() {
        return ProtectPower;
    }

    @JSONField(name = "ProtectPower")
    public void setProtectPower(boolean ProtectPower) {
        this.ProtectPower = ProtectPower;
    }

    public int getPowerType() {
        return PowerType;
    }

    @JSONField(name = "PowerType")
    public void setPowerType(int PowerType) {
        this.PowerType = PowerType;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    /**
     * The bean name derived from setDeleted and isDeleted is "deleted", so this annotation is what
     * ties the setter to the "IsDeleted" key on input.
     */
    @JSONField(name = "IsDeleted")
    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public boolean isSuccessed() {
        return Successed;
    }

    /**
     * Successed keeps its spelling exactly as written in the key. Changing the annotation's name
     * would stop it binding to that key.
     */
    @JSONField(name = "Successed")
    public void setSuccessed(boolean successed) {
        Successed = successed;
    }

    public String getReason() {
        return Reason;
    }

    @JSONField(name = "Reason")
    public void setReason(String reason) {
        Reason = reason;
    }
}
