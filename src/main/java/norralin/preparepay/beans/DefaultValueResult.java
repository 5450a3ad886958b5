/*
 * Wraps a single DianShuibiaoValueBean as the data payload of a ResultModel response.
 */
package norralin.preparepay.beans;

public class DefaultValueResult extends ResultModel {

    private DianShuibiaoValueBean data;

    public DianShuibiaoValueBean getData() {
        return data;
    }

    public void setData(DianShuibiaoValueBean data) {
        this.data = data;
    }
}
