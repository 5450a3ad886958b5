/*
 * Holds the fields submitted for one meter, exchanged as JSON through fastjson: meter and room
 * ids, a type code, starting money and power, an alarm value and a price.
 */
package norralin.preparepay.beans;

import com.alibaba.fastjson.annotation.JSONField;

public class CommitShuibiaoBean {

    /**
     * Each JSONField pins the key to the capitalized field name, so the JSON uses MeterID rather
     * than a key derived from the getter name.
     */
    @JSONField(name = "MeterID")
    private String MeterID;
    @JSONField(name = "PowerType")
    private int PowerType;
    @JSONField(name = "RoomID")
    private String RoomID;
    @JSONField(name = "StartMoney")
    private double StartMoney;
    @JSONField(name = "StartPower")
    private double StartPower;
    @JSONField(name = "Alarm")
    private double Alarm;
    /**
     * Price alone is kept as a float; the other amounts are doubles.
     */
    @JSONField(name = "Price")
    private float Price;

    public String getMeterID() {
        return MeterID;
    }

    public void setMeterID(String meterID) {
        MeterID = meterID;
    }

    public int getPowerType() {
        return PowerType;
    }

    public void setPowerType(int powerType) {
        PowerType = powerType;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public double getStartMoney() {
        return StartMoney;
    }

    public void setStartMoney(double startMoney) {
        StartMoney = startMoney;
    }

    public double getStartPower() {
        return StartPower;
    }

    public void setStartPower(double startPower) {
        StartPower = startPower;
    }

    public double getAlarm() {
        return Alarm;
    }

    public void setAlarm(double alarm) {
        Alarm = alarm;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }
}
