/*
 * Extends ResultModel with one paged data object. DxsbbResultBean holds the page counters and a
 * rows list, and each DxsbbRowsBean row carries a Saler string, a CreateDate string and four
 * double amounts. All three classes are plain getter/setter holders with no annotations, so a
 * mapper binds them through their accessor names.
 */
package norralin.preparepay.beans;

import java.util.List;

public class DxsbbListResult extends ResultModel {
    private DxsbbResultBean data;

    public DxsbbResultBean getData() {
        return data;
    }

    public void setData(DxsbbResultBean data) {
        this.data = data;
    }

    public static class DxsbbResultBean {
        /**
         * records, page, pagesize and total are independent ints. Nothing here checks them against
         * each other or against rows.size(), and any value never set stays 0.
         */
        private int records;
        private int page;
        private int pagesize;
        private int total;
        private List<DxsbbRowsBean> rows;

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

        public List<DxsbbRowsBean> getRows() {
            return rows;
        }

        public void setRows(List<DxsbbRowsBean> rows) {
            this.rows = rows;
        }

        public static class DxsbbRowsBean {
            private String Saler;
            private String CreateDate;
            /**
             * The amounts are doubles, so binary rounding applies to arithmetic on them. For
             * example, 0.1 + 0.2 evaluates to 0.30000000000000004.
             */
            private double SaleMoney;
            private double FixMoney;
            private double DrawBackMoney;
            /**
             * TotalMoney is stored as given and is not computed here from SaleMoney, FixMoney or
             * DrawBackMoney.
             */
            private double TotalMoney;

            public String getSaler() {
                return Saler;
            }

            public void setSaler(String Saler) {
                this.Saler = Saler;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public double getSaleMoney() {
                return SaleMoney;
            }

            public void setSaleMoney(double SaleMoney) {
                this.SaleMoney = SaleMoney;
            }

            public double getFixMoney() {
                return FixMoney;
            }

            public void setFixMoney(double FixMoney) {
                this.FixMoney = FixMoney;
            }

            public double getDrawBackMoney() {
                return DrawBackMoney;
            }

            public void setDrawBackMoney(double DrawBackMoney) {
                this.DrawBackMoney = DrawBackMoney;
            }

            public double getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(double TotalMoney) {
                this.TotalMoney = TotalMoney;
            }
        }
    }
}
