/*
 * Immutable event holding one flag, fixed at construction and read through isShow.
 */
package norralin.preparepay.beans.events;

public class ShowHideDrawer {

    private boolean show;

    public ShowHideDrawer(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
