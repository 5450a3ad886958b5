/*
 * Screen for entering a water meter's settings, either for a new user meter or to edit one passed
 * in through the parameters. doBusiness fills the form from the passed bean or from server
 * defaults. Tapping the meter field opens ChooseNoOpenedShuiBiaoAct, whose ChooseShuibiaoEvent
 * arrives in doEvent through EventBus. Save parses the numeric fields into commitShuibiaoBean,
 * posts an AddShuibiaoEvent carrying isEdit and editPos, and closes. The screen stays registered
 * with EventBus from doBusiness until onDestroy.
 */
package norralin.preparepay.acts.usermanager;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.CommitShuibiaoBean;
import norralin.preparepay.beans.DianShuibiaoValueBean;
import norralin.preparepay.beans.SheetItemBean;
import norralin.preparepay.beans.ShuibiaoDefaultValueResult;
import norralin.preparepay.beans.ShuibiaoListResult;
import norralin.preparepay.beans.enums.PowerType;
import norralin.preparepay.beans.events.AddShuibiaoEvent;
import norralin.preparepay.beans.events.ChooseShuibiaoEvent;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.ActionSheetDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description：添加水表
 */
public class AddShuiBiaoAct extends BaseActivity {

    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    TextView deviceCodeTv;
    TextView sphTv;
    EditText csjeTv;
    TextView csslTv;
    EditText sjEt;
    EditText gjslEt;
    TextView saveTv;

    /**
     * Set only by doEvent when a meter is picked; it stays null in edit mode unless the user picks
     * a new meter.
     */
    private ShuibiaoListResult.ShuibiaoBean choosedShuiBiao;
    /**
     * Created in doBusiness on both branches, so doEvent and the save handler can write to it
     * after that call.
     */
    private CommitShuibiaoBean commitShuibiaoBean;
    TextView yslxTv;
    DianShuibiaoValueBean shuibiaoValueBean;
    /**
     * Sent as the power type id on save; it starts as JUMIN and changes through the sheet in
     * widgetClick or through setDefaultValue.
     */
    private PowerType powerType = PowerType.JUMIN;
    /**
     * True only when a shuibiaoBean was passed in; it lets save skip the meter-chosen check and is
     * sent back in the event.
     */
    private boolean isEdit = false;
    private boolean canEdit = true;
    /**
     * Passed back unchanged in AddShuibiaoEvent, so the receiver knows which entry an edit
     * replaces.
     */
    private int editPos = 0;

    @Override
    public int getLayout() {
        return R.layout.act_add_shuibao;
    }

    @Override
    public void initParms(Bundle parms) {
        // Missing keys fall back to position 0 and an editable form; a missing shuibiaoBean leaves
        // the field null, which selects new-meter mode.
        editPos = parms.getInt("editPos", 0);
        canEdit = parms.getBoolean("canEdit", true);
        shuibiaoValueBean = (DianShuibiaoValueBean) parms.getSerializable("shuibiaoBean");
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("新增用户水表");
        leftIv.setOnClickListener(this);
        deviceCodeTv.setOnClickListener(this);
        yslxTv.setOnClickListener(this);
        saveTv.setOnClickListener(this);
        setCanEdit();
    }

    /**
     * With canEdit false the inputs are disabled and save is hidden, so the screen is read-only
     * and nothing can be posted.
     */
    private void setCanEdit() {
        deviceCodeTv.setEnabled(canEdit);
        sphTv.setEnabled(canEdit);
        csjeTv.setEnabled(canEdit);
        sjEt.setEnabled(canEdit);
        gjslEt.setEnabled(canEdit);
        csslTv.setEnabled(canEdit);
        saveTv.setVisibility(canEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The guard keeps the activity from registering twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (shuibiaoValueBean != null) {
            deviceCodeTv.setText(shuibiaoValueBean.getMeterID());
            sphTv.setText(shuibiaoValueBean.getRoomID());
            // In edit mode the passed bean's string fields are converted to numbers here, then
            // setDefaultValue copies them back into the form.
            commitShuibiaoBean = new CommitShuibiaoBean();
            commitShuibiaoBean.setMeterID(shuibiaoValueBean.getMeterID());
            commitShuibiaoBean.setAlarm(Double.parseDouble(shuibiaoValueBean.getAlarm()));
            commitShuibiaoBean.setPowerType(shuibiaoValueBean.getPowerType());
            commitShuibiaoBean.setPrice(Float.parseFloat(shuibiaoValueBean.getPrice()));
            commitShuibiaoBean.setRoomID(shuibiaoValueBean.getRoomID());
            commitShuibiaoBean.setStartMoney(Double.parseDouble(shuibiaoValueBean.getStartMoney()));
            commitShuibiaoBean.setStartPower(Double.parseDouble(shuibiaoValueBean.getStartPower()));
            setDefaultValue(commitShuibiaoBean);
            isEdit = true;
        } else {
            isEdit = false;
            commitShuibiaoBean = new CommitShuibiaoBean();
            // New-meter mode starts with an empty commit bean and fills the form once the server
            // defaults arrive.
            getShuibiaoDefaultInfo();
        }
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.device_code_tv:
                startActivity(ChooseNoOpenedShuiBiaoAct.class);
                break;
            case R.id.yslx_tv:
                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Index 1 selects JUMINYONGSHUI and index 2 selects SHANGYEYONGSHUI; any
                        // other index keeps the current type but still rewrites the label.
                        if (which == 1) {
                            powerType = PowerType.JUMINYONGSHUI;
                        } else if (which == 2) {
                            powerType = PowerType.SHANGYEYONGSHUI;
                        }
                        yslxTv.setText(powerType.getName());
                    }
                }, new SheetItemBean(PowerType.JUMINYONGSHUI.getName()), new SheetItemBean(PowerType.SHANGYEYONGSHUI
                        .getName()));
                break;
            case R.id.save_tv:
                // In new mode a meter must be picked first; the meter and room ids come from that
                // pick.
                if (!isEdit && choosedShuiBiao == null) {
                    toast("请选择水表");
                    return;
                }
                if (commitShuibiaoBean == null) {
                    toast("获取默认配置失败");
                    return;
                }
                if (!isEdit) {
                    commitShuibiaoBean.setMeterID(choosedShuiBiao.getMeterID());
                    commitShuibiaoBean.setRoomID(choosedShuiBiao.getRoomID());
                }
                // All four numeric fields must hold parseable text when save is tapped, or a toast
                // is shown and nothing is posted.
                try {
                    commitShuibiaoBean.setStartMoney(Double.parseDouble(csjeTv.getText().toString()));
                    commitShuibiaoBean.setPowerType(powerType.getId());
                    commitShuibiaoBean.setPrice(Float.parseFloat(sjEt.getText().toString()));
                    commitShuibiaoBean.setStartPower(Double.parseDouble(csslTv.getText().toString()));
                    commitShuibiaoBean.setAlarm(Double.parseDouble(gjslEt.getText().toString()));
                } catch (NumberFormatException e) {
                    toast("请输入正确的数值");
                    return;
                }

                // In edit mode, picking a meter replaces the room with the picked meter's room.
                if (choosedShuiBiao != null) {
                    commitShuibiaoBean.setRoomID(choosedShuiBiao.getRoomID());
                }

                // The result goes back over EventBus, not through an activity result, so the
                // receiver must be registered while this screen is open.
                EventBus.getDefault().post(new AddShuibiaoEvent(commitShuibiaoBean, isEdit, editPos));
                finish();
                break;
        }
    }

    @Subscribe
    public void doEvent(Object object) {
        // The subscriber takes every posted Object and handles only ChooseShuibiaoEvent; other
        // events are ignored.
        if (object instanceof ChooseShuibiaoEvent) {
            choosedShuiBiao = ((ChooseShuibiaoEvent) object).getShuibiaoBean();
            deviceCodeTv.setText(choosedShuiBiao.getMeterID());
            sphTv.setText(choosedShuiBiao.getRoomID());
            // The ids are written into the commit bean at once, so a pick made in edit mode also
            // changes the meter that gets saved.
            commitShuibiaoBean.setMeterID(choosedShuiBiao.getMeterID());
            commitShuibiaoBean.setRoomID(choosedShuiBiao.getRoomID());
        }
    }

    /**
     * 获取新开户水表的信息
     */
    private void getShuibiaoDefaultInfo() {
        // Posts with no parameters; loading is shown in start and hidden in end.
        OkHttpUtils.getInstance().doPostWithHeaderListener("AppGetDefaultValueWater", null, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void fail(String url, String e) {
                toast("获取默认配置失败");
            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String result) {
                ShuibiaoDefaultValueResult tempResult = JSON.parseObject(result, ShuibiaoDefaultValueResult.class);
                // If the response has no data the form keeps its current text, and save will then
                // fail to parse any empty field.
                if (null != tempResult && tempResult.getData() != null) {
                    setDefaultValue(tempResult.getData());
                }
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }


    /**
     * Takes either a server default bean or a commit bean and writes the same four values into the
     * form. A power type of 0 leaves powerType as it is. A value equal to JUMIN's id selects
     * JUMIN, and any other nonzero value selects SHANGYE.
     */
    private void setDefaultValue(Object data) {
        if (data instanceof ShuibiaoDefaultValueResult.ShuibiaoValueBean) {
            ShuibiaoDefaultValueResult.ShuibiaoValueBean valueBean = (ShuibiaoDefaultValueResult.ShuibiaoValueBean)
                    data;
            csjeTv.setText(String.valueOf(valueBean.getStartMoney()));
            csslTv.setText(String.valueOf(valueBean.getStartPower()));
            sjEt.setText(String.valueOf(valueBean.getPrice()));
            gjslEt.setText(String.valueOf(valueBean.getAlarm()));
            if (valueBean.getPowerType() == 0)
                return;
            else if (valueBean.getPowerType() == PowerType.JUMIN.getId())
                powerType = PowerType.JUMIN;
            else
                powerType = PowerType.SHANGYE;
        } else if (data instanceof CommitShuibiaoBean) {
            CommitShuibiaoBean valueBean = (CommitShuibiaoBean) data;
            csjeTv.setText(String.valueOf(valueBean.getStartMoney()));
            csslTv.setText(String.valueOf(valueBean.getStartPower()));
            sjEt.setText(String.valueOf(valueBean.getPrice()));
            gjslEt.setText(String.valueOf(valueBean.getAlarm()));
            if (valueBean.getPowerType() == 0)
                return;
            else if (valueBean.getPowerType() == PowerType.JUMIN.getId())
                powerType = PowerType.JUMIN;
            else
                powerType = PowerType.SHANGYE;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in doBusiness, so no events reach the activity after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
