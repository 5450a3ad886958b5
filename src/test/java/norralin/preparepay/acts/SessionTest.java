/*
 * Covers login, project choice, the home dashboard, the update prompt, the 管理 tab, password change
 * and logout, each test starting through the login helpers. Most home expectations are computed
 * from the server's seed rows rather than written out, so the counters follow the seed if it
 * changes. ContactUtils and ParamsEnum hold the session state shared across screens, and the tests
 * wait on them to see when a login or project switch has taken effect.
 */
package norralin.preparepay.acts;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Predicate;

import norralin.preparepay.AppTestBase;
import norralin.preparepay.R;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.base.SPreUtils;
import norralin.preparepay.fragments.MainFragment;
import norralin.preparepay.fragments.ManageFragment;
import norralin.preparepay.tools.ParamsEnum;
import norralin.preparepay.ui.SimpleNoticeDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, projects, the home dashboard, the update check, 管理, password and log out. */
public class SessionTest extends AppTestBase {

    @Test
    public void oneProjectUserLandsOnHomeWithCountersFromTheSeed() {
        // Clearing the project first means the p1 below must come from logging in as a user with
        // one project.
        ParamsEnum.INSTANCE.setProjectId(null);
        MainTabAct main = mainTabAsZhang();
        assertEquals("p1", ParamsEnum.INSTANCE.getProjectId());
        View home = find(main.getSupportFragmentManager(), MainFragment.class).getView();
        assertEquals("阳光公寓", text(home, R.id.site_name_tv));

        List<JSONObject> meters = server.store.rows("meters", "p1");
        // The total counter is the number of p1's meters; the counters below count the same rows
        // by one field each.
        waitFor("home data", () -> String.valueOf(meters.size()).equals(text(home, R.id.wkh_total_num_tv)));
        // Meters whose UserStatus is not 是 make up this counter.
        assertEquals(count(meters, m -> !"是".equals(m.getString("UserStatus"))), text(home, R.id.wkh_num_tv));
        assertEquals(count(meters, m -> "失联".equals(m.getString("UnConnect"))), text(home, R.id.sl_num_tv));
        assertEquals(count(meters, m -> "合闸".equals(m.getString("OpenOrClose"))), text(home, R.id.hz_num_tv));
        assertEquals(count(meters, m -> "拉闸".equals(m.getString("OpenOrClose"))), text(home, R.id.fz_num_tv));
        assertEquals(count(meters, m -> m.getString("ControlMode").startsWith("强制")), text(home, R.id.qz_num_tv));
        assertEquals(count(meters, m -> "预付费".equals(m.getString("ControlMode"))), text(home, R.id.yff_num_tv));
        // Usage is summed over all meters and compared within 0.001 to allow for floating-point
        // rounding.
        assertEquals(sum(meters, "PowerYesterday"), Double.parseDouble(text(home, R.id.lastday_use)), 0.001);
        assertEquals(sum(meters, "PowerToday"), Double.parseDouble(text(home, R.id.today_use)), 0.001);

        // The warning list holds meters with UserStatus 是 and either alarm flag or OweMoney set to
        // 是.
        assertEquals(count(meters, m -> "是".equals(m.getString("UserStatus")) && ("是".equals(m.getString("IsAlarmA"))
                || "是".equals(m.getString("IsAlarmB")) || "是".equals(m.getString("OweMoney")))), items(home, R.id.warn_rv));
        assertEquals(count(meters, m -> "失联".equals(m.getString("UnConnect"))), items(home, R.id.nolink_rv));
        // This switches the lost-connection list from meters to gateways, counted from the
        // switches rows whose UnConnect is true.
        click(home, R.id.wg_tv);
        assertEquals(count(server.store.rows("switches", "p1"), w -> w.getBooleanValue("UnConnect")), items(home, R.id.nolink_rv));
        click(home, R.id.sl_more_tv);
        assertEquals("失联网关", text(follow(main, SlwgAct.class), R.id.title_tv));
    }

    @Test
    public void severalProjectUserChoosesAProject() {
        LoginAct login = login("admin", "123456");
        ChooseProjectAct choose = follow(login, ChooseProjectAct.class);
        RecyclerView rv = choose.findViewById(R.id.rv);
        // admin has three projects; index 1, p2, is tapped.
        assertEquals(3, rv.getAdapter().getItemCount());
        rv.getChildAt(1).performClick();
        // Waiting on choosedProjectBean lets the choice finish before the next screen is checked.
        waitFor("project chosen", () -> ContactUtils.choosedProjectBean != null);
        MainTabAct main = follow(choose, MainTabAct.class);
        assertTrue(login.isFinishing());
        // The choice is also stored on the server for the user.
        assertEquals("p2", server.store.find("users", "LoginName", "admin").getString("CurrentProjectId"));
        assertEquals("滨江商业街", text(find(main.getSupportFragmentManager(), MainFragment.class).getView(), R.id.site_name_tv));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginAct login = submitLogin("http://" + server.address(), "admin", "654321");
        waitForToast("密码错误");
        // A refused login starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void addressWithoutSchemeLogsInOverHttp() {
        // Sent twice, over http and https, at once: the http reply must reach its own listener.
        LoginAct login = submitLogin(server.address(), "zhang", "111111");
        // Waiting until ContactUtils.token reads zhang shows the login reply was handled.
        waitFor("login", () -> "zhang".equals(ContactUtils.token));
        follow(login, MainTabAct.class);
        assertEquals("http://" + server.address(), SPreUtils.getParam(login, "url", ""));
        assertTrue(ContactUtils.INTERFACE_URL.startsWith("http://"));
    }

    @Test
    public void switchProjectFromManage() {
        // The user here is admin, as the server row checked below shows.
        MainTabAct main = mainTab();

        // Tapping the site name also opens the chooser; it is closed before the change button is
        // tried.
        click(manage(main), R.id.site_name_tv);
        follow(main, ChooseProjectAct.class).finish();
        click(manage(main), R.id.change_tv);
        ChooseProjectAct choose = follow(main, ChooseProjectAct.class);
        ((RecyclerView) choose.findViewById(R.id.rv)).getChildAt(2).performClick();
        // The third row is p3.
        waitFor("project switched", () -> "p3".equals(ContactUtils.choosedProjectBean.getId()));
        MainTabAct again = follow(choose, MainTabAct.class);
        // Choosing a project finishes the previous main screen and opens a new one.
        assertTrue("the old main screen stays behind", main.isFinishing());
        assertEquals("p3", server.store.find("users", "LoginName", "admin").getString("CurrentProjectId"));
        // The new main screen's 管理 tab shows p3's name.
        assertEquals("工业园A区", text(manage(again), R.id.site_name_tv));
    }

    @Test
    public void updateCheckOffersTheDownloadLink() {
        MainTabAct main = mainTabAsZhang();
        // The update check runs by itself after login, with no tap.
        Dialog update = waitForDialog("版本有更新");
        assertTrue(text(update, R.id.dialog_content_tv).contains("v2.9.3"));
        update.findViewById(R.id.sure_tv).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Confirming hands the apk link under the server's /files to a browser through
        // ACTION_VIEW.
        assertEquals("http://" + server.address() + "/files/PreparePay-2.9.3.apk", browser.getDataString());
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        MainTabAct main = mainTabAsZhang();
        click(manage(main), R.id.xgmm_ll);
        ChangePassAct change = follow(main, ChangePassAct.class);
        type(change, R.id.oldpass_et, "000000");
        type(change, R.id.new_pass_et, "222222");
        type(change, R.id.re_new_pass_et, "222222");
        click(change, R.id.sure_btn);
        // A wrong old password is refused, so the same form is submitted again with the right one.
        waitForToast("原密码错误");
        type(change, R.id.oldpass_et, "111111");
        click(change, R.id.sure_btn);
        waitForToast("密码修改成功");
        // Success finishes the main screen and goes to login, where only the new password is then
        // used.
        assertTrue(main.isFinishing());
        follow(change, LoginAct.class);
        follow(login("zhang", "222222"), MainTabAct.class);
    }

    @Test
    public void manageOpensThePagesAndLogsOut() {
        MainTabAct main = mainTabAsZhang();
        View manage = manage(main);
        // Both pages open in WebViewActivity and are told apart only by their titles.
        click(manage, R.id.private_msg_ll);
        WebViewActivity page = follow(main, WebViewActivity.class);
        assertEquals("用户协议与隐私政策", text(page, R.id.title_tv));
        click(manage, R.id.version_ll);
        assertEquals("版本说明", text(follow(main, WebViewActivity.class), R.id.title_tv));

        click(manage, R.id.logout_tv);
        // Logout goes through the confirm dialog, then clears userBean and returns to LoginAct.
        click(waitForDialog("是否确认退出当前用户？"), R.id.sure_tv);
        follow(main, LoginAct.class);
        assertTrue(main.isFinishing());
        assertNull(ContactUtils.userBean);
    }

    /**
     * Returns the count as a string so it compares directly with a counter's text.
     */
    private static String count(List<JSONObject> rows, Predicate<JSONObject> p) {
        return String.valueOf(rows.stream().filter(p).count());
    }

    private static double sum(List<JSONObject> rows, String key) {
        return rows.stream().mapToDouble(r -> r.getDoubleValue(key)).sum();
    }

    /**
     * Counts adapter items rather than shown children, so rows off screen count too.
     */
    private static String items(View root, int id) {
        return String.valueOf(((RecyclerView) root.findViewById(id)).getAdapter().getItemCount());
    }

    /** Selects the 管理 tab and returns its screen. */
    private View manage(MainTabAct main) {
        // Index 4 is the 管理 tab; its fragment must be visible before its views are used.
        tab(main, 4);
        ManageFragment manage = find(main.getSupportFragmentManager(), ManageFragment.class);
        assertTrue(manage.isVisible());
        return manage.getView();
    }

    private Dialog waitForDialog(String content) {
        // A one-element array lets the lambda hand out the match.
        Dialog[] found = new Dialog[1];
        waitFor("dialog " + content, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only a showing SimpleNoticeDialog whose content starts with the text counts;
                // other shown dialogs are skipped.
                if (d instanceof SimpleNoticeDialog && d.isShowing()
                        && text(d, R.id.dialog_content_tv).startsWith(content)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        // Not null here: waitFor ends the test with an AssertionError if no dialog matched.
        return found[0];
    }
}
