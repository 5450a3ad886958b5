/*
 * Lets the user pick a start date and an end date with one shared date picker in a full-width
 * bottom dialog. Two radio buttons choose which end is being edited. Picker changes go to
 * startDate or endDate depending on the checked button, and switching buttons moves the picker to
 * that end's stored value. Confirm passes both strings to the registered ChooseDateRangeListener
 * and closes; cancel only closes.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ycuwq.datepicker.date.DatePicker;

public class ChooseDataRangeDialog extends Dialog {

    RadioButton startRb;
    RadioButton endRb;


    DatePicker datePicker;

    RadioGroup rg;


    TextView cancelTv;
    TextView sureTv;

    private LayoutInflater mInflater;

    /**
     * Both ends start as the current date from Tools.getCurrentyyyymmddDate in init. After a
     * picker change, an end holds year, month and day joined by dashes, with no zero padding.
     */
    private String startDate = "";
    private String endDate = "";


    public ChooseDataRangeDialog(Context context) {
        super(context);
        init();
    }

    public ChooseDataRangeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        // The defaults are set before the views are bound, so confirm has values to report even if
        // the picker is never touched.
        startDate = Tools.getCurrentyyyymmddDate();
        endDate = Tools.getCurrentyyyymmddDate();
        mInflater = LayoutInflater.from(getContext());
        //得到对应的view
        View view = mInflater.inflate(R.layout.dialog_choose_date_range, null);
        //绑定
        ButterKnife.bind(this, view);
        setContentView(view);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置对话框的大小
        dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A MATCH_PARENT width with bottom gravity makes a full-width sheet at the foot of the
        // screen, and taps outside it are ignored.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without notifying the listener.
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two strings are passed as they stand, start first and end second, and the
                // dialog then closes whether or not a listener is set.
                if (getChooseDateRangeListener() != null) {
                    getChooseDateRangeListener().chooseDateRangeResult(startDate,endDate);
                }
                dismiss();
            }
        });

        datePicker.setSelectedItemTextColor(ContextCompat.getColor(getContext(), R.color.color_6E68CD));
        datePicker.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // Only the end whose radio button is checked is updated; if neither button is
                // checked, the picked date is not stored.
                if (startRb.isChecked()) {
                    startDate = year + "-" + month + "-" + day;
                } else if (endRb.isChecked()) {
                    endDate = year + "-" + month + "-" + day;
                }
            }
        });
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching the edited end moves the picker to that end's stored date. The string
                // is split on dashes and its three parts are read as year, month and day, so it
                // must have exactly that shape. A value written by onDateSelected as y + "-" + m +
                // "-" + d splits back into the same three numbers.
                switch (checkedId) {
                    case R.id.start_rb:
                        if (!TextUtils.isEmpty(startDate)) {
                            String[] s = startDate.split("-");
                            datePicker.setDate(Integer.valueOf(s[0]), Integer.valueOf(s[1]), Integer.valueOf(s[2]));
                        }

                        break;
                    case R.id.end_rb:
                        if (!TextUtils.isEmpty(endDate)) {
                            String[] s = endDate.split("-");
                            datePicker.setDate(Integer.valueOf(s[0]), Integer.valueOf(s[1]), Integer.valueOf(s[2]));
                        }
                        break;
                }
            }
        });


    }


    /**
     * Receives the start string and the end string when the user confirms.
     */
    public interface ChooseDateRangeListener{
        void chooseDateRangeResult(String beginTime, String endTime);
    }

    private ChooseDateRangeListener chooseDateRangeListener;

    public ChooseDateRangeListener getChooseDateRangeListener() {
        return chooseDateRangeListener;
    }

    public void setChooseDateRangeListener(ChooseDateRangeListener chooseDateRangeListener) {
        this.chooseDateRangeListener = chooseDateRangeListener;
    }
}
