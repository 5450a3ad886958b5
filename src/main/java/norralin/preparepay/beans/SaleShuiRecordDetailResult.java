/*
 * Models the detail of one sale record as a result object extending ResultModel, whose data field
 * holds a single flat holder with no further nesting. The holder mixes String ids and names, three
 * int fields, seven double amounts and quantities, one boolean flag and three fields typed Object.
 * Every method only reads or writes one field, so default values and null handling fall to the
 * caller.
 */
package norralin.preparepay.beans;

public class SaleShuiRecordDetailResult extends ResultModel {

    /**
     * Null until setData runs, so check it before reading any record field.
     */
    private SaleShuiRecordDetailBean data;

    public SaleShuiRecordDetailBean getData() {
        return data;
    }

    public void setData(SaleShuiRecordDetailBean data) {
        this.data = data;
    }

    public static class SaleShuiRecordDetailBean {

        private String Id;
        /**
         * BuyType and SaleType are raw ints that read 0 when unset. BTypeName and STypeName are
         * separate Strings that nothing here keeps in step with them.
         */
        private int BuyType;
        /**
         * Price, SaleWater, SaleMoney, WaterRemain, LastWater, LastTatolMoney and LastTatolWater
         * are independent doubles. None is derived from another, so, for example, WaterRemain is
         * not recomputed when setSaleWater changes SaleWater.
         */
        private double Price;
        private int SaleType;
        private double SaleWater;
        private int LastBuyTimes;
        private String UserId;
        private String MeterID;
        private String CreateTime;
        private double SaleMoney;
        private String OwnerDtsWaterId;
        private double WaterRemain;
        private String BTypeName;
        private double LastWater;
        private String Remark;
        /**
         * ForceMode, DoorClose and ProjectId are typed Object. Setters accept any value, getters
         * return it unchanged, and callers must check the runtime type before casting.
         */
        private Object ForceMode;
        private String CreateId;
        private double LastTatolMoney;
        private double LastTatolWater;
        private Object DoorClose;
        private Object ProjectId;
        private String RoomID;
        /**
         * Successed is a primitive boolean, so an instance that was never given a value reads
         * false, the same as an explicit false. Its getter uses the is prefix.
         */
        private boolean Successed;
        private String STypeName;
        private String UserName;

        public String getCreateId() {
            return CreateId;
        }

        public void setCreateId(String createId) {
            CreateId = createId;
        }

        public double getWaterRemain() {
            return WaterRemain;
        }

        public void setWaterRemain(double waterRemain) {
            WaterRemain = waterRemain;
        }

        public double getSaleWater() {
            return SaleWater;
        }

        public void setSaleWater(double saleWater) {
            SaleWater = saleWater;
        }

        public boolean isSuccessed() {
            return Successed;
        }

        public void setSuccessed(boolean successed) {
            Successed = successed;
        }

        public double getLastTatolMoney() {
            return LastTatolMoney;
        }

        public void setLastTatolMoney(double lastTatolMoney) {
            LastTatolMoney = lastTatolMoney;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getOwnerDtsWaterId() {
            return OwnerDtsWaterId;
        }

        public void setOwnerDtsWaterId(String ownerDtsWaterId) {
            OwnerDtsWaterId = ownerDtsWaterId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public double getLastWater() {
            return LastWater;
        }

        public void setLastWater(double lastWater) {
            LastWater = lastWater;
        }

        public String getRoomID() {
            return RoomID;
        }

        public void setRoomID(String roomID) {
            RoomID = roomID;
        }

        public String getBTypeName() {
            return BTypeName;
        }

        public void setBTypeName(String BTypeName) {
            this.BTypeName = BTypeName;
        }

        public double getSaleMoney() {
            return SaleMoney;
        }

        public void setSaleMoney(double saleMoney) {
            SaleMoney = saleMoney;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public Object getDoorClose() {
            return DoorClose;
        }

        public void setDoorClose(Object DoorClose) {
            this.DoorClose = DoorClose;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getMeterID() {
            return MeterID;
        }

        public void setMeterID(String MeterID) {
            this.MeterID = MeterID;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public double getLastTatolWater() {
            return LastTatolWater;
        }

        public void setLastTatolWater(double LastTatolWater) {
            this.LastTatolWater = LastTatolWater;
        }

        public Object getProjectId() {
            return ProjectId;
        }

        public void setProjectId(Object ProjectId) {
            this.ProjectId = ProjectId;
        }

        public int getBuyType() {
            return BuyType;
        }

        public void setBuyType(int BuyType) {
            this.BuyType = BuyType;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getSaleType() {
            return SaleType;
        }

        public void setSaleType(int SaleType) {
            this.SaleType = SaleType;
        }

        public int getLastBuyTimes() {
            return LastBuyTimes;
        }

        public void setLastBuyTimes(int LastBuyTimes) {
            this.LastBuyTimes = LastBuyTimes;
        }


        public String getSTypeName() {
            return STypeName;
        }

        public void setSTypeName(String STypeName) {
            this.STypeName = STypeName;
        }

        public Object getForceMode() {
            return ForceMode;
        }

        public void setForceMode(Object ForceMode) {
            this.ForceMode = ForceMode;
        }
    }
}
