/*
 * Holds the details of one switch record and wraps them as the data field of a ResultModel.
 * SwitchDetailBean carries identifiers (Id, BuildId, SwicthID, SwicthSN), location numbers
 * (BuildNo, FloorID), network settings (IPAddr, Port), two flags (UnConnect, IsDeleted) and
 * descriptive text. Each accessor only stores or returns its field, with no validation.
 */
package norralin.preparepay.beans;

public class SwitchDetailResult extends ResultModel {

    /**
     * Null until setData runs.
     */
    private SwitchDetailBean data;

    public SwitchDetailBean getData() {
        return data;
    }

    public void setData(SwitchDetailBean data) {
        this.data = data;
    }

    public static class SwitchDetailBean {
        private String BuildId;
        /**
         * BuildNo and FloorID are ints here but Strings in SlwgListResult rows, so values moved
         * between the two need converting.
         */
        private int BuildNo;
        private String Id;
        private int FloorID;
        /**
         * Kept as an unparsed String, so sorting by time or doing date arithmetic needs parsing by
         * the caller.
         */
        private String CreateTime;
        private String ProjectNo;
        private String Remark;
        private String SwicthID;
        private String SwicthSN;
        private int SwicthType;
        /**
         * The primitive flags and numbers default to false and 0 when never set, so an unset
         * UnConnect reads the same as an explicit false.
         */
        private boolean UnConnect;
        /**
         * Any int is kept, including 0 or a negative, even though a network port number lies in
         * the range 0 to 65535.
         */
        private int Port;
        private String IPAddr;
        private boolean IsDeleted;
        private String BuildName;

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

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getFloorID() {
            return FloorID;
        }

        public void setFloorID(int FloorID) {
            this.FloorID = FloorID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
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

        public boolean isUnConnect() {
            return UnConnect;
        }

        public void setUnConnect(boolean UnConnect) {
            this.UnConnect = UnConnect;
        }

        public int getPort() {
            return Port;
        }

        public void setPort(int Port) {
            this.Port = Port;
        }

        public String getIPAddr() {
            return IPAddr;
        }

        public void setIPAddr(String IPAddr) {
            this.IPAddr = IPAddr;
        }

        /**
         * The getter name repeats the prefix because the boolean field is itself named IsDeleted,
         * so callers use isIsDeleted.
         */
        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public String getBuildName() {
            return BuildName;
        }

        public void setBuildName(String BuildName) {
            this.BuildName = BuildName;
        }
    }
}
