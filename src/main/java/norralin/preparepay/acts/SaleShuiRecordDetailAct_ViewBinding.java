/*
 * Looks up twenty-two views by resource id in an inflated layout, stores each in the matching
 * field of a SaleShuiRecordDetailAct, and clears those same fields when asked. The constructor
 * does every lookup at once against the given root view. unbind undoes them field by field. Calls
 * must go constructor first, then at most one unbind, because unbind drops the stored target and a
 * second call finds none.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * T may be a subclass of SaleShuiRecordDetailAct, but only the fields declared on
 * SaleShuiRecordDetailAct are touched.
 */
public class SaleShuiRecordDetailAct_ViewBinding<T extends SaleShuiRecordDetailAct> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind reads null here as a repeated call.
   */
  protected T target;

  public SaleShuiRecordDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent from source or
    // the view is not of the given class, so a layout missing any of these ids fails at bind time
    // rather than later through a null field.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.paytypeIv = Utils.findRequiredViewAsType(source, R.id.paytype_iv, "field 'paytypeIv'", ImageView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.sphTv = Utils.findRequiredViewAsType(source, R.id.sph_tv, "field 'sphTv'", TextView.class);
    target.saletypeIv = Utils.findRequiredViewAsType(source, R.id.saletype_iv, "field 'saletypeIv'", ImageView.class);
    target.yhmzTv = Utils.findRequiredViewAsType(source, R.id.yhmz_tv, "field 'yhmzTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.czslTv = Utils.findRequiredViewAsType(source, R.id.czsl_tv, "field 'czslTv'", TextView.class);
    target.sjTv = Utils.findRequiredViewAsType(source, R.id.sj_tv, "field 'sjTv'", TextView.class);
    target.bhTv = Utils.findRequiredViewAsType(source, R.id.bh_tv, "field 'bhTv'", TextView.class);
    target.cjzTv = Utils.findRequiredViewAsType(source, R.id.cjz_tv, "field 'cjzTv'", TextView.class);
    target.cjsjTv = Utils.findRequiredViewAsType(source, R.id.cjsj_tv, "field 'cjsjTv'", TextView.class);
    target.yhbhTv = Utils.findRequiredViewAsType(source, R.id.yhbh_tv, "field 'yhbhTv'", TextView.class);
    target.syslTv = Utils.findRequiredViewAsType(source, R.id.sysl_tv, "field 'syslTv'", TextView.class);
    target.zsljeTv = Utils.findRequiredViewAsType(source, R.id.zslje_tv, "field 'zsljeTv'", TextView.class);
    target.ljgscsTv = Utils.findRequiredViewAsType(source, R.id.ljgscs_tv, "field 'ljgscsTv'", TextView.class);
    target.ljjeTv = Utils.findRequiredViewAsType(source, R.id.ljje_tv, "field 'ljjeTv'", TextView.class);
    target.ljslTv = Utils.findRequiredViewAsType(source, R.id.ljsl_tv, "field 'ljslTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are nulled, so a
    // second unbind sees null and throws IllegalStateException instead of silently running again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these view references means the activity no longer holds the views, which can then
    // be collected once nothing else refers to them.
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleRootLl = null;
    target.paytypeIv = null;
    target.moneyTv = null;
    target.sphTv = null;
    target.saletypeIv = null;
    target.yhmzTv = null;
    target.remarkTv = null;
    target.czslTv = null;
    target.sjTv = null;
    target.bhTv = null;
    target.cjzTv = null;
    target.cjsjTv = null;
    target.yhbhTv = null;
    target.syslTv = null;
    target.zsljeTv = null;
    target.ljgscsTv = null;
    target.ljjeTv = null;
    target.ljslTv = null;
  }
}
