package norralin.preparepay.beans.enums;

/**
 * The id is what the server takes as SaleType: 1 sell, 2 correction (the only one that allows a
 * negative amount), 3 refund, for electricity and water alike. ALL is sent as "0" by the record
 * list.
 */
public enum SaleType {
    SHOUDIAN(1, "售电"),
    CHONGZHENG(2, "冲正"),
    TUIDIAN(3, "退电"),
    SHOUSHUI(1, "售水"),
    TUISHUI(3, "退水"),
    ALL(0, "全部");

    private int id;
    private String name;

    SaleType(int id, String name) {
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
