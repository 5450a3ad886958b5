/*
 * Connects a PowerPriceSetDialog to the views of its inflated layout and later releases them. The
 * constructor looks up each id in the source view and assigns it, checked against the field's
 * type, to the matching field. A missing id or a view of another type fails at that point. unbind
 * nulls the same six fields and drops the held target, so it can succeed only once.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PowerPriceSetDialog_ViewBinding<T extends PowerPriceSetDialog> implements Unbinder {
  protected T target;

  @UiThread
  public PowerPriceSetDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.jdjEt = Utils.findRequiredViewAsType(source, R.id.jdj_et, "field 'jdjEt'", EditText.class);
    target.fdjEt = Utils.findRequiredViewAsType(source, R.id.fdj_et, "field 'fdjEt'", EditText.class);
    target.pdjEt = Utils.findRequiredViewAsType(source, R.id.pdj_et, "field 'pdjEt'", EditText.class);
    target.gdjEt = Utils.findRequiredViewAsType(source, R.id.gdj_et, "field 'gdjEt'", EditText.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.jdjEt = null;
    target.fdjEt = null;
    target.pdjEt = null;
    target.gdjEt = null;
    target.sureTv = null;
  }
}
