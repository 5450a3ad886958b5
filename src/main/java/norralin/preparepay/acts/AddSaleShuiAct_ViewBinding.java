/*
 * Binds the four title bar views of an AddSaleShuiAct by id, each required and typed. unbind nulls
 * them and clears target, so it can succeed only once.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddSaleShuiAct_ViewBinding<T extends AddSaleShuiAct> implements Unbinder {
  protected T target;

  public AddSaleShuiAct_ViewBinding(T target, View source) {
    this.target = target;

    // content_ll is not bound here; the activity reaches it only through its id when loading the
    // fragment.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of unbind is what makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;

    this.target = null;
  }
}
