/*
 * Connects each @BindView field of a LoginAct to its view in the given layout and clears the
 * fields again on unbind. The constructor must run before the activity uses those fields. Each
 * lookup goes through Utils.findRequiredViewAsType, which fails with the quoted field name when
 * the id is absent or has another type.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginAct_ViewBinding<T extends LoginAct> implements Unbinder {
  protected T target;

  /**
   * Looks up all nine views under source by their R.id values and assigns them directly to the
   * target's package-visible fields.
   */
  public LoginAct_ViewBinding(T target, View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.passEt = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'passEt'", EditText.class);
    target.showpassIv = Utils.findRequiredViewAsType(source, R.id.showpass_iv, "field 'showpassIv'", ImageView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", Button.class);
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.remeberPassCb = Utils.findRequiredViewAsType(source, R.id.remeber_pass_cb, "field 'remeberPassCb'", CheckBox.class);
    target.ipEt = Utils.findRequiredViewAsType(source, R.id.ip_et, "field 'ipEt'", EditText.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
  }

  /**
   * Nulls every bound field and then drops the target, so a second call finds it null and throws
   * IllegalStateException; bindings can be cleared only once.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIv = null;
    target.passEt = null;
    target.showpassIv = null;
    target.loginBtn = null;
    target.accountEt = null;
    target.rootLl = null;
    target.remeberPassCb = null;
    target.ipEt = null;
    target.versionTv = null;

    this.target = null;
  }
}
