/*
 * Looks up each view of ChaoBiaoHistoryRecordAct by resource id under the given root view, stores
 * it in the matching field of the target activity, and clears those fields again in unbind. The
 * constructor does every lookup at once, so the fields are usable as soon as it returns. unbind
 * may run only once, because it nulls the stored target at its end.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.ui.DefineErrorLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChaoBiaoHistoryRecordAct_ViewBinding<T extends ChaoBiaoHistoryRecordAct> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an error naming the quoted field if the id is missing under source or
   * the view has another type. A layout that lacks any one of these twelve ids therefore cannot be
   * bound.
   */
  public ChaoBiaoHistoryRecordAct_ViewBinding(T target, View source) {
    this.target = target;

    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.startdateTv = Utils.findRequiredViewAsType(source, R.id.startdate_tv, "field 'startdateTv'", TextView.class);
    target.enddateTv = Utils.findRequiredViewAsType(source, R.id.enddate_tv, "field 'enddateTv'", TextView.class);
    target.clearTv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'clearTv'", TextView.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.hsc = Utils.findRequiredViewAsType(source, R.id.hsc, "field 'hsc'", HorizontalScrollView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local so that its fields can be cleared before this.target is
    // nulled last. A second call then finds null and throws instead of silently doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.startdateTv = null;
    target.enddateTv = null;
    target.clearTv = null;
    target.searchTv = null;
    target.rv = null;
    target.errorLayout = null;
    target.hsc = null;
    target.refreshView = null;

    this.target = null;
  }
}
