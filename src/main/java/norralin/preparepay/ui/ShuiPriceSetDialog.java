/*
 * Shows a centred dialog with one text field for a water price, and passes the entered text to a
 * registered listener on confirm. The close icon and a touch outside dismiss the dialog without
 * calling the listener. Confirming with an empty field shows a prompt and keeps the dialog open.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ShuiPriceSetDialog extends CustomDialog {

    private LayoutInflater mInflater;
    @BindView(R.id.sj_et)
    EditText sjEt;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    /**
     * Optional; when it is null, confirm only closes the dialog.
     */
    private ShuiPriceSetListener shuiPriceSetListener;

    public ShuiPriceSetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.dialog_shui_price_set, null);
        // The bind must come before the click listeners below use closeIv and sureTv.
        ButterKnife.bind(this, view);
        setContentView(view);
        // 设置dialog在屏幕中间
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();

        // Example: a screen 1080 pixels wide gives a dialog 972 pixels wide; the cast truncates
        // any fraction.
        params.width = (int) (Tools.getScreenWidth(getContext()) * 0.9); // 宽度设置为屏幕的0.9
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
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
                // Only zero-length text is rejected here; whitespace or non-numeric text passes
                // through unchanged.
                if (TextUtils.isEmpty(sjEt.getText().toString())) {
                    ToastUtils.getInstance(getContext()).showMessage("请输入水价");
                    return;
                }
                if (getShuiPriceSetListener() != null) {
                    // The listener receives the raw text, with no parsing or trimming.
                    getShuiPriceSetListener().shuiPriceSetResult(sjEt.getText().toString());
                }
                // The dialog closes after the listener returns, whether or not a listener is set.
                dismiss();
            }
        });
    }

    public ShuiPriceSetDialog(@NonNull Context context) {
        super(context);
        init();
    }


    /**
     * Callback for a confirmed price, given as the text exactly as entered.
     */
    public interface ShuiPriceSetListener {
        void shuiPriceSetResult(String price);
    }

    public ShuiPriceSetListener getShuiPriceSetListener() {
        return shuiPriceSetListener;
    }

    public void setShuiPriceSetListener(ShuiPriceSetListener shuiPriceSetListener) {
        this.shuiPriceSetListener = shuiPriceSetListener;
    }
}
