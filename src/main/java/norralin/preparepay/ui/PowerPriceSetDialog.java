/*
 * Collects four price entries in a centred dialog and hands them, as raw strings, to a registered
 * listener. init inflates the layout, binds its views into the annotated fields, sizes the window
 * and wires the close and confirm taps. The confirm tap checks the fields one by one and stops
 * with a toast at the first empty one. Otherwise it passes all four to the listener and closes.
 * The listener is read at tap time, so it may be set at any point before the user confirms.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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

public class PowerPriceSetDialog extends CustomDialog {
    @BindView(R.id.close_iv)
    ImageView closeIv;
    /**
     * Only emptiness is checked on these fields; the text is not parsed, so any non-empty text
     * reaches the listener as typed.
     */
    @BindView(R.id.jdj_et)
    EditText jdjEt;
    @BindView(R.id.fdj_et)
    EditText fdjEt;
    @BindView(R.id.pdj_et)
    EditText pdjEt;
    @BindView(R.id.gdj_et)
    EditText gdjEt;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    private LayoutInflater mInflater;
    public PowerPriceSetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public PowerPriceSetDialog(@NonNull Context context) {
        super(context);
        init();

    }

    private void init() {
        // ButterKnife must fill the bound fields before anything below touches them; without this
        // step closeIv and sureTv would still be null when their listeners are set.
        mInflater=LayoutInflater.from(getContext());
        View view=mInflater.inflate(R.layout.dialog_power_price_set,null);
        ButterKnife.bind(this,view);
        setContentView(view);
        Window dialogWindow =getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is 90% of the screen width, truncated to int, so a 1080-pixel-wide screen
        // gives 972; the height follows the content.
        lp.width = (int) (Tools.getScreenWidth(getContext()) * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // A tap outside closes the dialog without calling the listener, so nothing typed is passed
        // on.
        setCanceledOnTouchOutside(true);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are checked in the order jdj, fdj, pdj, gdj, and only the first empty
                // one is reported, so a form with all four blank shows just the first message.
                if (TextUtils.isEmpty(jdjEt.getText().toString())){
                    ToastUtils.getInstance(getContext()).showMessage("请输入尖电价");
                }else if (TextUtils.isEmpty(fdjEt.getText().toString())){
                    ToastUtils.getInstance(getContext()).showMessage("请输入峰电价");
                }else if (TextUtils.isEmpty(pdjEt.getText().toString())){
                    ToastUtils.getInstance(getContext()).showMessage("请输入平电价");
                }else if (TextUtils.isEmpty(gdjEt.getText().toString())){
                    ToastUtils.getInstance(getContext()).showMessage("请输入谷电价");
                }else {
                    // With no listener set, a complete form still closes the dialog and the
                    // entries are discarded.
                    if (getPowerPriceSetListener()!=null){
                        getPowerPriceSetListener().PowerPriceSetResult(jdjEt.getText().toString(),fdjEt.getText().toString(),pdjEt.getText().toString(),gdjEt.getText().toString());
                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * Receives the four entries in the same order as the form checks them, as untrimmed strings.
     */
    public interface PowerPriceSetListener{
        void PowerPriceSetResult(String jdj,String fdj,String pdj,String gdj);
    }

    private PowerPriceSetListener powerPriceSetListener;

    public PowerPriceSetListener getPowerPriceSetListener() {
        return powerPriceSetListener;
    }

    public void setPowerPriceSetListener(PowerPriceSetListener powerPriceSetListener) {
        this.powerPriceSetListener = powerPriceSetListener;
    }
}
