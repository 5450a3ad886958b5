/*
 * Connects AddTuiShuiAct's four title-bar view fields to their views through ButterKnife and
 * releases them later. The constructor finds each id under source with findRequiredViewAsType,
 * which fails on a missing view or a wrong type. unbind sets them to null and refuses a second
 * call.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddTuiShuiAct_ViewBinding<T extends AddTuiShuiAct> implements Unbinder {
  protected T target;

  public AddTuiShuiAct_ViewBinding(T target, View source) {
    this.target = target;

    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;

    // Cleared after the fields so the guard above catches any later call.
    this.target = null;
  }
}
