/*
 * Assigns the alarm dialog's three view fields from views found by id in the inflated layout, and
 * nulls them again on unbind. findRequiredViewAsType fails when a view is missing or has another
 * type.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShuibiaoAlarmSetDialog_ViewBinding<T extends ShuibiaoAlarmSetDialog> implements Unbinder {
  protected T target;

  public ShuibiaoAlarmSetDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.gjslEt = Utils.findRequiredViewAsType(source, R.id.gjsl_et, "field 'gjslEt'", EditText.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once; a second call throws because target was cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gjslEt = null;
    target.sureTv = null;
    target.closeIv = null;

    this.target = null;
  }
}
