/*
 * Holds a ResultModel whose data field wraps one page of meter records, made of four paging
 * counters plus an ArrayList of MeterBean rows. All three levels are plain get/set holders with no
 * logic, and all implement Serializable so the whole tree can go through Java serialization. None
 * declares serialVersionUID, so the default value computed from each class's shape is used. Any
 * change to fields or methods therefore makes earlier serialized instances unreadable.
 */
package norralin.preparepay.acts;

import norralin.preparepay.beans.ResultModel;

import java.io.Serializable;
import java.util.ArrayList;

public class MeterListResult extends ResultModel implements Serializable {

    /**
     * Stays null until setData is called, so callers of getData must handle null.
     */
    private MeterDataBean data;

    public MeterDataBean getData() {
        return data;
    }

    public void setData(MeterDataBean data) {
        this.data = data;
    }

    public static class MeterDataBean implements Serializable{
        /**
         * The four counters default to 0 when never set; nothing here checks them against each
         * other or against the size of rows.
         */
        private int page;
        private int pagesize;
        private int records;
        private int total;
        /**
         * Null until setRows; getRows hands back this same list object, so a caller's changes to
         * it show in this bean.
         */
        private ArrayList<MeterBean> rows;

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

        public ArrayList<MeterBean> getRows() {
            return rows;
        }

        public void setRows(ArrayList<MeterBean> rows) {
            this.rows = rows;
        }

        /**
         * One meter row. Java serialization matches fields by name when reading back, so renaming
         * a field here, even just its case, drops its value from data serialized earlier.
         */
        public static class MeterBean implements Serializable{

            /**
             * The String fields read null when unset, while CollectID and CT read 0 and MultiRate
             * and Deleted read false.
             */
            private String Id;
            private String SwicthId;
            private String RoomID;
            private int CollectID;
            private String MeterID;
            private int CT;
            private boolean MultiRate;
            private String Model;
            private String MeterAdrr;
            private String Yuliu8;
            private String Yuliu7;
            private String Yuliu6;
            private String Yuliu5;
            private String Yuliu4;
            private String Yuliu3;
            private String Yuliu2;
            private String Remark;
            private String CommName;
            private String SwicthID_Display;
            private String CollectTime;
            private String CreateTime;
            private boolean Deleted;

            public String getId() {
                return Id;
            }

            /**
             * The lower-case parameter differs from the field Id, so the plain assignment writes
             * the field; most setters here follow this pattern.
             */
            public void setId(String id) {
                Id = id;
            }

            public String getSwicthId() {
                return SwicthId;
            }

            public void setSwicthId(String swicthId) {
                SwicthId = swicthId;
            }

            public String getRoomID() {
                return RoomID;
            }

            public void setRoomID(String roomID) {
                RoomID = roomID;
            }

            public int getCollectID() {
                return CollectID;
            }

            public void setCollectID(int collectID) {
                CollectID = collectID;
            }

            public String getMeterID() {
                return MeterID;
            }

            public void setMeterID(String meterID) {
                MeterID = meterID;
            }

            public int getCT() {
                return CT;
            }

            /**
             * The parameter has the same name as the field, so this. is needed; without it the
             * assignment would only set the parameter to itself.
             */
            public void setCT(int CT) {
                this.CT = CT;
            }

            public boolean isMultiRate() {
                return MultiRate;
            }

            public void setMultiRate(boolean multiRate) {
                MultiRate = multiRate;
            }

            public String getModel() {
                return Model;
            }

            public void setModel(String model) {
                Model = model;
            }

            public String getMeterAdrr() {
                return MeterAdrr;
            }

            public void setMeterAdrr(String meterAdrr) {
                MeterAdrr = meterAdrr;
            }

            public String getYuliu8() {
                return Yuliu8;
            }

            public void setYuliu8(String yuliu8) {
                Yuliu8 = yuliu8;
            }

            public String getYuliu7() {
                return Yuliu7;
            }

            public void setYuliu7(String yuliu7) {
                Yuliu7 = yuliu7;
            }

            public String getYuliu6() {
                return Yuliu6;
            }

            public void setYuliu6(String yuliu6) {
                Yuliu6 = yuliu6;
            }

            public String getYuliu5() {
                return Yuliu5;
            }

            public void setYuliu5(String yuliu5) {
                Yuliu5 = yuliu5;
            }

            public String getYuliu4() {
                return Yuliu4;
            }

            public void setYuliu4(String yuliu4) {
                Yuliu4 = yuliu4;
            }

            public String getYuliu3() {
                return Yuliu3;
            }

            public void setYuliu3(String yuliu3) {
                Yuliu3 = yuliu3;
            }

            public String getYuliu2() {
                return Yuliu2;
            }

            public void setYuliu2(String yuliu2) {
                Yuliu2 = yuliu2;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            public String getCommName() {
                return CommName;
            }

            public void setCommName(String commName) {
                CommName = commName;
            }

            public String getSwicthID_Display() {
                return SwicthID_Display;
            }

            public void setSwicthID_Display(String swicthID_Display) {
                SwicthID_Display = swicthID_Display;
            }

            public String getCollectTime() {
                return CollectTime;
            }

            public void setCollectTime(String collectTime) {
                CollectTime = collectTime;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            /**
             * Deleted is only a stored flag; nothing in this class filters rows by it.
             */
            public boolean isDeleted() {
                return Deleted;
            }

            public void setDeleted(boolean deleted) {
                Deleted = deleted;
            }
        }
    }
}
