/*
 * Connects the MainAct activity's view fields to the views of its inflated layout, and later cuts
 * those links again, as a Butterknife Unbinder. The constructor looks up each layout id under the
 * given source view and writes the result straight into a field of the target. Every one of those
 * MainAct fields must therefore be reachable from this package. unbind nulls the same fields and
 * then its own target reference. The two methods share only that target field, and unbind may run
 * once per instance, since a second call throws.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The type parameter lets this binder serve MainAct or any subclass of it; only fields reachable
 * through MainAct are assigned.
 */
public class MainAct_ViewBinding<T extends MainAct> implements Unbinder {
  /**
   * Kept so unbind knows which activity to clear; it becomes null after unbind, and that null is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * source is the view every id is searched under, while target only receives the results. Lookups
   * run top to bottom, and the first id that is missing or has the wrong type throws at once. The
   * fields above it are then already set and those below it stay unassigned.
   */
  public MainAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id, casts it to the given class, and on a
    // missing view or wrong class fails with an exception whose message uses the quoted field
    // description. Adding a view means adding a line here and a matching null line in unbind.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.mainContentLl = Utils.findRequiredViewAsType(source, R.id.main_content_ll, "field 'mainContentLl'", LinearLayout.class);
    target.userSettingLl = Utils.findRequiredViewAsType(source, R.id.user_setting_ll, "field 'userSettingLl'", LinearLayout.class);
    target.sdglLl = Utils.findRequiredViewAsType(source, R.id.sdgl_ll, "field 'sdglLl'", LinearLayout.class);
    target.ssglLl = Utils.findRequiredViewAsType(source, R.id.ssgl_ll, "field 'ssglLl'", LinearLayout.class);
    target.dbbzxLl = Utils.findRequiredViewAsType(source, R.id.dbbzx_ll, "field 'dbbzxLl'", LinearLayout.class);
    target.sbbzxLl = Utils.findRequiredViewAsType(source, R.id.sbbzx_ll, "field 'sbbzxLl'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.saferPhoneTv = Utils.findRequiredViewAsType(source, R.id.safer_phone_tv, "field 'saferPhoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
    target.usermanegerXlIv = Utils.findRequiredViewAsType(source, R.id.usermaneger_xl_iv, "field 'usermanegerXlIv'", ImageView.class);
    target.userManagerLl = Utils.findRequiredViewAsType(source, R.id.user_manager_ll, "field 'userManagerLl'", LinearLayout.class);
    target.usermanagerChildmenuLl = Utils.findRequiredViewAsType(source, R.id.usermanager_childmenu_ll, "field 'usermanagerChildmenuLl'", LinearLayout.class);
    target.settingXlIv = Utils.findRequiredViewAsType(source, R.id.setting_xl_iv, "field 'settingXlIv'", ImageView.class);
    target.settingChildmenuLl = Utils.findRequiredViewAsType(source, R.id.setting_childmenu_ll, "field 'settingChildmenuLl'", LinearLayout.class);
    target.sdglChildmenuLl = Utils.findRequiredViewAsType(source, R.id.sdgl_childmenu_ll, "field 'sdglChildmenuLl'", LinearLayout.class);
    target.ssglChildmenuLl = Utils.findRequiredViewAsType(source, R.id.ssgl_childmenu_ll, "field 'ssglChildmenuLl'", LinearLayout.class);
    target.dbbzxChildmenuLl = Utils.findRequiredViewAsType(source, R.id.dbbzx_childmenu_ll, "field 'dbbzxChildmenuLl'", LinearLayout.class);
    target.sbbzxChildmenuLl = Utils.findRequiredViewAsType(source, R.id.sbbzx_childmenu_ll, "field 'sbbzxChildmenuLl'", LinearLayout.class);
    target.sdglXlIv = Utils.findRequiredViewAsType(source, R.id.sdgl_xl_iv, "field 'sdglXlIv'", ImageView.class);
    target.ssglXlIv = Utils.findRequiredViewAsType(source, R.id.ssgl_xl_iv, "field 'ssglXlIv'", ImageView.class);
    target.dbbzxXlIv = Utils.findRequiredViewAsType(source, R.id.dbbzx_xl_iv, "field 'dbbzxXlIv'", ImageView.class);
    target.sbbzxXlIv = Utils.findRequiredViewAsType(source, R.id.sbbzx_xl_iv, "field 'sbbzxXlIv'", ImageView.class);
    target.dbplczTv = Utils.findRequiredViewAsType(source, R.id.dbplcz_tv, "field 'dbplczTv'", TextView.class);
    target.yhkhTv = Utils.findRequiredViewAsType(source, R.id.yhkh_tv, "field 'yhkhTv'", TextView.class);
    target.khjlcxTv = Utils.findRequiredViewAsType(source, R.id.khjlcx_tv, "field 'khjlcxTv'", TextView.class);
    target.xhjlcxTv = Utils.findRequiredViewAsType(source, R.id.xhjlcx_tv, "field 'xhjlcxTv'", TextView.class);
    target.sbplczTv = Utils.findRequiredViewAsType(source, R.id.sbplcz_tv, "field 'sbplczTv'", TextView.class);
    target.yhxhTv = Utils.findRequiredViewAsType(source, R.id.yhxh_tv, "field 'yhxhTv'", TextView.class);
    target.xzsdTv = Utils.findRequiredViewAsType(source, R.id.xzsd_tv, "field 'xzsdTv'", TextView.class);
    target.xzczTv = Utils.findRequiredViewAsType(source, R.id.xzcz_tv, "field 'xzczTv'", TextView.class);
    target.xztdTv = Utils.findRequiredViewAsType(source, R.id.xztd_tv, "field 'xztdTv'", TextView.class);
    target.sdcxTv = Utils.findRequiredViewAsType(source, R.id.sdcx_tv, "field 'sdcxTv'", TextView.class);
    // titleFg is looked up with findRequiredView, so it receives the view as found with no type
    // check; any View subtype with that id satisfies it.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.logoutTv = Utils.findRequiredViewAsType(source, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    target.xzssTv = Utils.findRequiredViewAsType(source, R.id.xzss_tv, "field 'xzssTv'", TextView.class);
    target.xztsTv = Utils.findRequiredViewAsType(source, R.id.xzts_tv, "field 'xztsTv'", TextView.class);
    target.sscxTv = Utils.findRequiredViewAsType(source, R.id.sscx_tv, "field 'sscxTv'", TextView.class);
    target.slwgbbTv = Utils.findRequiredViewAsType(source, R.id.slwgbb_tv, "field 'slwgbbTv'", TextView.class);
    target.sldbbbTv = Utils.findRequiredViewAsType(source, R.id.sldbbb_tv, "field 'sldbbbTv'", TextView.class);
    target.dbssbjbbTv = Utils.findRequiredViewAsType(source, R.id.dbssbjbb_tv, "field 'dbssbjbbTv'", TextView.class);
    target.dbbjjllsbbTv = Utils.findRequiredViewAsType(source, R.id.dbbjjllsbb_tv, "field 'dbbjjllsbbTv'", TextView.class);
    target.dxsbbTv = Utils.findRequiredViewAsType(source, R.id.dxsbb_tv, "field 'dxsbbTv'", TextView.class);
    target.dbzhbbTv = Utils.findRequiredViewAsType(source, R.id.dbzhbb_tv, "field 'dbzhbbTv'", TextView.class);
    target.dnhbbTv = Utils.findRequiredViewAsType(source, R.id.dnhbb_tv, "field 'dnhbbTv'", TextView.class);
    target.gkdbnhbbTv = Utils.findRequiredViewAsType(source, R.id.gkdbnhbb_tv, "field 'gkdbnhbbTv'", TextView.class);
    target.gkdbdcljkTv = Utils.findRequiredViewAsType(source, R.id.gkdbdcljk_tv, "field 'gkdbdcljkTv'", TextView.class);
    target.dcljkbbTv = Utils.findRequiredViewAsType(source, R.id.dcljkbb_tv, "field 'dcljkbbTv'", TextView.class);
    target.sbssbjbbTv = Utils.findRequiredViewAsType(source, R.id.sbssbjbb_tv, "field 'sbssbjbbTv'", TextView.class);
    target.sxsbbTv = Utils.findRequiredViewAsType(source, R.id.sxsbb_tv, "field 'sxsbbTv'", TextView.class);
    target.sbzhbbTv = Utils.findRequiredViewAsType(source, R.id.sbzhbb_tv, "field 'sbzhbbTv'", TextView.class);
    target.sbslbbTv = Utils.findRequiredViewAsType(source, R.id.sbslbb_tv, "field 'sbslbbTv'", TextView.class);
    target.sgjjllsbbTv = Utils.findRequiredViewAsType(source, R.id.sgjjllsbb_tv, "field 'sgjjllsbbTv'", TextView.class);
    target.changeProjectTv = Utils.findRequiredViewAsType(source, R.id.change_project_tv, "field 'changeProjectTv'", TextView.class);
  }

  /**
   * unbind does not change the views themselves; it only drops the activity's references to them,
   * and it must be called at most once per binder.
   */
  @Override
  public void unbind() {
    // Copies the field to a local so the guard and all the nulling below work on one value.
    T target = this.target;
    // this.target is null only after an earlier unbind, so a second call fails here instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list must name the same fields as the constructor; a field left out here keeps pointing
    // at its old view after unbind.
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.mainContentLl = null;
    target.userSettingLl = null;
    target.sdglLl = null;
    target.ssglLl = null;
    target.dbbzxLl = null;
    target.sbbzxLl = null;
    target.drawerLayout = null;
    target.projectNameTv = null;
    target.saferPhoneTv = null;
    target.addressTv = null;
    target.mainLl = null;
    target.usermanegerXlIv = null;
    target.userManagerLl = null;
    target.usermanagerChildmenuLl = null;
    target.settingXlIv = null;
    target.settingChildmenuLl = null;
    target.sdglChildmenuLl = null;
    target.ssglChildmenuLl = null;
    target.dbbzxChildmenuLl = null;
    target.sbbzxChildmenuLl = null;
    target.sdglXlIv = null;
    target.ssglXlIv = null;
    target.dbbzxXlIv = null;
    target.sbbzxXlIv = null;
    target.dbplczTv = null;
    target.yhkhTv = null;
    target.khjlcxTv = null;
    target.xhjlcxTv = null;
    target.sbplczTv = null;
    target.yhxhTv = null;
    target.xzsdTv = null;
    target.xzczTv = null;
    target.xztdTv = null;
    target.sdcxTv = null;
    target.titleFg = null;
    target.logoutTv = null;
    target.xzssTv = null;
    target.xztsTv = null;
    target.sscxTv = null;
    target.slwgbbTv = null;
    target.sldbbbTv = null;
    target.dbssbjbbTv = null;
    target.dbbjjllsbbTv = null;
    target.dxsbbTv = null;
    target.dbzhbbTv = null;
    target.dnhbbTv = null;
    target.gkdbnhbbTv = null;
    target.gkdbdcljkTv = null;
    target.dcljkbbTv = null;
    target.sbssbjbbTv = null;
    target.sxsbbTv = null;
    target.sbzhbbTv = null;
    target.sbslbbTv = null;
    target.sgjjllsbbTv = null;
    target.changeProjectTv = null;

    // Cleared last, after every field, so the guard above trips on any later call.
    this.target = null;
  }
}
