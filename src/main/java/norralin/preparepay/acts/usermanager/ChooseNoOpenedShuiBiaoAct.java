/*
 * A search-and-pick screen that posts the search box text as "keywords" to the "AppUnOpenWaters"
 * endpoint and shows the returned ShuibiaoBean rows in a RecyclerView. The meter ID passed in the
 * "meterId" extra marks the matching row with a grey background. Tapping a row posts a
 * ChooseShuibiaoEvent carrying that row's bean on the default EventBus and closes the screen. A
 * search runs once at start, then again on the keyboard search action or the search button, and
 * each usable reply replaces the whole list.
 */
package norralin.preparepay.acts.usermanager;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.ShuibiaoListResult;
import norralin.preparepay.beans.events.ChooseShuibiaoEvent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :选择水表
 */

public class ChooseNoOpenedShuiBiaoAct extends BaseActivity {
    /**
     * Assigned from the layout by ChooseNoOpenedShuiBiaoAct_ViewBinding, which writes these fields
     * directly, so they must stay non-private and keep these names.
     */
    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    RecyclerView deviceRv;
    DefineErrorLayout errorLayout;
    EditText searchEt;
    LinearLayout titleRootLl;
    TextView searchTv;

    //选中的水表id
    private String choosedMeterId = "";

    /**
     * The adapter is built over this list and success refills it in place, so the list object
     * itself is never swapped.
     */
    private List<ShuibiaoListResult.ShuibiaoBean> datas = new ArrayList<>();
    private CommonAdapter<ShuibiaoListResult.ShuibiaoBean> commonAdapter;

    @Override
    public void initParms(Bundle parms) {
        // The two-argument getString returns the default when the key is absent or its value is
        // null, so choosedMeterId is never null and the equals call in convert cannot throw.
        choosedMeterId = parms.getString("meterId", "");
    }

    @Override
    public int getLayout() {
        return R.layout.act_choose_noopen_shuibiao;
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("选择水表");
        leftIv.setOnClickListener(this);
        searchTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(final Context mContext) {
        // Bound before any request so that the showEmpty and showSuccess calls in the callbacks
        // have a list to switch against.
        errorLayout.bindView(deviceRv);
        errorLayout.setEmptyTextView("暂无数据");

        deviceRv.setLayoutManager(new LinearLayoutManager(this));
        deviceRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(mContext, R.color.color_ededed), 1));

        commonAdapter = new CommonAdapter<ShuibiaoListResult.ShuibiaoBean>(mContext, R.layout.item_dianbiao, datas) {
            @Override
            public void convert(ViewHolder holder, final ShuibiaoListResult.ShuibiaoBean bean) {
                holder.setText(R.id.bh_tv, bean.getMeterID());
                holder.setText(R.id.wgh_tv, bean.getSwicthId());//开关id
                holder.setText(R.id.sph_tv, bean.getRoomID());
                holder.setText(R.id.xh_tv, bean.getModel());
                holder.setText(R.id.bz_tv, bean.getRemark());

                LinearLayout rootLl = holder.getView(R.id.root_ll);
                // Both branches set a colour because row views are recycled, and a reused view
                // would otherwise keep the highlight of the row it showed before. A null meter ID
                // on the bean makes equals return false, so the row gets white.
                if (choosedMeterId.equals(bean.getMeterID())) {
                    rootLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
                } else {
                    rootLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                }

                // The listener captures this row's bean. The event goes out before finish, so a
                // subscriber must already be registered to receive the choice.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseShuibiaoEvent chooseShuibiaoEvent = new ChooseShuibiaoEvent();
                        chooseShuibiaoEvent.setShuibiaoBean(bean);
                        EventBus.getDefault().post(chooseShuibiaoEvent);
                        //finish该页面
                        finish();
                    }
                });
            }
        };
        deviceRv.setAdapter(commonAdapter);

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a request. Returning false leaves the
                // event unconsumed so the system still applies its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getDeviceList(searchEt.getText().toString());
                }
                return false;
            }
        });

        // The first load uses whatever text the search box holds when the screen starts.
        getDeviceList(searchEt.getText().toString());
    }

    @Override
    public void widgetClick(View v) {
        // Receives the clicks for leftIv and searchTv, which were given this activity as their
        // listener in initView.
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.search_tv:
                getDeviceList(searchEt.getText().toString());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * start and end wrap each request in the loading indicator, and the other callbacks decide
     * what the list shows.
     */
    private void getDeviceList(String keywords) {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);

        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppUnOpenWaters", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                // The login screen opens on top, and this screen is not finished.
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String data) {
                ShuibiaoListResult result = JSON.parseObject(data, ShuibiaoListResult.class);
                // The rows are replaced only when the reply parses and carries data. Otherwise the
                // previous results stay.
                if (result != null && result.getData() != null) {
                    datas.clear();
                    datas.addAll(result.getData());
                    commonAdapter.setDatas(datas);
                    commonAdapter.notifyDataSetChanged();
                }

                // Emptiness is judged from the adapter after the update. A reply with zero items
                // clears the list and shows the empty view. A reply whose data is null keeps the
                // old rows, and showSuccess follows if any were there.
                if (commonAdapter.getDatas().size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
                // A failure keeps any rows already shown and switches to the empty view only when
                // nothing has been loaded yet.
                if (commonAdapter.getDatas().size() == 0) {
                    errorLayout.showEmpty();
                }
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }
}
