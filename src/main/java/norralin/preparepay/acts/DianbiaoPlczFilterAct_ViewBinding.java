/*
 * ButterKnife binding for DianbiaoPlczFilterAct: the constructor looks up each view by id inside
 * the given root view, checks its type and assigns it to the activity's package-private field of
 * the same name. unbind sets those fields back to null and drops the reference to the activity, so
 * it may run only once per binding. The constructor must receive the view inflated from
 * act_dianbiao_plcz_filter, since every id listed here is required.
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

/**
 * The type parameter accepts DianbiaoPlczFilterAct or any subclass, so the binding writes into the
 * inherited fields directly.
 */
public class DianbiaoPlczFilterAct_ViewBinding<T extends DianbiaoPlczFilterAct> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its marker that the bindings
   * are already cleared.
   */
  protected T target;

  /**
   * Each lookup goes through findRequiredViewAsType, which throws when the id is missing from
   * source or the view is not of the requested class; the quoted field name is the label used in
   * that error. The lookups do not depend on each other, so their order can change.
   */
  public DianbiaoPlczFilterAct_ViewBinding(T target, View source) {
    this.target = target;

    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.jineRadio1 = Utils.findRequiredViewAsType(source, R.id.jine_radio1, "field 'jineRadio1'", RadioButton.class);
    target.jineRadio2 = Utils.findRequiredViewAsType(source, R.id.jine_radio2, "field 'jineRadio2'", RadioButton.class);
    target.jineRadio3 = Utils.findRequiredViewAsType(source, R.id.jine_radio3, "field 'jineRadio3'", RadioButton.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.lwztRadio1 = Utils.findRequiredViewAsType(source, R.id.lwzt_radio1, "field 'lwztRadio1'", RadioButton.class);
    target.lwztRadio2 = Utils.findRequiredViewAsType(source, R.id.lwzt_radio2, "field 'lwztRadio2'", RadioButton.class);
    target.lwztRadio3 = Utils.findRequiredViewAsType(source, R.id.lwzt_radio3, "field 'lwztRadio3'", RadioButton.class);
    target.hzztRadio1 = Utils.findRequiredViewAsType(source, R.id.hzzt_radio1, "field 'hzztRadio1'", RadioButton.class);
    target.hzztRadio2 = Utils.findRequiredViewAsType(source, R.id.hzzt_radio2, "field 'hzztRadio2'", RadioButton.class);
    target.hzztRadio3 = Utils.findRequiredViewAsType(source, R.id.hzzt_radio3, "field 'hzztRadio3'", RadioButton.class);
    target.dbmsRadio1 = Utils.findRequiredViewAsType(source, R.id.dbms_radio1, "field 'dbmsRadio1'", RadioButton.class);
    target.dbmsRadio2 = Utils.findRequiredViewAsType(source, R.id.dbms_radio2, "field 'dbmsRadio2'", RadioButton.class);
    target.dbmsRadio3 = Utils.findRequiredViewAsType(source, R.id.dbms_radio3, "field 'dbmsRadio3'", RadioButton.class);
    target.khztRadio1 = Utils.findRequiredViewAsType(source, R.id.khzt_radio1, "field 'khztRadio1'", RadioButton.class);
    target.khztRadio2 = Utils.findRequiredViewAsType(source, R.id.khzt_radio2, "field 'khztRadio2'", RadioButton.class);
    target.khztRadio3 = Utils.findRequiredViewAsType(source, R.id.khzt_radio3, "field 'khztRadio3'", RadioButton.class);
    target.gjztRadio1 = Utils.findRequiredViewAsType(source, R.id.gjzt_radio1, "field 'gjztRadio1'", RadioButton.class);
    target.gjztRadio2 = Utils.findRequiredViewAsType(source, R.id.gjzt_radio2, "field 'gjztRadio2'", RadioButton.class);
    target.gjztRadio3 = Utils.findRequiredViewAsType(source, R.id.gjzt_radio3, "field 'gjztRadio3'", RadioButton.class);
    target.gjztRadio4 = Utils.findRequiredViewAsType(source, R.id.gjzt_radio4, "field 'gjztRadio4'", RadioButton.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.ybbhEt = Utils.findRequiredViewAsType(source, R.id.ybbh_et, "field 'ybbhEt'", EditText.class);
    target.sphEt = Utils.findRequiredViewAsType(source, R.id.sph_et, "field 'sphEt'", EditText.class);
    target.clearTv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'clearTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before touching any view, so a second
    // unbind call sees null and throws IllegalStateException instead of running again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding the views after unbind; any later
    // use of these fields in the activity would then fail with a NullPointerException.
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.jineRadio1 = null;
    target.jineRadio2 = null;
    target.jineRadio3 = null;
    target.titleRootLl = null;
    target.lwztRadio1 = null;
    target.lwztRadio2 = null;
    target.lwztRadio3 = null;
    target.hzztRadio1 = null;
    target.hzztRadio2 = null;
    target.hzztRadio3 = null;
    target.dbmsRadio1 = null;
    target.dbmsRadio2 = null;
    target.dbmsRadio3 = null;
    target.khztRadio1 = null;
    target.khztRadio2 = null;
    target.khztRadio3 = null;
    target.gjztRadio1 = null;
    target.gjztRadio2 = null;
    target.gjztRadio3 = null;
    target.gjztRadio4 = null;
    target.sureTv = null;
    target.ybbhEt = null;
    target.sphEt = null;
    target.clearTv = null;
  }
}
