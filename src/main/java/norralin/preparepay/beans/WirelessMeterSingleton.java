/*
 * Keeps one shared WirelessMeterBean for the whole process through a singleton that is created
 * lazily.
 */
package norralin.preparepay.beans;

public class WirelessMeterSingleton {

    private WirelessMeterBean wirelessMeterBean;

    public WirelessMeterBean getWirelessMeterBean() {
        return wirelessMeterBean;
    }

    public void setWirelessMeterBean(WirelessMeterBean wirelessMeterBean) {
        this.wirelessMeterBean = wirelessMeterBean;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private WirelessMeterSingleton() {};

    public static WirelessMeterSingleton getInstance() {
        return WirelessMeterBeanInstance.INSTANCE;
    }

    /**
     * The holder class loads on the first getInstance call, and JVM class initialization creates
     * INSTANCE exactly once, even with concurrent callers.
     */
    private static class WirelessMeterBeanInstance {
        private static final WirelessMeterSingleton INSTANCE = new WirelessMeterSingleton();
    }

}
