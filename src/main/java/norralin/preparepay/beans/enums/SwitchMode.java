package norralin.preparepay.beans.enums;

/**
 * The id is sent as SwicthType: 0 server, 1 client.
 */
public enum SwitchMode {
    SERVER(0, "服务端"),
    CLIENT(1, "客户端");

    private int id;
    private String name;

    SwitchMode(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
