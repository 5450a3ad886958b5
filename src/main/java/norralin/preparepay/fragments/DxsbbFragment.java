/*
 * Shows a paged, pull-to-refresh list of sales report rows fetched from the "AppSaleInfoReport"
 * endpoint, filtered by a date range, a salesperson string and a report type (day, month or year).
 * initData sets up the list, adapter and refresh listener and then loads page 1. The type popup
 * and the date-range dialog change the filter fields and reload from page 1 through getList.
 * getList shares pageIndex and requestSeq with its callbacks: a reload bumps the sequence so stale
 * responses are dropped, and each page that does not complete the list advances pageIndex for the
 * next load-more. initReportTypeView has to run before showReportTypePopwindow, because the popup
 * wraps the view it inflates.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.DxsbbListResult;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.ChooseDataRangeDialog;
import norralin.preparepay.ui.DefineErrorLayout;
import norralin.preparepay.ui.ItemDecoration;
import norralin.preparepay.ui.Tools;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DxsbbFragment extends BaseFragment {


    @BindView(R.id.rv)
    RecyclerView rv;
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

    /**
     * Backed by datas, which is the same list later passed back through setDatas.
     */
    private CommonAdapter<DxsbbListResult.DxsbbResultBean.DxsbbRowsBean> commonAdapter;

    /**
     * Sent as StartDate and EndDate; initData sets both to the current date, and the range dialog
     * replaces them.
     */
    private String startDate="";
    private String endDate="";
    /**
     * Sent as "Saler"; nothing in this class changes it from empty.
     */
    private String saler="";//销售员
    /**
     * Sent as "Type"; the report type popup options set it to 1, 2 or 3.
     */
    private int type = 1;//1=日报表 2=月，3=年
    /**
     * Next page to request: reset to 1 on a reload and advanced only after a page that leaves
     * records still to load.
     */
    private int pageIndex = 1;
    /**
     * Incremented on each reload; a response whose captured value differs from this one is
     * discarded.
     */
    private int requestSeq = 0;
    /**
     * Rows on screen: cleared when a page 1 response arrives and appended to for later pages.
     */
    private List<DxsbbListResult.DxsbbResultBean.DxsbbRowsBean> datas = new ArrayList<>();


    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dxsbb;
    }


    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {

        // The fragment itself is the click listener, and widgetClick dispatches on the view id.
        bblxTv.setOnClickListener(this);
        chooseTimeIv.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        // Builds the popup content first, so reportTypeView exists before a tap on bblxTv creates
        // the PopupWindow around it.
        initReportTypeView();

        // With both ends at today, the first load covers only the current day.
        startDate= Tools.getCurrentyyyymmddDate();
        endDate = Tools.getCurrentyyyymmddDate();

        errorLayout.bindView(rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(RecyclerView.VERTICAL, ContextCompat.getColor(mContext,R.color.color_ededed),1));
        // Binds one row; the refund amount gets a leading minus sign, so a value of 12.5 displays
        // as "-12.5".
        commonAdapter = new CommonAdapter<DxsbbListResult.DxsbbResultBean.DxsbbRowsBean>(mContext,R.layout.item_dxsbb,datas) {
            @Override
            public void convert(ViewHolder holder, DxsbbListResult.DxsbbResultBean.DxsbbRowsBean bean) {

                holder.setText(R.id.xsy_tv,bean.getSaler());
                holder.setText(R.id.sdje_tv,String.valueOf(bean.getSaleMoney()));
                holder.setText(R.id.czje_tv,String.valueOf(bean.getFixMoney()));
                holder.setText(R.id.tdje_tv,"-"+bean.getDrawBackMoney());
                holder.setText(R.id.cwsr_tv,String.valueOf(bean.getTotalMoney()));
                holder.setText(R.id.time_tv,bean.getCreateDate());

            }
        };

        rv.setAdapter(commonAdapter);
        // Load-more keeps the current pageIndex, while refresh restarts from page 1.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getList(false,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList(true,false);
            }
        });


        // First load: a reload with the loading indicator shown.
        getList(true,true);
    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId()){

            case R.id.choose_time_iv:
                showChooseDataRangeDialog();
                break;
            case R.id.bblx_tv:

                showReportTypePopwindow((TextView)v);
                break;
        }
    }

    /**
     * isRefresh restarts at page 1 and invalidates requests still in flight; isShowloading only
     * decides whether start shows the loading indicator.
     */
    private void getList(final boolean isRefresh, final boolean isShowloading) {

        if(isRefresh){
            // Re-enables load-more after an earlier finishLoadmore call marked all data as loaded.
            refreshView.setLoadmoreFinished(false);
            pageIndex = 1;
            requestSeq++;
        }
        // Captures the sequence and page at send time, because the fields can change before the
        // response arrives.
        final int seq = requestSeq;
        final int requestPage = pageIndex;

        Map<String,String> map = new HashMap<>();
        map.put("StartDate",startDate);
        map.put("EndDate",endDate);
        map.put("Saler",saler);
        map.put("Type", String.valueOf(type));
        map.put("sidx","");
        map.put("sord","desc");
        map.put("page", String.valueOf(pageIndex));
        // Requests ContactUtils.PAGE_NUMBER rows per page.
        map.put("rows", String.valueOf(ContactUtils.PAGE_NUMBER));


        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppSaleInfoReport",map, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowloading) {
                    showLoading();
                }
            }

            @Override
            public void logout() {
                // On logout, shows a message and opens the login activity.
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String result) {

                DxsbbListResult listResult = JSON.parseObject(result,DxsbbListResult.class);

                // Responses to requests sent before the latest reload are ignored.
                if(seq!=requestSeq){
                    return;
                }
                // The page is the one requested. Page 1 replaces the list and later
                // pages append to it.
                if(requestPage==1){
                    datas.clear();
                }
                // A null result, null data or empty rows adds nothing, so pageIndex stays put.
                if(listResult!=null&&listResult.getData()!=null&&listResult.getData().getRows().size()>0){

                    datas.addAll(listResult.getData().getRows());

                    // all records loaded: stop further load-more
                    if(datas.size()==listResult.getData().getRecords()){
                        refreshView.finishLoadmore(0,true,true);
                    }else{
                        // With 25 records and a page size of 10, pages 1 and 2 leave 20 rows and
                        // move pageIndex to 3; page 3 reaches 25, which equals the record count,
                        // so load-more is finished.
                        pageIndex++;
                    }
                }

                // Hands the adapter the same list and redraws every row.
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();

                // Shows the empty state when no rows remain, for example after a page 1 response
                // with no rows.
                if(commonAdapter.getDatas().size()==0){
                    errorLayout.showEmpty();
                }else{
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String errorCode, String error_msg) {
                // Failure only shows the message; the rows and pageIndex are unchanged, so the
                // next load-more asks for the same page again.
                toast(error_msg);
            }

            @Override
            public void end() {
                hideLoading();
                // The bindings may already have been cleared by the time the response arrives,
                // since unbind sets refreshView to null.
                if (refreshView == null) {
                    return;
                }
                // Both finish calls run because the request could have come from either gesture.
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }
        });

    }

    /**
     * Created on first use and reused afterwards.
     */
    private PopupWindow reportTypePopwindow;
    private View reportTypeView;
    private void showReportTypePopwindow(TextView v) {
        if(reportTypePopwindow==null){
            reportTypePopwindow = new PopupWindow(reportTypeView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            reportTypePopwindow.setOutsideTouchable(true);

            //设置此参数获得焦点，否则无法点击
            reportTypePopwindow.setFocusable(true);
            // Given a background and outside-touchable, so a tap outside the popup dismisses it.
            Drawable transparent = ContextCompat.getDrawable(mContext,R.drawable.transparent);
            reportTypePopwindow.setBackgroundDrawable(transparent);
            // Dismissal restores the gray text and down arrow on the trigger.
            reportTypePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bblxTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_343434));
                    Drawable dra = ContextCompat.getDrawable(mContext, R.mipmap.control_down_gray);

                    bblxTv.setCompoundDrawablesWithIntrinsicBounds(null, null, dra, null);


                }
            });
        }

        // Each tap toggles the popup: it opens below the trigger and highlights it in blue with an
        // up arrow, or it dismisses.
        if(!reportTypePopwindow.isShowing()){
            reportTypePopwindow.showAsDropDown(v, 0, 0);

            bblxTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
            Drawable dra = ContextCompat.getDrawable(mContext, R.drawable.control_up_blue);
            bblxTv.setCompoundDrawablesWithIntrinsicBounds(null, null, dra, null);

        }else{
            reportTypePopwindow.dismiss();
        }
    }

    /**
     * The three options inside the report type popup.
     */
    private TextView dayTv,monthTv,yearTv;
    private void initReportTypeView() {

        // Inflated only once, so the listeners are attached a single time.
        if(reportTypeView==null){
            reportTypeView = mInflater.inflate(R.layout.report_pop_type, null, false);
            dayTv = reportTypeView.findViewById(R.id.day_tv);
            monthTv = reportTypeView.findViewById(R.id.month_tv);
            yearTv = reportTypeView.findViewById(R.id.year_tv);


            // Each option sets the type, highlights itself, updates the trigger label, reloads
            // page 1 with loading shown and closes the popup.
            dayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 1;
                    setCheckedType();
                    bblxTv.setText("日报表");
                    getList(true,true);
                    reportTypePopwindow.dismiss();
                }
            });
            monthTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 2;
                    setCheckedType();
                    bblxTv.setText("月报表");
                    getList(true,true);
                    reportTypePopwindow.dismiss();
                }
            });
            yearTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 3;
                    bblxTv.setText("年报表");
                    setCheckedType();
                    getList(true,true);
                    reportTypePopwindow.dismiss();
                }
            });

        }



    }

    /**
     * Colors the selected option and greys the other two; a type other than 1, 2 or 3 changes
     * nothing.
     */
    private void setCheckedType() {

        switch (type){
            case 1://日报表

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
     * Created on first use; its listener writes the chosen range into the fragment's own fields.
     */
    private ChooseDataRangeDialog chooseDataRangeDialog;
    private void  showChooseDataRangeDialog() {

        if(chooseDataRangeDialog==null){
            chooseDataRangeDialog  = new ChooseDataRangeDialog(mContext,R.style.ActionSheetDialogStyle);
            chooseDataRangeDialog.setChooseDateRangeListener(new ChooseDataRangeDialog.ChooseDateRangeListener() {
                @Override
                public void chooseDateRangeResult(String startDate, String endDate) {

                    DxsbbFragment.this.startDate = startDate;
                    DxsbbFragment.this.endDate = endDate;

                    // Shows the range with dashes turned into slashes and the two ends joined by
                    // "-".
                    timeTv.setText(DxsbbFragment.this.startDate.replace("-","/")+"-"+DxsbbFragment.this.endDate.replace("-","/"));

                    // A new range reloads from page 1.
                    getList(true,true);

                }
            });
        }

        chooseDataRangeDialog.show();
    }

}
