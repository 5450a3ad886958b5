/*
 * Holds one paged list of switch records, the list counterpart of SwitchDetailResult with the same
 * row fields. SwitchListResult adds one data field to ResultModel, SwitchDataBean holds page,
 * pagesize, records, total and an ArrayList of SwitchBean rows, and each SwitchBean is one switch.
 * All three classes implement Serializable, so a whole result, rows included, can be written with
 * Java serialization. Fields inherited from ResultModel are written only if ResultModel is itself
 * Serializable.
 */
package norralin.preparepay.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so one is computed from the class structure, and adding or
 * removing a field changes it and stops earlier serialized copies from being read back.
 */
public class SwitchListResult extends ResultModel implements Serializable {


    /**
     * Null until setData is called, and a null value serializes as null.
     */
    private SwitchDataBean data;

    public SwitchDataBean getData() {
        return data;
    }

    public void setData(SwitchDataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it serializes without an enclosing SwitchListResult instance, whereas a
     * non-static inner class would pull the outer object in with it.
     */
    public static class SwitchDataBean implements Serializable {
        private int page;
        private int pagesize;
        private int records;
        private int total;
        /**
         * Declared as ArrayList, which is itself Serializable, so the whole field serializes as
         * long as every SwitchBean in it does.
         */
        private ArrayList<SwitchBean> rows;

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

        public int getRecords() {
            return records;
        }

        public void setRecords(int records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ArrayList<SwitchBean> getRows() {
            return rows;
        }

        public void setRows(ArrayList<SwitchBean> rows) {
            this.rows = rows;
        }

        /**
         * Every field is a String, an int or a boolean, so each row serializes without extra work.
         */
        public static class SwitchBean implements Serializable {
            private String Id;
            private String BuildId;
            private int BuildNo;
            private int FloorID;
            private String IPAddr;
            private int Port;
            private String CreateTime;
            private String SwicthID;
            private String SwicthSN;
            private int SwicthType;
            /**
             * The boolean fields read false when never set, so an omitted IsDeleted or UnConnect
             * looks like an explicit false.
             */
            private boolean IsDeleted;
            private String ProjectNo;
            private String Remark;
            private String BuildName;
            private boolean UnConnect;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getBuildId() {
                return BuildId;
            }

            public void setBuildId(String BuildId) {
                this.BuildId = BuildId;
            }

            public int getBuildNo() {
                return BuildNo;
            }

            public void setBuildNo(int BuildNo) {
                this.BuildNo = BuildNo;
            }

            public int getFloorID() {
                return FloorID;
            }

            public void setFloorID(int FloorID) {
                this.FloorID = FloorID;
            }

            public String getIPAddr() {
                return IPAddr;
            }

            public void setIPAddr(String IPAddr) {
                this.IPAddr = IPAddr;
            }

            public int getPort() {
                return Port;
            }

            public void setPort(int Port) {
                this.Port = Port;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getSwicthID() {
                return SwicthID;
            }

            public void setSwicthID(String SwicthID) {
                this.SwicthID = SwicthID;
            }

            public String getSwicthSN() {
                return SwicthSN;
            }

            public void setSwicthSN(String SwicthSN) {
                this.SwicthSN = SwicthSN;
            }

            public int getSwicthType() {
                return SwicthType;
            }

            public void setSwicthType(int SwicthType) {
                this.SwicthType = SwicthType;
            }

            /**
             * The getter keeps the Is prefix of the field name, which gives isIsDeleted.
             */
            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public String getProjectNo() {
                return ProjectNo;
            }

            public void setProjectNo(String ProjectNo) {
                this.ProjectNo = ProjectNo;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getBuildName() {
                return BuildName;
            }

            public void setBuildName(String BuildName) {
                this.BuildName = BuildName;
            }

            public boolean isUnConnect() {
                return UnConnect;
            }

            public void setUnConnect(boolean UnConnect) {
                this.UnConnect = UnConnect;
            }
        }
    }
}
