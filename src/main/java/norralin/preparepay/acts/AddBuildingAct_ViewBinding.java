/*
 * Binds each view field of an AddBuildingAct to the view with the matching id in the inflated
 * layout, and unbind releases them all. Every lookup is required, so a layout missing one of these
 * ids or holding a different view type fails while binding, before the activity uses the fields.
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

public class AddBuildingAct_ViewBinding<T extends AddBuildingAct> implements Unbinder {
  protected T target;

  public AddBuildingAct_ViewBinding(T target, View source) {
    this.target = target;

    // All ten ids are looked up even though AddBuildingAct uses only some of them, so every id
    // must be present in act_add_building.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.buildingNoEt = Utils.findRequiredViewAsType(source, R.id.building_no_et, "field 'buildingNoEt'", EditText.class);
    target.buildingNameEt = Utils.findRequiredViewAsType(source, R.id.building_name_et, "field 'buildingNameEt'", EditText.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once: the first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleRootLl = null;
    target.buildingNoEt = null;
    target.buildingNameEt = null;
    target.sureBtn = null;
    target.remarkEt = null;
    target.rootLl = null;

    // Dropping the reference to the activity is what marks these bindings as released.
    this.target = null;
  }
}
