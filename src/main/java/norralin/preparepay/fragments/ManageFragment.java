/*
 * Management screen fragment that shows the current project's name and turns each row of its
 * layout into a launcher for another screen. ManageFragment_ViewBinding fills the view fields.
 * initData then labels the project and registers this fragment as click listener on every bound
 * view. widgetClick maps the clicked view's id to the activity to open, and logout waits behind a
 * confirmation dialog.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.BuildingsSetAct;
import norralin.preparepay.acts.ChangePassAct;
import norralin.preparepay.acts.ChooseProjectAct;
import norralin.preparepay.acts.DeleteAccountRecordAct;
import norralin.preparepay.acts.DeleteUserAct;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.acts.MeterSetAct;
import norralin.preparepay.acts.OpenAccountRecordAct;
import norralin.preparepay.acts.OperationRecordAct;
import norralin.preparepay.acts.SwitchSetAct;
import norralin.preparepay.acts.WebViewActivity;
import norralin.preparepay.acts.usermanager.AddAccountAct;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.ui.SimpleNoticeDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keeps no state beyond the bound views. The current project and user live in ContactUtils
 * statics, which this fragment reads and, on logout, clears.
 */
public class ManageFragment extends BaseFragment {
    /**
     * Every field below is assigned by ManageFragment_ViewBinding's constructor and set back to
     * null by its unbind, so they are usable only between those two calls.
     */
    TextView siteNameTv;
    TextView buildingSettingTv;
    TextView switchSettingTv;
    TextView dianbiaoSettingTv;
    /**
     * Typed as LinearLayout despite the Tv suffix, and the binding looks it up as LinearLayout, so
     * a type change here needs the same change there and in the layout.
     */
    LinearLayout khjlcxTv;
    LinearLayout xhjlLl;
    LinearLayout khLl;
    LinearLayout xhLl;
    LinearLayout xgmmLl;
    LinearLayout czjlLl;
    TextView logoutTv;
    TextView change_tv;
    LinearLayout privateMsgLl;
    LinearLayout versionLl;

    @Override
    protected int getLayoutId() {
        // The inflated layout must contain every id the binding class looks up, or binding fails.
        return R.layout.fragment_manage;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Requires ContactUtils.choosedProjectBean to be set beforehand; a null bean throws
        // NullPointerException here.
        siteNameTv.setText(ContactUtils.choosedProjectBean.getProjectName());//设置工程名称
        // All fourteen registrations pass this fragment as listener, so each view's clicks reach
        // widgetClick. A view added to the layout and binding also needs a line here and a case
        // there.
        siteNameTv.setOnClickListener(this);
        khLl.setOnClickListener(this);
        xhLl.setOnClickListener(this);
        khjlcxTv.setOnClickListener(this);
        xhjlLl.setOnClickListener(this);
        xgmmLl.setOnClickListener(this);
        czjlLl.setOnClickListener(this);
        change_tv.setOnClickListener(this);
        buildingSettingTv.setOnClickListener(this);
        switchSettingTv.setOnClickListener(this);
        dianbiaoSettingTv.setOnClickListener(this);
        logoutTv.setOnClickListener(this);
        privateMsgLl.setOnClickListener(this);
        versionLl.setOnClickListener(this);
    }


    @Override
    public void widgetClick(View view) {
        Bundle bundle;
        // An id without a matching case does nothing.
        switch (view.getId()) {
            // The two project views share one branch by falling through to the next label, so
            // ChooseProjectAct gets the same flag from both and cannot tell which was tapped.
            case R.id.site_name_tv:    //点击工程名称进入选择工程界面
            case R.id.change_tv:    //点击进入选择工程界面
                bundle = new Bundle();
                bundle.putInt("isMain", 1);//isMain为1，就是管理界面点击的修改工程
                startActivity(ChooseProjectAct.class, bundle);
                break;
            case R.id.building_setting_tv:  //建筑选择设置
                startActivity(BuildingsSetAct.class);
                break;
            case R.id.switch_setting_tv:  //回路选择设置
                startActivity(SwitchSetAct.class);
                break;
            case R.id.dianbiao_setting_tv:  //电表设置
                startActivity(MeterSetAct.class);
                break;
            // Each row from here on opens one activity with no extras.
            case R.id.kh_ll:    //开户
                startActivity(AddAccountAct.class);
                break;
            case R.id.xh_ll:    //销户
                startActivity(DeleteUserAct.class);
                break;
            case R.id.xgmm_ll:  //修改密码
                startActivity(ChangePassAct.class);
                break;
            case R.id.xhjl_ll:  //销户记录
                startActivity(DeleteAccountRecordAct.class);
                break;
            case R.id.khjlcx_tv:    //开户记录查询
                startActivity(OpenAccountRecordAct.class);
                break;
            case R.id.czjl_ll:  //查看操作记录
                startActivity(OperationRecordAct.class);
                break;
            case R.id.logout_tv:    //登出
                // The session reset runs only inside the confirm callback, so backing out of the
                // dialog changes nothing.
                showSimpleNoticeDialog("是否确认退出当前用户？", new SimpleNoticeDialog.SureOnClickListener() {
                    @Override
                    public void sureClick() {
                        // The user is dropped before the login screen opens, so it starts with no
                        // logged-in user.
                        ContactUtils.userBean = null;
                        startActivity(LoginAct.class);
                        // Finishing the host activity closes the screen that held this fragment.
                        _mActivity.finish();
                    }
                });
                break;
            case R.id.private_msg_ll:  //用户协议与隐私政策
                // Both document rows reuse WebViewActivity, passing the page title and address as
                // the title and url extras.
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("title", "用户协议与隐私政策");
                // This page is bundled in the app's assets and needs no network.
                intent.putExtra("url", "file:///android_asset/privateMessage.html");
                startActivity(intent);
                break;
            case R.id.version_ll:  //版本说明
                Intent intentInfo = new Intent(getContext(), WebViewActivity.class);
                intentInfo.putExtra("title", "版本说明");
                // Unlike the agreement page, this address is remote and needs network access.
                intentInfo.putExtra("url", "http://docs.example/qrcode/VersionDescription.html");
                startActivity(intentInfo);
                break;
        }
    }


}
