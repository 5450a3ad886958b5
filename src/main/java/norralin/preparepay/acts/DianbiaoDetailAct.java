/*
 * Shows one meter's details from a LotSetBean passed in the launch bundle, and offers operations
 * on that meter. doBusiness registers with EventBus, makes this activity the click listener of
 * every operation button, and fills the text views through setInfo. widgetClick routes each tap to
 * a dialog, to the sale screen, or to a live-refresh command. Dialog operations receive the meter
 * as a one-item list from getCheckedDatas, and several of them use a first dialog to collect
 * values that a second dialog then receives. The meter is fetched again after a refresh command
 * succeeds, on a RefreshDianbiaoInfo event, and on each restart; the fetched row replaces
 * lotSetBean before setInfo redraws the screen.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.LotSetBean;
import norralin.preparepay.beans.LotSetResult;
import norralin.preparepay.beans.events.RefreshDianbiaoInfo;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.HfyffDialog;
import norralin.preparepay.ui.PowerAlarmSetDialog;
import norralin.preparepay.ui.PowerAlarmSetSecondDialog;
import norralin.preparepay.ui.PowerGlfzSetDialog;
import norralin.preparepay.ui.PowerGlfzSetSecondDialog;
import norralin.preparepay.ui.PowerPriceSetDialog;
import norralin.preparepay.ui.PowerPriceSetSecondDialog;
import norralin.preparepay.ui.QzhzDialog;
import norralin.preparepay.ui.QzlzDialog;
import norralin.preparepay.ui.SimpleNoticeDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The only mutable state is lotSetBean. Every view update and every operation reads it when it
 * runs, so a refresh changes what later taps act on.
 */
public class DianbiaoDetailAct extends BaseActivity {
    @Override
    public void initParms(Bundle parms) {
        // The bundle must carry a LotSetBean under "lotSetBean". If it is absent, the cast yields
        // null and setInfo throws a NullPointerException on its first getter call.
        lotSetBean = (LotSetBean) parms.getSerializable("lotSetBean");
    }

    @Override
    public int getLayout() {
        return R.layout.act_dianbiao_detail;
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        // EventBus throws when an object registers twice, so this check keeps a repeated call from
        // failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleTv.setText("电表详情");
        // All buttons share this activity as their click listener, and widgetClick picks the
        // operation by view id.
        leftIv.setOnClickListener(this);

        opreationSjsxTv.setOnClickListener(this);
        opreationDjszTv.setOnClickListener(this);
        opreationGjszTv.setOnClickListener(this);
        opreationQzlzTv.setOnClickListener(this);
        opreationQzhzTv.setOnClickListener(this);
        opreationHfyffTv.setOnClickListener(this);
        opreationXfdxTv.setOnClickListener(this);
        opreationGlfzTv.setOnClickListener(this);
        opreationShoudianTv.setOnClickListener(this);

        // setInfo runs after the listeners are set and needs lotSetBean to be non-null at this
        // point.
        setInfo();
    }

    @Override
    public void widgetClick(View v) {
        // An id not listed here falls through and does nothing.
        switch (v.getId()) {
            case R.id.opreation_djsz_tv:
                showPowerPriceSetDialog();
                break;
            case R.id.opreation_gjsz_tv:
                showAlarmPriceSetDialog();
                break;
            case R.id.opreation_qzlz_tv:
                showLazhaDialog();
                break;
            case R.id.opreation_qzhz_tv:
                showHezhaDialog();
                break;
            case R.id.opreation_hfyff_tv:
                showHuifuYufufeiDialog();
                break;
            case R.id.opreation_xfdx_tv:
                showSendSmsDialog();
                break;
            case R.id.opreation_glfz_tv:
                showGlfzSetDialog();
                break;
            case R.id.opreation_shoudian_tv:
                // The sale screen gets the current lotSetBean, which may already be a refreshed
                // copy rather than the bean passed in at launch.
                Bundle bundle = new Bundle();
                bundle.putSerializable("lotSetBean", lotSetBean);
                startActivity(SaleDianAct.class, bundle);
                break;
            case R.id.left_iv:
                finish();
                break;
            case R.id.opreation_sjsx_tv:
                // Live refresh sends a device command first. The detail query follows only from
                // that command's success callback.
                sendCommonRefreshMeterInfo(lotSetBean.getMeterID());
                break;
        }
    }

    /**
     * Filled by DianbiaoDetailAct_ViewBinding from the layout ids, and set to null again by its
     * unbind.
     */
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
    @BindView(R.id.ybbh_tv)
    TextView ybbhTv;
    @BindView(R.id.sph_tv)
    TextView sphTv;
    @BindView(R.id.yhbh_tv)
    TextView yhbhTv;
    @BindView(R.id.yhm_tv)
    TextView yhmTv;
    @BindView(R.id.gjzt_tv1)
    TextView gjztTv1;
    @BindView(R.id.gjzt_tv2)
    TextView gjztTv2;
    @BindView(R.id.khzt_tv)
    TextView khztTv;
    @BindView(R.id.hzzt_tv)
    TextView hzztTv;
    @BindView(R.id.hbjl_tv)
    TextView hbjlTv;
    @BindView(R.id.gdje_tv)
    TextView gdjeTv;
    @BindView(R.id.gdcs_tv)
    TextView gdcsTv;
    @BindView(R.id.gjje_tv1)
    TextView gjjeTv1;
    @BindView(R.id.gjje_tv2)
    TextView gjjeTv2;
    @BindView(R.id.glfz_tv)
    TextView glfzTv;
    @BindView(R.id.jdj_tv)
    TextView jdjTv;
    @BindView(R.id.fdj_tv)
    TextView fdjTv;
    @BindView(R.id.pdj_tv)
    TextView pdjTv;
    @BindView(R.id.gdj_tv)
    TextView gdjTv;
    @BindView(R.id.cjsj_tv)
    TextView cjsjTv;
    @BindView(R.id.syje_tv)
    TextView syjeTv;
    @BindView(R.id.hbjlje_tv)
    TextView hbjljeTv;
    @BindView(R.id.ssgl_tv)
    TextView ssglTv;
    @BindView(R.id.ct_tv)
    TextView ctTv;
    @BindView(R.id.opreation_sjsx_tv)
    TextView opreationSjsxTv;
    @BindView(R.id.opreation_djsz_tv)
    TextView opreationDjszTv;
    @BindView(R.id.opreation_gjsz_tv)
    TextView opreationGjszTv;
    @BindView(R.id.opreation_qzlz_tv)
    TextView opreationQzlzTv;
    @BindView(R.id.opreation_qzhz_tv)
    TextView opreationQzhzTv;
    @BindView(R.id.opreation_hfyff_tv)
    TextView opreationHfyffTv;
    @BindView(R.id.opreation_xfdx_tv)
    TextView opreationXfdxTv;
    @BindView(R.id.opreation_glfz_tv)
    TextView opreationGlfzTv;
    @BindView(R.id.opreation_shoudian_tv)
    TextView opreationShoudianTv;
    @BindView(R.id.select_mode_bottom)
    LinearLayout selectModeBottom;

    /**
     * The meter shown on screen. It comes from the launch bundle, and refreshDianbiaoInfo replaces
     * it with the first row the server returns.
     */
    private LotSetBean lotSetBean;


    /**
     * Copies each bean value into its text view without formatting. The money fields get a "¥"
     * prefix, so a getter that returns null shows as "¥null" there.
     */
    private void setInfo() {
        ybbhTv.setText(lotSetBean.getMeterID());
        sphTv.setText(lotSetBean.getRoomID());
        yhbhTv.setText(lotSetBean.getUserId());
        yhmTv.setText(lotSetBean.getUserName());
        gjztTv1.setText(lotSetBean.getIsAlarmA());
        gjztTv2.setText(lotSetBean.getIsAlarmB());
        khztTv.setText(lotSetBean.getUserStatus());
        hzztTv.setText(lotSetBean.getOpenOrClose());
        hbjlTv.setText(lotSetBean.getTogether());

        gdjeTv.setText("¥" + lotSetBean.getTotalMoney());
        // Concatenating with "" turns the value into text whatever its type. An int passed alone
        // would pick the setText(int) overload, which looks up a string resource by id.
        gdcsTv.setText(lotSetBean.getBuyTimes() + "");
        gjjeTv1.setText("¥" + lotSetBean.getAlarmA());
        gjjeTv2.setText("¥" + lotSetBean.getAlarmB());
        glfzTv.setText(lotSetBean.getAlarmPower());
        syjeTv.setText("¥" + lotSetBean.getPowerRemain());
        jdjTv.setText(lotSetBean.getPriceHigher());
        fdjTv.setText(lotSetBean.getPriceHigh());
        pdjTv.setText(lotSetBean.getPriceFlat());
        gdjTv.setText(lotSetBean.getPriceLow());
        cjsjTv.setText(lotSetBean.getCollectTime());
        hbjljeTv.setText(lotSetBean.getMoney());
        ssglTv.setText("");
        ctTv.setText(lotSetBean.getCT());
    }

    /**
     * Two steps: the first dialog collects the four prices, and only when its listener fires does
     * the second dialog open with those prices and the one-meter list. The prices are passed on in
     * the order received: higher, high, flat, low.
     */
    private void showPowerPriceSetDialog() {
        PowerPriceSetDialog dialog = new PowerPriceSetDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setPowerPriceSetListener(new PowerPriceSetDialog.PowerPriceSetListener() {
            @Override
            public void PowerPriceSetResult(String priceHigher, String priceHigh, String priceFlat, String priceLow) {
                PowerPriceSetSecondDialog secondDialog = new PowerPriceSetSecondDialog(mContext, R.style.ActionSheetDialogStyle);
                secondDialog.setDatas(getCheckedDatas(), priceHigher, priceHigh, priceFlat, priceLow);
                secondDialog.show();
            }
        });
        dialog.show();
    }

    /**
     * Same two-step pattern as the price dialog, carrying the two alarm amounts A and B to the
     * second dialog.
     */
    private void showAlarmPriceSetDialog() {
        PowerAlarmSetDialog dialog = new PowerAlarmSetDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setPowerAlarmSetListener(new PowerAlarmSetDialog.PowerAlarmSetListener() {
            @Override
            public void PowerAlarmSetResult(String alarmA, String alarmB) {
                PowerAlarmSetSecondDialog secondDialog = new PowerAlarmSetSecondDialog(mContext, R.style.ActionSheetDialogStyle);
                secondDialog.setDatas(getCheckedDatas(), alarmA, alarmB);
                secondDialog.show();
            }
        });
        dialog.show();
    }

    /**
     * One step: the dialog gets the one-meter list directly. The next two methods follow the same
     * shape with their own dialog types.
     */
    private void showLazhaDialog() {
        QzlzDialog dialog = new QzlzDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setDatas(getCheckedDatas());
        dialog.show();
    }

    private void showHezhaDialog() {
        QzhzDialog dialog = new QzhzDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setDatas(getCheckedDatas());
        dialog.show();
    }

    private void showHuifuYufufeiDialog() {
        HfyffDialog dialog = new HfyffDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setDatas(getCheckedDatas());
        dialog.show();
    }

    /**
     * Two-step pattern again, with the single alarmPower value collected first and handed to the
     * second dialog.
     */
    private void showGlfzSetDialog() {
        PowerGlfzSetDialog dialog = new PowerGlfzSetDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setGlfzSetListener(new PowerGlfzSetDialog.PowerGlfzSetListener() {
            @Override
            public void PowerGlfzSetResult(String alarmPower) {
                PowerGlfzSetSecondDialog secondDialog = new PowerGlfzSetSecondDialog(mContext, R.style.ActionSheetDialogStyle);
                secondDialog.setDatas(getCheckedDatas(), alarmPower);
                secondDialog.show();
            }
        });
        dialog.show();
    }

    private void showSendSmsDialog() {
        SimpleNoticeDialog dialog = new SimpleNoticeDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContent("是否下发报警短信？");
        dialog.setSureOnClickListener(new SimpleNoticeDialog.SureOnClickListener() {
            @Override
            public void sureClick() {

            }
        });
        dialog.show();
    }

    /**
     * Wraps the one meter in a new list on each call, so the dialogs that take lists act on this
     * meter alone. Each list holds the bean current at the time of the tap.
     */
    private List<LotSetBean> getCheckedDatas() {
        List<LotSetBean> list = new ArrayList<>();
        list.add(lotSetBean);

        return list;
    }

    /**
     * 刷新单表状态信息
     */
    public void refreshDianbiaoInfo() {

        // The query filters by MeterID only. The other filters go out as empty strings or "0",
        // with page 1 and ContactUtils.PAGE_NUMBER rows. success then takes the first returned row
        // as this meter.
        Map<String, String> params = new HashMap<>();
        params.put("MeterID", lotSetBean.getMeterID());
        params.put("RoomID", "");
        params.put("BuildId", "");
        params.put("SwicthId", "");
        params.put("Money", "0");
        params.put("OpenOrClose", "0");
        params.put("OpenUser", "0");
        params.put("UnConnect", "0");
        params.put("ControlModel", "0");
        params.put("AlarmType", "0");
        params.put("keywords", "");
        params.put("sord", "desc");
        params.put("page", String.valueOf(1));
        params.put("rows", String.valueOf(ContactUtils.PAGE_NUMBER));

        // This request uses the string-map JSON post. logout shows a toast and opens LoginAct
        // without finishing this activity.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppLotSet", params, new OkHttpListener() {
            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void start() {
            }

            @Override
            public void success(String result) {
                // The reply is checked for null at each level, down to the rows list. A reply
                // without rows leaves the screen unchanged and shows no toast.
                LotSetResult lotSetResult = JSON.parseObject(result, LotSetResult.class);
                if (lotSetResult != null && lotSetResult.getData() != null
                        && lotSetResult.getData().getRows() != null
                        && !lotSetResult.getData().getRows().isEmpty()) {
                    // Takes the first row as this meter. With no rows, the current bean is kept.
                    // The bean is replaced, so later dialogs and SaleDianAct get the new values.
                    lotSetBean = lotSetResult.getData().getRows().get(0);
                    setInfo();
                    toast("数据刷新成功");
                }
            }

            @Override
            public void fail(String failCode, String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    //注册刷新事件
    @Subscribe
    public void doEvent(Object o) {
        // The subscription receives every posted object and acts only on RefreshDianbiaoInfo.
        // Other event types are ignored.
        if (o instanceof RefreshDianbiaoInfo) {
            refreshDianbiaoInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in doBusiness, so EventBus stops holding and delivering to
        // this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 实时刷新单表
     *
     * @param BigMeterId
     */
    private void sendCommonRefreshMeterInfo(String BigMeterId) {
        // Object values are needed because "param" holds a nested map. That is why the object-JSON
        // post variant is used here instead of the string-map one in refreshDianbiaoInfo.
        Map<String, Object> params = new HashMap<>();
        params.put("meter_id", BigMeterId);
        params.put("task_name", "单表实时刷新");
        params.put("task_type", "7");
        params.put("value", "false");
        params.put("param", new HashMap<>());

        // start opens the loading indicator and end closes it. success only shows a toast and then
        // sends a second request for the meter, so new values appear on screen only if that second
        // request succeeds.
        OkHttpUtils.getInstance().doPostObjectJsonWithHeaderListener("AppSendCommand", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                toast("表状态刷新成功");
                refreshDianbiaoInfo();
            }

            @Override
            public void fail(String failCode, String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another activity, such as SaleDianAct, queries the meter again so the
        // screen reflects changes made there.
        refreshDianbiaoInfo();
    }
}
