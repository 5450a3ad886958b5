/*
 * Carries no data; DeleteUserFragment reloads its first page whenever one is received.
 */
package norralin.preparepay.beans;

/**
 * Description:EventBus的事件
 */
public class DeleteUserEvent {

    public DeleteUserEvent() {

    }
}
