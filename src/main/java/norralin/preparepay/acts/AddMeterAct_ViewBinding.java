/*
 * Binds each view field of an AddMeterAct to the view with the matching id in the inflated layout,
 * and unbind nulls the same fields again. Each lookup is required and typed, so the layout must
 * contain every listed id with the stated view class, or binding fails before the activity uses
 * any field. The two radio buttons and their RadioGroup are bound as three separate fields.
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

public class AddMeterAct_ViewBinding<T extends AddMeterAct> implements Unbinder {
  protected T target;

  /**
   * target is stored before the lookups so unbind can later reach the same activity.
   */
  public AddMeterAct_ViewBinding(T target, View source) {
    this.target = target;

    // The order of these lookups has no effect, but each id here must exist in act_add_meter.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    // ybbhTv is bound here although AddMeterAct never reads it; removing the id from the layout
    // would still break binding.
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
    // yesRb, noRb and the group fyffLl are bound separately; AddMeterAct decides MultiRate from
    // yesRb.isChecked alone.
    target.yesRb = Utils.findRequiredViewAsType(source, R.id.yes_rb, "field 'yesRb'", RadioButton.class);
    target.noRb = Utils.findRequiredViewAsType(source, R.id.no_rb, "field 'noRb'", RadioButton.class);
    target.fyffLl = Utils.findRequiredViewAsType(source, R.id.fyff_ll, "field 'fyffLl'", RadioGroup.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Exactly the nineteen fields assigned in the constructor are cleared, so a field added there
    // must also be cleared here.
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

    // Clearing the reference marks the bindings as released and lets later unbind calls fail fast.
    this.target = null;
  }
}
