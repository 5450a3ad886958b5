/*
 * Holds one paged list of operation records: an outer result object extending ResultModel whose
 * single data field holds a page holder, which in turn holds a list of row objects. Every class is
 * a plain mutable holder. Getters return the stored field and setters overwrite it, with no
 * validation, copying or derived values. No constructor fills anything in, so data, rows and every
 * String field stay null and every int stays 0 until a setter runs.
 */
package norralin.preparepay.beans;

import java.util.List;

public class OperationRecordListResult extends ResultModel {

    /**
     * Null until setData is called, so callers reading getData().getRows() must check both levels
     * for null before using the rows.
     */
    private OperationRecordBean data;

    public OperationRecordBean getData() {
        return data;
    }

    public void setData(OperationRecordBean data) {
        this.data = data;
    }

    public static class OperationRecordBean {

        /**
         * page, pagesize, records and total are set independently and read 0 when unset. Nothing
         * here ties them to each other or to rows.size().
         */
        private int page;
        private int pagesize;
        private int records;
        private int total;
        /**
         * The getter and setter pass this list reference through unchanged, so a change made
         * through either reference shows up in both places.
         */
        private List<RowsBean> rows;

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

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String CreateDateTime;
            private String IP;
            private String Id;
            private String LoginName;
            private String Param;
            /**
             * Typed Object, so whatever value is set is kept as it is. Cast it only after an
             * instanceof check.
             */
            private Object ProjectId;
            private String Url;
            private String UserId;

            public String getCreateDateTime() {
                return CreateDateTime;
            }

            public void setCreateDateTime(String CreateDateTime) {
                this.CreateDateTime = CreateDateTime;
            }

            public String getIP() {
                return IP;
            }

            public void setIP(String IP) {
                this.IP = IP;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getLoginName() {
                return LoginName;
            }

            public void setLoginName(String LoginName) {
                this.LoginName = LoginName;
            }

            public String getParam() {
                return Param;
            }

            public void setParam(String Param) {
                this.Param = Param;
            }

            public Object getProjectId() {
                return ProjectId;
            }

            public void setProjectId(Object ProjectId) {
                this.ProjectId = ProjectId;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }
        }
    }
}
