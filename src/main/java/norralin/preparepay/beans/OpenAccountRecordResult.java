/*
 * Extends ResultModel and holds one DataBean, which carries four int counters and a list of
 * OpenAccountRecordBean rows. A caller goes through getData(), then getRows(), to reach the
 * records. Each record is a flat set of String and boolean fields behind getter and setter pairs.
 * No class here computes or checks the counters, or ties them to the size of rows.
 */
package norralin.preparepay.beans;

import java.util.List;

public class OpenAccountRecordResult extends ResultModel {

    /**
     * Null until setData runs, so getData().getRows() throws NullPointerException on a result
     * whose data was never set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * records, page, pagesize and total default to 0 when unset. No code here keeps them
         * consistent with rows, so a total of 0 with three rows, or the reverse, is stored as
         * given.
         */
        private int records;
        private int page;
        private int pagesize;
        private int total;
        /**
         * Defaults to null, not an empty list, so a for-each over getRows() before setRows throws
         * NullPointerException. getRows returns the stored list itself, so adding to the returned
         * list changes this bean's contents.
         */
        private List<OpenAccountRecordBean> rows;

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

        public List<OpenAccountRecordBean> getRows() {
            return rows;
        }

        public void setRows(List<OpenAccountRecordBean> rows) {
            this.rows = rows;
        }

        /**
         * Static nested class, so a record is created without any DataBean instance and holds no
         * reference back to the list that contains it.
         */
        public static class OpenAccountRecordBean {

            private String Id;
            private String CreateTime;
            private String CreaterId;
            private String UserId;
            private String UserName;
            private String Password;
            private String Tel;
            private String Address;
            private String Remark;
            /**
             * Together and CouldPay are primitive booleans, so unset values read as false. Their
             * getters are isTogether and isCouldPay.
             */
            private boolean Together;
            private String DeleteTime;
            private boolean CouldPay;
            private String ProjectId;
            /**
             * OwnerDtsDtoList and OwnerDtsWaterDtoList are typed String, not List, so whatever
             * they hold is stored and read back as a single string value.
             */
            private String OwnerDtsDtoList;
            private String OwnerDtsWaterDtoList;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getCreaterId() {
                return CreaterId;
            }

            public void setCreaterId(String CreaterId) {
                this.CreaterId = CreaterId;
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

            public String getPassword() {
                return Password;
            }

            public void setPassword(String Password) {
                this.Password = Password;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public boolean isTogether() {
                return Together;
            }

            public void setTogether(boolean Together) {
                this.Together = Together;
            }

            public String getDeleteTime() {
                return DeleteTime;
            }

            public void setDeleteTime(String DeleteTime) {
                this.DeleteTime = DeleteTime;
            }

            public boolean isCouldPay() {
                return CouldPay;
            }

            public void setCouldPay(boolean CouldPay) {
                this.CouldPay = CouldPay;
            }

            public String getProjectId() {
                return ProjectId;
            }

            public void setProjectId(String ProjectId) {
                this.ProjectId = ProjectId;
            }

            public String getOwnerDtsDtoList() {
                return OwnerDtsDtoList;
            }

            public void setOwnerDtsDtoList(String OwnerDtsDtoList) {
                this.OwnerDtsDtoList = OwnerDtsDtoList;
            }

            public String getOwnerDtsWaterDtoList() {
                return OwnerDtsWaterDtoList;
            }

            public void setOwnerDtsWaterDtoList(String OwnerDtsWaterDtoList) {
                this.OwnerDtsWaterDtoList = OwnerDtsWaterDtoList;
            }
        }
    }
}
