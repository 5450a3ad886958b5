/*
 * Connects an SbQzkfDialog instance to its inflated layout. The constructor looks up the title,
 * list, confirm and close views by id and expected type, and stores them in the dialog's
 * package-visible fields. unbind nulls those fields and then its own target, so calling it twice
 * throws.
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

public class SbQzkfDialog_ViewBinding<T extends SbQzkfDialog> implements Unbinder {
  protected T target;

  @UiThread
  public SbQzkfDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails if the id is absent from the layout or
    // the view has another type. The quoted name identifies the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, and a repeated unbind is reported as
    // an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.rv = null;
    target.sureTv = null;
    target.closeIv = null;

    // Clearing the target is what lets the check above catch a later second unbind.
    this.target = null;
  }
}
