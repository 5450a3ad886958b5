/*
 * Shows a list of meters in a dialog and, when confirm is tapped, sends the same pair of alarm
 * values to each meter in turn through the AppSendCommand request, writing each meter's outcome
 * back into its row. A caller fills the rows and the two values with setDatas first. startSet
 * sends the first command, and each reply, success or failure, advances completeNum and sends the
 * next, so this chain has at most one request in flight. completeNum is shared by the network
 * callbacks and the row binder, which uses it to decide which rows show a result.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PowerAlarmSetSecondDialog extends CustomDialog {

    private LayoutInflater mInflater;
    RecyclerView rv;
    ImageView closeIv;
    TextView sureTv;
    TextView titleTv;
    private CommonAdapter<LotSetBean> commonAdapter;
    private List<LotSetBean> datas=new ArrayList<>();
    /**
     * -1 means no run has started since the last setDatas. During a run it is the index of the row
     * awaiting a reply, and it equals the list size once every row has answered.
     */
    private int completeNum=-1;
    private Context mContext;
    private ZLoadingDialog zd;
    private String alarmPriceA;
    private String alarmPriceB;

    public PowerAlarmSetSecondDialog(Context context) {
        super(context);
        mContext=context;
        init();

    }

    public PowerAlarmSetSecondDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext=context;
        init();
    }

    private void init() {
        mInflater=LayoutInflater.from(getContext());
        View v=mInflater.inflate(R.layout.dialog_qzhz,null);
        // Binding must come before any use of rv, closeIv, sureTv or titleTv, because this call is
        // what fills those fields.
        ButterKnife.bind(this,v);
        setContentView(v);

        //设置比例，在屏幕中显示
        Window window=getWindow();
        window.setGravity(Gravity.CENTER);
        window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp=window.getAttributes();
        // The dialog takes 90% of the screen width, truncated: a 1080 px wide screen gives 972 px.
        // The height follows the content.
        lp.width=(int) (Tools.getScreenWidth(getContext())*0.9);
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);

        titleTv.setText("告警设置");

        //给列表设置适配器
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // 添加分割线
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext,R.color.color_ededed), 1));

        commonAdapter=new CommonAdapter<LotSetBean>(mContext, R.layout.item_lotset_qzhz,datas) {
            @Override
            public void convert(ViewHolder holder, LotSetBean dianbiaoBean) {
                holder.setText(R.id.hh_tv,dianbiaoBean.getRoomID());
                holder.setText(R.id.bh_tv,dianbiaoBean.getMeterID());

                holder.setText(R.id.connect_status_tv,dianbiaoBean.getAddCommandResult());

                // Rows at or past completeNum have no answer in the current run, so their bean is
                // reset to success with an empty result and drawn in the normal colour. With
                // completeNum at -1, every row is reset. For example, with five rows and
                // completeNum 2, rows 0 and 1 show their results and rows 2 to 4 are blank.
                if(completeNum==-1||holder.getAdapterPosition()>=completeNum) {
                    dianbiaoBean.setSendCommandIsSuccess(true);
                    dianbiaoBean.setAddCommandResult("");
                    holder.setText(R.id.connect_status_tv,"");
                    holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(getContext(),R.color.color_333333));
                }else {
                    holder.setText(R.id.connect_status_tv,dianbiaoBean.getAddCommandResult());
                    // Answered rows are drawn in the normal colour on success and in red on
                    // failure.
                    if(dianbiaoBean.isSendCommandIsSuccess()){
                        holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(getContext(),R.color.color_333333));
                    }else {
                        holder.setTextColor(R.id.connect_status_tv, ContextCompat.getColor(getContext(),R.color.color_ff2422));
                    }
                }
            }
        };
        rv.setAdapter(commonAdapter);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing posts a RefreshDianbiaoInfo event on the default EventBus before
                // dismissing, whether or not a run has finished.
                EventBus.getDefault().post(new RefreshDianbiaoInfo());
                dismiss();
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.getInstance(getContext()).showMessage("开始下发指令");
                startSet();
            }
        });
    }

    private void startSet() {

        List<LotSetBean> data = commonAdapter.getDatas();
        // Nothing is sent when the list is empty or a run is still under way (completeNum from 0
        // to size-1), so repeated taps do not start a second chain. Once a run has finished,
        // completeNum equals the size and a new run may start.
        if(data.isEmpty()||(completeNum>=0&&completeNum<data.size())){
            return;
        }
        completeNum=0;
        // Refreshing right after setting completeNum to 0 blanks every row's status, because every
        // position is then at or past completeNum.
        commonAdapter.notifyDataSetChanged();
        LotSetBean lotSetBean = data.get(completeNum);

        sendCommand(lotSetBean.getMeterID());
    }


    /**
     * Replaces the rows and both alarm values and sets completeNum back to -1, so the list shows
     * no results. The alarm strings are sent later exactly as given, with no check.
     */
    public void setDatas(List<LotSetBean> data, String alarmA, String alarmB) {
        datas.clear();
        datas.addAll(data);
        commonAdapter.setDatas(datas);
        completeNum=-1;
        commonAdapter.notifyDataSetChanged();
        this.alarmPriceA=alarmA;
        this.alarmPriceB=alarmB;
    }




    /**
     * The alarm values are read from the fields at send time, so every meter in a run gets the
     * ones from the latest setDatas.
     */
    private void sendCommand(String meterID) {
        Map<String, Object> map = new HashMap<>();
        map.put("meter_id", meterID);
        map.put("task_name", "告警设置");
        map.put("task_type","5");
        map.put("value","false");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("AlarmA", alarmPriceA);
        paramMap.put("AlarmB", alarmPriceB);
        map.put("param",paramMap);
        OkHttpUtils.getInstance().doPostObjectJsonWithHeaderListener("AppSendCommand", map, new OkHttpListener() {
            @Override
            public void success(String data) {
                // completeNum still points at the row this reply belongs to, because it is only
                // advanced after the row has been updated.
                PowerAlarmSetSecondDialog.this.datas.get(completeNum).setSendCommandIsSuccess(true);
                PowerAlarmSetSecondDialog.this.datas.get(completeNum).setAddCommandResult("设置成功");
                commonAdapter.setDatas(PowerAlarmSetSecondDialog.this.datas);
                commonAdapter.notifyDataSetChanged();
                // The next meter is sent only from inside this callback, so commands go out
                // strictly in list order. When completeNum reaches the list size the chain stops,
                // and startSet can begin again.
                completeNum++;
                if(datas.size()>completeNum){
                    sendCommand(PowerAlarmSetSecondDialog.this.datas.get(completeNum).getMeterID());
                }
            }

            @Override
            public void fail(String errorCode, String errorMessage) {
                // A failure is recorded on the row with the returned error message and does not
                // halt the run; the next meter is still sent.
                PowerAlarmSetSecondDialog.this.datas.get(completeNum).setSendCommandIsSuccess(false);
                PowerAlarmSetSecondDialog.this.datas.get(completeNum).setAddCommandResult(errorMessage);
                commonAdapter.setDatas(PowerAlarmSetSecondDialog.this.datas);
                commonAdapter.notifyDataSetChanged();
                completeNum++;
                if(datas.size()>completeNum){
                    sendCommand(PowerAlarmSetSecondDialog.this.datas.get(completeNum).getMeterID());
                }
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {

            }

            @Override
            public void start() {

            }
        });
    }
}
