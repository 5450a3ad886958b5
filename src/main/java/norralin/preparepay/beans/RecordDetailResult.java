/*
 * Wraps the detail of one record in a result object extending ResultModel, with a single nested
 * holder under data. The holder keeps String fields such as ids, names, times and remarks, two
 * boolean flags, and two lists of DianShuibiaoValueBean. One list is reached through the
 * OwnerDtsDtoList accessors and the other through the OwnerDtsWaterDtoList accessors. There is no
 * logic: every accessor reads or overwrites exactly one field.
 */
package norralin.preparepay.beans;

import java.util.List;

public class RecordDetailResult extends ResultModel {

    /**
     * Null until setData runs, so check it before reaching into the record fields.
     */
    private RecordDetailBean data;

    public RecordDetailBean getData() {
        return data;
    }

    public void setData(RecordDetailBean data) {
        this.data = data;
    }

    public static class RecordDetailBean {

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
         * Together and CouldPay are primitive booleans that default to false, so a flag that was
         * never set reads the same as an explicit false. Their getters use the is prefix rather
         * than get.
         */
        private boolean Together;
        private String DeleteTime;
        private boolean CouldPay;
        private String ProjectId;
        /**
         * Both lists hold the same element type, so only the field an element sits in separates
         * the two groups. Each list starts null rather than empty, and its getter returns the
         * stored list itself.
         */
        private List<DianShuibiaoValueBean> OwnerDtsDtoList;
        private List<DianShuibiaoValueBean> OwnerDtsWaterDtoList;

        public List<DianShuibiaoValueBean> getOwnerDtsDtoList() {
            return OwnerDtsDtoList;
        }

        public void setOwnerDtsDtoList(List<DianShuibiaoValueBean> ownerDtsDtoList) {
            OwnerDtsDtoList = ownerDtsDtoList;
        }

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

        public void setProjectId(String projectId) {
            ProjectId = projectId;
        }

        public List<DianShuibiaoValueBean> getOwnerDtsWaterDtoList() {
            return OwnerDtsWaterDtoList;
        }

        public void setOwnerDtsWaterDtoList(List<DianShuibiaoValueBean> ownerDtsWaterDtoList) {
            OwnerDtsWaterDtoList = ownerDtsWaterDtoList;
        }

    }
}
