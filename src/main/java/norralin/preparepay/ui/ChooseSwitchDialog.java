/*
 * Shows a full-width bottom list of switches, each row labelled by getSwicthID, and lets the user
 * pick and confirm one. setDatas clears the choice and loads the rows. Tapping a row stores its
 * position in choosedPos and redraws all rows, so only that row's text takes the highlight colour.
 * Unlike the building list, no tick is toggled here. Confirm passes the switch at choosedPos to
 * the registered ChooseSwitchListener, and cancel posts RefreshDianbiaoInfo on the default
 * EventBus; both then close.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.beans.AllSwitchListResult;
import norralin.preparepay.beans.events.RefreshDianbiaoInfo;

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

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseSwitchDialog extends CustomDialog {

    TextView titleTv;
    /**
     * These view fields are package-private so the matching ViewBinding class can assign them, and
     * they are null until init binds the layout.
     */
    RecyclerView rv;
    TextView cancelTv;
    TextView sureTv;


    private LayoutInflater mInflater;
    private Context mContext;


    private CommonAdapter<AllSwitchListResult.SwitchBean> commonAdapter;
    /**
     * This is the list that confirm reads by index; setDatas refills it in place.
     */
    private List<AllSwitchListResult.SwitchBean> datas = new ArrayList<>();
    /**
     * Holds the position of the tapped row, or -1 while nothing is chosen; confirm will not
     * proceed at -1.
     */
    private int choosedPos=-1;

    /**
     * Both constructors store the context and run init, so views and click handlers exist before
     * setDatas is called.
     */
    public ChooseSwitchDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ChooseSwitchDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        //得到对应的view
        View view = mInflater.inflate(R.layout.dialog_choose_building, null);
        //绑定
        ButterKnife.bind(this, view);
        // The bound fields are used right after this point, so binding has to come first.
        setContentView(view);

        Window dialogWindow = getWindow();
        // Bottom gravity plus the screen width and a wrapped height make a full-width sheet along
        // the bottom edge of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置对话框的大小
        dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = Tools.getScreenWidth(getContext());
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Taps outside the sheet do not close it, so only cancel or a successful confirm closes
        // it.
        setCanceledOnTouchOutside(false);

        titleTv.setText("选择网关");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts a transparent divider, sized from 0 dp, between rows.
        rv.addItemDecoration(new ItemDecoration(RecyclerView.VERTICAL, ContextCompat.getColor(mContext, R.color.transparent), Tools.dip2px(getContext(), 0.0f)));
        commonAdapter = new CommonAdapter<AllSwitchListResult.SwitchBean>(mContext, R.layout.item_building, datas) {
            @Override
            public void convert(ViewHolder holder, AllSwitchListResult.SwitchBean rowsBean) {
                holder.setText(R.id.buildname_tv, rowsBean.getSwicthID());
                // Text colour is the only selection mark here: the row whose live adapter position
                // equals choosedPos gets the highlight colour, and every other row gets the plain
                // colour.
                if (holder.getAdapterPosition()==choosedPos){
                    holder.setTextColor(R.id.buildname_tv, ContextCompat.getColor(ChooseSwitchDialog.this.getContext(),R.color.color_6E68CD));
                }else{
                    holder.setTextColor(R.id.buildname_tv, ContextCompat.getColor(ChooseSwitchDialog.this.getContext(),R.color.color_1d2337));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, and every row is redrawn so the old
                        // highlight goes away: tapping row 3 after row 1 leaves only row 3
                        // coloured.
                        choosedPos=holder.getAdapterPosition();
                        notifyDataSetChanged();
                    }
                });

            }
        };
        rv.setAdapter(commonAdapter);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not notify the listener; it posts a RefreshDianbiaoInfo event and
                // closes.
                EventBus.getDefault().post(new RefreshDianbiaoInfo());
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen, a toast asks for a gateway and the dialog stays open.
                // Otherwise the switch at choosedPos goes to the listener, if set, and the dialog
                // closes.
                if (choosedPos==-1){
                    ToastUtils.getInstance(getContext()).showMessage("请选择网关");
                }else{
                    if (getChooseSwitchListener() != null) {
                        getChooseSwitchListener().chooseSwitchResult(datas.get(choosedPos));
                    }
                    dismiss();
                }


            }
        });
    }

    /**
     * Receives the confirmed switch; it is called only from confirm, and only when a row is
     * chosen.
     */
    public interface ChooseSwitchListener {
        void chooseSwitchResult(AllSwitchListResult.SwitchBean switchBean);
    }


    public void setDatas(List<AllSwitchListResult.SwitchBean> datas) {
        // Clears the choice so an old index cannot be used against the new rows, then refills the
        // owned list that confirm reads and passes the caller's list to the adapter for display.
        choosedPos=-1;
        this.datas.clear();
        this.datas.addAll(datas);
        commonAdapter.setDatas(datas);
    }

    private ChooseSwitchListener chooseSwitchListener;

    public ChooseSwitchListener getChooseSwitchListener() {
        return chooseSwitchListener;
    }

    public void setChooseSwitchListener(ChooseSwitchListener chooseSwitchListener) {
        this.chooseSwitchListener = chooseSwitchListener;
    }
}
