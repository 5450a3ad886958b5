/*
 * Shows a centred dialog with one text field for a free-text remark, a confirm control and a close
 * icon. Both constructors call init, which inflates the layout, binds the three view fields
 * through ButterKnife and sizes the window. The click handlers use those fields, so the binding
 * has to happen before the handlers are attached. Confirming passes the field's current text,
 * which may be empty, to the registered listener and then dismisses. Closing or touching outside
 * dismisses without calling it.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.content.Context;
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

public class InputRemarkDialog extends CustomDialog {

    /**
     * Filled by the binding class when ButterKnife.bind runs; null before that and again after
     * unbinding.
     */
    EditText remarkEt;
    TextView sureTv;
    ImageView closeIv;
    private LayoutInflater mInflater;
    private InputRemarkListener inputRemarkListener;

    public InputRemarkDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public InputRemarkDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View rootView = mInflater.inflate(R.layout.dialog_input_dialog, null);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 90% of what Tools.getScreenWidth reports, truncated by the cast: 1080 gives
        // 972. The height follows the content.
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
                // The listener is optional; the dialog closes whether or not one is set.
                if (getInputRemarkListener() != null) {
                    getInputRemarkListener().inputRemarkResult(remarkEt.getText().toString());
                }
                dismiss();
            }
        });
    }

    public InputRemarkListener getInputRemarkListener() {
        return inputRemarkListener;
    }

    public void setInputRemarkListener(InputRemarkListener inputRemarkListener) {
        this.inputRemarkListener = inputRemarkListener;
    }

    /**
     * Receives the remark text once, on confirm; it is never called when the dialog is closed.
     */
    public interface InputRemarkListener {
        void inputRemarkResult(String remark);
    }
}
