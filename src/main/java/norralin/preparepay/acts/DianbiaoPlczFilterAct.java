/*
 * Shows filter options as six groups of radio buttons plus two text fields, seeds them from the
 * launching bundle, and on confirm posts the choices as a DianbiaoPlczFilterEvent on EventBus's
 * default bus before closing. initParms stores the incoming indices and strings, then doBusiness
 * registers this activity as click listener and replays each stored index with performClick, so
 * restored selections take the same click path as a user tap. widgetClick keeps one int per group
 * in step with the checked button. The two text values are read from the edit fields only at
 * confirm time.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.events.DianbiaoPlczFilterEvent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

public class DianbiaoPlczFilterAct extends BaseActivity {

    /**
     * These view fields are assigned by DianbiaoPlczFilterAct_ViewBinding from the inflated layout
     * and set to null by its unbind, so they are usable only between those two points.
     */
    RadioButton dbmsRadio1;
    RadioButton dbmsRadio2;
    RadioButton dbmsRadio3;
    RadioButton gjztRadio1;
    RadioButton gjztRadio2;
    RadioButton gjztRadio3;
    RadioButton gjztRadio4;
    RadioButton khztRadio1;
    RadioButton khztRadio2;
    RadioButton khztRadio3;
    RadioButton lwztRadio1;
    RadioButton lwztRadio2;
    RadioButton lwztRadio3;
    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    RadioButton jineRadio1;
    RadioButton jineRadio2;
    RadioButton jineRadio3;
    LinearLayout titleRootLl;
    RadioButton hzztRadio1;
    RadioButton hzztRadio2;
    RadioButton hzztRadio3;
    TextView sureTv;
    EditText ybbhEt;
    EditText sphEt;
    TextView clearTv;

    /**
     * Each int holds the index of the checked button in its group: 0 for the first, 1 for the
     * second, 2 for the third, and for gjzt also 3 for the fourth. The initializers give 0 until
     * initParms overwrites them.
     */
    private int syje = 0;
    private int lwzt = 0;
    private int hzzt = 0;
    private int dbms = 0;
    private int khzt=0;
    private int gjzt=0;
    /**
     * Seed text for ybbhEt and sphEt; after doBusiness the edit fields, not these strings, carry
     * the values that get posted.
     */
    private String ybbh="";
    private String sph="";

    @Override
    public void initParms(Bundle parms) {
        // A key absent from the bundle falls back to 0, the first button of its group. parms
        // itself must not be null.
        syje = parms.getInt("syje",0);
        lwzt = parms.getInt("lwzt",0);
        hzzt = parms.getInt("hzzt",0);
        dbms = parms.getInt("dbms",0);
        khzt = parms.getInt("khzt",0);
        gjzt = parms.getInt("gjzt",0);
        // Bundle.getString returns null when the key is absent, and that null is later passed to
        // setText.
        ybbh = parms.getString("ybbh");
        sph = parms.getString("sph");
    }

    @Override
    public void initView  (View view) {
        titleTv.setText("过滤条件");
    }

    @Override
    public void doBusiness(Context mContext) {
        // The listener must be registered before the performClick calls below, or those calls
        // would have no handler to run.
        sureTv.setOnClickListener(this);
        clearTv.setOnClickListener(this);
        //默认选中第一项
        jineRadio1.setChecked(true);
        lwztRadio1.setChecked(true);
        hzztRadio1.setChecked(true);
        dbmsRadio1.setChecked(true);
        khztRadio1.setChecked(true);
        gjztRadio1.setChecked(true);
        leftIv.setOnClickListener(this);
        jineRadio1.setOnClickListener(this);
        jineRadio2.setOnClickListener(this);
        jineRadio3.setOnClickListener(this);
        lwztRadio1.setOnClickListener(this);
        lwztRadio2.setOnClickListener(this);
        lwztRadio3.setOnClickListener(this);
        hzztRadio1.setOnClickListener(this);
        hzztRadio2.setOnClickListener(this);
        hzztRadio3.setOnClickListener(this);
        dbmsRadio1.setOnClickListener(this);
        dbmsRadio2.setOnClickListener(this);
        dbmsRadio3.setOnClickListener(this);
        khztRadio1.setOnClickListener(this);
        khztRadio2.setOnClickListener(this);
        khztRadio3.setOnClickListener(this);
        gjztRadio1.setOnClickListener(this);
        gjztRadio2.setOnClickListener(this);
        gjztRadio3.setOnClickListener(this);
        gjztRadio4.setOnClickListener(this);
        // Replays the stored index. For the three-button groups any value other than 0 or 1
        // selects the third button; for example, syje 2 clicks jineRadio3, whose case sets syje to
        // 2 and checks only that button.
        if (syje==0){
            jineRadio1.performClick();
        }else if (syje==1){
            jineRadio2.performClick();
        }else {
            jineRadio3.performClick();
        }
        if (lwzt==0){
            lwztRadio1.performClick();
        }else if (lwzt==1){
            lwztRadio2.performClick();
        }else {
            lwztRadio3.performClick();
        }
        if (hzzt==0){
            hzztRadio1.performClick();
        }else if (hzzt==1){
            hzztRadio2.performClick();
        }else {
            hzztRadio3.performClick();
        }
        if (dbms==0){
            dbmsRadio1.performClick();
        }else if (dbms==1){
            dbmsRadio2.performClick();
        }else {
            dbmsRadio3.performClick();
        }
        if (khzt==0){
            khztRadio1.performClick();
        }else if (khzt==1){
            khztRadio2.performClick();
        }else {
            khztRadio3.performClick();
        }
        // gjzt has four buttons; values outside 0 to 3 match no branch, so no click is replayed
        // and the first button checked above stays checked.
        if (gjzt==0){
            gjztRadio1.performClick();
        }else if (gjzt==1){
            gjztRadio2.performClick();
        }else if (gjzt==2){
            gjztRadio3.performClick();
        }else if (gjzt==3){
            gjztRadio4.performClick();
        }
        // Runs after the radio replay; it fills the edit fields from the bundle strings read in
        // initParms.
        ybbhEt.setText(ybbh);
        sphEt.setText(sph);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.act_dianbiao_plcz_filter;
    }

    @Override
    public void widgetClick(View v) {
        // Dispatches on the clicked view's id. Each radio case writes its index into the group's
        // field and explicitly checks that button and unchecks the others in its group, keeping
        // one checked button per group.
        switch (v.getId()) {
            // Resets every group to index 0 with its first button checked and empties both edit
            // fields. Nothing is posted or closed, so the user can still confirm or go back.
            case R.id.clear_tv:
                syje = 0;
                lwzt = 0;
                hzzt = 0;
                dbms = 0;
                khzt=0;
                gjzt=0;
                ybbhEt.setText("");
                sphEt.setText("");
                jineRadio1.setChecked(true);
                jineRadio2.setChecked(false);
                jineRadio3.setChecked(false);
                lwztRadio1.setChecked(true);
                lwztRadio2.setChecked(false);
                lwztRadio3.setChecked(false);
                hzztRadio1.setChecked(true);
                hzztRadio2.setChecked(false);
                hzztRadio3.setChecked(false);
                dbmsRadio1.setChecked(true);
                dbmsRadio2.setChecked(false);
                dbmsRadio3.setChecked(false);
                khztRadio1.setChecked(true);
                khztRadio2.setChecked(false);
                khztRadio3.setChecked(false);
                gjztRadio1.setChecked(true);
                gjztRadio2.setChecked(false);
                gjztRadio3.setChecked(false);
                gjztRadio4.setChecked(false);
                break;
            case R.id.dbms_radio1:
                dbms = 0;
                dbmsRadio1.setChecked(true);
                dbmsRadio2.setChecked(false);
                dbmsRadio3.setChecked(false);
                break;
            case R.id.dbms_radio2:
                dbms = 1;
                dbmsRadio1.setChecked(false);
                dbmsRadio2.setChecked(true);
                dbmsRadio3.setChecked(false);
                break;
            case R.id.dbms_radio3:
                dbms = 2;
                dbmsRadio1.setChecked(false);
                dbmsRadio2.setChecked(false);
                dbmsRadio3.setChecked(true);
                break;
            case R.id.gjzt_radio1:
                gjzt = 0;
                gjztRadio1.setChecked(true);
                gjztRadio2.setChecked(false);
                gjztRadio3.setChecked(false);
                gjztRadio4.setChecked(false);
                break;
            case R.id.gjzt_radio2:
                gjzt = 1;
                gjztRadio1.setChecked(false);
                gjztRadio2.setChecked(true);
                gjztRadio3.setChecked(false);
                gjztRadio4.setChecked(false);
                break;
            case R.id.gjzt_radio3:
                gjzt = 2;
                gjztRadio1.setChecked(false);
                gjztRadio2.setChecked(false);
                gjztRadio3.setChecked(true);
                gjztRadio4.setChecked(false);
                break;
            case R.id.gjzt_radio4:
                gjzt = 3;
                gjztRadio1.setChecked(false);
                gjztRadio2.setChecked(false);
                gjztRadio3.setChecked(false);
                gjztRadio4.setChecked(true);
                break;
            case R.id.hzzt_radio1:
                hzzt = 0;
                hzztRadio1.setChecked(true);
                hzztRadio2.setChecked(false);
                hzztRadio3.setChecked(false);
                break;
            case R.id.hzzt_radio2:
                hzzt = 1;
                hzztRadio1.setChecked(false);
                hzztRadio2.setChecked(true);
                hzztRadio3.setChecked(false);
                break;
            case R.id.hzzt_radio3:
                hzzt = 2;
                hzztRadio1.setChecked(false);
                hzztRadio2.setChecked(false);
                hzztRadio3.setChecked(true);
                break;
            case R.id.jine_radio1:
                syje = 0;
                jineRadio1.setChecked(true);
                jineRadio2.setChecked(false);
                jineRadio3.setChecked(false);
                break;
            case R.id.jine_radio2:
                syje = 1;
                jineRadio1.setChecked(false);
                jineRadio2.setChecked(true);
                jineRadio3.setChecked(false);
                break;
            case R.id.jine_radio3:
                syje = 2;
                jineRadio1.setChecked(false);
                jineRadio2.setChecked(false);
                jineRadio3.setChecked(true);
                break;
            case R.id.khzt_radio1:
                khzt = 0;
                khztRadio1.setChecked(true);
                khztRadio2.setChecked(false);
                khztRadio3.setChecked(false);
                break;
            case R.id.khzt_radio2:
                khzt = 1;
                khztRadio1.setChecked(false);
                khztRadio2.setChecked(true);
                khztRadio3.setChecked(false);
                break;
            case R.id.khzt_radio3:
                khzt = 2;
                khztRadio1.setChecked(false);
                khztRadio2.setChecked(false);
                khztRadio3.setChecked(true);
                break;
            // Closes without posting an event, so selections made on this screen are dropped.
            case R.id.left_iv:
                finish();
                break;
            case R.id.lwzt_radio1:
                lwzt = 0;
                lwztRadio1.setChecked(true);
                lwztRadio2.setChecked(false);
                lwztRadio3.setChecked(false);
                break;
            case R.id.lwzt_radio2:
                lwzt = 1;
                lwztRadio1.setChecked(false);
                lwztRadio2.setChecked(true);
                lwztRadio3.setChecked(false);
                break;
            case R.id.lwzt_radio3:
                lwzt = 2;
                lwztRadio1.setChecked(false);
                lwztRadio2.setChecked(false);
                lwztRadio3.setChecked(true);
                break;
            // Builds the event from the six index fields and the current text of both edit fields,
            // posts it, and only then finishes, so subscribers receive the values before the
            // screen closes.
            case R.id.sure_tv:
                DianbiaoPlczFilterEvent event = new DianbiaoPlczFilterEvent();
                event.setSyje(syje);
                event.setLwzt(lwzt);
                event.setHzzt(hzzt);
                event.setDbms(dbms);
                event.setKhzt(khzt);
                event.setGjzt(gjzt);
                event.setYbbh(ybbhEt.getText().toString());
                event.setSph(sphEt.getText().toString());
                EventBus.getDefault().post(event);
                finish();
                break;
            default:
                break;
        }
    }
}
