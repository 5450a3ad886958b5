/*
 * Carries a list of OpenDeviceListBean in data. The list is null until setData runs, and getData
 * hands back that same list rather than a copy.
 */
package norralin.preparepay.beans;

import java.util.List;

public class OpenDeviceListResult extends ResultModel {
    private List<OpenDeviceListBean> data;

    public List<OpenDeviceListBean> getData() {
        return data;
    }

    public void setData(List<OpenDeviceListBean> data) {
        this.data = data;
    }

}
