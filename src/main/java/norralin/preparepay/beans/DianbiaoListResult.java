/*
 * Extends ResultModel and adds data, a list of DianbiaoBean rows. The nested DianbiaoBean is a
 * plain holder for one row with no annotations, so a JSON mapper binds its fields through the
 * accessor names. Several of its fields are typed Object and accept any JSON value, whether null,
 * a number, text or a nested object. Callers have to check or cast those values before use.
 */
package norralin.preparepay.beans;

import java.util.List;

public class DianbiaoListResult extends ResultModel {
    /**
     * data stays null until it is set or bound. A missing key leaves null while an empty array
     * gives an empty list, so readers check for both before iterating.
     */
    private List<DianbiaoBean> data;

    public List<DianbiaoBean> getData() {
        return data;
    }

    public void setData(List<DianbiaoBean> data) {
        this.data = data;
    }

    /**
     * Declared static so a mapper can create rows without an enclosing DianbiaoListResult
     * instance.
     */
    public static class DianbiaoBean {

        private String Id;
        private String CreateTime;
        private String MeterID;
        /**
         * SwicthId holds any JSON type, while SwicthID_Display is always a String. The two are
         * separate fields, and nothing here derives one from the other.
         */
        private Object SwicthId;
        private String SwicthID_Display;
        private String RoomID;
        private String Model;
        private boolean MultiRate;
        /**
         * CT is an int here but a String in DianShuibiaoValueBean, so moving a value between the
         * two needs an explicit conversion.
         */
        private int CT;
        private int CollectID;
        private String Remark;
        /**
         * Deleted is a primitive boolean, so a row without this key reads as not deleted.
         */
        private boolean Deleted;
        private Object CommName;
        private Object MeterAdrr;
        private String CollectTime;
        /**
         * Yuliu2 through Yuliu8 are untyped Object slots reached only through their getters and
         * setters. This class has no Yuliu1 field.
         */
        private Object Yuliu2;
        private Object Yuliu3;
        private Object Yuliu4;
        private Object Yuliu5;
        private Object Yuliu6;
        private Object Yuliu7;
        private Object Yuliu8;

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

        public String getMeterID() {
            return MeterID;
        }

        public void setMeterID(String meterID) {
            MeterID = meterID;
        }

        public Object getSwicthId() {
            return SwicthId;
        }

        public void setSwicthId(Object swicthId) {
            SwicthId = swicthId;
        }

        public String getSwicthID_Display() {
            return SwicthID_Display;
        }

        public void setSwicthID_Display(String swicthID_Display) {
            SwicthID_Display = swicthID_Display;
        }

        public String getRoomID() {
            return RoomID;
        }

        public void setRoomID(String roomID) {
            RoomID = roomID;
        }

        public String getModel() {
            return Model;
        }

        public void setModel(String model) {
            Model = model;
        }

        public boolean isMultiRate() {
            return MultiRate;
        }

        public void setMultiRate(boolean multiRate) {
            MultiRate = multiRate;
        }

        public int getCT() {
            return CT;
        }

        public void setCT(int CT) {
            this.CT = CT;
        }

        public int getCollectID() {
            return CollectID;
        }

        public void setCollectID(int collectID) {
            CollectID = collectID;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public boolean isDeleted() {
            return Deleted;
        }

        public void setDeleted(boolean deleted) {
            Deleted = deleted;
        }

        public String getCollectTime() {
            return CollectTime;
        }

        public void setCollectTime(String collectTime) {
            CollectTime = collectTime;
        }

        public Object getYuliu2() {
            return Yuliu2;
        }

        public void setYuliu2(Object yuliu2) {
            Yuliu2 = yuliu2;
        }

        public Object getYuliu3() {
            return Yuliu3;
        }

        public void setYuliu3(Object yuliu3) {
            Yuliu3 = yuliu3;
        }

        public Object getYuliu4() {
            return Yuliu4;
        }

        public void setYuliu4(Object yuliu4) {
            Yuliu4 = yuliu4;
        }

        public Object getYuliu5() {
            return Yuliu5;
        }

        public void setYuliu5(Object yuliu5) {
            Yuliu5 = yuliu5;
        }

        public Object getYuliu6() {
            return Yuliu6;
        }

        public void setYuliu6(Object yuliu6) {
            Yuliu6 = yuliu6;
        }

        public Object getYuliu7() {
            return Yuliu7;
        }

        public void setYuliu7(Object yuliu7) {
            Yuliu7 = yuliu7;
        }

        public Object getYuliu8() {
            return Yuliu8;
        }

        public void setYuliu8(Object yuliu8) {
            Yuliu8 = yuliu8;
        }

        public Object getCommName() {
            return CommName;
        }

        public void setCommName(Object commName) {
            CommName = commName;
        }

        public Object getMeterAdrr() {
            return MeterAdrr;
        }

        public void setMeterAdrr(Object meterAdrr) {
            MeterAdrr = meterAdrr;
        }
    }
}
