/*
 * Callbacks for one request sent through OkHttpUtils: start, then end, then one of success, fail
 * or logout.
 */
package norralin.preparepay.interfaces;

public interface OkHttpListener {
    public void start();
    public void success(String result);
    public void end();
    public void fail(String errorCode, String errorStr);
    public void logout();
}
