/*
 * Shows a paged, searchable list of gateways with pull-to-refresh, load-more, a date-range filter
 * and swipe-to-delete. getSwitchList posts the keyword, date range and page to AppQuerySwitch and
 * fills the shared datas list that backs the adapter. Pull-down refresh, typing in the keyword
 * box, choosing a date range, a successful delete and coming back to the screen all reload from
 * page 1. pageIndex and requestSeq carry state between calls: pageIndex is the next page to fetch,
 * and requestSeq lets the success handler ignore replies that are not for the newest request.
 * Tapping a row opens EditSwitchAct with its id, and the add button opens AddSwitchAct.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.SwitchListResult;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.ChooseDataRangeDialog;
import norralin.preparepay.ui.DefineErrorLayout;
import norralin.preparepay.ui.ItemDecoration;
import norralin.preparepay.ui.SimpleNoticeDialog;
import norralin.preparepay.ui.Tools;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchSetAct extends BaseActivity {

    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_root_ll)
    LinearLayout titleRootLl;
    @BindView(R.id.keyword_et)
    EditText keywordEt;
    @BindView(R.id.choose_time_iv)
    ImageView chooseTimeIv;
    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    private CommonAdapter<SwitchListResult.SwitchDataBean.SwitchBean> commonAdapter;
    private ChooseDataRangeDialog chooseDataRangeDialog;
    /**
     * Next page to request, starting at 1; reset to 1 on every refresh and advanced only when a
     * page still leaves records unfetched.
     */
    private int pageIndex = 1;
    /**
     * Counts list requests so that only the response to the latest one is applied.
     */
    private int requestSeq = 0;
    /**
     * Date filter bounds sent as StartDate and EndDate; they stay empty until the date-range
     * dialog returns a choice, and are then kept for all later reloads.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * One list held by the activity: the adapter renders it and the swipe menu looks rows up in it
     * by adapter position, so it has to stay in step with what the adapter shows.
     */
    private List<SwitchListResult.SwitchDataBean.SwitchBean> datas = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_buildings_set;
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        leftIv.setOnClickListener(this);
        titleTv.setText("网关设置");
        rightTv.setOnClickListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {
        rightTv.setText("添加");
        chooseTimeIv.setOnClickListener(this);
        rightTv.setVisibility(View.VISIBLE);

        rightTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_setting_add), null, null, null);
        // Ties the error layout to rv; the success handler later calls showEmpty or showSuccess on
        // it, depending on whether datas has any rows.
        errorLayout.bindView(rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 0));

        rv.setItemViewSwipeEnabled(false);//不能侧滑
        rv.setLongPressDragEnabled(false);// 不能拖拽
        // Rows can't be swiped away or dragged, but each gets the delete menu from
        // mSwipeMenuCreator, whose clicks go to mItemMenuClickListener.
        rv.setSwipeMenuCreator(mSwipeMenuCreator);
        rv.setOnItemMenuClickListener(mItemMenuClickListener);
        commonAdapter = new CommonAdapter<SwitchListResult.SwitchDataBean.SwitchBean>(mContext, R.layout.item_switch_set, datas) {
            @Override
            public void convert(ViewHolder holder, SwitchListResult.SwitchDataBean.SwitchBean dataBean) {
                holder.setText(R.id.switch_id_tv, dataBean.getSwicthID());
                holder.setText(R.id.buildname_tv, dataBean.getBuildName());
                holder.setText(R.id.date_tv, Tools.formatByUtc(dataBean.getCreateTime()));
                holder.setText(R.id.remark_tv, dataBean.getRemark());
                holder.setText(R.id.port_tv, String.valueOf(dataBean.getPort()));
                // IP address and serial number are blanked when empty, so a recycled row keeps
                // none of the previous gateway's values.
                if (!TextUtils.isEmpty(dataBean.getIPAddr())) {
                    holder.setText(R.id.ip_address_tv, String.valueOf(dataBean.getIPAddr()));
                } else {
                    holder.setText(R.id.ip_address_tv, "");
                }
                if (!TextUtils.isEmpty(dataBean.getSwicthSN()))
                    holder.setText(R.id.switch_sn_tv, dataBean.getSwicthSN());
                else
                    holder.setText(R.id.switch_sn_tv, "");
                // The click listener is replaced on every bind, so a tap opens EditSwitchAct for
                // the gateway currently shown in that row, passing its id under "id".
                holder.setOnClickListener(R.id.root_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataBean.getId());
                        startActivity(EditSwitchAct.class, bundle);
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);

        // Pull-down reloads from page 1 while pull-up asks for the next page; neither of them
        // shows the loading dialog.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getSwitchList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSwitchList(true, false);
            }
        });
        // Each change to the keyword text triggers a page-1 reload; thanks to requestSeq, only the
        // reply to the newest of these requests updates the list.
        keywordEt.addTextChangedListener(textChangeListener);
        // The first load is the only automatic one that shows the loading dialog from this method.
        getSwitchList(true, true);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.choose_time_iv:
                showChooseDataRangeDialog();
                break;
            case R.id.right_tv:
                startActivity(AddSwitchAct.class);
                break;
        }
    }

    /**
     * refresh restarts at page 1 and re-enables load-more, which an earlier complete result may
     * have switched off; isShowLoading only decides whether start() shows the loading dialog.
     */
    private void getSwitchList(final boolean refresh, final boolean isShowLoading) {
        if (refresh) {
            refreshView.setLoadmoreFinished(false);
            pageIndex = 1;
        }
        // The sequence number and page are captured before the async request, because pageIndex
        // and requestSeq can change again before the reply arrives.
        final int seq = ++requestSeq;
        final int requestPage = pageIndex;
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywordEt.getText().toString());
        map.put("StartDate", startDate);
        map.put("EndDate", endDate);
        map.put("sidx", "");
        map.put("sord", "desc");
        // page sends the current pageIndex and rows sends the page size from
        // ContactUtils.PAGE_NUMBER; the sort order is fixed to desc.
        map.put("page", String.valueOf(pageIndex));
        map.put("rows", String.valueOf(ContactUtils.PAGE_NUMBER));
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppQuerySwitch", map, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowLoading)
                    showLoading();
            }

            @Override
            public void logout() {
                // A logged-out reply shows a notice and opens LoginAct.
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String result) {
                // A response to an older request is ignored. The page this request asked for is 1
                // only for a refresh, so the old rows are dropped just before the first page is added.
                if (seq != requestSeq) return;
                if (requestPage == 1) {
                    datas.clear();
                }
                System.out.println(result);
                SwitchListResult switchListResult = JSON.parseObject(result, SwitchListResult.class);
                if (switchListResult != null) {
                    datas.addAll(switchListResult.getData().getRows());
                    // When the rows held so far reach the server's total, load-more is marked
                    // finished; otherwise the next page is queued. E.g. with 25 records and 20
                    // rows per page: page 1 leaves 20 of 25, so pageIndex becomes 2; page 2 brings
                    // the count to 25, so load-more ends and pageIndex stays 2.
                    if (switchListResult.getData().getRecords() == datas.size()) {
                        refreshView.finishLoadmore(0, true, true);
                    } else {
                        pageIndex++;
                    }

                    commonAdapter.setDatas(datas);
                    commonAdapter.notifyDataSetChanged();
                }
                // The empty view is decided from the whole list, so a null parse during a
                // load-more keeps showing the rows already loaded.
                if (datas.size() == 0) errorLayout.showEmpty();
                else errorLayout.showSuccess();
            }

            @Override
            public void fail(String code, String error) {
                toast(error);
            }

            @Override
            public void end() {
                // Stops both the refresh and the load-more indicator, whichever one started this
                // request, and hides the loading dialog.
                hideLoading();
                refreshView.finishRefresh();
                refreshView.finishLoadmore();
            }
        });
    }

    private void showChooseDataRangeDialog() {
        // The dialog is built once and reused; its listener stores the picked range in the fields
        // and then reloads page 1 with the loading dialog.
        if (chooseDataRangeDialog == null) {
            chooseDataRangeDialog = new ChooseDataRangeDialog(mContext, R.style.ActionSheetDialogStyle);
            chooseDataRangeDialog.setChooseDateRangeListener(new ChooseDataRangeDialog.ChooseDateRangeListener() {
                @Override
                public void chooseDateRangeResult(String startDate, String endDate) {
                    SwitchSetAct.this.startDate = startDate;
                    SwitchSetAct.this.endDate = endDate;
                    getSwitchList(true, true);
                }
            });
        }
        chooseDataRangeDialog.show();
    }

    private TextWatcher textChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            getSwitchList(true, false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 whenever the activity comes back after being stopped, such as when
        // returning from AddSwitchAct or EditSwitchAct, so added or edited gateways appear.
        getSwitchList(true, true);
    }

    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // One red delete button on the right, as wide as the dp_60 dimension and as tall as
            // the row (height -1 is MATCH_PARENT).
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setImage(R.mipmap.ic_delete)
                    .setWidth(width)
                    .setHeight(-1)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff))
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ff2422));
            rightMenu.addMenuItem(deleteItem);

        }
    };

    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int left = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // Position 0 is the delete button, the only item the creator adds; the gateway id is
            // taken from datas at the clicked adapter position.
            if (left == 0) {
                showDelWarnDialog(datas.get(adapterPosition).getId());
            }
        }
    };

    private void showDelWarnDialog(final String id) {
        // A new confirmation dialog is built for each delete, and only its confirm button sends
        // the delete request.
        SimpleNoticeDialog dialog = new SimpleNoticeDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContent("是否确定删除该网关？");
        dialog.setSureOnClickListener(new SimpleNoticeDialog.SureOnClickListener() {
            @Override
            public void sureClick() {
                deleteBuilding(id);
            }
        });
        dialog.show();
    }

    private void deleteBuilding(String id) {
        HashMap<String, String> params = new HashMap<>();
        // The id goes in the ids query parameter with an empty JSON body; on success the list
        // reloads from page 1 with the loading dialog so the removed row disappears.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppDeleteSwitch?ids=" + id, params, new OkHttpListener() {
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
                toast("删除成功");
                getSwitchList(true, true);
            }

            @Override
            public void fail(String code, String error) {
                toast(error);

            }

            @Override
            public void end() {
                hideLoading();

            }
        });
    }
}
