/*
 * Shows a paged, searchable list of account-closure records fetched from the
 * "AppQueryDeletedRecord" endpoint. initData sets up the list, its adapter, pull-to-refresh and
 * load-more, and a keyword watcher, then makes the first request. Every load goes through
 * getDeletedRecord: a refresh restarts at page 1, and the response either replaces or extends
 * datas, with pageIndex advancing until the reported total is loaded. The shared requestSeq
 * counter drops responses to superseded requests, and the date range picked in the dialog is kept
 * in startDate/endDate and sent with every later request.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.acts.usermanager.AddAccountAct;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销户记录
 */
public class DeletedAccountRecordFragment extends BaseFragment {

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

    ChooseDataRangeDialog chooseDataRangeDialog;


    /**
     * Both stay null until the date dialog reports a choice, and are sent unchanged in each
     * request map.
     */
    private String startDate;//开始日期
    private String endDate;//结束日期
    /**
     * One-based page to request next: reset to 1 by a refresh, and raised in success only while
     * more records remain.
     */
    private int pageIndex = 1;
    /**
     * Adapter position drawn with the highlight colour; -1 matches no row.
     */
    private int choosedPos = -1;
    /**
     * Counts list requests so that only the response to the latest one is applied.
     */
    private int requestSeq;

    private CommonAdapter<OpenAccountRecordResult.DataBean.OpenAccountRecordBean> commonAdapter;

    /**
     * Backing list handed to the adapter: cleared when a first-page response arrives and appended
     * to otherwise.
     */
    private List<OpenAccountRecordResult.DataBean.OpenAccountRecordBean> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_openaccount_record;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The fragment itself is the listener, and widgetClick has a case for each of these ids.
        chooseTimeIv.setOnClickListener(this);
        addAccountLl.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        leftIv.setOnClickListener(this);
        titleTv.setText("销户记录");

        errorLayout.bindView(rv);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 0));

        // Rows are bound from datas; convert runs for each visible row as it is bound.
        commonAdapter = new CommonAdapter<OpenAccountRecordResult.DataBean.OpenAccountRecordBean>(mContext, R.layout.item_openaccount_record, datas) {
            @Override
            public void convert(ViewHolder holder, OpenAccountRecordResult.DataBean.OpenAccountRecordBean openAccountRecordBean) {

                LinearLayout rootLl = holder.getView(R.id.root_ll);

                // Only the row whose adapter position equals choosedPos gets the grey background;
                // the else branch is needed because recycled rows keep the last colour set.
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
                // The merged flag is shown as the literal text "true" or "false".
                holder.setText(R.id.hbjl_tv, openAccountRecordBean.isTogether() ? "true" : "false");
                holder.setText(R.id.remark_tv, openAccountRecordBean.getRemark());

                // The row icon is hidden for every record in this list.
                holder.setVisible(R.id.xh_iv, false);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Tapping a row opens AddAccountAct with the record id and recordType 2.
                        bundle.putString("id", openAccountRecordBean.getId());
                        bundle.putInt("recordType", 2);

                        startActivity(AddAccountAct.class, bundle);
                    }
                });
            }
        };

        rv.setAdapter(commonAdapter);


        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout loadMoreLayout) {
                // Load-more appends the next page and refresh restarts from page 1, both without
                // the loading dialog.
                getDeletedRecord(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDeletedRecord(true, false);
            }
        });

        // Every edit of the keyword starts a new page-1 request.
        keywordEt.addTextChangedListener(textChangeListener);

        // First load, shown with the loading dialog.
        getDeletedRecord(true, true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                _mActivity.finish();
                break;
            case R.id.choose_time_iv:
                showChooseDataRangeDialog();
                break;
            // Search restarts from page 1 with the loading dialog, using the current keyword and
            // date range.
            case R.id.search_tv:
                getDeletedRecord(true, true);
                break;
            case R.id.add_account_ll:
                startActivity(AddAccountAct.class);
                break;
            default:
                break;
        }
    }


    /**
     * 获取销户记录列表
     */
    private void getDeletedRecord(boolean isRefresh, boolean isShowLoading) {
        // A refresh re-enables load-more, which success may have closed on an earlier full load,
        // and goes back to page 1.
        if (isRefresh) {
            refreshView.setLoadmoreFinished(false);
            pageIndex = 1;
        }
        // Each call takes a new number, so a response counts only if no later request has started.
        // Example: typing "a" then "ab" issues 5 then 6; if the reply to 5 lands after 6 was sent,
        // it is ignored.
        final int seq = ++requestSeq;

        Map<String, String> map = new HashMap<>();
        // Only the user-name filter is filled; UserId and sidx are blank, the order is descending,
        // and the page size is ContactUtils.PAGE_NUMBER.
        map.put("UserId", "");
        map.put("UserName", keywordEt.getText().toString());
        map.put("StartDate", startDate);
        map.put("EndDate", endDate);
        map.put("sidx", "");
        map.put("sord", "desc");
        map.put("page", String.valueOf(pageIndex));
        map.put("rows", String.valueOf(ContactUtils.PAGE_NUMBER));

        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppQueryDeletedRecord", map, new OkHttpListener() {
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
            public void success(String result) {
                // Only success checks the sequence number, so fail and end still act on a stale
                // response.
                if (seq != requestSeq) {
                    return;
                }
                // pageIndex is read when the response arrives; 1 means this page starts a fresh
                // list, so the old rows go first.
                if (pageIndex == 1) {
                    datas.clear();
                }
                OpenAccountRecordResult bean = com.alibaba.fastjson.JSON.parseObject(result, OpenAccountRecordResult.class);
                if (bean != null) {

                    datas.addAll(bean.getData().getRows());

                    // When the server total equals the rows held, load-more is closed; otherwise
                    // the next page is queued. Example with a page size of 10 and 25 records:
                    // pages 1 and 2 leave 10 and 20 rows and move pageIndex to 2 and 3; page 3
                    // reaches 25 and closes load-more.
                    if (bean.getData().getRecords() == datas.size()) {
                        refreshView.finishLoadmore(0, true, true);
                    } else {
                        pageIndex++;
                    }

                    // The same list object is passed back, then the whole list is redrawn.
                    commonAdapter.setDatas(datas);
                    commonAdapter.notifyDataSetChanged();
                }
                // The empty view also shows when the body parsed to null and no rows were held
                // before.
                if (datas.size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String errMsg, String errCode) {
                // The error code, not the message, is shown to the user.
                toast(errCode);
            }

            @Override
            public void end() {
                // Closes both the refresh and load-more animations whichever started the request;
                // the null check covers a reply arriving after unbind has cleared the view fields.
                hideLoading();
                if (refreshView == null) {
                    return;
                }
                refreshView.finishRefresh();
                refreshView.finishLoadmore();
            }
        });
    }


    private TextWatcher textChangeListener = new TextWatcher() {
        /**
         * 编辑框的内容发生改变之前的回调方法
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        /**
         * 编辑框的内容正在发生改变时的回调方法 >>用户正在输入
         * 我们可以在这里实时地 通过搜索匹配用户的输入
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Fires on every keystroke, each a page-1 request without the loading dialog;
            // requestSeq keeps only the last reply.
            getDeletedRecord(true, false);
        }


        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 弹出选择时间的窗口
     */
    private void showChooseDataRangeDialog() {
        // The dialog is built once and reused; its listener stores the chosen range and reloads
        // from page 1.
        if (chooseDataRangeDialog == null) {
            chooseDataRangeDialog = new ChooseDataRangeDialog(mContext, R.style.ActionSheetDialogStyle);
            chooseDataRangeDialog.setChooseDateRangeListener(new ChooseDataRangeDialog.ChooseDateRangeListener() {
                @Override
                public void chooseDateRangeResult(String startDate, String endDate) {
                    // The qualified this is needed because the parameters share the fields' names.
                    DeletedAccountRecordFragment.this.startDate = startDate;
                    DeletedAccountRecordFragment.this.endDate = endDate;

                    getDeletedRecord(true, true);
                }
            });
        }
        chooseDataRangeDialog.show();
    }
}
