/*
 * Result of a permission request: either onGranted or onDenied.
 */
package norralin.preparepay.interfaces;

public interface PermissionListener {
    void onGranted();
    void onDenied();
}
