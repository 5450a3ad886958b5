/*
 * Binds AddShuiBiaoAct's view fields to the views in its layout. The constructor looks up each
 * view by id in source as the stated type and assigns it to the matching package-visible field on
 * target. unbind nulls those same fields and drops target, so the two calls pair up once per
 * binding.
 */
package norralin.preparepay.acts.usermanager;

import norralin.preparepay.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddShuiBiaoAct_ViewBinding<T extends AddShuiBiaoAct> implements Unbinder {
  protected T target;

  public AddShuiBiaoAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from the layout or the view is of another type, so
    // the layout must contain all twelve ids.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.deviceCodeTv = Utils.findRequiredViewAsType(source, R.id.device_code_tv, "field 'deviceCodeTv'", TextView.class);
    target.sphTv = Utils.findRequiredViewAsType(source, R.id.sph_tv, "field 'sphTv'", TextView.class);
    target.csjeTv = Utils.findRequiredViewAsType(source, R.id.csje_tv, "field 'csjeTv'", EditText.class);
    target.csslTv = Utils.findRequiredViewAsType(source, R.id.cssl_tv, "field 'csslTv'", TextView.class);
    target.sjEt = Utils.findRequiredViewAsType(source, R.id.sj_et, "field 'sjEt'", EditText.class);
    target.gjslEt = Utils.findRequiredViewAsType(source, R.id.gjsl_et, "field 'gjslEt'", EditText.class);
    target.yslxTv = Utils.findRequiredViewAsType(source, R.id.yslx_tv, "field 'yslxTv'", TextView.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'saveTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields again, because target was set to null
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.deviceCodeTv = null;
    target.sphTv = null;
    target.csjeTv = null;
    target.csslTv = null;
    target.sjEt = null;
    target.gjslEt = null;
    target.yslxTv = null;
    target.saveTv = null;

    // Dropping the reference lets the activity be collected after unbinding.
    this.target = null;
  }
}
