/*
 * Callback that receives one returned value of type T.
 */
package norralin.preparepay.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
