/*
 * Binds the list screen's views from an inflated layout into the fields of a DianBiaoPlczFragment,
 * and releases them again. The constructor looks up each view by id and assigns it straight into
 * the target's fields. unbind() nulls those same fields and then drops the target reference, so
 * the class supports one bind followed by at most one unbind.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.ui.DefineErrorLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets the same binder serve subclasses of DianBiaoPlczFragment, since every
 * assignment goes through T.
 */
public class DianBiaoPlczFragment_ViewBinding<T extends DianBiaoPlczFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind(); null afterwards acts as the "already unbound" marker
   * checked there.
   */
  protected T target;

  /**
   * Each lookup uses ButterKnife's Utils.findRequiredViewAsType. It searches source by id and
   * casts to the given class, throwing IllegalStateException if the view is absent or of another
   * type. The quoted field name is only used in that exception's message.
   */
  public DianBiaoPlczFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.filterIv = Utils.findRequiredViewAsType(source, R.id.filter_iv, "field 'filterIv'", ImageView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.sdjlTv = Utils.findRequiredViewAsType(source, R.id.sdjl_tv, "field 'sdjlTv'", TextView.class);
    target.allRb = Utils.findRequiredViewAsType(source, R.id.all_rb, "field 'allRb'", RadioButton.class);
    target.gj1Rb = Utils.findRequiredViewAsType(source, R.id.gj1_rb, "field 'gj1Rb'", RadioButton.class);
    target.gj2Rb = Utils.findRequiredViewAsType(source, R.id.gj2_rb, "field 'gj2Rb'", RadioButton.class);
    target.qianfeiRb = Utils.findRequiredViewAsType(source, R.id.qianfei_rb, "field 'qianfeiRb'", RadioButton.class);
    // The field named gjztRb is bound as a RadioGroup, not a RadioButton, so the target's field
    // must be declared with a compatible type or the cast fails at bind time.
    target.gjztRb = Utils.findRequiredViewAsType(source, R.id.gjzt_rb, "field 'gjztRb'", RadioGroup.class);
    target.shilianCb = Utils.findRequiredViewAsType(source, R.id.shilian_cb, "field 'shilianCb'", CheckBox.class);
    target.customModeLl = Utils.findRequiredViewAsType(source, R.id.custom_mode_ll, "field 'customModeLl'", LinearLayout.class);
    target.selectTitleTv = Utils.findRequiredViewAsType(source, R.id.select_title_tv, "field 'selectTitleTv'", TextView.class);
    target.selectModeRl = Utils.findRequiredViewAsType(source, R.id.select_mode_rl, "field 'selectModeRl'", RelativeLayout.class);
    // selectModeBottom is a HorizontalScrollView; a layout change to another container type would
    // make this cast throw.
    target.selectModeBottom = Utils.findRequiredViewAsType(source, R.id.select_mode_bottom, "field 'selectModeBottom'", HorizontalScrollView.class);
    target.djszTv = Utils.findRequiredViewAsType(source, R.id.djsz_tv, "field 'djszTv'", TextView.class);
    target.gjszTv = Utils.findRequiredViewAsType(source, R.id.gjsz_tv, "field 'gjszTv'", TextView.class);
    target.qzlzTv = Utils.findRequiredViewAsType(source, R.id.qzlz_tv, "field 'qzlzTv'", TextView.class);
    target.qzhzTv = Utils.findRequiredViewAsType(source, R.id.qzhz_tv, "field 'qzhzTv'", TextView.class);
    target.hfyffTv = Utils.findRequiredViewAsType(source, R.id.hfyff_tv, "field 'hfyffTv'", TextView.class);
    target.xfdxTv = Utils.findRequiredViewAsType(source, R.id.xfdx_tv, "field 'xfdxTv'", TextView.class);
    target.glfzTv = Utils.findRequiredViewAsType(source, R.id.glfz_tv, "field 'glfzTv'", TextView.class);
    target.cancelSelectModeTv = Utils.findRequiredViewAsType(source, R.id.cancel_select_mode_tv, "field 'cancelSelectModeTv'", TextView.class);
  }

  /**
   * Clears every view field so the fragment stops holding views after its layout is gone.
   */
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.errorLayout = null;
    target.titleTv = null;
    target.filterIv = null;
    target.refreshView = null;
    target.sdjlTv = null;
    target.allRb = null;
    target.gj1Rb = null;
    target.gj2Rb = null;
    target.qianfeiRb = null;
    target.gjztRb = null;
    target.shilianCb = null;
    target.customModeLl = null;
    target.selectTitleTv = null;
    target.selectModeRl = null;
    target.selectModeBottom = null;
    target.djszTv = null;
    target.gjszTv = null;
    target.qzlzTv = null;
    target.qzhzTv = null;
    target.hfyffTv = null;
    target.xfdxTv = null;
    target.glfzTv = null;
    target.cancelSelectModeTv = null;

    // Setting this last makes any later unbind() hit the IllegalStateException above.
    this.target = null;
  }
}
