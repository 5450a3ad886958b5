package norralin.preparepay.beans;

import java.util.List;

/**
 * One page of electric meter status rows (AppLotSet).
 */
public class LotSetResult extends ResultModel {

    private LotSetDataBean data;

    public LotSetDataBean getData() {
        return data;
    }

    public void setData(LotSetDataBean data) {
        this.data = data;
    }

    /**
     * One page: records is the total count over all pages, so loading more stops when the list
     * holds that many rows.
     */
    public static class LotSetDataBean {
        private int records;
        private int page;
        private int pagesize;
        private int total;
        private List<LotSetBean> rows;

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

        public List<LotSetBean> getRows() {
            return rows;
        }

        public void setRows(List<LotSetBean> rows) {
            this.rows = rows;
        }
    }
}
