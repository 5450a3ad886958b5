/*
 * Shows a centred list of meter rows and, on confirm, sends an alarm-volume command to each meter
 * in turn, writing each reply into that meter's row. setDatas fills the shared list and stores the
 * AlarmA value. startSet resets progress and sends the command for row 0. Each success or fail
 * callback records its outcome at completeNum, advances completeNum and sends the next request, so
 * within a run a request goes out only after the previous reply. runId is captured with each
 * request, so callbacks from a replaced or restarted run change nothing. Cancel posts
 * RefreshShuibiaoInfo and then dismisses.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.beans.ShuibiaoRowsBean;
import norralin.preparepay.beans.events.RefreshShuibiaoInfo;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShuiAlarmSetSecondDialog extends CustomDialog {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    private Context mContext;
    @BindView(R.id.title_tv)
    TextView titleTv;
    private LayoutInflater mInflater;
    /**
     * Owned list that backs the adapter; setDatas replaces its contents in place, and the
     * callbacks read rows from it by index.
     */
    private List<ShuibiaoRowsBean> datas = new ArrayList<>();
    private CommonAdapter<ShuibiaoRowsBean> commonAdapter;
    private ZLoadingDialog zd;
    /**
     * -1 means no run has started for the current data; otherwise it is the index of the row
     * awaiting a reply. With 3 rows it goes 0, 1, 2 and ends at 3, which marks the run as
     * finished.
     */
    private int completeNum = -1;
    /**
     * Incremented whenever a run starts or the data is replaced. A response from an earlier run is ignored.
     */
    private int runId = 0;
    /**
     * Sent as the AlarmA parameter with every command; it is set only through setDatas, so it is
     * null until that has been called.
     */
    private String alarmPriceA;


    public ShuiAlarmSetSecondDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }


    public ShuiAlarmSetSecondDialog(Context context) {
        super(context);
        this.mContext = context;
        init();
    }


    // 初始化
    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.dialog_qzhz, null);
        // The bind fills the @BindView fields from the inflated view, so it must run before any of
        // those fields is used below.
        ButterKnife.bind(this, view);

        setContentView(view);
        // 设置dialog在屏幕中间
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();

        // Example: on a screen 1080 pixels wide the dialog is (int)(1080 * 0.9) = 972 pixels wide;
        // the cast truncates any fraction.
        params.width = (int) (Tools.getScreenWidth(getContext()) * 0.9); // 宽度设置为屏幕的0.9
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        this.setCanceledOnTouchOutside(true);

        titleTv.setText("告警水量设置");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        commonAdapter = new CommonAdapter<ShuibiaoRowsBean>(mContext, R.layout.item_lotset_qzhz, datas) {
            @Override
            public void convert(ViewHolder holder, ShuibiaoRowsBean shuibiaoRowsBean) {
                holder.setText(R.id.hh_tv, shuibiaoRowsBean.getRoomID());
                holder.setText(R.id.bh_tv, shuibiaoRowsBean.getMeterID());
                holder.setText(R.id.connect_status_tv, shuibiaoRowsBean.getAddCommandResult());
                // Rows from completeNum on have no reply in this run yet. Their bean is reset to
                // blank success, so an outcome from an earlier run is not shown.
                if (completeNum == -1 || holder.getAdapterPosition() >= completeNum) {
                    shuibiaoRowsBean.setSendCommandIsSuccess(true);
                    shuibiaoRowsBean.setAddCommandResult("");
                    holder.setText(R.id.connect_status_tv, "");
                    holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(ShuiAlarmSetSecondDialog.this.getContext(), R.color.color_333333));
                } else {
                    // Rows before completeNum already have their reply in this run: the text
                    // stays, and the colour shows success (color_333333) or failure
                    // (color_ff2422).
                    holder.setText(R.id.connect_status_tv, shuibiaoRowsBean.getAddCommandResult());
                    if (shuibiaoRowsBean.isSendCommandIsSuccess()) {
                        holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(ShuiAlarmSetSecondDialog.this.getContext(), R.color.color_333333));
                    } else {
                        holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(ShuiAlarmSetSecondDialog.this.getContext(), R.color.color_ff2422));
                    }

                }

            }
        };
        rv.setAdapter(commonAdapter);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notifies any EventBus subscribers of RefreshShuibiaoInfo before closing, whether
                // or not a run took place.
                EventBus.getDefault().post(new RefreshShuibiaoInfo());
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.getInstance(getContext()).showMessage("开始下发指令");
                // Confirm always starts a new run, even while an earlier run is still waiting for
                // replies.
                startSet();
            }
        });
    }


    // 逐个水表依次下发指令
    private void startSet() {
        List<ShuibiaoRowsBean> mdatas = commonAdapter.getDatas();
        // With no rows, runId and completeNum are left unchanged and nothing is sent.
        if (mdatas.isEmpty()) {
            return;
        }
        // Bumping runId first makes replies still pending from an earlier run fail the run check,
        // so a confirm in the middle of a run restarts cleanly from row 0.
        runId++;
        completeNum = 0;
        // With completeNum at 0, every row rebinds through the reset branch, which clears the
        // previous run's results before the first request goes out.
        commonAdapter.notifyDataSetChanged();
        sendCommand(mdatas.get(0).getMeterID());
    }

    /**
     * 设置数据源
     *
     * @param datas
     * @param alarmPriceA
     */
    public void setDatas(List<ShuibiaoRowsBean> datas, String alarmPriceA) {
        this.datas.clear();
        // Only the list is copied. The beans are the caller's own objects, and convert and the
        // callbacks mutate them.
        this.datas.addAll(datas);
        commonAdapter.setDatas(this.datas);
        // Invalidates any replies still in flight and sets completeNum to -1, which puts every row
        // in the blank state.
        runId++;
        completeNum = -1;
        commonAdapter.notifyDataSetChanged();
        this.alarmPriceA = alarmPriceA;
    }


    /**
     * Builds the AppSendCommand request for one meter; its callbacks chain the request for the
     * next row. task_type and the other fixed values are sent as written.
     */
    private void sendCommand(final String meterId) {
        Map<String, Object> params = new HashMap<>();
        params.put("meter_id", meterId);
        params.put("task_name", "水表报警水量设置");
        params.put("task_type", "105");
        params.put("value", "false");
        Map<String, String> cmdParams = new HashMap<>();
        cmdParams.put("AlarmA", alarmPriceA);
        params.put("param", cmdParams);
        // Captures the run this request belongs to, so the callbacks can compare it with the
        // current runId.
        final int run = runId;
        OkHttpUtils.getInstance().doPostObjectJsonWithHeaderListener("AppSendCommand", params, new OkHttpListener() {

            @Override
            public void success(String data) {
                if (run != runId) {
                    return;
                }
                // The row is chosen by completeNum, not by meterId. This is correct because,
                // within a run, only the request for row completeNum is pending.
                datas.get(completeNum).setSendCommandIsSuccess(true);
                datas.get(completeNum).setAddCommandResult("设置成功");
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                completeNum = completeNum + 1;
                // Example: with 3 rows, the reply for row 2 makes completeNum 3, this check fails
                // and the run ends; nothing else marks it as finished.
                if (datas.size() > completeNum) {
                    sendCommand(datas.get(completeNum).getMeterID());
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (run != runId) {
                    return;
                }
                // The server message becomes the row text and the row is shown in red. The chain
                // then continues, so one failing meter does not stop the rest.
                datas.get(completeNum).setSendCommandIsSuccess(false);
                datas.get(completeNum).setAddCommandResult(msg);
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                completeNum = completeNum + 1;
                if (datas.size() > completeNum) {
                    sendCommand(datas.get(completeNum).getMeterID());
                }

            }

            // No action is taken on the start, end or logout hooks.
            @Override
            public void start() {

            }

            @Override
            public void end() {

            }

            @Override
            public void logout() {

            }
        });

    }
}
