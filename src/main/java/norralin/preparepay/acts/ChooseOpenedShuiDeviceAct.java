/*
 * Shows a searchable list of meters returned by the "AppOpenMeterWater" endpoint and lets the user
 * pick one. Tapping a row posts a ChooseOpenShuibiaoEvent carrying that row's bean on the default
 * EventBus, then closes the screen. doBusiness sets up the empty-state layout, list, adapter and
 * keyboard search action, then fires the first request with whatever is in the search box.
 * getDeviceList refills the shared datas list in place. The empty or content state is then chosen
 * from the adapter's current row count.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.OpenShuibiaoDeviceListResult;
import norralin.preparepay.beans.events.ChooseOpenShuibiaoEvent;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.DefineErrorLayout;
import norralin.preparepay.ui.ItemDecoration;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Picker screen whose result goes out through EventBus rather than an activity result, so the
 * caller must be subscribed to ChooseOpenShuibiaoEvent to receive the chosen row.
 */
public class ChooseOpenedShuiDeviceAct extends BaseActivity {

    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.device_rv)
    RecyclerView deviceRv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.hsc)
    HorizontalScrollView hsc;
    @BindView(R.id.title_root_ll)
    LinearLayout titleRootLl;
    @BindView(R.id.search_tv)
    TextView searchTv;
    /**
     * Adapter built in doBusiness over the same datas instance, so it must exist before any
     * request callback reads getDatas().
     */
    private CommonAdapter<OpenShuibiaoDeviceListResult.ShuibiaoListBean> commonAdapter;
    /**
     * A row is shaded grey when its meter ID equals this value, otherwise white; it is compared
     * with equals, so it must stay non-null.
     */
    private String choosedMeterId = "";
    /**
     * List shared with the adapter; each successful fetch clears and refills this same instance
     * rather than replacing it.
     */
    private List<OpenShuibiaoDeviceListResult.ShuibiaoListBean> datas = new ArrayList<>();

    /**
     * No extras are read, so this screen needs no launch parameters.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        /*设置title*/
        titleTv.setText("选择水表");
        /*设置靠左的iv点击事件*/
        leftIv.setOnClickListener(this);
        // The activity itself is the listener for both views; widgetClick switches on their ids.
        searchTv.setOnClickListener(this);
    }

    /**
     * The error layout is bound to the list before the adapter is set, so later
     * showEmpty/showSuccess calls toggle between the placeholder and the list.
     */
    @Override
    public void doBusiness(final Context mContext) {
        /*当recyclerview没有数据的时候，设置显示placeholder*/
        errorLayout.bindView(deviceRv);
        /*设置placeholder空布局文字*/
        errorLayout.setEmptyTextView("暂无数据");

        /*设置recyclerview的竖向布局管理器*/
        deviceRv.setLayoutManager(new LinearLayoutManager(this));
        /*给recyclerview设置分割线*/
        deviceRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));

        /*设置recyclerview的adapter*/
        commonAdapter = new CommonAdapter<OpenShuibiaoDeviceListResult.ShuibiaoListBean>(mContext, R.layout.item_open_shuibiao, datas) {
            // Called per visible row; the two numeric fields are turned into strings with
            // String.valueOf before display.
            @Override
            public void convert(ViewHolder holder, final OpenShuibiaoDeviceListResult.ShuibiaoListBean bean) {
                /*设备编号*/
                holder.setText(R.id.bh_tv, bean.getMeterID());
                /*用户编号*/
                holder.setText(R.id.yhbh_tv, bean.getUserId());
                /*用户名字*/
                holder.setText(R.id.yhmz_tv, bean.getUserName());
                /*房间号*/
                holder.setText(R.id.sph_tv, bean.getRoomID());
                /*购水总额*/
                holder.setText(R.id.gsze_tv, String.valueOf(bean.getLastTatolMoney()));
                /*购水次数*/
                holder.setText(R.id.gscs_tv, String.valueOf(bean.getLastBuyTimes()));

                /*根布局*/
                LinearLayout root_ll = holder.getView(R.id.root_ll);
                /*如果选中表和当前表编号一样，就灰色底，如果没选中，就白色底*/
                if (choosedMeterId.equals(bean.getMeterID())) {
                    // The highlight colour is the same colour used for the list dividers.
                    root_ll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
                } else {
                    root_ll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                }
                /*设置每行点击事件，通过eventbus传递出去*/
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    // The bean is captured per row, so each click posts the object bound to that
                    // row, not whichever row is currently on screen.
                    @Override
                    public void onClick(View v) {
                        ChooseOpenShuibiaoEvent event = new ChooseOpenShuibiaoEvent();
                        event.setShuibiaoBean(bean);
                        EventBus.getDefault().post(event);
                        // The screen closes right after posting, so the listener must act on the
                        // event; this screen does nothing further with the selection.
                        finish();
                    }
                });
            }
        };

        deviceRv.setAdapter(commonAdapter);
        /*搜索框软键盘事件，和搜索点击事件一样*/
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // The keyboard's search key runs the same request as the search text view.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions are ignored, and returning false leaves the action unconsumed
                // so default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getDeviceList(searchEt.getText().toString());
                }
                return false;
            }
        });
        /*设备列表数据请求*/
        getDeviceList(searchEt.getText().toString());
    }

    /**
     * Handles only the back icon and the search text view; the other bound views have no listener
     * set here.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            /*返回键*/
            case R.id.left_iv:
                finish();
                break;
            /*搜索*/
            case R.id.search_tv:
                // Re-queries with the current box text, which may be empty, and replaces the list
                // on success.
                getDeviceList(searchEt.getText().toString());
                break;
        }
    }

    /**
     * Only delegates to the base class; view binding is not done here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.act_opend_device;
    }

    /**
     * 获取设备列表
     *
     * @param query 搜索关键字
     */
    private void getDeviceList(String query) {
        /*post提交数据*/
        Map<String, String> parms = new HashMap<>();
        // Sends the raw search text as the "keywords" form field, with no trimming and no check
        // for blank input.
        parms.put("keywords", query);
        // Posts with headers; the listener's start and end callbacks bracket the request with the
        // loading indicator.
        OkHttpUtils.getInstance().doPostWithHeaderListener("AppOpenMeterWater", parms, new OkHttpListener() {
            @Override
            public void start() {
                /*显示loading*/
                showLoading();
            }

            // Called when the token is rejected: shows the logout message and opens LoginAct, but
            // this screen is not finished.
            @Override
            public void logout() {
                /*token失效的操作*/
                ChooseOpenedShuiDeviceAct.this.toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            // A null parse result or null data leaves the previous rows untouched. The empty or
            // content state is still re-evaluated, so a failed parse after an earlier load keeps
            // showing the old list.
            @Override
            public void success(String response) {
                // Prints the raw response body to standard output.
                System.out.println(response);
                OpenShuibiaoDeviceListResult bean = JSON.parseObject(response, OpenShuibiaoDeviceListResult.class);
                if (bean != null && bean.getData() != null) {
                    datas.clear();
                    datas.addAll(bean.getData());
                    // Passes the same datas instance back, then notifies, so the adapter redraws
                    // every row.
                    commonAdapter.setDatas(datas);
                    commonAdapter.notifyDataSetChanged();
                }

                // Zero rows shows the "暂无数据" placeholder; any rows show the list.
                if (commonAdapter.getDatas().size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            // On failure the server message is toasted and existing rows are kept; the placeholder
            // shows only if nothing has loaded yet.
            @Override
            public void fail(String code, String msg) {
                ChooseOpenedShuiDeviceAct.this.toast(msg);
                if (commonAdapter.getDatas().size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            // Runs after success or fail to hide the loading indicator opened in start.
            @Override
            public void end() {
                /*消失loading*/
                hideLoading();
            }
        });
    }
}
