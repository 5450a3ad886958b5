/*
 * Models a list response: the inherited ResultModel part plus a data list of SwitchBean entries.
 * Each entry is a flat record of one switch: its identifiers, creation time, building and floor
 * placement, network address and port, and deletion and connection flags. Every accessor is a
 * plain pass-through with no validation or conversion, so values keep whatever form the parser or
 * caller gave them.
 */
package norralin.preparepay.beans;

import java.util.List;

public class AllSwitchListResult extends ResultModel {

    /**
     * Stays null until setData is called, so callers reading it must allow for null as well as for
     * an empty list.
     */
    private List<SwitchBean> data;

    public List<SwitchBean> getData() {
        return data;
    }

    public void setData(List<SwitchBean> data) {
        this.data = data;
    }

    /**
     * Declared static so instances can be built without an enclosing AllSwitchListResult, which
     * lets a reflective parser create list entries on their own.
     */
    public static class SwitchBean {

        /**
         * CreateTime and the other text fields are kept as strings exactly as received; nothing
         * here parses dates or addresses.
         */
        private String Id;
        private String CreateTime;
        private String SwicthID;
        private String BuildId;
        private int BuildNo;
        private String BuildName;
        private int FloorID;
        private String IPAddr;
        private int Port;
        /**
         * Remark, SwicthSN and ProjectNo are typed Object, so they hold whatever value type the
         * parser produces, including null.
         */
        private Object Remark;
        private boolean IsDeleted;
        private boolean UnConnect;
        private int SwicthType;
        private Object SwicthSN;
        private Object ProjectNo;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getSwicthID() {
            return SwicthID;
        }

        public void setSwicthID(String swicthID) {
            SwicthID = swicthID;
        }

        public String getBuildId() {
            return BuildId;
        }

        public void setBuildId(String buildId) {
            BuildId = buildId;
        }

        public int getBuildNo() {
            return BuildNo;
        }

        public void setBuildNo(int buildNo) {
            BuildNo = buildNo;
        }

        public String getBuildName() {
            return BuildName;
        }

        public void setBuildName(String buildName) {
            BuildName = buildName;
        }

        public int getFloorID() {
            return FloorID;
        }

        public void setFloorID(int floorID) {
            FloorID = floorID;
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

        public void setPort(int port) {
            Port = port;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object remark) {
            Remark = remark;
        }

        /**
         * Boolean getters use the is prefix, so IsDeleted is read through isIsDeleted and
         * UnConnect through isUnConnect.
         */
        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean isDeleted) {
            IsDeleted = isDeleted;
        }

        public boolean isUnConnect() {
            return UnConnect;
        }

        public void setUnConnect(boolean unConnect) {
            UnConnect = unConnect;
        }

        public int getSwicthType() {
            return SwicthType;
        }

        public void setSwicthType(int swicthType) {
            SwicthType = swicthType;
        }

        public Object getSwicthSN() {
            return SwicthSN;
        }

        public void setSwicthSN(Object swicthSN) {
            SwicthSN = swicthSN;
        }

        public Object getProjectNo() {
            return ProjectNo;
        }

        public void setProjectNo(Object projectNo) {
            ProjectNo = projectNo;
        }
    }

}
