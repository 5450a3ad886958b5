/*
 * Connects SxsbbFragment's view fields to the inflated layout. The constructor looks up each view
 * by id as its declared type and stores it in the target. unbind sets the same fields back to null
 * and clears the target, so each binding is built once and unbound at most once.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.ui.DefineErrorLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SxsbbFragment_ViewBinding<T extends SxsbbFragment> implements Unbinder {
  protected T target;

  public SxsbbFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails if an id is missing from source or has another type,
    // naming the field in its message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.xsyTv = Utils.findRequiredViewAsType(source, R.id.xsy_tv, "field 'xsyTv'", TextView.class);
    target.bblxTv = Utils.findRequiredViewAsType(source, R.id.bblx_tv, "field 'bblxTv'", TextView.class);
    target.chooseTimeIv = Utils.findRequiredViewAsType(source, R.id.choose_time_iv, "field 'chooseTimeIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.errorLayout = null;
    target.refreshView = null;
    target.xsyTv = null;
    target.bblxTv = null;
    target.chooseTimeIv = null;
    target.timeTv = null;

    this.target = null;
  }
}
