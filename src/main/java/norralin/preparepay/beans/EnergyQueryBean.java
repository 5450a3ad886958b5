package norralin.preparepay.beans;

/**
 * The parameters of the H5 energy query page: which meter, in which room.
 */
public class EnergyQueryBean {

    private String meterId;
    private String roomId;

    public EnergyQueryBean(String meterId, String roomId) {
        this.meterId = meterId;
        this.roomId = roomId;
    }

    public String getMeterId() {
        return meterId;
    }

    public String getRoomId() {
        return roomId;
    }
}
