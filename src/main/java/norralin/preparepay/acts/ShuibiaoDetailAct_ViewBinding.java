/*
 * Finds thirty views in a ShuibiaoDetailAct layout by resource id and assigns them to that
 * activity's fields, then clears the same fields on unbind. Among them are the eight operation
 * text views the activity gives click listeners and the text views that setInfo fills. The
 * constructor performs every lookup at once. unbind may run only once, because it empties the
 * stored target before nulling the fields and throws if called again.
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
 * T may be a subclass of ShuibiaoDetailAct; only the fields it inherits from ShuibiaoDetailAct are
 * touched.
 */
public class ShuibiaoDetailAct_ViewBinding<T extends ShuibiaoDetailAct> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as a sign that it has already run.
   */
  protected T target;

  public ShuibiaoDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from source or the view
    // is of another class, so a mismatched layout fails here rather than later through a null
    // field.
    target.selectModeBottom = Utils.findRequiredViewAsType(source, R.id.select_mode_bottom, "field 'selectModeBottom'", LinearLayout.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    // These text views are the ones setInfo writes the meter details into.
    target.ybbhTv = Utils.findRequiredViewAsType(source, R.id.ybbh_tv, "field 'ybbhTv'", TextView.class);
    target.sphTv = Utils.findRequiredViewAsType(source, R.id.sph_tv, "field 'sphTv'", TextView.class);
    target.yhbhTv = Utils.findRequiredViewAsType(source, R.id.yhbh_tv, "field 'yhbhTv'", TextView.class);
    target.yhmTv = Utils.findRequiredViewAsType(source, R.id.yhm_tv, "field 'yhmTv'", TextView.class);
    target.wgbhTv = Utils.findRequiredViewAsType(source, R.id.wgbh_tv, "field 'wgbhTv'", TextView.class);
    target.khztTv = Utils.findRequiredViewAsType(source, R.id.khzt_tv, "field 'khztTv'", TextView.class);
    target.kfztTv = Utils.findRequiredViewAsType(source, R.id.kfzt_tv, "field 'kfztTv'", TextView.class);
    target.sfqfTv = Utils.findRequiredViewAsType(source, R.id.sfqf_tv, "field 'sfqfTv'", TextView.class);
    target.sfslTv = Utils.findRequiredViewAsType(source, R.id.sfsl_tv, "field 'sfslTv'", TextView.class);
    target.sfgjTv = Utils.findRequiredViewAsType(source, R.id.sfgj_tv, "field 'sfgjTv'", TextView.class);
    target.gszeTv = Utils.findRequiredViewAsType(source, R.id.gsze_tv, "field 'gszeTv'", TextView.class);
    target.gscsTv = Utils.findRequiredViewAsType(source, R.id.gscs_tv, "field 'gscsTv'", TextView.class);
    target.gjslTv = Utils.findRequiredViewAsType(source, R.id.gjsl_tv, "field 'gjslTv'", TextView.class);
    target.sjTv = Utils.findRequiredViewAsType(source, R.id.sj_tv, "field 'sjTv'", TextView.class);
    target.syslTv = Utils.findRequiredViewAsType(source, R.id.sysl_tv, "field 'syslTv'", TextView.class);
    target.slzsTv = Utils.findRequiredViewAsType(source, R.id.slzs_tv, "field 'slzsTv'", TextView.class);
    // These eight views are the ones ShuibiaoDetailAct routes by id in widgetClick, so their ids
    // must match the case labels there.
    target.opreationSjsxTv = Utils.findRequiredViewAsType(source, R.id.opreation_sjsx_tv, "field 'opreationSjsxTv'", TextView.class);
    target.opreationSjszTv = Utils.findRequiredViewAsType(source, R.id.opreation_sjsz_tv, "field 'opreationSjszTv'", TextView.class);
    target.opreationGjszTv = Utils.findRequiredViewAsType(source, R.id.opreation_gjsz_tv, "field 'opreationGjszTv'", TextView.class);
    target.opreationQzkfTv = Utils.findRequiredViewAsType(source, R.id.opreation_qzkf_tv, "field 'opreationQzkfTv'", TextView.class);
    target.opreationQzgfTv = Utils.findRequiredViewAsType(source, R.id.opreation_qzgf_tv, "field 'opreationQzgfTv'", TextView.class);
    target.opreationHfyffTv = Utils.findRequiredViewAsType(source, R.id.opreation_hfyff_tv, "field 'opreationHfyffTv'", TextView.class);
    target.opreationXfdxTv = Utils.findRequiredViewAsType(source, R.id.opreation_xfdx_tv, "field 'opreationXfdxTv'", TextView.class);
    target.opreationShoushuiTv = Utils.findRequiredViewAsType(source, R.id.opreation_shoushui_tv, "field 'opreationShoushuiTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading into a local and clearing this.target first makes a repeated unbind throw
    // IllegalStateException rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views; after this, any use of
    // these fields in the activity would throw NullPointerException.
    target.selectModeBottom = null;
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleRootLl = null;
    target.ybbhTv = null;
    target.sphTv = null;
    target.yhbhTv = null;
    target.yhmTv = null;
    target.wgbhTv = null;
    target.khztTv = null;
    target.kfztTv = null;
    target.sfqfTv = null;
    target.sfslTv = null;
    target.sfgjTv = null;
    target.gszeTv = null;
    target.gscsTv = null;
    target.gjslTv = null;
    target.sjTv = null;
    target.syslTv = null;
    target.slzsTv = null;
    target.opreationSjsxTv = null;
    target.opreationSjszTv = null;
    target.opreationGjszTv = null;
    target.opreationQzkfTv = null;
    target.opreationQzgfTv = null;
    target.opreationHfyffTv = null;
    target.opreationXfdxTv = null;
    target.opreationShoushuiTv = null;
  }
}
