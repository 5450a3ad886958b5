/*
 * A mutable holder of seventeen String fields, each exposed through a plain getter and setter pair
 * with no logic of its own. No field is validated or given a default, so every getter returns null
 * until its setter has run. Values are kept as text, so a value used as a number must be parsed by
 * the caller, and a null or non-numeric string fails at that parse, not here.
 */
package norralin.preparepay.beans;

public class LostSwicthBean {

    private String UserName;
    private String RoomID;
    private String MeterID;
    private String ControlMode;
    private String OpenOrClose;
    private String UnConnect;
    private String UserId;
    private String TotalMoney;
    private String Alarm;
    private String OverPower;
    /**
     * SwitchID and the later SwicthId are independent fields with separate accessors. Setting one
     * leaves the other unchanged, so code that copies to or from a type with only one of these
     * spellings must pick the matching accessor.
     */
    private String SwitchID;
    private String BuildId;
    private String BuildNo;
    private String FloorID;
    private String IPAddr;
    private String Remark;
    private String SwicthId;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUnConnect() {
        return UnConnect;
    }

    public void setUnConnect(String UnConnect) {
        this.UnConnect = UnConnect;
    }

    public String getOpenOrClose() {
        return OpenOrClose;
    }

    public void setOpenOrClose(String OpenOrClose) {
        this.OpenOrClose = OpenOrClose;
    }

    public String getControlMode() {
        return ControlMode;
    }

    public void setControlMode(String ControlMode) {
        this.ControlMode = ControlMode;
    }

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

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public String getAlarm() {
        return Alarm;
    }

    public void setAlarm(String Alarm) {
        this.Alarm = Alarm;
    }

    public String getOverPower() {
        return OverPower;
    }

    public void setOverPower(String OverPower) {
        this.OverPower = OverPower;
    }

    public String getSwitchID() {
        return SwitchID;
    }

    public void setSwitchID(String SwitchID) {
        this.SwitchID = SwitchID;
    }

    public String getBuildId() {
        return BuildId;
    }

    public void setBuildId(String BuildId) {
        this.BuildId = BuildId;
    }

    public String getBuildNo() {
        return BuildNo;
    }

    public void setBuildNo(String BuildNo) {
        this.BuildNo = BuildNo;
    }

    public String getFloorID() {
        return FloorID;
    }

    public void setFloorID(String FloorID) {
        this.FloorID = FloorID;
    }

    public String getIPAddr() {
        return IPAddr;
    }

    public void setIPAddr(String IPAddr) {
        this.IPAddr = IPAddr;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    /**
     * Reads SwicthId, the second of the two similarly named identifier fields. It does not read
     * SwitchID, so the two can hold different values at the same time.
     */
    public String getSwicthId() {
        return SwicthId;
    }

    public void setSwicthId(String SwicthId) {
        this.SwicthId = SwicthId;
    }
}
