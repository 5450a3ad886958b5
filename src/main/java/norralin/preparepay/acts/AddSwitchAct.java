/*
 * Shows a form that registers a new gateway with the server. doBusiness wires the click handlers,
 * requests a fresh gateway ID from "AppCreateSwitchID" and applies the default mode's field
 * layout. The building list is fetched from "AppAllQueryBuildding" on the first tap and kept in
 * baseBuildingDatas, and a reused dialog stores the pick in choosedBuildingBean. The mode dialog
 * changes switchMode, and checkMode switches between the server fields (IP, port) and the client
 * field (SN). The SN can also be filled by a QR scan behind a camera permission. The confirm
 * button checks the inputs, posts every field to "AppAddSwitch" and closes the screen on success.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.SwitchIdResult;
import norralin.preparepay.beans.enums.SwitchMode;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.interfaces.PermissionListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.AndroidBug54971Workaround;
import norralin.preparepay.ui.BuildingListResult;
import norralin.preparepay.ui.ChooseBuildingDialog;
import norralin.preparepay.ui.ChooseSwitchModeDialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 添加网关
 */
public class AddSwitchAct extends BaseActivity {

    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_root_ll)
    LinearLayout titleRootLl;
    @BindView(R.id.switch_no_tv)
    TextView switchNoTv;
    @BindView(R.id.building_name_tv)
    TextView buildingNameTv;
    @BindView(R.id.number_floor_et)
    EditText numberFloorEt;
    @BindView(R.id.switch_mode_tv)
    TextView switchModeTv;
    @BindView(R.id.ip_et)
    EditText ipEt;
    @BindView(R.id.tcp_et)
    EditText tcpEt;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.choose_building_ll)
    LinearLayout chooseBuildingLl;
    @BindView(R.id.choose_switchmode_ll)
    LinearLayout chooseSwitchModeLl;
    @BindView(R.id.server_mode_param_ll)
    LinearLayout serverModeParamLl;
    @BindView(R.id.switch_sn_et)
    EditText switchSnEt;
    @BindView(R.id.client_mode_param_ll)
    LinearLayout clientModeParamLl;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.scan_iv)
    ImageView scanIv;

    /**
     * Cache of building rows from the first successful fetch. widgetClick checks whether it is
     * empty to choose between a network query and reopening the dialog.
     */
    private List<BuildingListResult.BuildingRowsBean> baseBuildingDatas = new ArrayList<>();
    /**
     * Created on the first show and reused after that. It keeps the data list and listener it was
     * given at creation.
     */
    private ChooseBuildingDialog chooseBuildingDialog;

    /**
     * Built on first use like the building dialog, so its listener is attached only once.
     */
    private ChooseSwitchModeDialog chooseSwitchModeDialog;

    /**
     * Stays null until the user picks a building. The confirm check blocks submission while it is
     * null, which keeps addSwitch from dereferencing it.
     */
    private BuildingListResult.BuildingRowsBean choosedBuildingBean;
    /**
     * Stays empty until createSwitchID succeeds. An empty value makes the confirm button show
     * "网关编号生成失败" and stop.
     */
    private String switchId = "";

    /**
     * Defaults to CLIENT, so at first the SN row is shown and required and the IP and port rows
     * are hidden.
     */
    private SwitchMode switchMode = SwitchMode.CLIENT;




    @Override
    public void initView(View view) {
        setWhiteBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        AndroidBug54971Workaround.assistActivity(rootLl);
        titleTv.setText("添加网关");
        leftIv.setOnClickListener(this);
        chooseBuildingLl.setOnClickListener(this);
        chooseSwitchModeLl.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        scanIv.setOnClickListener(this);
        // The ID request is asynchronous. checkMode runs at once, so the CLIENT layout is visible
        // before the ID arrives.
        createSwitchID();
        checkMode();
    }

    @Override
    public void initParms(Bundle parms) {

    }


    @Override
    public int getLayout() {
        return R.layout.act_add_switch;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.choose_building_ll:
                // The first tap goes to the network and opens the dialog only when the request
                // succeeds. Later taps reuse the cached rows without a request. A failed fetch
                // leaves the cache empty, so the next tap tries again.
                if (baseBuildingDatas.isEmpty()){
                    getAllBuilding();
                }else {
                    showChooseBuildingDialog(baseBuildingDatas);
                }
                break;

            case R.id.choose_switchmode_ll:
                showChooseSwitchModeDialog();
                break;
                
            case R.id.scan_iv:
                // The scanner starts only after the camera permission is granted, and its result
                // comes back through onActivityResult with REQUEST_CODE_SCAN. A denial shows a
                // toast and starts nothing.
                requestPermissions(new PermissionListener() {

                    @Override
                    public void onGranted() {

                        //扫码
                        Intent intent = new Intent(AddSwitchAct.this, CaptureActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SCAN);

                    }

                    @Override
                    public void onDenied() {
                        toast(getResources().getString(R.string.permission_notice_str));
                    }
                },Manifest.permission.CAMERA);

                break;
            case R.id.sure_btn:


                // The checks run in order: ID, building, then fields for the current mode. The
                // first failure shows its toast and returns. In SERVER mode the SN is not checked,
                // and in CLIENT mode IP and port are not. For example, CLIENT mode with a blank SN
                // stops at "请输入网关sn" and sends nothing.
                if (TextUtils.isEmpty(switchId)) {
                    toast("网关编号生成失败");
                    return;
                }
                if (choosedBuildingBean == null) {
                    toast("请选择建筑");
                    return;
                }

                if (switchMode == SwitchMode.SERVER && TextUtils.isEmpty(ipEt.getText().toString())) {
                    toast("请输入ip地址");
                    return;
                }
                if (switchMode == SwitchMode.SERVER && TextUtils.isEmpty(tcpEt.getText().toString())) {
                    toast("请输入tcp地址");
                    return;
                }

                if (switchMode == SwitchMode.CLIENT && TextUtils.isEmpty(switchSnEt.getText().toString())) {
                    toast("请输入网关sn");
                    return;
                }
                addSwitch();
                break;
        }

    }

    /**
     * Request code that links the scanner launch to its result in onActivityResult.
     */
    final int REQUEST_CODE_SCAN = 0x0001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with non-null data is used. The "codedContent" extra replaces the SN
        // text, and a cancelled scan leaves it unchanged.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    Log.d("ansu","content = " +content);

                    switchSnEt.setText(content);
                }
            }
        }
    }

    /**
     * Sends a GET with no parameters. The loading indicator is shown in start and hidden in end.
     * On success the rows are appended to the cache and the dialog opens. A null body or null data
     * shows "获取建筑失败" and leaves the cache empty.
     */
    private void getAllBuilding() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().doGetWithHeader("AppAllQueryBuildding", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                BuildingListResult buildingListResult = JSON.parseObject(result, BuildingListResult.class);

                if (buildingListResult == null || buildingListResult.getData() == null) {
                    toast("获取建筑失败");
                    return;
                }
                baseBuildingDatas.addAll(buildingListResult.getData());
                showChooseBuildingDialog(baseBuildingDatas);
            }

            @Override
            public void fail(String errorCode, String msg) {
                toast(msg);
            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    /**
     * On the first call, builds the dialog with the given list and a listener that saves the
     * chosen row and shows its text. Every later call only shows the existing dialog.
     */
    private void showChooseBuildingDialog(List<BuildingListResult.BuildingRowsBean> datas) {
        if (chooseBuildingDialog == null) {
            chooseBuildingDialog = new ChooseBuildingDialog(this, R.style.ActionSheetDialogStyle);
            chooseBuildingDialog.setDatas(datas);
            chooseBuildingDialog.setChooseBuildingListener(new ChooseBuildingDialog.ChooseBuildingListener() {
                @Override
                public void chooseBuildingResult(BuildingListResult.BuildingRowsBean rowsBean) {
                    choosedBuildingBean = rowsBean;
                    buildingNameTv.setText(rowsBean.getText());
                }
            });
        }
        chooseBuildingDialog.show();
    }

    /**
     * The listener updates switchMode, the mode label and the visible field group together, so the
     * validation in widgetClick always follows what the user sees.
     */
    private void showChooseSwitchModeDialog() {
        if (chooseSwitchModeDialog == null) {
            chooseSwitchModeDialog = new ChooseSwitchModeDialog(this, R.style.ActionSheetDialogStyle);
            chooseSwitchModeDialog.setChooseSwitchModeListener(new ChooseSwitchModeDialog.ChooseSwitchModeListener() {

                @Override
                public void chooseSwitchModeResult(SwitchMode switchMode1) {
                    switchMode = switchMode1;
                    switchModeTv.setText(switchMode.getName());
                    checkMode();
                }
            });
        }
        chooseSwitchModeDialog.show();
    }

    /**
     * Exactly one field group is visible. Any mode other than SERVER shows the client (SN) group.
     */
    private void checkMode() {
        if (switchMode == SwitchMode.SERVER) {
            serverModeParamLl.setVisibility(View.VISIBLE);
            clientModeParamLl.setVisibility(View.GONE);
        } else {
            serverModeParamLl.setVisibility(View.GONE);
            clientModeParamLl.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Posts an empty body. On success the "data" value becomes switchId and is shown. On failure
     * the message is shown as a toast and switchId stays empty, which blocks submission.
     */
    private void createSwitchID() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppCreateSwitchID", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {

                SwitchIdResult switchIdResult = JSON.parseObject(result, SwitchIdResult.class);
                switchId = switchIdResult.getData();
                switchNoTv.setText(String.valueOf(switchId));

            }

            @Override
            public void fail(String errorCode, String msg) {

                toast(msg);
            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    /**
     * Must run only after the checks in widgetClick, because choosedBuildingBean is dereferenced
     * here.
     */
    private void addSwitch() {

        // Every field is sent whatever the mode, so in CLIENT mode IP and Port carry whatever text
        // is in those hidden fields, possibly empty. FloorID is not checked and may be empty. The
        // key strings are sent exactly as written.
        Map<String, String> params = new HashMap<>();
        params.put("SwicthID", switchId);
        params.put("BuildId", choosedBuildingBean.getId());
        params.put("FloorID", numberFloorEt.getText().toString());
        params.put("IPAddr", ipEt.getText().toString());
        params.put("Port", tcpEt.getText().toString());
        params.put("Remark", remarkEt.getText().toString());
        // The mode is sent as the decimal text of its numeric id, not its display name.
        params.put("SwicthType", String.valueOf(switchMode.getId()));
        params.put("SwicthSN", switchSnEt.getText().toString());
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppAddSwitch", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            // Only success closes the screen. A failure shows the message and keeps the form
            // filled in so the user can resubmit.
            @Override
            public void success(String result) {
                toast("添加成功");
                finish();
            }

            @Override
            public void fail(String errorCode, String msg) {
                toast(msg);
            }

            // On logout a toast is shown and the login screen is opened, but this screen is not
            // finished here.
            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }
}
