/*
 * A filter drawer wrapped around the water meter list fragment. The filter choices live in public
 * static fields, so they outlast this fragment's views and other classes can read them. The
 * confirm button copies the radio buttons and text fields into those statics; the clear button
 * resets them to defaults. Both then close the drawer and ask the list fragment to reload. Through
 * EventBus, this fragment opens or closes the drawer on ShowHideShuibiaoDrawer and posts
 * ShowHideTabBar as the drawer moves. Registration happens in initView and is removed in
 * onDestroy.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.beans.events.ShowHideShuibiaoDrawer;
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
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShuibiaoPlczMainFragment extends BaseFragment {


    @BindView(R.id.main_content_ll)
    LinearLayout mainContentLl;
    @BindView(R.id.khzt_radio1)
    RadioButton khztRadio1;
    @BindView(R.id.khzt_radio2)
    RadioButton khztRadio2;
    @BindView(R.id.khzt_radio3)
    RadioButton khztRadio3;
    @BindView(R.id.sbms_radio1)
    RadioButton sbmsRadio1;
    @BindView(R.id.sbms_radio2)
    RadioButton sbmsRadio2;
    @BindView(R.id.sbms_radio3)
    RadioButton sbmsRadio3;
    @BindView(R.id.lwzt_radio1)
    RadioButton lwztRadio1;
    @BindView(R.id.lwzt_radio2)
    RadioButton lwztRadio2;
    @BindView(R.id.lwzt_radio3)
    RadioButton lwztRadio3;
    @BindView(R.id.kfzt_radio1)
    RadioButton kfztRadio1;
    @BindView(R.id.kfzt_radio2)
    RadioButton kfztRadio2;
    @BindView(R.id.kfzt_radio3)
    RadioButton kfztRadio3;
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
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Nothing in this class assigns or reads this field.
     */
    Unbinder unbinder;
    /**
     * Created in initView and used by both buttons in widgetClick to trigger a reload after the
     * filters change.
     */
    private ShuiBiaoPlczFragment shuiBiaoPlczFragment;

    /**
     * Each of these int filters holds 0, 1 or 2; 0 stands for the first radio button of its group
     * and is also the value a reset goes back to.
     */
    public static int khzt = 0;
    public static int sbms = 0;
    public static int lwzt = 0;
    public static int kfzt = 0;
    /**
     * 告警状态, set by the list fragment's radio group and sent as AlarmType.
     */
    public static int gjzt = 0;
    /**
     * 剩余金额
     */
    public static int syje = 0;
    /**
     * Free-text filters copied from the two EditTexts; empty by default and after a clear.
     */
    public static String ybbh = "";
    public static String sph = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shuibiao_plcz_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // EventBus rejects a second registration of the same subscriber, so the check avoids that
        // if initView runs again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A new list fragment is created each time initView runs and loaded as the root of
        // main_content_ll.
        shuiBiaoPlczFragment = new ShuiBiaoPlczFragment();
        loadRootFragment(R.id.main_content_ll, shuiBiaoPlczFragment, false, false);

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Called again and again while the drawer is dragged, so ShowHideTabBar(false) may
                // be posted many times during one opening.
                EventBus.getDefault().post(new ShowHideTabBar(false));
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // The tab bar is asked to show again only once the drawer has fully closed.
                EventBus.getDefault().post(new ShowHideTabBar(true));
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // This fragment is the click listener for both buttons; their ids are the two cases
        // handled in widgetClick.
        sureTv.setOnClickListener(this);
        clearTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.sure_tv:
                // The statics are written before the reload call, so the list fragment sees the
                // new filters when it fetches again.
                setCheckedValue();
                drawerLayout.closeDrawer(Gravity.END);
                shuiBiaoPlczFragment.getAppLotSet(true, true);
                break;
            case R.id.clear_tv:
                // Clear also resets gjzt, which no control in this drawer sets, along with the
                // drawer's own filters.
                khzt = 0;
                sbms = 0;
                lwzt = 0;
                kfzt = 0;
                gjzt = 0;
                syje = 0;
                ybbh = "";
                sph = "";
                // Pushes the defaults back into the controls so the drawer shows the cleared state
                // the next time it opens.
                setCheckStatus();
                drawerLayout.closeDrawer(Gravity.END);
                shuiBiaoPlczFragment.getAppLotSet(true, true);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void doEvent(Object event) {
        // The subscriber takes every Object; events of other types are ignored here.
        if (event instanceof ShowHideShuibiaoDrawer) {
            boolean show = ((ShowHideShuibiaoDrawer) event).isShow();
            if (show) {
                drawerLayout.openDrawer(Gravity.END);
            } else {
                drawerLayout.closeDrawer(Gravity.END);
            }
            // Runs on both open and close, so edits made in the drawer without pressing confirm
            // are replaced by the saved statics.
            setCheckStatus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, paired with the register in initView, stops EventBus from delivering
        // events to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each group is tested in button order and the first checked button wins; if none is checked,
     * the filter falls back to 0.
     */
    private void setCheckedValue() {
        if (khztRadio1.isChecked()) {
            khzt = 0;
        } else if (khztRadio2.isChecked()) {
            khzt = 1;
        } else if (khztRadio3.isChecked()) {
            khzt = 2;
        } else {
            khzt = 0;
        }

        // the second and third sbms buttons map to 2 and 1
        if (sbmsRadio1.isChecked()) {
            sbms = 0;
        } else if (sbmsRadio2.isChecked()) {
            sbms = 2;
        } else if (sbmsRadio3.isChecked()) {
            sbms = 1;
        } else {
            sbms = 0;
        }

        if (lwztRadio1.isChecked()) {
            lwzt = 0;
        } else if (lwztRadio2.isChecked()) {
            lwzt = 1;
        } else if (lwztRadio3.isChecked()) {
            lwzt = 2;
        } else {
            lwzt = 0;
        }

        if (kfztRadio1.isChecked()) {
            kfzt = 0;
        } else if (kfztRadio2.isChecked()) {
            kfzt = 1;
        } else if (kfztRadio3.isChecked()) {
            kfzt = 2;
        } else {
            kfzt = 0;
        }

        //剩余金额
        if (jineRadio1.isChecked()) {
            syje = 0;
        } else if (jineRadio2.isChecked()) {
            syje = 1;
        } else if (jineRadio3.isChecked()) {
            syje = 2;
        } else {
            syje = 0;
        }

        // The text is stored as typed, without trimming, so spaces or an empty field pass through
        // unchanged.
        ybbh = ybbhEt.getText().toString();
        sph = sphEt.getText().toString();
    }

    /**
     * The inverse of setCheckedValue: each stored value checks its matching button. A value
     * outside 0..2 matches no case and leaves that group as it was.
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

        // The mapping is reversed here to undo setCheckedValue: sbms = 1 checks the third button
        // and sbms = 2 checks the second.
        switch (sbms) {
            case 0:
                sbmsRadio1.setChecked(true);
                break;
            case 1:
                sbmsRadio3.setChecked(true);
                break;
            case 2:
                sbmsRadio2.setChecked(true);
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

        switch (kfzt) {
            case 0:
                kfztRadio1.setChecked(true);
                break;
            case 1:
                kfztRadio2.setChecked(true);
                break;
            case 2:
                kfztRadio3.setChecked(true);
                break;
        }

        //剩余金额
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

        // Writes the saved text back, overwriting whatever was typed into the fields since the
        // last confirm or clear.
        ybbhEt.setText(ybbh);
        sphEt.setText(sph);
    }
}
