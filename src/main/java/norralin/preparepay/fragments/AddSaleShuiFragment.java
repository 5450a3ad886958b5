/*
 * Shows the details of one water meter and records a water sale for it. Meter details come from
 * the AppMeterWaterInfoById request, either for the meter passed in the arguments or for one named
 * in a ChooseOpenShuibiaoEvent. They are kept in baseDeviceBean, which setInfo copies into the
 * bound views. Typing an amount recomputes the quantity, and the sale button checks the input
 * before submit posts amount, quantity, payment type and the meter's stored totals to
 * AppAddSaleWater. The EventBus registration made in initData is removed in onDestroy.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.ChooseOpenedShuiDeviceAct;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.beans.SheetItemBean;
import norralin.preparepay.beans.ShuibiaoDetailResult;
import norralin.preparepay.beans.ShuibiaoRowsBean;
import norralin.preparepay.beans.enums.PayType;
import norralin.preparepay.beans.enums.SaleType;
import norralin.preparepay.beans.events.ChooseOpenShuibiaoEvent;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.tools.CalculateUtils;
import norralin.preparepay.ui.ActionSheetDialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * View fields have package access so AddSaleShuiFragment_ViewBinding, in the same package, can
 * assign them from the layout and clear them on unbind.
 */
public class AddSaleShuiFragment extends BaseFragment {
    TextView bhTv;
    TextView sphTv;
    TextView unameTv;
    TextView ucodeTv;
    TextView syslTv;
    TextView ljjeTv;
    TextView ljgscsTv;
    TextView fmkgTv;
    TextView qzmsTv;
    TextView ljslTv;
    TextView czjeTitleTv;
    /**
     * Amount typed by the user; every edit reruns showSaleWater, and its raw text is sent as
     * SaleMoney.
     */
    EditText czjeEt;
    TextView fkfsTv;
    /**
     * Computed quantity; submit sends its displayed text as SaleWater, so the posted value is
     * whatever showSaleWater or refreshUI last wrote here.
     */
    TextView czslTv;
    TextView sjTv;
    EditText remarkEt;
    TextView cancelTv;
    TextView saleTv;

    /**
     * Meter passed through newInstance; only its meter ID is used, to fetch full details when none
     * are loaded yet.
     */
    private ShuibiaoRowsBean shuibiaoRowsBean;
    /**
     * Starts as cash and is shown in fkfsTv by initView; the payment sheet replaces it, and submit
     * sends its id as BuyType.
     */
    private PayType payType = PayType.XIANJIN; // 支付方式
    /**
     * Not reassigned anywhere in this class, so every sale is posted with this type's id as
     * SaleType.
     */
    private SaleType saleType = SaleType.SHOUSHUI; // 收水


    /**
     * Stores the meter under the key "shuibiaoBean", which initData reads back; the two keys must
     * stay the same.
     */
    public static AddSaleShuiFragment newInstance(ShuibiaoRowsBean shuibiaoBean) {
        AddSaleShuiFragment fragment = new AddSaleShuiFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shuibiaoBean", shuibiaoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_saleshui;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registers this fragment as click listener on bhTv, fkfsTv and saleTv, the ids that
        // widgetClick handles.
        bhTv.setOnClickListener(this);
        fkfsTv.setOnClickListener(this);
        saleTv.setOnClickListener(this);
        // afterTextChanged keeps the quantity in step with every edit, including the programmatic
        // setText in refreshUI.
        czjeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                showSaleWater();
            }
        });
        // Covers a view rebuilt after details were already loaded: setInfo skipped the views while
        // bhTv was null, so the stored bean is shown here.
        if (baseDeviceBean != null) {
            setInfo(baseDeviceBean);
        }
        fkfsTv.setText(payType.getName());
    }

    @Override
    protected void initData() {
        // The fragment must be created through newInstance, since getArguments() is dereferenced
        // directly; a null bean skips the initial request and leaves the screen empty until a
        // meter is chosen.
        shuibiaoRowsBean = (ShuibiaoRowsBean) getArguments().getSerializable("shuibiaoBean");
        // Details are requested only when none are held, so a fragment that already loaded a meter
        // does not fetch it again here.
        if (shuibiaoRowsBean != null && baseDeviceBean == null) {
            getShuibiaoDetailInfo(shuibiaoRowsBean.getMeterID());
        }
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


/************************************************************************************
 * 接收event方法
 * *****************************************************************************
 */

    @Subscribe
    public void doEvent(Object obj) {
        // Subscribes to every posted object type; only ChooseOpenShuibiaoEvent is acted on,
        // reloading details for its meter ID, and all other objects are ignored.
        if (obj instanceof ChooseOpenShuibiaoEvent) {
            getShuibiaoDetailInfo(((ChooseOpenShuibiaoEvent) obj).getShuibiaoBean().getMeterID());
        }
    }

/************************************************************************************
 * 接收event方法分隔线
 * *****************************************************************************
 */


    private ShuibiaoDetailResult.ShuibiaoDetailBean baseDeviceBean;

    /**
     * 设置水表信息
     *
     * @param bean
     */
    private void setInfo(ShuibiaoDetailResult.ShuibiaoDetailBean bean) {
        // The bean is stored before the view check, so a result arriving while the views are
        // unbound is not lost; initView shows it later.
        this.baseDeviceBean = bean;
        if (bhTv == null) {
            return;
        }
        bhTv.setText(bean.getMeterID());
        sphTv.setText(bean.getRoomID());
        ljjeTv.setText(String.valueOf(bean.getLastTatolMoney()));
        unameTv.setText(bean.getUserName());
        ucodeTv.setText(String.valueOf(bean.getUserId()));
        ljslTv.setText(String.valueOf(bean.getLastTatolWater()));
        ljgscsTv.setText(String.valueOf(bean.getLastBuyTimes()));
        syslTv.setText(String.valueOf(bean.getWaterRemain()));
        fmkgTv.setText(String.valueOf(bean.getDoorClose()));
        sjTv.setText(String.valueOf(bean.getPrice()));
        qzmsTv.setText(bean.getForceMode());
        // Recomputes the quantity because the new meter may have a different price.
        showSaleWater();
    }

    /**
     * Works out the quantity from the typed amount and the meter's price.
     */
    private void showSaleWater() {
        // All three conditions must hold; otherwise czslTv keeps its previous text, for example
        // after the amount field is cleared or when the price is 0.
        if (baseDeviceBean != null && baseDeviceBean.getPrice() > 0 && !TextUtils.isEmpty(czjeEt.getText().toString().trim())) {
            // The untrimmed amount text and the price as a string go to CalculateUtils.div with 2
            // as its last argument, and the result is shown as the quantity.
            double saleWater = CalculateUtils.div(czjeEt.getText().toString(), String.valueOf(baseDeviceBean.getPrice()), 2);
            czslTv.setText(String.valueOf(saleWater));
        }
    }

    @Override
    public void widgetClick(View v) {
        // bhTv opens the meter picker activity, fkfsTv opens the payment sheet, and saleTv
        // validates the input and then submits.
        switch (v.getId()) {
            case R.id.bh_tv:
                startActivity(ChooseOpenedShuiDeviceAct.class);
                break;
            case R.id.refresh_tv:
                if (baseDeviceBean != null) {
                    getShuibiaoDetailInfo(baseDeviceBean.getMeterID());
                } else {
                    toast("请先选择电表");
                }
                break;
            case R.id.fkfs_tv:
                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // which is treated as 1-based in the order the five items are passed
                        // below, 1 being cash; any other value leaves payType unchanged, and the
                        // label is refreshed either way.
                        switch (which) {
                            case 1:
                                payType = PayType.XIANJIN;
                                break;
                            case 2:
                                payType = PayType.SHUAKAJI;
                                break;
                            case 3:
                                payType = PayType.WEIXIN;
                                break;
                            case 4:
                                payType = PayType.ZHIFUBAO;
                                break;
                            case 5:
                                payType = PayType.ZHUANGZHANG;
                                break;
                        }
                        fkfsTv.setText(payType.getName());
                    }
                }, new SheetItemBean(PayType.XIANJIN.getName()), new SheetItemBean(PayType.SHUAKAJI.getName()),
                        new SheetItemBean(PayType.WEIXIN.getName()), new SheetItemBean(PayType.ZHIFUBAO.getName()),
                        new SheetItemBean(PayType.ZHUANGZHANG.getName()));
                break;

            case R.id.sale_tv:
                // Checks run in order: a meter must be loaded, the trimmed amount must be
                // non-empty, and it must not parse to zero, so "0" and "0.00" are both refused.
                if (baseDeviceBean == null) {
                    toast("请先选择水表");
                    return;
                }
                if (TextUtils.isEmpty(czjeEt.getText().toString().trim())) {
                    toast("请输入金额");
                    return;
                }
                if (Double.parseDouble(czjeEt.getText().toString().trim()) == 0) {
                    toast("金额不能为0");
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * 购水
     */
    private void submit() {
        Map<String, String> map = new HashMap<>();
        // Previous totals, buy count and price come from the details loaded for this meter, not
        // from the views.
        map.put("OwnerDtsWaterId", baseDeviceBean.getOwnerDtsWaterId());
        map.put("MeterID", baseDeviceBean.getMeterID());
        // The amount is sent untrimmed, although validation trimmed it.
        map.put("SaleMoney", czjeEt.getText().toString());
        map.put("SaleWater", czslTv.getText().toString());
        map.put("BuyType", String.valueOf(payType.getId()));
        map.put("SaleType", String.valueOf(saleType.getId()));
        map.put("LastBuyTimes", String.valueOf(baseDeviceBean.getLastBuyTimes()));
        map.put("LastTatolWater", String.valueOf(baseDeviceBean.getLastTatolWater()));
        map.put("LastTatolMoney", String.valueOf(baseDeviceBean.getLastTatolMoney()));
        map.put("LastWater", String.valueOf(baseDeviceBean.getLastWater()));
        map.put("Price", String.valueOf(baseDeviceBean.getPrice()));
        map.put("Remark", remarkEt.getText().toString());

        // start and end wrap the request with the loading indicator, and a logout response shows a
        // message and opens LoginAct.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppAddSaleWater", map, new OkHttpListener() {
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
            public void success(String responseInfo) {
                toast("操作成功");
                // Only a successful response clears the inputs; on fail the typed amount stays in
                // place for another try.
                refreshUI();
            }

            @Override
            public void fail(String errorNumber, String message) {
                toast(message);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    /**
     * 重置界面
     */
    private void refreshUI() {
        // Setting "0" fires the amount watcher, which recomputes the quantity from 0 at the
        // current price; the next line then sets the quantity text to "0" directly.
        czjeEt.setText("0");
        czslTv.setText("0");
    }

    /**
     * 获取水表详情信息
     */
    private void getShuibiaoDetailInfo(String id) {
        // The meter ID is appended to the path as the meterid query value exactly as given, and
        // the request has no body.
        OkHttpUtils.getInstance().doPostWithHeaderListener("AppMeterWaterInfoById?meterid=" + id, null, new OkHttpListener() {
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
            public void success(String responseInfo) {
                System.out.println(responseInfo);
                // fastjson maps the response into ShuibiaoDetailResult; when the result or its
                // data is null, the previously shown meter stays in place.
                ShuibiaoDetailResult result = JSON.parseObject(responseInfo, ShuibiaoDetailResult.class);
                if (result != null && result.getData() != null) {
                    setInfo(result.getData());
                }
            }

            @Override
            public void fail(String errorNumber, String message) {
                toast(message);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }
}
