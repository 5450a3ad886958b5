/*
 * Shows one sale record fetched from the server. initParms reads the record id from the starting
 * bundle under the key saleId. doBusiness then posts a request with that id in the query string,
 * and a successful reply is parsed with fastjson and written into the views by setInfo. The view
 * fields are filled from outside by SaleDianRecordDetailAct_ViewBinding, which is why they are
 * package-private and never assigned here. A loading indicator covers the request from start to
 * end, and the back arrow closes the screen.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.SaleDianDetailResult;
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

import java.util.HashMap;

//销电记录详情
public class SaleDianRecordDetailAct extends BaseActivity {

    /**
     * Assigned directly by the binding class in this package. They stay null until it runs, and
     * become null again after its unbind.
     */
    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout titleRootLl;
    ImageView paytypeIv;
    TextView moneyTv;
    TextView sphTv;
    ImageView saletypeIv;
    TextView yhmzTv;
    TextView remarkTv;
    TextView bhTv;
    TextView cjzTv;
    TextView cjsjTv;
    TextView yhbhTv;
    TextView glfzTv;
    TextView ljgdcsTv;
    TextView ljjeTv;
    TextView yxsxTv;
    TextView gjjeTv1;
    TextView gjjeTv2;

    /**
     * Set from the bundle before the request is built, then appended to the URL as it is.
     */
    private String recordId;

    @Override
    public void initParms(Bundle params) {
        recordId = params.getString("saleId");
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("售电详情");
        // The activity itself is the click listener, and widgetClick routes each click by view id.
        leftIv.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_saledian_detail;
    }

    @Override
    public void doBusiness(Context mContext) {
        getSaleDianRecordDetail();
    }

    @Override
    public void widgetClick(View v) {
        // Only the back arrow has a case; clicks from any other id do nothing.
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void getSaleDianRecordDetail() {
        // The body is an empty map, so the record is chosen only by the saleId query parameter.
        HashMap params = new HashMap();

        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppQuerySaleRecordDetial?saleId=" + recordId, params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void logout() {
                // On logout the user is told and sent to the login screen; this screen is not
                // finished here.
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String rspstr) {
                // A null parse result, or a result whose getData() is null, is skipped.
                SaleDianDetailResult detailResult = JSON.parseObject(rspstr, SaleDianDetailResult.class);
                if (detailResult != null && detailResult.getData() != null) {
                    SaleDianDetailResult.SaleDianDetailBean saleDianDetailBean = detailResult.getData();
                    setInfo(saleDianDetailBean);
                }
            }

            @Override
            public void fail(String code, String msg) {
                // The server's message is shown as it is, and code is not used.
                toast(msg);
            }

            @Override
            public void end() {
                // Closes the indicator that start opened.
                hideLoading();
            }
        });
    }

    private void setInfo(SaleDianDetailResult.SaleDianDetailBean saleDianDetailBean) {
        // A buyType outside 1 to 5 leaves paytypeIv with whatever image it already had.
        int paytype = saleDianDetailBean.getBuyType();//充值方式
        switch (paytype) {
            case 1://现金
                paytypeIv.setImageResource(R.drawable.ic_pay_cash);
                break;
            case 2://刷卡
                paytypeIv.setImageResource(R.drawable.ic_pay_card);
                break;
            case 3://微信
                paytypeIv.setImageResource(R.drawable.ic_pay_wechat);
                break;
            case 4://支付宝
                paytypeIv.setImageResource(R.drawable.ic_pay_alipay);
                break;
            case 5://银行转账
                paytypeIv.setImageResource(R.drawable.ic_pay_transfer);
                break;
        }

        // getSaleType is checked against each SaleType id in turn; a type matching none of them
        // leaves saletypeIv unchanged.
        if (saleDianDetailBean.getSaleType() == SaleType.SHOUDIAN.getId()) {//售电 1 冲正 2 退电 3
            saletypeIv.setImageResource(R.drawable.ico_shoudian);
        } else if (saleDianDetailBean.getSaleType() == SaleType.CHONGZHENG.getId()) {
            saletypeIv.setImageResource(R.drawable.ico_chongzheng);
        } else if (saleDianDetailBean.getSaleType() == SaleType.TUIDIAN.getId()) {
            saletypeIv.setImageResource(R.drawable.ico_tuidian);
        }

        double chargemoney = saleDianDetailBean.getSaleMoney();
        // Zero and positive amounts get an explicit plus sign and one colour. Negative amounts
        // keep the minus sign from String.valueOf and get another colour. For example, 50.0 shows
        // as +50.0, 0.0 as +0.0, and -20.5 as -20.5.
        if (chargemoney >= 0) {
            moneyTv.setText("+" + chargemoney);
            moneyTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
        } else {
            moneyTv.setText(String.valueOf(chargemoney));
            moneyTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff3a00));
        }

        remarkTv.setText(saleDianDetailBean.getRemark());

        bhTv.setText(saleDianDetailBean.getMeterID());
        cjzTv.setText(saleDianDetailBean.getCreaterId());
        cjsjTv.setText(Tools.formatByUtc(saleDianDetailBean.getCreateTime()));

        // The nested info bean supplies the user fields and counters. Its numeric values are
        // turned into text with String.valueOf before being set.
        SaleDianDetailResult.SaleDianDetailBean.SaleDianInfoBean saleDianInfoBean = saleDianDetailBean.getInfo();
        yhbhTv.setText(saleDianInfoBean.getUserNo());
        yhmzTv.setText(saleDianInfoBean.getUserName());
        glfzTv.setText(String.valueOf(saleDianInfoBean.getAlarmPower()));
        ljgdcsTv.setText(String.valueOf(saleDianInfoBean.getBuyTimes()));
        ljjeTv.setText(String.valueOf(saleDianInfoBean.getTotalMoney()));
        gjjeTv1.setText(String.valueOf(saleDianInfoBean.getAlarmA()));
        gjjeTv2.setText(String.valueOf(saleDianInfoBean.getAlarmB()));
    }
}
