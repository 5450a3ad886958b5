/*
 * Holds one paged result of rows, each giving a Saler, a CreateDate and four money amounts. The
 * outer class adds one data field to ResultModel, and SxsbbDataBean holds the paging counters and
 * the rows list. All accessors only store and return values.
 */
package norralin.preparepay.beans;

import java.util.List;

public class SxsbbListResult extends ResultModel{

    /**
     * Null until setData runs, so check it before reading rows.
     */
    private SxsbbDataBean data;

    public SxsbbDataBean getData() {
        return data;
    }

    public void setData(SxsbbDataBean data) {
        this.data = data;
    }

    public static class SxsbbDataBean {

        /**
         * Each counter reads 0 if never set.
         */
        private int records;
        private int page;
        private int pagesize;
        private int total;
        /**
         * Held by reference rather than copied, so changes through getRows show up here.
         */
        private List<SxsbbRowsBean> rows;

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

        public List<SxsbbRowsBean> getRows() {
            return rows;
        }

        public void setRows(List<SxsbbRowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Nothing here ties TotalMoney to the other amounts, and CreateDate stays an unparsed
         * String.
         */
        public static class SxsbbRowsBean {

            private String Saler;

            private String CreateDate;
            /**
             * The amounts are doubles, so sums can carry binary rounding; for example 0.1 + 0.2
             * gives 0.30000000000000004, so round or format before display.
             */
            private double SaleMoney;
            private double FixMoney;
            private double DrawBackMoney;
            private double TotalMoney;

            public String getSaler() {
                return Saler;
            }

            /**
             * Assigns without this. because the parameter saler differs in case from the field
             * Saler, and the other setters below follow the same pattern.
             */
            public void setSaler(String saler) {
                Saler = saler;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String createDate) {
                CreateDate = createDate;
            }


            public double getSaleMoney() {
                return SaleMoney;
            }

            public void setSaleMoney(double saleMoney) {
                SaleMoney = saleMoney;
            }

            public double getFixMoney() {
                return FixMoney;
            }

            public void setFixMoney(double fixMoney) {
                FixMoney = fixMoney;
            }

            public double getDrawBackMoney() {
                return DrawBackMoney;
            }

            public void setDrawBackMoney(double drawBackMoney) {
                DrawBackMoney = drawBackMoney;
            }

            public double getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(double totalMoney) {
                TotalMoney = totalMoney;
            }
        }
    }
}
