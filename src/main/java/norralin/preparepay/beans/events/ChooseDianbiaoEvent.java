/*
 * Holds one DianbiaoListResult.DianbiaoBean. Only the default constructor exists, so the field is
 * null until setDianbiaoBean is called.
 */
package norralin.preparepay.beans.events;

import norralin.preparepay.beans.DianbiaoListResult;

public class ChooseDianbiaoEvent {
    private DianbiaoListResult.DianbiaoBean dianbiaoBean;

    public DianbiaoListResult.DianbiaoBean getDianbiaoBean() {
        return dianbiaoBean;
    }

    public void setDianbiaoBean(DianbiaoListResult.DianbiaoBean dianbiaoBean) {
        this.dianbiaoBean = dianbiaoBean;
    }
}
