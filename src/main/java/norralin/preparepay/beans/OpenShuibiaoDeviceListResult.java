/*
 * Extends ResultModel and holds a list of ShuibiaoListBean records in data, read through getData
 * and replaced through setData. Each record mixes String, int, double, boolean and plain Object
 * fields behind getter and setter pairs, with no parsing or checks. Callers must handle a null
 * list. For the Object fields, callers must also test the runtime type before casting.
 */
package norralin.preparepay.beans;

import java.util.List;

//水表开户记录
public class OpenShuibiaoDeviceListResult extends ResultModel {

    /**
     * Null until setData runs. getData returns the stored list itself, so edits made through it
     * are seen by every holder of this result.
     */
    private List<ShuibiaoListBean> data;

    public List<ShuibiaoListBean> getData() {
        return data;
    }

    public void setData(List<ShuibiaoListBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so records are created independently of any enclosing result instance.
     */
    public static class ShuibiaoListBean {

        /**
         * Id, CreateId, Remark, ProjectId, DoorClose and ForceMode are typed Object, so they
         * accept any value. A caller must check with instanceof before casting, because a cast
         * such as (String) applied to a Double throws ClassCastException.
         */
        private Object Id;
        private String UserId;
        private String UserName;
        private String OwnerDtsWaterId;
        private String MeterID;
        private String RoomID;
        private String CreateTime;
        private Object CreateId;
        /**
         * SaleWater, SaleMoney, LastWater, LastTatolWater, LastTatolMoney, Price and WaterRemain
         * are doubles that default to 0.0 and carry binary rounding. For example, 0.1 + 0.2 gives
         * 0.30000000000000004, so exact equality tests between computed and stored values can
         * fail.
         */
        private double SaleWater;
        private double SaleMoney;
        /**
         * BuyType, SaleType and LastBuyTimes are ints that read 0 when never set, the same as an
         * explicit 0.
         */
        private int BuyType;
        private int SaleType;
        private int LastBuyTimes;
        private double LastWater;
        private double LastTatolWater;
        private double LastTatolMoney;
        private double Price;
        /**
         * Successed is a primitive boolean, so an unset value reads false. Its getter is
         * isSuccessed.
         */
        private boolean Successed;
        private Object Remark;
        private Object ProjectId;
        private double WaterRemain;
        private Object DoorClose;
        private Object ForceMode;

        public Object getId() {
            return Id;
        }

        public void setId(Object Id) {
            this.Id = Id;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getOwnerDtsWaterId() {
            return OwnerDtsWaterId;
        }

        public void setOwnerDtsWaterId(String OwnerDtsWaterId) {
            this.OwnerDtsWaterId = OwnerDtsWaterId;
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

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getCreateId() {
            return CreateId;
        }

        public void setCreateId(Object CreateId) {
            this.CreateId = CreateId;
        }

        public double getSaleWater() {
            return SaleWater;
        }

        public void setSaleWater(double SaleWater) {
            this.SaleWater = SaleWater;
        }

        public double getSaleMoney() {
            return SaleMoney;
        }

        public void setSaleMoney(double SaleMoney) {
            this.SaleMoney = SaleMoney;
        }

        public int getBuyType() {
            return BuyType;
        }

        public void setBuyType(int BuyType) {
            this.BuyType = BuyType;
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

        public double getLastWater() {
            return LastWater;
        }

        public void setLastWater(double LastWater) {
            this.LastWater = LastWater;
        }

        /**
         * The accessor names keep the spellings LastTatolWater and LastTatolMoney, so those are
         * the names to call.
         */
        public double getLastTatolWater() {
            return LastTatolWater;
        }

        public void setLastTatolWater(double LastTatolWater) {
            this.LastTatolWater = LastTatolWater;
        }

        public double getLastTatolMoney() {
            return LastTatolMoney;
        }

        public void setLastTatolMoney(double LastTatolMoney) {
            this.LastTatolMoney = LastTatolMoney;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public boolean isSuccessed() {
            return Successed;
        }

        public void setSuccessed(boolean Successed) {
            this.Successed = Successed;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public Object getProjectId() {
            return ProjectId;
        }

        public void setProjectId(Object ProjectId) {
            this.ProjectId = ProjectId;
        }

        public double getWaterRemain() {
            return WaterRemain;
        }

        public void setWaterRemain(double WaterRemain) {
            this.WaterRemain = WaterRemain;
        }

        public Object getDoorClose() {
            return DoorClose;
        }

        public void setDoorClose(Object DoorClose) {
            this.DoorClose = DoorClose;
        }

        public Object getForceMode() {
            return ForceMode;
        }

        public void setForceMode(Object ForceMode) {
            this.ForceMode = ForceMode;
        }
    }
}
