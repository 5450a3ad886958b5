/*
 * Callback for an asynchronous result, its completion and interim progress values.
 */
package norralin.preparepay.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
    void complete();
    void setProgressData(T value);
}
