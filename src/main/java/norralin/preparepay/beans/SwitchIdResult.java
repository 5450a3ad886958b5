package norralin.preparepay.beans;

/**
 * The number given to a new gateway.
 */
public class SwitchIdResult extends ResultModel {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
