/*
 * Shows a bottom-anchored, full-width list of buildings from which the user picks one row and
 * confirms it. setDatas fills the list the adapter draws and clears any earlier choice. Tapping a
 * row stores its position in choosedPos and redraws every row, so only that row is highlighted and
 * ticked. Confirm hands the row at choosedPos to the registered ChooseBuildingListener, and cancel
 * posts a RefreshDianbiaoInfo event on the default EventBus; both then close the dialog.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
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

public class ChooseBuildingDialog extends CustomDialog {


    //控件
    TextView titleTv;
    /**
     * These view fields are package-private so ChooseBuildingDialog_ViewBinding can assign them,
     * and they stay null until init has called ButterKnife.bind.
     */
    RecyclerView rv;
    TextView cancelTv;
    TextView sureTv;


    private LayoutInflater mInflater;
    private Context mContext;


    private CommonAdapter<BuildingListResult.BuildingRowsBean> commonAdapter;
    /**
     * The dialog owns this list, and the adapter is built over this same instance, so setDatas
     * refills it in place instead of replacing it.
     */
    private List<BuildingListResult.BuildingRowsBean> datas=new ArrayList<>();
    /**
     * Holds the index into datas of the tapped row, or -1 while nothing is chosen; confirm refuses
     * to go on while it is -1.
     */
    private int choosedPos=-1;


    /**
     * Both constructors keep the context and run init, so every view and listener is ready before
     * the caller sets data or shows the dialog.
     */
    public ChooseBuildingDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ChooseBuildingDialog(Context context, int themeResId) {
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
        // ButterKnife.bind has to run before titleTv, rv, cancelTv or sureTv is used below, since
        // they are null until then.
        setContentView(view);

        Window dialogWindow = getWindow();
        // Bottom gravity, a width equal to the screen width and a height that wraps the content
        // together make the dialog a full-width sheet at the foot of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置对话框的大小
        dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = Tools.getScreenWidth(getContext());
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Taps outside do not close the dialog, so it closes only through cancel or a confirmed
        // choice.
        setCanceledOnTouchOutside(false);

        titleTv.setText("选择建筑");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts a transparent divider, sized from 0 dp, between rows.
        rv.addItemDecoration(new ItemDecoration(RecyclerView.VERTICAL, ContextCompat.getColor(mContext, R.color.transparent), Tools.dip2px(getContext(), 0.0f)));
        commonAdapter = new CommonAdapter<BuildingListResult.BuildingRowsBean>(mContext, R.layout.item_building, datas) {
            @Override
            public void convert(ViewHolder holder, BuildingListResult.BuildingRowsBean rowBean) {
                holder.setText(R.id.buildname_tv, rowBean.getText());
                // A row counts as selected when its current adapter position equals choosedPos: it
                // gets the highlight colour and a visible tick, and every other row gets the plain
                // colour and a hidden tick.
                if (holder.getAdapterPosition()==choosedPos){
                    holder.setTextColor(R.id.buildname_tv, ContextCompat.getColor(ChooseBuildingDialog.this.getContext(),R.color.color_0888be));
                }else{
                    holder.setTextColor(R.id.buildname_tv, ContextCompat.getColor(ChooseBuildingDialog.this.getContext(),R.color.color_1d2337));
                }
                holder.setVisible(R.id.checked_iv,holder.getAdapterPosition()==choosedPos);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the row is clicked, not when it was bound.
                        // Redrawing every row clears the old highlight: with row 2 chosen, tapping
                        // row 0 sets choosedPos to 0 and only row 0 is drawn as selected.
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
                // Cancel does not call the listener; it only posts a RefreshDianbiaoInfo event for
                // any subscribers and then closes.
                EventBus.getDefault().post(new RefreshDianbiaoInfo());
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no row chosen, a toast asks for a choice and the dialog stays open.
                // Otherwise the chosen row goes to the listener, if one is set, and the dialog
                // closes either way.
                if (choosedPos==-1){
                    ToastUtils.getInstance(getContext()).showMessage("请选择建筑");
                }else{
                    if (getChooseBuildingListener() != null) {
                        getChooseBuildingListener().chooseBuildingResult(datas.get(choosedPos));
                    }

                    dismiss();
                }
            }
        });
    }

    public void setDatas(List<BuildingListResult.BuildingRowsBean> datas) {
        // The choice is cleared first so an old index cannot point into the new list: an earlier
        // choice of 3 against a new two-item list would make confirm call datas.get(3) and throw.
        choosedPos=-1;
        this.datas.clear();
        // Copies the caller's items into the dialog's own list, so later adds or removes on the
        // caller's list do not reach the dialog.
        this.datas.addAll(datas);
        commonAdapter.setDatas(this.datas);
    }

    /**
     * Receives the confirmed row; it is called only from confirm, and only when a row is chosen.
     */
    public interface ChooseBuildingListener {
        void chooseBuildingResult(BuildingListResult.BuildingRowsBean buildingRowsBean);
    }

    private ChooseBuildingListener chooseBuildingListener;

    public ChooseBuildingListener getChooseBuildingListener() {
        return chooseBuildingListener;
    }

    public void setChooseBuildingListener(ChooseBuildingListener chooseBuildingListener) {
        this.chooseBuildingListener = chooseBuildingListener;
    }
}
