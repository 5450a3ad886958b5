/*
 * Every BaseActivity hook here has an empty body, so no extras, views or clicks are handled, and
 * getLayout returns 0.
 */
package norralin.preparepay.acts;

import norralin.preparepay.base.BaseActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class DianBiaoPlczAct extends BaseActivity {
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int getLayout() {
        return 0;
    }

}
