/*
 * Same structure as SldbAct with its own title text: it uses act_base_loadfragment, calls
 * setWhiteBar, puts an SlwgbbFragment into content_ll and closes when the left icon is clicked.
 * The Bundle passed to initParms is not read.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.fragments.SlwgbbFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlwgAct extends BaseActivity {

    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout titleRootLl;
    LinearLayout contentLl;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_base_loadfragment;
    }

    @Override
    public void initView(View view) {

        setWhiteBar();
        titleTv.setText("失联网关");
    }

    @Override
    public void doBusiness(Context mContext) {

        leftIv.setOnClickListener(this);
        // The fragment goes into the content_ll container, which must be present in the layout
        // returned by getLayout.
        loadRootFragment(R.id.content_ll,new SlwgbbFragment());
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.left_iv:

                finish();
                break;
        }
    }
}
