package norralin.preparepay.beans;

import java.util.List;

/**
 * One page of water meter status rows (AppLotSetWater).
 */
public class ShuibiaoLotSetResult extends ResultModel {

    private ShuibiaoLotSetDataBean data;

    public ShuibiaoLotSetDataBean getData() {
        return data;
    }

    public void setData(ShuibiaoLotSetDataBean data) {
        this.data = data;
    }

    /**
     * One page: records is the total count over all pages, so loading more stops when the list
     * holds that many rows.
     */
    public static class ShuibiaoLotSetDataBean {
        private int records;
        private int page;
        private int pagesize;
        private int total;
        private List<ShuibiaoRowsBean> rows;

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

        public List<ShuibiaoRowsBean> getRows() {
            return rows;
        }

        public void setRows(List<ShuibiaoRowsBean> rows) {
            this.rows = rows;
        }
    }
}
