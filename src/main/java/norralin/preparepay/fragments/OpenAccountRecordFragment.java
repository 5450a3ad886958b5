/*
 * Shows a paged, pull-to-refresh list of account-opening records fetched from the
 * AppQueryOpenRecord endpoint, filtered by a user-name keyword and an optional date range.
 * initData wires the list, adapter and refresh listeners and makes the first request. The keyword
 * watcher, the date-range dialog and pull-down all restart from page 1 through getOpenRecord,
 * while pull-up asks for the next page. getOpenRecord shares pageIndex and datas with its
 * callbacks: the list is replaced on page 1 and appended otherwise, and pageIndex moves on only
 * while rows remain.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.acts.usermanager.AddAccountAct;
import norralin.preparepay.acts.usermanager.SeeAccountDetailAct;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.OpenAccountRecordResult;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开户记录
 */
public class OpenAccountRecordFragment extends BaseFragment {
    RecyclerView rv;
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshView;
    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout titleRootLl;
    LinearLayout addAccountLl;
    EditText keywordEt;
    ImageView chooseTimeIv;
    /**
     * Next page to request, 1-based; reset to 1 on every refresh and advanced in success only
     * while the server reports more records than are held.
     */
    private int pageIndex = 1;
    private CommonAdapter<OpenAccountRecordResult.DataBean.OpenAccountRecordBean> commonAdapter;
    /**
     * The one list owned by the fragment and handed to the adapter; success clears it for page 1
     * and appends for later pages, so it holds the pages loaded so far in request order.
     */
    private List<OpenAccountRecordResult.DataBean.OpenAccountRecordBean> datas = new ArrayList<>();
    //选中的位置
    private int choosedPos=-1;
    //开户时间
    private String startDate;
    /**
     * Together with startDate, null until the dialog returns a range; both go into the request map
     * unchanged, null included.
     */
    private String endDate;
    @Override
    public void initParms(Bundle bundle) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Clicks on the add button and the date icon reach widgetClick through this fragment as
        // listener.
        addAccountLl.setOnClickListener(this);
        chooseTimeIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        leftIv.setOnClickListener(this);
        titleTv.setText("开户记录");
        //默认绑定有内容显示的view
        errorLayout.bindView(rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // One-pixel divider in the light grey colour between the vertical rows.
        rv.addItemDecoration(new ItemDecoration(LinearLayout.VERTICAL, ContextCompat.getColor(mContext,R.color.color_ededed),1));
        // The adapter is built over the same datas list, so rows change only after success refills
        // it and notifies.
        commonAdapter = new CommonAdapter<OpenAccountRecordResult.DataBean.OpenAccountRecordBean>(mContext, R.layout.item_openaccount_record, datas) {
            @Override
            public void convert(final ViewHolder holder, final OpenAccountRecordResult.DataBean.OpenAccountRecordBean openAccountRecordBean) {
                //如果点中 变色
                LinearLayout rootLl = holder.getView(R.id.root_ll);
                // The row's current adapter position is compared, so the highlight follows a
                // position rather than a particular record.
                if (choosedPos==holder.getAdapterPosition()){
                    rootLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f2f2f2));
                }else{
                    rootLl.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_ffffff));
                }
                // createTime goes through Tools.formatByUtc before display; the other fields are
                // shown as received.
                holder.setText(R.id.date_tv,Tools.formatByUtc(openAccountRecordBean.getCreateTime()));
                holder.setText(R.id.create_user_tv,openAccountRecordBean.getCreaterId());
                holder.setText(R.id.ucode_tv,openAccountRecordBean.getUserId());
                holder.setText(R.id.uname_tv,openAccountRecordBean.getUserName());
                holder.setText(R.id.tel_tv,openAccountRecordBean.getTel());
                holder.setText(R.id.address_tv,openAccountRecordBean.getAddress());
                //  是否新户表
                holder.setVisible(R.id.xh_iv,false);
                // The together flag is shown as the literal text true or false.
                holder.setText(R.id.hbjl_tv,openAccountRecordBean.isTogether()?"true":"false");
                holder.setText(R.id.remark_tv,openAccountRecordBean.getRemark());
                // A new listener is set on each bind so the click carries this row's record id;
                // recordType 1 is passed along with it to SeeAccountDetailAct.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("id",openAccountRecordBean.getId());
                        bundle.putInt("recordType",1);
                        startActivity(SeeAccountDetailAct.class,bundle);
                    }
                });

            }
        };
        rv.setAdapter(commonAdapter);
        // Pull-down restarts from page 1 without the loading dialog; pull-up requests pageIndex as
        // it stands, which success has already moved past the last loaded page.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getOpenRecord(false,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getOpenRecord(true,false);
            }
        });
        keywordEt.addTextChangedListener(textChangeListener);
        // The first load resets to page 1 and shows the loading dialog, since nothing is on screen
        // yet.
        getOpenRecord(true,true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_openaccount_record;
    }

    @Override
    public void widgetClick(View v) {
        // The ids match the views registered with this fragment as click listener: back closes the
        // host activity, add opens AddAccountAct, and the date icon opens the range dialog.
        switch (v.getId()){
            case R.id.left_iv:
                _mActivity.finish();
                break;
            case R.id.add_account_ll:
                startActivity(AddAccountAct.class);
                break;
            case R.id.choose_time_iv:
                //显示选择日期时间对话框
                showChooseDataRangeDialog();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    //监听输入框的变化
    private TextWatcher  textChangeListener=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Each text change sends a new page-1 request with the current keyword, without the
            // loading dialog.
            getOpenRecord(true,false);
        }

        @Override
        public void afterTextChanged(Editable Editable) {

        }
    };
    //获取开户记录
    private void getOpenRecord(boolean isRefresh, final boolean isShowLoading) {
        // A refresh reopens load-more, which success may have closed with finishLoadmore(0, true,
        // true), and starts again at page 1.
        if (isRefresh){
            refreshView.setLoadmoreFinished(false);
            pageIndex=1;
        }
        // The page is captured now so the callbacks act on the page this request asked for, even
        // if pageIndex changes before the response comes back.
        final int requestPage=pageIndex;
        Map<String,String> map=new HashMap<>();
        // UserId and sidx go out empty, results are sorted descending, and rows asks for
        // ContactUtils.PAGE_NUMBER records per page.
        map.put("UserId","");
        map.put("UserName",keywordEt.getText().toString());
        map.put("StartDate",startDate);
        map.put("EndDate",endDate);
        map.put("sidx","");
        map.put("sord","desc");
        map.put("page",String.valueOf(pageIndex));
        map.put("rows",String.valueOf(ContactUtils.PAGE_NUMBER));
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppQueryOpenRecord", map, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowLoading){
                    showLoading();
                }
            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String data) {
                // Page 1 replaces the list instead of appending, so a refresh or a new filter does
                // not mix with old rows.
                if (requestPage==1){
                    datas.clear();
                }
                OpenAccountRecordResult result = JSON.parseObject(data, OpenAccountRecordResult.class);
                if (result!=null){
                    // getRecords is the server's total count: once datas holds that many,
                    // load-more is closed, otherwise the next request asks for requestPage + 1.
                    // Example: after page 1 returns 10 of 25 records, pageIndex becomes 2; when
                    // page 3 brings the count to 25, load-more stops.
                    datas.addAll(result.getData().getRows());
                    //判断刷新页数
                    if (result.getData().getRecords()==datas.size()){
                        //没数据了 显示没数据了
                        refreshView.finishLoadmore(0,true,true);
                    }else{
                        pageIndex=requestPage+1;
                    }
                    commonAdapter.setDatas(datas);
                    commonAdapter.notifyDataSetChanged();
                }
                // A null parse result leaves datas as it was (or cleared, for page 1), and the
                // empty or content state is chosen from whatever datas then holds.
                if (datas.size()==0){
                    errorLayout.showEmpty();
                }else{
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String errorCode, String msg) {
                // A failure only shows the message; datas and pageIndex are left alone, so the
                // next load-more asks for the same page again.
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
                // refreshView is null once the view binding has been cleared, so a response
                // arriving after that skips the finish calls; hideLoading has already run.
                if (refreshView == null) {
                    return;
                }
                // Both finish calls run on every completion, so whichever gesture started the
                // request is stopped.
                refreshView.finishRefresh();
                refreshView.finishLoadmore();
            }
        });
    }
    //选择时间段
    ChooseDataRangeDialog chooseDataRangeDialog;
    /**
     * The dialog and its listener are created once and then reused; each pick stores the range and
     * reloads from page 1 with the loading dialog.
     */
    private void showChooseDataRangeDialog() {
        if (chooseDataRangeDialog==null){
            chooseDataRangeDialog=new ChooseDataRangeDialog(mContext,R.style.ActionSheetDialogStyle);
            chooseDataRangeDialog.setChooseDateRangeListener(new ChooseDataRangeDialog.ChooseDateRangeListener() {
                @Override
                public void chooseDateRangeResult(String startDate, String endDate) {
                    //请求结果
                    OpenAccountRecordFragment.this.startDate=startDate;
                    OpenAccountRecordFragment.this.endDate=endDate;
                    getOpenRecord(true,true);
                }
            });
        }
        chooseDataRangeDialog.show();
    }
}
