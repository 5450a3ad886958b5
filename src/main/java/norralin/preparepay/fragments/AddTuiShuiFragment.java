/*
 * Lets the user pick a meter, shows its current figures, derives a quantity from a typed amount
 * and the meter's price, and posts the result to the AppAddSaleWater endpoint. Tapping bhTv opens
 * ChooseOpenedShuiDeviceAct, and the choice comes back as a ChooseOpenShuibiaoEvent on EventBus.
 * Its meter ID drives getShuibiaoDetailInfo, whose parsed bean setInfo stores in baseDeviceBean
 * and writes into the views. Edits to tsjeEt recompute tslTv through showTuiWater, and the confirm
 * button validates input before submit sends the amount, quantity, payType, saleType and
 * baseDeviceBean's figures.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.ChooseOpenedShuiDeviceAct;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.beans.SheetItemBean;
import norralin.preparepay.beans.ShuibiaoDetailResult;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddTuiShuiFragment extends BaseFragment {

    @BindView(R.id.bh_tv)
    TextView bhTv;
    @BindView(R.id.sph_tv)
    TextView sphTv;
    @BindView(R.id.uname_tv)
    TextView unameTv;
    @BindView(R.id.ucode_tv)
    TextView ucodeTv;
    @BindView(R.id.ljsl_tv)
    TextView ljslTv;
    @BindView(R.id.ljgscs_tv)
    TextView ljgscsTv;
    @BindView(R.id.sysl_tv)
    TextView syslTv;
    @BindView(R.id.fmkg_tv)
    TextView fmkgTv;
    @BindView(R.id.sj_tv)
    TextView sjTv;
    @BindView(R.id.qzms_tv)
    TextView qzmsTv;
    @BindView(R.id.ljje_tv)
    TextView ljjeTv;
    @BindView(R.id.tsje_et)
    EditText tsjeEt;
    @BindView(R.id.tsl_tv)
    TextView tslTv;
    @BindView(R.id.fkfs_tv)
    TextView fkfsTv;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.tsje_title_tv)
    TextView tsjeTitleTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls
     * every bound view field.
     */
    Unbinder unbinder;

    /**
     * Read from the arguments in initData, so the fragment must be created through newInstance or
     * getArguments() is null there; submit sends its id as SaleType.
     */
    private SaleType saleType;

    /**
     * Starts as XIANJIN so the label and the BuyType parameter have a value before the user opens
     * the action sheet.
     */
    private PayType payType = PayType.XIANJIN;

    /**
     * Meter currently shown; null until a detail request succeeds, and every action that needs a
     * meter checks it first.
     */
    private ShuibiaoDetailResult.ShuibiaoDetailBean baseDeviceBean;

    public static AddTuiShuiFragment newInstance(SaleType saleType) {
        AddTuiShuiFragment fragment = new AddTuiShuiFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("saleType", saleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        bhTv.setOnClickListener(this);
        fkfsTv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        tsjeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showTuiWater();
            }
        });
        if (baseDeviceBean != null) {
            setInfo(baseDeviceBean);
        }
        // Shows the current payment type, which survives view recreation because payType is a
        // field rather than view state.
        fkfsTv.setText(payType.getName());
    }

    @Override
    protected void initData() {

        // The key must match the one used in newInstance; a missing argument leaves saleType null,
        // which fails in submit.
        saleType = (SaleType) getArguments().getSerializable("saleType");

        // The guard keeps repeated initData calls from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView means events can still arrive while the
        // views are unbound, which is why setInfo checks bhTv.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Subscribing to Object delivers every event posted on the default bus, so the method filters
     * by type itself.
     */
    @Subscribe
    public void doEvent(Object event) {

        if (event instanceof ChooseOpenShuibiaoEvent) {
            getShuibiaoDetailInfo(((ChooseOpenShuibiaoEvent) event).getShuibiaoBean().getMeterID());
        }
    }

    /**
     * Stores the bean before touching views: if the views are not bound yet, it returns early, and
     * initView later calls setInfo again with the stored bean.
     */
    private void setInfo(ShuibiaoDetailResult.ShuibiaoDetailBean bean) {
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
        // Recomputes the quantity so a new price applies to whatever amount is already typed.
        showTuiWater();
    }

    /**
     * Works out the refunded quantity from the typed amount and the meter's price.
     */
    private void showTuiWater() {
        // A price of zero or less is skipped so the division never runs with a zero divisor; the
        // quantity view then keeps its previous text.
        if (baseDeviceBean != null && baseDeviceBean.getPrice() > 0) {
            if (!TextUtils.isEmpty(tsjeEt.getText().toString().trim())) {
                // Passes the raw amount text and the price as strings, with 2 as the last
                // argument, and shows the returned double unchanged; a blank field skips this step
                // and leaves the old quantity shown.
                double data=CalculateUtils.div(tsjeEt.getText().toString(),String.valueOf(baseDeviceBean.getPrice()),2);
                tslTv.setText(String.valueOf(data));
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.bh_tv:
                startActivity(ChooseOpenedShuiDeviceAct.class);
                break;
            case R.id.fkfs_tv:
                // The sheet items are listed in the same order as the switch cases, so the
                // handler's 1 to 5 map to them in turn; for example, which = 3 selects WEIXIN, the
                // third item.
                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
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
                        // Runs for any index, so an index outside 1 to 5 keeps the previous
                        // payType and simply rewrites its label.
                        fkfsTv.setText(payType.getName());
                    }
                }, new SheetItemBean(PayType.XIANJIN.getName()), new SheetItemBean(PayType.SHUAKAJI.getName()), new SheetItemBean(PayType.WEIXIN.getName()), new SheetItemBean(PayType.ZHIFUBAO.getName()), new SheetItemBean(PayType.ZHUANGZHANG.getName()));

                break;
            case R.id.refresh_tv:
                if (baseDeviceBean != null) {
                    getShuibiaoDetailInfo(baseDeviceBean.getMeterID());
                } else {
                    toast("请先选择电表");
                }
                break;
            case R.id.sure_tv:
                // Checks run in order: a meter must be loaded, the amount must be non-empty, then
                // its parsed value must not be zero; each failure shows a toast and returns
                // without sending.
                if (baseDeviceBean == null) {
                    toast("请先选择水表");
                    return;
                } else if (TextUtils.isEmpty(tsjeEt.getText().toString())) {
                    toast("请输入金额");
                    return;
                } else if (Double.parseDouble(tsjeEt.getText().toString()) == 0) {
                    toast("金额不能为0");
                    return;
                }
                submit();
                break;
        }
    }

    private void submit() {
        Map<String, String> parms = new HashMap<>();
        parms.put("OwnerDtsWaterId", baseDeviceBean.getOwnerDtsWaterId());
        parms.put("MeterID", baseDeviceBean.getMeterID());
        parms.put("SaleMoney", tsjeEt.getText().toString());
        // The quantity is taken from the displayed text, so it is whatever showTuiWater or
        // refreshUI last wrote, not recomputed here.
        parms.put("SaleWater", tslTv.getText().toString());
        parms.put("BuyType", String.valueOf(payType.getId()));
        // LastBuyTimes, LastTatolWater, LastTatolMoney, LastWater and Price come from the bean
        // loaded when the meter was chosen or refreshed, not from the server at submit time.
        parms.put("SaleType", String.valueOf(saleType.getId()));
        parms.put("LastBuyTimes", String.valueOf(baseDeviceBean.getLastBuyTimes()));
        parms.put("LastTatolWater", String.valueOf(baseDeviceBean.getLastTatolWater()));
        parms.put("LastTatolMoney", String.valueOf(baseDeviceBean.getLastTatolMoney()));
        parms.put("LastWater", String.valueOf(baseDeviceBean.getLastWater()));
        parms.put("Price", String.valueOf(baseDeviceBean.getPrice()));
        parms.put("Remark", remarkEt.getText().toString());

        // start shows the loading indicator and end hides it; logout sends the user to LoginAct,
        // and fail shows the server's message.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppAddSaleWater", parms, new OkHttpListener() {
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
            public void success(String json) {
                toast("操作成功");
                // Only the input fields are reset; baseDeviceBean and the displayed meter figures
                // keep their pre-submit values until the meter is fetched again.
                refreshUI();
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    private void refreshUI(){
        // Setting the amount fires the text watcher, which recomputes tslTv; tslTv is written
        // after that so it ends as "0".
        tsjeEt.setText("0");
        tslTv.setText("0");
    }

    /**
     * Appends the meter ID to the path as a query parameter and posts with no body; a successful
     * response replaces the meter on screen.
     */
    private void getShuibiaoDetailInfo(String bh) {
        OkHttpUtils.getInstance().doPostWithHeaderListener("AppMeterWaterInfoById?meterid=" + bh, null, new OkHttpListener() {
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
            public void success(String json) {
                System.out.println(json);
                // The raw response is printed first, then parsed with fastjson into
                // ShuibiaoDetailResult; a null result or null data leaves the current meter
                // unchanged.
                ShuibiaoDetailResult result = JSON.parseObject(json, ShuibiaoDetailResult.class);
                if (result != null && result.getData() != null) {
                    setInfo(result.getData());
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the layout, so the view fields are set
        // before initView uses them.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the view fields are null, so a detail response arriving later only updates
        // baseDeviceBean in setInfo.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_tuishui;
    }
}
