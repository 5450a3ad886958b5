/*
 * Wraps one BuildListResult.BuildBean, given at construction and replaceable through its setter.
 * The class adds no logic around it.
 */
package norralin.preparepay.beans.events;

import norralin.preparepay.beans.BuildListResult;

public class ChooseBuildEvent {

    private BuildListResult.BuildBean buildBean;

    public ChooseBuildEvent(BuildListResult.BuildBean buildBean) {
        this.buildBean = buildBean;
    }

    public BuildListResult.BuildBean getBuildBean() {
        return buildBean;
    }

    public void setBuildBean(BuildListResult.BuildBean buildBean) {
        this.buildBean = buildBean;
    }
}
