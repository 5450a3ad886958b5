/*
 * Shows a full-width bottom list of instrument types and lets the user pick one row and confirm
 * it. It uses the dialog_choose_building and item_building layouts and
 * BuildingListResult.BuildingRowsBean rows. setDatas fills the list the adapter draws and clears
 * the choice. Tapping a row stores its position in choosedPos and redraws all rows so only that
 * one is marked. Confirm passes the chosen row to the ChooseBuildingListener declared here, and
 * cancel posts RefreshDianbiaoInfo on the default EventBus; both then close.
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

/**
 * Description:选择仪表类型
 */
public class ChooseInstrumentTypeDialog extends CustomDialog {


    //控件
    TextView titleTv;
    /**
     * These view fields are package-private so ChooseInstrumentTypeDialog_ViewBinding can fill
     * them, and they are null until ButterKnife.bind runs in init.
     */
    RecyclerView rv;
    TextView cancelTv;
    TextView sureTv;


    private LayoutInflater mInflater;
    private Context mContext;


    private CommonAdapter<BuildingListResult.BuildingRowsBean> commonAdapter;
    /**
     * The dialog owns this list and the adapter reads this same instance, so setDatas must refill
     * it in place for the rows and confirm to agree.
     */
    private List<BuildingListResult.BuildingRowsBean> datas=new ArrayList<>();
    /**
     * Holds the chosen row's index in datas, or -1 when nothing is chosen; confirm checks for -1
     * before reading the list.
     */
    private int choosedPos=-1;


    /**
     * Each constructor stores the context and runs init, so the dialog is fully wired before data
     * is set or it is shown.
     */
    public ChooseInstrumentTypeDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ChooseInstrumentTypeDialog(Context context, int themeResId) {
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
        // Binding comes before setContentView and before any use of the bound fields below, since
        // those fields start out null.
        setContentView(view);

        Window dialogWindow = getWindow();
        // Bottom gravity, the screen width and a wrapped height together place the dialog as a
        // full-width sheet along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置对话框的大小
        dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = Tools.getScreenWidth(getContext());
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Outside taps are ignored, so only cancel or a successful confirm closes the dialog.
        setCanceledOnTouchOutside(false);

        titleTv.setText("选择仪表类型");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts a transparent divider, sized from 0 dp, between rows.
        rv.addItemDecoration(new ItemDecoration(RecyclerView.VERTICAL, ContextCompat.getColor(mContext, R.color.transparent), Tools.dip2px(getContext(), 0.0f)));
        commonAdapter = new CommonAdapter<BuildingListResult.BuildingRowsBean>(mContext, R.layout.item_building, datas) {
            @Override
            public void convert(ViewHolder holder, BuildingListResult.BuildingRowsBean rowBean) {
                holder.setText(R.id.buildname_tv, rowBean.getText());
                // Compares the row's live adapter position with choosedPos to choose the highlight
                // or plain text colour and to show or hide the tick.
                if (holder.getAdapterPosition()==choosedPos){
                    holder.setTextColor(R.id.buildname_tv, ContextCompat.getColor(ChooseInstrumentTypeDialog.this.getContext(),R.color.color_0888be));
                }else{
                    holder.setTextColor(R.id.buildname_tv, ContextCompat.getColor(ChooseInstrumentTypeDialog.this.getContext(),R.color.color_1d2337));
                }
                holder.setVisible(R.id.checked_iv,holder.getAdapterPosition()==choosedPos);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken at click time. Redrawing every row is what clears
                        // the previously marked one: choosing row 1 after row 4 leaves only row 1
                        // highlighted.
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
                // Cancel skips the listener and only posts a RefreshDianbiaoInfo event before
                // closing.
                EventBus.getDefault().post(new RefreshDianbiaoInfo());
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At -1 the user gets a toast and the dialog stays open; otherwise the row goes to
                // the listener, if set, and the dialog closes even when no listener is registered.
                if (choosedPos==-1){
                    ToastUtils.getInstance(getContext()).showMessage("请选择仪表类型");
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
        // The choice is reset before the list changes, so an index from the old data can never be
        // used against the new list.
        choosedPos=-1;
        this.datas.clear();
        // The items are copied into the owned list, so the caller's list can change later without
        // affecting what is shown or returned.
        this.datas.addAll(datas);
        commonAdapter.setDatas(this.datas);
    }

    /**
     * Called with the confirmed row only when confirm is pressed with a row chosen.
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
