/*
 * Shows a paged list of report rows fetched from the "AppSaleInfoWaterReport" endpoint, filtered
 * by a date range, a saler value and a report type of 1, 2 or 3. initData wires up the list,
 * adapter and pull-to-refresh, then getList loads page 1. Pulling down reloads page 1, and pulling
 * up asks for pageIndex. Choosing a type in the popup or a range in the dialog updates the filter
 * fields and reloads from page 1 with the loading view shown. listGeneration and a null
 * refreshView guard the asynchronous callbacks against stale responses and an unbound view.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.SxsbbListResult;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.ChooseDataRangeDialog;
import norralin.preparepay.ui.DefineErrorLayout;
import norralin.preparepay.ui.ItemDecoration;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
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

public class SxsbbFragment extends BaseFragment{
    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.xsy_tv)
    TextView xsyTv;
    @BindView(R.id.bblx_tv)
    TextView bblxTv;
    @BindView(R.id.choose_time_iv)
    ImageView chooseTimeIv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    Unbinder unbinder1;

    /**
     * Empty until a range is picked in the dialog; the empty string is sent as is in the request.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Page number the next load-more will request; every refresh resets it to 1, and it moves on
     * only after a page that leaves rows still unloaded.
     */
    private int pageIndex = 1;
    /**
     * Bumped by every refresh so responses to requests made before it are ignored.
     */
    private int listGeneration = 0;
    private String saler = "all";              //销售员 默认是所有
    private int type = 1;                        //报表类型 1.日 2.月 3.年

    private CommonAdapter<SxsbbListResult.SxsbbDataBean.SxsbbRowsBean> commonAdapter;
    /**
     * The same list instance is handed to the adapter and filled by success, so clearing or
     * appending here changes what the adapter shows.
     */
    private List<SxsbbListResult.SxsbbDataBean.SxsbbRowsBean> datas = new ArrayList<>();


    private ChooseDataRangeDialog chooseDataRangeDialog;

    private View reportTypeView;
    private PopupWindow reportTypePopwindow;
    private TextView dayTv;
    private TextView monthTv;
    private TextView yearTv;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sxsbb;
    }

    @Override
    public void initParms(Bundle bundle) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // widgetClick handles clicks on these two views by their ids.
        bblxTv.setOnClickListener(this);
        chooseTimeIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The popup's views and click handlers are created here, before any load can run.
        initReportTypeView();
        // Lets the error layout switch the list between its empty and success states later in
        // success.
        errorLayout.bindView(rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext,R.color.color_ededed),1));
        // Each row shows the saler, the sale, draw-back and total amounts, and the create date;
        // the amounts are converted with String.valueOf.
        commonAdapter = new CommonAdapter<SxsbbListResult.SxsbbDataBean.SxsbbRowsBean>(mContext, R.layout.item_sxsbb, datas) {
            @Override
            public void convert(ViewHolder holder, SxsbbListResult.SxsbbDataBean.SxsbbRowsBean sxsbbRowsBean) {
                holder.setText(R.id.xsy_tv,sxsbbRowsBean.getSaler());
                holder.setText(R.id.ssje_tv,String.valueOf(sxsbbRowsBean.getSaleMoney()));
                holder.setText(R.id.tsje_tv,String.valueOf(sxsbbRowsBean.getDrawBackMoney()));
                holder.setText(R.id.cwsr_tv,String.valueOf(sxsbbRowsBean.getTotalMoney()));
                holder.setText(R.id.time_tv,sxsbbRowsBean.getCreateDate());
            }
        };
        rv.setAdapter(commonAdapter);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more passes refresh=false, so pageIndex and the generation are kept and the
                // next page is appended.
                getList(false,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList(true,false);
            }
        });
        // The first load shows the loading view; later pulls pass false because the refresh header
        // already shows progress.
        getList(true,true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.bblx_tv:                    //显示隐藏报表类型
                showReportTypePopwindow((TextView) v);
                break;
            case R.id.choose_time_iv:              //显示选择时间弹框
                showChooseDataRangeDialog();
                break;

        }
    }

    /**
     * 获得数据
     * @param refresh
     */
    private void getList(boolean refresh,boolean isShowloading) {
        // A refresh resets paging and re-enables load-more, which an earlier full load may have
        // finished. It also bumps the generation so any response still in flight is discarded.
        if(refresh){
            refreshView.setLoadmoreFinished(false);
            pageIndex = 1;
            listGeneration++;
        }
        // Both values are captured now because pageIndex and listGeneration may change before the
        // response arrives.
        final int generation = listGeneration;
        final int requestPage = pageIndex;
        Map<String, String> params = new HashMap<>();
        params.put("StartDate", startDate);
        params.put("EndDate", endDate);
        params.put("Saler", saler);
        params.put("Type", String.valueOf(type));
        params.put("sidx", "");
        params.put("sord", "desc");
        // pageIndex is 1-based, and the page size comes from ContactUtils.PAGE_NUMBER.
        params.put("page", String.valueOf(pageIndex));
        params.put("rows", String.valueOf(ContactUtils.PAGE_NUMBER));

        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppSaleInfoWaterReport", params, new OkHttpListener() {
            @Override
            public void start() {
                if(isShowloading){
                    showLoading();
                }
            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String result) {
                // Drops the response if the view was unbound (the binding sets refreshView to
                // null) or if a refresh began after this request was made.
                if(refreshView == null || generation != listGeneration){
                    return;
                }
                SxsbbListResult sxsbbListResult = JSON.parseObject(result, SxsbbListResult.class);
                // Page 1 replaces the list, later pages append. requestPage holds the page
                // that was requested by this call.
                if(requestPage == 1){
                    datas.clear();
                }
                // Example: with 25 records served as pages of 10, 10 and 5 rows, datas grows to 10
                // and then 20 while pageIndex moves to 2 and then 3. After the third page, 25
                // equals getRecords(), so load-more is finished and pageIndex stays 3. An empty or
                // missing page adds nothing and leaves pageIndex unchanged.
                if(sxsbbListResult!= null && sxsbbListResult.getData() != null && sxsbbListResult.getData().getRows().size() > 0){
                    datas.addAll(sxsbbListResult.getData().getRows());
                    if(datas.size() == sxsbbListResult.getData().getRecords()){
                        refreshView.finishLoadmore(0,true,true);
                    }else {
                        pageIndex++;
                    }
                }
                // The adapter is given the list and fully redrawn; an empty list after a refresh
                // shows the empty state.
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                if (commonAdapter.getDatas().size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
                if(refreshView == null){
                    return;
                }
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }
        });
    }

    /**
     * 显示报表类型的pop
     */
    private void showReportTypePopwindow(TextView v) {
        // The popup is built once over reportTypeView and reused. It is focusable and
        // outside-touchable, so a tap elsewhere dismisses it.
        if (reportTypePopwindow == null) {
            reportTypePopwindow = new PopupWindow(reportTypeView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            reportTypePopwindow.setOutsideTouchable(true);
            reportTypePopwindow.setFocusable(true);
            reportTypePopwindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.transparent));
            // On any dismissal the label's colour and down arrow are restored, undoing the
            // highlight set when the popup was shown.
            reportTypePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bblxTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_343434));
                    bblxTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.control_down_gray), null);
                }
            });
        }
        // Tapping the label toggles the popup. It either shows the popup below the label and
        // highlights the label with an up arrow, or dismisses it if it is already showing.
        if (!reportTypePopwindow.isShowing()) {
            reportTypePopwindow.showAsDropDown(v, 0, 0);
            bblxTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
            bblxTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.control_up_blue), null);
        } else {
            reportTypePopwindow.dismiss();
        }
    }

    /**
     * 初始化报表类型的pop
     */
    private void initReportTypeView() {
        // Guarded so the views and listeners are created only once, even if this is called again.
        if (reportTypeView == null) {
            reportTypeView = mInflater.inflate(R.layout.report_pop_type, null, false);
            dayTv = reportTypeView.findViewById(R.id.day_tv);
            monthTv = reportTypeView.findViewById(R.id.month_tv);
            yearTv = reportTypeView.findViewById(R.id.year_tv);
            dayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each option sets type, recolours the options, relabels bblxTv, reloads from
                    // page 1 with loading shown, and closes the popup.
                    type = 1;
                    setCheckedType();
                    bblxTv.setText("日报表");
                    getList(true, true);
                    reportTypePopwindow.dismiss();
                }
            });
            monthTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    type = 2;
                    setCheckedType();
                    bblxTv.setText("月报表");
                    getList(true, true);
                    reportTypePopwindow.dismiss();
                }
            });
            yearTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    type = 3;
                    bblxTv.setText("年报表");
                    setCheckedType();
                    getList(true, true);
                    reportTypePopwindow.dismiss();
                }
            });
        }
    }

    /**
     * 设置报表类型的状态文本内容
     */
    private void setCheckedType() {
        // Colours the selected option with the highlight colour and the other two with the dimmed
        // one; a type outside 1 to 3 leaves the colours unchanged.
        switch (type) {
            case 1:
                dayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
                monthTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                yearTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                break;
            case 2:
                monthTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
                dayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                yearTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                break;
            case 3:
                yearTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
                monthTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                dayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                break;
        }
    }

    /**
     * 显示选择时间区间的dialog
     */
    private void showChooseDataRangeDialog() {
        // The dialog and its listener are created on first use and then reused. Each pick stores
        // both dates, shows them with hyphens turned into slashes and joined by a hyphen, and
        // reloads page 1.
        if (chooseDataRangeDialog == null) {
            chooseDataRangeDialog = new ChooseDataRangeDialog(mContext, R.style.ActionSheetDialogStyle);
            chooseDataRangeDialog.setChooseDateRangeListener(new ChooseDataRangeDialog.ChooseDateRangeListener() {
                @Override
                public void chooseDateRangeResult(String start, String end) {
                    startDate = start;
                    endDate = end;
                    timeTv.setText(startDate.replace("-", "/") + "-" + endDate.replace("-", "/"));
                    getList(true,true);
                }
            });
        }
        chooseDataRangeDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view the base class created; the Unbinder is kept so
        // onDestroyView can release them.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the request callbacks check before touching
        // refreshView.
        unbinder1.unbind();
    }
}
