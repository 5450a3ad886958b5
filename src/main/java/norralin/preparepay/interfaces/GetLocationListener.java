/*
 * Reports a location lookup's result: an AMapLocation on success, or an error code and text.
 */
package norralin.preparepay.interfaces;

import com.amap.api.location.AMapLocation;

public interface GetLocationListener {
    public void getLocationSuccess(AMapLocation location);
    public void getLocationFail(int errorCode, String errorInfo);
}
