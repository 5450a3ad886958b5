/*
 * Shows a paged, searchable list of buildings fetched from the server, with a swipe-to-delete
 * action and links to the add and edit screens. doBusiness wires up the list, pull-to-refresh,
 * load-more and the keyword watcher, then makes the first load. Every reload goes through
 * getBuildsList: typing, pulling, picking a date range, returning to the screen and a successful
 * delete all call it. That method and its success callback share pageIndex, requestSeq and datas.
 * A refresh restarts at page 1 and bumps requestSeq, while load-more requests the current
 * pageIndex, which moves forward only when a page arrives without reaching the server's total
 * record count.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.BuildsListResult;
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
import android.text.TextWatcher;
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

public class BuildingsSetAct extends BaseActivity {
    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout titleRootLl;
    SwipeRecyclerView rv;
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshView;
    EditText keywordEt;
    ImageView chooseTimeIv;
    /**
     * 1-based page number sent as "page"; the next load-more asks for this page, a refresh sets it
     * back to 1, and only a successful reply moves it forward.
     */
    private int pageIndex = 1;
    /**
     * Bumped on every refresh so that replies to requests issued before it are ignored.
     */
    private int requestSeq = 0;
    /**
     * Sent as StartDate and EndDate on every list request; both stay as initialised until the date
     * range dialog assigns the chosen values.
     */
    private String startDate = "";//默认启示时间
    private String endDate = "";//默认截至时间
    /**
     * Backs the adapter and is also indexed by adapterPosition in the swipe-menu handler, so its
     * order must match the rows on screen; page 1 replaces it and later pages append to it.
     */
    private List<BuildsListResult.BuildingsBean.RowsBean> datas = new ArrayList<>();
    private CommonAdapter<BuildsListResult.BuildingsBean.RowsBean> commonAdapter;
    ChooseDataRangeDialog chooseDataRangeDialog;

    @Override
    public int getLayout() {
        return R.layout.act_buildings_set;
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        leftIv.setOnClickListener(this);
        titleTv.setText("建筑群设置");
        rightTv.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Every text change starts a refresh without a loading dialog, so typing sends one request per
     * keystroke and requestSeq keeps only the reply for the latest keyword.
     */
    private TextWatcher textChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            getBuildsList(true, false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void doBusiness(Context mContext) {
        rightTv.setText("添加");
        chooseTimeIv.setOnClickListener(this);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_setting_add), null, null, null);
        errorLayout.bindView(rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 0));
        // Whole-row swipe and drag are turned off, so the swipe menu below is the only gesture on
        // a row.
        rv.setItemViewSwipeEnabled(false);
        rv.setLongPressDragEnabled(false);
        // The creator adds exactly one item, to the right menu, so menu position 0 in
        // mItemMenuClickListener is always that delete item.
        rv.setSwipeMenuCreator(mSwipeMenuCreator);
        rv.setOnItemMenuClickListener(mItemMenuClickListener);
        // The adapter is built over the same datas list that getBuildsList fills, and convert
        // binds one row at a time.
        commonAdapter = new CommonAdapter<BuildsListResult.BuildingsBean.RowsBean>(mContext, R.layout.item_buildings_set, datas) {
            @Override
            public void convert(ViewHolder holder, final BuildsListResult.BuildingsBean.RowsBean dataBean) {
                holder.setText(R.id.building_name_tv, dataBean.getBuildName());
                holder.setText(R.id.time_tv, Tools.formatByUtc(dataBean.getCreateTime()));
                holder.setText(R.id.building_no_tv, String.valueOf(dataBean.getBuildNo()));
                holder.setText(R.id.remark_tv, dataBean.getRemark());
                // Tapping a row passes the whole row bean as a Serializable under "buildingBean"
                // to the edit screen; onRestart reloads the list when the user comes back.
                holder.getView(R.id.root_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("buildingBean", dataBean);
                        startActivity(EditBuildingAct.class, bundle);
                    }
                });

            }
        };
        rv.setAdapter(commonAdapter);
        // Load-more keeps the current pageIndex and requestSeq, while a pull refresh starts over
        // from page 1.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getBuildsList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getBuildsList(true, false);
            }
        });
        keywordEt.addTextChangedListener(textChangeListener);
        // Only the first load, the date-range choice, onRestart and a delete pass true, so only
        // they show the loading dialog.
        getBuildsList(true, true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.right_tv:
                startActivity(AddBuildingAct.class);
                break;
            case R.id.choose_time_iv:
                showChooseDataRangeDialog();
                break;

        }

    }

    /**
     * 获取建筑群数据
     *
     * @param isRefresh
     */
    private void getBuildsList(boolean isRefresh, boolean islocarDialog) {
        // A refresh clears the no-more-data flag, goes back to page 1 and starts a new sequence; a
        // load-more changes none of these, so its reply counts as part of the current refresh.
        if (isRefresh) {
            refreshView.setLoadmoreFinished(false);
            pageIndex = 1;
            requestSeq++;
        }
        // The sequence and page are captured when the request is sent, because the fields can
        // change before the reply arrives. For example, a refresh sent with seq 3 whose reply
        // comes after a keystroke has raised requestSeq to 4 is dropped.
        final int seq = requestSeq;
        final int requestPage = pageIndex;
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywordEt.getText().toString());
        map.put("StartDate", startDate);
        map.put("EndDate", endDate);
        map.put("sidx", "");
        map.put("sord", "desc");
        map.put("page", String.valueOf(pageIndex));
        // Page size comes from ContactUtils.PAGE_NUMBER; the server's total record count is
        // compared against the accumulated list below.
        map.put("rows", String.valueOf(ContactUtils.PAGE_NUMBER));
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppQueryBuildding", map, new OkHttpListener() {
            @Override
            public void start() {
                if (islocarDialog) {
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
                // Stale replies are dropped only here; fail and end still run for them, so the
                // refresh and loading indicators are closed either way.
                if (seq != requestSeq) {
                    return;
                }
                // Uses the page the request was sent for, not the current field, so page 1
                // replaces the list and any later page appends to it.
                if (requestPage == 1) {
                    datas.clear();
                }
                BuildsListResult buildsListResult = JSON.parseObject(result, BuildsListResult.class);
                if (buildsListResult != null) {
                    datas.addAll(buildsListResult.getData().getRows());
                    // With 25 records and a page size of 10, pages 1 and 2 leave 10 and 20 rows,
                    // so pageIndex becomes 2 and then 3. After page 3 the list holds 25 rows, so
                    // load-more is closed with no more data and pageIndex stays at 3. The next
                    // refresh reopens it through setLoadmoreFinished(false).
                    if (buildsListResult.getData().getRecords() == datas.size()) {
                        refreshView.finishLoadmore(0, true, true);
                    } else {
                        pageIndex = requestPage + 1;
                    }
                    commonAdapter.setDatas(datas);
                    commonAdapter.notifyDataSetChanged();
                }
                // Runs even when parsing returned null, so the empty view depends only on what
                // datas already holds.
                if (datas.size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            // Runs after any outcome and closes both the refresh and load-more indicators
            // whichever one started the request; hideLoading is called even when no loading dialog
            // was shown.
            @Override
            public void end() {
                hideLoading();
                refreshView.finishRefresh();
                refreshView.finishLoadmore();


            }
        });

    }

    /**
     * 日期选择
     */
    private void showChooseDataRangeDialog() {
        // The dialog is created once and reused; its listener stores the chosen range and reloads
        // from page 1 with the loading dialog.
        if (chooseDataRangeDialog == null) {
            chooseDataRangeDialog = new ChooseDataRangeDialog(mContext, R.style.ActionSheetDialogStyle);
            chooseDataRangeDialog.setChooseDateRangeListener(new ChooseDataRangeDialog.ChooseDateRangeListener() {
                @Override
                public void chooseDateRangeResult(String start, String end) {
                    startDate = start;
                    endDate = end;
                    getBuildsList(true, true);
                }
            });
        }
        chooseDataRangeDialog.show();
    }

    /**
     * Reloads from page 1 whenever the activity comes back to the front, so changes made on the
     * add or edit screens show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getBuildsList(true, true);
    }

    /**
     * 设置删除菜单；
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        // Builds one delete item per row, sized from the dp_60 dimension and as tall as the row,
        // and adds it to the right-side menu.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            deleteItem.setImage(R.mipmap.ic_delete);
            deleteItem.setWidth(width);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
            deleteItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ff2422));
            rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
        }
    };
    /**
     * 侧滑菜单点击监听
     */
    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed before the confirm dialog opens. adapterPosition is used straight
            // as an index into datas to get the id of the row to delete.
            menuBridge.closeMenu();
            menuBridge.getDirection(); // 左侧还是右侧菜单。
            if (menuBridge.getPosition() == 0) {
                showDelWarnDialog(datas.get(adapterPosition).getId());
            }
        }
    };
    /**
     * 显示删除警告弹框
     *
     * @param id
     */
    private void showDelWarnDialog(final String id) {
        // A new dialog is created for each delete request; confirming calls deleteBuilding with
        // the id captured here.
        SimpleNoticeDialog simpleNoticeDialog = new SimpleNoticeDialog(mContext, R.style.ActionSheetDialogStyle);
        simpleNoticeDialog.setContent("是否确定删除该建筑？");
        simpleNoticeDialog.setSureOnClickListener(new SimpleNoticeDialog.SureOnClickListener() {
            @Override
            public void sureClick() {
                deleteBuilding(id);
            }
        });
        simpleNoticeDialog.show();
    }

    /**
     * The id goes into the endpoint as the "ids" query parameter and the body is an empty map; on
     * success the list reloads from page 1 with the loading dialog.
     */
    private void deleteBuilding(String id) {
        HashMap map = new HashMap();
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppDeleteBuildding?ids=" + id, map, new OkHttpListener() {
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
                getBuildsList(true, true);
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
}
