/*
 * Holds one paged list of sale records as a response object. SaleShuiRecordListResult extends
 * ResultModel with a single data field, and its SaleShuiResultBean carries four int paging
 * counters and a list of RowsBean entries. Every member is a plain field with a getter and setter,
 * so no method checks, converts or derives anything. Callers walk getData(), then getRows(), then
 * each row, and must allow for null at each step because no reference field is initialised.
 */
package norralin.preparepay.beans;

import java.util.List;

/**
 * Adds only the data payload; everything else is inherited from ResultModel unchanged.
 */
public class SaleShuiRecordListResult extends ResultModel {

    /**
     * Null until set, so getData() returns null whenever no payload was stored.
     */
    private SaleShuiResultBean data;

    public SaleShuiResultBean getData() {
        return data;
    }

    public void setData(SaleShuiResultBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an instance of the outer result.
     */
    public static class SaleShuiResultBean {

        /**
         * All four counters are primitive int and read as 0 when never set, so a zero here cannot
         * be told apart from an absent value.
         */
        private int records;
        private int page;
        private int pagesize;
        private int total;
        /**
         * May be null as well as empty; the setter stores the given list and the getter returns
         * that same reference, so changes made through it show up in this bean.
         */
        private List<RowsBean> rows;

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

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            /**
             * Field names keep their capitalised spelling while the accessors use bean-style
             * names, so a mapper that binds by field name expects keys such as Id and SaleWater,
             * while one that binds by property sees id and saleWater.
             */
            private String Id;
            private String UserId;
            private String UserName;
            private String OwnerDtsWaterId;
            private String MeterID;
            private String RoomID;
            private String CreateTime;
            private String CreateId;
            /**
             * Quantities and amounts are double, so totals summed over many rows can pick up
             * binary rounding; an unset value reads as 0.0.
             */
            private double SaleWater;
            private double SaleMoney;
            /**
             * BuyType and SaleType hold int codes, and their text forms sit separately in
             * BTypeName and STypeName; nothing here keeps each code and its name in step.
             */
            private int BuyType;
            private String BTypeName;
            private int SaleType;
            private String STypeName;
            private int LastBuyTimes;
            private double LastWater;
            private double LastTatolWater;
            private double LastTatolMoney;
            private double Price;
            /**
             * False both when the record reports failure and when the value was never set.
             */
            private boolean Successed;
            private String Remark;
            /**
             * ProjectId, DoorClose and ForceMode are plain Object and hold whatever the filling
             * code supplies, or null, so check the runtime type before casting;
             * ShuibiaoDetailResult declares DoorClose and ForceMode as String under the same
             * names.
             */
            private Object ProjectId;
            private double WaterRemain;
            private Object DoorClose;
            private Object ForceMode;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String userId) {
                UserId = userId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            public String getOwnerDtsWaterId() {
                return OwnerDtsWaterId;
            }

            public void setOwnerDtsWaterId(String ownerDtsWaterId) {
                OwnerDtsWaterId = ownerDtsWaterId;
            }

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

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public String getCreateId() {
                return CreateId;
            }

            public void setCreateId(String createId) {
                CreateId = createId;
            }

            public double getSaleWater() {
                return SaleWater;
            }

            public void setSaleWater(double saleWater) {
                SaleWater = saleWater;
            }

            public double getSaleMoney() {
                return SaleMoney;
            }

            public void setSaleMoney(double saleMoney) {
                SaleMoney = saleMoney;
            }

            public int getBuyType() {
                return BuyType;
            }

            public void setBuyType(int buyType) {
                BuyType = buyType;
            }

            public String getBTypeName() {
                return BTypeName;
            }

            /**
             * The parameter shares the field's name, so this. is needed here, unlike in most
             * setters of this class.
             */
            public void setBTypeName(String BTypeName) {
                this.BTypeName = BTypeName;
            }

            public int getSaleType() {
                return SaleType;
            }

            public void setSaleType(int saleType) {
                SaleType = saleType;
            }

            public String getSTypeName() {
                return STypeName;
            }

            public void setSTypeName(String STypeName) {
                this.STypeName = STypeName;
            }

            public int getLastBuyTimes() {
                return LastBuyTimes;
            }

            public void setLastBuyTimes(int lastBuyTimes) {
                LastBuyTimes = lastBuyTimes;
            }

            public double getLastWater() {
                return LastWater;
            }

            public void setLastWater(double lastWater) {
                LastWater = lastWater;
            }

            public double getLastTatolWater() {
                return LastTatolWater;
            }

            public void setLastTatolWater(double lastTatolWater) {
                LastTatolWater = lastTatolWater;
            }

            public double getLastTatolMoney() {
                return LastTatolMoney;
            }

            public void setLastTatolMoney(double lastTatolMoney) {
                LastTatolMoney = lastTatolMoney;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double price) {
                Price = price;
            }

            public boolean isSuccessed() {
                return Successed;
            }

            public void setSuccessed(boolean successed) {
                Successed = successed;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            public Object getProjectId() {
                return ProjectId;
            }

            public void setProjectId(Object projectId) {
                ProjectId = projectId;
            }

            public double getWaterRemain() {
                return WaterRemain;
            }

            public void setWaterRemain(double waterRemain) {
                WaterRemain = waterRemain;
            }

            public Object getDoorClose() {
                return DoorClose;
            }

            public void setDoorClose(Object doorClose) {
                DoorClose = doorClose;
            }

            public Object getForceMode() {
                return ForceMode;
            }

            public void setForceMode(Object forceMode) {
                ForceMode = forceMode;
            }
        }
    }
}
