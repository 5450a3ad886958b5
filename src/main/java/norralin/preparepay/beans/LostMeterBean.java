/*
 * Holds one meter entry in which all seventeen fields are Strings, and it has no annotations, so a
 * mapper binds it through accessor names. Values such as TotalMoney are text and must be parsed
 * before any arithmetic. No field has a default, so any key never bound leaves its field null.
 */
package norralin.preparepay.beans;

public class LostMeterBean {
    private String MeterID;
    private String RoomID;
    private String UserId;
    private String TotalMoney;
    /**
     * Alarm and OverPower stay null when absent, so callers check before comparing or parsing
     * them.
     */
    private String Alarm;
    private String OverPower;
    /**
     * SwitchID and SwicthId are separate fields whose names differ only in spelling and case, and
     * nothing keeps them in step.
     */
    private String SwitchID;
    private String BuildId;
    private String BuildNo;
    private String FloorID;
    private String IPAddr;
    private String Remark;
    private String SwicthId;
    private String OpenOrClose;
    private String ControlMode;
    private String UserName;
    /**
     * UnConnect is a String here but an Object in HomeDataResult.AlarmReportBean, so moving a
     * value between the two needs a conversion.
     */
    private String UnConnect;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUnConnect() {
        return UnConnect;
    }

    public void setUnConnect(String unConnect) {
        UnConnect = unConnect;
    }

    public String getOpenOrClose() {
        return OpenOrClose;
    }

    public void setOpenOrClose(String openOrClose) {
        OpenOrClose = openOrClose;
    }

    public String getControlMode() {
        return ControlMode;
    }

    public void setControlMode(String controlMode) {
        ControlMode = controlMode;
    }

    public String getMeterID() {
        return MeterID;
    }

    public void setMeterID(String meterID) {
        MeterID = meterID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        TotalMoney = totalMoney;
    }

    public String getAlarm() {
        return Alarm;
    }

    public void setAlarm(String alarm) {
        Alarm = alarm;
    }

    public String getOverPower() {
        return OverPower;
    }

    public void setOverPower(String overPower) {
        OverPower = overPower;
    }

    public String getSwitchID() {
        return SwitchID;
    }

    public void setSwitchID(String switchID) {
        SwitchID = switchID;
    }

    public String getBuildId() {
        return BuildId;
    }

    public void setBuildId(String buildId) {
        BuildId = buildId;
    }

    public String getBuildNo() {
        return BuildNo;
    }

    public void setBuildNo(String buildNo) {
        BuildNo = buildNo;
    }

    public String getFloorID() {
        return FloorID;
    }

    public void setFloorID(String floorID) {
        FloorID = floorID;
    }

    public String getIPAddr() {
        return IPAddr;
    }

    public void setIPAddr(String ipAddr) {
        IPAddr = ipAddr;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSwicthId() {
        return SwicthId;
    }

    public void setSwicthId(String swicthId) {
        SwicthId = swicthId;
    }
}
