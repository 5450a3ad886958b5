/*
 * Holds one OpenDeviceListBean, which stays null after construction until setDianbiaoBean fills
 * it.
 */
package norralin.preparepay.beans.events;

import norralin.preparepay.beans.OpenDeviceListBean;

public class ChooseOpenDianbiaoEvent {
    private OpenDeviceListBean dianbiaoBean;

    public OpenDeviceListBean getDianbiaoBean() {
        return dianbiaoBean;
    }

    public void setDianbiaoBean(OpenDeviceListBean dianbiaoBean) {
        this.dianbiaoBean = dianbiaoBean;
    }
}
