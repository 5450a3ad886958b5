/*
 * Butter Knife binding for ShuibiaoPlczFilterAct. The constructor looks up each view of the filter
 * layout by id inside source and writes it into the activity's package-private fields, and unbind
 * clears those fields again. The binding must run after the layout is present in source and before
 * the activity touches any of these fields. One instance binds one target and can be unbound only
 * once.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShuibiaoPlczFilterAct_ViewBinding<T extends ShuibiaoPlczFilterAct> implements Unbinder {
  /**
   * The activity whose fields are bound. unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  public ShuibiaoPlczFilterAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in source or the view has another type,
    // and it names the field from the description string in the message. A layout that lacks any
    // of these ids therefore fails here, not later with a null field.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.jineRadio1 = Utils.findRequiredViewAsType(source, R.id.jine_radio1, "field 'jineRadio1'", RadioButton.class);
    target.jineRadio2 = Utils.findRequiredViewAsType(source, R.id.jine_radio2, "field 'jineRadio2'", RadioButton.class);
    target.jineRadio3 = Utils.findRequiredViewAsType(source, R.id.jine_radio3, "field 'jineRadio3'", RadioButton.class);
    target.lwztRadio1 = Utils.findRequiredViewAsType(source, R.id.lwzt_radio1, "field 'lwztRadio1'", RadioButton.class);
    target.lwztRadio2 = Utils.findRequiredViewAsType(source, R.id.lwzt_radio2, "field 'lwztRadio2'", RadioButton.class);
    target.lwztRadio3 = Utils.findRequiredViewAsType(source, R.id.lwzt_radio3, "field 'lwztRadio3'", RadioButton.class);
    target.kfztRadio1 = Utils.findRequiredViewAsType(source, R.id.kfzt_radio1, "field 'kfztRadio1'", RadioButton.class);
    target.kfztRadio2 = Utils.findRequiredViewAsType(source, R.id.kfzt_radio2, "field 'kfztRadio2'", RadioButton.class);
    target.kfztRadio3 = Utils.findRequiredViewAsType(source, R.id.kfzt_radio3, "field 'kfztRadio3'", RadioButton.class);
    target.sbmsRadio1 = Utils.findRequiredViewAsType(source, R.id.sbms_radio1, "field 'sbmsRadio1'", RadioButton.class);
    target.sbmsRadio2 = Utils.findRequiredViewAsType(source, R.id.sbms_radio2, "field 'sbmsRadio2'", RadioButton.class);
    target.sbmsRadio3 = Utils.findRequiredViewAsType(source, R.id.sbms_radio3, "field 'sbmsRadio3'", RadioButton.class);
    target.khztRadio1 = Utils.findRequiredViewAsType(source, R.id.khzt_radio1, "field 'khztRadio1'", RadioButton.class);
    target.khztRadio2 = Utils.findRequiredViewAsType(source, R.id.khzt_radio2, "field 'khztRadio2'", RadioButton.class);
    target.khztRadio3 = Utils.findRequiredViewAsType(source, R.id.khzt_radio3, "field 'khztRadio3'", RadioButton.class);
    target.gjztRadio1 = Utils.findRequiredViewAsType(source, R.id.gjzt_radio1, "field 'gjztRadio1'", RadioButton.class);
    target.gjztRadio2 = Utils.findRequiredViewAsType(source, R.id.gjzt_radio2, "field 'gjztRadio2'", RadioButton.class);
    target.gjztRadio3 = Utils.findRequiredViewAsType(source, R.id.gjzt_radio3, "field 'gjztRadio3'", RadioButton.class);
    target.ybbhEt = Utils.findRequiredViewAsType(source, R.id.ybbh_et, "field 'ybbhEt'", EditText.class);
    target.sphEt = Utils.findRequiredViewAsType(source, R.id.sph_et, "field 'sphEt'", EditText.class);
    target.clearTv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'clearTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field means the activity no longer holds references to the views after
    // unbinding.
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleRootLl = null;
    target.jineRadio1 = null;
    target.jineRadio2 = null;
    target.jineRadio3 = null;
    target.lwztRadio1 = null;
    target.lwztRadio2 = null;
    target.lwztRadio3 = null;
    target.kfztRadio1 = null;
    target.kfztRadio2 = null;
    target.kfztRadio3 = null;
    target.sbmsRadio1 = null;
    target.sbmsRadio2 = null;
    target.sbmsRadio3 = null;
    target.khztRadio1 = null;
    target.khztRadio2 = null;
    target.khztRadio3 = null;
    target.gjztRadio1 = null;
    target.gjztRadio2 = null;
    target.gjztRadio3 = null;
    target.ybbhEt = null;
    target.sphEt = null;
    target.clearTv = null;
    target.sureTv = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
