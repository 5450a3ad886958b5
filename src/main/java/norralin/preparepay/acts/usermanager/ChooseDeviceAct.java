/*
 * Lists electricity meters from the AppUnOpenMeters request, filtered by the keyword typed in
 * searchEt. A search starts when the screen opens, when the keyboard's search action fires and
 * when searchTv is tapped. Each response replaces the contents of datas, which backs the adapter,
 * and switches errorLayout between its empty and success states. Tapping a row posts a
 * ChooseDianbiaoEvent with that meter and closes the screen, so the caller must be registered with
 * EventBus to receive the choice.
 */
package norralin.preparepay.acts.usermanager;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.DianbiaoListResult;
import norralin.preparepay.beans.events.ChooseDianbiaoEvent;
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
 * description：选择电表
 */
public class ChooseDeviceAct extends BaseActivity {

    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout titleRootLl;
    EditText searchEt;
    TextView searchTv;
    RecyclerView deviceRv;
    DefineErrorLayout errorLayout;

    private CommonAdapter<DianbiaoListResult.DianbiaoBean> commonAdapter;
    /**
     * Read from the parameters with an empty string as the fallback.
     */
    private String choosedMeterId = "";

    /**
     * The same list instance is given to the adapter and refilled in place on each successful
     * search.
     */
    private List<DianbiaoListResult.DianbiaoBean> datas = new ArrayList<>();


    @Override
    public int getLayout() {
        return R.layout.act_choose_device;
    }

    @Override
    public void initParms(Bundle parms) {
        choosedMeterId = parms.getString("meterId", "");
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("选择电表");
        leftIv.setOnClickListener(this);
        searchTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // errorLayout is bound to the list before the first load so the response handlers can
        // toggle between empty and success.
        errorLayout.bindView(deviceRv);
        errorLayout.setEmptyTextView("暂无数据");
        deviceRv.setLayoutManager(new LinearLayoutManager(this));
        deviceRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor
                (mContext, R
                .color.color_ededed), 0));
        commonAdapter = new CommonAdapter<DianbiaoListResult.DianbiaoBean>(mContext, R.layout.item_dianbiao, datas) {
            @Override
            public void convert(ViewHolder holder, final DianbiaoListResult.DianbiaoBean dianbiaoBean) {
                holder.setText(R.id.bh_tv, dianbiaoBean.getMeterID());
                holder.setText(R.id.wgh_tv, dianbiaoBean.getSwicthID_Display());
                holder.setText(R.id.sph_tv, dianbiaoBean.getRoomID());
                holder.setText(R.id.xh_tv, dianbiaoBean.getModel());
                holder.setText(R.id.bz_tv, dianbiaoBean.getRemark());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseDianbiaoEvent event = new ChooseDianbiaoEvent();
                        event.setDianbiaoBean(dianbiaoBean);
                        EventBus.getDefault().post(event);
                        // Finishing right after the post returns to the caller, which receives the
                        // chosen meter through its subscriber.
                        ChooseDeviceAct.this.finish();
                    }
                });
            }
        };
        deviceRv.setAdapter(commonAdapter);

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getDeviceList(searchEt.getText().toString());
                }
                // Returning false leaves the editor action unconsumed, so the default handling of
                // the key still runs.
                return false;
            }
        });
        // The first load uses whatever text the field holds, usually empty, so the full list is
        // requested.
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

    /**
     * The keyword is sent under the key keywords. A response with null data leaves the previous
     * rows in place, and the empty view is chosen from the adapter's current size.
     */
    private void getDeviceList(String searchkey) {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", searchkey);
        OkHttpUtils.getInstance().doPostWithHeaderListener("AppUnOpenMeters", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void fail(String url, String e) {
                toast(e);
                // On failure the empty view is shown only when nothing has loaded yet, so rows
                // from an earlier search stay visible.
                if (commonAdapter.getDatas().size() == 0) {
                    errorLayout.showEmpty();
                }
            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String result) {
                DianbiaoListResult tempResult = JSON.parseObject(result, DianbiaoListResult.class);
                if (null != tempResult && tempResult.getData() != null) {
                    // Clearing and refilling keeps the list the adapter holds, instead of giving
                    // it a new one.
                    datas.clear();
                    datas.addAll(tempResult.getData());
                    commonAdapter.setDatas(datas);
                    commonAdapter.notifyDataSetChanged();
                }
                // After a search with no matches, size is 0 and the empty view with "暂无数据" is
                // shown.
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
