/*
 * Connects SeeAccountDetailAct's view fields to the inflated layout and later releases them. The
 * constructor looks up twenty views in source by id and writes each into a field of target. unbind
 * nulls those same twenty fields and then drops target, so the activity holds no views afterwards.
 * The constructor must run before the fields are used, and unbind may run only once.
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
 * Binds the views of act_add_account (the layout SeeAccountDetailAct shares with AddAccountAct)
 * onto SeeAccountDetailAct's fields and clears them again.
 */
public class SeeAccountDetailAct_ViewBinding<T extends SeeAccountDetailAct> implements Unbinder {

  /**
   * Kept only so unbind knows whose fields to clear; it is null after unbinding.
   */
  protected T target;

  /**
   * Each lookup is required: a missing id or a view of the wrong type makes Butter Knife throw,
   * naming the field given in the quoted text. So source must contain every id listed here.
   */
  public SeeAccountDetailAct_ViewBinding(T target, View source) {
    this.target = target;
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    // Bound as a TextView although the name ends in Et, so the layout may put either a plain
    // TextView or an EditText at this id.
    target.userCodeEt = Utils.findRequiredViewAsType(source, R.id.user_code_et, "field 'userCodeEt'", TextView.class);
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'userNameEt'", EditText.class);
    target.searchPassEt = Utils.findRequiredViewAsType(source, R.id.search_pass_et, "field 'searchPassEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.addDianbiaoTv = Utils.findRequiredViewAsType(source, R.id.add_dianbiao_tv, "field 'addDianbiaoTv'", TextView.class);
    target.addShuibiaoTv = Utils.findRequiredViewAsType(source, R.id.add_shuibiao_tv, "field 'addShuibiaoTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.openTv = Utils.findRequiredViewAsType(source, R.id.open_tv, "field 'openTv'", TextView.class);
    target.hbCb = Utils.findRequiredViewAsType(source, R.id.hb_cb, "field 'hbCb'", CheckBox.class);
    target.userInfoLl = Utils.findRequiredViewAsType(source, R.id.user_info_ll, "field 'userInfoLl'", LinearLayout.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.addBiaoLl = Utils.findRequiredViewAsType(source, R.id.add_biao_ll, "field 'addBiaoLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field set in the constructor; a field added there needs a matching line here.
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.rv = null;
    target.errorLayout = null;
    target.userCodeEt = null;
    target.userNameEt = null;
    target.searchPassEt = null;
    target.phoneEt = null;
    target.addressEt = null;
    target.remarkEt = null;
    target.addDianbiaoTv = null;
    target.addShuibiaoTv = null;
    target.deleteTv = null;
    target.openTv = null;
    target.hbCb = null;
    target.userInfoLl = null;
    target.titleRootLl = null;
    target.addBiaoLl = null;

    // Cleared last, after the fields, which marks this binding as spent.
    this.target = null;
  }
}
