/*
 * Sends the same command to every meter in a list, one request at a time, and shows each reply in
 * that meter's row. setDatas loads the rows and returns the dialog to its idle state. The confirm
 * tap calls startSet, which sends row 0, and each reply's callback stores the result on the
 * current row, redraws the list and sends the next row until the list ends. completeNum is shared
 * by the tap guard, the row drawing and the callbacks. Closing posts a refresh event before
 * dismissing.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QzhzDialog extends CustomDialog {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.close_iv)
    ImageView closeIv;
    private List<LotSetBean> datas = new ArrayList<>();
    private CommonAdapter<LotSetBean> commonAdapter;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * -1 when idle, the index of the row awaiting a reply during a run, and the row count once the
     * run has finished.
     */
    private int completeNum=-1;
    public QzhzDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        init();
    }

    public QzhzDialog(@NonNull Context context, int themeResId) {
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
        // A tap outside closes the dialog without posting the refresh event that the close icon
        // posts.
        setCanceledOnTouchOutside(true);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new RefreshDianbiaoInfo());
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a reply is awaited, so only one request chain runs at a
                // time; with three rows, completeNum 1 blocks the tap, while -1 or 3 lets a new
                // run start.
                if (completeNum>=0&&completeNum<datas.size()){
                    return;
                }
                ToastUtils.getInstance(getContext()).showMessage("开始下发指令");
                startSet();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider size is passed as the raw value 1, not converted with dip2px.
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        commonAdapter = new CommonAdapter<LotSetBean>(mContext, R.layout.item_lotset_qzhz, datas) {
            @Override
            public void convert(ViewHolder holder, LotSetBean lotSetBean) {
                holder.setText(R.id.hh_tv, lotSetBean.getRoomID());
                holder.setText(R.id.bh_tv,lotSetBean.getMeterID());

                // Rows from completeNum on, or every row when idle, are reset to success with an
                // empty result. Rows before completeNum show the stored result, red on failure.
                if (completeNum==-1||holder.getAdapterPosition()>=completeNum){
                    lotSetBean.setSendCommandIsSuccess(true);
                    lotSetBean.setAddCommandResult("");
                    holder.setText(R.id.connect_status_tv,"");
                    holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(getContext(), R.color.color_333333));
                }else {
                    holder.setText(R.id.connect_status_tv, lotSetBean.getAddCommandResult());
                    if (lotSetBean.isSendCommandIsSuccess()){
                        holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(getContext(), R.color.color_333333));
                    }else {
                        holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(getContext(), R.color.color_ff2422));
                    }
                }
            }
        };
        rv.setAdapter(commonAdapter);
    }

    public void setDatas(List<LotSetBean> datas) {
        this.datas.clear();
        // Resetting before the refresh makes every row draw as idle and reopens the confirm tap.
        completeNum=-1;
        this.datas.addAll(datas);
        this.commonAdapter.setDatas(this.datas);
        this.commonAdapter.notifyDataSetChanged();
    }

    private void startSet() {
        List<LotSetBean> lotSetBeans = commonAdapter.getDatas();
        if (lotSetBeans.isEmpty()){
            return;
        }
        // The run starts at row 0. Each later row is sent from the previous reply's callback.
        completeNum=0;
        commonAdapter.notifyDataSetChanged();
        sendCommand(lotSetBeans.get(completeNum).getMeterID());
    }

    private void sendCommand(String meterid) {
        Map<String,Object> map = new HashMap<>();
        map.put("meter_id",meterid);
        map.put("task_name","强制合闸");
        map.put("task_type", "3");
        map.put("value", "false");
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("Action", "1");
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
                // completeNum is still the index of the row this request was sent for; it advances
                // only after the result is stored.
                datas.get(completeNum).setSendCommandIsSuccess(true);
                datas.get(completeNum).setAddCommandResult("操作成功");
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                completeNum++;
                // The next request is sent only from inside a reply, so requests never overlap,
                // and the chain ends once completeNum equals datas.size().
                if (datas.size()>completeNum){
                    sendCommand(datas.get(completeNum).getMeterID());
                }
            }

            @Override
            public void fail(String code, String msg) {
                // A failure stores the server's message, which the row then shows in red, and the
                // chain still continues with the next meter.
                datas.get(completeNum).setSendCommandIsSuccess(false);
                datas.get(completeNum).setAddCommandResult(msg);
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                completeNum++;
                if (datas.size()>completeNum){
                    sendCommand(datas.get(completeNum).getMeterID());
                }
            }

            @Override
            public void logout() {

            }
        });
    }
}
