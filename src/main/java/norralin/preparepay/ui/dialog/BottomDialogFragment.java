/*
 * Shows a bottom sheet listing building rows and reports the tapped row to a callback supplied by
 * the caller. The caller builds the fragment with the callback constructor, passes the rows
 * through setDataList and shows it under a tag. onCreateDialog then wraps a RecyclerView in a
 * BottomSheetDialog. Each row's click picks the callback method from the fragment's tag and then
 * closes the sheet. Rows and callback are held only in fields, so both must be set before the
 * dialog is created.
 */
package norralin.preparepay.ui.dialog;

import norralin.preparepay.R;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.ui.BuildingListResult;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import java.util.List;

public class BottomDialogFragment extends DialogFragment {

    private RecyclerView recyclerView;

    /**
     * Rows to list, read when onCreateDialog builds the adapter, so they must be set before the
     * sheet is shown.
     */
    private List<BuildingListResult.BuildingRowsBean> dataList;

    private CommonAdapter<BuildingListResult.BuildingRowsBean> commonAdapter;

    public List<BuildingListResult.BuildingRowsBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<BuildingListResult.BuildingRowsBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Receiver of row taps; it stays null with the empty constructor, and then taps only close the
     * sheet.
     */
    SetBottomDialogInterface setBottomDialogInterface;

    public BottomDialogFragment() {
    }

    /**
     * 通过接口回调来处理Fragment中的点击事件
     */
    public interface SetBottomDialogInterface {
        /**
         * Called for a tap when the fragment's tag is buildBottomDialogFragment.
         */
        void builderData(BuildingListResult.BuildingRowsBean buildingRowsBean);
        /**
         * Called for a tap when the fragment's tag is deviceTypeDialogFragment.
         */
        void deviceTyeData(BuildingListResult.BuildingRowsBean buildingRowsBean2);
    }

    public BottomDialogFragment(SetBottomDialogInterface followBottomDialogInterface){
        this.setBottomDialogInterface = followBottomDialogInterface;
    }

    private void initInterface(SetBottomDialogInterface followBottomDialogInterface){
        this.setBottomDialogInterface = followBottomDialogInterface;
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Rebuilt by the system with the empty constructor: the rows and the callback are
            // gone, so the sheet closes.
            dismiss();
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View view = View.inflate(getActivity(), R.layout.fragment_bottom_dialog, null);
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each bound row shows the bean's text and gets its own listener that captures that bean,
        // so a tap reports the bound row rather than a position.
        commonAdapter = new CommonAdapter<BuildingListResult.BuildingRowsBean>(getActivity(), R.layout.item_building, dataList) {
            @Override
            public void convert(ViewHolder holder, final BuildingListResult.BuildingRowsBean buildingRowsBean) {
                 holder.setText(R.id.buildname_tv, buildingRowsBean.getText());

                 holder.itemView.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          // 根据Fragment的标签决定回调哪个方法
                          String tag = getTag();
                          Log.d("TAG","TAG = "+tag);
                          Log.d("TAG", "item点击 = "+buildingRowsBean.getText());
                          if(setBottomDialogInterface != null){
                               // The tag given when showing the fragment selects the method:
                               // showing under deviceTypeDialogFragment routes a tap to
                               // deviceTyeData, and any other tag than the two literals calls
                               // neither method.
                               if(("buildBottomDialogFragment").equals(tag)){
                                    setBottomDialogInterface.builderData(buildingRowsBean);
                               }else if(("deviceTypeDialogFragment").equals(tag)){
                                     setBottomDialogInterface.deviceTyeData(buildingRowsBean);
                               }
                          }
                          // Runs on every tap, whether or not a callback ran.
                          dialog.dismiss();
                      }
                 });

         }
        };

        recyclerView.setAdapter(commonAdapter);


      dialog.setContentView(view);


      dialog.show();
      return dialog;
    }


    /**
     * Builds a second adapter from the given context with the same text binding, but its taps only
     * log; it uses recyclerView, which is assigned in onCreateDialog, so it has to run after that.
     */
    public void initAdapter(Context context) {
        commonAdapter = new CommonAdapter<BuildingListResult.BuildingRowsBean>(context, R.layout.item_building, dataList) {
            @Override
            public void convert(ViewHolder holder, final BuildingListResult.BuildingRowsBean bean) {
                holder.setText(R.id.buildname_tv, bean.getText());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("TAG", "item点击");

                    }
                });
            }
        };
        recyclerView.setAdapter(commonAdapter);
    }

    public void setData(){


    }


}
