/*
 * Models a paged list of rows that pair a meter and room with a user and connection fields.
 * SldbListResult wraps one SldbBean, which holds int paging counters and a list of SldbRowsBean
 * entries. Only getters and setters appear, so callers step through getData() and getRows() and
 * check for null at each level.
 */
package norralin.preparepay.beans;

import java.util.List;

public class SldbListResult extends ResultModel {

    /**
     * Null until set; the rest of the response comes from ResultModel.
     */
    private SldbBean data;

    public SldbBean getData() {
        return data;
    }

    public void setData(SldbBean data) {
        this.data = data;
    }

    public static class SldbBean {

        /**
         * Unset counters read as 0.
         */
        private int records;
        private int page;
        private int pagesize;
        private int total;
        /**
         * Kept and returned by reference, with no copy, and may be null.
         */
        private List<SldbRowsBean> rows;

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

        public List<SldbRowsBean> getRows() {
            return rows;
        }

        public void setRows(List<SldbRowsBean> rows) {
            this.rows = rows;
        }

        public static class SldbRowsBean {

            private String MeterID;
            private String RoomID;

            /**
             * UserId is Object while UserName is String, so check UserId's runtime type before
             * treating it as text; SbssbjbbRowsBean declares the same name as String.
             */
            private Object UserId;
            private String UserName;

            /**
             * UnConnect and SwitchID are String, so connection state is compared as text, and null
             * means never set.
             */
            private String UnConnect;
            private String SwitchID;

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

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            public String getUnConnect() {
                return UnConnect;
            }

            public void setUnConnect(String unConnect) {
                UnConnect = unConnect;
            }

            public String getSwitchID() {
                return SwitchID;
            }

            public void setSwitchID(String switchID) {
                SwitchID = switchID;
            }
        }
    }
}
