/*
 * Models one record with sale and water fields as a response: ShuibiaoDetailResult extends
 * ResultModel with a single ShuibiaoDetailBean, whose fields largely follow the row type in
 * SaleShuiRecordListResult. Here Id, UserId, CreateId and Remark are Object, DoorClose and
 * ForceMode are String, and there is no BTypeName or STypeName, so values cannot be copied between
 * the two classes field for field without conversion. All members are plain getters and setters
 * with no checks.
 */
package norralin.preparepay.beans;

public class ShuibiaoDetailResult extends ResultModel {

    /**
     * Null until set, so callers check getData() before reading fields.
     */
    private ShuibiaoDetailBean data;

    public ShuibiaoDetailBean getData() {
        return data;
    }

    public void setData(ShuibiaoDetailBean data) {
        this.data = data;
    }

    public static class ShuibiaoDetailBean {

        /**
         * Object-typed identifiers keep whatever value the filler stores, or null, so compare them
         * with equals after a type check rather than casting directly.
         */
        private Object Id;
        private Object UserId;
        private String UserName;
        private String OwnerDtsWaterId;
        private String MeterID;
        private String RoomID;
        /**
         * CreateTime is kept as text, so date parsing and time zones are left to callers; sorting
         * by this string is chronological only if every value uses the same fixed-width layout.
         */
        private String CreateTime;
        private Object CreateId;
        /**
         * Sale amounts and running totals are double with a 0.0 default, so an unset amount looks
         * the same as a zero sale.
         */
        private double SaleWater;
        private double SaleMoney;
        /**
         * No text form is held next to these int codes, unlike the list row type, so they read 0
         * when unset.
         */
        private int BuyType;
        private int SaleType;
        private int LastBuyTimes;
        private double LastWater;
        private double LastTatolWater;
        private double LastTatolMoney;
        private double Price;
        /**
         * False when unset as well as on a reported failure.
         */
        private boolean Successed;
        private Object Remark;
        private Object ProjectId;
        private double WaterRemain;
        /**
         * String here but Object in SaleShuiRecordListResult.RowsBean, so compare these values as
         * text.
         */
        private String DoorClose;
        private String ForceMode;

        public Object getId() {
            return Id;
        }

        public void setId(Object id) {
            Id = id;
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

        public Object getCreateId() {
            return CreateId;
        }

        public void setCreateId(Object createId) {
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

        public int getSaleType() {
            return SaleType;
        }

        public void setSaleType(int saleType) {
            SaleType = saleType;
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

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object remark) {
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

        public String getDoorClose() {
            return DoorClose;
        }

        public void setDoorClose(String doorClose) {
            DoorClose = doorClose;
        }

        public String getForceMode() {
            return ForceMode;
        }

        public void setForceMode(String forceMode) {
            ForceMode = forceMode;
        }
    }
}
