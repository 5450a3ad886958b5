/*
 * Carries filter choices laid out like DianbiaoPlczFilterEvent, except that kfzt and sbms take the
 * place of hzzt and dbms. All fields are int or String, so Java serialization covers the whole
 * object.
 */
package norralin.preparepay.beans.events;

import java.io.Serializable;

public class ShuibiaoPlczFilterEvent implements Serializable {
    /**
     * All six codes default to 0, so 0 is what a reader sees for any code whose setter was never
     * called.
     */
    private int syje = 0;
    private int lwzt = 0;
    private int kfzt = 0;
    private int sbms = 0;
    private int khzt = 0;
    private int gjzt = 0;

    /**
     * ybbh and sph stay null, not empty, until their setters run.
     */
    private String ybbh;
    private String sph;

    public int getKfzt() {
        return kfzt;
    }

    public void setKfzt(int kfzt) {
        this.kfzt = kfzt;
    }

    public int getSbms() {
        return sbms;
    }

    public void setSbms(int sbms) {
        this.sbms = sbms;
    }

    public int getSyje() {
        return syje;
    }

    public void setSyje(int syje) {
        this.syje = syje;
    }

    public int getLwzt() {
        return lwzt;
    }

    public void setLwzt(int lwzt) {
        this.lwzt = lwzt;
    }

    public int getKhzt() {
        return khzt;
    }

    public void setKhzt(int khzt) {
        this.khzt = khzt;
    }

    public int getGjzt() {
        return gjzt;
    }

    public void setGjzt(int gjzt) {
        this.gjzt = gjzt;
    }

    public String getYbbh() {
        return ybbh;
    }

    public void setYbbh(String ybbh) {
        this.ybbh = ybbh;
    }

    public String getSph() {
        return sph;
    }

    public void setSph(String sph) {
        this.sph = sph;
    }
}
