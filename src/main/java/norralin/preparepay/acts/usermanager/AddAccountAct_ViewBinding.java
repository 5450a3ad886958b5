/*
 * Ties each view field of an AddAccountAct to the view with the matching resource id under a given
 * root, and later clears those fields again. The constructor does every lookup at once, so a
 * layout that lacks any of the ids fails when binding rather than at first use. unbind undoes the
 * assignments and marks the binding as spent, so each instance is bound once and unbound once.
 */
package norralin.preparepay.acts.usermanager;

import norralin.preparepay.R;
import norralin.preparepay.ui.DefineErrorLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Generic on T so any subclass of AddAccountAct goes through the same lookups.
 */
public class AddAccountAct_ViewBinding<T extends AddAccountAct> implements Unbinder {

  /**
   * Non-null from construction until unbind; null afterwards is the sign that the fields were
   * already released.
   */
  protected T target;

  /**
   * Each lookup searches source for the id, casts the view to the given class and raises an error
   * naming the field if the id is missing. The quoted string is used only in that message.
   */
  public AddAccountAct_ViewBinding(T target, View source) {
    this.target = target;
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.userCodeEt = Utils.findRequiredViewAsType(source, R.id.user_code_et, "field 'userCodeEt'", TextView.class);
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'userNameEt'", EditText.class);
    target.searchPassEt = Utils.findRequiredViewAsType(source, R.id.search_pass_et, "field 'searchPassEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.addDianbiaoTv = Utils.findRequiredViewAsType(source, R.id.add_dianbiao_tv, "field 'addDianbiaoTv'", TextView.class);
    target.addShuibiaoTv = Utils.findRequiredViewAsType(source, R.id.add_shuibiao_tv, "field 'addShuibiaoTv'", TextView.class);
    target.hbCb = Utils.findRequiredViewAsType(source, R.id.hb_cb, "field 'hbCb'", CheckBox.class);
    target.userInfoLl = Utils.findRequiredViewAsType(source, R.id.user_info_ll, "field 'userInfoLl'", LinearLayout.class);
    target.addbiaoLl = Utils.findRequiredViewAsType(source, R.id.add_biao_ll, "field 'addbiaoLl'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.openTv = Utils.findRequiredViewAsType(source, R.id.open_tv, "field 'openTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call stops here instead of nulling fields on an activity this binding no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree, so the views can be
    // collected after teardown.
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.userCodeEt = null;
    target.userNameEt = null;
    target.searchPassEt = null;
    target.phoneEt = null;
    target.addressEt = null;
    target.remarkEt = null;
    target.addDianbiaoTv = null;
    target.addShuibiaoTv = null;
    target.hbCb = null;
    target.userInfoLl = null;
    target.addbiaoLl = null;
    target.rv = null;
    target.errorLayout = null;
    target.openTv = null;
    target.deleteTv = null;

    // Cleared after the fields, so the guard above trips on any later call.
    this.target = null;
  }
}
