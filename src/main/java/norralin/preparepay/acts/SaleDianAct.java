/*
 * Records a money operation on one meter, passed in as lotSetBean, with three sale types labelled
 * 售电, 充正 and 退电 in the code. doBusiness shows the meter's fields and fetches the meter detail to
 * learn ownerDtsId. The type tiles set saleType through changeSaleType. The confirm button
 * validates the amount and asks for confirmation, and then submit posts to "AppAddSale" with the
 * payment type read from the radio buttons. After a successful post, refreshDianbiaoInfo re-reads
 * the meter row from "AppLotSet" and redraws it, and a RefreshDianbiaoList event goes out on the
 * default EventBus.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.LotSetBean;
import norralin.preparepay.beans.LotSetResult;
import norralin.preparepay.beans.OpenDeviceDetailResult;
import norralin.preparepay.beans.OpenDeviceListBean;
import norralin.preparepay.beans.enums.PayType;
import norralin.preparepay.beans.enums.SaleType;
import norralin.preparepay.beans.events.RefreshDianbiaoList;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.InputRemarkDialog;
import norralin.preparepay.ui.SimpleNoticeDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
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

public class SaleDianAct extends BaseActivity {

  ImageView leftIv;
  TextView titleTv;
  ImageView rightIv;
  TextView rightTv;
  LinearLayout titleRootLl;
  ImageView chongzhengIv;
  TextView chongzhengTv;
  LinearLayout chongzhengLl;
  ImageView tuidianIv;
  TextView tuidianTv;
  LinearLayout tuidianLl;
  ImageView shoudianIv;
  TextView shoudianTv;
  LinearLayout shoudianLl;
  TextView ybbhTv;
  TextView sphTv;
  TextView yhbhTv;
  TextView yhmTv;
  TextView gjztTv1;
  TextView gjztTv2;
  TextView ljgdcsTv;
  TextView glfzTv;
  TextView syjeTv;
  TextView ljjeTv;
  TextView hbjljeTv;
  TextView hzztTv;
  TextView qzmsTv;
  TextView sfqfTv;
  EditText moneyEt;
  RadioButton alipayRb;
  RadioButton wxpayRb;
  RadioButton duigongRb;
  RadioButton shuakaRb;
  RadioButton xianjinRb;
  LinearLayout remarkLl;
  TextView sureTv;
  /**
   * The meter row shown on screen. After a successful sale it is replaced by the first row that
   * refreshDianbiaoInfo returns.
   */
  private LotSetBean lotSetBean;
  /**
   * Overwritten in submit from the checked radio button before each post.
   */
  private PayType payType = PayType.WEIXIN;
  /**
   * Starts as SHOUDIAN, matching the tile that changeSaleType(1) highlights.
   */
  private SaleType saleType = SaleType.SHOUDIAN;
  private InputRemarkDialog inputRemarkDialog;
  /**
   * Sent as Remark; stays empty unless the remark dialog reports text.
   */
  private String remarkStr = "";
  /**
   * Set only when the detail request succeeds with data; until then submit puts null into the map.
   */
  private String ownerDtsId;//所属机构主键

  @Override
  public void initParms(Bundle parms) {
    // Callers must pass a LotSetBean under the key "lotSetBean", because setInfo and the detail
    // request dereference it.
    lotSetBean = (LotSetBean) parms.getSerializable("lotSetBean");
  }

  @Override
  public void initView(View view) {
    setWhiteBar();
  }

  @Override
  public void doBusiness(Context mContext) {
    titleTv.setText("新增售电");
    leftIv.setOnClickListener(this);
    shoudianLl.setOnClickListener(this);
    tuidianLl.setOnClickListener(this);
    chongzhengLl.setOnClickListener(this);
    remarkLl.setOnClickListener(this);
    sureTv.setOnClickListener(this);
    setInfo();
    // The detail request supplies ownerDtsId, which submit sends as OwnerDtsId.
    getDianbiaoDetailInfo(lotSetBean.getMeterID());
  }

  @Override
  public void widgetClick(View view) {
    switch (view.getId()) {
      case R.id.chongzheng_ll:
        changeSaleType(2);
        break;
      case R.id.shoudian_ll:
        changeSaleType(1);
        break;
      case R.id.tuidian_ll:
        changeSaleType(3);
        break;
      case R.id.left_iv:
        finish();
        break;
      case R.id.remark_ll:
        showReamrkDialog();
        break;
      case R.id.sure_tv:
        // Validation order: empty text and unparsable text both toast 请输入金额, zero is rejected, and
        // a negative amount is accepted only when saleType.getId() is 2. Example: "-5" with a type
        // whose id is not 2 parses to -5.0, passes the zero check, then fails the sign check.
        String money = moneyEt.getText().toString();
        if (!TextUtils.isEmpty(money)) {
          double moneyD;
          try {
            moneyD = Double.parseDouble(money);
          } catch (NumberFormatException e) {
            toast("请输入金额");
            return;
          }
          // The check is exact equality, so "0", "0.00" and "-0" all parse to zero and are
          // rejected.
          if(moneyD == 0){
            toast("金额不能为0");
            return;
          }
          //负数金额只允许在类型id为2时录入
          if (moneyD < 0 && saleType.getId() != 2) {
            toast("金额不能小于0");
            return;
          }
          // A new dialog is built on each click, and submit runs only when its confirm button is
          // pressed.
          SimpleNoticeDialog simpleNoticeDialog = new SimpleNoticeDialog(this, R.style.ActionSheetDialogStyle);
          simpleNoticeDialog.setContent("是否确定执行该操作？");
          simpleNoticeDialog.setSureOnClickListener(new SimpleNoticeDialog.SureOnClickListener() {
            @Override
            public void sureClick() {
              submit();
            }
          });
          simpleNoticeDialog.show();
        } else {
          toast("请输入金额");
        }
        break;
    }
  }

  /**
   * Built once; each result replaces remarkStr, so the last remark entered is the one sent.
   */
  private void showReamrkDialog() {
    if (inputRemarkDialog == null) {
      inputRemarkDialog = new InputRemarkDialog(this, R.style.ActionSheetDialogStyle);
      inputRemarkDialog.setInputRemarkListener(new InputRemarkDialog.InputRemarkListener() {
        @Override
        public void inputRemarkResult(String remark) {
          remarkStr = remark;
        }
      });
    }
    inputRemarkDialog.show();
  }


  /**
   * Highlights the chosen tile, resets the other two, and sets the amount keyboard. Only case 2
   * adds TYPE_NUMBER_FLAG_SIGNED, so a minus sign can be typed. Any other id leaves everything
   * unchanged.
   */
  private void changeSaleType(int id) {
    int selectedColor = ContextCompat.getColor(mContext, R.color.color_ffffff);
    int normalColor = ContextCompat.getColor(mContext, R.color.color_991d2337);
    switch (id) {
      case 1://售电
        saleType = SaleType.SHOUDIAN;
        shoudianLl.setBackgroundResource(R.drawable.rectange_0888be_77bded);
        shoudianIv.setImageResource(R.drawable.ic_sell_buy);
        shoudianTv.setTextColor(selectedColor);
        chongzhengLl.setBackgroundResource(R.drawable.shape_round2_991d2337_stoke_bg);
        chongzhengIv.setImageResource(R.mipmap.ic_sell_right_n);
        chongzhengTv.setTextColor(normalColor);
        tuidianLl.setBackgroundResource(R.drawable.shape_round2_991d2337_stoke_bg);
        tuidianIv.setImageResource(R.mipmap.ic_sell_back_n);
        tuidianTv.setTextColor(normalColor);
        moneyEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        break;
      case 2://充正
        saleType = SaleType.CHONGZHENG;
        chongzhengLl.setBackgroundResource(R.drawable.rectange_0888be_77bded);
        chongzhengIv.setImageResource(R.drawable.ic_sell_right);
        chongzhengTv.setTextColor(selectedColor);
        shoudianLl.setBackgroundResource(R.drawable.shape_round2_991d2337_stoke_bg);
        shoudianIv.setImageResource(R.mipmap.ic_sell_buy_n);
        shoudianTv.setTextColor(normalColor);
        tuidianLl.setBackgroundResource(R.drawable.shape_round2_991d2337_stoke_bg);
        tuidianIv.setImageResource(R.mipmap.ic_sell_back_n);
        tuidianTv.setTextColor(normalColor);
        moneyEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        break;
      case 3://退电
        saleType = SaleType.TUIDIAN;
        tuidianLl.setBackgroundResource(R.drawable.rectange_0888be_77bded);
        tuidianIv.setImageResource(R.drawable.ic_sell_back);
        tuidianTv.setTextColor(selectedColor);
        chongzhengLl.setBackgroundResource(R.drawable.shape_round2_991d2337_stoke_bg);
        chongzhengIv.setImageResource(R.mipmap.ic_sell_right_n);
        chongzhengTv.setTextColor(normalColor);
        shoudianLl.setBackgroundResource(R.drawable.shape_round2_991d2337_stoke_bg);
        shoudianIv.setImageResource(R.mipmap.ic_sell_buy_n);
        shoudianTv.setTextColor(normalColor);
        moneyEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        break;
    }
  }

  /**
   * Copies the current lotSetBean into the info texts; it is called again after each refresh so
   * the screen follows the newest row.
   */
  private void setInfo() {
    ybbhTv.setText(lotSetBean.getMeterID());
    sphTv.setText(lotSetBean.getRoomID());
    yhbhTv.setText(lotSetBean.getUserId());
    yhmTv.setText(lotSetBean.getUserName());
    gjztTv1.setText(lotSetBean.getIsAlarmA());
    gjztTv2.setText(lotSetBean.getIsAlarmB());
    ljgdcsTv.setText(String.valueOf(lotSetBean.getBuyTimes()));
    glfzTv.setText(lotSetBean.getAlarmPower());
    // Remaining and total amounts get a ¥ prefix; the other values are shown as they are.
    syjeTv.setText("¥" + lotSetBean.getPowerRemain());
    ljjeTv.setText("¥" + lotSetBean.getTotalMoney());
    hbjljeTv.setText(lotSetBean.getTogether());
    hzztTv.setText(lotSetBean.getOpenOrClose());
    qzmsTv.setText(lotSetBean.getControlMode());
    sfqfTv.setText(lotSetBean.getOweMoney());
  }

  /**
   * 提交数据
   */
  private void submit() {
    // The buttons are checked in this order, and WEIXIN is used when none is checked.
    if (wxpayRb.isChecked()) {
      payType = PayType.WEIXIN;
    } else if (shuakaRb.isChecked()) {
      payType = PayType.SHUAKAJI;
    } else if (xianjinRb.isChecked()) {
      payType = PayType.XIANJIN;
    } else if (alipayRb.isChecked()) {
      payType = PayType.ZHIFUBAO;
    } else if (duigongRb.isChecked()) {
      payType = PayType.ZHUANGZHANG;
    } else {
      payType = PayType.WEIXIN;
    }

    Map<String, String> maps = new HashMap<>();
    maps.put("OwnerDtsId", ownerDtsId);
    maps.put("MeterID", lotSetBean.getMeterID());
    // SaleMoney is sent as the raw text typed, not the parsed double, so "1.50" stays "1.50".
    maps.put("SaleMoney", moneyEt.getText().toString());
    maps.put("BuyType", String.valueOf(payType.getId()));
    maps.put("SaleType", String.valueOf(saleType.getId()));
    // LastTimes and LastMoney come from lotSetBean as last loaded, either when the screen opened
    // or at the latest refresh.
    maps.put("LastTimes", String.valueOf(lotSetBean.getBuyTimes()));
    maps.put("LastMoney", String.valueOf(lotSetBean.getTotalMoney()));
    maps.put("Price", lotSetBean.getPriceHigher());
    maps.put("Remark", remarkStr);
    OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppAddSale", maps, new OkHttpListener() {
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
        refreshDianbiaoInfo();
        // Resets the amount to "0.0", which the confirm check rejects until a new amount is typed.
        moneyEt.setText("0.0");
        EventBus.getDefault().post(new RefreshDianbiaoList());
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

  /**
   * 刷新电表数据
   */
  public void refreshDianbiaoInfo() {
    // Queries "AppLotSet" for this MeterID with the other filters blank or "0", page 1, and takes
    // the first row returned as the updated meter.
    Map<String, String> maps = new HashMap<>();
    maps.put("MeterID", lotSetBean.getMeterID());
    maps.put("RoomID", "");
    maps.put("BuildId", "");
    maps.put("SwicthId", "");
    maps.put("Money", "0");
    maps.put("OpenOrClose", "0");
    maps.put("OpenUser", "0");
    maps.put("UnConnect", "0");
    maps.put("ControlModel", "0");
    maps.put("AlarmType", "0");
    maps.put("keywords", "");
    maps.put("sord", "desc");
    maps.put("page", String.valueOf(1));
    maps.put("rows", String.valueOf(ContactUtils.PAGE_NUMBER));
    OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppLotSet", maps, new OkHttpListener() {
      @Override
      public void start() {
      }

      @Override
      public void logout() {
        toast(R.string.logout_str);
        startActivity(LoginAct.class);

      }

      @Override
      public void success(String result) {
        LotSetResult lotSetResult = JSON.parseObject(result, LotSetResult.class);
        // If the response is empty or has no rows, the previous bean and the display stay as they
        // were.
        if (lotSetResult != null && lotSetResult.getData() != null
                && lotSetResult.getData().getRows() != null
                && !lotSetResult.getData().getRows().isEmpty()) {
          lotSetBean = lotSetResult.getData().getRows().get(0);
          setInfo();
        }
      }

      @Override
      public void fail(String error_code, String msg) {
        toast(msg);
      }

      @Override
      public void end() {
        hideLoading();
      }
    });
  }

  /**
   * 获取电表详情
   * @param meterid 电表ID
   */
  private void getDianbiaoDetailInfo(String meterid){
    // The meter id goes in the query string and the body is null; success only stores ownerDtsId.
    OkHttpUtils.getInstance().doPostWithHeaderListener("AppMeterInfoById?meterid=" + meterid, null, new OkHttpListener() {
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
        if (openDeviceDetailResult != null && openDeviceDetailResult.getData() != null) {
          OpenDeviceListBean dataBean = openDeviceDetailResult.getData();
          // The detail's id becomes the OwnerDtsId sent with each sale.
          ownerDtsId = dataBean.getId();
        }
      }

      @Override
      public void fail(String error_code, String msg) {
        toast(msg);
      }
      @Override
      public void end() {
        hideLoading();
      }
    });
  }

  @Override
  public int getLayout() {
    return R.layout.act_saledian_by_meterid;
  }
}
