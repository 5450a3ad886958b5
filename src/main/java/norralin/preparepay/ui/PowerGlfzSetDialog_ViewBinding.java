/*
 * Connects the input field, confirm text and close icon of the single-value dialog's layout to its
 * fields, and clears them again on unbind.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PowerGlfzSetDialog_ViewBinding<T extends PowerGlfzSetDialog> implements Unbinder {
  protected T target;

  @UiThread
  public PowerGlfzSetDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view is of another
    // type.
    target.glfzTv = Utils.findRequiredViewAsType(source, R.id.glfz_tv, "field 'glfzTv'", EditText.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.glfzTv = null;
    target.sureTv = null;
    target.closeIv = null;

    this.target = null;
  }
}
