/*
 * A flat, mutable record of twenty-one String fields and one int, exposed through getter and
 * setter pairs with no logic. The same type is the single data of OpenDeviceDetailResult and the
 * element type of the list in OpenDeviceListResult. A change to its fields or accessor names
 * therefore affects both results.
 */
package norralin.preparepay.beans;

public class OpenDeviceListBean {

    private String Id;
    private String OwerId;
    private String MeterID;
    private String UserNo;
    private String UserName;
    /**
     * The field and its accessors use the spelling OpenOrColse, so getOpenOrColse differs from
     * getOpenOrClose in LostSwicthBean and LotSetBean. Code that copies this value between those
     * beans has to map the names by hand.
     */
    private String OpenOrColse;
    private String ForceMode;
    /**
     * OwnMoney, TotalMoney, RemainMoney and TogetherMoney are kept as text. Any arithmetic needs a
     * parse first, and a null or non-numeric value fails at that parse.
     */
    private String OwnMoney;
    private String RoomID;
    private String TotalMoney;
    /**
     * BuyTimes is the only primitive field. It reads 0 when unset while every String field reads
     * null, so a missing BuyTimes cannot be told from a real zero. In LotSetBean BuyTimes is a
     * String, so copying across needs conversion, for example Integer.parseInt("3") to get 3.
     */
    private int BuyTimes;
    /**
     * AlarmA with AlarmAType, and AlarmB with AlarmBType, are independent fields. Setting one
     * leaves its partner as it was.
     */
    private String AlarmA;
    private String AlarmAType;
    private String AlarmB;
    private String AlarmBType;
    private String AlarmPower;
    private String PriceHigher;
    private String PowerLimit;
    private String RemainMoney;
    private String TogetherMoney;
    private String BuildName;
    private String FloorID;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getOwerId() {
        return OwerId;
    }

    public void setOwerId(String OwerId) {
        this.OwerId = OwerId;
    }

    public String getMeterID() {
        return MeterID;
    }

    public void setMeterID(String MeterID) {
        this.MeterID = MeterID;
    }

    public String getUserNo() {
        return UserNo;
    }

    public void setUserNo(String UserNo) {
        this.UserNo = UserNo;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getOpenOrColse() {
        return OpenOrColse;
    }

    public void setOpenOrColse(String OpenOrColse) {
        this.OpenOrColse = OpenOrColse;
    }

    public String getForceMode() {
        return ForceMode;
    }

    public void setForceMode(String ForceMode) {
        this.ForceMode = ForceMode;
    }

    public String getOwnMoney() {
        return OwnMoney;
    }

    public void setOwnMoney(String OwnMoney) {
        this.OwnMoney = OwnMoney;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String RoomID) {
        this.RoomID = RoomID;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public int getBuyTimes() {
        return BuyTimes;
    }

    public void setBuyTimes(int BuyTimes) {
        this.BuyTimes = BuyTimes;
    }

    public String getAlarmA() {
        return AlarmA;
    }

    public void setAlarmA(String AlarmA) {
        this.AlarmA = AlarmA;
    }

    public String getAlarmAType() {
        return AlarmAType;
    }

    public void setAlarmAType(String AlarmAType) {
        this.AlarmAType = AlarmAType;
    }

    public String getAlarmB() {
        return AlarmB;
    }

    public void setAlarmB(String AlarmB) {
        this.AlarmB = AlarmB;
    }

    public String getAlarmBType() {
        return AlarmBType;
    }

    public void setAlarmBType(String AlarmBType) {
        this.AlarmBType = AlarmBType;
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

    public String getPowerLimit() {
        return PowerLimit;
    }

    public void setPowerLimit(String PowerLimit) {
        this.PowerLimit = PowerLimit;
    }

    public String getRemainMoney() {
        return RemainMoney;
    }

    public void setRemainMoney(String RemainMoney) {
        this.RemainMoney = RemainMoney;
    }

    public String getTogetherMoney() {
        return TogetherMoney;
    }

    public void setTogetherMoney(String TogetherMoney) {
        this.TogetherMoney = TogetherMoney;
    }

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String BuildName) {
        this.BuildName = BuildName;
    }

    public String getFloorID() {
        return FloorID;
    }

    public void setFloorID(String FloorID) {
        this.FloorID = FloorID;
    }
}
