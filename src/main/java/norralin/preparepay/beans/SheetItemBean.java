package norralin.preparepay.beans;

import norralin.preparepay.R;

/**
 * One row of the action sheet. The colour is a colour resource id.
 */
public class SheetItemBean {

    private String itemName;
    private int itemColor;

    public SheetItemBean(String itemName) {
        this(itemName, R.color.color_333333);
    }

    public SheetItemBean(String itemName, int itemColor) {
        this.itemName = itemName;
        this.itemColor = itemColor;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemColor() {
        return itemColor;
    }
}
