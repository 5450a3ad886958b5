/*
 * A base screen fragment that fixes the setup order for its subclasses. onCreateView inflates the
 * layout from getLayoutId(), binds ButterKnife, passes the saved state (or else the arguments) to
 * initParms, and then calls initView. After that, onActivityCreated builds the shared loading
 * dialog and calls initData. The Activity captured in onAttach is shared by the navigation
 * helpers, the toasts and the dialogs. One loading dialog and one notice dialog are cached per
 * fragment, and onDestroyView dismisses them and releases the bindings. Every click routed through
 * onClick ends up in the subclass's widgetClick.
 */
package norralin.preparepay.base;

import norralin.preparepay.R;
import norralin.preparepay.beans.SheetItemBean;
import norralin.preparepay.interfaces.PermissionListener;
import norralin.preparepay.ui.ActionSheetDialog;
import norralin.preparepay.ui.NoticeDialog;
import norralin.preparepay.ui.SimpleNoticeDialog;
import norralin.preparepay.ui.ToastUtils;
import norralin.preparepay.ui.Tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * <pre>
 *     des   : Fragment基类
 * </pre>
 */
public abstract class BaseFragment extends SupportFragment implements View.OnClickListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so it pairs one
     * binding with each created view.
     */
    Unbinder unbinder;
    public LayoutInflater mInflater;
    /**
     * Created in onActivityCreated. Until then it is null, and showLoading and hideLoading quietly
     * do nothing.
     */
    private ZLoadingDialog zLoadingDialog;
    private Dialog loadingDialog;
    /**
     * A single dialog shared by every showNoticeDialog overload. Settings made by one call
     * (gravity, button texts, button visibility) stay on it unless a later overload sets them
     * again.
     */
    private NoticeDialog noticeDialog;
    /**
     * Only written and read through setLayoutView and getLayoutView; nothing else in this class
     * uses it.
     */
    private View layoutView;
    public Activity mActivity;
    public Context mContext;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Captured at attach time so that intents, inflaters and dialogs created later have an
        // Activity to use.
        mActivity = getActivity();
        // Goes through the overridden getContext below. Because mActivity has just been set, this
        // yields the Activity, or the application instance when getActivity() returned null.
        mContext = getContext();
    }

    @Override
    public Context getContext() {
        // Falls back to AppApplication.getInstance() whenever no Activity is held, instead of
        // returning the framework's possibly null context.
        return mActivity == null ? AppApplication.getInstance() : mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes attachToRoot as false because the framework adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(mActivity).inflate(getLayoutId(), container, false);
        // Binding happens before initView, so the ButterKnife-bound fields are already set when
        // initView runs.
        unbinder = ButterKnife.bind(this, view);
        mInflater = LayoutInflater.from(mContext);
        // Saved state takes precedence: on a restore, the arguments are not passed to initParms.
        // When both are null, initParms is not called at all.
        if (savedInstanceState != null) {
            initParms(savedInstanceState);
        } else {
            if (getArguments() == null) {
            } else if (getArguments() != null) {
                initParms(getArguments());
            }
        }
        initView(view, savedInstanceState);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps a single loading dialog even when the view is recreated, since
        // onDestroyView only dismisses it and never clears the field.
        if (zLoadingDialog == null) {
            zLoadingDialog = new ZLoadingDialog(mActivity);
            zLoadingDialog.setCanceledOnTouchOutside(false);
            zLoadingDialog.setLoadingBuilder(Z_TYPE.SNAKE_CIRCLE)
                    .setLoadingColor(ContextCompat.getColor(mActivity, R.color.color_6E68CD))
                    .setHintText("")
                    .setHintTextSize(14)
                    .setHintTextColor(ContextCompat.getColor(mActivity, R.color.color_333333))
                    .setDurationTime(1)
                    .setDialogBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_ffffff));
        }

        // Runs after initView and after the loading dialog exists, so initData can call
        // showLoading directly.
        initData();
    }

    /**
     * 绑定布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化参数
     */
    public abstract void initParms(Bundle parms);

    /**
     * 初始化view
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();


    /**
     * Receives every click that reaches onClick, that is, from each view that registered this
     * fragment as its listener.
     */
    public abstract void widgetClick(View v);

    @Override
    public void onClick(final View v) {
        widgetClick(v);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }


    /**
     * 携带数据的页面跳转
     *
     * @param clz
     * @param bundle
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        // Extras are copied into the intent only when a bundle is given; a null bundle starts the
        // activity with a bare intent.
        Intent intent = new Intent();
        intent.setClass(mActivity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 通过Class打开编辑界面
     *
     * @param cls
     * @param requestCode
     */
    public void startActivityForResult(Class<?> cls, int requestCode) {
        // Uses the fragment's own startActivityForResult, so the result arrives in this fragment's
        // onActivityResult together with requestCode.
        Intent intent = new Intent();
        intent.setClass(mActivity, cls);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 含有Bundle通过Class打开编辑界面
     *
     * @param cls
     * @param requestCode
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle,
                                       int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * 显示fragment
     */
    public void showOrHideFragment(Fragment showFragment, List<BaseFragment> listFragment) {
        // Hides every already-added fragment in the list and then shows the target, all within one
        // child transaction. Fragments that were never added are skipped, including the target,
        // which must already be added to become visible. Any exception, such as an
        // IllegalStateException from committing after the state was saved, is printed and
        // swallowed.
        try {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction mFragmentTransaction = fm.beginTransaction();

            for (Fragment ll : listFragment) {
                if (ll.isAdded()) {
                    mFragmentTransaction.hide(ll);
                }
            }

            if (showFragment.isAdded()) {
                mFragmentTransaction.show(showFragment);
            }
            mFragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void toast(String msg) {
        ToastUtils.getInstance(mContext).showMessage(msg);
    }

    public void toast(int resId) {
        ToastUtils.getInstance(mContext).showMessage(resId);
    }


    public void showLoading() {
        // Nothing is shown when the Activity is gone or finishing, or before onActivityCreated has
        // created the dialog.
        if (mActivity != null && !mActivity.isFinishing()) {
            if (zLoadingDialog != null) {
                zLoadingDialog.show();
            }
        }
    }

    public void showLoading(String hintText) {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (zLoadingDialog != null) {
                // The hint text stays on the shared dialog, so a later showLoading() without a
                // text shows the last hint again.
                zLoadingDialog.setHintText(hintText);
                zLoadingDialog.show();
            }
        }
    }

    public void hideLoading() {
        if (!mActivity.isFinishing()) {
            if (zLoadingDialog != null) {
                zLoadingDialog.dismiss();
            }
        }
    }

    public void showNoticeDialog(int cancleTxId, int cancleTxColorId, int sureTxId,
                                 int sureTxColorId, String titleStr, int titleTxColorId,
                                 String contentStr, int contentTxColorId,
                                 NoticeDialog.DialogBtnClickListener dialogClick) {
        // Created lazily on the first notice call and reused afterwards. Every overload repeats
        // this check, so any of them can be called first.
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(mActivity, R.style.CommonDialogStyle);
        }
        // The caller supplies the string resource ids and colour resource ids for both buttons,
        // and the title and content colours.
        noticeDialog.setBtnTv(cancleTxId, cancleTxColorId, sureTxId, sureTxColorId);
        noticeDialog.setTitleContent(titleStr, titleTxColorId, contentStr, contentTxColorId);
        noticeDialog.setDialogBtnClick(dialogClick);
        noticeDialog.show();
    }


    public void showNoticeDialog(String content, NoticeDialog.DialogBtnClickListener dialogClick) {
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(mActivity, R.style.CommonDialogStyle);
        }
        // Applies the default cancel and confirm texts and colours, then an empty title with
        // colour 0 and centred content.
        noticeDialog.setCancelTxtColor(R.string.cancel_str, R.color.color_999999).
                setSureTxtColor(R.string.sure_str, R.color.color_3670f5);
        noticeDialog.setContentGravity(Gravity.CENTER);
        noticeDialog.setTitleContent("", 0, content, 0);
        noticeDialog.setDialogBtnClick(dialogClick);
        noticeDialog.show();
    }

    public void showNoticeDialog(String title, String content, NoticeDialog.DialogBtnClickListener dialogClick) {
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(mActivity, R.style.CommonDialogStyle);
        }
        noticeDialog.setCancelTxtColor(R.string.cancel_str, R.color.color_999999).
                setSureTxtColor(R.string.sure_str, R.color.color_3670f5);
        noticeDialog.setContentGravity(Gravity.CENTER);
        noticeDialog.setTitleContent(title, 0, content, 0);
        noticeDialog.setDialogBtnClick(dialogClick);
        noticeDialog.show();
    }

    /**
     * 仅仅只有确定按钮的dialog
     *
     * @param content
     * @param sureOnClickListener
     */
    public void showSimpleNoticeDialog(String content, SimpleNoticeDialog.SureOnClickListener sureOnClickListener) {
        // Unlike the notice dialogs, a new dialog is built on each call using _mActivity. It is
        // not cached, so onDestroyView does not dismiss it.
        SimpleNoticeDialog dialog = new SimpleNoticeDialog(_mActivity, R.style.ActionSheetDialogStyle);
        if (sureOnClickListener != null) {
            dialog.setSureOnClickListener(sureOnClickListener);
        }
        dialog.setContent(content);
        dialog.show();
    }

    public void showNoticeDialog(String title, String content, int gravity, NoticeDialog.DialogBtnClickListener dialogClick) {
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(mActivity, R.style.CommonDialogStyle);
        }
        noticeDialog.setCancelTxtColor(R.string.cancel_str, R.color.color_999999).
                setSureTxtColor(R.string.sure_str, R.color.color_3670f5);
        // The caller chooses the content gravity; otherwise this behaves like the
        // title-and-content overload above.
        noticeDialog.setContentGravity(gravity);
        noticeDialog.setTitleContent(title, 0, content, 0);
        noticeDialog.setDialogBtnClick(dialogClick);
        noticeDialog.show();
    }

    public void showNoticeDialog(String content, boolean isShowCancle, boolean isShowSure, NoticeDialog.DialogBtnClickListener dialogClick) {
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(mActivity, R.style.CommonDialogStyle);
        }
        // Only the content and the button visibility are set here. The title, button texts and
        // gravity keep whatever an earlier call left. None of the other overloads here sets
        // visibility, so a button hidden by this call stays hidden for them too.
        noticeDialog.setContentStr(content);
        noticeDialog.setBtnVisiable(isShowCancle, isShowSure);
        noticeDialog.setDialogBtnClick(dialogClick);
        noticeDialog.show();
    }

    public void showNoticeDialog(String title, String content,
                                 int gravity, String cancelStr, String sureStr,
                                 NoticeDialog.DialogBtnClickListener dialogClick) {
        // The custom button texts are applied on every call, whether or not this call creates
        // the dialog.
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(mActivity, R.style.CommonDialogStyle);

        }
        // This overload takes the button texts as strings instead of resource ids, while keeping
        // the default colours.
        noticeDialog.setCancelTxtColor(cancelStr, R.color.color_999999).
                setSureTxtColor(sureStr, R.color.color_3670f5);
        noticeDialog.setContentGravity(gravity);
        noticeDialog.setTitleContent(title, 0, content, 0);
        noticeDialog.setDialogBtnClick(dialogClick);
        noticeDialog.show();
    }

    //显示底部弹框
    public void showActionSheet(String title,
                                ActionSheetDialog.OnSheetItemClickListener onSheetItemClickListener,
                                SheetItemBean... sheetItemBeans) {
        // Delegates to Tools with the Activity supplied by SupportFragment (_mActivity) rather
        // than mActivity.
        Tools.showActionSheet(_mActivity, title, onSheetItemClickListener, sheetItemBeans);
    }

    //显示底部弹框
    public void showActionSheet(String title, int titleTxtColor,
                                ActionSheetDialog.OnSheetItemClickListener onSheetItemClickListener,
                                SheetItemBean... sheetItemBeans) {
        Tools.showActionSheet(_mActivity, title, titleTxtColor, onSheetItemClickListener, sheetItemBeans);
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView and dismisses the shared dialogs,
     * once the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialogs are dismissed but kept, so a recreated view reuses the same instances.
        if (zLoadingDialog != null) {
            zLoadingDialog.dismiss();
        }
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
        unbinder.unbind();
    }

    /**
     * Asks for all the given permissions through RxPermissions, which emits a single Boolean that
     * is true only when every permission is granted. When the fragment has no Activity, nothing is
     * requested and neither callback runs.
     */
    public void requestPermissions(final PermissionListener permissionListener, String... permissions) {
        if (getActivity() != null) {
            RxPermissions rxPermission = new RxPermissions(getActivity());
            rxPermission.request(permissions).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        permissionListener.onGranted();
                    } else {
                        // 未同意权限
                        permissionListener.onDenied();
                    }
                }
            });
        }
    }

    public View getLayoutView() {
        return layoutView;
    }

    public void setLayoutView(View layoutView) {
        this.layoutView = layoutView;
    }
}
