/*
 * Binds the five view fields of ChooseProjectAct by id and clears them on unbind. Each lookup
 * fails loudly if a view is missing or of the wrong type. A second unbind throws because the
 * target is set to null.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The type parameter lets subclasses of ChooseProjectAct reuse this binding.
 */
public class ChooseProjectAct_ViewBinding<T extends ChooseProjectAct> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseProjectAct_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls exactly the fields assigned in the constructor so the activity's views can be
    // released.
    target.rv = null;
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;

    this.target = null;
  }
}
