/*
 * Copies the filter drawer's views into the fragment's fields and clears them again. The
 * constructor resolves each id under source with findRequiredViewAsType; a missing or wrongly
 * typed view throws, naming the field. unbind nulls every field and then its own reference, so a
 * second call throws IllegalStateException.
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
 * The generic bound lets subclasses of the drawer fragment reuse this binding, since it writes
 * only fields declared on that class.
 */
public class ShuibiaoPlczMainFragment_ViewBinding<T extends ShuibiaoPlczMainFragment> implements Unbinder {
  protected T target;

  /**
   * Must run before initView uses drawerLayout, sureTv or clearTv, which are filled in here.
   */
  public ShuibiaoPlczMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // main_content_ll is also the container into which initView loads the list fragment, so the
    // layout must provide it.
    target.mainContentLl = Utils.findRequiredViewAsType(source, R.id.main_content_ll, "field 'mainContentLl'", LinearLayout.class);
    // Three buttons are bound for each of the five filter groups; setCheckedValue and
    // setCheckStatus use all fifteen, so none can be left out of the layout.
    target.khztRadio1 = Utils.findRequiredViewAsType(source, R.id.khzt_radio1, "field 'khztRadio1'", RadioButton.class);
    target.khztRadio2 = Utils.findRequiredViewAsType(source, R.id.khzt_radio2, "field 'khztRadio2'", RadioButton.class);
    target.khztRadio3 = Utils.findRequiredViewAsType(source, R.id.khzt_radio3, "field 'khztRadio3'", RadioButton.class);
    target.sbmsRadio1 = Utils.findRequiredViewAsType(source, R.id.sbms_radio1, "field 'sbmsRadio1'", RadioButton.class);
    target.sbmsRadio2 = Utils.findRequiredViewAsType(source, R.id.sbms_radio2, "field 'sbmsRadio2'", RadioButton.class);
    target.sbmsRadio3 = Utils.findRequiredViewAsType(source, R.id.sbms_radio3, "field 'sbmsRadio3'", RadioButton.class);
    target.lwztRadio1 = Utils.findRequiredViewAsType(source, R.id.lwzt_radio1, "field 'lwztRadio1'", RadioButton.class);
    target.lwztRadio2 = Utils.findRequiredViewAsType(source, R.id.lwzt_radio2, "field 'lwztRadio2'", RadioButton.class);
    target.lwztRadio3 = Utils.findRequiredViewAsType(source, R.id.lwzt_radio3, "field 'lwztRadio3'", RadioButton.class);
    target.kfztRadio1 = Utils.findRequiredViewAsType(source, R.id.kfzt_radio1, "field 'kfztRadio1'", RadioButton.class);
    target.kfztRadio2 = Utils.findRequiredViewAsType(source, R.id.kfzt_radio2, "field 'kfztRadio2'", RadioButton.class);
    target.kfztRadio3 = Utils.findRequiredViewAsType(source, R.id.kfzt_radio3, "field 'kfztRadio3'", RadioButton.class);
    target.jineRadio1 = Utils.findRequiredViewAsType(source, R.id.jine_radio1, "field 'jineRadio1'", RadioButton.class);
    target.jineRadio2 = Utils.findRequiredViewAsType(source, R.id.jine_radio2, "field 'jineRadio2'", RadioButton.class);
    target.jineRadio3 = Utils.findRequiredViewAsType(source, R.id.jine_radio3, "field 'jineRadio3'", RadioButton.class);
    // The two EditTexts feed the free-text filters ybbh and sph.
    target.ybbhEt = Utils.findRequiredViewAsType(source, R.id.ybbh_et, "field 'ybbhEt'", EditText.class);
    target.sphEt = Utils.findRequiredViewAsType(source, R.id.sph_et, "field 'sphEt'", EditText.class);
    target.clearTv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'clearTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    // Bound as DrawerLayout; the fragment opens and closes it at Gravity.END, so the layout's
    // drawer panel must sit on that side.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  /**
   * Drops the view references so a destroyed view hierarchy is not kept alive through the
   * fragment's fields.
   */
  @Override public void unbind() {
    T target = this.target;
    // Checking the stored reference makes a repeated unbind fail at once instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 21 fields set in the constructor are nulled here; any field added to the constructor
    // needs a matching line in this list.
    target.mainContentLl = null;
    target.khztRadio1 = null;
    target.khztRadio2 = null;
    target.khztRadio3 = null;
    target.sbmsRadio1 = null;
    target.sbmsRadio2 = null;
    target.sbmsRadio3 = null;
    target.lwztRadio1 = null;
    target.lwztRadio2 = null;
    target.lwztRadio3 = null;
    target.kfztRadio1 = null;
    target.kfztRadio2 = null;
    target.kfztRadio3 = null;
    target.jineRadio1 = null;
    target.jineRadio2 = null;
    target.jineRadio3 = null;
    target.ybbhEt = null;
    target.sphEt = null;
    target.clearTv = null;
    target.sureTv = null;
    target.drawerLayout = null;

    // Clearing the reference last is what lets the null check above detect a second call.
    this.target = null;
  }
}
