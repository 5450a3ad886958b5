/*
 * Connects the four views of the dialog's list layout to the rv, closeIv, sureTv and titleTv
 * fields of the second power dialog, and clears them on unbind.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PowerGlfzSetSecondDialog_ViewBinding<T extends PowerGlfzSetSecondDialog> implements Unbinder {
  protected T target;

  @UiThread
  public PowerGlfzSetSecondDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.closeIv = null;
    target.sureTv = null;
    target.titleTv = null;

    this.target = null;
  }
}
