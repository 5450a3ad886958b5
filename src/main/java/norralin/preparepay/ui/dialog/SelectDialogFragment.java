/*
 * Offers a two-item meter-type choice as an AlertDialog list and starts the screen for the picked
 * type.
 */
package norralin.preparepay.ui.dialog;

import norralin.preparepay.R;
import norralin.preparepay.acts.AddMeterAct;
import norralin.preparepay.acts.WirelessMeterAct;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;

public class SelectDialogFragment extends DialogFragment {

    /**
     * Entry order fixes the index that the click listener receives.
     */
    private String[] surfaceArray = new String[] {"普通表","无限表"};


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.CommonDialogStyle1);
        builder.setItems(surfaceArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int type) {
                 Log.d("ansu","选择 = "+type);
                 // type is the index of the tapped entry in surfaceArray, so 0 opens AddMeterAct
                 // and 1 opens WirelessMeterAct.
                 switch (type){
                     case 0:
                         //普通表
                         Intent intent = new Intent(getContext(), AddMeterAct.class);
                         startActivity(intent);
                         break;
                     case 1:
                         //无限表
                         Log.d("TAG","123");
                         Intent wirelessIntent = new Intent(getContext(), WirelessMeterAct.class);
                         // Started through the host activity with request code 2, so the result
                         // arrives in that activity's onActivityResult, not in this fragment; the
                         // first branch asks for no result.
                         getActivity().startActivityForResult(wirelessIntent,2);
                         break;
                     default:break;
                 }
            }
        });
        return builder.create();
    }



}
