package norralin.preparepay;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import norralin.preparepay.acts.ChooseProjectAct;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.acts.MainTabAct;
import norralin.preparepay.fragments.DianbiaoPlczMainFragment;
import norralin.preparepay.fragments.ShuibiaoPlczMainFragment;
import norralin.preparepay.ui.ToastUtils;

import static org.robolectric.Shadows.shadowOf;

/** Reaching the 电表 / 水表 tabs of 阳光公寓 (seed project p1) and working their rows and command dialogs. */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class MeterTestBase extends AppTestBase {

    /** The filters are statics and the event bus a singleton: both outlive a test's screens, so each test starts clean. */
    @Before
    public void cleanFiltersAndBus() throws Exception {
        DianbiaoPlczMainFragment.khzt = DianbiaoPlczMainFragment.dbms = DianbiaoPlczMainFragment.lwzt = 0;
        DianbiaoPlczMainFragment.hzzt = DianbiaoPlczMainFragment.syje = 0;
        DianbiaoPlczMainFragment.ybbh = DianbiaoPlczMainFragment.sph = "";
        ShuibiaoPlczMainFragment.khzt = ShuibiaoPlczMainFragment.sbms = ShuibiaoPlczMainFragment.lwzt = 0;
        ShuibiaoPlczMainFragment.kfzt = ShuibiaoPlczMainFragment.gjzt = ShuibiaoPlczMainFragment.syje = 0;
        ShuibiaoPlczMainFragment.ybbh = ShuibiaoPlczMainFragment.sph = "";
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        ToastUtils.getInstance(RuntimeEnvironment.getApplication()).toastCancel();
    }

    /** The text of the latest toast (ToastUtils shows its own view, which ShadowToast's text doesn't read). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** Logs in as admin and picks 阳光公寓 (the first project). */
    protected MainTabAct mainTab() {
        LoginAct login = login("admin", "123456");
        ChooseProjectAct choose = follow(login, ChooseProjectAct.class);
        ((RecyclerView) choose.findViewById(R.id.rv)).getChildAt(0).performClick();
        waitFor("main screen", () -> shadowOf(choose).peekNextStartedActivity() != null);
        return follow(choose, MainTabAct.class);
    }

    /** Taps bottom tab i and returns the view of the list fragment of that type, once its list has loaded. */
    protected View tab(FragmentActivity a, int i, Class<? extends Fragment> type) {
        ((ViewGroup) a.findViewById(R.id.tabbar)).getChildAt(i).performClick();
        View v = find(a.getSupportFragmentManager().getFragments(), type).getView();
        waitFor("list", () -> rooms(v).size() > 0);
        return v;
    }

    static Fragment find(List<Fragment> list, Class<? extends Fragment> type) {
        for (Fragment f : list) {
            Fragment in = type.isInstance(f) ? f : find(f.getChildFragmentManager().getFragments(), type);
            if (in != null) {
                return in;
            }
        }
        return null;
    }

    /** The RoomIDs of the list's rows, in order. */
    protected List<String> rooms(View list) {
        idle();
        List<String> rooms = new ArrayList<>();
        RecyclerView rv = list.findViewById(R.id.rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            rooms.add(((TextView) rv.getChildAt(i).findViewById(R.id.roomid_tv)).getText().toString());
        }
        return rooms;
    }

    /** The row of the list showing that room. */
    protected View row(View list, String room) {
        RecyclerView rv = list.findViewById(R.id.rv);
        return rv.getChildAt(rooms(list).indexOf(room));
    }

    /** The list's filter drawer (its host fragment's DrawerLayout), opened with filter_iv. */
    protected View drawer(View list) {
        list.findViewById(R.id.filter_iv).performClick();
        idle();
        View v = list;
        while (v.getId() != R.id.drawer_layout) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Reloads the list's page 1 the way the user does: filter drawer, then 确定. */
    protected void reload(View list) {
        drawer(list).findViewById(R.id.sure_tv).performClick();
        idle();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    /** Pulls the list up at its end, which loads the next page. */
    protected void pullUp(View list) {
        RecyclerView rv = list.findViewById(R.id.rv);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        View refresh = list.findViewById(R.id.refresh_view);
        long t = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 400, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 50, 100, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 50, 100, 0));
        idle();
    }

    protected Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    protected void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    protected void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    /** Confirms a command dialog and waits until each row shows a result; returns those results. */
    protected List<String> send(Dialog d) {
        tap(d, R.id.sure_tv);
        RecyclerView rv = d.findViewById(R.id.rv);
        List<String> out = new ArrayList<>();
        waitFor("command results", () -> {
            out.clear();
            for (int i = 0; i < rv.getChildCount(); i++) {
                String s = ((TextView) rv.getChildAt(i).findViewById(R.id.connect_status_tv)).getText().toString();
                if (!s.isEmpty()) {
                    out.add(s);
                }
            }
            return rv.getChildCount() > 0 && out.size() == rv.getChildCount();
        });
        return out;
    }
}
