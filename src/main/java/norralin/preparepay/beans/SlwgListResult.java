/*
 * Holds one paged result of rows, each describing a location (BuildId, BuildNo, FloorID), an
 * IPAddr, a Remark, an UnConnect value and a SwicthID. The outer class adds one data field to
 * ResultModel, and that field holds the paging counters and the rows list. The paging layout
 * matches the other list results in this package, so code that reads records, page, pagesize and
 * total works the same way here. Each row is a plain holder whose setters store values without
 * checks.
 */
package norralin.preparepay.beans;

import java.util.List;

public class SlwgListResult extends ResultModel {


    /**
     * Null until setData runs, so check it before reading the counters or rows.
     */
    private SlwgBean data;

    public SlwgBean getData() {
        return data;
    }

    public void setData(SlwgBean data) {
        this.data = data;
    }

    public static class SlwgBean {
        private int records;
        private int page;
        private int pagesize;
        private int total;
        /**
         * Held by reference and not copied, and a list set to null stays null.
         */
        private List<SlwgRowsBean> rows;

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

        public List<SlwgRowsBean> getRows() {
            return rows;
        }

        public void setRows(List<SlwgRowsBean> rows) {
            this.rows = rows;
        }

        public static class SlwgRowsBean {
            private String BuildId;
            /**
             * BuildNo and FloorID are Strings here, while SwitchListResult holds them as ints, so
             * values moved between the two need converting.
             */
            private String BuildNo;
            private String FloorID;
            private String IPAddr;
            private String Remark;
            private String UnConnect;



            public String getSwicthID() {
                return SwicthID;
            }

            /**
             * Assigns without this. because the parameter swicthID differs in case from the field
             * SwicthID.
             */
            public void setSwicthID(String swicthID) {
                SwicthID = swicthID;
            }

            /**
             * Declared after its accessors, which Java allows inside a class body, so where this
             * line sits does not change behaviour.
             */
            private String SwicthID;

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

            public String getUnConnect() {
                return UnConnect;
            }

            public void setUnConnect(String UnConnect) {
                this.UnConnect = UnConnect;
            }
        }
    }
}
