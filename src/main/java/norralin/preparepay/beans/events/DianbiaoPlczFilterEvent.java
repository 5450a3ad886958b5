/*
 * Carries filter choices as six int codes and two strings, and only stores and returns them. Every
 * field is an int or a String, so Java serialization covers the whole object.
 */
package norralin.preparepay.beans.events;

import java.io.Serializable;

public class DianbiaoPlczFilterEvent implements Serializable {
    /**
     * Each int code starts at 0, so an event whose setters are never called carries 0 for all six
     * codes.
     */
    private int syje = 0;
    private int lwzt = 0;
    private int hzzt = 0;
    private int dbms = 0;
    private int khzt = 0;
    private int gjzt = 0;
    /**
     * These two start as null, not as empty strings, so readers must handle null when the setters
     * were never called.
     */
    private String ybbh;
    private String sph;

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

    public int getHzzt() {
        return hzzt;
    }

    public void setHzzt(int hzzt) {
        this.hzzt = hzzt;
    }

    public int getDbms() {
        return dbms;
    }

    public void setDbms(int dbms) {
        this.dbms = dbms;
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
