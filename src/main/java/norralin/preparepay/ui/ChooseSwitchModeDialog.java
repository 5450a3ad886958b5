/*
 * A full-width dialog anchored at the bottom that lets the user pick a switch mode from a two-row
 * list and hands the pick to a listener. init inflates the layout, binds the four views through
 * ButterKnife, sizes the window, then fills the list and wires the buttons. The adapter colors the
 * row at choosedPos, and tapping a row moves choosedPos and redraws every row. Confirm passes
 * datas.get(choosedPos) to the listener and dismisses. Cancel posts RefreshDianbiaoInfo on the
 * default EventBus and dismisses.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.beans.enums.SwitchMode;
import norralin.preparepay.beans.events.RefreshDianbiaoInfo;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseSwitchModeDialog extends CustomDialog {
    private Context mContext;

    TextView titleTv;
    RecyclerView rv;
    TextView cancelTv;
    TextView sureTv;

    private List<SwitchMode> datas=new ArrayList<>();
    private CommonAdapter<SwitchMode> commonAdapter;
    /**
     * Starts at 0, so the first entry is highlighted and chosen before any tap, and confirm works
     * at once.
     */
    private int choosedPos=0;
    private LayoutInflater mInflater;
    public ChooseSwitchModeDialog(Context context) {
        super(context);
        this.mContext=context;
        init();
    }

    public ChooseSwitchModeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext=context;
        init();
    }



    /**
     * 初始化布局
     */
    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View mDialogView = mInflater.inflate(R.layout.dialog_choose_switch_mode, null);
        // The four view fields stay null until this bind fills them, so every use of them below
        // must come after it.
        ButterKnife.bind(this, mDialogView);
        setContentView(mDialogView);

        final Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//设置对话框位置
        dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        lp.width = Tools.getScreenWidth(getContext()); // 宽度全屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
        dialogWindow.setAttributes(lp);
        // A tap outside does not close the dialog, which leaves the cancel and confirm buttons as
        // the ways out on screen.
        setCanceledOnTouchOutside(false);

        titleTv.setText("选择网关模式");

        // The order here fixes the positions that choosedPos indexes: 0 is SERVER and 1 is CLIENT.
        datas.add(SwitchMode.SERVER);
        datas.add(SwitchMode.CLIENT);

        //设置RecyclerView为线性布局
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext,R.color.transparent), Tools.dip2px(getContext(),0)));
        //Adapter设置
        commonAdapter = new CommonAdapter<SwitchMode>(mContext, R.layout.item_switch_mode, datas) {
            @Override
            public void convert(final ViewHolder holder, SwitchMode item) {
                holder.setText(R.id.switch_mode_name_tv,item.getName());
                // The color is worked out again on every bind, so one full refresh is enough to
                // move the highlight between rows.
                if (holder.getAdapterPosition()==choosedPos){
                    holder.setTextColor(R.id.switch_mode_name_tv, ContextCompat.getColor(ChooseSwitchModeDialog.this.getContext(),R.color.color_6E68CD));
                }else {
                    holder.setTextColor(R.id.switch_mode_name_tv, ContextCompat.getColor(ChooseSwitchModeDialog.this.getContext(),R.color.color_333333));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than at bind time, because a
                        // holder can be rebound to another row. The full refresh then rebinds
                        // every row, so the old highlight clears.
                        choosedPos=holder.getAdapterPosition();
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel never calls the listener. It only tells EventBus subscribers to refresh
                // before the dialog closes.
                EventBus.getDefault().post(new RefreshDianbiaoInfo());
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 would mean nothing is chosen; in that case the dialog shows a toast and stays
                // open.
                if (choosedPos==-1){
                    ToastUtils.getInstance(getContext()).showMessage("请选择建筑");
                }else {
                    // With no listener set, the choice is dropped, but the dialog still closes.
                    if (getChooseSwitchModeListener()!=null){
                        getChooseSwitchModeListener().chooseSwitchModeResult(datas.get(choosedPos));
                    }
                    dismiss();
                }
            }
        });
    }


    private ChooseSwitchModeListener chooseSwitchModeListener;

    public ChooseSwitchModeListener getChooseSwitchModeListener() {
        return chooseSwitchModeListener;
    }

    public void setChooseSwitchModeListener(ChooseSwitchModeListener chooseSwitchModeListener) {
        this.chooseSwitchModeListener = chooseSwitchModeListener;
    }
    /**
     * Receives the confirmed mode. Set it before the user confirms, or the result goes nowhere.
     */
    public interface ChooseSwitchModeListener{
        public void chooseSwitchModeResult(SwitchMode mode);
    }
}
