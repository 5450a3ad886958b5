/*
 * Holds a list of meter entries as a response: ShuibiaoListResult extends ResultModel with data
 * typed directly as a List of ShuibiaoBean, unlike the paged result classes in this package, which
 * nest rows inside a bean with page counters. Each ShuibiaoBean is a flat set of fields with
 * getters and setters, and most values, including the Yuliu fields and the times, are Strings that
 * callers parse themselves. Nothing is computed or checked, so a null list, an empty list and a
 * list with null entries all pass through unchanged.
 */
package norralin.preparepay.beans;

import java.util.List;

public class ShuibiaoListResult extends ResultModel {

    /**
     * Id : guid
     * CreateTime : 创建时间[yyyy-MM-dd
     * HH:mm:ss]
     * MeterID : 客户端表编号
     * SwicthId : 总表Id
     * MeterName : 表名称
     * RoomID : 安装地址
     * Model : application model
     * ControlMode : 控制模式
     * CollectTime : 电表时间
     * Remark : 备注
     * Deleted : 是否删除
     * Type : 表类型
     * Yuliu2 : 当前值
     * Yuliu3 : 当前值时间
     * Yuliu4 : 开始值
     * Yuliu5 : 开始值时间
     * Yuliu6 : 虚拟电表
     * Yuliu7 : 是否在线
     * Yuliu8 : 所属项目
     * CommName：通信编号
     */

    private List<ShuibiaoBean> data;

    /**
     * Returns the stored list reference itself, so edits by the caller change this result's
     * contents; may be null.
     */
    public List<ShuibiaoBean> getData() {
        return data;
    }

    public void setData(List<ShuibiaoBean> data) {
        this.data = data;
    }

    /**
     * Carries no paging counters, so the size of the list is the only count available.
     */
    public static class ShuibiaoBean {
        private String Id;
        private String CreateTime;
        private String MeterID;
        /**
         * SwicthId keeps this spelling in its field and accessors, so renaming it changes the
         * names every caller uses.
         */
        private String SwicthId;
        /**
         * Stored beside SwicthId as a separate string; nothing here derives one from the other or
         * keeps them in step.
         */
        private String SwicthID_Display;
        private String MeterName;
        private String RoomID;
        private String Model;
        /**
         * ControlMode is boolean here but a String in ShuibiaoRowsBean, so values need conversion
         * when moved between the two.
         */
        private boolean ControlMode;
        private String CollectTime;
        private String Remark;
        /**
         * The getter is isDeleted(), so the bean property is deleted; false when unset.
         */
        private boolean Deleted;
        /**
         * An int that reads 0 when never set, so a type of 0 cannot be told from an absent one.
         */
        private int Type;
        /**
         * Yuliu2 to Yuliu8 are all String, including the values the class comment lists as times
         * and flags, so callers parse them and must handle null and malformed text.
         */
        private String Yuliu2;
        private String Yuliu3;
        private String Yuliu4;
        private String Yuliu5;
        private String Yuliu6;
        private String Yuliu7;
        private String Yuliu8;
        private String CommName;
        private String MeterAdrr;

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

        public String getSwicthId() {
            return SwicthId;
        }

        public void setSwicthId(String swicthId) {
            SwicthId = swicthId;
        }

        public String getSwicthID_Display() {
            return SwicthID_Display;
        }

        public void setSwicthID_Display(String swicthIDDisplay) {
            SwicthID_Display = swicthIDDisplay;
        }

        public String getMeterName() {
            return MeterName;
        }

        public void setMeterName(String meterName) {
            MeterName = meterName;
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

        public boolean isControlMode() {
            return ControlMode;
        }

        public void setControlMode(boolean controlMode) {
            ControlMode = controlMode;
        }

        public String getCollectTime() {
            return CollectTime;
        }

        public void setCollectTime(String collectTime) {
            CollectTime = collectTime;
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

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public String getYuliu2() {
            return Yuliu2;
        }

        public void setYuliu2(String yuliu2) {
            Yuliu2 = yuliu2;
        }

        public String getYuliu3() {
            return Yuliu3;
        }

        public void setYuliu3(String yuliu3) {
            Yuliu3 = yuliu3;
        }

        public String getYuliu4() {
            return Yuliu4;
        }

        public void setYuliu4(String yuliu4) {
            Yuliu4 = yuliu4;
        }

        public String getYuliu5() {
            return Yuliu5;
        }

        public void setYuliu5(String yuliu5) {
            Yuliu5 = yuliu5;
        }

        public String getYuliu6() {
            return Yuliu6;
        }

        public void setYuliu6(String yuliu6) {
            Yuliu6 = yuliu6;
        }

        public String getYuliu7() {
            return Yuliu7;
        }

        public void setYuliu7(String yuliu7) {
            Yuliu7 = yuliu7;
        }

        public String getYuliu8() {
            return Yuliu8;
        }

        public void setYuliu8(String yuliu8) {
            Yuliu8 = yuliu8;
        }

        public String getCommName() {
            return CommName;
        }

        public void setCommName(String commName) {
            CommName = commName;
        }


        public String getMeterAdrr() {
            return MeterAdrr;
        }

        public void setMeterAdrr(String meterAdrr) {
            MeterAdrr = meterAdrr;
        }
    }
}
