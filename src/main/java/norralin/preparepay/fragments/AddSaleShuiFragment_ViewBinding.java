/*
 * Binds AddSaleShuiFragment's view fields to views in an inflated layout and releases them again.
 * The constructor looks up each field's id in source and stores the typed view into target.
 * Butterknife's findRequiredViewAsType throws, naming the field, when an id is absent or the view
 * has another type. unbind clears every field and the stored target, so it can succeed once per
 * binding.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddSaleShuiFragment_ViewBinding<T extends AddSaleShuiFragment> implements Unbinder {
  /**
   * Fragment whose fields this binding fills; null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * source must be the root of the fragment's inflated layout and contain all eighteen ids looked
   * up below.
   */
  public AddSaleShuiFragment_ViewBinding(T target, View source) {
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
    target.czjeTitleTv = Utils.findRequiredViewAsType(source, R.id.czje_title_tv, "field 'czjeTitleTv'", TextView.class);
    target.czjeEt = Utils.findRequiredViewAsType(source, R.id.czje_et, "field 'czjeEt'", EditText.class);
    target.fkfsTv = Utils.findRequiredViewAsType(source, R.id.fkfs_tv, "field 'fkfsTv'", TextView.class);
    target.czslTv = Utils.findRequiredViewAsType(source, R.id.czsl_tv, "field 'czslTv'", TextView.class);
    target.sjTv = Utils.findRequiredViewAsType(source, R.id.sj_tv, "field 'sjTv'", TextView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.saleTv = Utils.findRequiredViewAsType(source, R.id.sale_tv, "field 'saleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // With bhTv null again, the fragment's setInfo only stores incoming details and skips the
    // views.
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
    target.czjeTitleTv = null;
    target.czjeEt = null;
    target.fkfsTv = null;
    target.czslTv = null;
    target.sjTv = null;
    target.remarkEt = null;
    target.cancelTv = null;
    target.saleTv = null;

    this.target = null;
  }
}
