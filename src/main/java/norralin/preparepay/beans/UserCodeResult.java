package norralin.preparepay.beans;

/**
 * The next free user code, shown as text.
 */
public class UserCodeResult extends ResultModel {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
