/*
 * Hosts three report screens in one container and switches between them with a row of radio
 * buttons. initData creates the three child fragments lazily through their getters, loads all of
 * them into content_ll with the first one shown, and then listens to the radio group. Each checked
 * id maps to one cached child, which is shown while the others are hidden.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseFragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

public class ShuiReportMainFragment extends BaseFragment {
    @BindView(R.id.slsb_rb)
    RadioButton slsbRb;
    @BindView(R.id.sbssbj_rb)
    RadioButton sbssbjRb;
    @BindView(R.id.sxsbb_rb)
    RadioButton sxsbbRb;
    @BindView(R.id.kongbai)
    CheckBox kongbai;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    /**
     * These cached children are filled by the getters below; the radio listener reads these fields
     * directly, so it depends on initData having called every getter first.
     */
    SlsbbbFragment slsbbbFragment;
    SbSsbjbbFragment sbSsbjbbFragment;
    SxsbbFragment sxsbbFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shui_report_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The button is checked before the listener is attached, so this initial state fires no
        // switch; it matches position 0 loaded next.
        slsbRb.setChecked(true);
        // The 0 marks the first fragment passed, the one from getSlsbbbFragment, as the one shown
        // at start; the other two are added but hidden.
        loadMultipleRootFragment(R.id.content_ll, 0, getSlsbbbFragment(), getSbssbjbbFragment(), getSxsbbFragment());
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Ids not listed here, such as a RadioGroup clearing its selection and passing -1,
                // fall through and leave the current fragment shown.
                switch (checkedId) {
                    case R.id.slsb_rb:
                        showHideFragment(slsbbbFragment);
                        break;
                    case R.id.sbssbj_rb:
                        showHideFragment(sbSsbjbbFragment);
                        break;
                    case R.id.sxsbb_rb:
                        showHideFragment(sxsbbFragment);
                        break;
                }
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View view) {

    }

    /**
     * Creates the fragment once and returns the same instance afterwards, so the load and later
     * show/hide calls work on one object.
     */
    private SlsbbbFragment getSlsbbbFragment() {
        if (slsbbbFragment == null) {
            slsbbbFragment = new SlsbbbFragment();
        }
        return slsbbbFragment;
    }

    private SbSsbjbbFragment getSbssbjbbFragment() {
        if (sbSsbjbbFragment == null) {
            sbSsbjbbFragment = new SbSsbjbbFragment();
        }
        return sbSsbjbbFragment;
    }

    private SxsbbFragment getSxsbbFragment() {
        if (sxsbbFragment == null) {
            sxsbbFragment = new SxsbbFragment();
        }
        return sxsbbFragment;
    }
}
