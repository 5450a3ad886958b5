/*
 * Models the detail of one sale record as a result object extending ResultModel. The record sits
 * in a nested holder under data, with a further nested info holder under that. The record holder
 * mixes String identifiers and a timestamp, int fields and double amounts, and the info holder
 * adds many String and int fields alongside one double. Reading a full detail means walking
 * getData() and then getInfo(), with a null check at each step, since neither object is created by
 * default. No class here computes or validates anything.
 */
package norralin.preparepay.beans;

public class SaleDianDetailResult extends ResultModel {

    /**
     * Null until setData runs, so callers must check it before reading any record field.
     */
    private SaleDianDetailBean data;

    public SaleDianDetailBean getData() {
        return data;
    }

    public void setData(SaleDianDetailBean data) {
        this.data = data;
    }

    public static class SaleDianDetailBean {

        private String OwnerDtsId;
        private String MeterID;
        private String Id;
        private String CreaterId;
        private String Remark;
        /**
         * SaleMoney, Price and LastMoney are binary doubles, so sums and comparisons can carry
         * rounding error. For example, 0.1 + 0.2 gives 0.30000000000000004, not 0.3. Round, or
         * convert to BigDecimal, before showing or comparing amounts.
         */
        private double SaleMoney;
        /**
         * BuyType and SaleType are stored as raw ints with no named constants here, and both read
         * 0 when never set.
         */
        private int BuyType;
        private String CreateTime;
        private int SaleType;
        /**
         * The nested info holder is null until setInfo runs. Its fields are independent of this
         * record's fields, so MeterID here and getInfo().getMeterID() are separate values that
         * nothing keeps in step.
         */
        private SaleDianInfoBean info;
        private int LastTimes;
        private double Price;
        private double LastMoney;

        public String getOwnerDtsId() {
            return OwnerDtsId;
        }

        public void setOwnerDtsId(String OwnerDtsId) {
            this.OwnerDtsId = OwnerDtsId;
        }

        public String getMeterID() {
            return MeterID;
        }

        public void setMeterID(String MeterID) {
            this.MeterID = MeterID;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCreaterId() {
            return CreaterId;
        }

        public void setCreaterId(String CreaterId) {
            this.CreaterId = CreaterId;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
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

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getSaleType() {
            return SaleType;
        }

        public void setSaleType(int SaleType) {
            this.SaleType = SaleType;
        }

        public int getLastTimes() {
            return LastTimes;
        }

        public void setLastTimes(int LastTimes) {
            this.LastTimes = LastTimes;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getLastMoney() {
            return LastMoney;
        }

        public void setLastMoney(double LastMoney) {
            this.LastMoney = LastMoney;
        }

        public SaleDianInfoBean getInfo() {
            return info;
        }

        public void setInfo(SaleDianInfoBean info) {
            this.info = info;
        }

        /**
         * OwnMoney, TogetherMoney and RemainMoney are Strings, while TotalMoney is a double. Parse
         * the String amounts before comparing or summing them, and expect null when they were
         * never set.
         */
        public static class SaleDianInfoBean {

            /**
             * AlarmA and AlarmB are ints, while AlarmAType and AlarmBType are Strings. Each is
             * stored on its own, and nothing links a value to its type field.
             */
            private int AlarmA;
            private String BuildName;
            private String UserName;
            private String UserNo;
            private String OwnMoney;
            private String RoomID;
            private String TogetherMoney;
            private String RemainMoney;
            private String OwerId;
            private String Id;
            private int AlarmB;
            private String MeterID;
            /**
             * TotalMoney is the one double amount in this holder. It reads 0.0 when unset, whereas
             * the String amounts read null.
             */
            private double TotalMoney;
            /**
             * Kept as free text, and nothing here limits it to particular values.
             */
            private String OpenOrColse;
            private String AlarmAType;
            private String AlarmBType;
            private int AlarmPower;
            private String FloorID;
            /**
             * ForceMode is a String here, while SaleShuiRecordDetailBean keeps a field of the same
             * name typed Object. Values cannot be moved between the two without a conversion.
             */
            private String ForceMode;
            /**
             * BuyTimes, PowerLimit and PriceHigher are ints that read 0 when unset, so 0 cannot
             * mean absence.
             */
            private int BuyTimes;
            private int PowerLimit;
            private int PriceHigher;

            public int getBuyTimes() {
                return BuyTimes;
            }

            public void setBuyTimes(int buyTimes) {
                BuyTimes = buyTimes;
            }

            public int getPowerLimit() {
                return PowerLimit;
            }

            public void setPowerLimit(int powerLimit) {
                PowerLimit = powerLimit;
            }

            public int getAlarmA() {
                return AlarmA;
            }

            public void setAlarmA(int alarmA) {
                AlarmA = alarmA;
            }

            public String getBuildName() {
                return BuildName;
            }

            public void setBuildName(String buildName) {
                BuildName = buildName;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            public String getUserNo() {
                return UserNo;
            }

            public void setUserNo(String userNo) {
                UserNo = userNo;
            }

            public String getOwnMoney() {
                return OwnMoney;
            }

            public void setOwnMoney(String ownMoney) {
                OwnMoney = ownMoney;
            }

            public String getRoomID() {
                return RoomID;
            }

            public void setRoomID(String roomID) {
                RoomID = roomID;
            }

            public String getTogetherMoney() {
                return TogetherMoney;
            }

            public void setTogetherMoney(String togetherMoney) {
                TogetherMoney = togetherMoney;
            }

            public String getRemainMoney() {
                return RemainMoney;
            }

            public void setRemainMoney(String remainMoney) {
                RemainMoney = remainMoney;
            }

            public String getOwerId() {
                return OwerId;
            }

            public void setOwerId(String owerId) {
                OwerId = owerId;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public int getAlarmB() {
                return AlarmB;
            }

            public void setAlarmB(int alarmB) {
                AlarmB = alarmB;
            }

            public String getMeterID() {
                return MeterID;
            }

            public void setMeterID(String meterID) {
                MeterID = meterID;
            }

            public double getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(double totalMoney) {
                TotalMoney = totalMoney;
            }

            public String getOpenOrColse() {
                return OpenOrColse;
            }

            public void setOpenOrColse(String openOrColse) {
                OpenOrColse = openOrColse;
            }

            public String getAlarmAType() {
                return AlarmAType;
            }

            public void setAlarmAType(String alarmAType) {
                AlarmAType = alarmAType;
            }

            public String getAlarmBType() {
                return AlarmBType;
            }

            public void setAlarmBType(String alarmBType) {
                AlarmBType = alarmBType;
            }

            public int getAlarmPower() {
                return AlarmPower;
            }

            public void setAlarmPower(int alarmPower) {
                AlarmPower = alarmPower;
            }

            public String getFloorID() {
                return FloorID;
            }

            public void setFloorID(String floorID) {
                FloorID = floorID;
            }

            public String getForceMode() {
                return ForceMode;
            }

            public void setForceMode(String forceMode) {
                ForceMode = forceMode;
            }

            public int getPriceHigher() {
                return PriceHigher;
            }

            public void setPriceHigher(int priceHigher) {
                PriceHigher = priceHigher;
            }
        }
    }
}
