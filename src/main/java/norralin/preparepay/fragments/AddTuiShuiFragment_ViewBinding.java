/*
 * Binds the eighteen view fields of AddTuiShuiFragment to views found by ID in a root view, and
 * clears them again on unbind. The constructor looks up each ID with Utils.findRequiredViewAsType
 * and assigns the result to the matching field; unbind nulls the same fields and drops the target
 * reference.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddTuiShuiFragment_ViewBinding<T extends AddTuiShuiFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing ID or a view of the wrong class raises an error whose
   * message names the field from the quoted description.
   */
  public AddTuiShuiFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.bhTv = Utils.findRequiredViewAsType(source, R.id.bh_tv, "field 'bhTv'", TextView.class);
    target.sphTv = Utils.findRequiredViewAsType(source, R.id.sph_tv, "field 'sphTv'", TextView.class);
    target.unameTv = Utils.findRequiredViewAsType(source, R.id.uname_tv, "field 'unameTv'", TextView.class);
    target.ucodeTv = Utils.findRequiredViewAsType(source, R.id.ucode_tv, "field 'ucodeTv'", TextView.class);
    target.syslTv = Utils.findRequiredViewAsType(source, R.id.sysl_tv, "field 'syslTv'", TextView.class);
    target.ljjeTv = Utils.findRequiredViewAsType(source, R.id.ljje_tv, "field 'ljjeTv'", TextView.class);
    target.ljgscsTv = Utils.findRequiredViewAsType(source, R.id.ljgscs_tv, "field 'ljgscsTv'", TextView.class);
    target.fmkgTv = Utils.findRequiredViewAsType(source, R.id.fmkg_tv, "field 'fmkgTv'", TextView.class);
    target.qzmsTv = Utils.findRequiredViewAsType(source, R.id.qzms_tv, "field 'qzmsTv'", TextView.class);
    target.ljslTv = Utils.findRequiredViewAsType(source, R.id.ljsl_tv, "field 'ljslTv'", TextView.class);
    target.tsjeTitleTv = Utils.findRequiredViewAsType(source, R.id.tsje_title_tv, "field 'tsjeTitleTv'", TextView.class);
    target.tsjeEt = Utils.findRequiredViewAsType(source, R.id.tsje_et, "field 'tsjeEt'", EditText.class);
    target.fkfsTv = Utils.findRequiredViewAsType(source, R.id.fkfs_tv, "field 'fkfsTv'", TextView.class);
    target.tslTv = Utils.findRequiredViewAsType(source, R.id.tsl_tv, "field 'tslTv'", TextView.class);
    target.sjTv = Utils.findRequiredViewAsType(source, R.id.sj_tv, "field 'sjTv'", TextView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind must be called at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bhTv = null;
    target.sphTv = null;
    target.unameTv = null;
    target.ucodeTv = null;
    target.syslTv = null;
    target.ljjeTv = null;
    target.ljgscsTv = null;
    target.fmkgTv = null;
    target.qzmsTv = null;
    target.ljslTv = null;
    target.tsjeTitleTv = null;
    target.tsjeEt = null;
    target.fkfsTv = null;
    target.tslTv = null;
    target.sjTv = null;
    target.remarkEt = null;
    target.cancelTv = null;
    target.sureTv = null;

    // Dropping the reference lets the fragment be collected and marks this binding as spent.
    this.target = null;
  }
}
