/*
 * Loads one meter's details by id and fills an edit form with them. It lets the user pick another
 * gateway and rebuild the meter number, then posts the edited fields back to the server. initParms
 * stores the id, and doBusiness wires the clicks and requests the detail. The detail's success
 * handler stores meterDetailBean and calls setInfo, which fills the form and attaches the
 * watchers. The watchers and editMeter both call createMeterId, which joins a gateway code (the
 * picked switch, or else oldSwitchId), a two-digit port and a two-digit hex address. The gateway
 * list is fetched on a tap while the cache is empty and then reused by the dialog.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.AllSwitchListResult;
import norralin.preparepay.beans.MeterDetailResult;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.AndroidBug54971Workaround;
import norralin.preparepay.ui.ChooseSwitchDialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
 * 描述：编辑电表
 */

public class EditMeterAct extends BaseActivity {
    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout titleRootLl;
    TextView ybbhTv;
    TextView switchCodeTv;
    LinearLayout chooseSwitchLl;
    EditText ckhEt;
    EditText bdzEt;
    EditText xhEt;
    EditText sphEt;
    EditText ctEt;
    EditText remarkEt;
    Button sureBtn;
    RadioButton yesRb;
    RadioButton noRb;
    RadioGroup fyffLl;
    LinearLayout rootLl;

    private ChooseSwitchDialog chooseSwitchDialog;
    /**
     * Gateway list kept after a successful fetch; while it is empty, a tap on the chooser sends a
     * request instead of opening the dialog.
     */
    private List<AllSwitchListResult.SwitchBean> baseSwitchDatas = new ArrayList<>();
    /**
     * Gateway picked in the dialog; until a pick it is null, and createMeterId and editMeter fall
     * back to the loaded meter's gateway.
     */
    private AllSwitchListResult.SwitchBean choosedSwitchBean;

    private String id;
    /**
     * Set only by a successful detail fetch; editMeter refuses to submit while it is null.
     */
    private MeterDetailResult.MeterDetailBean meterDetailBean;

    /**
     * First six characters of a ten-character loaded meter number; stays empty if the number had
     * another length.
     */
    private String oldSwitchId = "";

    @Override
    public void initParms(Bundle bundle) {
        // Meter id from the caller; getMeterDetail appends it to the request URL.
        id = bundle.getString("id");
    }

    @Override
    public int getLayout() {
        return R.layout.act_edit_meter;
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
    }

    @Override
    public void doBusiness(Context context) {
        AndroidBug54971Workaround.assistActivity(rootLl);
        titleTv.setText("编辑电表");
        leftIv.setOnClickListener(this);
        chooseSwitchLl.setOnClickListener(this);
        sureBtn.setOnClickListener(this);

        // Filling the form and attaching the meter-number watchers both wait for this request's
        // success callback.
        getMeterDetail();
    }

    private void setInfo() {
        String MeterID = meterDetailBean.getMeterID();
        // Only a ten-character number is split into gateway, port and address; any other length
        // leaves the number, port and address fields unset and oldSwitchId empty.
        if (MeterID.length() == 10) {
            // 电表编号 = 网关编号(6位) + 串口号(2位) + 表地址(2位十六进制)
            oldSwitchId = MeterID.substring(0, 6);
            String port = MeterID.substring(6, 8);
            String addressHex = MeterID.substring(8, 10);
            ybbhTv.setText(MeterID);
            ckhEt.setText(port);
            // The hex address is shown as decimal, e.g. "1A" becomes "26", and createMeterId turns
            // it back into "1a".
            bdzEt.setText(String.valueOf(Integer.parseInt(addressHex, 16)));
        }
        switchCodeTv.setText(meterDetailBean.getSwicthID_Display());
        xhEt.setText(meterDetailBean.getModel());
        sphEt.setText(meterDetailBean.getRoomID());
        // Concatenating with an empty string turns CT into text.
        ctEt.setText("" + meterDetailBean.getCT());
        if (meterDetailBean.isMultiRate()) {
            yesRb.setChecked(true);
        } else {
            noRb.setChecked(true);
        }
        remarkEt.setText(meterDetailBean.getRemark());
        // Watchers are attached only after the initial setText calls, so filling the form does not
        // fire them; from then on each edit of the port or the address rebuilds the displayed
        // meter number.
        ckhEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If either field is blank, createMeterId toasts and returns an empty string,
                // which clears the displayed number.
                ybbhTv.setText(createMeterId());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bdzEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ybbhTv.setText(createMeterId());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.choose_switch_ll:
                if (baseSwitchDatas.isEmpty()) {
                    getAllSwitch();
                } else {
                    showChooseBuildingDialog(baseSwitchDatas);
                }
                break;
            case R.id.left_iv:
                finish();
                break;
            case R.id.sure_btn:
                // Checks stop at the first failure, in this order: port, address, model, shop
                // number, CT; remark is optional. The port must be 1-99 so that it fits two
                // digits.
                if (TextUtils.isEmpty(ckhEt.getText().toString())) {
                    toast("请输入串口号");
                } else if (Integer.parseInt(ckhEt.getText().toString()) == 0 || Integer.parseInt(ckhEt.getText().toString()) > 99) {
                    toast("串口号为1～99的整数");
                } else {
                    if (TextUtils.isEmpty(bdzEt.getText().toString())) {
                        toast("请输入表地址");
                    } else {
                        // 255 is the largest address whose hex form, "ff", fits the two characters
                        // that createMeterId reserves for it.
                        if (Integer.parseInt(bdzEt.getText().toString()) == 0 || Integer.parseInt(bdzEt.getText().toString()) > 255) {
                            toast("表地址为1～255的整数");
                        } else {
                            if (TextUtils.isEmpty(xhEt.getText().toString())) {
                                toast("请输入表型号");
                            } else {
                                if (TextUtils.isEmpty(sphEt.getText().toString())) {
                                    toast("请输入商铺号");
                                } else {
                                    if (TextUtils.isEmpty(ctEt.getText().toString())) {
                                        toast("请输入CT变化");
                                    } else {
                                        editMeter();
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    private void getAllSwitch() {
        HashMap<String, String> params = new HashMap<>();
        // Sent with no query parameters; on success the data list fills the cache and the dialog
        // opens.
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
            public void success(String result) {
                AllSwitchListResult listResult = JSON.parseObject(result, AllSwitchListResult.class);
                if (listResult != null && listResult.getData() != null) {
                    // Appended to the cache so later taps open the dialog without a request.
                    baseSwitchDatas.addAll(listResult.getData());
                    showChooseBuildingDialog(baseSwitchDatas);
                } else {
                    toast("获取网关失败");
                }
            }

            @Override
            public void fail(String execpCode, String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    private void showChooseBuildingDialog(List<AllSwitchListResult.SwitchBean> swicthDatas) {
        // The dialog is built once, with the list it first receives; later calls only show it
        // again.
        if (chooseSwitchDialog == null) {
            chooseSwitchDialog = new ChooseSwitchDialog(this, R.style.ActionSheetDialogStyle);
            chooseSwitchDialog.setDatas(swicthDatas);
            chooseSwitchDialog.setChooseSwitchListener(new ChooseSwitchDialog.ChooseSwitchListener() {
                @Override
                public void chooseSwitchResult(AllSwitchListResult.SwitchBean bean) {
                    choosedSwitchBean = bean;
                    // Shows the picked gateway's code, the same value createMeterId uses, while
                    // setInfo shows the loaded meter's display field.
                    switchCodeTv.setText(choosedSwitchBean.getSwicthID());
                }
            });
        }
        chooseSwitchDialog.show();
    }

    private void editMeter() {
        if (null == meterDetailBean) {
            toast("获取电表详情失败");
            return;
        }
        // An empty result means the port or the address is blank, and nothing is sent.
        if (!TextUtils.isEmpty(createMeterId())) {
            Map<String, String> params = new HashMap<>();
            params.put("Id", meterDetailBean.getId());
            params.put("MeterID", createMeterId());
            // The picked gateway's id if there is one, otherwise the loaded meter's gateway id,
            // matching the prefix choice in createMeterId.
            params.put("SwicthId", choosedSwitchBean == null ? meterDetailBean.getSwicthId() : choosedSwitchBean.getId());
            params.put("RoomID", sphEt.getText().toString());
            params.put("Model", xhEt.getText().toString());
            // The radio state is sent as "1" for yes and "0" otherwise.
            params.put("MultiRate", yesRb.isChecked() ? "1" : "0");
            params.put("CT", ctEt.getText().toString());
            params.put("Remark", remarkEt.getText().toString());

            OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppEditMeter", params, new OkHttpListener() {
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
                    toast("保存成功");
                    // Closes the screen once the save succeeds; the response body is not read.
                    finish();
                }

                @Override
                public void fail(String execpCode, String msg) {
                    toast(msg);
                }

                @Override
                public void end() {
                    hideLoading();
                }
            });
        }
    }

    private void getMeterDetail() {
        Map<String, String> map = new HashMap<>();
        // The id goes in the query string, and the JSON body is an empty map.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppFindMeter?id=" + id, map, new OkHttpListener() {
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
                MeterDetailResult meterDetailResult = JSON.parseObject(result, MeterDetailResult.class);
                // setInfo runs only after a non-null parse that carries data. Otherwise the form
                // stays unfilled and oldSwitchId stays empty.
                if (meterDetailResult != null && meterDetailResult.getData() != null) {
                    meterDetailBean = meterDetailResult.getData();

                    setInfo();
                }
            }

            @Override
            public void fail(String execpCode, String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    /**
     * 生成电表编号
     */
    private String createMeterId() {
        // Both fields must be filled; otherwise it toasts and returns an empty string, which
        // editMeter treats as do-not-send.
        if (TextUtils.isEmpty(ckhEt.getText().toString()) || TextUtils.isEmpty(bdzEt.getText().toString())) {
            toast("完善数据后生成");
            return "";
        }
        // Converts the decimal address to lowercase hex and pads it to two characters, e.g. 5
        // gives "05" and 200 gives "c8".
        String hexString = Integer.toHexString(Integer.parseInt(bdzEt.getText().toString()));
        if (hexString.length() == 1) {
            hexString = "0" + hexString;
        }
        // Example: gateway "123456", port "3" and address 26 give "123456" + "03" + "1a" =
        // "123456031a".
        String switchCode = choosedSwitchBean == null ? oldSwitchId : choosedSwitchBean.getSwicthID();
        return switchCode + autoGenericCode(ckhEt.getText().toString(), 2) + hexString;
    }

    /**
     * 得到指定位数的数据
     *
     * @param code   数据
     * @param length 想要的长度
     */
    private String autoGenericCode(String code, int length) {
        // Parsing drops leading zeros and the format pads them back, e.g. "7" and "007" with
        // length 2 both give "07"; values with more digits than length are not cut.
        int codeResult = Integer.parseInt(code);
        return String.format("%0" + length + "d", codeResult);//自定义位数显示，不足位数补0
    }
}
