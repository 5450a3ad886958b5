/*
 * Screen for changing the user's password. widgetClick checks the three inputs locally and only
 * then calls changePass, which posts all three values. On success the shared token is cleared and
 * the user is sent to the login screen.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.AndroidBug54971Workaround;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class ChangePassAct extends BaseActivity {
    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout titleRootLl;
    EditText oldpassEt;
    EditText newPassEt;
    EditText reNewPassEt;
    Button sureBtn;
    LinearLayout rootLl;

    @Override
    public int getLayout() {
        return R.layout.act_change_pass;
    }

    @Override
    public void initView(View rootView) {
        setWhiteBar();

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Applies AndroidBug54971Workaround to rootLl, the root layout bound as root_ll.
        AndroidBug54971Workaround.assistActivity(rootLl);
        titleTv.setText("修改密码");
        leftIv.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.sure_btn:
                // Checks run in order, and the first one that fails shows its message and sends
                // nothing. For example, with the old password filled in, new "a" and repeat "b",
                // the mismatch message is shown. Only emptiness and exact equality are checked.
                if (TextUtils.isEmpty(oldpassEt.getText().toString())) {
                    toast("请输入原密码");
                } else if (TextUtils.isEmpty(newPassEt.getText().toString())) {
                    toast("请输入新密码");
                } else if (TextUtils.isEmpty(reNewPassEt.getText().toString())) {
                    toast("请再次输入新密码");
                } else if (!reNewPassEt.getText().toString().equals(newPassEt.getText().toString())) {
                    toast("两次密码输入不一致");
                } else {
                    changePass();
                }
                break;
        }

    }

    /**
     * 修改密码
     */
    private void changePass() {
        Map<String, String> map = new HashMap<>();
        map.put("OriginalPassword", oldpassEt.getText().toString());
        map.put("NewPassword", newPassEt.getText().toString());
        // The confirmation value is sent as well, even though it was already found equal to the
        // new password.
        map.put("ConfirmPassword", reNewPassEt.getText().toString());
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppChangePassWord", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String result) {
                toast("密码修改成功");
                // ContactUtils.token is emptied before moving on. LoginAct is started first and
                // then passed to removeALLActivityWithoutMain, so the login screen exists before
                // the other activities are removed.
                ContactUtils.token = "";
                startActivity(LoginAct.class);
                removeALLActivityWithoutMain(LoginAct.class);
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });

    }
}
