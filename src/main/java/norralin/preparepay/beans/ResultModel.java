package norralin.preparepay.beans;

/**
 * The envelope of every server reply: {"status":..,"msg":..,"data":..}. OkHttpUtils reads status
 * (200 success, 1001 logged out, anything else a failure with msg); each result bean adds its own
 * data field.
 */
public class ResultModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ResultModel{status=" + status + ", msg='" + msg + "'}";
    }
}
