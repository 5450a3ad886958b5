/*
 * Holds one meter row together with fields about a command: data fields such as UserId, TotalMoney
 * and DoorClose sit beside isCheck, addCommandResult and sendCommandIsSuccess, all reached through
 * plain getters and setters. The class implements Serializable, so a whole row can be written and
 * read with Java serialization; every field is a String, double or boolean, and all of these
 * serialize. Nothing is validated or derived, so status fields keep whatever text is set and
 * callers compare them as strings.
 */
package norralin.preparepay.beans;

import java.io.Serializable;

public class ShuibiaoRowsBean implements Serializable {

    private String UserId;
    private String UserName;
    private String MeterID;
    private String RoomID;
    /**
     * Money, count, alarm and price values are String here although related classes hold them as
     * double or int, so parse before doing arithmetic and expect null when unset.
     */
    private String TotalMoney;
    private String BuyTimes;
    private String Alarm;
    private String Price;
    private String ProjectId;
    private String CollectTime;


    private String OweStatus;
    /**
     * Account and WaterTatol are double and read 0.0 when never set, unlike the String fields,
     * which read null.
     */
    private double Account;
    private double WaterTatol;
    /**
     * These status fields are Strings, so tests compare text such as "1" with equals, and a null
     * value matches neither "0" nor "1".
     */
    private String IsAlarm;// 水是否报警
    private String ControlMode;// 是否跳闸 0  未跳闸  1： 跳闸
    private String DoorClose;// 阀门状态 0 -开闸 ，1-关闸  ，2 -半闸
    private String UnConnect;// 通信异常 在线状态 0-离线 1-在线
    private String UserStatus;// 用户是否在使用
    private String SwitchID;// 总表ID
    /**
     * Named isCheck, so its accessors are isCheck() and setCheck(), which makes the bean property
     * check; false until set.
     */
    private boolean isCheck;

    /**
     * Null until set; nothing here ties it to sendCommandIsSuccess, so the two can disagree if
     * only one is updated.
     */
    private String addCommandResult;
    private boolean sendCommandIsSuccess;// 发送命令是成功了还是失败了

    public String getAddCommandResult() {
        return addCommandResult;
    }

    public void setAddCommandResult(String addCommandResult) {
        this.addCommandResult = addCommandResult;
    }

    public boolean isSendCommandIsSuccess() {
        return sendCommandIsSuccess;
    }

    public void setSendCommandIsSuccess(boolean sendCommandIsSuccess) {
        this.sendCommandIsSuccess = sendCommandIsSuccess;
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

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        TotalMoney = totalMoney;
    }

    public String getBuyTimes() {
        return BuyTimes;
    }

    public void setBuyTimes(String buyTimes) {
        BuyTimes = buyTimes;
    }

    public String getAlarm() {
        return Alarm;
    }

    public void setAlarm(String alarm) {
        Alarm = alarm;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getCollectTime() {
        return CollectTime;
    }

    public void setCollectTime(String collectTime) {
        CollectTime = collectTime;
    }

    public double getAccount() {
        return Account;
    }

    public void setAccount(double account) {
        Account = account;
    }

    public double getWaterTatol() {
        return WaterTatol;
    }

    public void setWaterTatol(double waterTatol) {
        WaterTatol = waterTatol;
    }

    public String getOweStatus() {
        return OweStatus;
    }

    public void setOweStatus(String oweStatus) {
        OweStatus = oweStatus;
    }

    public String getIsAlarm() {
        return IsAlarm;
    }

    public void setIsAlarm(String isAlarm) {
        IsAlarm = isAlarm;
    }

    public String getControlMode() {
        return ControlMode;
    }

    public void setControlMode(String controlMode) {
        ControlMode = controlMode;
    }

    public String getDoorClose() {
        return DoorClose;
    }

    public void setDoorClose(String doorClose) {
        DoorClose = doorClose;
    }

    public String getUnConnect() {
        return UnConnect;
    }

    public void setUnConnect(String unConnect) {
        UnConnect = unConnect;
    }

    public String getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(String userStatus) {
        UserStatus = userStatus;
    }

    public String getSwitchID() {
        return SwitchID;
    }

    public void setSwitchID(String switchID) {
        SwitchID = switchID;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
