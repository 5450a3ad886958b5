/*
 * Shows a paged, searchable list of account-opening records under the 销户 title. The records come
 * from the AppQueryOpenRecord endpoint and are rendered through a CommonAdapter over the shared
 * datas list. Every load goes through getOpenRecord: the first load, pull-to-refresh and
 * load-more, each keystroke in the keyword box, a chosen date range, and a DeleteUserEvent from
 * EventBus. pageIndex and requestSeq are shared across these calls, so only the newest request's
 * reply is applied, and the next page number advances only after a page arrives. Tapping a row
 * opens AddAccountAct with that record's id.
 */
package norralin.preparepay.beans;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.acts.usermanager.AddAccountAct;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.base.ContactUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:开户记录列表的Fragment
 */

public class DeleteUserFragment extends BaseFragment {

    /**
     * These views are package-private so DeleteUserFragment_ViewBinding can assign them directly;
     * they are null before binding and after unbind.
     */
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
    //开始时间
    private String startDate;
    //结束时间
    private String endDate;
    /**
     * Next page to request; reset to 1 on every full reload and advanced only in success, when
     * more records remain.
     */
    private int pageIndex = 1;
    /**
     * Incremented for every request. A reply whose captured number differs from the current value
     * is ignored, so late replies to older searches cannot overwrite newer results.
     */
    private int requestSeq = 0;
    private CommonAdapter<OpenAccountRecordResult.DataBean.OpenAccountRecordBean> commonAdapter;
    /**
     * The same list instance is handed to the adapter and refilled in place, so clearing it for
     * page 1 empties the visible list too.
     */
    private List<OpenAccountRecordResult.DataBean.OpenAccountRecordBean> datas = new ArrayList<>();
    ChooseDataRangeDialog chooseDataRangeDialog;
    /**
     * Compared with each row's adapter position in convert to choose the highlight background
     * instead of white.
     */
    private int choosedPos = -1;

    @Override
    public void initParms(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_openaccount_record;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        addAccountLl.setOnClickListener(this);
        chooseTimeIv.setOnClickListener(this);
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        leftIv.setOnClickListener(this);
        titleTv.setText("销户");

        errorLayout.bindView(rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        // convert runs for each bound row and recycled rows keep their earlier state, so the else
        // branch must reset the background to white.
        commonAdapter = new CommonAdapter<OpenAccountRecordResult.DataBean.OpenAccountRecordBean>(mContext,
                R.layout.item_openaccount_record, datas) {
            @Override
            public void convert(ViewHolder holder, final OpenAccountRecordResult.DataBean.OpenAccountRecordBean openAccountRecordBean) {
                LinearLayout rootLl = holder.getView(R.id.root_ll);
                if (choosedPos == holder.getAdapterPosition()) {
                    rootLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f2f2f2));
                } else {
                    rootLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                }

                holder.setText(R.id.date_tv, Tools.formatByUtc(openAccountRecordBean.getCreateTime()));
                holder.setText(R.id.create_user_tv, openAccountRecordBean.getCreaterId());
                holder.setText(R.id.ucode_tv, openAccountRecordBean.getUserId());
                holder.setText(R.id.uname_tv, openAccountRecordBean.getUserName());
                holder.setText(R.id.tel_tv, openAccountRecordBean.getTel());
                holder.setText(R.id.address_tv, openAccountRecordBean.getAddress());
                // hbjl_tv shows the literal text true or false from isTogether, and the xh_iv icon
                // is hidden on every row of this list.
                holder.setVisible(R.id.xh_iv, false);
                holder.setText(R.id.hbjl_tv, openAccountRecordBean.isTogether() ? "true" : "false");
                holder.setText(R.id.remark_tv, openAccountRecordBean.getRemark());
                // A new listener is set on every bind so that it captures the record now shown,
                // not one from an earlier binding of the recycled view.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", openAccountRecordBean.getId());
                        bundle.putInt("recordType", 3);
                        startActivity(AddAccountAct.class, bundle);
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);

        // Load-more asks for the page held in pageIndex, while refresh restarts from page 1;
        // neither shows the loading dialog.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getOpenRecord(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getOpenRecord(true, false);
            }
        });

        keywordEt.addTextChangedListener(textChangeListener);

        getOpenRecord(true, true);
    }

    /**
     * Every text change restarts from page 1 with the current keyword. Typing ab sends two
     * requests, and if the reply for a arrives after the one for ab, requestSeq drops it.
     */
    private TextWatcher textChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            getOpenRecord(true, false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Receives clicks for the back icon, the open-account row and the date-range icon registered
     * in initView and initData.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                //返回
                _mActivity.finish();
                break;
            case R.id.add_account_ll:
                //开户
                startActivity(AddAccountAct.class);
                break;
            case R.id.choose_time_iv:
                showChooseDataRangeDialog();
                break;
        }
    }

    /**
     * 获取开户记录
     *
     * @param isNeedLoadAll   是否需要重新加载，即加载第一页
     * @param isShowLoadingPg 是否显示加载弹出框
     */
    private void getOpenRecord(boolean isNeedLoadAll, final boolean isShowLoadingPg) {

        // A full reload re-enables load-more, which an earlier last page may have marked finished,
        // and restarts from page 1.
        if (isNeedLoadAll) {
            refreshView.setLoadmoreFinished(false);
            pageIndex = 1;
        }

        Map<String, String> paramsMap = new HashMap<>();
        // Only the keyword filters, by UserName; StartDate and EndDate stay null until a range is
        // chosen, and results are sorted descending.
        paramsMap.put("UserId", "");
        paramsMap.put("UserName", keywordEt.getText().toString());
        paramsMap.put("StartDate", startDate);
        paramsMap.put("EndDate", endDate);
        paramsMap.put("sidx", "");
        paramsMap.put("sord", "desc");
        // The page and sequence number are captured as finals so the callback works from this
        // request's values, even if later calls change the fields before it answers.
        final int requestedPage = pageIndex;
        final int seq = ++requestSeq;
        paramsMap.put("page", String.valueOf(requestedPage));
        paramsMap.put("rows", String.valueOf(ContactUtils.PAGE_NUMBER));
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppQueryOpenRecord", paramsMap,
                new OkHttpListener() {
                    @Override
                    public void start() {
                        if (isShowLoadingPg) {
                            showLoading();
                        }
                    }


                    @Override
                    public void success(String result) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Page 1 replaces the list, but the old rows are cleared only when the
                        // newest page-1 reply arrives, so they stay visible while it loads.
                        if (requestedPage == 1) {
                            datas.clear();
                        }

                        OpenAccountRecordResult openAccountRecordResult = JSON.parseObject(result,
                                OpenAccountRecordResult.class);
                        if (openAccountRecordResult != null) {
                            datas.addAll(openAccountRecordResult.getData().getRows());
                            // When the server's total equals the rows held, load-more is closed
                            // with no more data; otherwise the next page is queued. With 25
                            // records and 10 rows a page, pages 1 and 2 leave 20 rows held, so
                            // pageIndex becomes 3, and page 3 brings the count to 25.
                            if (openAccountRecordResult.getData().getRecords() == datas.size()) {
                                refreshView.finishLoadmore(0, true, true);
                            } else {
                                pageIndex = requestedPage + 1;
                            }

                            commonAdapter.setDatas(datas);
                            commonAdapter.notifyDataSetChanged();
                        }
                        // Runs even when parsing gave null, so an empty list still shows the empty
                        // state.
                        if (datas.size() == 0) {
                            errorLayout.showEmpty();
                        } else {
                            errorLayout.showSuccess();
                        }
                    }

                    @Override
                    public void fail(String code, String msg) {
                        // A failure only shows the message; rows and pageIndex stay as they were,
                        // so a later load-more asks for the same page again.
                        toast(msg);
                    }

                    @Override
                    public void end() {
                        hideLoading();
                        // refreshView is set to null by the binding's unbind, so a reply arriving
                        // after that returns before touching it.
                        if (refreshView == null) {
                            return;
                        }
                        refreshView.finishRefresh();
                        refreshView.finishLoadmore();
                    }

                    @Override
                    public void logout() {
                        DeleteUserFragment.this.toast(R.string.logout_str);
                        startActivity(LoginAct.class);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void showChooseDataRangeDialog() {
        // The dialog and its listener are created once and reused; each picked range replaces
        // startDate and endDate and reloads page 1 with the loading dialog.
        if (chooseDataRangeDialog == null) {
            chooseDataRangeDialog = new ChooseDataRangeDialog(mContext, R.style.ActionSheetDialogStyle);
            chooseDataRangeDialog.setChooseDateRangeListener(new ChooseDataRangeDialog.ChooseDateRangeListener() {
                @Override
                public void chooseDateRangeResult(String start, String end) {
                    startDate = start;
                    endDate = end;
                    getOpenRecord(true, true);
                }
            });
        }

        chooseDataRangeDialog.show();
    }

    /**
     * eventbus接收事件
     *
     * @param event
     */
    @Subscribe
    public void doEvent(Object event) {
        // Subscribing with an Object parameter makes EventBus deliver every posted event here, so
        // the type check lets only DeleteUserEvent trigger a full reload.
        if (event instanceof DeleteUserEvent) {
            getOpenRecord(true, true);
        }
    }

    @Override
    public void onDestroy() { //注销eventbus
        super.onDestroy();
        // Paired with the guarded register in initView; unregistering stops doEvent from being
        // called on a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
