/*
 * Extends ResultModel with a HomeDataBean that gathers several groups into one object. These are
 * lists of LostSwicthBean and LostMeterBean entries, the String figures currentUse, yestdayUse and
 * per, a list of AlarmReportBean entries, and a list of meterState strings. The nested
 * AlarmReportBean shares most of its field names with LostMeterBean, but many of its fields are
 * Object rather than String. Neither nested class carries annotations, so a mapper binds them
 * through accessor names.
 */
package norralin.preparepay.beans;

import java.util.List;

public class HomeDataResult extends ResultModel {
    private HomeDataBean data;

    public HomeDataBean getData() {
        return data;
    }

    public void setData(HomeDataBean data) {
        this.data = data;
    }

    public static class HomeDataBean {
        /**
         * Each list in this bean stays null when its key is absent, so callers check for null
         * before iterating.
         */
        private List<LostSwicthBean> lostSwicth;
        private List<LostMeterBean> lostMeter;
        /**
         * currentUse, yestdayUse and per are kept as text as received. Nothing here computes per
         * from the other two, so any arithmetic on them requires parsing first.
         */
        private String currentUse;
        private String yestdayUse;
        private String per;
        private List<AlarmReportBean> alarmReport;
        /**
         * meterState is a flat list of strings with no per-entry bean, so each entry carries only
         * its text.
         */
        private List<String> meterState;

        public List<LostMeterBean> getLostMeter() {
            return lostMeter;
        }

        public void setLostMeter(List<LostMeterBean> lostMeter) {
            this.lostMeter = lostMeter;
        }

        public List<LostSwicthBean> getLostSwicth() {
            return lostSwicth;
        }

        public void setLostSwicth(List<LostSwicthBean> lostSwicth) {
            this.lostSwicth = lostSwicth;
        }

        public String getCurrentUse() {
            return currentUse;
        }

        public void setCurrentUse(String currentUse) {
            this.currentUse = currentUse;
        }

        public String getYestdayUse() {
            return yestdayUse;
        }

        public void setYestdayUse(String yestdayUse) {
            this.yestdayUse = yestdayUse;
        }

        public String getPer() {
            return per;
        }

        public void setPer(String per) {
            this.per = per;
        }

        public List<String> getMeterState() {
            return meterState;
        }

        public void setMeterState(List<String> meterState) {
            this.meterState = meterState;
        }

        public List<AlarmReportBean> getAlarmReport() {
            return alarmReport;
        }

        public void setAlarmReport(List<AlarmReportBean> alarmReport) {
            this.alarmReport = alarmReport;
        }

        /**
         * Declared static so a mapper can create it without a HomeDataBean instance. UnConnect,
         * UserId, ControlMode, BuildId, BuildNo, FloorID, IPAddr, Remark and SwicthId are Object
         * here, while LostMeterBean holds them as Strings. Copying an entry across therefore needs
         * a conversion to String for each of them.
         */
        public static class AlarmReportBean {

            private String MeterID;
            private String RoomID;
            private String OpenOrClose;
            private Object UnConnect;
            private Object UserId;
            private Object ControlMode;
            /**
             * TotalMoney, Alarm and OverPower are Strings, so numeric use requires parsing, and
             * parsing a non-numeric value throws.
             */
            private String TotalMoney;
            private String Alarm;
            private String OverPower;
            private String SwitchID;
            private Object BuildId;
            private Object BuildNo;
            private Object FloorID;
            private Object IPAddr;
            private Object Remark;
            /**
             * SwicthId and SwitchID are two distinct fields whose names differ in spelling and
             * type, and nothing links their values.
             */
            private Object SwicthId;
            private String UserName;

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public Object getUnConnect() {
                return UnConnect;
            }

            public void setUnConnect(Object unConnect) {
                UnConnect = unConnect;
            }

            public String getOpenOrClose() {
                return OpenOrClose;
            }

            public void setOpenOrClose(String openOrClose) {
                OpenOrClose = openOrClose;
            }

            public Object getControlMode() {
                return ControlMode;
            }

            public void setControlMode(Object controlMode) {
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

            public Object getUserId() {
                return UserId;
            }

            public void setUserId(Object userId) {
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

            public Object getBuildId() {
                return BuildId;
            }

            public void setBuildId(Object buildId) {
                BuildId = buildId;
            }

            public Object getBuildNo() {
                return BuildNo;
            }

            public void setBuildNo(Object buildNo) {
                BuildNo = buildNo;
            }

            public Object getFloorID() {
                return FloorID;
            }

            public void setFloorID(Object floorID) {
                FloorID = floorID;
            }

            public Object getIPAddr() {
                return IPAddr;
            }

            public void setIPAddr(Object ipAddr) {
                IPAddr = ipAddr;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object remark) {
                Remark = remark;
            }

            public Object getSwicthId() {
                return SwicthId;
            }

            public void setSwicthId(Object swicthId) {
                SwicthId = swicthId;
            }
        }
    }
}
