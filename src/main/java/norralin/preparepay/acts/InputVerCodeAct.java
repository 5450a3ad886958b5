/*
 * Shows the unlock-code entry screen: it sets the light status bar and the title, and its widgets
 * are bound by InputVerCodeAct_ViewBinding. No click handling or submission is done here, so the
 * bound inputs and button are not acted on.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cretin.www.clearedittext.view.ClearEditText;

/**
 * 描述：输入解锁码页面
 */
public class InputVerCodeAct extends BaseActivity {

    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;

    @Override
    public int getLayout() {
        return R.layout.act_vercode_act;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("输入解锁码");
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
    /**
     * Assigned by InputVerCodeAct_ViewBinding and cleared again by its unbind.
     */
    ImageView headIv;
    ClearEditText jsmEt;
    ClearEditText myEt;
    ImageView showpassIv;
    Button sureBtn;
}
