/*
 * Asks for a single value in a centred dialog and hands the typed text to a registered listener
 * when confirmed. Confirming with an empty field shows a prompt and keeps the dialog open.
 * Otherwise the text goes to the listener, if one is set, and the dialog closes. The close icon
 * only dismisses and notifies no one.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * 功率阀值设置
 */

public class PowerGlfzSetDialog extends CustomDialog {

    private LayoutInflater mInflater;
    EditText glfzTv;
    TextView sureTv;
    ImageView closeIv;
    private PowerGlfzSetListener glfzSetListener;


    public PowerGlfzSetDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public PowerGlfzSetDialog(Context context) {
        super(context);
        init();
    }

    private void init(){
        mInflater = LayoutInflater.from(getContext());
        View v = mInflater.inflate(R.layout.dialog_power_glfz_set, null);
        // Binding must come before the listeners below are attached, since it is what fills
        // glfzTv, sureTv and closeIv.
        ButterKnife.bind(this,v);
        setContentView(v);

        //设置比例，在屏幕中显示
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 90% of the screen width, truncated: 1080 px gives 972 px.
        lp.width = (int) (Tools.getScreenWidth(getContext()) * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked. Any non-empty text, including spaces or non-numeric
                // input, is passed on exactly as typed.
                if(TextUtils.isEmpty(glfzTv.getText().toString())){
                    ToastUtils.getInstance(getContext()).showMessage("请输入功率阀值");
                }else {
                    // With no listener set, the value is dropped but the dialog still closes.
                    if(getGlfzSetListener()!=null)getGlfzSetListener().PowerGlfzSetResult(glfzTv.getText().toString());
                    dismiss();
                }
            }
        });

    }

    public PowerGlfzSetListener getGlfzSetListener() {
        return glfzSetListener;
    }

    public void setGlfzSetListener(PowerGlfzSetListener qzhzSetListener) {
        this.glfzSetListener = qzhzSetListener;
    }

    /**
     * Called at most once per confirm, with the entered text as typed, which is never empty.
     */
    public interface PowerGlfzSetListener{
        void PowerGlfzSetResult(String QuantityA);
    }
}
