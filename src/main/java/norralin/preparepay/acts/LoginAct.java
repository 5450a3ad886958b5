/*
 * Runs the login screen: it restores the saved account, password and server address, checks them
 * when the login button is pressed, and posts an "AppUserLogin" request whose result picks the
 * next screen. When the address has no scheme, doLogin fires two requests back to back, one over
 * http and one over https. The shared fields isLogin and count then let only the first success
 * proceed, and an error is reported only after both fail. A successful login writes the user,
 * token, base URLs and chosen project into ContactUtils statics and into ParamsEnum for later
 * screens. The eye icon toggles whether the password is shown.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.base.SPreUtils;
import norralin.preparepay.beans.UserBean;
import norralin.preparepay.beans.UserInfoResult;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.tools.ParamsEnum;
import norralin.preparepay.tools.TimeTools;
import norralin.preparepay.ui.Tools;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class LoginAct extends BaseActivity {

    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.pass_et)
    EditText passEt;
    @BindView(R.id.showpass_iv)
    ImageView showpassIv;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.account_et)
    EditText accountEt;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.remeber_pass_cb)
    CheckBox remeberPassCb;
    @BindView(R.id.ip_et)
    EditText ipEt;
    @BindView(R.id.version_tv)
    TextView versionTv;

    private boolean passIsShow = false;//密码是否展示

    /**
     * Singleton that receives the server address, login name and project id after a successful
     * login.
     */
    private ParamsEnum paramsEnum;
    /**
     * Set once a success callback has been handled, so the later response of the twin http/https
     * request is ignored; reset to false before each login attempt.
     */
    private Boolean isLogin = false;
    /**
     * Counts failed responses in the current attempt; the two-scheme login shows an error toast
     * only from the second failure on.
     */
    private int count = 0;
    private String msg = "";
    /**
     * Sheet offering to prefix the address field with a scheme; built once in initView.
     */
    private BottomSheetDialog bottomSheetDialog;


    @Override
    public int getLayout() {
        return R.layout.act_login;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        versionTv.setText("V" + Tools.getVersion(this));

        paramsEnum = ParamsEnum.INSTANCE;
        setTransBar();

        loginBtn.setOnClickListener(this);
        showpassIv.setOnClickListener(this);

        // Remember-password starts checked, and the fields are filled from the values doLogin
        // saved, or with empty strings when nothing is stored.
        remeberPassCb.setChecked(true);
        String account = (String) SPreUtils.getParam(mContext, "login_name", "");
        String pass = (String) SPreUtils.getParam(mContext, "login_pass", "");
        String url = (String) SPreUtils.getParam(mContext, "url", "");
        accountEt.setText(account);
        passEt.setText(pass);
        ipEt.setText(url);

        initBottomDialog();


    }

    private void initBottomDialog() {
        bottomSheetDialog = new BottomSheetDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_bottom_ip_select, null);
        bottomSheetDialog.setContentView(dialogView);
        ConstraintLayout ipOneCl = dialogView.findViewById(R.id.ip_one_cl);
        ConstraintLayout ipTwoCl = dialogView.findViewById(R.id.ip_two_cl);

        ipOneCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ipEt.setText("http://" + ipEt.getText().toString().trim());
                bottomSheetDialog.dismiss();
            }
        });
        ipTwoCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ipEt.setText("https://" + ipEt.getText().toString().trim());
                bottomSheetDialog.dismiss();
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Handles clicks from the login button and the eye icon, both registered in initView.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                // The raw address is saved and made the interface URL before the checks, so empty
                // or invalid text is stored too; login later replaces INTERFACE_URL with the base
                // URL plus API_NAME.
                SPreUtils.setParam(mContext, "url", ipEt.getText().toString().trim());
                ContactUtils.INTERFACE_URL = ipEt.getText().toString().trim();

                // Checks run in the order account, password, address, and only the first empty
                // field is reported.
                if (TextUtils.isEmpty(accountEt.getText().toString())) {
                    toast("请输入账号");
                } else if (TextUtils.isEmpty(passEt.getText().toString())) {
                    toast("请输入密码");
                } else if (TextUtils.isEmpty(ipEt.getText().toString())) {
                    toast("请输入ip");
                } else {
                    // Both scheme probes share count and isLogin, so each new attempt starts with
                    // no failures counted and no success handled.
                    count = 0;
                    isLogin = false;
                    doLogin();
                }
                break;
            case R.id.showpass_iv:
                // Switches between plain and masked text and swaps the eye icon; passIsShow
                // records the current mode for the next click.
                if (!passIsShow) {
                    //如果选中，显示密码
                    passEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showpassIv.setImageResource(R.mipmap.ic_see);
                    passIsShow = true;
                } else {//否则隐藏密码
                    passEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showpassIv.setImageResource(R.mipmap.ic_closeeye);
                    passIsShow = false;
                }
                break;
        }
    }


    public static String hex2Decimal(String s) {
        StringBuilder stringBuilder = new StringBuilder();
        if (s.length() == 8) {
            for (int i = 0; i < 4; i++) {
                stringBuilder.append(s.substring(s.length() - 2 * (i + 1), s.length() - 2 * i));
            }
        }
        String decimal = String.valueOf(Long.parseLong(stringBuilder.toString(), 16));
        while (decimal.length() < 10) {
            decimal = "0" + decimal;
        }
        return decimal;
    }

    /**
     * Probe login used when the address had no scheme; doLogin calls it twice, with the http and
     * the https form. Each call sets the static base URLs before posting, so after both calls they
     * hold the https form until a success handler resets them to the address that answered. The
     * password is sent as Tools.md5 of the typed text.
     */
    private void login(String ip, String scheme) {
        ContactUtils.HTTP_URL = ip;
        ContactUtils.INTERFACE_URL = ContactUtils.HTTP_URL + ContactUtils.API_NAME;
        Map<String, String> params = new HashMap<>();
        params.put("username", accountEt.getText().toString());
        params.put("password", Tools.md5(passEt.getText().toString()));
        OkHttpUtils.getInstance().doPostWithHeaderListener(
                "AppUserLogin", params, new OkHttpListener() {
                    @Override
                    public void start() {
                        showLoading();
                    }

                    @Override
                    public void success(String result) {
                        Log.d("ansu", "success = " + result);
                        // Only the first success is acted on; isLogin is set at the end even when
                        // no user came back, so a later success from the other scheme is dropped
                        // as well.
                        if (!isLogin) {
                            SPreUtils.setParam(mContext, "url", ip);
                            ContactUtils.HTTP_URL = ip;
                            ContactUtils.INTERFACE_URL = ContactUtils.HTTP_URL + ContactUtils.API_NAME;
                            UserInfoResult userInfoResult = JSON.parseObject(result, UserInfoResult.class);
                            UserBean frontUser = userInfoResult.getData().getFrontUser();
                            if (frontUser != null) {
                                ContactUtils.userBean = frontUser;
                                // The login name doubles as the token kept in ContactUtils.
                                ContactUtils.token = ContactUtils.userBean.getLoginName();
                                Log.d("ansu", "token = " + ContactUtils.token);
                                paramsEnum.setParams(ip, ContactUtils.userBean.getLoginName());
                                // Routing by project count: none shows a toast and stays here,
                                // exactly one is selected automatically and its id is stored
                                // before opening MainTabAct through startActivityFinishThis, and
                                // several open ChooseProjectAct so the user can pick.
                                if (ContactUtils.userBean.getProjects().size() == 0) {
                                    toast("当前账号下无项目");
                                } else if (ContactUtils.userBean.getProjects().size() == 1) {
                                    ContactUtils.choosedProjectBean = ContactUtils.userBean.getProjects().get(0);
                                    paramsEnum.setProjectId(ContactUtils.choosedProjectBean.getId());
                                    startActivityFinishThis(MainTabAct.class);
                                } else {
                                    startActivity(ChooseProjectAct.class);
                                }
                            } else {
                                toast("账号不存在");
                            }


                            isLogin = true;
                        }


                    }

                    @Override
                    public void fail(String code, String result) {
                        Log.d("ansu", "failed = " + result);
                        msg = result;
                        // The message is kept in msg and counted; with two probes, one failed
                        // scheme stays silent and the toast appears only when the second response
                        // also fails.
                        count++;
                        if (count > 1) {
                            toast(result);
                        }
                    }

                    @Override
                    public void end() {
                        hideLoading();
                        Log.d("ansu", "end");
                    }

                    @Override
                    public void logout() {

                    }
                });
    }

    /**
     * Single login used when the typed address already contains "http". It has no isLogin or count
     * guard, so every success is routed and every failure is shown as a toast.
     */
    private void login(String ip) {
        ContactUtils.HTTP_URL = ip;
        ContactUtils.INTERFACE_URL = ContactUtils.HTTP_URL + ContactUtils.API_NAME;
        Map<String, String> params = new HashMap<>();
        params.put("username", accountEt.getText().toString());
        params.put("password", Tools.md5(passEt.getText().toString()));
        OkHttpUtils.getInstance().doPostWithHeaderListener(
                "AppUserLogin", params, new OkHttpListener() {
                    @Override
                    public void start() {
                        showLoading();
                    }

                    @Override
                    public void success(String result) {

                        // A successful response stores the address that worked for the next
                        // launch.
                        SPreUtils.setParam(mContext, "url", ip);

                        UserInfoResult userInfoResult = JSON.parseObject(result, UserInfoResult.class);
                        UserBean frontUser = userInfoResult.getData().getFrontUser();
                        if (frontUser != null) {
                            ContactUtils.userBean = frontUser;
                            ContactUtils.token = ContactUtils.userBean.getLoginName();
                            Log.d("ansu", "token = " + ContactUtils.token);
                            paramsEnum.setParams(ip, ContactUtils.userBean.getLoginName());
                            if (ContactUtils.userBean.getProjects().size() == 0) {
                                toast("当前账号下无项目");
                            } else if (ContactUtils.userBean.getProjects().size() == 1) {
                                ContactUtils.choosedProjectBean = ContactUtils.userBean.getProjects().get(0);
                                paramsEnum.setProjectId(ContactUtils.choosedProjectBean.getId());
                                startActivityFinishThis(MainTabAct.class);
                            } else {
                                startActivity(ChooseProjectAct.class);
                            }
                        } else {
                            toast("账号不存在");
                        }


                    }

                    @Override
                    public void fail(String code, String result) {
                        toast(result);
                    }

                    @Override
                    public void end() {
                        hideLoading();
                    }

                    @Override
                    public void logout() {

                    }
                });
    }


    private void doLogin() {
        if (remeberPassCb.isChecked()) {
            SPreUtils.setParam(mContext, "login_name", accountEt.getText().toString());
            SPreUtils.setParam(mContext, "login_pass", passEt.getText().toString());
        }
        if (checkIp(ipEt.getText().toString().trim())) {
            String ip = ipEt.getText().toString().trim();
            if (ip.contains("http")) {
                login(ip);
            } else {
                login("http://" + ip, "http:");
                login("https://" + ip, "https:");
            }
        }
    }


    private Boolean checkIp(String ip1) {

        String ip = ipEt.getText().toString().trim();
        String http = ipEt.getText().toString().trim();
        String https = ipEt.getText().toString().trim();

        if (ip.contains("http")) {
            if (TimeTools.isValid(ip)) {
                return true;
            } else {
                toast("检查ip地址是否正确");
                return false;
            }
        } else {
            http = "http://" + http;
            https = "https://" + https;
            if (TimeTools.isValid(http)) {
                return true;
            } else {
                toast("检查ip地址是否正确");
                return false;
            }
        }


    }

}
