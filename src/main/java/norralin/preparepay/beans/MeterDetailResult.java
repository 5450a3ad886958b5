/*
 * Extends ResultModel and holds a single nested MeterDetailBean in data, so one result object
 * carries one detail record. The nested bean is a static class of int, boolean and String fields
 * behind getter and setter pairs, with no behaviour of its own. A caller reads getData() first and
 * then the bean's accessors. The caller must handle a null data, because nothing here creates a
 * bean.
 */
package norralin.preparepay.beans;

//户表详情
public class MeterDetailResult extends ResultModel {

    /**
     * Stays null until setData is called. getData returns the same instance that was stored, so
     * changes made through it are seen by every holder of this result.
     */
    private MeterDetailBean data;

    public MeterDetailBean getData() {
        return data;
    }

    public void setData(MeterDetailBean data) {
        this.data = data;
    }

    /**
     * Declared static, so an instance can be created on its own without an enclosing
     * MeterDetailResult.
     */
    public static class MeterDetailBean {

        /**
         * The primitive fields default to 0 (ints such as CollectID) or to false (MultiRate,
         * Deleted), so an unset value cannot be told apart from a real 0 or false. The String
         * fields default to null instead.
         */
        private int CollectID;
        private String MeterAdrr;
        private String CollectTime;
        private boolean MultiRate;
        private String MeterID;
        private String RoomID;
        private String Id;
        /**
         * SwicthId and SwicthID_Display are distinct fields with their own accessors; updating one
         * does not touch the other.
         */
        private String SwicthId;
        private int CT;
        private String CommName;
        private String Model;
        private String SwicthID_Display;
        /**
         * Yuliu2 through Yuliu8 are seven independent String fields, each with its own getter and
         * setter. Nothing links or checks them.
         */
        private String Yuliu2;
        private String Yuliu3;
        private String Yuliu4;
        private String Yuliu5;
        private String Yuliu6;
        private String Yuliu7;
        private String Yuliu8;
        private String Remark;
        private boolean Deleted;
        private String CreateTime;

        public int getCollectID() {
            return CollectID;
        }

        public void setCollectID(int CollectID) {
            this.CollectID = CollectID;
        }

        public String getMeterAdrr() {
            return MeterAdrr;
        }

        public void setMeterAdrr(String MeterAdrr) {
            this.MeterAdrr = MeterAdrr;
        }

        public String getCollectTime() {
            return CollectTime;
        }

        public void setCollectTime(String CollectTime) {
            this.CollectTime = CollectTime;
        }

        /**
         * Boolean fields get is-style getters, so MultiRate is reached through isMultiRate and
         * setMultiRate, and Deleted through isDeleted and setDeleted.
         */
        public boolean isMultiRate() {
            return MultiRate;
        }

        public void setMultiRate(boolean MultiRate) {
            this.MultiRate = MultiRate;
        }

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

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getSwicthId() {
            return SwicthId;
        }

        public void setSwicthId(String SwicthId) {
            this.SwicthId = SwicthId;
        }

        public int getCT() {
            return CT;
        }

        public void setCT(int CT) {
            this.CT = CT;
        }

        public String getCommName() {
            return CommName;
        }

        public void setCommName(String CommName) {
            this.CommName = CommName;
        }

        public String getModel() {
            return Model;
        }

        public void setModel(String Model) {
            this.Model = Model;
        }

        public String getSwicthID_Display() {
            return SwicthID_Display;
        }

        public void setSwicthID_Display(String SwicthID_Display) {
            this.SwicthID_Display = SwicthID_Display;
        }

        public String getYuliu2() {
            return Yuliu2;
        }

        public void setYuliu2(String Yuliu2) {
            this.Yuliu2 = Yuliu2;
        }

        public String getYuliu3() {
            return Yuliu3;
        }

        public void setYuliu3(String Yuliu3) {
            this.Yuliu3 = Yuliu3;
        }

        public String getYuliu4() {
            return Yuliu4;
        }

        public void setYuliu4(String Yuliu4) {
            this.Yuliu4 = Yuliu4;
        }

        public String getYuliu5() {
            return Yuliu5;
        }

        public void setYuliu5(String Yuliu5) {
            this.Yuliu5 = Yuliu5;
        }

        public String getYuliu6() {
            return Yuliu6;
        }

        public void setYuliu6(String Yuliu6) {
            this.Yuliu6 = Yuliu6;
        }

        public String getYuliu7() {
            return Yuliu7;
        }

        public void setYuliu7(String Yuliu7) {
            this.Yuliu7 = Yuliu7;
        }

        public String getYuliu8() {
            return Yuliu8;
        }

        public void setYuliu8(String Yuliu8) {
            this.Yuliu8 = Yuliu8;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public boolean isDeleted() {
            return Deleted;
        }

        public void setDeleted(boolean Deleted) {
            this.Deleted = Deleted;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
