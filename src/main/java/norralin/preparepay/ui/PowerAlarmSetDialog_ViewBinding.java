/*
 * Attaches the alarm dialog's close icon, two amount fields and confirm control to views found by
 * id, and nulls them again on unbind. A missing id or a view of another type makes the lookup fail
 * with the quoted field description.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PowerAlarmSetDialog_ViewBinding<T extends PowerAlarmSetDialog> implements Unbinder {
  protected T target;

  public PowerAlarmSetDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.gjjeEt1 = Utils.findRequiredViewAsType(source, R.id.gjje_et1, "field 'gjjeEt1'", EditText.class);
    target.gjjeEt2 = Utils.findRequiredViewAsType(source, R.id.gjje_et2, "field 'gjjeEt2'", EditText.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeIv = null;
    target.gjjeEt1 = null;
    target.gjjeEt2 = null;
    target.sureTv = null;

    this.target = null;
  }
}
