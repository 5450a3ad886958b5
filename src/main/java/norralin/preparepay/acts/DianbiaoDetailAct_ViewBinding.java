/*
 * Connects DianbiaoDetailAct's annotated view fields to views in its inflated layout, and later
 * releases them. The constructor finds each id inside the given root view and assigns it straight
 * to the matching field on the target. unbind sets those same fields to null and drops the target.
 * The activity's fields hold views only between construction and unbind, and unbind can succeed
 * only once.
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
 * The type is generic over T, so a subclass of DianbiaoDetailAct can use the same bindings. The
 * direct field assignments work because the bound fields have package access and this class is in
 * the same package.
 */
public class DianbiaoDetailAct_ViewBinding<T extends DianbiaoDetailAct> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to detect a
   * second call.
   */
  protected T target;

  /**
   * source is the view tree searched for each id. Every lookup is required, so a missing id, or a
   * view of another type, makes construction throw rather than leave a field null.
   */
  public DianbiaoDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this lookup fails.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.ybbhTv = Utils.findRequiredViewAsType(source, R.id.ybbh_tv, "field 'ybbhTv'", TextView.class);
    target.sphTv = Utils.findRequiredViewAsType(source, R.id.sph_tv, "field 'sphTv'", TextView.class);
    target.yhbhTv = Utils.findRequiredViewAsType(source, R.id.yhbh_tv, "field 'yhbhTv'", TextView.class);
    target.yhmTv = Utils.findRequiredViewAsType(source, R.id.yhm_tv, "field 'yhmTv'", TextView.class);
    target.gjztTv1 = Utils.findRequiredViewAsType(source, R.id.gjzt_tv1, "field 'gjztTv1'", TextView.class);
    target.gjztTv2 = Utils.findRequiredViewAsType(source, R.id.gjzt_tv2, "field 'gjztTv2'", TextView.class);
    target.khztTv = Utils.findRequiredViewAsType(source, R.id.khzt_tv, "field 'khztTv'", TextView.class);
    target.hbjlTv = Utils.findRequiredViewAsType(source, R.id.hbjl_tv, "field 'hbjlTv'", TextView.class);
    target.gdjeTv = Utils.findRequiredViewAsType(source, R.id.gdje_tv, "field 'gdjeTv'", TextView.class);
    target.gdcsTv = Utils.findRequiredViewAsType(source, R.id.gdcs_tv, "field 'gdcsTv'", TextView.class);
    target.gjjeTv1 = Utils.findRequiredViewAsType(source, R.id.gjje_tv1, "field 'gjjeTv1'", TextView.class);
    target.gjjeTv2 = Utils.findRequiredViewAsType(source, R.id.gjje_tv2, "field 'gjjeTv2'", TextView.class);
    target.glfzTv = Utils.findRequiredViewAsType(source, R.id.glfz_tv, "field 'glfzTv'", TextView.class);
    target.jdjTv = Utils.findRequiredViewAsType(source, R.id.jdj_tv, "field 'jdjTv'", TextView.class);
    target.fdjTv = Utils.findRequiredViewAsType(source, R.id.fdj_tv, "field 'fdjTv'", TextView.class);
    target.pdjTv = Utils.findRequiredViewAsType(source, R.id.pdj_tv, "field 'pdjTv'", TextView.class);
    target.gdjTv = Utils.findRequiredViewAsType(source, R.id.gdj_tv, "field 'gdjTv'", TextView.class);
    target.cjsjTv = Utils.findRequiredViewAsType(source, R.id.cjsj_tv, "field 'cjsjTv'", TextView.class);
    target.syjeTv = Utils.findRequiredViewAsType(source, R.id.syje_tv, "field 'syjeTv'", TextView.class);
    target.hbjljeTv = Utils.findRequiredViewAsType(source, R.id.hbjlje_tv, "field 'hbjljeTv'", TextView.class);
    target.ssglTv = Utils.findRequiredViewAsType(source, R.id.ssgl_tv, "field 'ssglTv'", TextView.class);
    target.ctTv = Utils.findRequiredViewAsType(source, R.id.ct_tv, "field 'ctTv'", TextView.class);
    target.opreationSjsxTv = Utils.findRequiredViewAsType(source, R.id.opreation_sjsx_tv, "field 'opreationSjsxTv'", TextView.class);
    target.opreationDjszTv = Utils.findRequiredViewAsType(source, R.id.opreation_djsz_tv, "field 'opreationDjszTv'", TextView.class);
    target.opreationGjszTv = Utils.findRequiredViewAsType(source, R.id.opreation_gjsz_tv, "field 'opreationGjszTv'", TextView.class);
    target.opreationQzlzTv = Utils.findRequiredViewAsType(source, R.id.opreation_qzlz_tv, "field 'opreationQzlzTv'", TextView.class);
    target.opreationQzhzTv = Utils.findRequiredViewAsType(source, R.id.opreation_qzhz_tv, "field 'opreationQzhzTv'", TextView.class);
    target.opreationHfyffTv = Utils.findRequiredViewAsType(source, R.id.opreation_hfyff_tv, "field 'opreationHfyffTv'", TextView.class);
    target.opreationXfdxTv = Utils.findRequiredViewAsType(source, R.id.opreation_xfdx_tv, "field 'opreationXfdxTv'", TextView.class);
    target.opreationGlfzTv = Utils.findRequiredViewAsType(source, R.id.opreation_glfz_tv, "field 'opreationGlfzTv'", TextView.class);
    target.opreationShoudianTv = Utils.findRequiredViewAsType(source, R.id.opreation_shoudian_tv, "field 'opreationShoudianTv'", TextView.class);
    target.selectModeBottom = Utils.findRequiredViewAsType(source, R.id.select_mode_bottom, "field 'selectModeBottom'", LinearLayout.class);
    // hzztTv is bound last. Order does not matter, because each lookup and assignment is
    // independent of the others.
    target.hzztTv = Utils.findRequiredViewAsType(source, R.id.hzzt_tv, "field 'hzztTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws IllegalStateException instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null drops the activity's references to its views. Code in the
    // activity that reads these fields afterwards, such as setInfo, would throw a
    // NullPointerException.
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleRootLl = null;
    target.ybbhTv = null;
    target.sphTv = null;
    target.yhbhTv = null;
    target.yhmTv = null;
    target.gjztTv1 = null;
    target.gjztTv2 = null;
    target.khztTv = null;
    target.hbjlTv = null;
    target.gdjeTv = null;
    target.gdcsTv = null;
    target.gjjeTv1 = null;
    target.gjjeTv2 = null;
    target.glfzTv = null;
    target.jdjTv = null;
    target.fdjTv = null;
    target.pdjTv = null;
    target.gdjTv = null;
    target.cjsjTv = null;
    target.syjeTv = null;
    target.hbjljeTv = null;
    target.ssglTv = null;
    target.ctTv = null;
    target.opreationSjsxTv = null;
    target.opreationDjszTv = null;
    target.opreationGjszTv = null;
    target.opreationQzlzTv = null;
    target.opreationQzhzTv = null;
    target.opreationHfyffTv = null;
    target.opreationXfdxTv = null;
    target.opreationGlfzTv = null;
    target.opreationShoudianTv = null;
    target.selectModeBottom = null;
    target.hzztTv = null;

    // Clearing the reference releases the activity and makes the check above reject any repeated
    // call.
    this.target = null;
  }
}
