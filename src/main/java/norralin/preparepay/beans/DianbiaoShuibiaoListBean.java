/*
 * Holds one entry for a combined list. bh and sph are text, ljje is a String that starts as "0",
 * buyCount starts at 0, devideType is an int, and objectBean may hold any object.
 */
package norralin.preparepay.beans;

public class DianbiaoShuibiaoListBean {
    private String bh;
    private String sph;
    private String ljje = "0";
    private int buyCount = 0;
    private int devideType;
    /**
     * Typed Object, so any bean can be attached here. Nothing in this class checks it against
     * devideType.
     */
    private Object objectBean;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getSph() {
        return sph;
    }

    public void setSph(String sph) {
        this.sph = sph;
    }

    public String getLjje() {
        return ljje;
    }

    public void setLjje(String ljje) {
        this.ljje = ljje;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getDevideType() {
        return devideType;
    }

    public void setDevideType(int devideType) {
        this.devideType = devideType;
    }

    public Object getObjectBean() {
        return objectBean;
    }

    public void setObjectBean(Object objectBean) {
        this.objectBean = objectBean;
    }
}
