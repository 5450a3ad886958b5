/*
 * Hosts an OpenAccountRecordFragment in the content_ll container of the act_delete_user layout
 * after calling setWhiteBar, and handles no clicks of its own.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.fragments.OpenAccountRecordFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * 开户记录
 */

public class OpenAccountRecordAct extends BaseActivity{

    @Override
    public int getLayout() {
        return R.layout.act_delete_user;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setWhiteBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        loadRootFragment(R.id.content_ll, new OpenAccountRecordFragment());
    }
    @Override
    public void widgetClick(View v) {
    }
}
