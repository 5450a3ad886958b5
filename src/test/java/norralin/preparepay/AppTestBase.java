package norralin.preparepay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import norralin.preparepay.acts.ChooseProjectAct;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.acts.MainTabAct;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.fragments.DianbiaoPlczMainFragment;
import norralin.preparepay.fragments.ShuibiaoPlczMainFragment;
import norralin.preparepay.ui.ToastUtils;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test gets a fresh server stand-in on a free port of this machine, and drives
 * the app's own screens against it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.NullTextToast.class)
public abstract class AppTestBase {
    /** Android's Toast.makeText takes a null text (ui/ToastUtils passes one); Robolectric's shadow does not. */
    @Implements(Toast.class)
    public static class NullTextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
    }

    protected StubServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();
    private int toastsSeen;

    /**
     * Starts the stand-in. The session, the list filters (statics) and the event bus (a singleton) outlive a test's
     * screens, and the app's toast (ToastUtils) its toasts: each test starts clean of them.
     */
    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        ContactUtils.token = "";
        ContactUtils.userBean = null;
        ContactUtils.choosedProjectBean = null;
        DianbiaoPlczMainFragment.khzt = DianbiaoPlczMainFragment.dbms = DianbiaoPlczMainFragment.lwzt = 0;
        DianbiaoPlczMainFragment.hzzt = DianbiaoPlczMainFragment.syje = DianbiaoPlczMainFragment.gjzt = 0;
        DianbiaoPlczMainFragment.ybbh = DianbiaoPlczMainFragment.sph = "";
        ShuibiaoPlczMainFragment.khzt = ShuibiaoPlczMainFragment.sbms = ShuibiaoPlczMainFragment.lwzt = 0;
        ShuibiaoPlczMainFragment.kfzt = ShuibiaoPlczMainFragment.gjzt = ShuibiaoPlczMainFragment.syje = 0;
        ShuibiaoPlczMainFragment.ybbh = ShuibiaoPlczMainFragment.sph = "";
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        ToastUtils.getInstance(RuntimeEnvironment.getApplication()).toastCancel();
    }

    @After
    public void stopServer() {
        // Screens left open would keep their event-bus subscriptions into the next test.
        for (ActivityController<?> c : started) {
            c.close();
        }
        started.clear();
        server.stop();
    }

    /** Starts an activity the way the Android host does (create, start, resume, visible). */
    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        return start(type, intent).get();
    }

    /** Starts the activity keeping its controller, so the test can leave and come back to it (onRestart). */
    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        idle();
        return c;
    }

    /** Starts the activity that the given one asked the host to start, and returns it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from.getClass().getSimpleName(), next != null);
        assertTrue("started " + next.getComponent().getClassName(),
                expected.getName().equals(next.getComponent().getClassName()));
        return open(expected, next);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (replies arrive from the server's thread). */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits for a toast with the text, shown since the last one waited for. */
    protected void waitForToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.shownToastCount() > toastsSeen && text.equals(latestToast()));
        toastsSeen = ShadowToast.shownToastCount();
    }

    /** The text of the latest toast; the app's toasts (ui/ToastUtils) show it in their own view's toast_tv. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView own = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_tv);
        return own != null ? own.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    protected void type(Dialog d, int id, String text) {
        type(d.getWindow().getDecorView(), id, text);
    }

    protected void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    protected void click(Dialog d, int id) {
        click(d.getWindow().getDecorView(), id);
    }

    /** Taps the view with that id under root. */
    protected void click(View root, int id) {
        View v = root.findViewById(id);
        assertTrue("no view " + root.getResources().getResourceEntryName(id), v != null);
        v.performClick();
        idle();
    }

    /** Taps a header, then the option of the popup it opened. */
    protected void pick(View root, int header, int option) {
        click(root, header);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(option).performClick();
        idle();
    }

    /** Pulls the list (rv in refresh_view) up at its end, which loads the next page. */
    protected void pullUp(View list) {
        RecyclerView rv = list.findViewById(R.id.rv);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        View refresh = list.findViewById(R.id.refresh_view);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 100, 0));
        idle();
    }

    /** Adds copies of meter m1 (0000010101, room 101) to the stand-in: MeterIDs 0000010110 on, rooms 110 on. */
    protected void addMeters(int count) {
        JSONObject m1 = server.store.find("meters", "Id", "m1");
        for (int i = 10; i < 10 + count; i++) {
            JSONObject more = new JSONObject(true);
            more.putAll(m1);
            more.put("Id", "x" + i);
            more.put("MeterID", "00000101" + i);
            more.put("RoomID", "1" + i);
            server.store.table("meters").add(more);
        }
    }

    /** An earlier action of a logged-in user (token: its login name), sent to the stand-in as the app sends it (JSON POST). */
    protected void post(String token, String name, String json) throws IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://" + server.address() + "/api/app/" + name)
                .header("Token", token)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            JSONObject reply = JSON.parseObject(response.body().string());
            assertEquals(reply.getString("msg"), 200, reply.getIntValue("status"));
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    /** Taps 确定 in the notice dialog on top (such as "是否确定执行该操作？"). */
    protected void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no confirm dialog", d != null && d.isShowing());
        click(d, R.id.sure_tv);
    }

    /**
     * Logs in through LoginAct with the stand-in's address and waits for the reply to set the session;
     * returns the login screen, from which the next screen was started.
     */
    protected LoginAct login(String account, String password) {
        LoginAct login = submitLogin("http://" + server.address(), account, password);
        waitFor("login", () -> account.equals(ContactUtils.token));
        return login;
    }

    /** Fills LoginAct's address, account and password and taps 登录. */
    protected LoginAct submitLogin(String address, String account, String password) {
        LoginAct login = open(LoginAct.class);
        type(login, R.id.ip_et, address);
        type(login, R.id.account_et, account);
        type(login, R.id.pass_et, password);
        click(login, R.id.login_btn);
        return login;
    }

    /** Logs in as admin and picks 阳光公寓 (p1, the first of admin's projects); returns the main tabs. */
    protected MainTabAct mainTab() {
        ChooseProjectAct choose = follow(login("admin", "123456"), ChooseProjectAct.class);
        ((RecyclerView) choose.findViewById(R.id.rv)).getChildAt(0).performClick();
        waitFor("project chosen", choose::isFinishing);
        return follow(choose, MainTabAct.class);
    }

    /** Logs in as zhang, whose one project (阳光公寓, p1) needs no choosing; returns the main tabs. */
    protected MainTabAct mainTabAsZhang() {
        return follow(login("zhang", "111111"), MainTabAct.class);
    }

    /** Taps bottom tab i of the main tabs. */
    protected void tab(FragmentActivity a, int i) {
        ((ViewGroup) a.findViewById(R.id.tabbar)).getChildAt(i).performClick();
        idle();
    }

    /** Taps bottom tab i and returns the view of the list fragment of that type, once its list (rv) shows rows. */
    protected View tab(FragmentActivity a, int i, Class<? extends Fragment> type) {
        tab(a, i);
        View v = find(a.getSupportFragmentManager(), type).getView();
        RecyclerView rv = v.findViewById(R.id.rv);
        waitFor("list", () -> rv.getChildCount() > 0);
        return v;
    }

    /** The fragment of that class under the manager's fragments and, depth first, their children's. */
    protected static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        T found = findIn(fm, type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T findIn(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = findIn(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Every row of the list, as its adapter binds them, top to bottom (on screen or not). */
    @SuppressWarnings("unchecked")
    protected static List<View> rows(RecyclerView rv) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            rows.add(h.itemView);
        }
        return rows;
    }

    /** The texts of the view with that id in every row of the list, joined by commas. */
    protected static String column(RecyclerView rv, int id) {
        StringBuilder b = new StringBuilder();
        List<View> rows = rows(rv);
        for (int i = 0; i < rows.size(); i++) {
            b.append(i == 0 ? "" : ",").append(((TextView) rows.get(i).findViewById(id)).getText());
        }
        return b.toString();
    }

    /** Waits until the list shows that column. */
    protected void waitForColumn(RecyclerView rv, int id, String expected) {
        try {
            waitFor("rows " + expected, () -> expected.equals(column(rv, id)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shown: " + column(rv, id));
        }
    }

    /** The row on screen that shows the text in the view with that id (scrolled to). */
    protected View row(RecyclerView rv, int textId, String text) {
        int pos = Arrays.asList(column(rv, textId).split(",", -1)).indexOf(text);
        assertTrue("no row " + text, pos >= 0);
        rv.scrollToPosition(pos);
        idle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAdapterPosition(rv.getChildAt(i)) == pos) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("row " + text + " not laid out");
    }
}
