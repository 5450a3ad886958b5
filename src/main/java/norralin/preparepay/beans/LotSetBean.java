/*
 * A serializable, mutable holder of thirty-five String fields and two booleans, all reached
 * through getter and setter pairs that only store and return values. Nothing here parses, checks
 * or links one field to another. The String fields start as null and the booleans as false until a
 * setter runs. When an instance is serialized, every field is written, including the three that
 * sit apart from the main text group.
 */
package norralin.preparepay.beans;

import java.io.Serializable;

/**
 * Serializable is implemented with no declared serialVersionUID, so the JVM derives the version id
 * from the class shape. Adding, removing or retyping any field therefore makes previously
 * serialized instances fail to deserialize with InvalidClassException.
 */
public class LotSetBean implements Serializable {

    /**
     * Every field in this group is a String, including BuyTimes, Money and IsAlarmA. Null is the
     * unset state, and any numeric use needs parsing by the caller, which fails on null or
     * non-numeric text.
     */
    private String MeterID;
    private String RoomID;
    private String UserId;
    private String UserName;
    private String TotalMoney;
    private String BuyTimes;
    private String AlarmA;
    private String AlarmB;
    private String AlarmPower;
    private String PriceHigher;
    private String PriceHigh;
    private String PriceFlat;
    private String PriceLow;
    private String ProjectId;
    private String CollectTime;
    private String PowerRemain;
    private String Money;
    /**
     * The field and its accessors keep the spelling PowerTatol, so getPowerTatol and setPowerTatol
     * are the names to call.
     */
    private String PowerTatol;
    private String PowerHigher;
    private String PowerHigh;
    private String PowerFlat;
    private String PowerLow;
    private String PowerW;
    private String OweMoney;
    /**
     * IsAlarmA and IsAlarmB are Strings, not booleans. Their accessors are therefore getIsAlarmA
     * and getIsAlarmB rather than is-style getters, and a caller comparing them must compare text.
     */
    private String IsAlarmA;
    private String IsAlarmB;
    private String ControlMode;
    private String OpenOrClose;
    private String UnConnect;
    private String UserStatus;
    private String Together;
    private String SwitchID;
    private String OpenUser;
    private String CT;

    /**
     * Both booleans start as false and addCommandResult starts as null. In this class none of the
     * three is changed anywhere except by its own setter.
     */
    private boolean isCheck;
    private boolean sendCommandIsSuccess;
    private String addCommandResult;

    public String getMeterID() {
        return MeterID;
    }

    public void setMeterID(String MeterID) {
        this.MeterID = MeterID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String RoomID) {
        this.RoomID = RoomID;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public String getBuyTimes() {
        return BuyTimes;
    }

    public void setBuyTimes(String BuyTimes) {
        this.BuyTimes = BuyTimes;
    }

    public String getAlarmA() {
        return AlarmA;
    }

    public void setAlarmA(String AlarmA) {
        this.AlarmA = AlarmA;
    }

    public String getAlarmB() {
        return AlarmB;
    }

    public void setAlarmB(String AlarmB) {
        this.AlarmB = AlarmB;
    }

    public String getAlarmPower() {
        return AlarmPower;
    }

    public void setAlarmPower(String AlarmPower) {
        this.AlarmPower = AlarmPower;
    }

    public String getPriceHigher() {
        return PriceHigher;
    }

    public void setPriceHigher(String PriceHigher) {
        this.PriceHigher = PriceHigher;
    }

    public String getPriceHigh() {
        return PriceHigh;
    }

    public void setPriceHigh(String PriceHigh) {
        this.PriceHigh = PriceHigh;
    }

    public String getPriceFlat() {
        return PriceFlat;
    }

    public void setPriceFlat(String PriceFlat) {
        this.PriceFlat = PriceFlat;
    }

    public String getPriceLow() {
        return PriceLow;
    }

    public void setPriceLow(String PriceLow) {
        this.PriceLow = PriceLow;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String ProjectId) {
        this.ProjectId = ProjectId;
    }

    public String getCollectTime() {
        return CollectTime;
    }

    public void setCollectTime(String CollectTime) {
        this.CollectTime = CollectTime;
    }

    public String getPowerRemain() {
        return PowerRemain;
    }

    public void setPowerRemain(String PowerRemain) {
        this.PowerRemain = PowerRemain;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String Money) {
        this.Money = Money;
    }

    public String getPowerTatol() {
        return PowerTatol;
    }

    public void setPowerTatol(String PowerTatol) {
        this.PowerTatol = PowerTatol;
    }

    public String getPowerHigher() {
        return PowerHigher;
    }

    public void setPowerHigher(String PowerHigher) {
        this.PowerHigher = PowerHigher;
    }

    public String getPowerHigh() {
        return PowerHigh;
    }

    public void setPowerHigh(String PowerHigh) {
        this.PowerHigh = PowerHigh;
    }

    public String getPowerFlat() {
        return PowerFlat;
    }

    public void setPowerFlat(String PowerFlat) {
        this.PowerFlat = PowerFlat;
    }

    public String getPowerLow() {
        return PowerLow;
    }

    public void setPowerLow(String PowerLow) {
        this.PowerLow = PowerLow;
    }

    public String getPowerW() {
        return PowerW;
    }

    public void setPowerW(String PowerW) {
        this.PowerW = PowerW;
    }

    public String getOweMoney() {
        return OweMoney;
    }

    public void setOweMoney(String OweMoney) {
        this.OweMoney = OweMoney;
    }

    public String getIsAlarmA() {
        return IsAlarmA;
    }

    public void setIsAlarmA(String IsAlarmA) {
        this.IsAlarmA = IsAlarmA;
    }

    public String getIsAlarmB() {
        return IsAlarmB;
    }

    public void setIsAlarmB(String IsAlarmB) {
        this.IsAlarmB = IsAlarmB;
    }

    public String getControlMode() {
        return ControlMode;
    }

    public void setControlMode(String ControlMode) {
        this.ControlMode = ControlMode;
    }

    public String getOpenOrClose() {
        return OpenOrClose;
    }

    public void setOpenOrClose(String OpenOrClose) {
        this.OpenOrClose = OpenOrClose;
    }

    public String getUnConnect() {
        return UnConnect;
    }

    public void setUnConnect(String UnConnect) {
        this.UnConnect = UnConnect;
    }

    public String getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(String UserStatus) {
        this.UserStatus = UserStatus;
    }

    public String getTogether() {
        return Together;
    }

    public void setTogether(String Together) {
        this.Together = Together;
    }

    public String getSwitchID() {
        return SwitchID;
    }

    public void setSwitchID(String SwitchID) {
        this.SwitchID = SwitchID;
    }

    public String getOpenUser() {
        return OpenUser;
    }

    public void setOpenUser(String OpenUser) {
        this.OpenUser = OpenUser;
    }

    /**
     * Under the JavaBeans rule for booleans, the pair isCheck and setCheck exposes a property
     * named check, not isCheck. Tools that bind by property name have to use check.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCT() {
        return CT;
    }

    public void setCT(String CT) {
        this.CT = CT;
    }

    /**
     * Returns null until setAddCommandResult has run.
     */
    public String getAddCommandResult() {
        return addCommandResult;
    }

    public void setAddCommandResult(String addCommandResult) {
        this.addCommandResult = addCommandResult;
    }

    /**
     * Before any call to the setter this returns false, which cannot be told apart from an
     * explicit false.
     */
    public boolean isSendCommandIsSuccess() {
        return sendCommandIsSuccess;
    }

    public void setSendCommandIsSuccess(boolean sendCommandIsSuccess) {
        this.sendCommandIsSuccess = sendCommandIsSuccess;
    }
}
