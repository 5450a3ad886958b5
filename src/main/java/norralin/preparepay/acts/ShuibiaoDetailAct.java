/*
 * Shows one water meter's details and offers operations on it. doBusiness registers with EventBus,
 * wires the click handlers and calls getAppLotSet. That method posts a filter request for the
 * meterId from the start bundle, takes the first row of the reply as shuibiaoDetaiLbean and fills
 * the text views through setInfo. Every action in widgetClick works on that shared bean: the
 * price, threshold and valve dialogs get it in a one-item list from getCheckedDatas, and the sale
 * action hands it to SaleShuiAct. The refresh button and a RefreshShuibiaoInfo event repeat the
 * same request, and onDestroy removes the EventBus registration.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.ShuibiaoLotSetResult;
import norralin.preparepay.beans.ShuibiaoRowsBean;
import norralin.preparepay.beans.events.RefreshShuibiaoInfo;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.SbQzkfDialog;
import norralin.preparepay.ui.ShuiAlarmSetSecondDialog;
import norralin.preparepay.ui.ShuiPriceSetDialog;
import norralin.preparepay.ui.ShuiPriceSetSecondDialog;
import norralin.preparepay.ui.ShuibiaoAlarmSetDialog;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Supplies its layout, start parameters and startup work through the BaseActivity overrides;
 * clicks reach widgetClick because doBusiness sets this activity as the listener.
 */
public class ShuibiaoDetailAct extends BaseActivity {
    /**
     * These view fields are assigned by ShuibiaoDetailAct_ViewBinding and nulled again by its
     * unbind, so they can only be used between those two calls.
     */
    LinearLayout selectModeBottom;
    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout titleRootLl;
    TextView ybbhTv;
    TextView sphTv;
    TextView yhbhTv;
    TextView yhmTv;
    TextView wgbhTv;
    TextView khztTv;
    TextView kfztTv;
    TextView sfqfTv;
    TextView sfslTv;
    TextView sfgjTv;
    TextView gszeTv;
    TextView gscsTv;
    TextView gjslTv;
    TextView sjTv;
    TextView syslTv;
    TextView slzsTv;
    TextView opreationSjsxTv;
    TextView opreationSjszTv;
    TextView opreationGjszTv;
    TextView opreationQzkfTv;
    TextView opreationQzgfTv;
    TextView opreationHfyffTv;
    TextView opreationXfdxTv;
    TextView opreationShoushuiTv;

    /**
     * Meter id read from the start bundle; it is the only filled-in filter in the detail request.
     */
    private String meterId;
    /**
     * Last row loaded by getAppLotSet. setInfo, getCheckedDatas and the sale action all read it,
     * and a failed or empty reply leaves the previous value in place.
     */
    private ShuibiaoRowsBean shuibiaoDetaiLbean;

    @Override
    public int getLayout() {
        return R.layout.act_shuibiao_detail;
    }


    @Override
    public void initParms(Bundle parms) {
        meterId = parms.getString("meterId");
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        // EventBus throws when the same subscriber registers twice, so this check keeps a repeated
        // doBusiness from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleTv.setText("水表详情");

        leftIv.setOnClickListener(this);
        opreationSjsxTv.setOnClickListener(this);
        opreationSjszTv.setOnClickListener(this);
        opreationGjszTv.setOnClickListener(this);
        opreationQzkfTv.setOnClickListener(this);
        opreationQzgfTv.setOnClickListener(this);
        opreationHfyffTv.setOnClickListener(this);
        opreationXfdxTv.setOnClickListener(this);
        opreationShoushuiTv.setOnClickListener(this);

        // Loads the detail once at startup; the text views keep their layout contents until the
        // reply arrives.
        getAppLotSet();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.opreation_sjsx_tv://数据刷新
                getAppLotSet();
                break;
            case R.id.opreation_sjsz_tv://价格设置
                showShuibiaoPriceSetDialog();
                break;
            case R.id.opreation_gjsz_tv://阈值设置
                showShuiBiaoAlarmSetDialog();
                break;
            case R.id.opreation_qzkf_tv://强制开阀
                showQzkfDialog();
                break;
            case R.id.opreation_qzgf_tv://强制关阀
                showQzgfDialog();
                break;
            case R.id.opreation_hfyff_tv://恢复允许阀门
                showHfyffDialog();
                break;
            case R.id.opreation_xfdx_tv://下发短信
                showSendSmsDialog();
                break;
            case R.id.opreation_shoushui_tv://售水操作
                // SaleShuiAct receives the row currently shown, under the key shuibiaoBean.
                Bundle bundle = new Bundle();
                bundle.putSerializable("shuibiaoBean", shuibiaoDetaiLbean);
                startActivity(SaleShuiAct.class, bundle);
                break;
        }
    }

    /**
     * Copies the bean into the text views, overwriting all of them on each call, so a refresh
     * fully replaces what is shown.
     */
    private void setInfo() {
        ybbhTv.setText(shuibiaoDetaiLbean.getMeterID());
        sphTv.setText(shuibiaoDetaiLbean.getRoomID());
        yhbhTv.setText(shuibiaoDetaiLbean.getUserId());
        yhmTv.setText(shuibiaoDetaiLbean.getUserName());
        khztTv.setText(shuibiaoDetaiLbean.getUserStatus());
        wgbhTv.setText(shuibiaoDetaiLbean.getSwitchID());
        kfztTv.setText(shuibiaoDetaiLbean.getDoorClose());
        sfqfTv.setText(shuibiaoDetaiLbean.getOweStatus());
        sfslTv.setText(shuibiaoDetaiLbean.getUnConnect());
        sfgjTv.setText(shuibiaoDetaiLbean.getIsAlarm());
        // Money values get ¥ by plain string concatenation, so a total of 3.5 shows as ¥3.5, with
        // no rounding or formatting.
        gszeTv.setText("¥" + shuibiaoDetaiLbean.getTotalMoney());
        // Numbers go through String.valueOf because an int passed straight to setText would be
        // taken as a string resource id.
        gscsTv.setText(String.valueOf(shuibiaoDetaiLbean.getBuyTimes()));
        gjslTv.setText(shuibiaoDetaiLbean.getAlarm());
        sjTv.setText("¥" + shuibiaoDetaiLbean.getPrice());
        syslTv.setText(String.valueOf(shuibiaoDetaiLbean.getAccount()));
        slzsTv.setText(String.valueOf(shuibiaoDetaiLbean.getWaterTatol()));
    }

    /**
     * 设置价格
     */
    private void showShuibiaoPriceSetDialog() {
        ShuiPriceSetDialog dialog = new ShuiPriceSetDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setShuiPriceSetListener(new ShuiPriceSetDialog.ShuiPriceSetListener() {//输入价格回调
            @Override
            public void shuiPriceSetResult(String priceStr) {
                // The confirmation dialog opens only after the first dialog reports a price, and
                // it receives the entered text unchanged along with the one-meter list.
                ShuiPriceSetSecondDialog secondDialog = new ShuiPriceSetSecondDialog(mContext, R.style.ActionSheetDialogStyle);
                secondDialog.setDatas(getCheckedDatas(), priceStr);
                secondDialog.show();
            }
        });
        dialog.show();
    }

    /**
     * 设置报警值
     */
    private void showShuiBiaoAlarmSetDialog() {
        ShuibiaoAlarmSetDialog dialog = new ShuibiaoAlarmSetDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setShuiliangAlarmSetListener(new ShuibiaoAlarmSetDialog.ShuiliangAlarmSetListener() {//输入阈值回调
            @Override
            public void shiuliangAlarmSetResult(String yuzhi) {
                // This is the same two-step flow as the price setting: the threshold text from the
                // first dialog goes on to the confirmation dialog with the one-meter list.
                ShuiAlarmSetSecondDialog shuiAlarmSetSecondDialog = new ShuiAlarmSetSecondDialog(mContext, R.style.ActionSheetDialogStyle);
                shuiAlarmSetSecondDialog.setDatas(getCheckedDatas(), yuzhi);
                shuiAlarmSetSecondDialog.show();
            }
        });
        dialog.show();
    }

    /**
     * 强制开阀
     */
    private void showQzkfDialog() {
        SbQzkfDialog dialog = new SbQzkfDialog(mContext, R.style.ActionSheetDialogStyle);
        // SbQzkfDialog serves three valve actions, and the second argument selects which one: 1
        // here, 2 in showQzgfDialog and 3 in showHfyffDialog.
        dialog.setDatas(getCheckedDatas(), 1);
        dialog.show();
    }

    /**
     * 强制关阀
     */
    private void showQzgfDialog() {
        SbQzkfDialog dialog = new SbQzkfDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setDatas(getCheckedDatas(), 2);
        dialog.show();
    }

    /**
     * 恢复允许阀门
     */
    private void showHfyffDialog() {
        SbQzkfDialog dialog = new SbQzkfDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setDatas(getCheckedDatas(), 3);
        dialog.show();
    }

    /**
     * 下发短信
     */
    private void showSendSmsDialog() {
        final SimpleNoticeDialog dialog = new SimpleNoticeDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContent("是否下发报警短信？");
        dialog.setSureOnClickListener(new SimpleNoticeDialog.SureOnClickListener() {
            @Override
            public void sureClick() {
            }
        });
        dialog.show();
    }

    /**
     * Wraps the single bean in a fresh list so dialogs that take a list of meters can be reused
     * for this one meter.
     */
    private List<ShuibiaoRowsBean> getCheckedDatas() {
        List<ShuibiaoRowsBean> datas = new ArrayList<ShuibiaoRowsBean>();
        datas.add(shuibiaoDetaiLbean);
        return datas;
    }

    /**
     * Subscribes to every posted event type but acts only on RefreshShuibiaoInfo; with the default
     * thread mode the handler runs on the posting thread.
     */
    @Subscribe
    public void doEvent(Object obj) {
        if (obj instanceof RefreshShuibiaoInfo) {//刷新水表信息
            getAppLotSet();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in doBusiness; the guard avoids unregistering an instance that
        // is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 获取水表详情数据
     */
    public void getAppLotSet() {
        // Sends the full set of filter fields a list query uses, with only MeterID filled and the
        // rest empty or 0; only the first page of up to ContactUtils.PAGE_NUMBER rows is
        // requested.
        Map<String, String> map = new HashMap<>();
        map.put("MeterID", meterId);
        map.put("RoomID", "");
        map.put("BuildId", "");
        map.put("SwicthId", "");
        map.put("Money", "0");//金额状态
        map.put("OpenOrClose", "0");
        map.put("OpenUser", "0");
        map.put("UnConnect", "0");//连接状态
        map.put("ControlModel", "0");//控制模式选择
        map.put("AlarmType", "0");//	报警状态选择
        map.put("keywords", "");//搜索框输入内容
        map.put("sord", "desc");//升降序
        map.put("page", String.valueOf(1));
        map.put("rows", String.valueOf(ContactUtils.PAGE_NUMBER));
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppLotSetWater",
                map,
                new OkHttpListener() {

                    @Override
                    public void start() {
                        // start and end bracket the request, so the loading indicator shown here
                        // is hidden in end.
                        showLoading();
                    }

                    @Override
                    public void logout() {
                        // On a logout reply the user is told and sent to LoginAct; this screen
                        // itself is not finished here.
                        toast(R.string.logout_str);
                        startActivity(LoginAct.class);
                    }

                    @Override
                    public void success(String result) {
                        ShuibiaoLotSetResult shuibiaoLotSetResult = JSON.parseObject(result,
                                ShuibiaoLotSetResult.class);
                        // Each level is checked so that a missing data object or an empty row list
                        // leaves the screen and the bean unchanged instead of throwing.
                        if (shuibiaoLotSetResult != null && shuibiaoLotSetResult.getData() != null
                                && shuibiaoLotSetResult.getData().getRows() != null
                                && !shuibiaoLotSetResult.getData().getRows().isEmpty()) {
                            // Only the first row is used, taken from a result requested in
                            // descending order.
                            shuibiaoDetaiLbean = shuibiaoLotSetResult.getData().getRows().get(0);
                            setInfo();
                        }
                    }

                    @Override
                    public void fail(String errorCode, String errorStr) {
                        // A failure only shows the message; the values already on screen stay as
                        // they were.
                        toast(errorStr);
                    }

                    @Override
                    public void end() {
                        hideLoading();
                    }
                });
    }
}
