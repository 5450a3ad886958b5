/*
 * Carries no fields, so a receiver can react only to its type.
 */
package norralin.preparepay.beans.events;

public class RefreshDianbiaoList {
}
