/*
 * Hosts SaleShuiRecordFragment: it inflates act_saledian_record, sets the white status bar and
 * loads a new fragment into content_ll, and it handles no clicks and reads no extras itself.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.fragments.SaleShuiRecordFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class SaleShuiRecordAct extends BaseActivity {
    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        loadRootFragment(R.id.content_ll,new SaleShuiRecordFragment());
    }

    @Override
    public int getLayout() {
        return R.layout.act_saledian_record;
    }

    @Override
    public void widgetClick(View v) {
    }
}
