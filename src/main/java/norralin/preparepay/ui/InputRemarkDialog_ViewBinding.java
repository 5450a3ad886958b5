/*
 * Wires the remark dialog's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup fails with the quoted field description if its id is
 * missing or the view has a different type.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InputRemarkDialog_ViewBinding<T extends InputRemarkDialog> implements Unbinder {
  protected T target;

  public InputRemarkDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.remarkEt = null;
    target.sureTv = null;
    target.closeIv = null;

    this.target = null;
  }
}
