/*
 * Shows short messages in a toast with a custom layout, sharing one instance so that callers reuse
 * the same toast and text view. getInstance creates the instance lazily with double-checked
 * locking on a volatile field. showMessage sets the text, then shows the toast returned by
 * obtainToast. obtainToast rebuilds the toast from the text view's root once toastCancel has
 * cleared it. toastCancel also drops the shared instance, so the next getInstance inflates a fresh
 * layout.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * <pre>
 *     desc   : 防多次点击Toast
 *     revise : 使用getInstance,传入AppContext
 * </pre>
 */
public class ToastUtils {

    private TextView textView;

    private ToastUtils(Context appContext) {
        toast = Toast.makeText(appContext.getApplicationContext(), null, Toast.LENGTH_SHORT);
        View view = LayoutInflater.from(appContext).inflate(R.layout.view_toast_layout, null);
        textView = view.findViewById(R.id.toast_tv);
        toast = new Toast(appContext);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
    }

    private Toast toast;
    /**
     * Being volatile lets the unlocked first check in getInstance see a fully constructed
     * instance.
     */
    private static volatile ToastUtils mToastUtils = null;

    /**
     * 单例模式的双重锁定，以保证当地多线程的情况下，只有一个实例被创建，并且同步块中的代码最小化，
     */
    public static ToastUtils getInstance(Context appContext) {
        if (mToastUtils == null) {
            synchronized (ToastUtils.class) {
                if (mToastUtils == null) {
                    // Only the first caller's context is used; contexts passed on later calls are
                    // ignored.
                    mToastUtils = new ToastUtils(appContext);
                }
            }
        }
        return mToastUtils;
    }

    public void showMessage(int msgRes) {
        textView.setText(msgRes);
        obtainToast().show();
    }

    public void showMessage(String msg) {
        textView.setText(msg);
        obtainToast().show();
    }

    private Toast obtainToast() {
        if (toast == null) {
            // The text view kept by this instance is reused, and its root view becomes the new
            // toast's view.
            toast = new Toast(textView.getContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(textView.getRootView());
        }
        return toast;
    }

    public void toastCancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        // The next getInstance builds a new instance and toast. Instances held from before rebuild
        // their own toast on the next message.
        mToastUtils = null;
    }
}
