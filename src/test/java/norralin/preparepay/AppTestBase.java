package norralin.preparepay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.base.ContactUtils;
import stubserver.StubServer;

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

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        ContactUtils.token = "";
        ContactUtils.userBean = null;
        ContactUtils.choosedProjectBean = null;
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
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type);
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        idle();
        return c.get();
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
    protected String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView own = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_tv);
        return own != null ? own.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("no view " + a.getResources().getResourceEntryName(id), v != null);
        v.performClick();
        idle();
    }

    /**
     * Logs in through LoginAct with the stand-in's address and waits for the reply to set the session;
     * returns the login screen, from which the next screen was started.
     */
    protected LoginAct login(String account, String password) {
        LoginAct login = open(LoginAct.class);
        type(login, R.id.ip_et, "http://" + server.address());
        type(login, R.id.account_et, account);
        type(login, R.id.pass_et, password);
        click(login, R.id.login_btn);
        waitFor("login", () -> account.equals(ContactUtils.token));
        return login;
    }
}
