/*
 * Assigns QzhzDialog's list, confirm text, title and close icon from the inflated layout by id.
 * Binding fails at this point if an id is absent or the view has another type. unbind releases
 * those four fields and the target, and a second call throws an IllegalStateException.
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

public class QzhzDialog_ViewBinding<T extends QzhzDialog> implements Unbinder {
  protected T target;

  @UiThread
  public QzhzDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared on the first call, so it acts as the flag that rejects a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sureTv = null;
    target.titleTv = null;
    target.closeIv = null;
  }
}
