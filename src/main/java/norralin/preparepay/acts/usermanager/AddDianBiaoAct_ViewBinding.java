/*
 * Ties each of the 21 view fields of an AddDianBiaoAct, including its root layout rootLl, to the
 * view with the matching id under a given root, and later clears them. All lookups happen in the
 * constructor, so a layout missing any id fails at bind time. unbind nulls the same fields and
 * marks the binding as spent, so each instance is bound once and unbound once.
 */
package norralin.preparepay.acts.usermanager;

import norralin.preparepay.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Generic on T so any subclass of AddDianBiaoAct goes through the same lookups.
 */
public class AddDianBiaoAct_ViewBinding<T extends AddDianBiaoAct> implements Unbinder {

  /**
   * Non-null from construction until unbind; null afterwards means the fields were already
   * released.
   */
  protected T target;

  /**
   * Each lookup finds the id under source, casts it to the given class and raises an error naming
   * the field if it is missing. The quoted string serves only that message. The lookups do not
   * depend on each other, so their order has no effect.
   */
  public AddDianBiaoAct_ViewBinding(T target, View source) {
    this.target = target;
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.deviceCodeTv = Utils.findRequiredViewAsType(source, R.id.device_code_tv, "field 'deviceCodeTv'", TextView.class);
    target.sphTv = Utils.findRequiredViewAsType(source, R.id.sph_tv, "field 'sphTv'", TextView.class);
    target.ybjeTv = Utils.findRequiredViewAsType(source, R.id.ybje_tv, "field 'ybjeTv'", EditText.class);
    target.csjeTv = Utils.findRequiredViewAsType(source, R.id.csje_tv, "field 'csjeTv'", EditText.class);
    target.glqzEt = Utils.findRequiredViewAsType(source, R.id.glqz_et, "field 'glqzEt'", EditText.class);
    target.yxsqjeEt = Utils.findRequiredViewAsType(source, R.id.yxsqje_et, "field 'yxsqjeEt'", EditText.class);
    target.jdjEt = Utils.findRequiredViewAsType(source, R.id.jdj_et, "field 'jdjEt'", EditText.class);
    target.gjjeaEt = Utils.findRequiredViewAsType(source, R.id.gjjea_et, "field 'gjjeaEt'", EditText.class);
    target.fdjEt = Utils.findRequiredViewAsType(source, R.id.fdj_et, "field 'fdjEt'", EditText.class);
    target.gjjebEt = Utils.findRequiredViewAsType(source, R.id.gjjeb_et, "field 'gjjebEt'", EditText.class);
    target.pdjEt = Utils.findRequiredViewAsType(source, R.id.pdj_et, "field 'pdjEt'", EditText.class);
    target.ydlxTv = Utils.findRequiredViewAsType(source, R.id.ydlx_tv, "field 'ydlxTv'", TextView.class);
    target.gdjEt = Utils.findRequiredViewAsType(source, R.id.gdj_et, "field 'gdjEt'", EditText.class);
    target.yffmsCb = Utils.findRequiredViewAsType(source, R.id.yffms_cb, "field 'yffmsCb'", CheckBox.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'saveTv'", TextView.class);
    target.ctEt = Utils.findRequiredViewAsType(source, R.id.ct_et, "field 'ctEt'", EditText.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of nulling fields on an activity this binding no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releasing every field lets the view tree be collected once the activity is torn down.
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.deviceCodeTv = null;
    target.sphTv = null;
    target.ybjeTv = null;
    target.csjeTv = null;
    target.glqzEt = null;
    target.yxsqjeEt = null;
    target.jdjEt = null;
    target.gjjeaEt = null;
    target.fdjEt = null;
    target.gjjebEt = null;
    target.pdjEt = null;
    target.ydlxTv = null;
    target.gdjEt = null;
    target.yffmsCb = null;
    target.saveTv = null;
    target.ctEt = null;
    target.rootLl = null;

    // Cleared after the fields so the guard above trips on any later call.
    this.target = null;
  }
}
