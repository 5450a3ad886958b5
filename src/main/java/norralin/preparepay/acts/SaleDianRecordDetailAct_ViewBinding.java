/*
 * Binds the views of the SaleDianRecordDetailAct layout to the activity's package-private fields
 * through Butter Knife, and clears them again on unbind. The activity's initView and setInfo use
 * these fields directly, so they rely on this constructor having filled them. unbind then nulls
 * each field and drops the target, after which all of the activity's view fields are null.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaleDianRecordDetailAct_ViewBinding<T extends SaleDianRecordDetailAct> implements Unbinder {
  protected T target;

  /**
   * All 21 lookups are required. A layout missing any of these ids, or holding a view of another
   * class under one, makes Butter Knife throw an IllegalStateException naming the quoted field.
   */
  public SaleDianRecordDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    // These views hold the payment icon, the amount and the sale type icon that setInfo fills from
    // the server reply.
    target.paytypeIv = Utils.findRequiredViewAsType(source, R.id.paytype_iv, "field 'paytypeIv'", ImageView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.sphTv = Utils.findRequiredViewAsType(source, R.id.sph_tv, "field 'sphTv'", TextView.class);
    target.saletypeIv = Utils.findRequiredViewAsType(source, R.id.saletype_iv, "field 'saletypeIv'", ImageView.class);
    target.yhmzTv = Utils.findRequiredViewAsType(source, R.id.yhmz_tv, "field 'yhmzTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.bhTv = Utils.findRequiredViewAsType(source, R.id.bh_tv, "field 'bhTv'", TextView.class);
    target.cjzTv = Utils.findRequiredViewAsType(source, R.id.cjz_tv, "field 'cjzTv'", TextView.class);
    target.cjsjTv = Utils.findRequiredViewAsType(source, R.id.cjsj_tv, "field 'cjsjTv'", TextView.class);
    target.yhbhTv = Utils.findRequiredViewAsType(source, R.id.yhbh_tv, "field 'yhbhTv'", TextView.class);
    target.glfzTv = Utils.findRequiredViewAsType(source, R.id.glfz_tv, "field 'glfzTv'", TextView.class);
    target.ljgdcsTv = Utils.findRequiredViewAsType(source, R.id.ljgdcs_tv, "field 'ljgdcsTv'", TextView.class);
    target.ljjeTv = Utils.findRequiredViewAsType(source, R.id.ljje_tv, "field 'ljjeTv'", TextView.class);
    target.yxsxTv = Utils.findRequiredViewAsType(source, R.id.yxsx_tv, "field 'yxsxTv'", TextView.class);
    target.gjjeTv1 = Utils.findRequiredViewAsType(source, R.id.gjje_tv1, "field 'gjjeTv1'", TextView.class);
    target.gjjeTv2 = Utils.findRequiredViewAsType(source, R.id.gjje_tv2, "field 'gjjeTv2'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind sees the null left by the first call and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list mirrors the constructor field by field, so a view added there needs clearing here
    // too.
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
    target.bhTv = null;
    target.cjzTv = null;
    target.cjsjTv = null;
    target.yhbhTv = null;
    target.glfzTv = null;
    target.ljgdcsTv = null;
    target.ljjeTv = null;
    target.yxsxTv = null;
    target.gjjeTv1 = null;
    target.gjjeTv2 = null;

    // Clearing the target makes this binding single-use.
    this.target = null;
  }
}
