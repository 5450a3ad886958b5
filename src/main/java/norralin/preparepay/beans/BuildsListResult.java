/*
 * Models the reply to a building query: ResultModel's status and msg, plus one page in data. The
 * page object carries the paging numbers and its rows, and each row holds one building's id,
 * number, name, remark and creation time.
 */
package norralin.preparepay.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the project's buildings (AppQueryBuildding).
 */
public class BuildsListResult extends ResultModel {

    /**
     * Null until setData runs.
     */
    private BuildingsBean data;

    public BuildingsBean getData() {
        return data;
    }

    public void setData(BuildingsBean data) {
        this.data = data;
    }

    /**
     * records is the total count over all pages.
     */
    public static class BuildingsBean {
        private int records;
        private int page;
        private int pagesize;
        private int total;
        /**
         * Holds only this page's rows; the rows loaded so far add up to records once every page is
         * in.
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

        /**
         * Serializable: a row travels in a Bundle to the edit screen.
         */
        public static class RowsBean implements Serializable {
            /**
             * Every field is a String or an int, so the whole row serializes; a field of a
             * non-Serializable type would make passing the row in a Bundle fail.
             */
            private String Id;
            /**
             * Id is text while BuildNo is an int, so a non-numeric building number cannot be held
             * here.
             */
            private int BuildNo;
            private String BuildName;
            private String Remark;
            /**
             * Kept as the raw text it arrives in; nothing here parses it into a date.
             */
            private String CreateTime;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public int getBuildNo() {
                return BuildNo;
            }

            public void setBuildNo(int BuildNo) {
                this.BuildNo = BuildNo;
            }

            public String getBuildName() {
                return BuildName;
            }

            public void setBuildName(String BuildName) {
                this.BuildName = BuildName;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}
