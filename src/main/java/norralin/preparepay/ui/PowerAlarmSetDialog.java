/*
 * Shows a centred dialog with two text fields for alarm amounts, a confirm control and a close
 * icon. init inflates and binds the views, sizes the window and attaches the handlers. On confirm,
 * the fields are checked in order and a toast is shown for the first empty one, which keeps the
 * dialog open. Only when both fields hold text are both strings passed to the listener and the
 * dialog dismissed. Closing or touching outside dismisses without calling the listener.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PowerAlarmSetDialog extends CustomDialog {

  ImageView closeIv;
  EditText gjjeEt1;
  EditText gjjeEt2;
  TextView sureTv;
  private PowerAlarmSetListener powerAlarmSetListener;
  private LayoutInflater mInflater;

  public PowerAlarmSetDialog(Context context, int themeResId) {
    super(context, themeResId);
    init();
  }

  public PowerAlarmSetDialog(Context context) {
    super(context);
    init();
  }

  private void init() {
    mInflater = LayoutInflater.from(getContext());
    View rootView = mInflater.inflate(R.layout.dialog_power_alarm_set, null);
    ButterKnife.bind(this, rootView);
    setContentView(rootView);
    Window dialogWindow = getWindow();
    dialogWindow.setGravity(Gravity.CENTER);
    WindowManager windowManager = dialogWindow.getWindowManager();
    Display display = windowManager.getDefaultDisplay();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    // The width is 90% of what Tools.getScreenWidth reports, truncated: 720 gives 648.
    lp.width = (int) (Tools.getScreenWidth(getContext()) * 0.9);
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialogWindow.setAttributes(lp);
    setCanceledOnTouchOutside(true);
    closeIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    sureTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only emptiness is checked, and the text is passed on as entered, without parsing. If
        // both fields are empty, only the first field's message is shown.
        if (TextUtils.isEmpty(gjjeEt1.getText().toString())) {
          ToastUtils.getInstance(getContext()).showMessage("请输入告警金额1");
        } else if (TextUtils.isEmpty(gjjeEt2.getText().toString())) {
          ToastUtils.getInstance(getContext()).showMessage("请输入告警金额2");
        } else {
          // The listener is optional; with both fields filled the dialog closes whether or not one
          // is set.
          if (getPowerAlarmSetListener() != null) {
            getPowerAlarmSetListener().PowerAlarmSetResult(gjjeEt1.getText().toString(), gjjeEt2.getText().toString());
          }
          dismiss();
        }
      }
    });
  }

  public PowerAlarmSetListener getPowerAlarmSetListener() {
    return powerAlarmSetListener;
  }

  public void setPowerAlarmSetListener(PowerAlarmSetListener _powerAlarmSetListener) {
    this.powerAlarmSetListener = _powerAlarmSetListener;
  }

  /**
   * Receives the two amounts as entered, both non-empty, in field order.
   */
  public interface PowerAlarmSetListener {
    void PowerAlarmSetResult(String alarm1, String alarm2);
  }
}
