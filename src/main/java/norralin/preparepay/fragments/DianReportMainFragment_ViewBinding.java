/*
 * Binds DianReportMainFragment's radio buttons, radio group and content container by id, and nulls
 * them again on unbind, with the same one-time lifecycle as the other binders.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DianReportMainFragment_ViewBinding<T extends DianReportMainFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws IllegalStateException if its id is missing from source or the view has a
   * different type.
   */
  public DianReportMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.slwgRb = Utils.findRequiredViewAsType(source, R.id.slwg_rb, "field 'slwgRb'", RadioButton.class);
    target.sldbRb = Utils.findRequiredViewAsType(source, R.id.sldb_rb, "field 'sldbRb'", RadioButton.class);
    target.dbssbjRb = Utils.findRequiredViewAsType(source, R.id.dbssbj_rb, "field 'dbssbjRb'", RadioButton.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.dxsbbRb = Utils.findRequiredViewAsType(source, R.id.dxsbb_rb, "field 'dxsbbRb'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slwgRb = null;
    target.sldbRb = null;
    target.dbssbjRb = null;
    target.contentLl = null;
    target.dxsbbRb = null;
    target.rg = null;

    this.target = null;
  }
}
