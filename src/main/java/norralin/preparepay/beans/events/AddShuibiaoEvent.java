/*
 * Same shape as AddDianbiaoEvent but holding a CommitShuibiaoBean: a payload, an edit flag and a
 * position, stored and returned unchanged.
 */
package norralin.preparepay.beans.events;

import norralin.preparepay.beans.CommitShuibiaoBean;

public class AddShuibiaoEvent {
    private CommitShuibiaoBean commitShuibiaoBean;

    private boolean isEdit;
    /**
     * The constructor sets this together with isEdit. Nothing keeps the two consistent when either
     * setter is called on its own.
     */
    private int editPos;

    public int getEditPos() {
        return editPos;
    }

    public void setEditPos(int editPos) {
        this.editPos = editPos;
    }

    public CommitShuibiaoBean getCommitShuibiaoBean() {
        return commitShuibiaoBean;
    }

    public void setCommitShuibiaoBean(CommitShuibiaoBean commitShuibiaoBean) {
        this.commitShuibiaoBean = commitShuibiaoBean;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public AddShuibiaoEvent(CommitShuibiaoBean commitShuibiaoBean, boolean isEdit, int editPos) {
        super();
        this.commitShuibiaoBean = commitShuibiaoBean;
        this.isEdit = isEdit;
        this.editPos = editPos;
    }

}
