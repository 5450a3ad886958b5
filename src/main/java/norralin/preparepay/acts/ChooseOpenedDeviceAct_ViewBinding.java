/*
 * Connects the ten view fields of a ChooseOpenedDeviceAct to views found by resource id under the
 * given root, and disconnects them in unbind. The constructor must run first. Once unbind has
 * cleared the target, a second unbind throws.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.ui.DefineErrorLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseOpenedDeviceAct_ViewBinding<T extends ChooseOpenedDeviceAct> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another type fails with an error naming
   * the quoted field. The layout must therefore contain all ten ids, including search_et and
   * search_tv.
   */
  public ChooseOpenedDeviceAct_ViewBinding(T target, View source) {
    this.target = target;

    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.deviceRv = Utils.findRequiredViewAsType(source, R.id.device_rv, "field 'deviceRv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.hsc = Utils.findRequiredViewAsType(source, R.id.hsc, "field 'hsc'", HorizontalScrollView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Setting each field to null drops the activity's references to its views. Clearing
    // this.target last makes the null check reject any repeat call.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.searchEt = null;
    target.deviceRv = null;
    target.errorLayout = null;
    target.hsc = null;
    target.titleRootLl = null;
    target.searchTv = null;

    this.target = null;
  }
}
