/*
 * Binds EditSwitchAct's view fields to the views in its layout with ButterKnife's helper
 * utilities. The constructor looks up each id in the source view, casts it to the declared widget
 * type and stores it on the target activity. unbind reverses this by nulling every field and
 * dropping the target. Once unbound, the instance can't be rebound, and a second unbind throws.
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

public class EditSwitchAct_ViewBinding<T extends EditSwitchAct> implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; the null check in unbind relies on this.
   */
  protected T target;

  public EditSwitchAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent from the layout or the view has a
    // different type, and the quoted field name appears in that error. Every id used here must
    // therefore exist in act_edit_switch.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.switchNoTv = Utils.findRequiredViewAsType(source, R.id.switch_no_tv, "field 'switchNoTv'", TextView.class);
    target.buildingNameTv = Utils.findRequiredViewAsType(source, R.id.building_name_tv, "field 'buildingNameTv'", TextView.class);
    target.numberFloorEt = Utils.findRequiredViewAsType(source, R.id.number_floor_et, "field 'numberFloorEt'", EditText.class);
    target.switchModeTv = Utils.findRequiredViewAsType(source, R.id.switch_mode_tv, "field 'switchModeTv'", TextView.class);
    target.ipEt = Utils.findRequiredViewAsType(source, R.id.ip_et, "field 'ipEt'", EditText.class);
    target.tcpEt = Utils.findRequiredViewAsType(source, R.id.tcp_et, "field 'tcpEt'", EditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    target.chooseBuildingLl = Utils.findRequiredViewAsType(source, R.id.choose_building_ll, "field 'chooseBuildingLl'", LinearLayout.class);
    target.chooseSwitchModeLl = Utils.findRequiredViewAsType(source, R.id.choose_switchmode_ll, "field 'chooseSwitchModeLl'", LinearLayout.class);
    target.serverModeParamLl = Utils.findRequiredViewAsType(source, R.id.server_mode_param_ll, "field 'serverModeParamLl'", LinearLayout.class);
    target.switchSnEt = Utils.findRequiredViewAsType(source, R.id.switch_sn_et, "field 'switchSnEt'", EditText.class);
    target.clientModeParamLl = Utils.findRequiredViewAsType(source, R.id.client_mode_param_ll, "field 'clientModeParamLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references to the views, which are of no further
    // use once the bindings are cleared.
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleRootLl = null;
    target.switchNoTv = null;
    target.buildingNameTv = null;
    target.numberFloorEt = null;
    target.switchModeTv = null;
    target.ipEt = null;
    target.tcpEt = null;
    target.remarkEt = null;
    target.sureBtn = null;
    target.chooseBuildingLl = null;
    target.chooseSwitchModeLl = null;
    target.serverModeParamLl = null;
    target.switchSnEt = null;
    target.clientModeParamLl = null;

    this.target = null;
  }
}
