/*
 * Holds one page of sale records: a result object extending ResultModel, with a page holder under
 * data and a list of row objects under that. The page holder carries four int counters next to the
 * rows. Each row carries String ids, names, times and remarks, three int fields and three double
 * amounts. Every method is a plain accessor, so any agreement between the counters and the size of
 * rows depends entirely on whoever fills the object.
 */
package norralin.preparepay.beans;

import java.util.List;

public class SaleDianRecordListResult extends ResultModel {

    /**
     * Null until setData runs, so check it before calling getRows.
     */
    private SaleDianRecordDataBean data;

    public SaleDianRecordDataBean getData() {
        return data;
    }

    public void setData(SaleDianRecordDataBean data) {
        this.data = data;
    }

    public static class SaleDianRecordDataBean {

        /**
         * records, page, pagesize and total are plain ints that read 0 when unset. Nothing here
         * checks them against each other or against rows.size().
         */
        private int records;

        private int page;
        private int pagesize;
        private int total;
        /**
         * Null until setRows runs, so iterate only after a null check. The getter returns the
         * stored list itself, so adding or removing elements through it changes this holder's
         * contents.
         */
        private List<SaleDianRecordBean> rows;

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

        public List<SaleDianRecordBean> getRows() {
            return rows;
        }

        public void setRows(List<SaleDianRecordBean> rows) {
            this.rows = rows;
        }

        public static class SaleDianRecordBean {

            private String MeterID;
            /**
             * BTypeName and STypeName are Strings, while BuyTypeName is an int. Read each through
             * its own accessor and do not infer a field's type from its name.
             */
            private String BTypeName;
            private int BuyTypeName;
            private int SaleType;
            private String STypeName;
            private String CreaterId;
            private String UserId;
            private String UserName;
            private String Id;
            private String CreateTime;
            /**
             * Price, SaleMoney and LastMoney are doubles that read 0.0 when unset. Round before
             * display, because binary doubles cannot hold most decimal fractions exactly.
             */
            private double Price;
            private String Remark;
            private double SaleMoney;
            private String RoomID;
            private String OwnerDtsId;
            /**
             * LastTimes is an int that reads 0 when unset, so a row that never received it looks
             * the same as one holding 0.
             */
            private int LastTimes;
            private double LastMoney;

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

            public String getCreaterId() {
                return CreaterId;
            }

            public void setCreaterId(String createrId) {
                CreaterId = createrId;
            }

            public String getOwnerDtsId() {
                return OwnerDtsId;
            }

            public void setOwnerDtsId(String ownerDtsId) {
                OwnerDtsId = ownerDtsId;
            }

            public String getMeterID() {
                return MeterID;
            }

            public void setMeterID(String meterID) {
                MeterID = meterID;
            }

            public double getSaleMoney() {
                return SaleMoney;
            }

            public void setSaleMoney(double saleMoney) {
                SaleMoney = saleMoney;
            }

            public int getBuyTypeName() {
                return BuyTypeName;
            }

            public void setBuyTypeName(int buyTypeName) {
                BuyTypeName = buyTypeName;
            }

            public String getBTypeName() {
                return BTypeName;
            }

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

            public int getLastTimes() {
                return LastTimes;
            }

            public void setLastTimes(int lastTimes) {
                LastTimes = lastTimes;
            }

            public double getLastMoney() {
                return LastMoney;
            }

            public void setLastMoney(double lastMoney) {
                LastMoney = lastMoney;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double price) {
                Price = price;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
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

            public String getRoomID() {
                return RoomID;
            }

            public void setRoomID(String RoomID) {
                this.RoomID = RoomID;
            }


        }
    }
}
