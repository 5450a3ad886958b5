/*
 * Wires PowerPriceSetSecondDialog's list, close icon, confirm text and title to the views found by
 * id in the inflated layout. Each view's type is checked as it is assigned, so a missing or
 * mismatched view fails here. unbind nulls the same four fields and drops the target, and calling
 * it a second time throws.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PowerPriceSetSecondDialog_ViewBinding<T extends PowerPriceSetSecondDialog> implements Unbinder {
  protected T target;

  /**
   * Marked for the UI thread because it reads and stores Android views.
   */
  @UiThread
  public PowerPriceSetSecondDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.closeIv = null;
    target.sureTv = null;
    target.titleTv = null;
  }
}
