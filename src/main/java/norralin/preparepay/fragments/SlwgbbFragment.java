/*
 * Shows a paged list of rows from the "AppUnConnectSwicthReport" request, with pull-to-refresh and
 * load-more. Each row shows a combined building and floor label, the getSwicthID value, an
 * optional IP line and a remark. initData links the adapter to the shared datas list, connects
 * both gestures to getList, and loads page 1 with the loading dialog. getList posts one page
 * request. Its listener's success() replaces or appends rows, advances pageIndex or ends
 * load-more, and switches errorLayout between empty and success. end() hides loading and stops
 * both refresh animations. SlwgbbFragment_ViewBinding must assign the view fields first.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.SlwgListResult;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.DefineErrorLayout;
import norralin.preparepay.ui.ItemDecoration;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlwgbbFragment extends BaseFragment {
    /**
     * Package-private so SlwgbbFragment_ViewBinding can set these three views. They are null until
     * bound and again after unbind.
     */
    RecyclerView rv;
    SmartRefreshLayout refreshView;
    DefineErrorLayout errorLayout;
    /**
     * One-based page for the next request. It is reset on refresh and raised only after a
     * non-empty page that still leaves the list below getRecords.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_slwgbb;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {

    }

    private CommonAdapter<SlwgListResult.SlwgBean.SlwgRowsBean> commonAdapter;
    /**
     * One list shared with the adapter and changed in place by success().
     */
    private List<SlwgListResult.SlwgBean.SlwgRowsBean> datas = new ArrayList<>();

    @Override
    protected void initData() {
        // Must come before the first getList, because success() always finishes by calling
        // showEmpty or showSuccess on errorLayout.
        errorLayout.bindView(rv);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.transparent), 0));
        commonAdapter = new CommonAdapter<SlwgListResult.SlwgBean.SlwgRowsBean>(mContext,
                R.layout.item_slwgbb, datas) {
            @Override
            public void convert(ViewHolder holder, SlwgListResult.SlwgBean.SlwgRowsBean o) {

                // The label joins the two values with fixed text. For example, getBuildNo 3 and
                // getFloorID 5 give "3#楼 · 5层".
                holder.setText(R.id.lh_tv, o.getBuildNo()+"#楼 · "+o.getFloorID()+"层");
                holder.setText(R.id.wgh_tv, o.getSwicthID());
                // Views are reused across rows, so the IP view is set visible or hidden on every
                // bind. Without this, a row with no address could keep a previous row's IP.
                // TextUtils.isEmpty treats both null and "" as empty.
                if (TextUtils.isEmpty(o.getIPAddr())) {
                    holder.setVisible(R.id.ip_tv, false);
                } else {
                    holder.setVisible(R.id.ip_tv, true);
                    holder.setText(R.id.ip_tv, "IP:" + o.getIPAddr());
                }
                holder.setText(R.id.remark_tv, o.getRemark());

            }
        };
        rv.setAdapter(commonAdapter);
        // Pull-down reloads from page 1 and pull-up fetches the page in pageIndex, neither with
        // the loading dialog.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList(true, false);

            }
        });

        // The first load fetches page 1 and shows the loading dialog.
        getList(true, true);
    }

    private void getList(boolean isRefresh, final boolean isShowloading) {
        // Re-enables load-more, which may have been closed when the total was reached, and
        // restarts at page 1.
        if (isRefresh) {
            refreshView.setLoadmoreFinished(false);
            pageIndex = 1;
        }

        // sidx is sent empty and sord as desc. page and rows carry pageIndex and
        // ContactUtils.PAGE_NUMBER.
        Map<String, String> map = new HashMap<>();
        map.put("sidx", "");
        map.put("sord", "desc");
        map.put("page", String.valueOf(pageIndex));
        map.put("rows", String.valueOf(ContactUtils.PAGE_NUMBER));

        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppUnConnectSwicthReport",
                map, new OkHttpListener() {
                    @Override
                    public void start() {
                        if (isShowloading) {
                            showLoading();
                        }

                    }

                    @Override
                    public void logout() {
                        toast(R.string.logout_str);
                        startActivity(LoginAct.class);
                    }

                    @Override
                    public void success(String resultstr) {
                        SlwgListResult slwgListResult = JSON.parseObject(resultstr, SlwgListResult.class);
                        // pageIndex is read at response time, so only a page-1 response replaces
                        // the rows already held.
                        if (pageIndex == 1) {
                            datas.clear();
                        }
                        // A response with no rows adds nothing and keeps pageIndex, so the next
                        // load-more requests the same page.
                        if (slwgListResult != null && slwgListResult.getData() != null && slwgListResult.getData().getRows().size() > 0) {

                            datas.addAll(slwgListResult.getData().getRows());

                            // With records at 7 and pages of 4 and 3 rows, the first page leaves 4
                            // rows and sets pageIndex to 2. The second page brings the list to 7,
                            // which equals records, so load-more is finished with no more data and
                            // pageIndex stays at 2.
                            if (datas.size() == slwgListResult.getData().getRecords()) {
                                refreshView.finishLoadmore(0, true, true);
                            } else {
                                pageIndex++;
                            }
                        }

                        commonAdapter.setDatas(datas);
                        commonAdapter.notifyDataSetChanged();
                        if (commonAdapter.getDatas().size() == 0) {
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
                        hideLoading();
                        // unbind sets refreshView to null. A response that arrives after that
                        // returns here rather than calling into a released view.
                        if (refreshView == null) {
                            return;
                        }
                        refreshView.finishLoadmore();
                        refreshView.finishRefresh();
                    }
                });
    }
}
