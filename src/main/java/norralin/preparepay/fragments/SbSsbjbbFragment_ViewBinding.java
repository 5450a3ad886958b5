/*
 * Finds the eleven views SbSsbjbbFragment works with inside an inflated root view and assigns them
 * to the fragment's package-private fields, then nulls them on unbind. initData in the fragment
 * dereferences these fields, so the binding must be made before it runs.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.ui.DefineErrorLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SbSsbjbbFragment_ViewBinding<T extends SbSsbjbbFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a missing or differently typed view in the layout throws here
   * with the field name in the message, instead of surfacing later as a null in the fragment.
   */
  public SbSsbjbbFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.filter_tv, "field 'filterTv'", TextView.class);
    target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.gaojingCb = Utils.findRequiredViewAsType(source, R.id.gaojing_cb, "field 'gaojingCb'", RadioButton.class);
    target.qianfeiCb = Utils.findRequiredViewAsType(source, R.id.qianfei_cb, "field 'qianfeiCb'", RadioButton.class);
    target.shilianCb = Utils.findRequiredViewAsType(source, R.id.shilian_cb, "field 'shilianCb'", RadioButton.class);
    target.allRb = Utils.findRequiredViewAsType(source, R.id.all_rb, "field 'allRb'", RadioButton.class);
    target.filterRg = Utils.findRequiredViewAsType(source, R.id.filter_rg, "field 'filterRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's refreshView is null, which is the case the null check in the
    // request's end callback handles.
    target.rv = null;
    target.errorLayout = null;
    target.refreshView = null;
    target.filterTv = null;
    target.filterLl = null;
    target.searchTv = null;
    target.gaojingCb = null;
    target.qianfeiCb = null;
    target.shilianCb = null;
    target.allRb = null;
    target.filterRg = null;

    this.target = null;
  }
}
