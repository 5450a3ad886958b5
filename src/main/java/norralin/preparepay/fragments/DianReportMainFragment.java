/*
 * Hosts five report fragments in one container and switches between them with a radio group.
 * initData creates each child through a lazy getter and loads all of them into content_ll, showing
 * the one at position 0. The checked-change listener then calls showHideFragment with the cached
 * child for the selected button. The listener reads the fields directly, so it depends on initData
 * having run the getters first.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

public class DianReportMainFragment extends BaseFragment {


  @BindView(R.id.slwg_rb)
  RadioButton slwgRb;
  @BindView(R.id.sldb_rb)
  RadioButton sldbRb;
  @BindView(R.id.dbssbj_rb)
  RadioButton dbssbjRb;
  @BindView(R.id.content_ll)
  LinearLayout contentLl;
  @BindView(R.id.dxsbb_rb)
  RadioButton dxsbbRb;
  @BindView(R.id.rg)
  RadioGroup rg;

  /**
   * Cached children, each filled once by its getter. The radio listener reads these fields, so
   * they must be non-null before any button change.
   */
  SlwgbbFragment slwgbbFragment;
  SldbbbFragment sldbbbFragment;
  SsbjbbFragment ssbjbbFragment;
  DxsbbFragment dxsbbFragment;
  NhtbFragment nhtbFragment;

  @Override
  protected void initView(View rootView, Bundle savedInstanceState) {
  }

  @Override
  protected void initData() {
    // Checking slwgRb first matches the position 0 passed below, where the slwg fragment is first
    // in the list.
    slwgRb.setChecked(true);
    // The argument order sets each child's position: slwg 0, sldb 1, ssbj 2, dxsbb 3, nhtb 4.
    loadMultipleRootFragment(
        R.id.content_ll,0,getSlwgbbFragment(),
        getSldbbbFragment(),getSsbjbbFragment(),getDxsbbFragment(),getNhtbFragment());
    rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
          switch (checkedId){
              case R.id.slwg_rb:
                  showHideFragment(slwgbbFragment);
                  break;
              case R.id.sldb_rb:
                  showHideFragment(sldbbbFragment);
                  break;
              case R.id.dbssbj_rb:
                  showHideFragment(ssbjbbFragment);
                  break;
              case R.id.dxsbb_rb:
                  showHideFragment(dxsbbFragment);
                  break;
              // nhtb_rb has no bound field in this class; only its id is matched here.
              case R.id.nhtb_rb:
                  showHideFragment(nhtbFragment);
                  break;
          }
      }
    });
  }

  /**
   * The lazy getters return the existing instance when one is cached, so repeated calls never
   * create a second child.
   */
  private SldbbbFragment getSldbbbFragment() {
      if (sldbbbFragment==null){
          sldbbbFragment = new SldbbbFragment();
      }
      return sldbbbFragment;
  }

  private SlwgbbFragment getSlwgbbFragment() {
      if (slwgbbFragment==null){
          slwgbbFragment = new SlwgbbFragment();
      }
      return slwgbbFragment;
  }

  private SsbjbbFragment getSsbjbbFragment() {
      if (ssbjbbFragment==null){
          ssbjbbFragment = new SsbjbbFragment();
      }
      return ssbjbbFragment;
  }

  private DxsbbFragment getDxsbbFragment() {
      if (dxsbbFragment==null){
          dxsbbFragment = new DxsbbFragment();
      }
      return dxsbbFragment;
  }

  /**
   * Only a newly created NhtbFragment gets its arguments; the key "index" is set to "energyReport"
   * once, and a cached instance is returned unchanged.
   */
  private NhtbFragment getNhtbFragment() {
      if (nhtbFragment==null){
          nhtbFragment = new NhtbFragment();
          Bundle bundle = new Bundle();
          bundle.putString("index","energyReport");
          nhtbFragment.setArguments(bundle);
      }
      return nhtbFragment;
  }

  @Override
  public void widgetClick(View v) {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_dian_report_main;
  }

  @Override
  public void initParms(Bundle parms) {

  }
}
