/*
 * Assigns the date-range dialog's six view fields from the inflated layout by id, and sets them to
 * null on unbind.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ycuwq.datepicker.date.DatePicker;

/**
 * The type parameter lets one binder serve the dialog or any subclass of it, because the fields
 * are set through the T reference.
 */
public class ChooseDataRangeDialog_ViewBinding<T extends ChooseDataRangeDialog> implements Unbinder {
  protected T target;

  public ChooseDataRangeDialog_ViewBinding(final T target, View source) {
    this.target = target;

        // Every lookup is required and typed: a missing view, or one of the wrong class, raises an
        // error naming the quoted field, so the layout must contain all six ids.
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
        target.startRb = Utils.findRequiredViewAsType(source, R.id.start_rb, "field 'startRb'", RadioButton.class);
        target.endRb = Utils.findRequiredViewAsType(source, R.id.end_rb, "field 'endRb'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target after setting the fields to
    // null; after that the dialog's view fields can no longer be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cancelTv = null;
        target.sureTv = null;
        target.startRb = null;
        target.endRb = null;
        target.rg = null;
        target.datePicker = null;

    this.target = null;
  }
}
