/*
 * Hosts one NhtbFragment in the layout's fragment container and forwards the launch intent's
 * "index", "MeterID" and "RoomID" extras to it under the same keys. All the screen's content comes
 * from that fragment, so the activity itself handles no clicks and does no other work.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.fragments.NhtbFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

/**
 * description: 电参数
 */
public class EleParamsActivity extends BaseActivity {
    FrameLayout fragmentLayout;

    @Override
    public int getLayout() {
        return R.layout.activity_ele_params;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        Intent intent = getIntent();
        // Adds the fragment only when the container is empty; after recreation the fragment
        // manager restores the earlier fragment, and adding again would stack a second copy.
        if (null != intent && getSupportFragmentManager().findFragmentById(R.id.fragment_layout) == null) {
            // Missing extras come back as null and are passed on as null entries in the fragment's
            // arguments.
            String index = intent.getStringExtra("index");
            String meterID = intent.getStringExtra("MeterID");
            String roomID = intent.getStringExtra("RoomID");
            NhtbFragment nhtbFragment = new NhtbFragment();
            Bundle bundle = new Bundle();
            bundle.putString("index", index);
            bundle.putString("MeterID", meterID);
            bundle.putString("RoomID", roomID);
            nhtbFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, nhtbFragment).commit();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {

    }
}
