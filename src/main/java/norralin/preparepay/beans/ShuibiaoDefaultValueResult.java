/*
 * Wraps one ShuibiaoValueBean as the data payload of a ResultModel. The bean is a flat set of
 * fields with getters and setters and no logic, mixing Object identifiers, double amounts, int
 * counters and boolean flags. Unset primitives read as 0, 0.0 or false and unset Object fields as
 * null, so callers cannot tell an absent value from a real zero or false.
 */
package norralin.preparepay.beans;

/**
 * 给表写的默认值
 */
public class ShuibiaoDefaultValueResult extends ResultModel {

    /**
     * Null until set, so check getData() before reading any default value.
     */
    private ShuibiaoValueBean data;

    public ShuibiaoValueBean getData() {
        return data;
    }

    public void setData(ShuibiaoValueBean data) {
        this.data = data;
    }

    public static class ShuibiaoValueBean {

        /**
         * Id, OwerId, MeterID, RoomID and Reason are Object, so they take any value the filler
         * supplies; check the runtime type before casting.
         */
        private Object Id;
        private Object OwerId;
        private Object MeterID;
        private Object RoomID;
        private double StartMoney;
        private double StartPower;
        private double TotalMoney;
        /**
         * BuyTimes and PowerType are int, so they read 0 when never set and cannot hold fractions.
         */
        private int BuyTimes;
        /**
         * Alarm is a double here but a String in SbssbjbbRowsBean and ShuibiaoRowsBean, so values
         * do not carry between them without conversion.
         */
        private double Alarm;
        private boolean AlarmType;
        private boolean AutoMsg;
        private double Price;
        private boolean ProtectPower;
        private int PowerType;
        /**
         * The getter for IsDeleted is isIsDeleted(), which makes the bean property name isDeleted
         * rather than deleted.
         */
        private boolean IsDeleted;
        /**
         * False both when set false and when never set.
         */
        private boolean Successed;
        private Object Reason;

        public Object getId() {
            return Id;
        }

        public void setId(Object id) {
            Id = id;
        }

        public Object getOwerId() {
            return OwerId;
        }

        public void setOwerId(Object owerId) {
            OwerId = owerId;
        }

        public Object getMeterID() {
            return MeterID;
        }

        public void setMeterID(Object meterID) {
            MeterID = meterID;
        }

        public Object getRoomID() {
            return RoomID;
        }

        public void setRoomID(Object roomID) {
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

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            TotalMoney = totalMoney;
        }

        public int getBuyTimes() {
            return BuyTimes;
        }

        public void setBuyTimes(int buyTimes) {
            BuyTimes = buyTimes;
        }

        public double getAlarm() {
            return Alarm;
        }

        public void setAlarm(double alarm) {
            Alarm = alarm;
        }

        public boolean isAlarmType() {
            return AlarmType;
        }

        public void setAlarmType(boolean alarmType) {
            AlarmType = alarmType;
        }

        public boolean isAutoMsg() {
            return AutoMsg;
        }

        public void setAutoMsg(boolean autoMsg) {
            AutoMsg = autoMsg;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public boolean isProtectPower() {
            return ProtectPower;
        }

        public void setProtectPower(boolean protectPower) {
            ProtectPower = protectPower;
        }

        public int getPowerType() {
            return PowerType;
        }

        public void setPowerType(int powerType) {
            PowerType = powerType;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean isDeleted) {
            IsDeleted = isDeleted;
        }

        public boolean isSuccessed() {
            return Successed;
        }

        public void setSuccessed(boolean successed) {
            Successed = successed;
        }

        public Object getReason() {
            return Reason;
        }

        public void setReason(Object reason) {
            Reason = reason;
        }
    }
}
