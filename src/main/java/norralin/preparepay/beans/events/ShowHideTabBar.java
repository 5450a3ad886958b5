/*
 * One immutable flag, set once in the constructor; isShow returns it.
 */
package norralin.preparepay.beans.events;

public class ShowHideTabBar {

    private boolean show;

    public ShowHideTabBar(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
