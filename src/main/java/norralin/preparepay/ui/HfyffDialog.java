/*
 * A centered dialog, nine tenths of the screen wide, that lists meters and, on confirm, sends each
 * meter the same command one after another, showing each result in its row. setDatas loads the
 * list and resets progress. startSet begins a run at index 0. sendCommand posts one request, and
 * its callback records the outcome on the current bean, advances completeNum and sends the next
 * meter until the list ends. The adapter reads completeNum to decide which rows show results. Each
 * request captures runId, so replies from an older run or an older list are dropped.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HfyffDialog extends CustomDialog {

    private Context mContext;
    TextView titleTv;
    RecyclerView rv;
    TextView sureTv;
    ImageView closeIv;


    private List<LotSetBean> datas=new ArrayList<>();
    private CommonAdapter<LotSetBean> commonAdapter;

    private LayoutInflater mInflater;

    public HfyffDialog(Context context) {
        super(context);
        this.mContext=context;
        init();
    }

    public HfyffDialog(Context context, int theme) {
        super(context, theme);
        this.mContext=context;
        init();
    }



    /**
     * 初始化布局
     */
    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View mDialogView = mInflater.inflate(R.layout.dialog_qzhz, null);
        ButterKnife.bind(this, mDialogView);
        setContentView(mDialogView);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//设置对话框位置
        dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = (int) (Tools.getScreenWidth(getContext())*0.9); // 宽度占据屏幕0.9
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
        dialogWindow.setAttributes(lp);
        // A tap outside closes the dialog too, but it does not go through the close icon's handler
        // that posts RefreshDianbiaoInfo.
        setCanceledOnTouchOutside(true);

        titleTv.setText("恢复预付费");


        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new RefreshDianbiaoInfo());
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.getInstance(getContext()).showMessage("开始下发指令");
                // Every tap starts over from the first meter. A run in progress is abandoned,
                // because startSet changes runId and any pending reply from that run is then
                // ignored.
                startSet();
            }
        });
        //设置RecyclerView为线性布局
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext,R.color.color_ededed), LinearLayout.VERTICAL));
        //Adapter设置
        commonAdapter = new CommonAdapter<LotSetBean>(mContext, R.layout.item_lotset_qzhz, datas) {
            @Override
            public void convert(final ViewHolder holder, LotSetBean item) {
                holder.setText(R.id.hh_tv,item.getRoomID());
                holder.setText(R.id.bh_tv,item.getMeterID());

                // Rows from completeNum on, or every row before a run starts, are reset to a blank,
                // neutral state. The reset also clears the bean's stored result, so the row in
                // flight shows blank until its response arrives.
                if (completeNum==-1 || holder.getAdapterPosition()>=completeNum){
                    item.setSendCommandIsSuccess(true);
                    item.setAddCommandResult("");
                    holder.setText(R.id.connect_status_tv,"");
                    holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(HfyffDialog.this.getContext(),R.color.color_333333));
                }else {
                    // Rows before completeNum show the stored message, in the normal color on
                    // success and the error color on failure.
                    holder.setText(R.id.connect_status_tv,item.getAddCommandResult());
                    if (item.isSendCommandIsSuccess()){
                        holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(HfyffDialog.this.getContext(),R.color.color_333333));
                    }else {
                        holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(HfyffDialog.this.getContext(),R.color.color_ff2422));
                    }
                }
            }
        };
        rv.setAdapter(commonAdapter);
    }

    /**
     * Replaces the list and bumps runId, so replies still in flight for the old list cannot write
     * into the new one. Setting completeNum to -1 makes every row show blank.
     */
    public void setDatas(List<LotSetBean> listDatas){
        this.datas.clear();
        this.completeNum=-1;
        runId++;
        this.datas.addAll(listDatas);
        commonAdapter.setDatas(datas);
        commonAdapter.notifyDataSetChanged();
    }


    private void startSet(){
        List<LotSetBean> dianbiaoInfos=commonAdapter.getDatas();
        // 列表为空时没有可下发的电表
        if (dianbiaoInfos==null || dianbiaoInfos.isEmpty()){
            return;
        }
        // runId changes first, so stale callbacks are dropped. The refresh with completeNum 0 then
        // blanks each row as it binds, clearing the previous run's results from the beans.
        runId++;
        completeNum=0;
        commonAdapter.notifyDataSetChanged();
        sendCommand(dianbiaoInfos.get(completeNum).getMeterID());
    }
    private void sendCommand(String meterID){
        // Ties this request to the current run. The callbacks compare it with runId and drop the
        // reply if setDatas or startSet has started a newer run since.
        final int run=runId;
        // Every field except meter_id is fixed, so each meter in the list gets an identical
        // command.
        Map<String, Object> map = new HashMap<>();
        map.put("meter_id",meterID);
        map.put("task_name","恢复预付费");
        map.put("task_type","3");
        map.put("value","false");

        Map hfyffParamMap=new HashMap();
        hfyffParamMap.put("Action","3");
        map.put("param",hfyffParamMap);
        OkHttpUtils.getInstance().doPostObjectJsonWithHeaderListener("AppSendCommand", map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String json) {
                if (run!=runId){
                    return;
                }
                // completeNum is the index of the meter this reply answers, because a run has only
                // one request outstanding at a time.
                datas.get(completeNum).setSendCommandIsSuccess(true);
                datas.get(completeNum).setAddCommandResult("操作成功");

                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                // The next meter is sent only after this reply arrives. With 3 meters, completeNum
                // goes 0, 1, 2, 3, and the chain stops when it equals the list size.
                completeNum=completeNum+1;
                if (datas.size()>completeNum){
                    HfyffDialog.this.sendCommand(datas.get(completeNum).getMeterID());
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (run!=runId){
                    return;
                }
                // A failure still advances to the next meter, so one failing meter does not stop
                // the run. Its msg is kept for the row to show.
                datas.get(completeNum).setSendCommandIsSuccess(false);
                datas.get(completeNum).setAddCommandResult(msg);
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                completeNum=completeNum+1;
                if (datas.size()>completeNum){
                    HfyffDialog.this.sendCommand(datas.get(completeNum).getMeterID());
                }
            }

            @Override
            public void end() {

            }

            @Override
            public void logout() {

            }
        });

    }


    /**
     * -1 means no run has started since the list was set. Otherwise it is the index of the current
     * or last-sent meter, and rows before it carry results.
     */
    private int completeNum=-1;

    /**
     * Incremented by setDatas and startSet. Each request keeps a copy so its callbacks can tell
     * whether their run is still current.
     */
    private int runId;
}
