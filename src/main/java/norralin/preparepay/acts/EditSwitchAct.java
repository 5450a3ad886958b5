/*
 * Loads one gateway's saved details, lets the user edit them, and posts the changes back.
 * getSwitchDetail fetches the record by the id passed in, stores it in switchDetailBean and fills
 * the form through setInfo. The building and mode pickers are dialogs created on first use, and
 * each writes its choice into choosedBuildingBean or switchMode. checkMode shows either the
 * server-parameter panel or the client-parameter panel. The confirm button checks the fields the
 * current mode needs, then editSwitch sends every field, using switchDetailBean for the
 * identifiers.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.SwitchDetailResult;
import norralin.preparepay.beans.enums.SwitchMode;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.BuildingListResult;
import norralin.preparepay.ui.ChooseBuildingDialog;
import norralin.preparepay.ui.ChooseSwitchModeDialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：编辑网关
 */
public class EditSwitchAct extends BaseActivity {

    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout titleRootLl;

    /**
     * Read from the launch Bundle in initParms and appended as the query value of the detail
     * request.
     */
    private String id;//网关id
    private ChooseBuildingDialog chooseBuildingDialog;
    private ChooseSwitchModeDialog chooseSwitchModeDialog;
    /**
     * Buildings cached after the first successful fetch, so later taps on the building row reopen
     * the dialog without another request.
     */
    private List<BuildingListResult.BuildingRowsBean> baseBuildingDatas = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.act_edit_switch;
    }

    @Override
    public void initParms(Bundle parms) {
        // Assumes the launching screen put an "id" string in the Bundle; without it the detail
        // request is sent with a null id.
        id = parms.getString("id");
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        titleTv.setText("编辑网关");
        leftIv.setOnClickListener(this);
        chooseBuildingLl.setOnClickListener(this);
        chooseSwitchModeLl.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        // The detail request is asynchronous, so checkMode runs first with the default SERVER
        // mode; setInfo later calls checkMode again with the saved mode.
        getSwitchDetail();
        checkMode();
    }

    /**
     * Null until the detail request succeeds with data; editSwitch refuses to submit while it is
     * null.
     */
    private SwitchDetailResult.SwitchDetailBean switchDetailBean;

    /**
     * Copies the fetched record into the form and chooses the mode from its type. Any type other
     * than the SERVER id is treated as CLIENT.
     */
    private void setInfo() {
        switchNoTv.setText(switchDetailBean.getSwicthID() + "");
        switchSnEt.setText(switchDetailBean.getSwicthSN());
        buildingNameTv.setText(switchDetailBean.getBuildName());
        numberFloorEt.setText(switchDetailBean.getFloorID() + "");
        remarkEt.setText(switchDetailBean.getRemark());
        // The IP and port fields are only filled for a server-mode gateway; in client mode they
        // keep whatever text the layout gives them.
        if (switchDetailBean.getSwicthType() == SwitchMode.SERVER.getId()) {
            switchMode = SwitchMode.SERVER;
            // 服务端
            ipEt.setText(switchDetailBean.getIPAddr());
            tcpEt.setText(switchDetailBean.getPort() + "");
        } else {
            switchMode = SwitchMode.CLIENT;
            switchSnEt.setText(switchDetailBean.getSwicthSN());
        }
        switchModeTv.setText(switchMode.getName());
        checkMode();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.choose_building_ll:
                // Fetches buildings only while the cache is empty. If the server returns an empty
                // list, nothing is added, so the next tap fetches again.
                if (baseBuildingDatas.isEmpty()) {
                    getAllBuilding();
                } else {
                    showChooseBuildingDialog(baseBuildingDatas);
                }
                break;
            case R.id.choose_switchmode_ll://选择网关模式
                showChooseSwitchModeDialog();
                break;
            case R.id.left_iv:
                finish();
                break;
            case R.id.sure_btn://确定
                // 0服务器，1客户端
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
                editSwitch();
                break;
            default:
                break;
        }
    }

    /**
     * 查询所有建筑
     */
    private void getAllBuilding() {
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map; the loading indicator spans start to end.
        OkHttpUtils.getInstance().doGetWithHeader("AppAllQueryBuildding", params, new OkHttpListener() {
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
            public void success(String response) {
                BuildingListResult buildingListResult = JSON.parseObject(response, BuildingListResult.class);
                // Appends to the cache and opens the picker only when both the parsed result and
                // its data list are non-null.
                if (null != buildingListResult && null != buildingListResult.getData()) {
                    baseBuildingDatas.addAll(buildingListResult.getData());
                    showChooseBuildingDialog(baseBuildingDatas);
                } else {
                    toast("获取建筑失败");
                }
            }

            @Override
            public void fail(String httpCode, String errorMessage) {
                toast(errorMessage);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    /**
     * Stays null unless the user picks a building, in which case editSwitch sends this building's
     * id in place of the saved one.
     */
    private BuildingListResult.BuildingRowsBean choosedBuildingBean;
    /**
     * View fields are assigned by EditSwitchAct_ViewBinding and are null before binding and after
     * unbind.
     */
    TextView switchNoTv;
    TextView buildingNameTv;
    EditText numberFloorEt;
    EditText switchSnEt;
    TextView switchModeTv;
    EditText ipEt;
    EditText tcpEt;
    EditText remarkEt;
    Button sureBtn;
    LinearLayout serverModeParamLl;
    LinearLayout clientModeParamLl;
    LinearLayout chooseBuildingLl;
    LinearLayout chooseSwitchModeLl;

    private void showChooseBuildingDialog(List<BuildingListResult.BuildingRowsBean> datas) {
        // The list and listener are attached only when the dialog is first built; later calls just
        // show the same dialog.
        if (null == chooseBuildingDialog) {
            chooseBuildingDialog = new ChooseBuildingDialog(this, R.style.ActionSheetDialogStyle);
            chooseBuildingDialog.setDatas(datas);
            chooseBuildingDialog.setChooseBuildingListener(new ChooseBuildingDialog.ChooseBuildingListener() {
                @Override
                public void chooseBuildingResult(BuildingListResult.BuildingRowsBean bean) {
                    choosedBuildingBean = bean;
                    buildingNameTv.setText(bean.getText());
                }
            });
        }
        chooseBuildingDialog.show();
    }

    /**
     * Starts as SERVER and is replaced by setInfo from the saved type or by the mode picker.
     */
    private SwitchMode switchMode = SwitchMode.SERVER;

    private void showChooseSwitchModeDialog() {
        if (null == chooseSwitchModeDialog) {
            chooseSwitchModeDialog = new ChooseSwitchModeDialog(this, R.style.ActionSheetDialogStyle);
            chooseSwitchModeDialog.setChooseSwitchModeListener(new ChooseSwitchModeDialog.ChooseSwitchModeListener() {
                @Override
                public void chooseSwitchModeResult(SwitchMode mode) {
                    switchMode = mode;
                    switchModeTv.setText(switchMode.getName());
                    checkMode();
                }
            });
        }
        chooseSwitchModeDialog.show();
    }

    /**
     * Exactly one of the two parameter panels is visible at a time, chosen from switchMode.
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
     * 编辑网关
     */
    private void editSwitch() {
        // Id and SwicthID come only from the fetched record, so a failed or empty detail load
        // blocks saving.
        if (null == switchDetailBean) {
            toast("获取网关详情失败");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("Id", switchDetailBean.getId());
        params.put("SwicthID", switchDetailBean.getSwicthID());
        // Falls back to the saved building when the user did not pick a new one.
        params.put("BuildId", choosedBuildingBean != null ? choosedBuildingBean.getId() : switchDetailBean.getBuildId());
        params.put("FloorID", numberFloorEt.getText().toString());
        // IP, port and SN are sent whatever the mode, taken as the current text of their fields.
        params.put("IPAddr", ipEt.getText().toString());
        params.put("Port", tcpEt.getText().toString());
        params.put("Remark", remarkEt.getText().toString());
        // The mode is sent as its numeric id; the comment above the checks maps 0 to server and 1
        // to client.
        params.put("SwicthType", String.valueOf(switchMode.getId()));
        params.put("SwicthSN", switchSnEt.getText().toString());
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppEditSwitch", params, new OkHttpListener() {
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
            public void success(String response) {
                toast("修改成功");
                // Closing the screen on success returns to the caller without passing back any
                // result.
                finish();
            }

            @Override
            public void fail(String httpCode, String errorMessage) {
                toast(errorMessage);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    /**
     * 查看网关详情
     */
    private void getSwitchDetail() {
        HashMap<String, String> params = new HashMap<>();
        // The id travels in the URL query and the JSON body is an empty map.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppFindSwitch?id=" + id, params, new OkHttpListener() {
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
            public void success(String response) {
                SwitchDetailResult result = JSON.parseObject(response, SwitchDetailResult.class);
                // A null result or missing data leaves the form blank and switchDetailBean null,
                // with no message shown.
                if (null == result || null == result.getData()) {
                    return;
                }
                switchDetailBean = result.getData();
                setInfo();
            }

            @Override
            public void fail(String httpCode, String errorMessage) {
                toast(errorMessage);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }
}
