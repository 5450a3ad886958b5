/*
 * Covers the app's entry screens. On a first launch the welcome screen shows a privacy dialog: its
 * link opens the agreement page, and accepting it stores a launch count and moves on to login. On
 * a later launch, with the count already set, no dialog appears and login starts only after the
 * main looper is advanced. The login screen rejects empty or malformed fields one at a time, each
 * with its own toast, and never starts another screen.
 */
package norralin.preparepay.acts;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;

import norralin.preparepay.AppTestBase;
import norralin.preparepay.R;
import norralin.preparepay.base.SPreUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash, the privacy consent and the login screen's own checks. */
public class StartAndLoginTest extends AppTestBase {

    @Test
    public void firstLaunchAsksConsentThenOpensLogin() {
        WelcomeAct welcome = open(WelcomeAct.class);
        DialogFragment privacy = (DialogFragment) welcome.getFragmentManager().findFragmentByTag("privacyDialogFragment");
        // The dialog is looked up by the tag the welcome screen adds it under, and it must be both
        // present and showing.
        assertTrue(privacy != null && privacy.getDialog().isShowing());

        // The 《用户协议与隐私政策》 link opens the agreement page with its title and url.
        TextView text = privacy.getView().findViewById(R.id.context_tv);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        WebViewActivity page = follow(welcome, WebViewActivity.class);
        assertEquals("用户协议与隐私政策", text(page, R.id.title_tv));
        assertEquals("file:///android_asset/privateMessage.html", page.getIntent().getStringExtra("url"));

        click(privacy.getView(), R.id.yes_tv);
        // Accepting raises loginCount from its default of 1 to 2, the same value the later-launch
        // test seeds to skip the dialog.
        assertEquals(2, SPreUtils.getParam(welcome, "loginCount", 1));
        assertTrue(welcome.isFinishing());
        follow(welcome, LoginAct.class);
    }

    @Test
    public void laterLaunchOpensLoginAfterTheSplash() {
        SPreUtils.setParam(org.robolectric.RuntimeEnvironment.getApplication(), "loginCount", 2);
        WelcomeAct welcome = open(WelcomeAct.class);
        assertNull(welcome.getFragmentManager().findFragmentByTag("privacyDialogFragment"));
        // Nothing has been started before the looper runs; idling the main looper for 1500 ms runs
        // what the splash has posted, after which LoginAct must be the next started activity.
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        follow(welcome, LoginAct.class);
    }

    @Test
    public void loginChecksItsFieldsInOrder() {
        LoginAct login = open(LoginAct.class);
        click(login, R.id.login_btn);
        waitForToast("请输入账号");
        type(login, R.id.account_et, "zhang");
        click(login, R.id.login_btn);
        waitForToast("请输入密码");
        type(login, R.id.pass_et, "111111");
        click(login, R.id.login_btn);
        waitForToast("请输入ip");
        // Each toast appears only once the field before it is filled, so the fields are filled in
        // order; this value has a scheme but fails the address check, the last of the four.
        type(login, R.id.ip_et, "http://not an address");
        click(login, R.id.login_btn);
        waitForToast("检查ip地址是否正确");
        // No activity was started after the failed address check, so login did not proceed.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNull(next);
    }
}
