/*
 * Copies the list fragment's views from an inflated layout into its fields, and later clears them.
 * The constructor must run once, with the fragment's root view, before any of those fields are
 * read. It resolves each id under source with findRequiredViewAsType, which throws, naming the
 * field, if a view is missing or has the wrong type. unbind nulls every field and then its own
 * reference to the fragment, so it works once: a second call throws IllegalStateException.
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
 * The T bound lets the same binding serve any subclass of the list fragment, which gets its fields
 * filled in the same way.
 */
public class ShuiBiaoPlczFragment_ViewBinding<T extends ShuiBiaoPlczFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null check in unbind uses it to tell whether
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Every lookup is a required one, so one id missing from the layout fails the whole bind rather
   * than leaving a single field null.
   */
  public ShuiBiaoPlczFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.ssjlTv = Utils.findRequiredViewAsType(source, R.id.ssjl_tv, "field 'ssjlTv'", TextView.class);
    target.customModeLl = Utils.findRequiredViewAsType(source, R.id.custom_mode_ll, "field 'customModeLl'", LinearLayout.class);
    target.cancelSelectModeTv = Utils.findRequiredViewAsType(source, R.id.cancel_select_mode_tv, "field 'cancelSelectModeTv'", TextView.class);
    target.selectTitleTv = Utils.findRequiredViewAsType(source, R.id.select_title_tv, "field 'selectTitleTv'", TextView.class);
    target.selectModeRl = Utils.findRequiredViewAsType(source, R.id.select_mode_rl, "field 'selectModeRl'", RelativeLayout.class);
    target.allRb = Utils.findRequiredViewAsType(source, R.id.all_rb, "field 'allRb'", RadioButton.class);
    target.gjRb = Utils.findRequiredViewAsType(source, R.id.gj_rb, "field 'gjRb'", RadioButton.class);
    target.qianfeiRb = Utils.findRequiredViewAsType(source, R.id.qianfei_rb, "field 'qianfeiRb'", RadioButton.class);
    // Unlike its neighbours ending in Rb, gjztRb receives the RadioGroup itself, so the field must
    // be declared as RadioGroup or a supertype.
    target.gjztRb = Utils.findRequiredViewAsType(source, R.id.gjzt_rb, "field 'gjztRb'", RadioGroup.class);
    target.shilianCb = Utils.findRequiredViewAsType(source, R.id.shilian_cb, "field 'shilianCb'", CheckBox.class);
    target.weikaihuCb = Utils.findRequiredViewAsType(source, R.id.weikaihu_cb, "field 'weikaihuCb'", CheckBox.class);
    target.filterIv = Utils.findRequiredViewAsType(source, R.id.filter_iv, "field 'filterIv'", ImageView.class);
    // The list view and the refresh and error layouts are bound like plain views; any adapter or
    // listener setup is left to the fragment.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.gjszTv = Utils.findRequiredViewAsType(source, R.id.gjsz_tv, "field 'gjszTv'", TextView.class);
    target.qzkfTv = Utils.findRequiredViewAsType(source, R.id.qzkf_tv, "field 'qzkfTv'", TextView.class);
    target.qzgfTv = Utils.findRequiredViewAsType(source, R.id.qzgf_tv, "field 'qzgfTv'", TextView.class);
    target.hfyffTv = Utils.findRequiredViewAsType(source, R.id.hfyff_tv, "field 'hfyffTv'", TextView.class);
    target.xfdxTv = Utils.findRequiredViewAsType(source, R.id.xfdx_tv, "field 'xfdxTv'", TextView.class);
    // The select-mode bottom bar is bound as a HorizontalScrollView, so its field type must accept
    // that class.
    target.selectModeBottom = Utils.findRequiredViewAsType(source, R.id.select_mode_bottom, "field 'selectModeBottom'", HorizontalScrollView.class);
    target.sjszTv = Utils.findRequiredViewAsType(source, R.id.sjsz_tv, "field 'sjszTv'", TextView.class);
  }

  /**
   * Releases the fragment's view references, so views from a destroyed layout are not kept
   * reachable through its fields.
   */
  @Override public void unbind() {
    T target = this.target;
    // Reading the field into a local first means the check and the nulling below both act on the
    // same reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 23 fields set in the constructor are cleared here in the same order; a field added there
    // must also be nulled here.
    target.titleTv = null;
    target.ssjlTv = null;
    target.customModeLl = null;
    target.cancelSelectModeTv = null;
    target.selectTitleTv = null;
    target.selectModeRl = null;
    target.allRb = null;
    target.gjRb = null;
    target.qianfeiRb = null;
    target.gjztRb = null;
    target.shilianCb = null;
    target.weikaihuCb = null;
    target.filterIv = null;
    target.rv = null;
    target.errorLayout = null;
    target.refreshView = null;
    target.gjszTv = null;
    target.qzkfTv = null;
    target.qzgfTv = null;
    target.hfyffTv = null;
    target.xfdxTv = null;
    target.selectModeBottom = null;
    target.sjszTv = null;

    // Clearing the reference last is what makes a repeat call reach the exception above instead of
    // nulling the fields again.
    this.target = null;
  }
}
