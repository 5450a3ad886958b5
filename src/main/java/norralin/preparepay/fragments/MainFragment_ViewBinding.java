/*
 * Connects MainFragment's package-private view fields to the views of an inflated layout and
 * releases them again. The constructor looks up each view by its resource id in source, checks its
 * type and stores it on the target fragment. unbind sets every one of those fields back to null
 * and drops the target reference, so a second call fails. MainFragment keeps this object as its
 * Unbinder from onCreateView and calls unbind in onDestroyView.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.ui.DefineErrorLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.progressbar.BGAProgressBar;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment's fields; null means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Every lookup is required, so a layout missing any of these ids or holding a view of another
   * type fails while the fragment view is being created, not later on first use.
   */
  public MainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field text names the field in ButterKnife's error message when the lookup fails.
    target.warnRv = Utils.findRequiredViewAsType(source, R.id.warn_rv, "field 'warnRv'", RecyclerView.class);
    target.nolinkRv = Utils.findRequiredViewAsType(source, R.id.nolink_rv, "field 'nolinkRv'", RecyclerView.class);
    target.lastdayUse = Utils.findRequiredViewAsType(source, R.id.lastday_use, "field 'lastdayUse'", TextView.class);
    target.todayUse = Utils.findRequiredViewAsType(source, R.id.today_use, "field 'todayUse'", TextView.class);
    target.diff = Utils.findRequiredViewAsType(source, R.id.diff, "field 'diff'", TextView.class);
    target.warnErrorLayout = Utils.findRequiredViewAsType(source, R.id.warn_error_layout, "field 'warnErrorLayout'", DefineErrorLayout.class);
    target.wkhNumTv = Utils.findRequiredViewAsType(source, R.id.wkh_num_tv, "field 'wkhNumTv'", TextView.class);
    target.wkhTotalNumTv = Utils.findRequiredViewAsType(source, R.id.wkh_total_num_tv, "field 'wkhTotalNumTv'", TextView.class);
    target.wkhPb = Utils.findRequiredViewAsType(source, R.id.wkh_pb, "field 'wkhPb'", BGAProgressBar.class);
    target.slNumTv = Utils.findRequiredViewAsType(source, R.id.sl_num_tv, "field 'slNumTv'", TextView.class);
    target.slTotalnumTv = Utils.findRequiredViewAsType(source, R.id.sl_totalnum_tv, "field 'slTotalnumTv'", TextView.class);
    target.slPb = Utils.findRequiredViewAsType(source, R.id.sl_pb, "field 'slPb'", BGAProgressBar.class);
    target.hzNumTv = Utils.findRequiredViewAsType(source, R.id.hz_num_tv, "field 'hzNumTv'", TextView.class);
    target.hzTotalNumTv = Utils.findRequiredViewAsType(source, R.id.hz_total_num_tv, "field 'hzTotalNumTv'", TextView.class);
    target.hzPb = Utils.findRequiredViewAsType(source, R.id.hz_pb, "field 'hzPb'", BGAProgressBar.class);
    target.fzNumTv = Utils.findRequiredViewAsType(source, R.id.fz_num_tv, "field 'fzNumTv'", TextView.class);
    target.fzTotalnumTv = Utils.findRequiredViewAsType(source, R.id.fz_totalnum_tv, "field 'fzTotalnumTv'", TextView.class);
    target.fzPb = Utils.findRequiredViewAsType(source, R.id.fz_pb, "field 'fzPb'", BGAProgressBar.class);
    target.qzNumTv = Utils.findRequiredViewAsType(source, R.id.qz_num_tv, "field 'qzNumTv'", TextView.class);
    target.qzTotalNumTv = Utils.findRequiredViewAsType(source, R.id.qz_total_num_tv, "field 'qzTotalNumTv'", TextView.class);
    target.qzPb = Utils.findRequiredViewAsType(source, R.id.qz_pb, "field 'qzPb'", BGAProgressBar.class);
    target.yffNumTv = Utils.findRequiredViewAsType(source, R.id.yff_num_tv, "field 'yffNumTv'", TextView.class);
    target.yffTotalnumTv = Utils.findRequiredViewAsType(source, R.id.yff_totalnum_tv, "field 'yffTotalnumTv'", TextView.class);
    target.yffPb = Utils.findRequiredViewAsType(source, R.id.yff_pb, "field 'yffPb'", BGAProgressBar.class);
    // These views get click listeners or text in MainFragment, so they must exist in fragment_main
    // under exactly these ids.
    target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.site_name_tv, "field 'siteNameTv'", TextView.class);
    target.changeTv = Utils.findRequiredViewAsType(source, R.id.change_tv, "field 'changeTv'", TextView.class);
    target.dbTv = Utils.findRequiredViewAsType(source, R.id.db_tv, "field 'dbTv'", TextView.class);
    target.wgTv = Utils.findRequiredViewAsType(source, R.id.wg_tv, "field 'wgTv'", TextView.class);
    target.addAccountLl = Utils.findRequiredViewAsType(source, R.id.add_account_ll, "field 'addAccountLl'", LinearLayout.class);
    target.moreSsbjTv = Utils.findRequiredViewAsType(source, R.id.more_ssbj_tv, "field 'moreSsbjTv'", TextView.class);
    target.slMoreTv = Utils.findRequiredViewAsType(source, R.id.sl_more_tv, "field 'slMoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is cleared here; a new binding added above needs a
    // matching line here too.
    target.warnRv = null;
    target.nolinkRv = null;
    target.lastdayUse = null;
    target.todayUse = null;
    target.diff = null;
    target.warnErrorLayout = null;
    target.wkhNumTv = null;
    target.wkhTotalNumTv = null;
    target.wkhPb = null;
    target.slNumTv = null;
    target.slTotalnumTv = null;
    target.slPb = null;
    target.hzNumTv = null;
    target.hzTotalNumTv = null;
    target.hzPb = null;
    target.fzNumTv = null;
    target.fzTotalnumTv = null;
    target.fzPb = null;
    target.qzNumTv = null;
    target.qzTotalNumTv = null;
    target.qzPb = null;
    target.yffNumTv = null;
    target.yffTotalnumTv = null;
    target.yffPb = null;
    target.siteNameTv = null;
    target.changeTv = null;
    target.dbTv = null;
    target.wgTv = null;
    target.addAccountLl = null;
    target.moreSsbjTv = null;
    target.slMoreTv = null;

    // Dropping the reference lets the fragment be collected and marks this binding as used up.
    this.target = null;
  }
}
