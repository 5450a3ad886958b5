/*
 * Fills the eight view fields of a ChooseBuildAct from the given root view by resource id in the
 * constructor, and clears them in unbind. After unbind the binding holds no target, and a further
 * unbind throws.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.ui.DefineErrorLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseBuildAct_ViewBinding<T extends ChooseBuildAct> implements Unbinder {
  protected T target;

  /**
   * Any id missing under source, or bound to a view of another type, makes the lookup fail with an
   * error naming the quoted field.
   */
  public ChooseBuildAct_ViewBinding(T target, View source) {
    this.target = target;

    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.buildRv = Utils.findRequiredViewAsType(source, R.id.build_rv, "field 'buildRv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.allBuildTv = Utils.findRequiredViewAsType(source, R.id.all_build_tv, "field 'allBuildTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulls every field it set and then the target itself, so the activity no longer holds its
    // views. The null check turns a repeat call into an exception.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.buildRv = null;
    target.errorLayout = null;
    target.titleRootLl = null;
    target.allBuildTv = null;

    this.target = null;
  }
}
