/*
 * Shows a paged, filterable list of electricity sale records fetched from the "AppQuerySaleRecord"
 * endpoint and opens a detail screen for a tapped row. The filters (sale type radio group, keyword
 * box, date range dialog and pay-type popup) are stored in fields, and every change calls
 * getSaleRecord with a refresh flag that resets paging to page 1. Pull-to-refresh also reloads
 * from page 1, while load-more requests the page held in pageIndex. Each response is applied to
 * the shared datas list only if it belongs to the newest request, so a late reply cannot overwrite
 * a newer result. The pop-up view must be inflated by initOperateView before showPopWindow builds
 * the PopupWindow around it.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.acts.SaleDianRecordDetailAct;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.SaleDianRecordListResult;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that builds the sale record list in initData, reacts to filter and paging gestures, and
 * rebuilds the list from each accepted server response.
 */
public class SaleDianRecordFragment extends BaseFragment {


    /**
     * Set in onCreateView and released in onDestroyView; unbinding clears the bound view fields,
     * which is why the network callbacks check refreshView for null.
     */
    Unbinder unbinder;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.operate_tv)
    TextView rightTv;
    @BindView(R.id.choose_time_iv)
    ImageView chooseTimeIv;
    @BindView(R.id.title_root_ll)
    LinearLayout titleRootLl;
    @BindView(R.id.operate_iv)
    ImageView rightIv;
    @BindView(R.id.keyword_et)
    EditText keywordEt;
    @BindView(R.id.shoudian_rb)
    RadioButton shoudianRb;
    @BindView(R.id.tuidian_rb)
    RadioButton tuidianRb;
    @BindView(R.id.chongzheng_rb)
    RadioButton chongzhengRb;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.fjfs_tv)
    TextView fjfsTv;

    /**
     * Adapter drawing one row per sale record; its backing list is the same datas list mutated by
     * getSaleRecord.
     */
    private CommonAdapter<SaleDianRecordListResult.SaleDianRecordDataBean.SaleDianRecordBean> commonAdapter;


    /**
     * Page number sent as "page"; reset to 1 on refresh and advanced only after a page that leaves
     * more records on the server.
     */
    private int pageIndex = 1;
    /**
     * Counts list requests so that only the newest one may change the list.
     */
    private int requestSeq = 0;
    /**
     * Accumulated rows across loaded pages; cleared when a response for page 1 arrives, so the
     * list is swapped rather than emptied while a refresh is in flight.
     */
    private List<SaleDianRecordListResult.SaleDianRecordDataBean.SaleDianRecordBean> datas = new ArrayList<>();

    /**
     * Date range sent with every query; both stay empty strings until the user picks a range in
     * the dialog.
     */
    private String startDate = "", endDate = "";
    private ChooseDataRangeDialog chooseDataRangeDialog;
    private int choosedPos = -1;
    /**
     * Sale type filter sent as "SaleType"; starts at SHOUDIAN and is changed by the radio group.
     */
    private SaleType saleType = SaleType.SHOUDIAN;
    private PopupWindow popupwindow;
    /**
     * Pay type filter sent as "BuyType"; 0 selects all pay types and also marks the "all" entry in
     * setCheckedPayType.
     */
    private int payType = 0;
    private TextView popAllTv, popCashTv, popAliPayTv, popCardTv, popWeiXinTv, popZhuanzhuangTv;
    /**
     * Content view of the pay-type popup; inflated once so the popup and its option listeners are
     * built a single time.
     */
    private View customView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_saledian_record;
    }

    /**
     * Registers the date icon and pay-type label with this fragment as click listener; the clicks
     * are handled in widgetClick.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        fjfsTv.setOnClickListener(this);
        chooseTimeIv.setOnClickListener(this);

    }

    /**
     * Sets up the title, keyword watcher, list, adapter and listeners, then issues the first query
     * for page 1 with the loading indicator.
     */
    @Override
    protected void initData() {
        // Must run before any showPopWindow call, because the PopupWindow is constructed around
        // customView.
        initOperateView();

        titleTv.setText("售电记录");
        leftIv.setOnClickListener(this);
        // Lets the error layout switch between the list and its empty/success states via showEmpty
        // and showSuccess.
        errorLayout.bindView(rv);

        // Each keystroke starts a new first-page query without the loading dialog; requestSeq
        // ensures only the reply to the last keystroke updates the list.
        keywordEt.addTextChangedListener(textChangeListener);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(mContext, R.color.color_ededed), 0));

        commonAdapter = new CommonAdapter<SaleDianRecordListResult.SaleDianRecordDataBean.SaleDianRecordBean>(mContext, R.layout.item_saledian_record, datas) {
            @Override
            public void convert(ViewHolder holder, final SaleDianRecordListResult.SaleDianRecordDataBean.SaleDianRecordBean dataBean) {
                // Fills one row: room id, signed amount, sale-type icon, user name, formatted
                // creation time and pay-type icon.
                holder.setText(R.id.sph_tv, dataBean.getRoomID());

                ImageView saleTypeIv = holder.getView(R.id.saletype_iv);
                ImageView payTypeIv = holder.getView(R.id.paytype_iv);

                //1售电，2冲正，3退电
                if (dataBean.getSaleType() == SaleType.SHOUDIAN.getId()) {
                    holder.setTextColor(R.id.jine_tv, ContextCompat.getColor(mContext, R.color.color_6E68CD));
                    holder.setText(R.id.jine_tv, "+" + dataBean.getSaleMoney());
                    saleTypeIv.setImageResource(R.drawable.ico_shoudian);
                } else if (dataBean.getSaleType() == SaleType.CHONGZHENG.getId()) {
                    holder.setTextColor(R.id.jine_tv, ContextCompat.getColor(mContext, R.color.color_6E68CD));
                    holder.setText(R.id.jine_tv, String.valueOf(dataBean.getSaleMoney()));
                    saleTypeIv.setImageResource(R.drawable.ico_chongzheng);
                } else if (dataBean.getSaleType() == SaleType.TUIDIAN.getId()) {
                    holder.setTextColor(R.id.jine_tv, ContextCompat.getColor(mContext, R.color.color_6E68CD));
                    holder.setText(R.id.jine_tv, "-" + dataBean.getSaleMoney());
                    saleTypeIv.setImageResource(R.drawable.ico_tuidian);
                }

                holder.setText(R.id.yhmz_tv, dataBean.getUserName());
                
                // The creation time is converted by Tools.formatByUtc before being shown.
                holder.setText(R.id.date_tv, Tools.formatByUtc(dataBean.getCreateTime()));

                //1现金，2刷卡，3/7微信，4/8支付宝，5转账
                int typeId = dataBean.getBuyTypeName();
                switch (typeId) {
                    case 1:
                        payTypeIv.setImageResource(R.drawable.ic_pay_cash);
                        break;
                    case 2:
                        payTypeIv.setImageResource(R.drawable.ic_pay_card);
                        break;
                    case 3:
                    case 7:
                        payTypeIv.setImageResource(R.drawable.ic_pay_wechat);
                        break;
                    case 4:
                    case 8:
                        payTypeIv.setImageResource(R.drawable.ic_pay_alipay);
                        break;
                    case 5:
                        payTypeIv.setImageResource(R.drawable.ic_pay_transfer);
                        break;
                }



                // The listener is set on every bind so that a recycled row always opens the detail
                // screen for the record it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The detail screen receives the record id under the key "saleId".
                        Bundle bundle = new Bundle();
                        bundle.putString("saleId",dataBean.getId());
                        startActivity(SaleDianRecordDetailAct.class,bundle);
                    }
                });
            }
        };

        rv.setAdapter(commonAdapter);


        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getSaleRecord(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getSaleRecord(true, false);
            }
        });

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.shoudian_rb://售电
                        saleType = SaleType.SHOUDIAN;
                        break;
                    case R.id.tuidian_rb://退电
                        saleType = SaleType.TUIDIAN;
                        break;
                    case R.id.chongzheng_rb://冲正
                        saleType = SaleType.CHONGZHENG;
                        break;
                }

                getSaleRecord(true, true);
            }
        });

        // Initial query with the default filters: SHOUDIAN, all pay types, no dates and the
        // keyword box's current text.
        getSaleRecord(true, true);
    }


    @Override
    public void widgetClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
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

    /**
     * Builds the date range dialog on first use and reuses it afterwards; a chosen range is stored
     * in the fields and triggers a first-page reload.
     */
    private void showChooseDataRangeDialog() {
        if (chooseDataRangeDialog == null) {
            chooseDataRangeDialog = new ChooseDataRangeDialog(mContext, R.style.ActionSheetDialogStyle);
            chooseDataRangeDialog.setChooseDateRangeListener(new ChooseDataRangeDialog.ChooseDateRangeListener() {
                @Override
                public void chooseDateRangeResult(String startDate, String endDate) {
                    SaleDianRecordFragment.this.startDate = startDate;
                    SaleDianRecordFragment.this.endDate = endDate;

                    getSaleRecord(true, true);
                }
            });
        }

        chooseDataRangeDialog.show();
    }


    private void reSale(String saleId) {
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppReSale?saleId=" + saleId, null, new OkHttpListener() {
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
            }

            @Override
            public void fail(String code, String message) {
                toast(message);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    private TextWatcher textChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            getSaleRecord(true, false);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    /**
     * Sends one page query built from the current filters. isRefresh resets paging to page 1 and
     * re-enables load-more; isShowLoading controls only the loading dialog. Results are merged
     * into datas and the adapter is told the whole set changed.
     */
    private void getSaleRecord(final boolean isRefresh, final boolean isShowLoading) {
        if (isRefresh) {
            // Re-enables load-more, which finishLoadmore(0, true, true) may have switched off when
            // the previous result set was fully loaded.
            refreshView.setLoadmoreFinished(false);
            pageIndex = 1;
        }

        // ALL is sent as "0"; every other sale type is sent as its id.
        String saleTypeValue = (saleType == SaleType.ALL) ? "0" : String.valueOf(saleType.getId());
        Map<String, String> map = new HashMap<>();
        map.put("MeterID", "");
        map.put("SaleType", saleTypeValue);
        map.put("StartDate", startDate);
        map.put("EndDate", endDate);
        map.put("sidx", "");
        map.put("sord", "desc");
        // The keyword is read at send time, so it always matches the text box when the request
        // starts.
        map.put("keywords", keywordEt.getText().toString());
        map.put("BuyType", String.valueOf(payType));
        map.put("page", String.valueOf(pageIndex));
        // Page size is the shared ContactUtils.PAGE_NUMBER constant, the same for every page.
        map.put("rows", String.valueOf(ContactUtils.PAGE_NUMBER));

        // Captures this request's number; a later request increments requestSeq, so this one's
        // callbacks then see seq != requestSeq and ignore their response.
        final int seq = ++requestSeq;

        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppQuerySaleRecord", map, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowLoading)
                    showLoading();
            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String result) {
                // Skips a superseded response or one arriving after the view was destroyed and
                // unbound.
                if (seq != requestSeq || refreshView == null) {
                    return;
                }
                // A refresh set pageIndex to 1 before sending, so a first-page reply replaces the
                // previous rows instead of appending to them.
                if (pageIndex == 1) {
                    datas.clear();
                }
                SaleDianRecordListResult dataResult = JSON.parseObject(result, SaleDianRecordListResult.class);
                if (dataResult != null) {
                    datas.addAll(dataResult.getData().getRows());
                    // "Records" is the server's total count. With 20 records and 10 rows per page,
                    // page 1 leaves 10 != 20 so pageIndex becomes 2, and page 2 brings the list to
                    // 20 == 20, so load-more is closed with no more data.
                    if (dataResult.getData().getRecords() == datas.size()) {
                        refreshView.finishLoadmore(0, true, true);
                    } else {
                        pageIndex++;
                    }

                    commonAdapter.setDatas(datas);
                    commonAdapter.notifyDataSetChanged();
                }

                // The empty state is decided by the accumulated list, not by the size of this
                // page.
                if (datas.size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String code, String message) {
                toast(message);
            }

            @Override
            public void end() {
                // Only the newest request hides the loading dialog and stops the refresh and
                // load-more animations, so an older reply cannot end the indicators of a newer
                // request.
                if (seq != requestSeq) {
                    return;
                }
                hideLoading();
                // The refresh layout may already have been cleared by unbinding when the view was
                // destroyed.
                if (refreshView == null) {
                    return;
                }

                refreshView.finishRefresh();
                refreshView.finishLoadmore();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Toggles the pay-type popup below the given label: the first call builds it, later calls show
     * it if hidden or dismiss it if showing.
     */
    private void showPopWindow(TextView view) {
        if (popupwindow == null) {
            popupwindow = new PopupWindow(customView,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

            // Outside touch and focus let a tap outside the popup or the back key dismiss it; the
            // transparent background is set along with them.
            popupwindow.setOutsideTouchable(true);
            popupwindow.setFocusable(true);
            popupwindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.transparent));
            // Every dismissal, by option tap, outside tap or toggle, restores the label's grey
            // text and down arrow.
            popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    fjfsTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_343434));
                    fjfsTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.control_down_gray), null);
                }
            });

        }

        if (!popupwindow.isShowing()) {
            // Refreshes the option colours before showing, so the highlighted entry matches the
            // current payType.
            setCheckedPayType();
            popupwindow.showAsDropDown(view, 0, 0);
            // While the popup is shown the label uses the accent colour and an up arrow; the
            // dismiss listener undoes both.
            fjfsTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
            fjfsTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.control_up_blue), null);
        }
        else{
            popupwindow.dismiss();
        }

    }

    /**
     * Inflates the popup content once and wires each option to set payType, reload page 1 with the
     * loading dialog and close the popup.
     */
    private void initOperateView() {
        if (customView == null) {

            if (popupwindow != null && popupwindow.isShowing()) {
                popupwindow.dismiss();
            }

            // Inflated without a parent because the view becomes the PopupWindow's content rather
            // than part of the fragment layout.
            customView = mInflater.inflate(R.layout.select_pop, null, false);

            popAllTv = customView.findViewById(R.id.pop_all_tv);
            popCashTv = customView.findViewById(R.id.pop_cash_tv);
            popAliPayTv = customView.findViewById(R.id.pop_alipay_tv);
            popCardTv = customView.findViewById(R.id.pop_card_tv);
            popWeiXinTv = customView.findViewById(R.id.pop_wx_tv);
            popZhuanzhuangTv = customView.findViewById(R.id.pop_zhuanzhang_tv);

            popAllTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payType = 0;
                    getSaleRecord(true, true);
                    // The popup exists by the time an option can be tapped, because options are
                    // only visible after showPopWindow has created it.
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
     * Gives the option matching payType the accent colour and every other option the dim colour;
     * each case resets all six, so no earlier highlight is left over. A payType outside 0 to 5
     * leaves the colours unchanged.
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
