/*
 * Connects AddSaleDianFragment's view fields to the views of a layout and later disconnects them.
 * The constructor finds each view by id in source, checks its type and stores it in the matching
 * field of target. unbind sets those same fields to null and drops target, so it can run only once
 * per binding.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddSaleDianFragment_ViewBinding<T extends AddSaleDianFragment> implements Unbinder {
  protected T target;

  public AddSaleDianFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view is not of the
    // given class; the quoted field description goes into that error message.
    target.bhTv = Utils.findRequiredViewAsType(source, R.id.bh_tv, "field 'bhTv'", TextView.class);
    target.sphTv = Utils.findRequiredViewAsType(source, R.id.sph_tv, "field 'sphTv'", TextView.class);
    target.unameTv = Utils.findRequiredViewAsType(source, R.id.uname_tv, "field 'unameTv'", TextView.class);
    target.ucodeTv = Utils.findRequiredViewAsType(source, R.id.ucode_tv, "field 'ucodeTv'", TextView.class);
    target.syjeTv = Utils.findRequiredViewAsType(source, R.id.syje_tv, "field 'syjeTv'", TextView.class);
    target.ljjeTv = Utils.findRequiredViewAsType(source, R.id.ljje_tv, "field 'ljjeTv'", TextView.class);
    target.ljgdcsTv = Utils.findRequiredViewAsType(source, R.id.ljgdcs_tv, "field 'ljgdcsTv'", TextView.class);
    target.hbjlzyeTv = Utils.findRequiredViewAsType(source, R.id.hbjlzye_tv, "field 'hbjlzyeTv'", TextView.class);
    target.gjztTv1 = Utils.findRequiredViewAsType(source, R.id.gjzt_tv1, "field 'gjztTv1'", TextView.class);
    target.gjztTv2 = Utils.findRequiredViewAsType(source, R.id.gjzt_tv2, "field 'gjztTv2'", TextView.class);
    target.hzztTv = Utils.findRequiredViewAsType(source, R.id.hzzt_tv, "field 'hzztTv'", TextView.class);
    target.qzmsTv = Utils.findRequiredViewAsType(source, R.id.qzms_tv, "field 'qzmsTv'", TextView.class);
    target.sfqfTv = Utils.findRequiredViewAsType(source, R.id.sfqf_tv, "field 'sfqfTv'", TextView.class);
    target.sdjeEt = Utils.findRequiredViewAsType(source, R.id.sdje_et, "field 'sdjeEt'", EditText.class);
    target.fkfsTv = Utils.findRequiredViewAsType(source, R.id.fkfs_tv, "field 'fkfsTv'", TextView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.refreshTv = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    target.historyTv = Utils.findRequiredViewAsType(source, R.id.history_tv, "field 'historyTv'", TextView.class);
    target.saleTv = Utils.findRequiredViewAsType(source, R.id.sale_tv, "field 'saleTv'", TextView.class);
    target.sdjeTitleTv = Utils.findRequiredViewAsType(source, R.id.sdje_title_tv, "field 'sdjeTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Since target is cleared at the end of this method, a second unbind reaches this check and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null drops the fragment's references to the destroyed views. The
    // fragment's own code then sees null, which is what setInfo's bhTv check tests for.
    target.bhTv = null;
    target.sphTv = null;
    target.unameTv = null;
    target.ucodeTv = null;
    target.syjeTv = null;
    target.ljjeTv = null;
    target.ljgdcsTv = null;
    target.hbjlzyeTv = null;
    target.gjztTv1 = null;
    target.gjztTv2 = null;
    target.hzztTv = null;
    target.qzmsTv = null;
    target.sfqfTv = null;
    target.sdjeEt = null;
    target.fkfsTv = null;
    target.remarkEt = null;
    target.refreshTv = null;
    target.historyTv = null;
    target.saleTv = null;
    target.sdjeTitleTv = null;

    // Clearing the reference also lets go of the fragment held by this binding object.
    this.target = null;
  }
}
