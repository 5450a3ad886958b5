/*
 * Butter Knife binding for ManageFragment. The constructor looks up each view of the fragment's
 * layout by id, checks its type and stores it in the matching package-visible field. unbind
 * reverses that by nulling the same fields. The two calls pair up in that order: the fields are
 * null before construction and after unbind, and unbind may run only once.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ManageFragment_ViewBinding<T extends ManageFragment> implements Unbinder {
  /**
   * Cleared by unbind; that null is what makes a second unbind throw.
   */
  protected T target;

  public ManageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.site_name_tv, "field 'siteNameTv'", TextView.class);
    target.buildingSettingTv = Utils.findRequiredViewAsType(source, R.id.building_setting_tv, "field 'buildingSettingTv'", TextView.class);
    target.switchSettingTv = Utils.findRequiredViewAsType(source, R.id.switch_setting_tv, "field 'switchSettingTv'", TextView.class);
    target.dianbiaoSettingTv = Utils.findRequiredViewAsType(source, R.id.dianbiao_setting_tv, "field 'dianbiaoSettingTv'", TextView.class);
    target.khjlcxTv = Utils.findRequiredViewAsType(source, R.id.khjlcx_tv, "field 'khjlcxTv'", LinearLayout.class);
    target.xhjlLl = Utils.findRequiredViewAsType(source, R.id.xhjl_ll, "field 'xhjlLl'", LinearLayout.class);
    target.khLl = Utils.findRequiredViewAsType(source, R.id.kh_ll, "field 'khLl'", LinearLayout.class);
    target.xhLl = Utils.findRequiredViewAsType(source, R.id.xh_ll, "field 'xhLl'", LinearLayout.class);
    target.xgmmLl = Utils.findRequiredViewAsType(source, R.id.xgmm_ll, "field 'xgmmLl'", LinearLayout.class);
    target.czjlLl = Utils.findRequiredViewAsType(source, R.id.czjl_ll, "field 'czjlLl'", LinearLayout.class);
    target.logoutTv = Utils.findRequiredViewAsType(source, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    target.change_tv = Utils.findRequiredViewAsType(source, R.id.change_tv, "field 'change_tv'", TextView.class);
    target.privateMsgLl= Utils.findRequiredViewAsType(source, R.id.private_msg_ll, "field 'privateMsgLl'", LinearLayout.class);
    target.versionLl= Utils.findRequiredViewAsType(source, R.id.version_ll, "field 'versionLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the fragment's references to the old view tree.
    target.siteNameTv = null;
    target.buildingSettingTv = null;
    target.switchSettingTv = null;
    target.dianbiaoSettingTv = null;
    target.khjlcxTv = null;
    target.xhjlLl = null;
    target.khLl = null;
    target.xhLl = null;
    target.xgmmLl = null;
    target.czjlLl = null;
    target.logoutTv = null;
    target.change_tv = null;
    target.privateMsgLl=null;
    target.versionLl=null;

    // Clearing target last marks this binder as used up.
    this.target = null;
  }
}
