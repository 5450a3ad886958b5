/*
 * Shows the act_saledian_record layout with a white status bar and places a new
 * SaleDianRecordFragment into its content_ll container, where the fragment does the work. The
 * activity reads no parameters and handles no clicks.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.fragments.SaleDianRecordFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

//销电记录
public class SaleDianRecordAct extends BaseActivity {


    private SaleDianRecordFragment saleDianRecordFragment;

    @Override
    public void initView(View view) {
        setWhiteBar();
    }

    @Override
    public int getLayout() {
        return R.layout.act_saledian_record;
    }

    @Override
    public void doBusiness(Context mContext) {
        saleDianRecordFragment = new SaleDianRecordFragment();
        // The content_ll id must exist in act_saledian_record, because the fragment is attached
        // inside it.
        loadRootFragment(R.id.content_ll, saleDianRecordFragment);
    }

    @Override
    public void initParms(Bundle parms) {

    }


    @Override
    public void widgetClick(View v) {

    }
}
