/*
 * Shows one sale record in detail. initParms takes the record id from the "saleId" extra, and
 * doBusiness requests AppQuerySaleWaterRecordDetial with it. A successful response is parsed with
 * fastjson and passed to setInfo, which fills the views. setInfo picks the pay and sale icons from
 * numeric codes, signs and colours the amount by sale type, and recomputes the cumulative money
 * from the previous total. Only the back arrow is clickable, and it finishes the screen.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.SaleShuiRecordDetailResult;
import norralin.preparepay.beans.enums.SaleType;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.Tools;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class SaleShuiRecordDetailAct extends BaseActivity {
    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout titleRootLl;
    ImageView paytypeIv;
    ImageView saletypeIv;
    TextView moneyTv;
    TextView sphTv;
    TextView remarkTv;
    TextView czslTv;
    TextView sjTv;
    TextView bhTv;
    TextView cjzTv;
    TextView cjsjTv;
    TextView yhbhTv;
    TextView yhmzTv;
    TextView zsljeTv;
    TextView syslTv;
    TextView ljgscsTv;
    TextView ljjeTv;
    TextView ljslTv;
    //页面参数
    private String recordId;
    @Override
    public void initParms(Bundle parms) {
        // A missing extra leaves recordId null, and string concatenation then puts the text "null"
        // into the query.
        recordId=parms.getString("saleId");
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("售水详情");
        leftIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        getSaleShuiRecordDetail();
    }

    @Override
    public int getLayout() {
        return R.layout.act_saleshui_detail;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.left_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void getSaleShuiRecordDetail(){
        Map<String,String> parmsMap=new HashMap<>();
        // The id travels in the query string; the JSON body is built from an empty map.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppQuerySaleWaterRecordDetial?saleId="+recordId, parmsMap, new OkHttpListener() {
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
                SaleShuiRecordDetailResult res=JSON.parseObject(result,SaleShuiRecordDetailResult.class);
                // A null parse result, or a result without data, is skipped.
                if(res!=null&&res.getData()!=null){
                    SaleShuiRecordDetailResult.SaleShuiRecordDetailBean bean=res.getData();
                    setInfo(bean);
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

    /**
     * Called only with non-null data. The sale type decides both the amount's sign and whether the
     * cumulative money grows or shrinks.
     */
    private void setInfo(SaleShuiRecordDetailResult.SaleShuiRecordDetailBean bean){
        //设置充值方式
        switch (bean.getBuyType()){
            // Codes 1 to 5 each select one pay icon; any other code matches no case and leaves
            // paytypeIv as the layout set it.
            case 1:
                paytypeIv.setImageResource(R.drawable.ic_pay_cash);
                break;
            case 2:
                paytypeIv.setImageResource(R.drawable.ic_pay_card);
                break;
            case 3:
                paytypeIv.setImageResource(R.drawable.ic_pay_wechat);
                break;
            case 4:
                paytypeIv.setImageResource(R.drawable.ic_pay_alipay);
                break;
            case 5:
                paytypeIv.setImageResource(R.drawable.ic_pay_transfer);
                break;
        }
        // Sale types are compared with the enum ids. SHOUSHUI prefixes "+" in one colour and
        // TUISHUI prefixes "-" in another, while any other id leaves both the sale icon and
        // moneyTv untouched.
        if(bean.getSaleType()==SaleType.SHOUSHUI.getId()){
            saletypeIv.setImageResource(R.mipmap.ico_shoushui);
            moneyTv.setText("+"+bean.getSaleMoney());
            moneyTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_6E68CD));
        }else if(bean.getSaleType()==SaleType.TUISHUI.getId()){
            saletypeIv.setImageResource(R.mipmap.ico_tuishui);
            moneyTv.setText("-"+bean.getSaleMoney());
            moneyTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff3a00));
        }
        sphTv.setText(bean.getRoomID());
        remarkTv.setText(bean.getRemark());
        czslTv.setText(String.valueOf(bean.getSaleWater()));
        // Price and money values get a "¥" prefix; quantities are shown as plain numbers.
        sjTv.setText("¥"+bean.getPrice());
        bhTv.setText(bean.getMeterID());
        cjzTv.setText(bean.getCreateId());
        // createTime is shown through Tools.formatByUtc, not as received.
        cjsjTv.setText(Tools.formatByUtc(bean.getCreateTime()));
        yhbhTv.setText(bean.getUserId());
        yhmzTv.setText(bean.getUserName());
        zsljeTv.setText("¥"+bean.getLastTatolMoney());
        // syslTv shows the record's LastWater field.
        syslTv.setText(String.valueOf(bean.getLastWater()));
        ljgscsTv.setText(String.valueOf(bean.getLastBuyTimes()));
        // The cumulative amount shown is the previous total plus this record's money, or minus it
        // for a refund (3). For example, 100.0 plus 20.0 shows "¥120.0", since the sum is computed
        // in decimal from the printed values.
        BigDecimal ljjeVal=new BigDecimal(String.valueOf(bean.getLastTatolMoney()));
        BigDecimal saleVal=new BigDecimal(String.valueOf(bean.getSaleMoney()));
        // Any sale type other than TUISHUI, an unknown one included, is added. With a previous
        // total of 100.0 and a sale of 20.0, TUISHUI shows ¥80.0 and every other type shows
        // ¥120.0.
        ljjeVal=bean.getSaleType()==SaleType.TUISHUI.getId()?ljjeVal.subtract(saleVal):ljjeVal.add(saleVal);
        ljjeTv.setText("¥"+ljjeVal.toPlainString());
        // Unlike the money, the cumulative water is shown as the stored previous total, without
        // SaleWater added or subtracted.
        ljslTv.setText(String.valueOf(bean.getLastTatolWater()));
    }
}
