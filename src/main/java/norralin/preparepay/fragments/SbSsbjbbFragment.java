/*
 * Shows a paged, filterable list of meter rows (meter id, room, user name, remaining water,
 * arrears and alarm state) fetched from the AppRealTimeWaterMeterReport endpoint, with
 * pull-to-refresh and load-more. The three filter strings Alarm, OweStatus and UnConnect are
 * shared state set by the radio group or the action sheet and sent with every request. getList
 * builds each request from them and pageIndex. A new list (first load, refresh, search, filter
 * change) resets to page 1 so success replaces datas, while load-more appends the next page.
 * requestSeq ties each response to its call so that only the latest one updates the list.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.SbssbjbbListResult;
import norralin.preparepay.beans.SheetItemBean;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.ActionSheetDialog;
import norralin.preparepay.ui.DefineErrorLayout;
import norralin.preparepay.ui.ItemDecoration;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * 实时表记报表
 */

public class SbSsbjbbFragment extends BaseFragment {
    /**
     * Package-private so the view binding can assign them; all of them are null again after
     * unbind.
     */
    RecyclerView rv;
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshView;
    TextView filterTv;
    LinearLayout filterLl;
    TextView searchTv;
    RadioButton gaojingCb;
    RadioButton qianfeiCb;
    RadioButton shilianCb;
    RadioButton allRb;
    RadioGroup filterRg;
    /**
     * Filter values sent as request parameters; all three empty asks for the unfiltered list, and
     * at most one is non-empty at a time because every branch that sets one clears the other two.
     */
    private String Alarm = ""; // 告警
    private String OweStatus = ""; //欠费
    private String UnConnect = "";//失联
    /**
     * 1-based page to request next; it advances only after a page arrives that does not complete
     * the list.
     */
    private int pageIndex = 1;
    /**
     * Incremented by each getList call; a response is applied only if its captured copy still
     * equals this, so a slow answer to an older filter cannot overwrite a newer list.
     */
    private int requestSeq = 0;
    /**
     * Backing list shared with the adapter; cleared and refilled when page 1 arrives, appended to
     * for later pages.
     */
    private List<SbssbjbbListResult.SbssbjbbBean.SbssbjbbRowsBean> datas = new ArrayList<>();
    private CommonAdapter<SbssbjbbListResult.SbssbjbbBean.SbssbjbbRowsBean> commonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sbssdbbb;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initData() {
        filterLl.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        errorLayout.bindView(rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,ContextCompat.getColor(mContext,R.color.color_ededed),1));
        commonAdapter = new CommonAdapter<SbssbjbbListResult.SbssbjbbBean.SbssbjbbRowsBean>(mContext, R.layout.item_sbssbjbb, datas) {
            @Override
            public void convert(ViewHolder holder, SbssbjbbListResult.SbssbjbbBean.SbssbjbbRowsBean bean) {
                // Each row gets meter id, room id, user name and remaining water as text, then an
                // arrears icon chosen by an exact match on OweStatus.
                holder.setText(R.id.bh_tv, bean.getMeterID());
                holder.setText(R.id.shh_tv, bean.getRoomID());
                holder.setText(R.id.yhm_tv, bean.getUserName());
                holder.setText(R.id.sysl_tv, bean.getWaterRemain());
                ImageView qfztIv = holder.getView(R.id.qfzt_iv);
                if ("欠费".equals(bean.getOweStatus()))
                    qfztIv.setImageResource(R.mipmap.sb_qianfei_small);
                else
                    qfztIv.setImageResource(R.mipmap.ico_zhengchang_small);
                LinearLayout alarmLl = holder.getView(R.id.alarm_ll);
                ImageView alarmTypeIv = holder.getView(R.id.alarm_type_iv);
                TextView alarmNameTv = holder.getView(R.id.alarm_name_tv);
                ImageView secondAlarm = holder.getView(R.id.second_alarm_iv);
                // Lost contact takes precedence in the alarm badge, with either spelling accepted;
                // if the row is also alarmed, second_alarm_iv is shown beside it. Every branch
                // sets alarmLl's visibility because holders are reused across rows.
                if ("失联".equals(bean.getUnConnect())||"失连".equals(bean.getUnConnect())) {
                    alarmLl.setVisibility(View.VISIBLE);
                    alarmTypeIv.setImageResource(R.mipmap.sb_shilian_big);
                    alarmNameTv.setText("失联");
                    if ("告警".equals(bean.getAlarm())) {
                        secondAlarm.setVisibility(View.VISIBLE);
                    } else {
                        secondAlarm.setVisibility(View.GONE);
                    }
                } else if ("告警".equals(bean.getAlarm())) {
                    alarmLl.setVisibility(View.VISIBLE);
                    alarmTypeIv.setImageResource(R.mipmap.sb_gaojing_big);
                    alarmNameTv.setText(bean.getAlarm());
                    secondAlarm.setVisibility(View.GONE);
                } else {
                    // INVISIBLE rather than GONE keeps the badge's space, so rows without a badge
                    // keep the same layout.
                    alarmLl.setVisibility(View.INVISIBLE);
                }
            }
        };
        rv.setAdapter(commonAdapter);
        // Pull-down starts a new list from page 1; load-more asks for the current pageIndex.
        // Neither shows the loading dialog, since the refresh header and footer already show
        // progress.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList(true, false);
            }
        });
        // First load, with the loading dialog.
        getList(true, true);
        // Changing the radio choice sets the three filters and reloads from page 1 at once; an
        // unlisted id leaves the filters unchanged but still reloads. This path does not update
        // filterTv.
        filterRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gaojing_cb:
                        Alarm = "告警";
                        OweStatus = "";
                        UnConnect = "";
                        break;
                    case R.id.shilian_cb:
                        Alarm = "";
                        OweStatus = "";
                        UnConnect = "失连";
                        break;
                    case R.id.qianfei_cb:
                        Alarm = "";
                        OweStatus = "欠费";
                        UnConnect = "";
                        break;
                    case R.id.all_rb:
                        Alarm = "";
                        OweStatus = "";
                        UnConnect = "";
                        break;
                    default:
                        break;
                }
                getList(true, true);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // The fragment itself is the click listener for filter_ll and search_tv (set in initData);
        // the two are told apart here by id.
        switch (v.getId()) {
            case R.id.filter_ll:
                // which is matched 1 to 4 against the four sheet items in the order passed. A pick
                // only stores the filters and updates filterTv; the list reloads on the next
                // search tap or refresh. The lost-contact pick sends "失连", one of the two
                // spellings the row badge accepts.
                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            case 1:
                                Alarm = "";
                                OweStatus = "";
                                UnConnect = "";
                                filterTv.setText("全部");
                                break;
                            case 2:
                                Alarm = "告警";
                                OweStatus = "";
                                UnConnect = "";
                                filterTv.setText(Alarm);
                                break;
                            case 3:
                                Alarm = "";
                                OweStatus = "欠费";
                                UnConnect = "";
                                filterTv.setText(OweStatus);
                                break;
                            case 4:
                                Alarm = "";
                                OweStatus = "";
                                UnConnect = "失连";
                                filterTv.setText(UnConnect);
                                break;
                            default:
                                break;
                        }
                    }
                }, new SheetItemBean("全部"), new SheetItemBean("告警"),
                        new SheetItemBean("欠费"), new SheetItemBean("失连"));
                break;
            // Search reloads from page 1 with the current filters and shows the loading dialog.
            case R.id.search_tv:
                getList(true, true);
                break;
        }
    }

    /**
     * isForward starts a new list: it turns load-more back on, which an earlier complete list may
     * have switched off, and resets pageIndex so success clears datas. isShowloading only decides
     * whether start shows the dialog.
     */
    private void getList(boolean isForward, final boolean isShowloading) {
        if (isForward) {
            refreshView.setLoadmoreFinished(false);
            pageIndex = 1;
        }
        // Captured per call and compared with the field in success.
        final int seq = ++requestSeq;
        Map<String, String> params = new HashMap<>();
        params.put("Alarm", Alarm);
        params.put("UnConnect", UnConnect);
        params.put("OweStatus", OweStatus);
        // The sort column is left empty with descending order; rows asks for
        // ContactUtils.PAGE_NUMBER items per page.
        params.put("sidx", "");
        params.put("sord", "desc");
        params.put("page", String.valueOf(pageIndex));
        params.put("rows", String.valueOf(ContactUtils.PAGE_NUMBER));
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppRealTimeWaterMeterReport", params, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowloading)
                    showLoading();
            }

            // On the listener's logout signal, shows the logout message and opens LoginAct.
            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String result) {
                // Drops responses to superseded requests, so a list is never mixed from two
                // filters.
                if (seq != requestSeq)
                    return;
                SbssbjbbListResult sbssbjbbListResult = JSON.parseObject(result, SbssbjbbListResult.class);
                // pageIndex is read when the response arrives, not captured; page 1 replaces the
                // list.
                if (pageIndex == 1)
                    datas.clear();
                // A null result, missing data or empty page adds nothing and leaves pageIndex as
                // is, so the next load-more asks for the same page again. When datas reaches the
                // records total, load-more is closed with no more data: with 25 records and pages
                // of 10, pages 1 and 2 raise pageIndex to 3, and page 3 brings the count to 25 and
                // stops it.
                if (sbssbjbbListResult != null
                        && sbssbjbbListResult.getData() != null
                        && sbssbjbbListResult.getData().getRows().size() > 0) {
                    datas.addAll(sbssbjbbListResult.getData().getRows());
                    if (datas.size() == sbssbjbbListResult.getData().getRecords()) {
                        refreshView.finishLoadmore(0, true, true);
                    } else
                        pageIndex++;
                }
                // The adapter's item count decides between the empty view and the list, so a
                // filter with no matches shows the empty state rather than a blank list.
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                if (commonAdapter.getDatas().size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            // Failures only show the message; the current list and pageIndex stay as they were.
            @Override
            public void fail(String errorCode, String result) {
                toast(result);
            }

            // hideLoading runs even when start showed no dialog. Both finish calls are made
            // because the request may come from either gesture.
            @Override
            public void end() {
                hideLoading();
                // unbind nulls refreshView, so a request that ends after the view is gone returns
                // here instead of touching it.
                if (refreshView == null) {
                    return;
                }
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }
        });
    }
}
