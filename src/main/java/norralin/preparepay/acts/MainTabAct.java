/*
 * Hosts five root fragments in one container and switches between them from a JPTabBar, while
 * listening on the default EventBus for requests to hide or show that bar or to open MainAct.
 * initView registers with the bus, and doBusiness creates the fragments, loads them into
 * content_ll and installs the tab listener. onDestroy unregisters. The tab index, the fragment
 * order given to loadMultipleRootFragment and the order of the title and icon arrays must all
 * agree for a tab to show its own page.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.events.ShowHideTabBar;
import norralin.preparepay.beans.events.ShowMainMenu;
import norralin.preparepay.fragments.DianbiaoPlczMainFragment;
import norralin.preparepay.fragments.MainFragment;
import norralin.preparepay.fragments.ManageFragment;
import norralin.preparepay.fragments.ReportMainFragment;
import norralin.preparepay.fragments.ShuibiaoPlczMainFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主界面
 */

public class MainTabAct extends BaseActivity {
    /**
     * Both are assigned directly by MainTabAct_ViewBinding, so they stay non-private and are null
     * until that binding has run; doBusiness needs tabbar set.
     */
    FrameLayout contentLl;
    JPTabBar tabbar;

    private MainFragment mainFragment;
    private DianbiaoPlczMainFragment dianBiaoPlczMainFragment;
    private ShuibiaoPlczMainFragment shuibiaoPlczMainFragment;
    private ReportMainFragment reportMainFragment;
    private ManageFragment manageFragment;

    @Override
    public int getLayout() {
        return R.layout.act_maintab;
    }

    @Override
    public void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so this check makes a repeated
        // initView harmless.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        setTitleBarColor( true);
        setTransBar();


    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

        mainFragment = new MainFragment();
        dianBiaoPlczMainFragment = new DianbiaoPlczMainFragment();
        shuibiaoPlczMainFragment = new ShuibiaoPlczMainFragment();
        reportMainFragment = new ReportMainFragment();
        manageFragment = new ManageFragment();

        // The 0 selects the first fragment, mainFragment, as the one visible at start; content_ll
        // must be a container id in act_maintab.
        loadMultipleRootFragment(R.id.content_ll, 0,
                mainFragment,dianBiaoPlczMainFragment,shuibiaoPlczMainFragment,reportMainFragment,manageFragment);

        tabbar.setTabListener(new OnTabSelectListener() {
            @Override
            public boolean onInterruptSelect(int i) {
                // Returning false never blocks a tab change, so every tap reaches onTabSelect.
                return false;
            }

            @Override
            public void onTabSelect(int i) {
                // i is the tab position, 0 to 4, in the same order as mTitles; any other value
                // leaves the current fragment showing. Example: the third tab gives i = 2 and
                // shows shuibiaoPlczMainFragment.
                switch (i){
                    case 0:
                        showHideFragment( mainFragment);
                        break;
                    case 1:
                        showHideFragment( dianBiaoPlczMainFragment);
                        break;
                    case 2:
                        showHideFragment( shuibiaoPlczMainFragment);
                        break;
                    case 3:
                        showHideFragment( reportMainFragment);
                        break;
                    case 4:
                        showHideFragment( manageFragment);
                        break;
                }
            }
        });

    }
    /**
     * JPTabBar reads the three annotated arrays to build its tabs, one title, selected icon and
     * normal icon per position, so all three need five entries in matching order.
     */
    @Titles
    private static final String[] mTitles = {"首页", "电表","水表","报表","管理"};

    @SeleIcons
    private static final int[] mSeleIcons = {
            R.drawable.ic_toolbar_home,
            R.drawable.ic_toolbar_electric,
            R.drawable.ic_toolbar_water,
            R.drawable.ic_toolbar_report,
            R.drawable.ic_toolbar_account,
    };

    @NorIcons
    private static final int[] mNormalIcons = {
            R.drawable.ic_toolbar_home_n,
            R.drawable.ic_toolbar_electric_n,
            R.drawable.ic_toolbar_water_n,
            R.drawable.ic_toolbar_report_n,
            R.drawable.ic_toolbar_account_n,
    };

    /**
     * Taking Object makes this receive every posted event, but only ShowHideTabBar and ShowMainMenu
     * are acted on. ShowMainMenu (the batch tabs' menu control) opens the drawer main screen
     * MainAct; while MainAct is open it takes that event first. It runs on the poster's thread, so
     * ShowHideTabBar must be posted from the main thread for setVisibility to be legal.
     */
    @Subscribe
    public void doEvent(Object event){
        if (event instanceof ShowHideTabBar){
            ShowHideTabBar showHideTabBar = (ShowHideTabBar) event;
            if (showHideTabBar.isShow()){
                tabbar.setVisibility(View.VISIBLE);
            }else{
                tabbar.setVisibility(View.GONE);
            }
        } else if (event instanceof ShowMainMenu){
            startActivity(MainAct.class);
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this destroyed activity, and the
        // check covers an activity that was never registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void widgetClick(View v) {

    }

}
