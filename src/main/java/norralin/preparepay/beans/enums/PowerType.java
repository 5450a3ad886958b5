package norralin.preparepay.beans.enums;

/**
 * The id is sent as PowerType: 1 residential, 2 commercial, for electricity and water alike.
 */
public enum PowerType {
    JUMIN(1, "居民用电"),
    SHANGYE(2, "商业用电"),
    JUMINYONGSHUI(1, "居民用水"),
    SHANGYEYONGSHUI(2, "商业用水");

    private int id;
    private String name;

    PowerType(int id, String name) {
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
