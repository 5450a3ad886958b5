/*
 * Links the building dialog's four view fields to the views with matching ids in the inflated
 * layout, and clears those fields again on unbind.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseBuildingDialog_ViewBinding<T extends ChooseBuildingDialog> implements Unbinder {
  protected T target;

  public ChooseBuildingDialog_ViewBinding(final T target, View source) {
    this.target = target;

        // Each lookup requires the view to exist and have the given type; when it does not, the
        // error names the quoted field.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: it drops target at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTv = null;
        target.rv = null;
        target.cancelTv = null;
        target.sureTv = null;

    this.target = null;
  }
}
