/*
 * Splash screen that either shows the privacy dialog or moves on to the login screen after a short
 * delay. The choice depends on a stored "loginCount" value read through SPreUtils.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.base.SPreUtils;
import norralin.preparepay.ui.dialog.PrivacyDialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;

public class WelcomeAct extends BaseActivity{
    @Override
    public int getLayout() {
        return R.layout.act_welcome;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        // A missing value defaults to 1, so a first launch takes the dialog branch; the stored
        // value must be an Integer for this cast to succeed.
        int loginCount = (int) SPreUtils.getParam(mContext,"loginCount",1);
        if(loginCount == 1){
            PrivacyDialogFragment privacyDialogFragment = new PrivacyDialogFragment();
            privacyDialogFragment.show(getFragmentManager(), "privacyDialogFragment");
        }else{
            // Any other count waits 1500 ms on the current thread's looper and then calls
            // startActivityFinishThis with LoginAct.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivityFinishThis(LoginAct.class);
                }
            }, 1500);
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void setWhiteBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_f2f3f9)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void doBusiness(Context mContext) {
        setTransBar();
    }
}
