/*
 * Hosts SsbjbbFragment as the root fragment inside content_ll under a fixed title. It sets the
 * white status bar, and the back icon finishes the screen. It reads no launch extras and does no
 * loading of its own.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.fragments.SsbjbbFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Thin container; all content and data handling live in the loaded fragment.
 */
public class DbssbjAct extends BaseActivity {
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_root_ll)
    LinearLayout titleRootLl;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("实时报警信息");
    }

    @Override
    public void doBusiness(Context mContext) {
        // The click listener is attached in doBusiness, after initView, and routes back taps to
        // widgetClick.
        leftIv.setOnClickListener(this);
        // The fragment is placed in content_ll, which must exist in the shared
        // act_base_loadfragment layout.
        loadRootFragment(R.id.content_ll, new SsbjbbFragment());
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_base_loadfragment;
    }
}
