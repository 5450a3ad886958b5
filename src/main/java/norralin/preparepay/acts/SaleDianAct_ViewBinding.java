/*
 * Binds the views of the SaleDianAct layout to that activity's fields through Butter Knife, and
 * releases them again. The constructor looks up each view by id in the given root view and writes
 * it straight into the matching field of the target. unbind clears those same fields. The target
 * is held from construction until unbind sets it to null, so each binding object can be unbound
 * only once, and the fields are valid only between the two calls.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The type parameter lets this binding serve SaleDianAct or any subclass, because every field is
 * written through the declared type T.
 */
public class SaleDianAct_ViewBinding<T extends SaleDianAct> implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind treats null here as its sign that the
   * bindings are already gone.
   */
  protected T target;

  /**
   * Every lookup is required. If source has no view with the id, or the view is not of the stated
   * class, Butter Knife throws an IllegalStateException whose message names the quoted field. The
   * layout must therefore hold all 36 views.
   */
  public SaleDianAct_ViewBinding(T target, View source) {
    this.target = target;

    // The title bar ids such as left_iv and title_tv are the same ones the detail screen's binding
    // looks up.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.shoudianIv = Utils.findRequiredViewAsType(source, R.id.shoudian_iv, "field 'shoudianIv'", ImageView.class);
    target.shoudianTv = Utils.findRequiredViewAsType(source, R.id.shoudian_tv, "field 'shoudianTv'", TextView.class);
    target.shoudianLl = Utils.findRequiredViewAsType(source, R.id.shoudian_ll, "field 'shoudianLl'", LinearLayout.class);
    target.chongzhengIv = Utils.findRequiredViewAsType(source, R.id.chongzheng_iv, "field 'chongzhengIv'", ImageView.class);
    target.chongzhengTv = Utils.findRequiredViewAsType(source, R.id.chongzheng_tv, "field 'chongzhengTv'", TextView.class);
    target.chongzhengLl = Utils.findRequiredViewAsType(source, R.id.chongzheng_ll, "field 'chongzhengLl'", LinearLayout.class);
    target.tuidianIv = Utils.findRequiredViewAsType(source, R.id.tuidian_iv, "field 'tuidianIv'", ImageView.class);
    target.tuidianTv = Utils.findRequiredViewAsType(source, R.id.tuidian_tv, "field 'tuidianTv'", TextView.class);
    target.tuidianLl = Utils.findRequiredViewAsType(source, R.id.tuidian_ll, "field 'tuidianLl'", LinearLayout.class);
    // Five views are typed as RadioButton here, so a layout that puts a different widget under any
    // of these ids fails at this point.
    target.wxpayRb = Utils.findRequiredViewAsType(source, R.id.wxpay_rb, "field 'wxpayRb'", RadioButton.class);
    target.shuakaRb = Utils.findRequiredViewAsType(source, R.id.shuaka_rb, "field 'shuakaRb'", RadioButton.class);
    target.xianjinRb = Utils.findRequiredViewAsType(source, R.id.xianjin_rb, "field 'xianjinRb'", RadioButton.class);
    target.alipayRb = Utils.findRequiredViewAsType(source, R.id.alipay_rb, "field 'alipayRb'", RadioButton.class);
    target.duigongRb = Utils.findRequiredViewAsType(source, R.id.duigong_rb, "field 'duigongRb'", RadioButton.class);
    target.sphTv = Utils.findRequiredViewAsType(source, R.id.sph_tv, "field 'sphTv'", TextView.class);
    target.ybbhTv = Utils.findRequiredViewAsType(source, R.id.ybbh_tv, "field 'ybbhTv'", TextView.class);
    target.yhmTv = Utils.findRequiredViewAsType(source, R.id.yhm_tv, "field 'yhmTv'", TextView.class);
    target.yhbhTv = Utils.findRequiredViewAsType(source, R.id.yhbh_tv, "field 'yhbhTv'", TextView.class);
    target.glfzTv = Utils.findRequiredViewAsType(source, R.id.glfz_tv, "field 'glfzTv'", TextView.class);
    target.syjeTv = Utils.findRequiredViewAsType(source, R.id.syje_tv, "field 'syjeTv'", TextView.class);
    target.ljjeTv = Utils.findRequiredViewAsType(source, R.id.ljje_tv, "field 'ljjeTv'", TextView.class);
    target.ljgdcsTv = Utils.findRequiredViewAsType(source, R.id.ljgdcs_tv, "field 'ljgdcsTv'", TextView.class);
    target.hbjljeTv = Utils.findRequiredViewAsType(source, R.id.hbjlje_tv, "field 'hbjljeTv'", TextView.class);
    target.gjztTv1 = Utils.findRequiredViewAsType(source, R.id.gjzt_tv1, "field 'gjztTv1'", TextView.class);
    target.gjztTv2 = Utils.findRequiredViewAsType(source, R.id.gjzt_tv2, "field 'gjztTv2'", TextView.class);
    target.hzztTv = Utils.findRequiredViewAsType(source, R.id.hzzt_tv, "field 'hzztTv'", TextView.class);
    target.qzmsTv = Utils.findRequiredViewAsType(source, R.id.qzms_tv, "field 'qzmsTv'", TextView.class);
    target.sfqfTv = Utils.findRequiredViewAsType(source, R.id.sfqf_tv, "field 'sfqfTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    // This is the only view bound as EditText, so the activity can read the text the user types
    // into it.
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", EditText.class);
    target.remarkLl = Utils.findRequiredViewAsType(source, R.id.remark_ll, "field 'remarkLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local first means the null check and the clearing act on the same
    // reference. A second call finds null and throws instead of clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is cleared here, so after unbind the target keeps none of
    // these view references. Any field added to the constructor needs a matching line in this
    // list.
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleRootLl = null;
    target.shoudianIv = null;
    target.shoudianTv = null;
    target.shoudianLl = null;
    target.chongzhengIv = null;
    target.chongzhengTv = null;
    target.chongzhengLl = null;
    target.tuidianIv = null;
    target.tuidianTv = null;
    target.tuidianLl = null;
    target.wxpayRb = null;
    target.shuakaRb = null;
    target.xianjinRb = null;
    target.alipayRb = null;
    target.duigongRb = null;
    target.sphTv = null;
    target.ybbhTv = null;
    target.yhmTv = null;
    target.yhbhTv = null;
    target.glfzTv = null;
    target.syjeTv = null;
    target.ljjeTv = null;
    target.ljgdcsTv = null;
    target.hbjljeTv = null;
    target.gjztTv1 = null;
    target.gjztTv2 = null;
    target.hzztTv = null;
    target.qzmsTv = null;
    target.sfqfTv = null;
    target.sureTv = null;
    target.moneyEt = null;
    target.remarkLl = null;

    // Dropping the target marks this binding as used up, which is exactly what the null check
    // above tests.
    this.target = null;
  }
}
