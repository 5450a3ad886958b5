/*
 * Binds DianbiaoPlczMainFragment's drawer, content container, fifteen filter radio buttons, two
 * edit boxes and two action buttons by id. unbind() nulls the same fields and the target
 * reference. Binding must happen before the fragment's initView, which uses drawerLayout, sureTv
 * and clearTv right away.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Generic over T so subclasses of the fragment can reuse this binder.
 */
public class DianbiaoPlczMainFragment_ViewBinding<T extends DianbiaoPlczMainFragment> implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() uses null to detect a repeated call.
   */
  protected T target;

  /**
   * Any id missing from source, or bound to a view of another class, makes findRequiredViewAsType
   * throw IllegalStateException naming the field.
   */
  public DianbiaoPlczMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mainContentLl = Utils.findRequiredViewAsType(source, R.id.main_content_ll, "field 'mainContentLl'", LinearLayout.class);
    // drawerLayout must be a DrawerLayout, because the fragment calls openDrawer, closeDrawer and
    // addDrawerListener on it.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The radio buttons come three per filter group: khzt, dbms, lwzt, hzzt and jine. In each
    // group, buttons 1 to 3 map to stored values 0 to 2 in the fragment.
    target.khztRadio1 = Utils.findRequiredViewAsType(source, R.id.khzt_radio1, "field 'khztRadio1'", RadioButton.class);
    target.khztRadio2 = Utils.findRequiredViewAsType(source, R.id.khzt_radio2, "field 'khztRadio2'", RadioButton.class);
    target.khztRadio3 = Utils.findRequiredViewAsType(source, R.id.khzt_radio3, "field 'khztRadio3'", RadioButton.class);
    target.dbmsRadio1 = Utils.findRequiredViewAsType(source, R.id.dbms_radio1, "field 'dbmsRadio1'", RadioButton.class);
    target.dbmsRadio2 = Utils.findRequiredViewAsType(source, R.id.dbms_radio2, "field 'dbmsRadio2'", RadioButton.class);
    target.dbmsRadio3 = Utils.findRequiredViewAsType(source, R.id.dbms_radio3, "field 'dbmsRadio3'", RadioButton.class);
    target.lwztRadio1 = Utils.findRequiredViewAsType(source, R.id.lwzt_radio1, "field 'lwztRadio1'", RadioButton.class);
    target.lwztRadio2 = Utils.findRequiredViewAsType(source, R.id.lwzt_radio2, "field 'lwztRadio2'", RadioButton.class);
    target.lwztRadio3 = Utils.findRequiredViewAsType(source, R.id.lwzt_radio3, "field 'lwztRadio3'", RadioButton.class);
    target.hzztRadio1 = Utils.findRequiredViewAsType(source, R.id.hzzt_radio1, "field 'hzztRadio1'", RadioButton.class);
    target.hzztRadio2 = Utils.findRequiredViewAsType(source, R.id.hzzt_radio2, "field 'hzztRadio2'", RadioButton.class);
    target.hzztRadio3 = Utils.findRequiredViewAsType(source, R.id.hzzt_radio3, "field 'hzztRadio3'", RadioButton.class);
    target.jineRadio1 = Utils.findRequiredViewAsType(source, R.id.jine_radio1, "field 'jineRadio1'", RadioButton.class);
    target.jineRadio2 = Utils.findRequiredViewAsType(source, R.id.jine_radio2, "field 'jineRadio2'", RadioButton.class);
    target.jineRadio3 = Utils.findRequiredViewAsType(source, R.id.jine_radio3, "field 'jineRadio3'", RadioButton.class);
    // The two edit boxes feed the fragment's static ybbh and sph strings.
    target.ybbhEt = Utils.findRequiredViewAsType(source, R.id.ybbh_et, "field 'ybbhEt'", EditText.class);
    target.sphEt = Utils.findRequiredViewAsType(source, R.id.sph_et, "field 'sphEt'", EditText.class);
    // clearTv and sureTv get their click listeners in the fragment's initView, not here.
    target.clearTv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'clearTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
  }

  /**
   * This only releases view references; it does not remove the click or drawer listeners the
   * fragment attached.
   */
  public void unbind() {
    T target = this.target;
    // A second call throws instead of running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainContentLl = null;
    target.drawerLayout = null;
    target.khztRadio1 = null;
    target.khztRadio2 = null;
    target.khztRadio3 = null;
    target.dbmsRadio1 = null;
    target.dbmsRadio2 = null;
    target.dbmsRadio3 = null;
    target.lwztRadio1 = null;
    target.lwztRadio2 = null;
    target.lwztRadio3 = null;
    target.hzztRadio1 = null;
    target.hzztRadio2 = null;
    target.hzztRadio3 = null;
    target.jineRadio1 = null;
    target.jineRadio2 = null;
    target.jineRadio3 = null;
    target.ybbhEt = null;
    target.sphEt = null;
    target.clearTv = null;
    target.sureTv = null;

    // Nulling target last is what makes a later call fail the check above.
    this.target = null;
  }
}
