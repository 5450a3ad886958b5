/*
 * Binds the wireless meter form's seventeen views into WirelessMeterAct's fields and releases them
 * again. The constructor looks up each id in the source view and casts it to the field's declared
 * type, while unbind nulls the same fields and drops the target. Between the two calls the
 * instance holds the activity, and unbind is meant to run once.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WirelessMeterAct_ViewBinding<T extends WirelessMeterAct> implements Unbinder {
  protected T target;

  public WirelessMeterAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type, so the layout must contain every id below. The fields are assigned
    // directly, which requires them to be non-private and in the same package.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.chooseBuildingLl = Utils.findRequiredViewAsType(source, R.id.choose_building_ll, "field 'chooseBuildingLl'", LinearLayout.class);
    target.architectureTv = Utils.findRequiredViewAsType(source, R.id.architecture_tv, "field 'architectureTv'", TextView.class);
    // choose_number_tv is bound as an EditText, matching the serial field that the activity reads
    // and fills from the scanner.
    target.chooseNumberTv = Utils.findRequiredViewAsType(source, R.id.choose_number_tv, "field 'chooseNumberTv'", EditText.class);
    target.chooseNumberLl = Utils.findRequiredViewAsType(source, R.id.choose_number_ll, "field 'chooseNumberLl'", LinearLayout.class);
    target.scanIv = Utils.findRequiredViewAsType(source, R.id.scan_iv, "field 'scanIv'", ImageView.class);
    target.chooseTypeLl = Utils.findRequiredViewAsType(source, R.id.choose_type_ll, "field 'chooseTypeLl'", LinearLayout.class);
    target.chooseTypeTv = Utils.findRequiredViewAsType(source, R.id.choose_type_tv, "field 'chooseTypeTv'", TextView.class);
    target.shopEt = Utils.findRequiredViewAsType(source, R.id.shop_et, "field 'shopEt'", EditText.class);
    target.ctEt = Utils.findRequiredViewAsType(source, R.id.ct_et, "field 'ctEt'", EditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleRootLl = null;
    target.chooseBuildingLl = null;
    target.architectureTv = null;
    target.chooseNumberTv = null;
    target.chooseNumberLl = null;
    target.scanIv = null;
    target.chooseTypeLl = null;
    target.chooseTypeTv = null;
    target.shopEt = null;
    target.ctEt = null;
    target.remarkEt = null;
    target.rootLl = null;
    target.sureBtn = null;

    // Dropping the reference lets the activity be collected and marks the binding as released.
    this.target = null;
  }
}
