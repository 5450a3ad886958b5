/*
 * Connects SaleShuiAct's view fields to its layout. The constructor finds each id in the source
 * view, casts it to the field's widget type and stores it on the target. unbind() drops the target
 * and sets the same fields to null. Every lookup is required, so the source must already contain
 * all these ids, and unbind can succeed only once per binding.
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
 * Generic over T so that a subclass of SaleShuiAct can be bound through this class; target is held
 * from construction until unbind.
 */
public class SaleShuiAct_ViewBinding<T extends SaleShuiAct> implements Unbinder {
  protected T target;

  public SaleShuiAct_ViewBinding(T target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws IllegalStateException when the id is absent from
    // source or the view is not of the requested class, and it puts the quoted field name in that
    // message.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // The title-bar views are required too, so a layout without any of these ids makes
    // construction fail at the first one missing.
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.shoushuiIv = Utils.findRequiredViewAsType(source, R.id.shoushui_iv, "field 'shoushuiIv'", ImageView.class);
    target.shoushuiTv = Utils.findRequiredViewAsType(source, R.id.shoushui_tv, "field 'shoushuiTv'", TextView.class);
    target.shoushuiLl = Utils.findRequiredViewAsType(source, R.id.shoushui_ll, "field 'shoushuiLl'", LinearLayout.class);
    target.tuishuiIv = Utils.findRequiredViewAsType(source, R.id.tuishui_iv, "field 'tuishuiIv'", ImageView.class);
    target.tuishuiTv = Utils.findRequiredViewAsType(source, R.id.tuishui_tv, "field 'tuishuiTv'", TextView.class);
    target.tuishuiLl = Utils.findRequiredViewAsType(source, R.id.tuishui_ll, "field 'tuishuiLl'", LinearLayout.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", EditText.class);
    target.wxpayRb = Utils.findRequiredViewAsType(source, R.id.wxpay_rb, "field 'wxpayRb'", RadioButton.class);
    target.shuakaRb = Utils.findRequiredViewAsType(source, R.id.shuaka_rb, "field 'shuakaRb'", RadioButton.class);
    target.xianjinRb = Utils.findRequiredViewAsType(source, R.id.xianjin_rb, "field 'xianjinRb'", RadioButton.class);
    target.alipayRb = Utils.findRequiredViewAsType(source, R.id.alipay_rb, "field 'alipayRb'", RadioButton.class);
    target.duigongRb = Utils.findRequiredViewAsType(source, R.id.duigong_rb, "field 'duigongRb'", RadioButton.class);
    target.czslTv = Utils.findRequiredViewAsType(source, R.id.czsl_tv, "field 'czslTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.czslLl = Utils.findRequiredViewAsType(source, R.id.czsl_ll, "field 'czslLl'", LinearLayout.class);
    target.remarkLl = Utils.findRequiredViewAsType(source, R.id.remark_ll, "field 'remarkLl'", LinearLayout.class);
    target.sphTv = Utils.findRequiredViewAsType(source, R.id.sph_tv, "field 'sphTv'", TextView.class);
    target.ybbhTv = Utils.findRequiredViewAsType(source, R.id.ybbh_tv, "field 'ybbhTv'", TextView.class);
    target.yhmTv = Utils.findRequiredViewAsType(source, R.id.yhm_tv, "field 'yhmTv'", TextView.class);
    target.yhbhTv = Utils.findRequiredViewAsType(source, R.id.yhbh_tv, "field 'yhbhTv'", TextView.class);
    target.syslTv = Utils.findRequiredViewAsType(source, R.id.sysl_tv, "field 'syslTv'", TextView.class);
    target.ljslTv = Utils.findRequiredViewAsType(source, R.id.ljsl_tv, "field 'ljslTv'", TextView.class);
    target.ljjeTv = Utils.findRequiredViewAsType(source, R.id.ljje_tv, "field 'ljjeTv'", TextView.class);
    target.ljgscsTv = Utils.findRequiredViewAsType(source, R.id.ljgscs_tv, "field 'ljgscsTv'", TextView.class);
    target.fmkgTv = Utils.findRequiredViewAsType(source, R.id.fmkg_tv, "field 'fmkgTv'", TextView.class);
    target.qzmsTv = Utils.findRequiredViewAsType(source, R.id.qzms_tv, "field 'qzmsTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.slTitleTv = Utils.findRequiredViewAsType(source, R.id.sl_title_tv, "field 'slTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the activity is null, so code in SaleShuiAct that runs later
    // and touches a view would throw NullPointerException.
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleRootLl = null;
    target.shoushuiIv = null;
    target.shoushuiTv = null;
    target.shoushuiLl = null;
    target.tuishuiIv = null;
    target.tuishuiTv = null;
    target.tuishuiLl = null;
    target.moneyEt = null;
    target.wxpayRb = null;
    target.shuakaRb = null;
    target.xianjinRb = null;
    target.alipayRb = null;
    target.duigongRb = null;
    target.czslTv = null;
    target.priceTv = null;
    target.czslLl = null;
    target.remarkLl = null;
    target.sphTv = null;
    target.ybbhTv = null;
    target.yhmTv = null;
    target.yhbhTv = null;
    target.syslTv = null;
    target.ljslTv = null;
    target.ljjeTv = null;
    target.ljgscsTv = null;
    target.fmkgTv = null;
    target.qzmsTv = null;
    target.sureTv = null;
    target.slTitleTv = null;
  }
}
