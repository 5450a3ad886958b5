/*
 * Holds one OpenShuibiaoDeviceListResult.ShuibiaoListBean. Only the default constructor exists, so
 * the bean is null until setShuibiaoBean is called.
 */
package norralin.preparepay.beans.events;

import norralin.preparepay.beans.OpenShuibiaoDeviceListResult;

public class ChooseOpenShuibiaoEvent {
    private OpenShuibiaoDeviceListResult.ShuibiaoListBean shuibiaoBean;

    public OpenShuibiaoDeviceListResult.ShuibiaoListBean getShuibiaoBean() {
        return shuibiaoBean;
    }

    public void setShuibiaoBean(OpenShuibiaoDeviceListResult.ShuibiaoListBean shuibiaoBean) {
        this.shuibiaoBean = shuibiaoBean;
    }
}
