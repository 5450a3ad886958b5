/*
 * Registers a meter under a gateway. Tapping the gateway row fetches every gateway from
 * "AppAllQuerySwitch" once, caches them in baseSwitchDatas and shows ChooseSwitchDialog; the pick
 * is stored in choosedSwitchBean. Confirm checks the gateway and each field in a fixed order, then
 * addMeter builds a MeterID from the gateway's SwicthID, the port and the address, and posts it
 * with the other fields to "AppAddMeter". The cache, the dialog and the chosen gateway are shared
 * state between the click handler, the fetch callback and the submit.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.AllSwitchListResult;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.AndroidBug54971Workaround;
import norralin.preparepay.ui.ChooseSwitchDialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desction: 添加电表
 */

public class AddMeterAct extends BaseActivity {

    /**
     * Package-private so AddMeterAct_ViewBinding can assign and clear these fields.
     */
    Button sureBtn;
    TextView ybbhTv;
    EditText ckhEt;
    EditText bdzEt;
    EditText xhEt;
    EditText remarkEt;
    ImageView leftIv;
    TextView titleTv;
    EditText sphEt;
    EditText ctEt;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout titleRootLl;
    RadioButton yesRb;
    RadioButton noRb;
    TextView switchCodeTv;
    LinearLayout chooseSwitchLl;
    RadioGroup fyffLl;
    LinearLayout rootLl;

    /**
     * An empty list means the gateways have not been fetched, so a fetch that returns an empty
     * list leaves it empty and the next tap fetches again.
     */
    private List<AllSwitchListResult.SwitchBean> baseSwitchDatas = new ArrayList<>();
    /**
     * Created on first use and then reused, so its data is the list instance handed over that
     * first time.
     */
    private ChooseSwitchDialog chooseSwitchDialog;
    /**
     * Stays null until the dialog reports a choice; confirm refuses to submit while it is null.
     */
    private AllSwitchListResult.SwitchBean choosedSwitchBean;

    @Override
    public void initParms(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        //设置白色状态栏
        setWhiteBar();

    }

    @Override
    public void doBusiness(Context mContext) {
        AndroidBug54971Workaround.assistActivity(rootLl);

        titleTv.setText("添加电表");
        leftIv.setOnClickListener(this);
        chooseSwitchLl.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_add_meter;
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.choose_switch_ll:
                // The first tap fetches and opens the dialog from the success callback; later taps
                // open it straight from the cache.
                if (baseSwitchDatas.isEmpty()) {
                    getAllSwitch();
                } else {
                    showChooseBuildingDialog(baseSwitchDatas);
                }
                break;
            case R.id.sure_btn:
                // Only the first failing rule is toasted, in this order: gateway, port, port
                // range, address, address range, model, shop number, CT. The remark is never
                // checked.
                if (choosedSwitchBean == null) {
                    toast("请选择网关");
                } else if (TextUtils.isEmpty(ckhEt.getText().toString())) {
                    toast("请输入串口号");
                } else if (Integer.parseInt(ckhEt.getText().toString()) == 0 || Integer.parseInt(ckhEt.getText().toString()) > 99) {
                    toast("串口号为1～99的整数");
                } else if (TextUtils.isEmpty(bdzEt.getText().toString())) {
                    toast("请输入表地址");
                } else if (Integer.parseInt(bdzEt.getText().toString()) == 0 || Integer.parseInt(bdzEt.getText().toString()) > 255) {
                    toast("表地址为1～255的整数");
                } else if (TextUtils.isEmpty(xhEt.getText().toString())) {
                    toast("请输入表型号");
                } else if (TextUtils.isEmpty(sphEt.getText().toString())) {
                    toast("请输入商铺号");
                } else if (TextUtils.isEmpty(ctEt.getText().toString())) {
                    toast("请输入CT变化");
                } else {
                    addMeter();
                }

                break;
        }
    }

    // 获取所有网关
    private void getAllSwitch() {
        HashMap<String, String> params = new HashMap<>();
        // A plain GET with an empty parameter map; the server returns every gateway.
        OkHttpUtils.getInstance().doGetWithHeader("AppAllQuerySwitch", params, new OkHttpListener() {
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
            public void success(String responseStr) {
                AllSwitchListResult allSwitchListResult = JSON.parseObject(responseStr, AllSwitchListResult.class);
                // A null result or null data list leaves the cache untouched, so the next tap
                // retries the fetch.
                if (allSwitchListResult != null && allSwitchListResult.getData() != null) {
                    // addAll appends to the cache; this runs only when the cache was empty, so
                    // gateways are not doubled.
                    baseSwitchDatas.addAll(allSwitchListResult.getData());
                    showChooseBuildingDialog(baseSwitchDatas);
                } else {
                    toast("获取网关失败");
                }
            }

            @Override
            public void fail(String responseStr, String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    // 选择网关 弹窗
    private void showChooseBuildingDialog(List<AllSwitchListResult.SwitchBean> datas) {
        if (chooseSwitchDialog == null) {
            chooseSwitchDialog = new ChooseSwitchDialog(this, R.style.ActionSheetDialogStyle);
            chooseSwitchDialog.setDatas(datas);
            // The listener saves the chosen gateway and shows its SwicthID in the row; choosing
            // again simply replaces the earlier choice.
            chooseSwitchDialog.setChooseSwitchListener(new ChooseSwitchDialog.ChooseSwitchListener() {
                @Override
                public void chooseSwitchResult(AllSwitchListResult.SwitchBean choosedSwitchBean) {
                    AddMeterAct.this.choosedSwitchBean = choosedSwitchBean;
                    switchCodeTv.setText(AddMeterAct.this.choosedSwitchBean.getSwicthID());
                }
            });
        }
        chooseSwitchDialog.show();
    }

    // 添加表
    private void addMeter() {
        // 表地址为16进制; port and address are padded to 2 characters each, as EditMeterAct reads them
        String addressHex = String.format("%02x", Integer.parseInt(bdzEt.getText().toString()));
        // Example: SwicthID "G1", port 3 and address 26 give "G1" + "03" + "1a" = "G1031a"; %02x
        // writes lowercase hex, so address 255 becomes "ff".
        String meterId = choosedSwitchBean.getSwicthID() + String.format("%02d", Integer.parseInt(ckhEt.getText().toString())) + addressHex;
        Log.i("meterId", meterId);

        Map<String, String> params = new HashMap<>();
        params.put("MeterID", meterId);
        // SwicthId takes the gateway's getId value, which is separate from the getSwicthID value
        // used inside MeterID. RoomID comes from the shop number field.
        params.put("SwicthId", choosedSwitchBean.getId());
        params.put("RoomID", sphEt.getText().toString());
        params.put("Model", xhEt.getText().toString());
        // "true" only when yesRb is checked, so with neither radio checked the server receives
        // "false".
        params.put("MultiRate", (yesRb.isChecked()) ? "true" : "false");
        params.put("CT", ctEt.getText().toString());
        params.put("Remark", remarkEt.getText().toString());

        // Same callback pattern as the gateway fetch: the loading view wraps the call, and only
        // success toasts and closes the screen.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppAddMeter", params, new OkHttpListener() {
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
            public void success(String responseStr) {
                toast("添加成功");
                finish();
            }

            @Override
            public void fail(String responseStr, String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }
}
