/*
 * Finds the three bound views of the price dialog in its layout, assigns them to its fields, and
 * clears them on unbind.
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

public class ShuiPriceSetDialog_ViewBinding<T extends ShuiPriceSetDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ShuiPriceSetDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has a different type; the field name appears in the
    // message.
    target.sjEt = Utils.findRequiredViewAsType(source, R.id.sj_et, "field 'sjEt'", EditText.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sjEt = null;
    target.sureTv = null;
    target.closeIv = null;
  }
}
