/*
 * Holds one paged result of meter rows, each carrying MeterID, RoomID, a user, PowerRemain, Alarm,
 * OpenOrClose, OverPower and SwitchID. SsbjbbListResult adds one data field to ResultModel,
 * SsbjbbBean holds the paging counters and the rows list, and SsbjbbRowsBean holds one row. No
 * member computes anything: each setter stores its argument as given and each getter returns it.
 */
package norralin.preparepay.beans;

import java.util.List;

public class SsbjbbListResult extends ResultModel {
    /**
     * Null until setData is called.
     */
    private SsbjbbBean data;

    public SsbjbbBean getData() {
        return data;
    }

    public void setData(SsbjbbBean data) {
        this.data = data;
    }

    public static class SsbjbbBean {
        /**
         * Each counter stays 0 when unset, so a total of 0 alone cannot tell an empty result from
         * a bean that was never filled.
         */
        private int records;
        private int page;
        private int pagesize;
        private int total;
        /**
         * Kept by reference, so adding to the list returned by getRows changes this bean's rows.
         */
        private List<SsbjbbRowsBean> rows;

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

        public List<SsbjbbRowsBean> getRows() {
            return rows;
        }

        public void setRows(List<SsbjbbRowsBean> rows) {
            this.rows = rows;
        }

        public static class SsbjbbRowsBean {
            private String MeterID;
            private String RoomID;
            /**
             * Typed Object, so whatever was set comes back unchanged and needs a type check before
             * use.
             */
            private Object UserId;
            private String UserName;
            /**
             * Stored as text rather than a number, so any arithmetic or comparison on it needs
             * parsing first, and that parsing fails on a non-numeric value.
             */
            private String PowerRemain;
            /**
             * Alarm, OpenOrClose and OverPower are plain Strings, so no set of allowed values is
             * enforced here.
             */
            private String Alarm;
            private String OpenOrClose;
            private String OverPower;
            private String SwitchID;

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

            public Object getUserId() {
                return UserId;
            }

            public void setUserId(Object UserId) {
                this.UserId = UserId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getPowerRemain() {
                return PowerRemain;
            }

            public void setPowerRemain(String PowerRemain) {
                this.PowerRemain = PowerRemain;
            }

            public String getAlarm() {
                return Alarm;
            }

            public void setAlarm(String Alarm) {
                this.Alarm = Alarm;
            }

            public String getOpenOrClose() {
                return OpenOrClose;
            }

            public void setOpenOrClose(String OpenOrClose) {
                this.OpenOrClose = OpenOrClose;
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
        }
    }
}
