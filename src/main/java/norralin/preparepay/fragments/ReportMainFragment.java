/*
 * Hosts two report pages in a ViewPager with a tab strip above it. initData creates the two child
 * fragments and one tab entry per title, then links the pager and the tabs both ways: swiping to a
 * page selects its tab, and tapping a tab moves the pager. The fragment list and the titles array
 * are matched by index, so the first title labels the first fragment.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.adapters.BaseFragmentViewPagerAdapter;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.beans.TabEntity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 报表主页
 */
public class ReportMainFragment extends BaseFragment {

    CommonTabLayout tab;
    ViewPager vp;
    /**
     * Filled in initData in titles order; both tabs use the launcher icon for their selected and
     * unselected states.
     */
    private ArrayList<CustomTabEntity> mTabEntities=new ArrayList<>();
    /**
     * The order of adds in initData fixes the page order and must line up with titles.
     */
    private ArrayList<BaseFragment> mFragments=new ArrayList<>();
    private String[] titles={"电报表","水报表"};
    Unbinder unbinder;

    @Override
    public void initParms(Bundle bundle) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        mFragments.add(new DianReportMainFragment());
        mFragments.add(new ShuiReportMainFragment());
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i],R.mipmap.ic_launcher,R.mipmap.ic_launcher));
        }
        // The child fragment manager nests the pages inside this fragment rather than in the host
        // activity.
        BaseFragmentViewPagerAdapter adapter=new BaseFragmentViewPagerAdapter(getChildFragmentManager());
        adapter.setFragments(mFragments);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes between pages.
                tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tab.setTabData(mTabEntities);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager when a tab is tapped; reselecting the current tab does nothing.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void changeTabSize() {
        tab.getTitleView(tab.getCurrentTab());
    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_main;
    }


}
