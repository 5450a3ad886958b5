/*
 * Assigns a notice dialog's content text, confirm text and close icon from the inflated layout by
 * id, and clears them on unbind. A missing or mistyped view makes binding fail.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SimpleNoticeDialog_ViewBinding<T extends SimpleNoticeDialog> implements Unbinder {
  protected T target;

  public SimpleNoticeDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.dialogContentTv = Utils.findRequiredViewAsType(source, R.id.dialog_content_tv, "field 'dialogContentTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since target is set to null after the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogContentTv = null;
    target.sureTv = null;
    target.closeIv = null;

    this.target = null;
  }
}
