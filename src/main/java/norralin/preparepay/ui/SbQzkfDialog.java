/*
 * Shows a dialog that sends one water-meter valve or prepay command to each listed meter in turn
 * and shows each reply on that meter's row. setDatas loads the rows, stores the command type that
 * sets the title and the WaterAction value, and clears progress. The confirm button starts a run,
 * and each request's callback records the result, advances completeNum and sends the next request.
 * The adapter's bind code reads completeNum to decide which rows show a result. Closing posts a
 * refresh event and dismisses.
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

public class SbQzkfDialog extends CustomDialog {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;

    private LayoutInflater mInflater;


    /**
     * It is built over datas, so the bind code and the reply callbacks work on the same rows.
     */
    private CommonAdapter<ShuibiaoRowsBean> commonAdapter;

    private Context mContext;

    /**
     * The reply callbacks store each row's result by index into this list.
     */
    private List<ShuibiaoRowsBean> datas = new ArrayList<>();

    /**
     * 发送指令的前N条列表
     */
    private int completeNum = -1;

    public SbQzkfDialog(Context context) {
        super(context);
        this.mContext = context;
        init();
    }


    /**
     * The value 1 is what init sees when it runs, so the title is the type-1 title until setDatas
     * supplies another type.
     */
    private int type = 1;

    public SbQzkfDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

//    1->强制开阀命令
//    2->强制关阀命令
//    3->恢复预付费


    private void init() {
        // The view is bound before any field use, because titleTv and the other bound views are
        // null until ButterKnife.bind returns.
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.dialog_qzhz, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // Any type other than 1, 2 or 3 gives an empty title.
        titleTv.setText(type == 1 ? "强制开阀" : type == 2 ? "强制关阀" : type == 3 ? "恢复预付费" : "");

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        lp.width = (int) (0.9 * Tools.getScreenWidth(getContext())); // 宽度设置为屏幕90%
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);


        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the power-off dialog, closing posts a refresh event for the detail screen.
                EventBus.getDefault().post(new RefreshShuibiaoInfo());
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown on every tap, even when startSet then ignores the tap because
                // a run is active.
                ToastUtils.getInstance(getContext()).showMessage("开始下发指令");
                startSet();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        rv.addItemDecoration(new ItemDecoration(DividerItemDecoration.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        commonAdapter = new CommonAdapter<ShuibiaoRowsBean>(mContext, R.layout.item_lotset_qzhz, datas) {
            @Override
            public void convert(ViewHolder holder, ShuibiaoRowsBean lotSetBean) {
                holder.setText(R.id.hh_tv, lotSetBean.getRoomID());
                holder.setText(R.id.bh_tv, lotSetBean.getMeterID());
                // Rows below completeNum have had their reply, and show their
                // stored result: dark text on success, red on failure. Every other row, and every
                // row while completeNum is -1, is reset to success with empty text.
                if (completeNum != -1 && holder.getAdapterPosition() < completeNum) {
                    holder.setText(R.id.connect_status_tv, lotSetBean.getAddCommandResult());
                    if (lotSetBean.isSendCommandIsSuccess()) {
                        holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(SbQzkfDialog.this.getContext(), R.color.color_333333));
                    } else {
                        holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(SbQzkfDialog.this.getContext(), R.color.color_ff2422));
                    }
                } else {
                    lotSetBean.setSendCommandIsSuccess(true);
                    lotSetBean.setAddCommandResult("");
                    holder.setText(R.id.connect_status_tv, "");
                    holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(SbQzkfDialog.this.getContext(), R.color.color_333333));
                }
            }
        };
        rv.setAdapter(commonAdapter);

    }

    /**
     * Stores the type before setting the title, so later requests send the same type that the
     * title shows. Resetting completeNum to -1 draws every row blank.
     */
    public void setDatas(List<ShuibiaoRowsBean> list, int type) {
        datas.clear();
        completeNum = -1;
        this.type = type;
        titleTv.setText(type == 1 ? "强制开阀" : type == 2 ? "强制关阀" : type == 3 ? "恢复预付费" : "");
        datas.addAll(list);
        commonAdapter.setDatas(datas);
        commonAdapter.notifyDataSetChanged();
    }


    /**
     * completeNum marks a run as active when it lies between 0 and size - 1. With 3 rows, a value
     * of 1 ignores the tap. Both -1 (never started) and 3 (finished) start a new run from row 0.
     */
    private void startSet() {
        List<ShuibiaoRowsBean> datas = commonAdapter.getDatas();
        if (datas.isEmpty() || (completeNum >= 0 && completeNum < datas.size())) {
            return;
        }
        completeNum = 0;
        commonAdapter.notifyDataSetChanged();
        // Only the first meter is sent here. The callbacks send each following one.
        sendCommand(datas.get(completeNum).getMeterID());
    }

    private void sendCommand(String meterID) {
        Map<String, Object> params = new HashMap<>();
        params.put("meter_id", meterID);
        params.put("task_name", "水表分合闸");
        params.put("task_type", "100");
        params.put("value", "false");
        Map<String, String> objectMap = new HashMap<>();
        // The command variant travels as WaterAction, the decimal string of type (for example
        // "2"). The other task fields are the same for every row.
        objectMap.put("WaterAction", String.valueOf(type));
        params.put("param", objectMap);

        OkHttpUtils.getInstance().doPostObjectJsonWithHeaderListener("AppSendCommand", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String result) {
                // completeNum still indexes the row that just answered, so its result is written
                // before the increment.
                datas.get(completeNum).setSendCommandIsSuccess(true);
                datas.get(completeNum).setAddCommandResult("操作成功");
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                // Once completeNum reaches datas.size(), no further request is made. That value
                // also lets startSet accept a new run.
                completeNum++;
                if (datas.size() > completeNum) {
                    sendCommand(datas.get(completeNum).getMeterID());
                }
            }

            @Override
            public void fail(String result, String msg) {
                // A failed row keeps the callback's message, which the bind code shows in red. The
                // chain still moves on to the next meter.
                datas.get(completeNum).setSendCommandIsSuccess(false);
                datas.get(completeNum).setAddCommandResult(msg);
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                completeNum++;
                if (datas.size() > completeNum) {
                    sendCommand(datas.get(completeNum).getMeterID());
                }
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {

            }
        });
    }

}
