package norralin.preparepay.beans.events;

/**
 * Asks MainAct to show a page; type 0 is the electric meter batch-operation page.
 */
public class ShowPageEvent {

    private int type;

    public ShowPageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
