/*
 * Holds one paged result of rows, each tying a MeterID to a RoomID, a user, an UnConnect value and
 * a SwitchID. SlsbListResult adds a single data field to ResultModel, and that field holds the
 * paging counters (records, page, pagesize, total) and the rows list. Every class here is a plain
 * holder with no checks, so a getter returns exactly what was last set, including null.
 */
package norralin.preparepay.beans;

import java.util.List;

public class SlsbListResult extends ResultModel {


    /**
     * Stays null until setData is called, so callers must check it before reading the paging
     * values or rows.
     */
    private SlsbbbDataBean data;

    public SlsbbbDataBean getData() {
        return data;
    }

    public void setData(SlsbbbDataBean data) {
        this.data = data;
    }

    public static class SlsbbbDataBean {
        /**
         * The four counters read 0 if never set, and nothing here checks that page lies within
         * total or that rows holds at most pagesize entries.
         */
        private int records;
        private int page;
        private int pagesize;
        private int total;
        /**
         * Kept by reference rather than copied, so a change made through the list from getRows
         * shows up in this bean.
         */
        private List<SlsbbbRowsBean> rows;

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

        public List<SlsbbbRowsBean> getRows() {
            return rows;
        }

        public void setRows(List<SlsbbbRowsBean> rows) {
            this.rows = rows;
        }

        public static class SlsbbbRowsBean {
            private String MeterID;
            private String RoomID;
            /**
             * Typed Object rather than String, so the value comes back as it was set and needs a
             * type check before use.
             */
            private Object UserId;
            private String UserName;
            /**
             * A String here, unlike the boolean UnConnect in SwitchDetailResult, so tests on it
             * must compare text.
             */
            private String UnConnect;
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

            public String getUnConnect() {
                return UnConnect;
            }

            public void setUnConnect(String UnConnect) {
                this.UnConnect = UnConnect;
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
