/*
 * Holds one ShuibiaoListResult.ShuibiaoBean, which is null after construction until a setter
 * stores one.
 */
package norralin.preparepay.beans.events;

import norralin.preparepay.beans.ShuibiaoListResult;

public class ChooseShuibiaoEvent {
    private ShuibiaoListResult.ShuibiaoBean shuibiaoBean;

    public ShuibiaoListResult.ShuibiaoBean getShuibiaoBean() {
        return shuibiaoBean;
    }

    public void setShuibiaoBean(ShuibiaoListResult.ShuibiaoBean shuibiaoBean) {
        this.shuibiaoBean = shuibiaoBean;
    }

    /**
     * Writes the same shuibiaoBean field as setShuibiaoBean, so whichever setter runs last decides
     * what getShuibiaoBean returns.
     */
    public void setDianbiaoBean(ShuibiaoListResult.ShuibiaoBean shuibiaoBean) {
        this.shuibiaoBean = shuibiaoBean;
    }
}
