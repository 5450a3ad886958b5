/*
 * Empty class with no data, so a receiver can act only on its type.
 */
package norralin.preparepay.beans.events;

public class ShowMainMenu {
}
