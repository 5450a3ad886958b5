/*
 * Binds each view field of the edit-meter screen to its layout id when constructed and clears
 * every field again on unbind. findRequiredViewAsType fails at bind time if a view is missing or
 * has another type, so the activity's fields are usable from doBusiness on.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The type bound accepts EditMeterAct or any subclass, so the same bindings apply to either.
 */
public class EditMeterAct_ViewBinding<T extends EditMeterAct> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  public EditMeterAct_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is the description that findRequiredViewAsType puts into its error
    // when the id is absent or the view has the wrong type.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.ybbhTv = Utils.findRequiredViewAsType(source, R.id.ybbh_tv, "field 'ybbhTv'", TextView.class);
    target.switchCodeTv = Utils.findRequiredViewAsType(source, R.id.switch_code_tv, "field 'switchCodeTv'", TextView.class);
    target.chooseSwitchLl = Utils.findRequiredViewAsType(source, R.id.choose_switch_ll, "field 'chooseSwitchLl'", LinearLayout.class);
    target.ckhEt = Utils.findRequiredViewAsType(source, R.id.ckh_et, "field 'ckhEt'", EditText.class);
    target.bdzEt = Utils.findRequiredViewAsType(source, R.id.bdz_et, "field 'bdzEt'", EditText.class);
    target.xhEt = Utils.findRequiredViewAsType(source, R.id.xh_et, "field 'xhEt'", EditText.class);
    target.sphEt = Utils.findRequiredViewAsType(source, R.id.sph_et, "field 'sphEt'", EditText.class);
    target.ctEt = Utils.findRequiredViewAsType(source, R.id.ct_et, "field 'ctEt'", EditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    target.yesRb = Utils.findRequiredViewAsType(source, R.id.yes_rb, "field 'yesRb'", RadioButton.class);
    target.noRb = Utils.findRequiredViewAsType(source, R.id.no_rb, "field 'noRb'", RadioButton.class);
    target.fyffLl = Utils.findRequiredViewAsType(source, R.id.fyff_ll, "field 'fyffLl'", RadioGroup.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view reference so the activity no longer holds its views after unbind.
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleRootLl = null;
    target.ybbhTv = null;
    target.switchCodeTv = null;
    target.chooseSwitchLl = null;
    target.ckhEt = null;
    target.bdzEt = null;
    target.xhEt = null;
    target.sphEt = null;
    target.ctEt = null;
    target.remarkEt = null;
    target.sureBtn = null;
    target.yesRb = null;
    target.noRb = null;
    target.fyffLl = null;
    target.rootLl = null;

    this.target = null;
  }
}
