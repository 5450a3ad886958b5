/*
 * Has no fields, so only the type of the object carries meaning.
 */
package norralin.preparepay.beans.events;

public class RefreshShuibiaoInfo {
}
