/*
 * Shows a general notice dialog with an optional title, a content text and up to two buttons,
 * cancel and confirm, separated by a divider image. init inflates and binds the views. The setters
 * then show or hide each text view and set its text and colour, most returning this for chaining.
 * The divider is shown only when both buttons are visible: setBtnTv and setBtnVisiable apply that
 * rule, and show applies it again because the other button setters leave the divider as it is.
 * Button clicks reach onViewClicked through the binding class, which calls the listener and
 * dismisses.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NoticeDialog extends Dialog {

    /**
     * Bound by NoticeDialog_ViewBinding during init, so every setter can use these once the
     * constructor returns.
     */
    TextView dialogContentTv;
    TextView dialogTitleTv;
    TextView cancelTv;
    TextView sureTv;
    /**
     * Divider between the two buttons; its visibility is derived from theirs and is not set
     * directly by callers.
     */
    ImageView dialogBtnFg;
    private LayoutInflater mInflater;
    private DialogBtnClickListener dialogBtnClick;

    public NoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public NoticeDialog(Context context) {
        super(context);
        init();
    }

    /**
     * Same effect as setGravity; both change only the alignment of the content text.
     */
    public void setContentGravity(int _gravity) {
        dialogContentTv.setGravity(_gravity);
    }

    /**
     * An empty or null string hides the cancel button. The colour argument is a colour resource
     * id, and 0 keeps the current colour. Returns this for chaining.
     */
    public NoticeDialog setCancelTxtColor(String str, int sureTxtColor) {
        if (!TextUtils.isEmpty(str)) {
            cancelTv.setVisibility(View.VISIBLE);
            cancelTv.setText(str);
            if (sureTxtColor != 0) {
                cancelTv.setTextColor(ContextCompat.getColor(getContext(), sureTxtColor));
            }
        } else {
            cancelTv.setVisibility(View.GONE);
        }
        return this;
    }


    /**
     * Follows the same rules as the string cancel setter, applied to the confirm button.
     */
    public NoticeDialog setSureTxtColor(String _strId, int sureTxtColor) {
        if (!TextUtils.isEmpty(_strId)) {
            sureTv.setVisibility(View.VISIBLE);
            sureTv.setText(_strId);
            if (sureTxtColor != 0) {
                sureTv.setTextColor(ContextCompat.getColor(getContext(), sureTxtColor));
            }
        } else {
            sureTv.setVisibility(View.GONE);
        }
        return this;
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View rootView = mInflater.inflate(R.layout.view_notice_dialog_view, null);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window width is 80% of the default display width, truncated: a 1080-pixel display
        // gives 864. The height follows the content.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Unlike the two input dialogs, this one stays open when the user touches outside it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 修改设置显示字体内容
     */
    public void setTitleContent(int _titileStr, int _titleTxtColor, int _contentStr, int _contentTxtColor) {
        // Title and content are both resource ids here. An id of 0 hides that view, and a colour
        // of 0 keeps its colour. Any exception, for example from a colour id that does not
        // resolve, is printed and the remaining steps are skipped.
        try {
            if (_titileStr != 0) {
                dialogTitleTv.setVisibility(View.VISIBLE);
                dialogTitleTv.setText(_titileStr);
                if (_titleTxtColor != 0) {
                    dialogTitleTv.setTextColor(ContextCompat.getColor(getContext(), _titleTxtColor));
                }
            } else {
                dialogTitleTv.setVisibility(View.GONE);
            }
            if (_contentStr != 0) {
                dialogContentTv.setVisibility(View.VISIBLE);
                dialogContentTv.setText(_contentStr);
                if (_contentTxtColor != 0) {
                    dialogContentTv.setTextColor(ContextCompat.getColor(getContext(), _contentTxtColor));
                }
            } else {
                dialogContentTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置内容对齐方式
     */
    public void setGravity(int gravity) {
        dialogContentTv.setGravity(gravity);
    }

    /**
     * 修改设置显示字体内容
     */
    public void setTitleContent(String _titileStr, int _titleTxtColor, String _contentStr, int _contentTxtColor) {
        // Both strings must be non-null: a null one throws on equals, the catch prints it and the
        // remaining steps are skipped. An empty string hides that view.
        try {
            if (!_titileStr.equals("")) {
                dialogTitleTv.setVisibility(View.VISIBLE);
                dialogTitleTv.setText(_titileStr);
                if (_titleTxtColor != 0) {
                    dialogTitleTv.setTextColor(ContextCompat.getColor(getContext(), _titleTxtColor));
                }
            } else {
                dialogTitleTv.setVisibility(View.GONE);
            }
            if (!_contentStr.equals("")) {
                dialogContentTv.setVisibility(View.VISIBLE);
                dialogContentTv.setText(_contentStr);
                if (_contentTxtColor != 0) {
                    dialogContentTv.setTextColor(ContextCompat.getColor(getContext(), _contentTxtColor));
                }
            } else {
                dialogContentTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消按钮字体颜色设置
     *
     * @param _strId
     * @param sureTxtColor
     * @return
     */
    public NoticeDialog setCancelTxtColor(int _strId, int sureTxtColor) {
        // In this resource-id form, 0 hides the cancel button; otherwise its text is loaded with
        // getString. The divider is not updated here, and show recomputes it.
        if (_strId != 0) {
            cancelTv.setVisibility(View.VISIBLE);
            cancelTv.setText(getContext().getString(_strId));
            if (sureTxtColor != 0) {
                cancelTv.setTextColor(ContextCompat.getColor(getContext(), sureTxtColor));
            }
        } else {
            cancelTv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 确定按钮字体内容
     *
     * @param _strId
     * @return
     */
    public NoticeDialog setSureTxt(int _strId) {
        // Sets only the confirm text; the colour is left as it is.
        if (_strId != 0) {
            sureTv.setVisibility(View.VISIBLE);
            sureTv.setText(getContext().getString(_strId));
        } else {
            sureTv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 确定按钮字体颜色设置
     *
     * @param _strId
     * @param sureTxtColor
     * @return
     */
    public NoticeDialog setSureTxtColor(int _strId, int sureTxtColor) {
        // Same as setSureTxt, but it also applies a colour resource unless that is 0.
        if (_strId != 0) {
            sureTv.setVisibility(View.VISIBLE);
            sureTv.setText(getContext().getString(_strId));
            if (sureTxtColor != 0) {
                sureTv.setTextColor(ContextCompat.getColor(getContext(), sureTxtColor));
            }
        } else {
            sureTv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置标题
     *
     * @param _strId
     * @return
     */
    public NoticeDialog setTitleStr(int _strId, int titleTxtColor) {
        // An id of 0 hides the title; a non-zero id is resolved through getString. A colour of 0
        // keeps the current title colour.
        if (_strId != 0) {
            dialogTitleTv.setVisibility(View.VISIBLE);
            dialogTitleTv.setText(getContext().getString(_strId));
            if (titleTxtColor != 0) {
                dialogTitleTv.setTextColor(ContextCompat.getColor(getContext(), titleTxtColor));
            }
        } else {
            dialogTitleTv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置标题
     *
     * @param _strId
     * @return
     */
    public NoticeDialog setTitleStr(String _strId, int titleTxtColor) {
        // An empty or null string hides the title; otherwise the same colour rule applies as in
        // the id form.
        if (!TextUtils.isEmpty(_strId)) {
            dialogTitleTv.setVisibility(View.VISIBLE);
            dialogTitleTv.setText(_strId);
            if (titleTxtColor != 0) {
                dialogTitleTv.setTextColor(ContextCompat.getColor(getContext(), titleTxtColor));
            }
        } else {
            dialogTitleTv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置内容
     *
     * @param _strId
     * @param contentTxtColor
     * @return
     */
    public NoticeDialog setContentStr(int _strId, int contentTxtColor) {
        // An id of 0 hides the content; otherwise the same rules apply as in the title setter.
        if (_strId != 0) {
            dialogContentTv.setVisibility(View.VISIBLE);
            dialogContentTv.setText(getContext().getString(_strId));
            if (contentTxtColor != 0) {
                dialogContentTv.setTextColor(ContextCompat.getColor(getContext(), contentTxtColor));
            }
        } else {
            dialogContentTv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置内容
     *
     * @param _strId
     * @return
     */
    public NoticeDialog setContentStr(CharSequence _strId) {
        // Always shows the content view, even for empty or null text, and leaves its colour
        // unchanged.
        dialogContentTv.setVisibility(View.VISIBLE);
        dialogContentTv.setText(_strId);
        return this;
    }

    @Override
    public void show() {
        // The divider is recomputed on every show, so setters that do not touch it still give a
        // consistent layout. For example, if setCancelTxtColor(0, 0) hides cancel while confirm
        // stays visible, the divider ends up GONE.
        super.show();
        if (sureTv.getVisibility() == View.VISIBLE && cancelTv.getVisibility() == View.VISIBLE) {
            dialogBtnFg.setVisibility(View.VISIBLE);
        } else {
            dialogBtnFg.setVisibility(View.GONE);
        }
    }

    /**
     * 设置取消和确定按钮的显示的字体颜色
     *
     * @param cancelTxtId
     * @param cancelTxtColor
     * @param sureTxtId
     * @param sureTxtColor
     */
    public void setBtnTv(int cancelTxtId, int cancelTxtColor, int sureTxtId, int sureTxtColor) {
        // Sets both buttons in one call using the same rule that 0 hides a button, then updates
        // the divider. An exception is printed and leaves the remaining steps unapplied.
        try {
            if (cancelTxtId != 0) {
                cancelTv.setVisibility(View.VISIBLE);
                cancelTv.setText(getContext().getString(cancelTxtId));
                if (cancelTxtColor != 0) {
                    cancelTv.setTextColor(ContextCompat.getColor(getContext(), cancelTxtColor));
                }
            } else {
                cancelTv.setVisibility(View.GONE);
            }
            if (sureTxtId != 0) {
                sureTv.setVisibility(View.VISIBLE);
                sureTv.setText(sureTxtId);
                if (sureTxtColor != 0) {
                    sureTv.setTextColor(ContextCompat.getColor(getContext(), sureTxtColor));
                }
            } else {
                sureTv.setVisibility(View.GONE);
            }

            if (sureTv.getVisibility() == View.VISIBLE && cancelTv.getVisibility() == View.VISIBLE) {
                dialogBtnFg.setVisibility(View.VISIBLE);
            } else {
                dialogBtnFg.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Optional; with no listener the buttons only dismiss.
     */
    public void setDialogBtnClick(DialogBtnClickListener dialogBtnClick) {
        this.dialogBtnClick = dialogBtnClick;
    }

    /**
     * 设置按钮是否显示
     *
     * @param cancelVisible
     * @param sureVisible
     */
    public void setBtnVisiable(boolean cancelVisible, boolean sureVisible) {
        // Only toggles visibility. Texts and colours set earlier are kept, and the divider follows
        // the result.
        if (cancelVisible) {
            cancelTv.setVisibility(View.VISIBLE);
        } else {
            cancelTv.setVisibility(View.GONE);
        }
        if (sureVisible) {
            sureTv.setVisibility(View.VISIBLE);
        } else {
            sureTv.setVisibility(View.GONE);
        }

        if (sureTv.getVisibility() == View.VISIBLE && cancelTv.getVisibility() == View.VISIBLE) {
            dialogBtnFg.setVisibility(View.VISIBLE);
        } else {
            dialogBtnFg.setVisibility(View.GONE);
        }
    }

    /**
     * Invoked by the debounced click listeners that the binding class attaches to the two buttons.
     * The callback runs before dismiss, while the dialog is still showing. Clicks from any other
     * view id are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                if (dialogBtnClick != null) {
                    dialogBtnClick.cancelBtn();
                }
                dismiss();
                break;
            case R.id.sure_tv:
                if (dialogBtnClick != null) {
                    dialogBtnClick.sureBtn();
                }
                dismiss();
                break;
        }
    }

    /**
     * For each click on a button, the matching method is called once, just before the dialog
     * closes.
     */
    public interface DialogBtnClickListener {
        void cancelBtn();

        void sureBtn();
    }

}
