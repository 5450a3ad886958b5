/*
 * Screen for entering or editing the settings of one electricity meter that belongs to a user. If
 * the caller passes a value bean in the extras, the screen opens in edit mode and fills the form
 * from it. Otherwise it asks the server for default values and waits for the user to pick a meter,
 * which arrives as a ChooseDianbiaoEvent. Save copies the form back into the one
 * dianbiaoValueBean, posts it in an AddDianbiaoEvent with the edit flag and list position, and
 * closes the screen. EventBus registration lasts from doBusiness to onDestroy.
 */
package norralin.preparepay.acts.usermanager;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.DefaultValueResult;
import norralin.preparepay.beans.DianShuibiaoValueBean;
import norralin.preparepay.beans.DianbiaoListResult;
import norralin.preparepay.beans.SheetItemBean;
import norralin.preparepay.beans.enums.PowerType;
import norralin.preparepay.beans.events.AddDianbiaoEvent;
import norralin.preparepay.beans.events.ChooseDianbiaoEvent;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.ActionSheetDialog;
import norralin.preparepay.ui.AndroidBug54971Workaround;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;

public class AddDianBiaoAct extends BaseActivity {

    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.device_code_tv)
    TextView deviceCodeTv;
    @BindView(R.id.sph_tv)
    TextView sphTv;
    @BindView(R.id.ybje_tv)
    EditText ybjeTv;
    @BindView(R.id.csje_tv)
    EditText csjeTv;
    @BindView(R.id.glqz_et)
    EditText glqzEt;
    @BindView(R.id.yxsqje_et)
    EditText yxsqjeEt;
    @BindView(R.id.jdj_et)
    EditText jdjEt;
    @BindView(R.id.gjjea_et)
    EditText gjjeaEt;
    @BindView(R.id.fdj_et)
    EditText fdjEt;
    @BindView(R.id.gjjeb_et)
    EditText gjjebEt;
    @BindView(R.id.pdj_et)
    EditText pdjEt;
    @BindView(R.id.ydlx_tv)
    TextView ydlxTv;
    @BindView(R.id.gdj_et)
    EditText gdjEt;
    @BindView(R.id.yffms_cb)
    CheckBox yffmsCb;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.ct_et)
    EditText ctEt;

    /**
     * The bean that save writes into and posts. It comes from the extras in edit mode or from the
     * server defaults in add mode, and stays null if the defaults request fails.
     */
    private DianShuibiaoValueBean dianbiaoValueBean;
    /**
     * Set only in doBusiness, and true exactly when a bean arrived in the extras.
     */
    private boolean isEdit = false;
    /**
     * Passed unchanged in the save event so the receiver can tell which entry was edited; 0 when
     * the extra is absent.
     */
    private int editPos = 0;
    /**
     * false makes the form read-only and hides the save button.
     */
    private boolean canEdit = true;

    /**
     * Starts as JUMIN, so a bean whose power type is 0 still saves a valid type.
     */
    private PowerType powerType = PowerType.JUMIN;

    /**
     * Meter picked in add mode; save requires it there.
     */
    private DianbiaoListResult.DianbiaoBean choosedDiaobiao;

    @Override
    public int getLayout() {
        return R.layout.act_add_dianbao;
    }

    @Override
    public void initParms(Bundle parms) {
        // getSerializable returns null when "dianbiaoBean" is absent, and that null is what later
        // selects add mode.
        dianbiaoValueBean = (DianShuibiaoValueBean) parms.getSerializable("dianbiaoBean");
        editPos = parms.getInt("editPos", 0);
        canEdit = parms.getBoolean("canEdit", true);
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("新增用户电表");
        leftIv.setOnClickListener(this);

        deviceCodeTv.setOnClickListener(this);
        ydlxTv.setOnClickListener(this);
        saveTv.setOnClickListener(this);
        // Runs after the listeners are attached; disabled views get no clicks, so the meter picker
        // and the type sheet do nothing in read-only mode.
        setCanEdit();
    }

    private void setCanEdit() {
        deviceCodeTv.setEnabled(canEdit);
        sphTv.setEnabled(canEdit);
        csjeTv.setEnabled(canEdit);
        glqzEt.setEnabled(canEdit);
        yxsqjeEt.setEnabled(canEdit);
        jdjEt.setEnabled(canEdit);
        gjjeaEt.setEnabled(canEdit);
        fdjEt.setEnabled(canEdit);
        gjjebEt.setEnabled(canEdit);
        pdjEt.setEnabled(canEdit);
        ydlxTv.setEnabled(canEdit);
        gdjEt.setEnabled(canEdit);

        // Hiding save is what stops a change from being posted when canEdit is false.
        saveTv.setVisibility(canEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void doBusiness(Context mContext) {
        AndroidBug54971Workaround.assistActivity(rootLl);
        // The guard keeps a second doBusiness call from hitting EventBus's already-registered
        // error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (dianbiaoValueBean != null) {
            // An edit-mode bean may carry the id in Meter_ID or in MeterID; Meter_ID wins when it
            // is non-empty.
            deviceCodeTv.setText(!TextUtils.isEmpty(dianbiaoValueBean.getMeter_ID()) ? dianbiaoValueBean.getMeter_ID() : dianbiaoValueBean.getMeterID());
            sphTv.setText(dianbiaoValueBean.getRoomID());
            setDefaultValue(dianbiaoValueBean);
            // isEdit is set here for the screen's lifetime; no other code changes it.
            isEdit = true;
        } else {
            isEdit = false;
            // The form stays empty until the asynchronous request fills it.
            getDianbiaoDefaultInfo();
        }

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.ydlx_tv:
                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int index) {
                                // Sheet indices are treated as 1-based. Tapping the second row
                                // gives index 2 and selects SHANGYE; any other index keeps the
                                // current type but still rewrites the label.
                                if (index == 1) {
                                    powerType = PowerType.JUMIN;
                                } else if (index == 2) {
                                    powerType = PowerType.SHANGYE;
                                }
                                ydlxTv.setText(powerType.getName());
                            }
                        }, new SheetItemBean(PowerType.JUMIN.getName())
                        , new SheetItemBean(PowerType.SHANGYE.getName()));
                break;
            case R.id.device_code_tv:
                // In edit mode the meter is fixed, so only a toast is shown.
                if (!isEdit) {
                    Bundle bundle = new Bundle();
                    if (choosedDiaobiao != null) {
                        // The chooser gets the current meter id under "meterId"; the meter that is
                        // picked comes back through doEvent.
                        bundle.putString("meterId", choosedDiaobiao.getMeterID());
                    }
                    startActivity(ChooseDeviceAct.class, bundle);
                } else {
                    toast("当前为编辑模式，不可更改电表");
                }
                break;
            case R.id.save_tv:
                // Checks run in order: add mode needs a chosen meter, then a bean must exist,
                // because the fields are written into that bean and not into a new object.
                if (!isEdit) {    //新增
                    if (choosedDiaobiao == null) {
                        toast("请选择电表");
                        return;
                    }
                }
                if (dianbiaoValueBean == null) {
                    toast("获取默认配置失败");
                    return;
                }
                if (!isEdit) {
                    // Copied again here because setDefaultValue may have replaced the bean after
                    // doEvent wrote the meter into the earlier one.
                    dianbiaoValueBean.setMeter_ID(choosedDiaobiao.getMeterID());
                    dianbiaoValueBean.setRoomID(choosedDiaobiao.getRoomID());
                }
                // Each value is stored as raw text; this screen does no number parsing or range
                // checks.
                dianbiaoValueBean.setStartMoney(csjeTv.getText().toString());
                dianbiaoValueBean.setAlarmPower(glqzEt.getText().toString());
                dianbiaoValueBean.setPowerLimit(yxsqjeEt.getText().toString());
                dianbiaoValueBean.setPriceHigher(jdjEt.getText().toString());
                dianbiaoValueBean.setPriceHigh(fdjEt.getText().toString());
                dianbiaoValueBean.setAlarmA(gjjeaEt.getText().toString());
                dianbiaoValueBean.setAlarmB(gjjebEt.getText().toString());
                dianbiaoValueBean.setPriceFlat(pdjEt.getText().toString());
                dianbiaoValueBean.setPriceLow(gdjEt.getText().toString());
                dianbiaoValueBean.setPowerType(powerType.getId());
                dianbiaoValueBean.setProtectPower(yffmsCb.isChecked());
                dianbiaoValueBean.setCT(ctEt.getText().toString());

                // The event carries the same bean object along with isEdit and editPos; the screen
                // closes right after posting.
                EventBus.getDefault().post(new AddDianbiaoEvent(dianbiaoValueBean, isEdit, editPos));
                finish();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void doEvent(Object eventBean) {
        if (eventBean instanceof ChooseDianbiaoEvent) {
            choosedDiaobiao = ((ChooseDianbiaoEvent) eventBean).getDianbiaoBean();
            deviceCodeTv.setText(choosedDiaobiao.getMeterID());
            sphTv.setText(choosedDiaobiao.getRoomID());
            // If the defaults have not arrived yet, the choice lives only in choosedDiaobiao and
            // is applied at save.
            if (dianbiaoValueBean != null) {
                // Device type 0 is set for every meter picked here.
                dianbiaoValueBean.setDeviceType(0);
                dianbiaoValueBean.setMeter_ID(choosedDiaobiao.getMeterID());
                dianbiaoValueBean.setRoomID(choosedDiaobiao.getRoomID());
            }
        }
    }

    /**
     * 获取默认的电表信息
     */
    private void getDianbiaoDefaultInfo() {
        // No parameters are sent. start and end wrap the request with the loading indicator.
        OkHttpUtils.getInstance().doPostWithHeaderListener("AppGetDefaultValue", null, new OkHttpListener() {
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
            public void fail(String callbackStatus, String errorMsg) {

            }

            @Override
            public void success(String json) {
                DefaultValueResult bean = JSON.parseObject(json, DefaultValueResult.class);
                if (bean != null && bean.getData() != null) {
                    setDefaultValue(bean.getData());
                }
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }


    /**
     * 设置默认值
     */
    private void setDefaultValue(DianShuibiaoValueBean bean) {
        // Replaces the working bean by reference, so a later save changes the object passed in
        // here.
        dianbiaoValueBean = bean;
        csjeTv.setText(bean.getStartMoney());
        glqzEt.setText(bean.getAlarmPower());
        yxsqjeEt.setText(bean.getPowerLimit());
        jdjEt.setText(bean.getPriceHigher());
        gjjeaEt.setText(bean.getAlarmA());
        gjjebEt.setText(bean.getAlarmB());
        fdjEt.setText(bean.getPriceHigh());
        pdjEt.setText(bean.getPriceFlat());
        gdjEt.setText(bean.getPriceLow());
        ctEt.setText(bean.getCT());
        yffmsCb.setChecked(bean.isProtectPower());
        // A power type of 0 keeps the current selection and label. A non-zero id equal to JUMIN's
        // id selects JUMIN, and every other non-zero id selects SHANGYE.
        if (bean.getPowerType() != 0) {
            if (bean.getPowerType() == PowerType.JUMIN.getId()) {
                powerType = PowerType.JUMIN;
            } else {
                powerType = PowerType.SHANGYE;
            }

            ydlxTv.setText(powerType.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in doBusiness, so the destroyed activity stops
        // receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
