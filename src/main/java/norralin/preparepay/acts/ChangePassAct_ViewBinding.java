/*
 * Binds the views of ChangePassAct. The constructor looks up each view by id in the inflated
 * source and assigns it to the matching package-visible field, and unbind sets them back to null.
 * Butter Knife's findRequiredViewAsType throws when a view is missing or has a different type, and
 * its message names the quoted field.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangePassAct_ViewBinding<T extends ChangePassAct> implements Unbinder {
  protected T target;

  public ChangePassAct_ViewBinding(T target, View source) {
    this.target = target;

    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.oldpassEt = Utils.findRequiredViewAsType(source, R.id.oldpass_et, "field 'oldpassEt'", EditText.class);
    target.newPassEt = Utils.findRequiredViewAsType(source, R.id.new_pass_et, "field 'newPassEt'", EditText.class);
    target.reNewPassEt = Utils.findRequiredViewAsType(source, R.id.re_new_pass_et, "field 'reNewPassEt'", EditText.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    // rootLl is the layout that ChangePassAct hands to AndroidBug54971Workaround in doBusiness.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may be called only once; after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleRootLl = null;
    target.oldpassEt = null;
    target.newPassEt = null;
    target.reNewPassEt = null;
    target.sureBtn = null;
    target.rootLl = null;

    // Clearing target releases the activity and makes any repeated unbind throw.
    this.target = null;
  }
}
