/*
 * Builds a centered dialog for entering an alarm amount and hands the typed text to a registered
 * listener. Both constructors run init, which inflates the layout, binds its views with
 * ButterKnife, sets the content and sizes the window. Confirm with an empty field shows a toast
 * and keeps the dialog open. Otherwise confirm passes the raw text to the listener, if one is set,
 * and dismisses. The close icon and touching outside dismiss without calling the listener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

public class ShuibiaoAlarmSetDialog extends CustomDialog {
    private LayoutInflater mInflater;
    @BindView(R.id.gjsl_et)
    EditText gjslEt;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    private ShuiliangAlarmSetListener shuiliangAlarmSetListener;

    public ShuibiaoAlarmSetDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    public ShuibiaoAlarmSetDialog(Context context) {
        super(context);
        init();
    }



    private  void init(){
        mInflater=LayoutInflater.from(getContext());
        View view=mInflater.inflate(R.layout.dialog_shuibiao_alarm_set,null);
        // Binding must come before the listeners below are attached, since gjslEt, sureTv and
        // closeIv stay null until then.
        ButterKnife.bind(this,view);
        setContentView(view);
        //调整dialog背景大小
        Window dialogWindow=getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
       final Display d=dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams=dialogWindow.getAttributes();
        // If the screen width reported is 1080, the width becomes 0.9*1080 = 972; the int cast
        // drops any fraction.
        layoutParams.width= (int) (0.9*Tools.getScreenWidth(getContext()));
        layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed params take effect only once they are written back to the window here.
        dialogWindow.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Only emptiness is checked, so whitespace or non-numeric text reaches the listener
              // unchanged.
              if( TextUtils.isEmpty(gjslEt.getText().toString())){
                  ToastUtils.getInstance(getContext()).showMessage("请输入告警水量");
              }else{
                  // With no listener set, confirming still dismisses and the entered value is
                  // dropped.
                  if(getShuiliangAlarmSetListener()!=null){
                      getShuiliangAlarmSetListener().shiuliangAlarmSetResult(gjslEt.getText().toString());
                  }
                  dismiss();
              }

            }
        });

    }

    public ShuiliangAlarmSetListener getShuiliangAlarmSetListener() {
        return shuiliangAlarmSetListener;
    }

    public void setShuiliangAlarmSetListener(ShuiliangAlarmSetListener shuiliangAlarmSetListener) {
        this.shuiliangAlarmSetListener = shuiliangAlarmSetListener;
    }

    /**
     * Receives the field text exactly as typed; any parsing is up to the implementer.
     */
    public interface ShuiliangAlarmSetListener{
        void shiuliangAlarmSetResult(String result);
    }
}
