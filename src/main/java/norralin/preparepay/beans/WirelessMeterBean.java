/*
 * Holds the values for one wireless meter: a building row, a number, a second BuildingRowsBean for
 * the instrument type, a shop, a ct value and a remark. It does not extend ResultModel, and its
 * accessors store and return fields without checks.
 */
package norralin.preparepay.beans;

import norralin.preparepay.ui.BuildingListResult.BuildingRowsBean;

public class WirelessMeterBean {

    private BuildingRowsBean buildingRowsBean;
    /**
     * A String, so leading zeros are kept exactly as set.
     */
    private String number;
    /**
     * Uses the same BuildingRowsBean type as the building field, so both selections share one row
     * shape, and each stays null until set.
     */
    private BuildingRowsBean instrumentTypeBean;
    private String shop;
    private String ct;
    private String remark;

    public BuildingRowsBean getBuildingRowsBean() {
        return buildingRowsBean;
    }

    public void setBuildingRowsBean(BuildingRowsBean buildingRowsBean) {
        this.buildingRowsBean = buildingRowsBean;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public BuildingRowsBean getInstrumentTypeBean() {
        return instrumentTypeBean;
    }

    public void setInstrumentTypeBean(BuildingRowsBean instrumentTypeBean) {
        this.instrumentTypeBean = instrumentTypeBean;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
