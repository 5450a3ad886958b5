/*
 * Bundles a DianShuibiaoValueBean with an edit flag and a position. It only stores and returns
 * these three values and checks none of them.
 */
package norralin.preparepay.beans.events;

import norralin.preparepay.beans.DianShuibiaoValueBean;

public class AddDianbiaoEvent {
    private DianShuibiaoValueBean dianbiaoValueBean;
    private boolean isEdit;
    /**
     * Stored exactly as passed, with no link to isEdit and no range check, so a negative or stale
     * index is kept as is.
     */
    private int editPos;


    public AddDianbiaoEvent(DianShuibiaoValueBean dianbiaoValueBean, boolean isEdit, int editPos) {
        super();
        this.dianbiaoValueBean = dianbiaoValueBean;
        this.isEdit = isEdit;
        this.editPos = editPos;
    }

    public DianShuibiaoValueBean getDianbiaoValueBean() {
        return dianbiaoValueBean;
    }

    public void setDianbiaoValueBean(DianShuibiaoValueBean dianbiaoValueBean) {
        this.dianbiaoValueBean = dianbiaoValueBean;
    }

    public int getEditPos() {
        return editPos;
    }

    public void setEditPos(int editPos) {
        this.editPos = editPos;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

}
