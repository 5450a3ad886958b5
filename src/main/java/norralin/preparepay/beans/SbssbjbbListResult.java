/*
 * Models a paged device list response. SbssbjbbListResult wraps one SbssbjbbBean, which holds int
 * paging counters and a list of SbssbjbbRowsBean rows made only of text fields with getters and
 * setters. Nothing is computed or validated, so callers read getData(), then getRows(), and handle
 * null at either step.
 */
package norralin.preparepay.beans;

import java.util.List;

/**
 * 设备实时数据
 */
public class SbssbjbbListResult extends ResultModel {

    /**
     * Null until set; the inherited ResultModel members are not touched by this class.
     */
    private SbssbjbbBean data;

    public SbssbjbbBean getData() {
        return data;
    }

    public void setData(SbssbjbbBean data) {
        this.data = data;
    }

    public static class SbssbjbbBean {

        /**
         * Unset counters read as 0, the same as a real zero.
         */
        private int records;
        private int page;
        private int pagesize;
        private int total;
        /**
         * Stored and returned by reference and may be null; no copy is made.
         */
        private List<SbssbjbbRowsBean> rows;

        public int getRecords() {
            return records;
        }

        public void setRecords(int records) {
            this.records = records;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPagesize() {
            return pagesize;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<SbssbjbbRowsBean> getRows() {
            return rows;
        }

        public void setRows(List<SbssbjbbRowsBean> rows) {
            this.rows = rows;
        }

        public static class SbssbjbbRowsBean {

            /**
             * Every row field is a String, so numeric and flag values must be parsed or compared
             * as text, and null means the value was never set.
             */
            private String UserId;
            private String UserName;
            private String MeterID;
            private String RoomID;
            /**
             * SaleShuiRecordListResult.RowsBean holds WaterRemain as double, so values from the
             * two row types cannot be assigned across without parsing or formatting.
             */
            private String WaterRemain;
            private String Alarm;
            private String OweStatus;
            private String SwitchID;
            private String UnConnect;// 通信异常 在线状态 0-离线 1-在线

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

            public String getSwitchID() {
                return SwitchID;
            }

            public void setSwitchID(String switchID) {
                SwitchID = switchID;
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

            public String getWaterRemain() {
                return WaterRemain;
            }

            public void setWaterRemain(String waterRemain) {
                WaterRemain = waterRemain;
            }

            public String getAlarm() {
                return Alarm;
            }

            public void setAlarm(String alarm) {
                Alarm = alarm;
            }

            public String getOweStatus() {
                return OweStatus;
            }

            public void setOweStatus(String oweStatus) {
                OweStatus = oweStatus;
            }

            public String getUnConnect() {
                return UnConnect;
            }

            public void setUnConnect(String unConnect) {
                UnConnect = unConnect;
            }
        }
    }
}
