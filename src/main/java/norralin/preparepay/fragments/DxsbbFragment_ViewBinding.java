/*
 * Connects DxsbbFragment's annotated view fields to the inflated layout and clears them again on
 * unbind. The constructor looks up each id in the source view and casts it to the field's type,
 * and unbind nulls the same seven fields.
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

public class DxsbbFragment_ViewBinding<T extends DxsbbFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or has the wrong view type.
   */
  public DxsbbFragment_ViewBinding(T target, View source) {
    this.target = target;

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
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields is why the fragment's request callback checks refreshView for null.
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
