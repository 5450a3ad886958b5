/*
 * Builds its own content in the constructor. init inflates dialog_simple_notice, calls
 * ButterKnife.bind on it and sizes the window, centred, to 0.8 of Tools.getScreenWidth with
 * wrapped height. setContent and setSureOnClickListener can then be called before or after
 * showing.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * A notice with only a confirm button. Confirm calls the listener, if any, and closes; the close
 * icon only closes.
 */
public class SimpleNoticeDialog extends CustomDialog {

    TextView dialogContentTv;
    TextView sureTv;
    ImageView closeIv;
    private SureOnClickListener sureOnClickListener;

    public SimpleNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_simple_notice, null);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For a screen width of 1080 this gives 864.
        lp.width = (int) (Tools.getScreenWidth(getContext()) * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Outside taps do not close it; the back key still can, as cancelable is left unchanged.
        setCanceledOnTouchOutside(false);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after show still applies.
                if (sureOnClickListener != null) {
                    sureOnClickListener.sureClick();
                }
                dismiss();
            }
        });
    }

    public void setContent(String content) {
        dialogContentTv.setText(content);
    }

    /**
     * Replaces any earlier listener; null makes confirm only close.
     */
    public void setSureOnClickListener(SureOnClickListener sureOnClickListener) {
        this.sureOnClickListener = sureOnClickListener;
    }

    public interface SureOnClickListener {
        void sureClick();
    }
}
