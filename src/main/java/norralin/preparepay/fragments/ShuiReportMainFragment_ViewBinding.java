/*
 * Copies the report container's six views into the fragment's fields and clears them again. The
 * constructor resolves each id under source and throws, naming the field, if one is missing or of
 * the wrong type. unbind nulls every field and then its own reference, so calling it twice throws
 * IllegalStateException.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShuiReportMainFragment_ViewBinding<T extends ShuiReportMainFragment> implements Unbinder {
  protected T target;

  public ShuiReportMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.slsbRb = Utils.findRequiredViewAsType(source, R.id.slsb_rb, "field 'slsbRb'", RadioButton.class);
    target.sbssbjRb = Utils.findRequiredViewAsType(source, R.id.sbssbj_rb, "field 'sbssbjRb'", RadioButton.class);
    target.sxsbbRb = Utils.findRequiredViewAsType(source, R.id.sxsbb_rb, "field 'sxsbbRb'", RadioButton.class);
    target.kongbai = Utils.findRequiredViewAsType(source, R.id.kongbai, "field 'kongbai'", CheckBox.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // content_ll is bound here and is also the container id passed to loadMultipleRootFragment, so
    // the layout must include it.
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slsbRb = null;
    target.sbssbjRb = null;
    target.sxsbbRb = null;
    target.kongbai = null;
    target.rg = null;
    target.contentLl = null;

    // With the reference gone, a second unbind stops at the null check above instead of clearing
    // the fields again.
    this.target = null;
  }
}
