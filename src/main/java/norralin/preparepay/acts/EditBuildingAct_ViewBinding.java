/*
 * ButterKnife binding for EditBuildingAct: the constructor finds each required view by id in the
 * given root, checks its type and writes it into the activity's field, and unbind nulls those
 * fields and detaches the activity. The order of the lookups does not matter, but every id must
 * exist in the layout passed in.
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

public class EditBuildingAct_ViewBinding<T extends EditBuildingAct> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws when an id is missing or the view has a different class, so a
   * layout without any of these ids fails here rather than later in the activity.
   */
  public EditBuildingAct_ViewBinding(T target, View source) {
    this.target = target;

    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.buildingNoEt = Utils.findRequiredViewAsType(source, R.id.building_no_et, "field 'buildingNoEt'", EditText.class);
    target.buildingNameEt = Utils.findRequiredViewAsType(source, R.id.building_name_et, "field 'buildingNameEt'", EditText.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw IllegalStateException instead of nulling
    // fields twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleRootLl = null;
    target.buildingNoEt = null;
    target.buildingNameEt = null;
    target.sureBtn = null;
    target.remarkEt = null;
  }
}
