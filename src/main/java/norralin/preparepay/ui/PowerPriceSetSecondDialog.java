/*
 * Sends one price command per meter in a list, one request at a time, and shows each meter's
 * result in its row. setDatas loads the rows and the four prices; with no rows, the confirm tap
 * sends nothing. The confirm tap calls startSet, which sends row 0, and each reply's callback
 * stores the result on the current row and sends the next. completeNum records how far the run has
 * got and decides how rows are drawn. runId lets a new run cut off replies still arriving from an
 * older one. Closing posts a refresh event before dismissing.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.beans.LotSetBean;
import norralin.preparepay.beans.events.RefreshDianbiaoInfo;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PowerPriceSetSecondDialog extends CustomDialog {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * This is the list the adapter holds and the one the callbacks index by completeNum; setDatas
     * refills it in place rather than replacing it.
     */
    private List<LotSetBean> datas = new ArrayList<>();
    private CommonAdapter<LotSetBean> commonAdapter;
    private Context mContext;
    private LayoutInflater mInflater;
    private ZLoadingDialog zd;
    /**
     * -1 means no run since the last setDatas; during a run it is the index of the row whose reply
     * is awaited, and it ends equal to the row count, e.g. 0, 1, 2, 3 for three rows.
     */
    private int completeNum=-1;
    /**
     * Incremented by each run so that replies from an earlier run are ignored.
     */
    private int runId;
    /**
     * 电价
     */
    private String jdj,fdj,pdj,gdj;
    public PowerPriceSetSecondDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PowerPriceSetSecondDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.dialog_qzhz, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = (int) (Tools.getScreenWidth(getContext()) * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Taps outside do not close this dialog, so the close icon, which posts the refresh event,
        // is the on-screen way out.
        setCanceledOnTouchOutside(false);
        titleTv.setText("电价设置");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are separated by a transparent 20 dp gap, converted to pixels for the device.
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.transparent), Tools.dip2px(getContext(), 20.0f)));
        commonAdapter = new CommonAdapter<LotSetBean>(mContext, R.layout.item_lotset_qzhz, datas) {
            @Override
            public void convert(ViewHolder holder, LotSetBean lotSetBean) {
                holder.setText(R.id.hh_tv, lotSetBean.getRoomID());
                holder.setText(R.id.bh_tv, lotSetBean.getMeterID());
                holder.setText(R.id.connect_status_tv, lotSetBean.getAddCommandResult());

                // Rows the run has not reached are reset to success with a blank result on every
                // bind, which clears results from an earlier run. Rows before completeNum show
                // their stored text, in red when the send failed.
                if (completeNum == -1 || holder.getAdapterPosition() >= completeNum) {
                    lotSetBean.setSendCommandIsSuccess(true);
                    lotSetBean.setAddCommandResult("");
                    holder.setText(R.id.connect_status_tv, "");
                    holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(getContext(), R.color.color_333333));
                } else {
                    holder.setText(R.id.connect_status_tv, lotSetBean.getAddCommandResult());
                    if (lotSetBean.isSendCommandIsSuccess()) {
                        holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(getContext(), R.color.color_333333));
                    } else {
                        holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(getContext(), R.color.color_ff2422));
                    }
                }
            }
        };
        rv.setAdapter(commonAdapter);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refresh event is posted whether or not a run has finished.
                EventBus.getDefault().post(new RefreshDianbiaoInfo());
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a fresh run from row 0, even while one is in progress; the runId
                // check in the callbacks drops the older run's replies.
                ToastUtils.getInstance(getContext()).showMessage("开始下发指令");
                startSet();
            }
        });
    }

    private void startSet() {
        List<LotSetBean> lotSetBeans = commonAdapter.getDatas();
        // An empty list returns before runId or completeNum change, so the rows keep their idle
        // look.
        if (lotSetBeans.isEmpty()) {
            return;
        }
        // runId is raised before the first send, so the callbacks built by priceSet capture the
        // new value, and any pending reply from an older run sees a mismatch and ends its chain.
        runId++;
        completeNum = 0;
        // Setting completeNum to 0 and rebinding makes every row draw as blank success, which
        // clears the results of any earlier run.
        commonAdapter.notifyDataSetChanged();
        priceSet(lotSetBeans.get(0).getMeterID());
    }

    public void setDatas(List<LotSetBean> datas,String jdj,String fdj,String pdj,String gdj) {
        // Copying into the existing list keeps the adapter and the callbacks on the same object;
        // the caller's list itself is not held.
        this.datas.clear();
        this.datas.addAll(datas);
        this.commonAdapter.setDatas(this.datas);
        // Resetting to -1 makes every row draw as idle on the rebind below.
        completeNum=-1;
        this.commonAdapter.notifyDataSetChanged();
        this.fdj = fdj;
        this.jdj = jdj;
        this.pdj = pdj;
        this.gdj = gdj;
    }

    private void priceSet(String meterid) {
        // Captures the run this request belongs to; the callbacks compare it with runId to tell
        // whether a newer run started in the meantime.
        final int run = runId;
        Map<String,Object> map = new HashMap<>();
        map.put("meter_id",meterid);
        map.put("task_name","电价设置");
        map.put("task_type", "4");
        map.put("value", "false");
        Map<String,String> paramMap = new HashMap<>();
        // The four prices from setDatas go under these keys in the order jdj, fdj, pdj, gdj.
        paramMap.put("PriceHigher", jdj);
        paramMap.put("PriceHigh", fdj);
        paramMap.put("PriceFlat", pdj);
        paramMap.put("PriceLow", gdj);
        map.put("param", paramMap);
        OkHttpUtils.getInstance().doPostObjectJsonWithHeaderListener("AppSendCommand", map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void end() {

            }

            @Override
            public void success(String data) {
                if (run != runId) {
                    return;
                }
                // completeNum still points at the row this request was sent for, because within a
                // run it advances only here and in fail, after the result is stored.
                datas.get(completeNum).setSendCommandIsSuccess(true);
                datas.get(completeNum).setAddCommandResult("设置成功");
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                completeNum++;
                // The chain stops once completeNum reaches datas.size(); with two rows, the second
                // reply raises it to 2 and no further request is sent.
                if (datas.size() > completeNum) {
                    priceSet(datas.get(completeNum).getMeterID());
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (run != runId) {
                    return;
                }
                // A failure stores the server's message, which the row then shows in red, and the
                // run still moves on, so one failing meter does not stop the rest.
                datas.get(completeNum).setSendCommandIsSuccess(false);
                datas.get(completeNum).setAddCommandResult(msg);
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                completeNum++;
                if (datas.size() > completeNum) {
                    priceSet(datas.get(completeNum).getMeterID());
                }
            }

            @Override
            public void logout() {

            }
        });
    }
}
