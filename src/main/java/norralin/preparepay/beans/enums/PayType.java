package norralin.preparepay.beans.enums;

/**
 * The id is what the server takes as BuyType; the record screens read the same codes back.
 */
public enum PayType {
    XIANJIN(1, "现金"),
    SHUAKAJI(2, "刷卡"),
    WEIXIN(3, "微信"),
    ZHIFUBAO(4, "支付宝"),
    ZHUANGZHANG(5, "转账");

    private int id;
    private String name;

    PayType(int id, String name) {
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
