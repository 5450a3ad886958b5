/*
 * A form that submits one operation against a chosen meter, with the kind of operation fixed by
 * the SaleType passed to newInstance. When a ChooseOpenDianbiaoEvent arrives over EventBus, the
 * fragment fetches that meter's details, shows them through setInfo and keeps the bean in
 * baseDeviceBean. The sale button checks the entered amount and calls submit. submit posts the
 * bean's fields, with payType and saleType, to AppAddSale, and on success refreshUI clears the
 * form. baseDeviceBean, payType and saleType are the state these steps share.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.ChooseOpenedDeviceAct;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.beans.OpenDeviceDetailResult;
import norralin.preparepay.beans.OpenDeviceListBean;
import norralin.preparepay.beans.SheetItemBean;
import norralin.preparepay.beans.enums.PayType;
import norralin.preparepay.beans.enums.SaleType;
import norralin.preparepay.beans.events.ChooseOpenDianbiaoEvent;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.ActionSheetDialog;

import android.os.Bundle;
import android.text.TextUtils;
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

public class AddSaleDianFragment extends BaseFragment {

    @BindView(R.id.bh_tv)
    TextView bhTv;
    @BindView(R.id.sph_tv)
    TextView sphTv;
    @BindView(R.id.uname_tv)
    TextView unameTv;
    @BindView(R.id.ucode_tv)
    TextView ucodeTv;
    @BindView(R.id.syje_tv)
    TextView syjeTv;

    Unbinder unbinder;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which sets every bound
     * view field to null.
     */
    Unbinder unbinder1;

    @BindView(R.id.ljje_tv)
    TextView ljjeTv;
    @BindView(R.id.ljgdcs_tv)
    TextView ljgdcsTv;
    @BindView(R.id.hbjlzye_tv)
    TextView hbjlzyeTv;
    @BindView(R.id.gjzt_tv1)
    TextView gjztTv1;
    @BindView(R.id.gjzt_tv2)
    TextView gjztTv2;
    @BindView(R.id.hzzt_tv)
    TextView hzztTv;
    @BindView(R.id.qzms_tv)
    TextView qzmsTv;
    @BindView(R.id.sfqf_tv)
    TextView sfqfTv;
    @BindView(R.id.sdje_et)
    EditText sdjeEt;
    @BindView(R.id.fkfs_tv)
    TextView fkfsTv;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    @BindView(R.id.history_tv)
    TextView historyTv;
    @BindView(R.id.sale_tv)
    TextView saleTv;
    @BindView(R.id.sdje_title_tv)
    TextView sdjeTitleTv;

    /**
     * The meter currently on screen. It is null until a detail request succeeds and again after a
     * successful submit, so the refresh and sale clicks check it first.
     */
    private OpenDeviceListBean baseDeviceBean;
    /**
     * Payment method sent as BuyType; it starts as XIANJIN and refreshUI puts it back there.
     */
    private PayType payType = PayType.XIANJIN;
    /**
     * Read from the arguments in initData. It picks the title and button labels and is sent as the
     * SaleType field, so submit needs initData to have run.
     */
    private SaleType saleType;

    public static AddSaleDianFragment newInstance(SaleType saleType) {

        Bundle args = new Bundle();
        // initData reads the value back under the same "saleType" key, so the fragment must be
        // created through this factory for getArguments to hold it.
        args.putSerializable("saleType", saleType);
        AddSaleDianFragment fragment = new AddSaleDianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParms(Bundle bundle) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the @BindView fields from the base class's root view; the result is kept
        // so onDestroyView can undo it.
        unbinder1=ButterKnife.bind(this,rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null, and setInfo stops at its bhTv check while
        // still saving the bean.
        unbinder1.unbind();
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        bhTv.setOnClickListener(this);
        fkfsTv.setOnClickListener(this);
        saleTv.setOnClickListener(this);
        refreshTv.setOnClickListener(this);
        // When the view is rebuilt with a meter already loaded, its details are shown again
        // instead of blank fields.
        if (baseDeviceBean != null) {
            setInfo(baseDeviceBean);
        }
        fkfsTv.setText(payType.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_saledian;
    }

    @Override
    protected void initData() {
        saleType = (SaleType) getArguments().getSerializable("saleType");
        // The guard keeps a repeated call from registering twice. Registration lasts until
        // onDestroy, past onDestroyView, so events can arrive while views are unbound; setInfo
        // allows for that.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Any other saleType leaves the layout's own labels in place.
        if (saleType==SaleType.SHOUDIAN){
            sdjeTitleTv.setText("售电金额");
            saleTv.setText("售电");
        }else if (saleType==SaleType.CHONGZHENG){
            sdjeTitleTv.setText("冲正金额");
            saleTv.setText("冲正");
        }else if (saleType==SaleType.TUIDIAN){
            sdjeTitleTv.setText("退电金额");
            saleTv.setText("退电");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Subscribing to Object delivers every event posted on the default bus, but only
     * ChooseOpenDianbiaoEvent is acted on. Only its meter ID is used, to request fresh details,
     * rather than showing the event's bean as it is.
     */
    @Subscribe
    public void doEvent(Object obj){
        if(obj instanceof ChooseOpenDianbiaoEvent){
            getDianbiaoDetailInfo(((ChooseOpenDianbiaoEvent) obj).getDianbiaoBean().getMeterID());
        }
    }


    /**
     * The bean is stored before the view check, so data that arrives while views are unbound is
     * shown later by initView. Each alarm line pairs the alarm amount with a flag chosen by
     * whether its type string is empty: a null or empty getAlarmAType() picks the first word of
     * the ternary, anything else the second. An empty remaining amount shows as "0", and the buy
     * count becomes text through String.valueOf.
     */
    private void setInfo(OpenDeviceListBean baseDeviceBean) {
        this.baseDeviceBean = baseDeviceBean;
        if (bhTv == null) {
            return;
        }
        bhTv.setText(baseDeviceBean.getMeterID());
        sphTv.setText(baseDeviceBean.getRoomID());
        hbjlzyeTv.setText(baseDeviceBean.getTogetherMoney());
        gjztTv1.setText("金额："+baseDeviceBean.getAlarmA()+"\n报警："+(TextUtils.isEmpty(baseDeviceBean.getAlarmAType())?"否":"是"));
        gjztTv2.setText("金额："+baseDeviceBean.getAlarmB()+"\n报警："+(TextUtils.isEmpty(baseDeviceBean.getAlarmBType())?"否":"是"));
        ljjeTv.setText(baseDeviceBean.getTotalMoney());
        unameTv.setText(baseDeviceBean.getUserName());
        syjeTv.setText(TextUtils.isEmpty(baseDeviceBean.getRemainMoney()) ? "0":baseDeviceBean.getRemainMoney());
        hzztTv.setText(baseDeviceBean.getOpenOrColse());
        ucodeTv.setText(baseDeviceBean.getUserNo());
        ljgdcsTv.setText(String.valueOf(baseDeviceBean.getBuyTimes()));
        qzmsTv.setText(baseDeviceBean.getForceMode());
        sfqfTv.setText(baseDeviceBean.getOwnMoney());
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.bh_tv:
                startActivity(ChooseOpenedDeviceAct.class);
                break;
            case R.id.fkfs_tv:

                // The sheet has no title and lists the five methods in this order. The cases read
                // which as one-based positions in that list, so tapping the third item gives 3 and
                // sets WEIXIN. Any other value leaves payType as it was, and the label is
                // rewritten either way.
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
                                fkfsTv.setText(payType.getName());
                            }
                        }, new SheetItemBean(PayType.XIANJIN.getName()),
                        new SheetItemBean(PayType.SHUAKAJI.getName()),
                        new SheetItemBean(PayType.WEIXIN.getName()),
                        new SheetItemBean(PayType.ZHIFUBAO.getName()),
                        new SheetItemBean(PayType.ZHUANGZHANG.getName()));
                break;
            case R.id.refresh_tv:
                // Refreshing re-requests the loaded meter by its ID; without a meter it only shows
                // a toast.
                if(baseDeviceBean!=null){
                    getDianbiaoDetailInfo(baseDeviceBean.getMeterID());
                }else{
                    toast("请先选择电表");
                }
                break;
            case R.id.sale_tv:
                // Checks run in order: a meter must be loaded, the amount must be non-empty, it
                // must parse, and it must not be zero. Each failure shows a toast and stops.
                if(baseDeviceBean==null){
                    toast("请先选择电表");
                    break;
                }

                // The empty check must come first, since parseDouble("") throws.
                if (TextUtils.isEmpty(sdjeEt.getText().toString())) {
                    toast("请输入金额");
                    break;
                }

                // parseDouble accepts decimals and large values. Only zero is rejected here.
                double amount;
                try {
                    amount = Double.parseDouble(sdjeEt.getText().toString());
                } catch (NumberFormatException e) {
                    toast("请输入金额");
                    break;
                }
                if (amount == 0) {
                    toast("金额不能为0");
                    break;
                }

                // submit sends the field's raw text, not the parsed double, so "12.50" goes out as
                // "12.50".
                submit();
                break;
        }
    }

    /**
     * Every value is read at click time: meter fields from baseDeviceBean, amount and remark from
     * the edit fields, and BuyType and SaleType from the ids of payType and saleType. LastTimes
     * and LastMoney carry the buy count and total amount as last loaded.
     */
    private void submit() {

        Map<String, String> map = new HashMap<>();
        map.put("OwnerDtsId", baseDeviceBean.getId());
        map.put("MeterID", baseDeviceBean.getMeterID());
        map.put("SaleMoney", sdjeEt.getText().toString());
        map.put("BuyType", String.valueOf(payType.getId()));
        map.put("SaleType", String.valueOf(saleType.getId()));
        map.put("LastTimes", String.valueOf(baseDeviceBean.getBuyTimes()));
        map.put("LastMoney", String.valueOf(baseDeviceBean.getTotalMoney()));
        map.put("Price", baseDeviceBean.getPriceHigher());
        map.put("Remark", remarkEt.getText().toString());

        // start shows the loading indicator and end hides it, with success, fail or logout
        // reported in between.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppAddSale", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                // Reached when the server reports that the session has ended; the user is sent to
                // LoginAct.
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String result) {
                toast("操作成功");
                // After a successful operation the form is reset, so the next one starts from a
                // new meter choice.
                refreshUI();
            }

            @Override
            public void fail(String errCode, String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();

            }
        });
    }

    /**
     * Clearing baseDeviceBean makes the sale and refresh clicks ask for a meter again. The amount
     * field is set to "0", so even after a new meter is picked, submitting without editing it
     * fails the zero check.
     */
    private void refreshUI() {
        baseDeviceBean=null;
        sphTv.setText("");
        hbjlzyeTv.setText("0");
        gjztTv1.setText("");
        ljjeTv.setText("0");
        gjztTv2.setText("");
        unameTv.setText("");
        syjeTv.setText("");
        hzztTv.setText("");
        ucodeTv.setText("");
        qzmsTv.setText("0");
        sdjeEt.setText("0");
        payType=PayType.XIANJIN;
        fkfsTv.setText(payType.getName());
    }


    private void getDianbiaoDetailInfo(String meterid) {
        // The meter ID is appended to the path as given, and the body is null. fastjson parses the
        // reply into OpenDeviceDetailResult; when the result or its data is null, the display and
        // baseDeviceBean stay unchanged.
        OkHttpUtils.getInstance().doPostWithHeaderListener(
                "AppMeterInfoById?meterid=" + meterid,
                null, new OkHttpListener() {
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
                        OpenDeviceDetailResult openDeviceDetailResult = JSON.parseObject(result, OpenDeviceDetailResult.class);

                        if (openDeviceDetailResult != null) {
                            if (openDeviceDetailResult.getData() != null) {
                                setInfo(openDeviceDetailResult.getData());
                            }
                        }
                    }

                    @Override
                    public void fail(String errCode, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void end() {
                        hideLoading();
                    }
                });
    }
}
