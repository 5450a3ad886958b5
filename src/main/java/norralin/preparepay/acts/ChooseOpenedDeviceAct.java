/*
 * Lists meters from the server, optionally filtered by a keyword, and hands the tapped meter back
 * through EventBus as a ChooseOpenDianbiaoEvent before closing. doBusiness builds one adapter over
 * the shared datas list and loads once with the search box's text. Later loads come from the
 * search button or the keyboard's search action, all through getDeviceList. Each reply replaces
 * the contents of datas in place and refreshes the adapter, and the error layout then shows the
 * list or the empty view depending on how many rows the adapter holds.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.OpenDeviceListBean;
import norralin.preparepay.beans.OpenDeviceListResult;
import norralin.preparepay.beans.events.ChooseOpenDianbiaoEvent;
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

public class ChooseOpenedDeviceAct extends BaseActivity {
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.device_rv)
    RecyclerView deviceRv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.hsc)
    HorizontalScrollView hsc;
    @BindView(R.id.title_root_ll)
    LinearLayout titleRootLl;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_tv)
    TextView searchTv;

    private CommonAdapter<OpenDeviceListBean> commonAdapter;

    /**
     * The row whose meter id equals this value gets the grey background, and every other row is
     * white.
     */
    private String choosedMeterId = "";
    /**
     * This backing list is shared with the adapter. getDeviceList clears and refills it rather
     * than replacing it, so the adapter keeps pointing at the same rows.
     */
    private List<OpenDeviceListBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.act_opend_device;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        titleTv.setText("选择电表");
        leftIv.setOnClickListener(this);
        searchTv.setOnClickListener(this);

    }


    @Override
    public void doBusiness(Context context) {
        errorLayout.bindView(deviceRv);
        errorLayout.setEmptyTextView("暂无数据");
        deviceRv.setLayoutManager(new LinearLayoutManager(this));
        // A one-pixel divider in the same grey used for the highlighted row.
        deviceRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(context, R.color.color_ededed), 1));
        commonAdapter = new CommonAdapter<OpenDeviceListBean>(context, R.layout.item_open_dianbiao, datas) {
            @Override
            public void convert(ViewHolder holder, final OpenDeviceListBean dianbiaoBean) {
                holder.setText(R.id.bh_tv, dianbiaoBean.getMeterID());
                holder.setText(R.id.yhbh_tv, dianbiaoBean.getUserNo());
                holder.setText(R.id.yhmz_tv, dianbiaoBean.getUserName());
                holder.setText(R.id.sph_tv, dianbiaoBean.getRoomID());
                // Numeric fields are turned into text with String.valueOf before display.
                holder.setText(R.id.gdze_tv, String.valueOf(dianbiaoBean.getTotalMoney()));
                holder.setText(R.id.gdcs_tv, String.valueOf(dianbiaoBean.getBuyTimes()));
                holder.setText(R.id.jzm_tv, dianbiaoBean.getBuildName());
                holder.setText(R.id.ch_tv, String.valueOf(dianbiaoBean.getFloorID()));


                LinearLayout rootLl = holder.getView(R.id.root_ll);
                // Rows are recycled, so both branches set the background. Otherwise a reused row
                // could keep the highlight of an earlier meter.
                if (choosedMeterId.equals(dianbiaoBean.getMeterID())) {
                    rootLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
                } else {
                    rootLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChooseOpenDianbiaoEvent chooseOpenDianbiaoEvent = new ChooseOpenDianbiaoEvent();
                        chooseOpenDianbiaoEvent.setDianbiaoBean(dianbiaoBean);
                        EventBus.getDefault().post(chooseOpenDianbiaoEvent);
                        finish();
                    }
                });
            }
        };
        deviceRv.setAdapter(commonAdapter);
        // The keyboard's search action runs the same query as the search button. Returning false
        // leaves the action unconsumed, so the text view still applies its default handling.
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    getDeviceList(searchEt.getText().toString());
                }
                return false;
            }
        });

        getDeviceList(searchEt.getText().toString());
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.search_tv:
                getDeviceList(searchEt.getText().toString());
                break;
        }
    }

    private void getDeviceList(String keyword) {
        Map<String, String> map = new HashMap<>();
        // The box's text is sent unchanged under keywords, even when it is empty.
        map.put("keywords", keyword);
        OkHttpUtils.getInstance().doPostWithHeaderListener("AppOpenMeters", map, new OkHttpListener() {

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
                OpenDeviceListResult openDeviceListResult = JSON.parseObject(result, OpenDeviceListResult.class);
                // Only a parsed reply with a data list replaces the rows; otherwise the previous
                // rows stay.
                if (openDeviceListResult != null && openDeviceListResult.getData() != null) {
                    datas.clear();
                    datas.addAll(openDeviceListResult.getData());
                    commonAdapter.setDatas(datas);
                    commonAdapter.notifyDataSetChanged();
                }

                // The view state follows what the adapter holds after the update, so a reply
                // without data still shows rows from an earlier load.
                if (commonAdapter.getDatas().size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String url, String message) {
                // A failure keeps any rows from an earlier load and picks the empty or list view
                // from their count.
                toast(message);
                if (commonAdapter.getDatas().size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }
}
