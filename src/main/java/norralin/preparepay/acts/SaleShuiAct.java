/*
 * Records a water sale or return against one meter. It receives a ShuibiaoRowsBean, fetches that
 * meter's detail from the server and shows it in the bound views. While the amount is typed, a
 * TextWatcher derives the quantity from it and the list bean's price. The confirm button checks
 * that the amount is positive and asks for confirmation. submit() then posts the amount, the
 * derived quantity, the pay type, the sale type, the remark and the detail bean's previous totals.
 * submit() depends on shuibiaoDetailBean and dtsId, which only a successful detail fetch sets, and
 * each successful submit resets the amount and fetches the detail again.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.ShuibiaoDetailResult;
import norralin.preparepay.beans.ShuibiaoRowsBean;
import norralin.preparepay.beans.enums.PayType;
import norralin.preparepay.beans.enums.SaleType;
import norralin.preparepay.beans.events.RefreshShuibiaoInfo;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.tools.CalculateUtils;
import norralin.preparepay.ui.InputRemarkDialog;
import norralin.preparepay.ui.SimpleNoticeDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The view fields are package-private and never assigned in this class; SaleShuiAct_ViewBinding
 * fills them from the layout and sets them back to null on unbind.
 */
public class SaleShuiAct extends BaseActivity {
    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout titleRootLl;
    ImageView shoushuiIv;
    TextView shoushuiTv;
    LinearLayout shoushuiLl;
    ImageView tuishuiIv;
    TextView tuishuiTv;
    LinearLayout tuishuiLl;
    EditText moneyEt;
    RadioButton wxpayRb;
    RadioButton shuakaRb;
    RadioButton xianjinRb;
    RadioButton alipayRb;
    RadioButton duigongRb;
    TextView czslTv;
    TextView priceTv;
    LinearLayout czslLl;
    LinearLayout remarkLl;
    TextView sphTv;
    TextView ybbhTv;
    TextView yhmTv;
    TextView yhbhTv;
    TextView syslTv;
    TextView ljslTv;
    TextView ljjeTv;
    TextView ljgscsTv;
    TextView fmkgTv;
    TextView qzmsTv;
    TextView sureTv;
    TextView slTitleTv;
    //页面参数
    private ShuibiaoRowsBean lotSetBean;
    /**
     * submit() reassigns this from the radio buttons every time before it is sent, so this initial
     * value is never read by a request.
     */
    private PayType payType=PayType.WEIXIN;
    /**
     * Sent as SaleType with each submit. It starts as SHOUSHUI to match the initial title, and
     * only changeSaleType changes it.
     */
    private SaleType saleType=SaleType.SHOUSHUI;
    /**
     * Sent as "Remark". It stays empty until the remark dialog returns text and is kept across
     * submits.
     */
    private String remarkStr="";
    /**
     * setInfo sets this from the detail response and submit sends it as OwnerDtsWaterId; it stays
     * empty until the first detail fetch succeeds.
     */
    private String dtsId="";

    @Override
    public void initParms(Bundle parms) {
        // The caller must pass a ShuibiaoRowsBean under "shuibiaoBean": doBusiness, the text
        // watcher and every request read its meter id or price without a null check.
        lotSetBean= (ShuibiaoRowsBean) parms.getSerializable("shuibiaoBean");
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
    }

    /**
     * The dialog is created on first use and then reused, so one listener keeps writing remarkStr.
     */
    private InputRemarkDialog inputRemarkDialog;
    @Override
    public void doBusiness(Context mContext) {
        //初始化控件
        titleTv.setText("新增售水");
        //设置监听
        leftIv.setOnClickListener(this);
        shoushuiLl.setOnClickListener(this);
        tuishuiLl.setOnClickListener(this);
        remarkLl.setOnClickListener(this);
        sureTv.setOnClickListener(this);

        moneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows 0. Otherwise the amount and the list bean's price go to
                // CalculateUtils.div with 2 as its last argument, and the shown result is exactly
                // the text submit later sends as SaleWater.
                if(!TextUtils.isEmpty(moneyEt.getText().toString())){
                    //计算充值用水量
                    double value=CalculateUtils.div(moneyEt.getText().toString(),String.valueOf(lotSetBean.getPrice()),2);
                    czslTv.setText(String.valueOf(value));
                }else{
                    czslTv.setText(String.valueOf(0));
                }
            }
        });
        // The first fetch starts only after all listeners are attached; until it succeeds the info
        // views stay as the layout set them.
        getShuibiaoDetailInfo(lotSetBean.getMeterID());
    }

    @Override
    public int getLayout() {
        return R.layout.act_saleshui_by_meterid;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            // changeSaleType handles only 1, which selects SHOUSHUI, and 3, which selects TUISHUI.
            case R.id.shoushui_ll:
                changeSaleType(1);
                break;
            case R.id.tuishui_ll:
                changeSaleType(3);
                break;
            case R.id.remark_ll:
                showReamrkDialog();
                break;
            case R.id.sure_tv:
                String moneyStr=moneyEt.getText().toString();
                double moneyD;
                // Text that can't be parsed, an empty field included, counts as 0. So only a
                // strictly positive amount reaches the dialog, and submit runs only from its
                // confirm callback.
                try {
                    moneyD=Double.parseDouble(moneyStr);
                } catch (NumberFormatException e) {
                    moneyD=0;
                }
                if(moneyD>0){
                    SimpleNoticeDialog dialog=new SimpleNoticeDialog(this,R.style.ActionSheetDialogStyle);
                    dialog.setContent("是否确定执行该操作？");
                    dialog.setSureOnClickListener(new SimpleNoticeDialog.SureOnClickListener() {
                        @Override
                        public void sureClick() {
                            submit();
                        }
                    });
                    dialog.show();
                }else{
                    toast("请输入金额");
                }
                break;
            case R.id.left_iv:
                finish();
                break;
        }
    }

    private void showReamrkDialog(){
        if(inputRemarkDialog==null){
            inputRemarkDialog=new InputRemarkDialog(this,R.style.ActionSheetDialogStyle);
            inputRemarkDialog.setInputRemarkListener(new InputRemarkDialog.InputRemarkListener() {
                @Override
                public void inputRemarkResult(String content) {
                    // Each result replaces the earlier remark; it is read only when submit builds
                    // its request.
                    remarkStr=content;
                }
            });
        }
        inputRemarkDialog.show();
    }

    /**
     * Highlights the chosen option and dims the other by swapping background, icon and text
     * colour, then updates the title and the quantity label. Any value other than 1 or 3 changes
     * nothing, saleType included.
     */
    private void changeSaleType(int type){
        int css_tv_white=ContextCompat.getColor(mContext,R.color.color_ffffff);
        int css_tv_titleMain=ContextCompat.getColor(mContext,R.color.color_991d2337);
        if(type==1){
            saleType=SaleType.SHOUSHUI;
            shoushuiLl.setBackgroundResource(R.drawable.rectange_0888be_77bded);
            shoushuiIv.setImageResource(R.drawable.ic_sell_buy);
            shoushuiTv.setTextColor(css_tv_white);
            tuishuiLl.setBackgroundResource(R.drawable.shape_round2_991d2337_stoke_bg);
            tuishuiIv.setImageResource(R.mipmap.ic_sell_back_n);
            tuishuiTv.setTextColor(css_tv_titleMain);
            titleTv.setText("新增售水");
            slTitleTv.setText("充值水量(吨)");
        }else if(type==3){
            saleType=SaleType.TUISHUI;
            shoushuiLl.setBackgroundResource(R.drawable.shape_round2_991d2337_stoke_bg);
            shoushuiIv.setImageResource(R.mipmap.ic_sell_buy_n);
            shoushuiTv.setTextColor(css_tv_titleMain);
            tuishuiLl.setBackgroundResource(R.drawable.rectange_0888be_77bded);
            tuishuiIv.setImageResource(R.drawable.ic_sell_back);
            tuishuiTv.setTextColor(css_tv_white);
            titleTv.setText("新增退水");
            slTitleTv.setText("退水量(吨)");
        }
    }

    /**
     * Needs shuibiaoDetailBean to be set. The user id comes from the list bean and every other
     * field from the detail response; dtsId is captured here for submit.
     */
    private void setInfo(){
        yhbhTv.setText(lotSetBean.getUserId());
        dtsId=shuibiaoDetailBean.getOwnerDtsWaterId();
        ybbhTv.setText(shuibiaoDetailBean.getMeterID());
        sphTv.setText(shuibiaoDetailBean.getRoomID());
        yhmTv.setText(shuibiaoDetailBean.getUserName());
        priceTv.setText(String.valueOf(shuibiaoDetailBean.getPrice()));
        syslTv.setText(String.valueOf(shuibiaoDetailBean.getWaterRemain()));
        ljjeTv.setText("¥"+shuibiaoDetailBean.getLastTatolMoney());
        ljgscsTv.setText(String.valueOf(shuibiaoDetailBean.getLastBuyTimes()));
        fmkgTv.setText(shuibiaoDetailBean.getDoorClose());
        ljslTv.setText(String.valueOf(shuibiaoDetailBean.getLastTatolWater()));
        qzmsTv.setText(shuibiaoDetailBean.getForceMode());
    }

    private void submit(){
        // Without detail data there is no dtsId and there are no previous totals to send. So the
        // detail is fetched again, and the user must press confirm again once it arrives.
        if(shuibiaoDetailBean==null){
            getShuibiaoDetailInfo(lotSetBean.getMeterID());
            return;
        }
        //获取充值类型
        if(wxpayRb.isChecked()){
            payType=PayType.WEIXIN;
        }else if(shuakaRb.isChecked()){
            payType=PayType.SHUAKAJI;
        }else if(xianjinRb.isChecked()){
            payType=PayType.XIANJIN;
        }else if(alipayRb.isChecked()){
            payType=PayType.ZHIFUBAO;
        }else if(duigongRb.isChecked()){
            payType=PayType.ZHUANGZHANG;
        }else{
            // With no radio button checked, the pay type falls back to WEIXIN.
            payType=PayType.WEIXIN;
        }

        // Every value is sent as a string. SaleWater is the text shown in czslTv and is not
        // recomputed here, and the Last* fields repeat the detail bean's totals as last fetched.
        Map<String,String> parmsMap=new HashMap<>();
        parmsMap.put("OwnerDtsWaterId",dtsId);
        parmsMap.put("MeterID",lotSetBean.getMeterID());
        parmsMap.put("SaleMoney",moneyEt.getText().toString());
        parmsMap.put("SaleWater",czslTv.getText().toString());
        parmsMap.put("BuyType",String.valueOf(payType.getId()));
        parmsMap.put("SaleType",String.valueOf(saleType.getId()));
        parmsMap.put("LastBuyTimes",String.valueOf(shuibiaoDetailBean.getLastBuyTimes()));
        parmsMap.put("LastTatolWater",String.valueOf(shuibiaoDetailBean.getLastTatolWater()));
        parmsMap.put("LastTatolMoney",String.valueOf(shuibiaoDetailBean.getLastTatolMoney()));
        parmsMap.put("LastWater",String.valueOf(shuibiaoDetailBean.getLastWater()));
        parmsMap.put("Price",String.valueOf(shuibiaoDetailBean.getPrice()));
        parmsMap.put("Remark",remarkStr);
        // On success the amount is reset and the detail fetched again, so the next submit sends
        // updated totals. RefreshShuibiaoInfo is posted on the default EventBus for whatever
        // subscribes to it.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppAddSaleWater", parmsMap, new OkHttpListener() {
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
                toast("操作成功");
                refreshUI();
                EventBus.getDefault().post(new RefreshShuibiaoInfo());
            }

            @Override
            public void fail(String errorNo, String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Latest detail data. It is null until the first successful fetch, and a failed response or
     * one without data leaves it unchanged.
     */
    private ShuibiaoDetailResult.ShuibiaoDetailBean shuibiaoDetailBean;
    private void getShuibiaoDetailInfo(String meterId){
        // The meter id goes in the query string with a null body, unlike submit, which sends a map
        // through the JSON post.
        OkHttpUtils.getInstance().doPostWithHeaderListener("AppMeterWaterInfoById?meterid="+meterId, null, new OkHttpListener() {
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
                System.out.println(result);
                // fastjson maps the response onto ShuibiaoDetailResult; only non-null data
                // replaces the bean and refreshes the views.
                ShuibiaoDetailResult res= JSON.parseObject(result,ShuibiaoDetailResult.class);
                if(res!=null){
                    if(res.getData()!=null){
                        shuibiaoDetailBean=res.getData();
                        setInfo();
                    }

                }
            }

            @Override
            public void fail(String errorNo, String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    private void refreshUI(){
        // Setting "0" fires the text watcher, so the quantity label is recomputed for zero before
        // the detail is fetched again.
        moneyEt.setText("0");
        getShuibiaoDetailInfo(lotSetBean.getMeterID());
    }
}
