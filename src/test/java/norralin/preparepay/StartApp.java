/*
 * Drives the app's real start-up path headlessly and prints what each screen shows. main hands its
 * arguments to the Robolectric test through a system property, runs that test with JUnit and turns
 * the outcome into the exit status. start follows the chain of started activities one screen at a
 * time, agreeing to the privacy dialog or filling the login form on the way. run builds each
 * screen, and print and collect write out its visible texts.
 */
package norralin.preparepay;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric the way the Android host does: the manifest's launcher activity, through the
 * Application class, then each screen it starts, printing every screen it reaches. On a first launch it taps
 * 同意 in the privacy dialog. With a server address, account and password it also logs in, and prints the toast
 * shown when login does not move on. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.NullTextToast.class)
public class StartApp {
    /**
     * Prints the stack trace of each failure and exits with 0 only when the test passed, so a
     * shell can check the status.
     */
    public static void main(String[] args) {
        // The test below runs in Robolectric's own class loader: the arguments reach it as a system property.
        System.setProperty("startapp.args", String.join(" ", args).trim());
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        String args = System.getProperty("startapp.args", "");
        // No arguments give an empty list, and any number of words otherwise; login is tried only
        // with exactly three (address, account, password). The list is a fresh ArrayList because
        // clear() below would throw on the fixed-size list from Arrays.asList.
        List<String> login = args.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(args.split("\\s+")));
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity screen = run(launch);
        // Follows at most five screens after the launcher one. Each step first lets 2 s of
        // main-looper time pass, then handles a dialog or the login form, and ends when the screen
        // has started no further activity.
        for (int step = 0; step < 5; step++) {
            idle(Duration.ofSeconds(2));
            // The privacy dialog is looked up by its tag in the current screen's framework
            // fragment manager; on a later launch it is absent and the step goes straight to the
            // next started activity.
            DialogFragment dialog = (DialogFragment) screen.getFragmentManager().findFragmentByTag("privacyDialogFragment");
            if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                print("dialog", dialog.getDialog().getWindow().getDecorView());
                System.out.println("-> tap 同意");
                dialog.getDialog().findViewById(R.id.yes_tv).performClick();
            } else if (screen.getClass().getSimpleName().equals("LoginAct") && login.size() == 3) {
                ((EditText) screen.findViewById(R.id.ip_et)).setText(login.get(0));
                ((EditText) screen.findViewById(R.id.account_et)).setText(login.get(1));
                ((EditText) screen.findViewById(R.id.pass_et)).setText(login.get(2));
                System.out.println("-> log in to " + login.get(0) + " as " + login.get(1));
                screen.findViewById(R.id.login_btn).performClick();
                // Emptying the list means the login is tried at most once, even if LoginAct comes
                // up again.
                login.clear();
                // The toast count before the tap lets the wait below react only to a toast that
                // the login itself raised.
                int toasts = ShadowToast.shownToastCount();
                // The app's requests time out after 60 s (net/OkHttpUtils).
                long until = System.currentTimeMillis() + 70000;
                // Stops at the deadline, at a started activity or at a new toast. Each pass runs
                // 100 ms of looper time and sleeps 50 ms of real time, so the reply from the
                // network thread can arrive between passes.
                while (System.currentTimeMillis() < until && shadowOf(screen).peekNextStartedActivity() == null
                        && ShadowToast.shownToastCount() == toasts) {
                    idle(Duration.ofMillis(100));
                    sleep();
                }
                // The toast is printed only when login stayed on this screen; if a screen was
                // started, the loop moves on to it.
                if (shadowOf(screen).peekNextStartedActivity() == null && ShadowToast.shownToastCount() > toasts) {
                    System.out.println("toast: " + AppTestBase.latestToast());
                }
            }
            // Unlike the peeks above, this call takes the intent off the queue, so the same screen
            // is not started twice.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            screen = run(next);
        }
    }

    /**
     * Builds the activity named by the intent's component through reflection, and setup() takes it
     * through create, start and resume. Idling for zero time then runs the main-looper tasks
     * already due, before the screen's texts are printed.
     */
    private Activity run(Intent intent) {
        Activity a;
        try {
            a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        idle(Duration.ZERO);
        System.out.println();
        print("screen " + a.getClass().getName(), a.getWindow().getDecorView());
        return a;
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Prints a title line, then each visible text of the view tree indented, in depth-first order.
     */
    private static void print(String title, View root) {
        System.out.println("== " + title);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String t : texts) {
            System.out.println("   " + t);
        }
    }

    /**
     * A view that is not VISIBLE is skipped together with all its children. EditText is tested
     * first because it is also a TextView: an empty field prints its hint in brackets. Other
     * TextViews are printed only when they hold text.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            out.add("[" + (e.getText().length() > 0 ? e.getText() : e.getHint()) + "]");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
