/*
 * A distinct type, so receivers can tell this flag from the other drawer's.
 */
package norralin.preparepay.beans.events;

public class ShowHideShuibiaoDrawer {

    private boolean show;

    public ShowHideShuibiaoDrawer(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
