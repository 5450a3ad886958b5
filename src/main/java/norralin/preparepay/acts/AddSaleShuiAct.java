/*
 * Water counterpart of AddSaleDianAct: it takes a ShuibiaoRowsBean from the launch bundle, titles
 * the page "新增售水", and loads an AddSaleShuiFragment built from that bean into content_ll. Back
 * finishes the screen.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.ShuibiaoRowsBean;
import norralin.preparepay.fragments.AddSaleShuiFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class AddSaleShuiAct extends BaseActivity {
    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    /**
     * Holds the water-sale fragment despite its name; it is set in doBusiness.
     */
    AddSaleShuiFragment addSaleDianFragment;

    private ShuibiaoRowsBean shuibiaoBean;

    @Override
    public void initParms(Bundle bundle) {
        // The bean is passed through to the fragment unchecked; a missing "shuibiaoBean" entry
        // reaches newInstance as null.
        shuibiaoBean = (ShuibiaoRowsBean) bundle.getSerializable("shuibiaoBean");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();

        leftIv.setOnClickListener(this);
        titleTv.setText("新增售水");
    }


    @Override
    public void doBusiness(Context mContext) {
        addSaleDianFragment = AddSaleShuiFragment.newInstance(shuibiaoBean);
        loadRootFragment(R.id.content_ll, addSaleDianFragment, false, false);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        // Shares act_saledian with AddSaleDianAct, so that layout's content_ll is the container
        // for this fragment too.
        return R.layout.act_saledian;
    }

}
