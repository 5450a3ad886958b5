/*
 * Binds the titleTv, rv, sureTv and closeIv fields of an HfyffDialog to views found by id in its
 * inflated layout, and releases them later. unbind nulls all four fields and the target, and it
 * throws IllegalStateException when called again after clearing.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HfyffDialog_ViewBinding<T extends HfyffDialog> implements Unbinder {
  protected T target;

  public HfyffDialog_ViewBinding(T target, View view) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sureTv = Utils.findRequiredViewAsType(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    // Like the lookups above, this throws if close_iv is missing or is not an ImageView, naming
    // the field in the message.
    target.closeIv = Utils.findRequiredViewAsType(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleTv = null;
    target.rv = null;
    target.sureTv = null;
    target.closeIv = null;

    this.target = null;
  }
}
