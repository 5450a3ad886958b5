/*
 * Deprecated screen that hosts AddSaleDianFragment for the SaleType passed in the launch bundle.
 * initParms reads the type, initView sets the back action and a title of "新增" plus the type's
 * name, and doBusiness creates the fragment for that type and loads it into content_ll.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.enums.SaleType;
import norralin.preparepay.fragments.AddSaleDianFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * 新增售电
 */
@Deprecated
public class AddSaleDianAct extends BaseActivity {
    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout contentLl;
    AddSaleDianFragment addSaleDianFragment;

    private SaleType saleType;

    @Override
    public void initParms(Bundle bundle) {
        // The bundle must carry a SaleType under "saleType"; if it is missing, saleType stays null
        // and initView fails at getName.
        saleType = (SaleType) bundle.getSerializable("saleType");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();

        leftIv.setOnClickListener(this);
        titleTv.setText("新增" + saleType.getName());
    }


    @Override
    public void doBusiness(Context mContext) {
        // The same saleType that sets the title is handed to the fragment, so the title and the
        // fragment always describe one sale type.
        addSaleDianFragment = AddSaleDianFragment.newInstance(saleType);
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
        // Binding runs after super.onCreate returns, using the generated
        // AddSaleDianAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_saledian;
    }

}
