/*
 * Hosts AddTuiShuiFragment, created with SaleType.TUISHUI, in the content_ll container of the
 * act_saledian layout. The activity itself only sets the status bar, the title "新增退水" and a back
 * button that finishes the screen.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.enums.SaleType;
import norralin.preparepay.fragments.AddTuiShuiFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

public class AddTuiShuiAct extends BaseActivity {

    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    AddTuiShuiFragment addTuiShuiFragment;

    @Override
    public void initView(View view) {
        // The click listener is set here in initView, before doBusiness loads the fragment.
        setSheetStatusBar();
        leftIv.setOnClickListener(this);
        titleTv.setText("新增退水");
    }

    @Override
    public void doBusiness(Context mContext) {
        // The fragment is kept in a field after creation, and loadRootFragment places it as the
        // root of content_ll.
        addTuiShuiFragment = AddTuiShuiFragment.newInstance(SaleType.TUISHUI);
        loadRootFragment(R.id.content_ll,addTuiShuiFragment,false, false);

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_saledian;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.left_iv:
                finish();
                break;
        }
    }

    /**
     * Only calls the superclass, so the base activity's setup order is unchanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
