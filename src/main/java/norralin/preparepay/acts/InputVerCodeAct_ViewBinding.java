/*
 * Binds InputVerCodeAct's title-bar views, its two ClearEditText inputs, the show-password icon
 * and the confirm button to ids in the activity's layout. The constructor finds each view in the
 * source and casts it to the field's type, and unbind nulls each field again. Once unbound, the
 * instance can't be rebound, and a second unbind throws.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cretin.www.clearedittext.view.ClearEditText;

public class InputVerCodeAct_ViewBinding<T extends InputVerCodeAct> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so the layout must contain all nine ids with matching widget types
   * or binding fails here.
   */
  public InputVerCodeAct_ViewBinding(T target, View source) {
    this.target = target;

    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.jsmEt = Utils.findRequiredViewAsType(source, R.id.jsm_et, "field 'jsmEt'", ClearEditText.class);
    target.myEt = Utils.findRequiredViewAsType(source, R.id.my_et, "field 'myEt'", ClearEditText.class);
    target.showpassIv = Utils.findRequiredViewAsType(source, R.id.showpass_iv, "field 'showpassIv'", ImageView.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.headIv = null;
    target.jsmEt = null;
    target.myEt = null;
    target.showpassIv = null;
    target.sureBtn = null;

    this.target = null;
  }
}
