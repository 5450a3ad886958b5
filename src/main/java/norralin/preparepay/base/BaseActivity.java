/*
 * Abstract base for the app's screens. onCreate registers the activity with AppApplication, builds
 * a loading dialog, passes saved state or launch extras to initParms, inflates getLayout, binds
 * views, sets orientation, calls initView, listens for scanner broadcasts and then calls
 * doBusiness. Clicks routed through this listener go to widgetClick. For scanning, startScan sends
 * a trigger and remembers an index, and the receiver passes a successful result and that index to
 * scanResult. The loading and notice dialogs are built once and reused, so settings from one call
 * carry into the next. onDestroy dismisses both dialogs, unregisters the receiver and removes the
 * activity from the application's list.
 */
package norralin.preparepay.base;

import norralin.preparepay.R;
import norralin.preparepay.beans.SheetItemBean;
import norralin.preparepay.interfaces.PermissionListener;
import norralin.preparepay.ui.ActionSheetDialog;
import norralin.preparepay.ui.NoticeDialog;
import norralin.preparepay.ui.ToastUtils;
import norralin.preparepay.ui.Tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity implements View.OnClickListener {
    /**
     * Static, so one timestamp is shared by every activity; exit() compares against it to detect a
     * second press within two seconds.
     */
    private static long lastClickTime;
    /**
     * Root view inflated from getLayout() and handed to initView.
     */
    private View mContextView;
    public Context mContext;
    public LayoutInflater mInflater;
    public AppApplication application;
    private NoticeDialog noticeDialog;

    private ZLoadingDialog loadingDialog;
    /**
     * Defaults to true (portrait); onCreate reads it after initParms, so setScreenRoate must be
     * called before that point to matter.
     */
    private boolean isAllowScreenRoate = true;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The field starts null for each new instance, so the application object is fetched on the
        // first onCreate.
        if (application == null) {
            application = (AppApplication) getApplication();
        }
        // Paired with removeOneActivity in onDestroy, so the application's list tracks live
        // activities.
        application.addOneActivity(this);

        mContext = this ;
        mInflater = LayoutInflater.from(mContext);
        // Built once per activity with white background and purple snake animation; later
        // showLoadingWithText calls overwrite these colors on the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new ZLoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);//点击外部不消失
            loadingDialog.setLoadingBuilder(Z_TYPE.SNAKE_CIRCLE)
                    .setLoadingColor(ContextCompat.getColor(mContext,R.color.color_6E68CD))
                    .setHintText("")
                    .setHintTextSize(14)
                    .setHintTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                    .setDurationTime(1)
                    .setDialogBackgroundColor(ContextCompat.getColor(mContext,R.color.color_ffffff));
        }
        // A restored state takes priority over the intent; launch extras are used only on a fresh
        // start, and initParms is skipped when neither exists.
        if (savedInstanceState != null) {
            initParms(savedInstanceState);
        } else {
            if (getIntent() != null && getIntent().getExtras() != null) {
                initParms(getIntent().getExtras());
            }
        }
        mContextView = LayoutInflater.from(this)
                .inflate(getLayout(), null);
        setContentView(mContextView);

        ButterKnife.bind(this);
        // 设置屏幕方向
        if (!isAllowScreenRoate) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initView(mContextView);

        IntentFilter filter = new IntentFilter();
        //根据条码广播文档说明 设置广播的 接收action
        filter.addAction("nlscan.action.SCANNER_RESULT");
        // Registered on the activity itself, which matches the unregisterReceiver call in
        // onDestroy.
        mContext.registerReceiver(mReceiver, filter);
        //设置广播的扫描模式  --注：一般在第一次注册广播是设置即可，无需再次设置。
        //根据工程项目中的扫描需要进行设置，场景切换也能保持。
        //EXTRA_SCAN_MODE :   3 表示设置为广播扫描模式（4：剪切板扫描模式，2：按键输出扫描模式）  一般设为广播模式即可
        Intent intent = new Intent("ACTION_BAR_SCANCFG");
        intent.putExtra("EXTRA_SCAN_MODE", 3);
        mContext.sendBroadcast(intent);

        // Runs last, after the view is inflated, bound and the receiver is registered.
        doBusiness(BaseActivity.this);
    }
    /**
     * Caller-chosen tag for the pending scan, echoed back through scanResult so one screen can
     * tell several scan targets apart.
     */
    private int currentScanIndex = 0;
    public void startScan(int index){
        currentScanIndex = index;
        Intent intent = new Intent("nlscan.action.SCANNER_TRIG");
        intent.putExtra("SCAN_TIMEOUT", 4);//扫描超时时间
        intent.putExtra("SCAN_TYPE", 1);//1:一维，2：二维，3 一维+二维
        mContext.sendBroadcast(intent);
    }

    /**
     * Empty hook for subclasses to override; called only for scans whose state is "ok", and
     * barcode is whatever the broadcast carried, possibly null.
     */
    public void scanResult(String barcode1,int currentIndex){

    }

    BroadcastReceiver mReceiver =  new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            String barcode = intent.getStringExtra("SCAN_BARCODE1");
            String scanstatus = intent.getStringExtra("SCAN_STATE");

            // Constant-first comparison so a missing SCAN_STATE is treated as a failed scan
            // instead of throwing.
            if ("ok".equals(scanstatus)) {
                // Uses the index from the most recent startScan; a result arriving after a later
                // startScan is reported with the newer index.
                scanResult(barcode,currentScanIndex);
            }
        }
    };

    public void setSheetStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_ffffff)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * isAuto is passed straight to statusBarDarkFont, so true means dark status-bar text.
     */
    public void setSheetStatusBarWithColor(int color, boolean isAuto) {
        ImmersionBar.with(this)
                .statusBarColor(color)
                .statusBarDarkFont(isAuto)
                .init();
    }

    public void setSheetStatusTranslucent() {
        ImmersionBar.with(this).transparentStatusBar()
                .init();
    }

    /**
     * 设置是否允许屏幕旋转
     */
    public void setScreenRoate(boolean isAllowScreenRoate) {
        // Has effect only before onCreate checks it, for example from initParms; later calls do
        // not re-apply the orientation.
        this.isAllowScreenRoate = isAllowScreenRoate;
    }

    /**
     * 获取布局
     */
    public abstract int getLayout();

    @Override
    public void onClick(View v) {
        // Routes every click that uses this activity as its listener to the subclass's
        // widgetClick.
        widgetClick(v);
    }

    /**
     * 初始化参数
     */
    public abstract void initParms(Bundle parm);

    /**
     * 初始化View
     */
    public abstract void initView(View mContextView);

    /**
     * 业务操作
     */
    public abstract void doBusiness(Context context);

    /**
     * 控件点击事件
     */
    public abstract void widgetClick(View v);

    // 页面跳转

    /**
     * 无参启动Activity
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * 无参启动Activity并关闭当前Ativity
     */
    public void startActivityFinishThis(Class<?> clz) {
        startActivity(clz, null);
        finish();
    }

    /**
     * 带参启动Activity并关闭当前Ativity
     */
    public void startActivityFinishThis(Class<?> clz, Bundle bundle) {
        startActivity(clz, bundle);
        finish();
    }

    /**
     * 带参启动Activity
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 从Activity中有返回结果的方式启动其他Activity ----无参数
     */
    public void startActivityForResult(Class<?> clz,
                                       int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 从Activity中有返回结果的方式启动其他Activity
     */
    public void startActivityForResult(Class<?> clz,
                                       Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result returns to this activity's onActivityResult with the given requestCode.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 状态栏黑色底白字
     */
    public void setDarkBar() {
        // Unlike setSheetStatusBar, this also enables fitsSystemWindows so content is padded below
        // the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_000000)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * 状态栏浅色底黑字
     */
    public void setWhiteBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_f2f3f9)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 设置状态栏透明
     */
    public void setTransBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
    }


    /**
     * 设置状态栏透明并设置字体颜色
     * @param isDark 是否深色字体
     */
    public void setTransBar(boolean isDark) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(isDark)
                .init();
    }
    /**
     * 设置状态栏字体颜色
     * @param isDark 是否深色字体
     */
    public void setTitleBarColor(boolean isDark) {
        ImmersionBar.with(this)
                .statusBarDarkFont(isDark)
                .init();
    }

    /**
     * 回退栈多于一个时弹出当前Fragment，否则关闭当前Activity
     */
    public void removeFragment() {
        // With one entry left the activity finishes instead of popping, so the screen is never
        // left without its last fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * 连按两次退出
     */
    public void exit() {
        // Example: first press at t=10000 ms with lastClickTime 0 shows the toast and stores
        // 10000; a press at 11500 is 1500 ms later, not over 2000, so the process exits.
        if ((System.currentTimeMillis() - lastClickTime) > 2000) {
            toast(getString(R.string.exit_notice_str) + getResources().getString(R.string.app_name));
            lastClickTime = System.currentTimeMillis();
        } else {
            // Ends the whole process rather than finishing the activity stack.
            System.exit(0);
        }
    }

    /**
     * 吐丝封装
     */
    public void toast(String message) {
        ToastUtils.getInstance(this).showMessage(message);
    }

    /**
     * 吐丝封装
     */
    public void toast(int messageId) {
        ToastUtils.getInstance(this).showMessage(messageId);
    }

    public void showLoading() {
        // Guards against showing a dialog on an activity that is already finishing.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void showLoadingWithText(String hintText, int colorId) {
        if (!isFinishing()) {
            // The hint text and colors stay on the shared dialog, so a later plain showLoading()
            // shows them too.
            loadingDialog.setHintText(hintText);
            // The colorId argument affects only the hint text; spinner and background colors are
            // fixed here.
            loadingDialog.setLoadingColor(ContextCompat.getColor(mContext,R.color.color_333333));
            loadingDialog.setDialogBackgroundColor(ContextCompat.getColor(mContext,R.color.color_ffffff));
            loadingDialog.setHintTextColor(ContextCompat.getColor(mContext,colorId));
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (!isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy so they are not left attached to a
        // destroyed window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
        super.onDestroy();
        // Must stay paired with the registration in onCreate; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        unregisterReceiver(mReceiver);
        ImmersionBar.with(this).destroy();
        // Drops this activity from the application's list, undoing the add in onCreate.
        application.removeOneActivity(this);
    }

    /**
     * 确定取消对话框
     *
     * @param title   标题
     * @param content 提示内容
     * @param click   点击事件
     */
    public void showNoticeDialog(int cancelStr, int cancelColor,
                                 int sureStr, int sureColor,
                                 String title, int titleColor,
                                 String content, int contentColor,
                                 NoticeDialog.DialogBtnClickListener click) {
        // Only this overload checks isFinishing before showing.
        if (!isFinishing()) {
            // The single notice dialog is shared by every overload, so text, colors and button
            // visibility set here persist until another call overwrites them.
            if (noticeDialog == null)
                noticeDialog = new NoticeDialog(this, R.style.CommonDialogStyle);
            noticeDialog.setBtnTv(cancelStr, cancelColor, sureStr, sureColor);
            noticeDialog.setTitleContent(title, titleColor, content, contentColor);
            noticeDialog.setDialogBtnClick(click);
            noticeDialog.show();
        }
    }

    public void showNoticeDialog(String content, boolean hasCancel, boolean hasOk,
                                 NoticeDialog.DialogBtnClickListener click) {
        // Shows the content with the chosen buttons; the title and button labels stay as the last
        // call left them.
        if (noticeDialog == null)
            noticeDialog = new NoticeDialog(this, R.style.CommonDialogStyle);
        noticeDialog.setContentStr(content);
        noticeDialog.setBtnVisiable(hasCancel,hasOk);
        noticeDialog.setDialogBtnClick(click);
        noticeDialog.show();
    }

    public void showNoticeDialog(String content, int okTextId, int color,
                                 NoticeDialog.DialogBtnClickListener click) {
        if (noticeDialog == null)
            noticeDialog = new NoticeDialog(this, R.style.CommonDialogStyle);
        noticeDialog.setContentStr(content);
        // Hides the cancel button and shows a single confirm button with the given text and color.
        noticeDialog.setBtnVisiable(false,true);
        noticeDialog.setSureTxtColor(okTextId,color);
        noticeDialog.setDialogBtnClick(click);
        noticeDialog.show();
    }

    public void showNoticeDialog(String content, NoticeDialog.DialogBtnClickListener click) {
        // The chained button colors apply only when this call creates the dialog; if another
        // overload created it first, its button settings remain.
        if (noticeDialog == null)
            noticeDialog = new NoticeDialog(this, R.style.CommonDialogStyle)
                    .setCancelTxtColor(R.string.cancel_str, R.color.color_34AEFF)
                    .setSureTxtColor(R.string.sure_str, R.color.color_34AEFF);
        // Clears the title by passing an empty string and zero colors.
        noticeDialog.setTitleContent("",0,content,0);
        noticeDialog.setDialogBtnClick(click);
        noticeDialog.show();
    }

    public void showNoticeDialog(int title, int content, int okTxt, NoticeDialog.DialogBtnClickListener click) {
        if (noticeDialog == null)
            noticeDialog = new NoticeDialog(this, R.style.CommonDialogStyle);
        // Example: passing zero as the color lets NoticeDialog decide how to style the text; the
        // same pattern is used for the title below.
        noticeDialog.setContentStr(content,0);
        noticeDialog.setBtnVisiable(true,true);
        noticeDialog.setTitleStr(title,0);
        // The cancel label is a literal string here, while the other overloads use
        // R.string.cancel_str.
        noticeDialog.setCancelTxtColor("取消",R.color.color_999999);
        noticeDialog.setSureTxtColor(okTxt,R.color.color_00b7ee);
        noticeDialog.setDialogBtnClick(click);
        noticeDialog.show();
    }

    public void showNoticeDialog(String title, String content, NoticeDialog.DialogBtnClickListener click) {
        // Same lazy, first-creation-only styling as the single-content overload above.
        if (noticeDialog == null)
            noticeDialog = new NoticeDialog(this, R.style.CommonDialogStyle)
                    .setCancelTxtColor(R.string.cancel_str, R.color.color_34AEFF)
                    .setSureTxtColor(R.string.sure_str, R.color.color_34AEFF);
        noticeDialog.setTitleContent(title,0,content,0);
        noticeDialog.setDialogBtnClick(click);
        noticeDialog.show();
    }

    /**
     * 封装权限申请
     */
    public void requestPermissions(PermissionListener listener, String... permissions) {
        // Delegates to Tools, which reports the outcome through the listener.
        Tools.requestPermission(this, listener, permissions);
    }

    public void showActionSheet(String title, ActionSheetDialog.OnSheetItemClickListener listener,
                                SheetItemBean... itemBeans){
        // Items are forwarded as a varargs array; with none, the sheet shows only the title.
        Tools.showActionSheet(this,title,listener,itemBeans);
    }
    public void showActionSheet(String title,int color, ActionSheetDialog.OnSheetItemClickListener listener,
                                SheetItemBean... itemBeans){
        Tools.showActionSheet(this,title,color,listener,itemBeans);
    }
    /**
     * 把该activity添加到管理器
     */
    public void addActivity() {
        // Calling this again for an activity already added in onCreate adds it to the list a
        // second time.
        application.addOneActivity(this);
    }

    /**
     * 从管理器中删除该activity
     */
    public void removeActivity() {
        application.removeOneActivity(this);
    }

    /**
     * 结束指定类名的Activity并移除该activity
     */
    public void removeActivity(Class<?> className) {
        // Finishing is done by the application using the class, not by this instance.
        application.finishSingleActivityByClass(className);
    }

    public void removeALLActivity() {
        application.removeALLActivity();
    }

    public void removeALLActivityWithoutMain(Class<?> className) {
        // Finishes every tracked activity except those of the given class, such as keeping the
        // main screen alive.
        application.removeALLActivityWithOutClass(className);
    }

    public void showOrHideFragment(BaseFragment currentFragment,List<BaseFragment> listFragment){
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Every added fragment in the list is hidden first; a fragment not yet added is
            // skipped because hide needs it attached.
            for (Fragment fragment : listFragment) {
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
            // If currentFragment is in the list it is hidden and then shown in the same
            // transaction, and since operations run in order it ends up visible.
            if (currentFragment.isAdded()) {
                transaction.show(currentFragment);
            }
            transaction.commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Changes the hint text without showing the dialog, so it appears on the next show or updates
     * one already visible.
     */
    public void setLoadingTxt(String msg){
        if (!isFinishing()) {
            if(loadingDialog != null) {
                loadingDialog.setHintText(msg);
            }
        }
    }

    /**
     * Unlike showLoading(), this checks loadingDialog for null before using it.
     */
    public void showLoading(String msg) {
        if (!isFinishing()) {
            if(loadingDialog != null) {
                loadingDialog.setHintText(msg);
                loadingDialog.show();
            }
        }
    }
}
