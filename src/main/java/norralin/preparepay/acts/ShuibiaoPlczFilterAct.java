/*
 * Shows a filter screen with six groups of three bound radio buttons and two text fields, and
 * hands the chosen values back through EventBus. The starting values arrive in the Bundle read by
 * initParms. doBusiness attaches click listeners and then replays a click on the matching button
 * of each group, so the int fields and the checked states agree from the start. widgetClick keeps
 * one button per group checked while it updates the matching int. The confirm button packs the
 * ints and the current text of both fields into a ShuibiaoPlczFilterEvent, posts it and closes the
 * screen; the clear button only resets state and leaves the screen open.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.events.ShuibiaoPlczFilterEvent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

public class ShuibiaoPlczFilterAct extends BaseActivity {


    /**
     * Views filled in by ShuibiaoPlczFilterAct_ViewBinding; they are null until that binding runs
     * and become null again after its unbind.
     */
    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout titleRootLl;
    RadioButton jineRadio1;
    RadioButton jineRadio2;
    RadioButton jineRadio3;
    RadioButton lwztRadio1;
    RadioButton lwztRadio2;
    RadioButton lwztRadio3;
    RadioButton kfztRadio1;
    RadioButton kfztRadio2;
    RadioButton kfztRadio3;
    RadioButton sbmsRadio1;
    RadioButton sbmsRadio2;
    RadioButton sbmsRadio3;
    RadioButton khztRadio1;
    RadioButton khztRadio2;
    RadioButton khztRadio3;
    RadioButton gjztRadio1;
    RadioButton gjztRadio2;
    RadioButton gjztRadio3;
    EditText ybbhEt;
    EditText sphEt;
    TextView clearTv;
    TextView sureTv;

    /**
     * Selected option per group, where 0, 1 and 2 stand for the group's first, second and third
     * button; widgetClick can also set gjzt to 3. They start at 0 and are overwritten from the
     * Bundle in initParms.
     */
    private int syje = 0;
    private int lwzt = 0;
    private int kfzt = 0;
    private int sbms = 0;
    private int khzt = 0;
    private int gjzt = 0;
    /**
     * Initial text for the two EditTexts. These fields are only used to prefill the screen; the
     * event reads the EditTexts directly.
     */
    private String ybbh = "";
    private String sph = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayout() {
        return R.layout.act_shuibiao_plcz_filter;
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing int key falls back to 0, which selects the group's first button.
        syje = parms.getInt("syje", 0);
        lwzt = parms.getInt("lwzt", 0);
        kfzt = parms.getInt("kfzt", 0);
        sbms = parms.getInt("sbms", 0);
        khzt = parms.getInt("khzt", 0);
        gjzt = parms.getInt("gjzt", 0);
        // getString without a default returns null for a missing key; setText(null) later shows
        // that field as empty.
        ybbh = parms.getString("ybbh");
        sph = parms.getString("sph");
    }

    @Override
    public void initView(View view) {

        titleTv.setText("过滤条件");
    }

    @Override
    public void doBusiness(Context mContext) {

        sureTv.setOnClickListener(this);
        clearTv.setOnClickListener(this);
        // These first-button checks are the fallback state; the performClick calls below replace
        // them whenever another option was passed in.
        jineRadio1.setChecked(true);
        lwztRadio1.setChecked(true);
        kfztRadio1.setChecked(true);
        sbmsRadio1.setChecked(true);
        khztRadio1.setChecked(true);
        gjztRadio1.setChecked(true);

        // Listeners must be attached before the performClick calls below, because performClick
        // only runs a registered click listener; without one, the fields and buttons would not be
        // synced.
        leftIv.setOnClickListener(this);
        jineRadio1.setOnClickListener(this);
        jineRadio2.setOnClickListener(this);
        jineRadio3.setOnClickListener(this);
        lwztRadio1.setOnClickListener(this);
        lwztRadio2.setOnClickListener(this);
        lwztRadio3.setOnClickListener(this);
        kfztRadio1.setOnClickListener(this);
        kfztRadio2.setOnClickListener(this);
        kfztRadio3.setOnClickListener(this);
        sbmsRadio1.setOnClickListener(this);
        sbmsRadio2.setOnClickListener(this);
        sbmsRadio3.setOnClickListener(this);
        khztRadio1.setOnClickListener(this);
        khztRadio2.setOnClickListener(this);
        khztRadio3.setOnClickListener(this);
        gjztRadio1.setOnClickListener(this);
        gjztRadio2.setOnClickListener(this);
        gjztRadio3.setOnClickListener(this);

        // Maps the saved value to a button: 0 clicks the first, 1 the second and any other value
        // the third, so syje 5 selects jineRadio3. The next four groups follow the same pattern.
        if (syje == 0) {
            jineRadio1.performClick();
        } else if (syje == 1) {
            jineRadio2.performClick();
        } else {
            jineRadio3.performClick();
        }

        if (lwzt==0){
            lwztRadio1.performClick();
        }else if (lwzt==1){
            lwztRadio2.performClick();
        }else {
            lwztRadio3.performClick();
        }

        if (kfzt==0){
            kfztRadio1.performClick();
        }else if (kfzt==1){
            kfztRadio2.performClick();
        }else {
            kfztRadio3.performClick();
        }

        if (sbms==0){
            sbmsRadio1.performClick();
        }else if (sbms==1){
            sbmsRadio2.performClick();
        }else {
            sbmsRadio3.performClick();
        }

        if (khzt==0){
            khztRadio1.performClick();
        }else if (khzt==1){
            khztRadio2.performClick();
        }else {
            khztRadio3.performClick();
        }

        // Unlike the groups above, gjzt only matches 0, 1 or 2. With gjzt 3 none of these clicks
        // runs, and gjztRadio1 stays checked from the setChecked call earlier in this method.
        if (gjzt==0){
            gjztRadio1.performClick();
        }else if(gjzt==1){
            gjztRadio2.performClick();
        }else if (gjzt==2){
            gjztRadio3.performClick();
        }

        // The fields are prefilled after the clicks; a null value from initParms appears as empty
        // text.
        ybbhEt.setText(ybbh);
        sphEt.setText(sph);

    }

    @Override
    public void widgetClick(View v) {
        // Each group case sets its int and checks exactly one of the group's three buttons while
        // unchecking the other two, so the visible selection matches the field.
        switch (v.getId()) {
            case R.id.left_iv:

                finish();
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
            case R.id.kfzt_radio1:

                kfzt = 0;
                kfztRadio1.setChecked(true);
                kfztRadio2.setChecked(false);
                kfztRadio3.setChecked(false);
                break;
            case R.id.kfzt_radio2:

                kfzt = 1;
                kfztRadio1.setChecked(false);
                kfztRadio2.setChecked(true);
                kfztRadio3.setChecked(false);
                break;
            case R.id.kfzt_radio3:

                kfzt = 2;
                kfztRadio1.setChecked(false);
                kfztRadio2.setChecked(false);
                kfztRadio3.setChecked(true);
                break;
            case R.id.sbms_radio1:

                sbms = 0;
                sbmsRadio1.setChecked(true);
                sbmsRadio2.setChecked(false);
                sbmsRadio3.setChecked(false);
                break;
            case R.id.sbms_radio2:

                sbms = 1;
                sbmsRadio1.setChecked(false);
                sbmsRadio2.setChecked(true);
                sbmsRadio3.setChecked(false);
                break;
            case R.id.sbms_radio3:

                sbms = 2;
                sbmsRadio1.setChecked(false);
                sbmsRadio2.setChecked(false);
                sbmsRadio3.setChecked(true);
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
            case R.id.gjzt_radio1:

                gjzt = 0;
                gjztRadio1.setChecked(true);
                gjztRadio2.setChecked(false);
                gjztRadio3.setChecked(false);
                break;
            case R.id.gjzt_radio2:

                gjzt = 1;
                gjztRadio1.setChecked(false);
                gjztRadio2.setChecked(true);
                gjztRadio3.setChecked(false);
                break;
            case R.id.gjzt_radio3:

                gjzt = 2;
                gjztRadio1.setChecked(false);
                gjztRadio2.setChecked(false);
                gjztRadio3.setChecked(true);
                break;
            // Sets gjzt to 3 and unchecks all three bound gjzt buttons, which leaves none of them
            // shown as selected.
            case R.id.gjzt_radio4:

                gjzt = 3;
                gjztRadio1.setChecked(false);
                gjztRadio2.setChecked(false);
                gjztRadio3.setChecked(false);
                break;

            // Resets all six ints to 0, empties both text fields and checks each group's first
            // button. Nothing is posted and the screen stays open, so the reset only reaches the
            // caller once the confirm button is pressed.
            case R.id.clear_tv:

                syje = 0;
                lwzt = 0;
                kfzt = 0;
                sbms = 0;
                khzt = 0;
                gjzt = 0;
                ybbhEt.setText("");
                sphEt.setText("");

                jineRadio1.setChecked(true);
                jineRadio2.setChecked(false);
                jineRadio3.setChecked(false);
                lwztRadio1.setChecked(true);
                lwztRadio2.setChecked(false);
                lwztRadio3.setChecked(false);
                kfztRadio1.setChecked(true);
                kfztRadio2.setChecked(false);
                kfztRadio3.setChecked(false);
                sbmsRadio1.setChecked(true);
                sbmsRadio2.setChecked(false);
                sbmsRadio3.setChecked(false);
                khztRadio1.setChecked(true);
                khztRadio2.setChecked(false);
                khztRadio3.setChecked(false);
                gjztRadio1.setChecked(true);
                gjztRadio2.setChecked(false);
                gjztRadio3.setChecked(false);

                break;

            // The event is built from the current int fields and the live EditText text, not from
            // ybbh and sph, so edits made on this screen are included. It is posted on the default
            // EventBus for its subscribers, and finish closes the screen afterwards.
            case R.id.sure_tv:

                ShuibiaoPlczFilterEvent event = new ShuibiaoPlczFilterEvent();
                event.setSyje(syje);
                event.setLwzt(lwzt);
                event.setKfzt(kfzt);
                event.setSbms(sbms);
                event.setKhzt(khzt);
                event.setGjzt(gjzt);
                event.setYbbh(ybbhEt.getText().toString());
                event.setSph(sphEt.getText().toString());
                EventBus.getDefault().post(event);
                finish();

                break;
        }
    }

}
