/*
 * Shows a paged, filterable list of water sale records, where each row opens a detail screen.
 * Filters are held in fields: sale type from the radio group, pay type from a drop-down popup, a
 * date range from a dialog, and the keyword box. getSaleRecord reads them all when it builds the
 * request. Every filter change calls getSaleRecord with isRefresh true, which resets pageIndex to
 * 1. Load-more requests the next page, and its response is appended to the shared datas list that
 * the adapter shows. initData must run initOperateView before the popup can be shown, because the
 * popup wraps the view that method inflates.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.acts.SaleShuiRecordDetailAct;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.SaleShuiRecordListResult;
import norralin.preparepay.beans.enums.PayType;
import norralin.preparepay.beans.enums.SaleType;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.ChooseDataRangeDialog;
import norralin.preparepay.ui.DefineErrorLayout;
import norralin.preparepay.ui.ItemDecoration;
import norralin.preparepay.ui.Tools;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleShuiRecordFragment extends BaseFragment {


    /**
     * Views used below; this class never assigns them itself, so they must be set before initView
     * and initData run.
     */
    EditText keywordEt;
    RecyclerView rv;
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshView;
    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout titleRootLl;
    ImageView chooseTimeIv;
    RadioButton allRb;
    RadioButton shoushuiRb;
    RadioButton tuishuiRb;
    RadioGroup rg;
    TextView fjfsTv;

    ChooseDataRangeDialog chooseDataRangeDialog;
    private CommonAdapter<SaleShuiRecordListResult.SaleShuiResultBean.RowsBean> commonAdapter;
    Unbinder unbinder;
    //用于表示当前页码
    private int pageIndex = 1;
    /**
     * Same list object passed to the adapter; page-1 responses clear it, and later pages append to
     * it.
     */
    private List<SaleShuiRecordListResult.SaleShuiResultBean.RowsBean> datas = new ArrayList<>();
    /**
     * Empty until a date range is picked, and sent as-is in the request.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * 0 means all pay types; any other value comes from a PayType id, and setCheckedPayType maps 0
     * to 5 onto popup rows.
     */
    private int payType = 0;


    /**
     * Initial filter for the first load; it changes only when the radio group reports a new check.
     */
    private SaleType saleType = SaleType.SHOUSHUI;

    private PopupWindow popupwindow;
    TextView popAllTv;
    TextView popCashTv;
    TextView popCardTv;
    TextView popWeiXinTv;
    TextView popAliPayTv;
    /**
     * Popup content, inflated once by initOperateView; the PopupWindow is built around it later.
     */
    private View customView;
    TextView popZhuanzhuangTv;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shui_record;
    }

    /**
     * Registers this fragment as the click handler for back, date and pay-type views; widgetClick
     * tells them apart by id.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        titleTv.setText("售水记录");


        leftIv.setOnClickListener(this);
        chooseTimeIv.setOnClickListener(this);
        fjfsTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // Must come first, so customView exists before showPopWindow builds the popup around it.
        initOperateView();
        //绑定错误布局与列表
        errorLayout.bindView(rv);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        // Binds one sale record per row: meter/room id, sale-type icon with a signed, coloured
        // amount, user name, formatted time, and pay-type icon.
        commonAdapter = new CommonAdapter<SaleShuiRecordListResult.SaleShuiResultBean.RowsBean>(mContext, R.layout.item_saleshui_record, datas) {
            @Override
            public void convert(ViewHolder holder, final SaleShuiRecordListResult.SaleShuiResultBean.RowsBean dataBean) {

                holder.setText(R.id.sph_tv, dataBean.getRoomID());//表号
                ImageView saleTypeIv = holder.getView(R.id.saletype_iv);//售水，退水
                ImageView payTypeIv = holder.getView(R.id.paytype_iv);//支付方式
                // Only the two sale-type ids are handled; any other value leaves the icon and
                // amount as the row previously had them.
                if (dataBean.getSaleType() == SaleType.SHOUSHUI.getId()) {
                    saleTypeIv.setImageResource(R.mipmap.ico_shoushui);
                    holder.setTextColor(R.id.jine_tv, ContextCompat.getColor(mContext, R.color.color_6E68CD));
                    holder.setText(R.id.jine_tv, "+" + dataBean.getSaleMoney());//金额
                } else if (dataBean.getSaleType() == SaleType.TUISHUI.getId()) {
                    saleTypeIv.setImageResource(R.mipmap.ico_tuishui);
                    holder.setTextColor(R.id.jine_tv, ContextCompat.getColor(mContext, R.color.color_ff3a00));
                    holder.setText(R.id.jine_tv, "-" + dataBean.getSaleMoney());//金额
                }
                holder.setText(R.id.yhmz_tv, dataBean.getUserName());//用户名字
                holder.setText(R.id.date_tv, Tools.formatByUtc(dataBean.getCreateTime()));//时间

                // Codes 3 and 7 both map to the WeChat icon, and 4 and 8 to Alipay; any unlisted
                // code leaves the icon unchanged.
                switch (dataBean.getBuyType()) {//购买类型
                    case 1:// 现金
                        payTypeIv.setImageResource(R.drawable.ic_pay_cash);
                        break;
                    case 2:// 卡
                        payTypeIv.setImageResource(R.drawable.ic_pay_card);
                        break;
                    case 3:// 微信
                        payTypeIv.setImageResource(R.drawable.ic_pay_wechat);
                        break;
                    case 7:// 微信
                        payTypeIv.setImageResource(R.drawable.ic_pay_wechat);
                        break;
                    case 4:// 支付宝
                        payTypeIv.setImageResource(R.drawable.ic_pay_alipay);
                        break;
                    case 8:// 支付宝
                        payTypeIv.setImageResource(R.drawable.ic_pay_alipay);
                        break;
                    case 5:// 转账
                        payTypeIv.setImageResource(R.drawable.ic_pay_transfer);
                        break;
                }


                //查看详情
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen gets only the record id under the key saleId.
                        final Bundle bundle = new Bundle();
                        bundle.putString("saleId", dataBean.getId());
                        startActivity(SaleShuiRecordDetailAct.class, bundle);
                    }
                });

            }
        };
        rv.setAdapter(commonAdapter);
        //刷新与加载更多
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新的逻辑处理
                getSaleRecord(true, false);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //上拉加载逻辑处理
                getSaleRecord(false, false);
            }
        });

        // Any sale-type change reloads from page 1 with the loading dialog; an unknown id keeps
        // the previous saleType but still reloads.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.all_rb:
                        saleType = SaleType.ALL;
                        break;
                    case R.id.shoushui_rb:
                        saleType = SaleType.SHOUSHUI;
                        break;
                    case R.id.tuishui_rb:
                        saleType = SaleType.TUISHUI;
                        break;
                }
                getSaleRecord(true, true);
            }
        });

        keywordEt.addTextChangedListener(textChangeListener);

        // First load, using the default SHOUSHUI type and empty filters.
        getSaleRecord(true, true);

    }

    /**
     * Created when the field is initialised, so it already exists when initData attaches it.
     */
    private TextWatcher textChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke starts a fresh page-1 request with no loading dialog.
            getSaleRecord(true, false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                _mActivity.finish();
                break;
            case R.id.choose_time_iv:
                showChooseDataRangeDialog();
                break;
            case R.id.fjfs_tv:
                showPopWindow((TextView) v);
                break;

        }
    }


    @Override
    public void initParms(Bundle parms) {

    }


    /**
     * 重新售水
     */
    private void reSale(String saleId) {
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppReSale?saleId=" + saleId,
                null,
                new OkHttpListener() {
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

                    }

                    @Override
                    public void fail(String errorcode, String errorMsg) {
                        toast(errorMsg);
                    }

                    @Override
                    public void end() {
                        hideLoading();
                    }
                });

    }

    /**
     * 获取售水记录
     *
     * @param isRefresh 是否从第一页重新加载
     */
    private void getSaleRecord(final boolean isRefresh, final boolean isShowLoading) {

        // A refresh re-enables load-more, which the last-page branch below may have turned off,
        // and restarts at page 1.
        if (isRefresh) {
            refreshView.setLoadmoreFinished(false);
            pageIndex = 1;
        }

        // Page size is fixed at 20, sorted descending.
        Map<String, String> map = new HashMap<>();
        map.put("MeterID", "");
        map.put("SaleType", String.valueOf(saleType.getId()));
        map.put("StartDate", startDate);
        map.put("EndDate", endDate);
        map.put("sidx", "");
        map.put("sord", "desc");
        map.put("keywords", keywordEt.getText().toString());
        map.put("BuyType", String.valueOf(payType));
        map.put("page", String.valueOf(pageIndex));
        // Captured so the response handler uses the page this request asked for, even if pageIndex
        // changes in the meantime.
        final int requestPage = pageIndex;
        map.put("rows", String.valueOf(ContactUtils.PAGE_NUMBER));

        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppQuerySaleWaterRecord",
                map,
                new OkHttpListener() {
                    @Override
                    public void start() {
                        if (isShowLoading) {
                            showLoading();
                        }
                    }

                    @Override
                    public void logout() {
                        toast(R.string.logout_str);
                        startActivity(LoginAct.class);
                    }

                    @Override
                    public void success(String json) {
                        // The page number is taken when the request is sent, so a page-1
                        // response replaces the list instead of adding to it.
                        if (requestPage == 1) {
                            datas.clear();
                        }
                        SaleShuiRecordListResult saleShuiRecordListResult = JSON.parseObject(json, SaleShuiRecordListResult.class);
                        // If parsing yields null, the list is left as is; after a page-1 clear
                        // that means the empty view is shown.
                        if (saleShuiRecordListResult != null) {
                            datas.addAll(saleShuiRecordListResult.getData().getRows());

                            // The server total is compared with the rows gathered so far. With a
                            // page size of 20 and 45 records: page 1 gives 20, so pageIndex
                            // becomes 2; page 2 gives 40, so it becomes 3; page 3 gives 45, which
                            // equals 45, so load-more is closed with no more data and pageIndex
                            // stays at 3.
                            if (saleShuiRecordListResult.getData().getRecords() == datas.size()) {//最后一页了
                                refreshView.finishLoadmore(0, true, true);
                            } else {
                                pageIndex = requestPage + 1;
                            }

                            commonAdapter.setDatas(datas);
                            commonAdapter.notifyDataSetChanged();
                        }
                        if (datas.size() == 0) {
                            errorLayout.showEmpty();
                        } else {
                            errorLayout.showSuccess();
                        }
                    }

                    @Override
                    public void fail(String errorcode, String errorMsg) {
                        toast(errorMsg);
                    }

                    @Override
                    public void end() {
                        // The dialog is hidden before the null check, so it is dismissed even when
                        // the views are gone.
                        hideLoading();
                        // The views may already be cleared when a late response arrives, so the
                        // refresh calls are skipped then.
                        if (refreshView == null) {
                            return;
                        }
                        // Ends both the refresh and the load-more animations, whichever one
                        // started this request.
                        refreshView.finishRefresh();
                        refreshView.finishLoadmore();
                    }
                });

    }

    /**
     * The dialog is created once and reused. Each confirmed range replaces both dates and reloads
     * page 1 with the loading dialog.
     */
    private void showChooseDataRangeDialog() {
        if (chooseDataRangeDialog == null) {
            chooseDataRangeDialog = new ChooseDataRangeDialog(mContext,
                    R.style.ActionSheetDialogStyle);
            chooseDataRangeDialog.setChooseDateRangeListener(new ChooseDataRangeDialog.ChooseDateRangeListener() {
                @Override
                public void chooseDateRangeResult(String startDateText, String endDateText) {
                    startDate = startDateText;
                    endDate = endDateText;
                    getSaleRecord(true, true);
                }
            });
        }
        chooseDataRangeDialog.show();
    }

    /**
     * Toggles the pay-type popup under the tapped view. It is built once around customView, and
     * opening it highlights the current payType and turns the arrow up.
     */
    private void showPopWindow(TextView view) {
        if (popupwindow == null) {

            // WRAP_CONTENT sizes the popup to the inflated select_pop layout.
            popupwindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置PopupWindow外部区域是否可触摸
            popupwindow.setOutsideTouchable(true);
            //设置PopupWindow可获得焦点
            popupwindow.setFocusable(true);
            //设置PopupWindow的背景
            popupwindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.transparent));
            // Runs however the popup closes, whether by an outside tap or a row click, so the
            // arrow always returns to pointing down.
            popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //改变显示的按钮图片为向下的箭头
                    fjfsTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_343434));
                    fjfsTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.control_down_gray), null);
                }
            });
        }

        if (!popupwindow.isShowing()) {
            // Recoloured on every open, because payType may have changed since the popup was last
            // shown.
            setCheckedPayType();
            popupwindow.showAsDropDown(view, 0, 0);
            fjfsTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
            fjfsTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.control_up_blue), null);
        } else {
            popupwindow.dismiss();
        }
    }


    /**
     * Runs only while customView is null, so the popup rows and their listeners are created a
     * single time.
     */
    private void initOperateView() {

        if (null == customView) {
            // A popup still showing the old content is closed before the content is replaced.
            if (popupwindow != null && popupwindow.isShowing()) {
                popupwindow.dismiss();
            }
            customView = mInflater.inflate(R.layout.select_pop, null, false);
            popAllTv = customView.findViewById(R.id.pop_all_tv);
            popCashTv = customView.findViewById(R.id.pop_cash_tv);
            popAliPayTv = customView.findViewById(R.id.pop_alipay_tv);
            popCardTv = customView.findViewById(R.id.pop_card_tv);
            popWeiXinTv = customView.findViewById(R.id.pop_wx_tv);
            popZhuanzhuangTv = customView.findViewById(R.id.pop_zhuanzhang_tv);

            // Each row follows the same steps: set payType, reload page 1 with the loading dialog,
            // then close the popup, which resets the arrow.
            popAllTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payType = 0;
                    getSaleRecord(true, true);
                    popupwindow.dismiss();
                }
            });
            popCashTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payType = PayType.XIANJIN.getId();
                    getSaleRecord(true, true);
                    popupwindow.dismiss();
                }
            });
            popAliPayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payType = PayType.ZHIFUBAO.getId();
                    getSaleRecord(true, true);
                    popupwindow.dismiss();
                }
            });
            popCardTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payType = PayType.SHUAKAJI.getId();
                    getSaleRecord(true, true);
                    popupwindow.dismiss();
                }
            });
            popWeiXinTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payType = PayType.WEIXIN.getId();
                    getSaleRecord(true, true);
                    popupwindow.dismiss();
                }
            });
            popZhuanzhuangTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payType = PayType.ZHUANGZHANG.getId();
                    getSaleRecord(true, true);
                    popupwindow.dismiss();
                }
            });
        }
    }

    /**
     * Colours the row matching payType and greys the other five. For example, payType 4 highlights
     * the Alipay row. A value outside 0 to 5 leaves the colours from the previous open.
     */
    private void setCheckedPayType() {
        switch (payType) {
            case 0:
                popAllTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
                popCashTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popAliPayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popCardTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popWeiXinTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popZhuanzhuangTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                break;
            case 1:
                popCashTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
                popAllTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popAliPayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popCardTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popWeiXinTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popZhuanzhuangTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                break;
            case 2:
                popCardTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
                popAllTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popAliPayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popCashTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popWeiXinTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popZhuanzhuangTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                break;
            case 3:
                popWeiXinTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
                popAllTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popAliPayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popCashTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popCardTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popZhuanzhuangTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                break;
            case 4:
                popAliPayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
                popAllTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popWeiXinTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popCashTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popCardTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popZhuanzhuangTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                break;
            case 5:
                popZhuanzhuangTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
                popAllTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popWeiXinTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popCashTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popCardTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                popAliPayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                break;
        }
    }

}
