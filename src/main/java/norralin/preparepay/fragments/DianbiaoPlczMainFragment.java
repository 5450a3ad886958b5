/*
 * Hosts the list fragment DianBiaoPlczFragment beside an end-side drawer of filter options. The
 * filter choices live in public static fields: Sure copies the drawer's radio buttons and text
 * boxes into them, Clear resets them, and both then call getAppLotSet on the list fragment. A
 * ShowHideDrawer event opens or closes the drawer and reloads the controls from the statics, so
 * the drawer always shows the last applied values. Drawer movement posts ShowHideTabBar events so
 * the tab bar hides while the drawer is in use.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.beans.events.ShowHideDrawer;
import norralin.preparepay.beans.events.ShowHideTabBar;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DianbiaoPlczMainFragment extends BaseFragment {


    @BindView(R.id.main_content_ll)
    LinearLayout mainContentLl;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.khzt_radio1)
    RadioButton khztRadio1;
    @BindView(R.id.khzt_radio2)
    RadioButton khztRadio2;
    @BindView(R.id.khzt_radio3)
    RadioButton khztRadio3;
    @BindView(R.id.dbms_radio1)
    RadioButton dbmsRadio1;
    @BindView(R.id.dbms_radio2)
    RadioButton dbmsRadio2;
    @BindView(R.id.dbms_radio3)
    RadioButton dbmsRadio3;
    @BindView(R.id.lwzt_radio1)
    RadioButton lwztRadio1;
    @BindView(R.id.lwzt_radio2)
    RadioButton lwztRadio2;
    @BindView(R.id.lwzt_radio3)
    RadioButton lwztRadio3;
    @BindView(R.id.hzzt_radio1)
    RadioButton hzztRadio1;
    @BindView(R.id.hzzt_radio2)
    RadioButton hzztRadio2;
    @BindView(R.id.hzzt_radio3)
    RadioButton hzztRadio3;
    @BindView(R.id.jine_radio1)
    RadioButton jineRadio1;
    @BindView(R.id.jine_radio2)
    RadioButton jineRadio2;
    @BindView(R.id.jine_radio3)
    RadioButton jineRadio3;
    @BindView(R.id.ybbh_et)
    EditText ybbhEt;
    @BindView(R.id.sph_et)
    EditText sphEt;
    @BindView(R.id.clear_tv)
    TextView clearTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * Static, so the values outlive this fragment and are shared with any other code that reads
     * them. Each holds 0, 1 or 2 for the first, second or third radio button of its group.
     */
    public static int khzt, dbms, lwzt, hzzt, syje;
    /**
     * The AlarmType of the lists' quick buttons and of DianbiaoPlczFilterAct: 0 all, 1 alarm 1,
     * 2 alarm 2, 3 in arrears.
     */
    public static int gjzt;
    /**
     * Text filters from the two edit boxes; an empty string is the cleared state.
     */
    public static String ybbh = "";
    public static String sph = "";
    /**
     * Created in initView; widgetClick uses it, so a click before initView would fail on null.
     */
    private DianBiaoPlczFragment dianBiaoPlczFragment;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

        // The guard keeps a repeated initView from registering twice, which would throw in
        // EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


         dianBiaoPlczFragment = new DianBiaoPlczFragment();
        loadRootFragment(R.id.main_content_ll, dianBiaoPlczFragment,false,false);


        // Every slide callback posts a hide event, so many are sent during one drag; only a full
        // close posts show.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                EventBus.getDefault().post(new ShowHideTabBar(false));
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                EventBus.getDefault().post(new ShowHideTabBar(true));
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Both clicks go to widgetClick, which switches on the view id.
        sureTv.setOnClickListener(this);
        clearTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void widgetClick(View v) {


        switch (v.getId()) {
            // Clear resets the five group filters and both texts but leaves gjzt untouched, then
            // pushes the cleared values back into the controls before closing the drawer.
            case R.id.clear_tv:
                khzt = 0;
                dbms = 0;
                lwzt = 0;
                hzzt = 0;
                syje = 0;
                ybbh = "";
                sph = "";
                setCheckStatus();
                drawerLayout.closeDrawer(Gravity.END);
                dianBiaoPlczFragment.getAppLotSet(true,true);
                break;
            case R.id.sure_tv:
                // Sure reads the controls into the statics; values typed but not confirmed are
                // overwritten next time setCheckStatus runs.
                setCheckedValue();
                drawerLayout.closeDrawer(Gravity.END);
                dianBiaoPlczFragment.getAppLotSet(true,true);
                break;

        }

    }


    /**
     * The parameter type Object means this subscriber receives every event posted on the default
     * bus. Only ShowHideDrawer is acted on.
     */
    @Subscribe
    public void doEvent(Object obj) {
        if (obj instanceof ShowHideDrawer) {
            if (((ShowHideDrawer) obj).isShow()) {
                drawerLayout.openDrawer(Gravity.END);
            } else {
                drawerLayout.closeDrawer(Gravity.END);
            }
            // Resyncing here throws away any unconfirmed edits from an earlier opening, so the
            // drawer reflects the applied filter.
            setCheckStatus();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dianbiao_plcz_main;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView; without it the bus would
        // keep calling into a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * For each group, button 1 checked gives 0, else button 2 gives 1, else button 3 gives 2. With
     * no button checked the value stays 0; for example, only khztRadio3 checked yields khzt = 2.
     */
    private void setCheckedValue() {

        int khztTemp = 0;
        if (!khztRadio1.isChecked()) {
            if (khztRadio2.isChecked()) {
                khztTemp = 1;
            } else if (khztRadio3.isChecked()) {
                khztTemp = 2;
            }
        }
        khzt = khztTemp;

        int dbmsTemp = 0;
        if (!dbmsRadio1.isChecked()) {
            if (dbmsRadio2.isChecked()) {
                dbmsTemp = 1;
            } else if (dbmsRadio3.isChecked()) {
                dbmsTemp = 2;
            }
        }
        dbms = dbmsTemp;

        int lwztTemp = 0;
        if (!lwztRadio1.isChecked()) {
            if (lwztRadio2.isChecked()) {
                lwztTemp = 1;
            } else if (lwztRadio3.isChecked()) {
                lwztTemp = 2;
            }
        }
        lwzt = lwztTemp;

        int hzztTemp = 0;
        if (!hzztRadio1.isChecked()) {
            if (hzztRadio2.isChecked()) {
                hzztTemp = 1;
            } else if (hzztRadio3.isChecked()) {
                hzztTemp = 2;
            }
        }
        hzzt = hzztTemp;

        int syjeTemp = 0;
        if (!jineRadio1.isChecked()) {
            if (jineRadio2.isChecked()) {
                syjeTemp = 1;
            } else if (jineRadio3.isChecked()) {
                syjeTemp = 2;
            }
        }
        syje = syjeTemp;

        ybbh = ybbhEt.getText().toString();
        sph = sphEt.getText().toString();


    }

    /**
     * This is the inverse of setCheckedValue. A value outside 0 to 2 matches no case and leaves
     * that group's buttons as they were.
     */
    private void setCheckStatus() {

        switch (khzt) {
            case 0:
                khztRadio1.setChecked(true);
                break;
            case 1:
                khztRadio2.setChecked(true);
                break;
            case 2:
                khztRadio3.setChecked(true);
                break;
        }

        switch (dbms) {
            case 0:
                dbmsRadio1.setChecked(true);
                break;
            case 1:
                dbmsRadio2.setChecked(true);
                break;
            case 2:
                dbmsRadio3.setChecked(true);
                break;

        }

        switch (lwzt) {
            case 0:
                lwztRadio1.setChecked(true);
                break;
            case 1:
                lwztRadio2.setChecked(true);
                break;
            case 2:
                lwztRadio3.setChecked(true);
                break;

        }

        switch (hzzt) {
            case 0:
                hzztRadio1.setChecked(true);
                break;
            case 1:
                hzztRadio2.setChecked(true);
                break;
            case 2:
                hzztRadio3.setChecked(true);
                break;

        }

        switch (syje) {
            case 0:
                jineRadio1.setChecked(true);
                break;
            case 1:
                jineRadio2.setChecked(true);
                break;
            case 2:
                jineRadio3.setChecked(true);
                break;

        }

        // The text boxes are overwritten with the stored strings, including empty ones.
        ybbhEt.setText(ybbh);
        sphEt.setText(sph);

    }
}
