package norralin.preparepay.beans;

import java.util.List;

public class SxsbbListResult extends ResultModel{

    private SxsbbDataBean data;

    public SxsbbDataBean getData() {
        return data;
    }

    public void setData(SxsbbDataBean data) {
        this.data = data;
    }

    /**
     * The paging counters are ints that default to 0, and rows is null, not empty, until set.
     */
    public static class SxsbbDataBean {

        private int records;
        private int page;
        private int pagesize;
        private int total;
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
         * The money fields are ints, so only whole numbers fit and nothing above 2147483647 can be
         * held. Nothing here ties TotalMoney to the other amounts, and CreateDate stays an
         * unparsed String.
         */
        public static class SxsbbRowsBean {

            private String Saler;

            private String CreateDate;
            private int SaleMoney;
            private int FixMoney;
            private int DrawBackMoney;
            private int TotalMoney;

            public String getSaler() {
                return Saler;
            }

            public void setSaler(String saler) {
                // The parameter names differ from the fields only in case, so they do not shadow
                // them and the plain assignment reaches the field.
                Saler = saler;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String createDate) {
                CreateDate = createDate;
            }


            public int getSaleMoney() {
                return SaleMoney;
            }

            public void setSaleMoney(int saleMoney) {
                SaleMoney = saleMoney;
            }

            public int getFixMoney() {
                return FixMoney;
            }

            public void setFixMoney(int fixMoney) {
                FixMoney = fixMoney;
            }

            public int getDrawBackMoney() {
                return DrawBackMoney;
            }

            public void setDrawBackMoney(int drawBackMoney) {
                DrawBackMoney = drawBackMoney;
            }

            public int getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(int totalMoney) {
                TotalMoney = totalMoney;
            }
        }
    }
}
