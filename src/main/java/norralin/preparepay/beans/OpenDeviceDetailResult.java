/*
 * Wraps a single OpenDeviceListBean in data; getData returns null until setData has run.
 */
package norralin.preparepay.beans;

//开关详情
public class OpenDeviceDetailResult extends ResultModel {

    private OpenDeviceListBean data;

    public OpenDeviceListBean getData() {
        return data;
    }

    public void setData(OpenDeviceListBean data) {
        this.data = data;
    }
}
