/*
 * Shows a dialog that sends a forced power-off command to each listed meter in turn and shows each
 * reply on that meter's row. setDatas loads the rows and clears progress. The confirm button
 * starts a run. Each request's success or fail callback records the result, advances completeNum
 * and sends the next request, so only one request is in flight at a time. The adapter's bind code
 * reads completeNum to decide which rows show a result. The sending flag blocks a second run while
 * one is active. Closing the dialog posts a refresh event before dismissing.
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
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QzlzDialog extends CustomDialog {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    private LayoutInflater mInflater;


    private CommonAdapter<LotSetBean> commonAdapter;

    private Context mContext;

    /**
     * 发送指令的前N条列表
     */
    private int completeNum = -1;

    /**
     * True from the start of a run until the last reply or a logout callback. While it is true,
     * the confirm button does nothing.
     */
    private boolean sending = false;

    public QzlzDialog(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public QzlzDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }
    /**
     * This is the list handed to the adapter. The reply callbacks read and write results by index
     * into this field.
     */
    private List<LotSetBean> datas = new ArrayList<>();

    /**
     * Builds the view first, because the bound fields are null until ButterKnife.bind runs. Only
     * then are the window, the listeners and the adapter set up.
     */
    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.dialog_qzhz, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        // The width is a fixed fraction of the screen: on a 1080-pixel-wide screen the dialog is
        // (int) (0.9 * 1080) = 972 pixels wide. The height follows the content.
        lp.width = (int) (0.9 * Tools.getScreenWidth(getContext())); // 宽度设置为屏幕90%
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        titleTv.setText("强制拉闸");

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh event is posted on close whether or not any command was sent, so
                // listeners can reload the meter state.
                EventBus.getDefault().post(new RefreshDianbiaoInfo());
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps during a run, so a second chain of requests cannot start over the
                // same rows and completeNum.
                if (sending) {
                    return;
                }
                ToastUtils.getInstance(getContext()).showMessage("开始下发指令");
                startSet();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        rv.addItemDecoration(new ItemDecoration(DividerItemDecoration.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        commonAdapter = new CommonAdapter<LotSetBean>(mContext, R.layout.item_lotset_qzhz, datas) {
            @Override
            public void convert(ViewHolder holder, LotSetBean lotSetBean) {
                holder.setText(R.id.hh_tv, lotSetBean.getRoomID());
                holder.setText(R.id.bh_tv, lotSetBean.getMeterID());
                // This text is overwritten by both branches below, so a row's shown result depends
                // only on completeNum.
                holder.setText(R.id.connect_status_tv, lotSetBean.getAddCommandResult());
                // Rows below completeNum have had their reply, and show their
                // stored result: dark text on success, red on failure. Every other row is reset to
                // success with empty text, and so is every row while completeNum is -1. A bound
                // bean therefore loses any earlier result until its row is reached.
                if (completeNum != -1 && holder.getAdapterPosition() < completeNum) {
                    holder.setText(R.id.connect_status_tv, lotSetBean.getAddCommandResult());
                    if (lotSetBean.isSendCommandIsSuccess()) {
                        holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(QzlzDialog.this.getContext(), R.color.color_333333));
                    } else {
                        holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(QzlzDialog.this.getContext(), R.color.color_ff2422));
                    }
                } else {
                    lotSetBean.setSendCommandIsSuccess(true);
                    lotSetBean.setAddCommandResult("");
                    holder.setText(R.id.connect_status_tv, "");
                    holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(QzlzDialog.this.getContext(), R.color.color_333333));
                }
            }
        };
        rv.setAdapter(commonAdapter);

    }

    /**
     * Replaces the rows and sets completeNum back to -1, so every row is drawn blank until the
     * next run. The caller's list is copied into datas rather than kept.
     */
    public void setDatas(List<LotSetBean> list) {
        datas.clear();
        datas.addAll(list);
        completeNum = -1;
        commonAdapter.setDatas(datas);
        commonAdapter.notifyDataSetChanged();
    }


    /**
     * An empty list starts nothing and leaves sending false. Otherwise completeNum is set to 0 and
     * all rows are redrawn blank before the first request goes out.
     */
    private void startSet() {
        List<LotSetBean> datas = commonAdapter.getDatas();
        if (datas.isEmpty()) {
            return;
        }
        completeNum = 0;
        commonAdapter.notifyDataSetChanged();
        sending = true;
        // Only the first meter is sent here. Each later one is sent from the previous request's
        // callback.
        sendCommand(datas.get(0).getMeterID());
    }

    /**
     * Every request carries the same task fields, and only meter_id changes from row to row. The
     * fixed task values are sent as they stand.
     */
    private void sendCommand(String meterID) {
        Map<String, Object> params = new HashMap<>();
        params.put("meter_id", meterID);
        params.put("task_name", "强制拉闸");
        params.put("task_type", "3");
        params.put("value", "false");
        Map<String, String> objectMap = new HashMap<>();
        objectMap.put("Action", "2");
        params.put("param", objectMap);
        OkHttpUtils.getInstance().doPostObjectJsonWithHeaderListener("AppSendCommand", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String result) {
                // completeNum still points at the row whose request just answered, so the result
                // is stored there before the index moves on.
                datas.get(completeNum).setSendCommandIsSuccess(true);
                datas.get(completeNum).setAddCommandResult("操作成功");
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                // Worked example with 3 rows: the reply for row 0 makes completeNum 1, and row 1
                // is sent. The reply for row 2 makes completeNum 3, which is not less than 3, so
                // sending becomes false and the run ends.
                completeNum++;
                if (datas.size() > completeNum) {
                    sendCommand(datas.get(completeNum).getMeterID());
                } else {
                    sending = false;
                }
            }

            @Override
            public void fail(String result, String msg) {
                // A failure is stored with the callback's message as the row text. The bind code
                // then shows that text in red, and the run still goes on to the next row.
                datas.get(completeNum).setSendCommandIsSuccess(false);
                datas.get(completeNum).setAddCommandResult(msg);
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                completeNum++;
                if (datas.size() > completeNum) {
                    sendCommand(datas.get(completeNum).getMeterID());
                } else {
                    sending = false;
                }
            }

            @Override
            public void logout() {
                // The run stops here without advancing completeNum. The next confirm tap restarts
                // from row 0, because startSet resets the index.
                sending = false;
            }

            @Override
            public void end() {

            }
        });
    }

}
