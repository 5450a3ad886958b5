/*
 * Sets the white status bar and loads DeleteUserFragment into content_ll as the root fragment. It
 * reads no extras and sets no click listeners of its own.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.DeleteUserFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class DeleteUserAct extends BaseActivity {
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        /*设置沉浸式状态栏*/
        setWhiteBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        /*开始加载fragment*/
        loadRootFragment(R.id.content_ll, new DeleteUserFragment());
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Uses the same act_delete_user layout as DeleteAccountRecordAct.
     */
    @Override
    public int getLayout() {
        return R.layout.act_delete_user;
    }
}
