/*
 * Static helpers for an Android app: Wi-Fi and screen queries, px/dp/sp conversion through the
 * display density, Glide image loading with one shared placeholder and error image, permission
 * requests that lead into PictureSelector camera and gallery screens, date text built and parsed
 * with SimpleDateFormat, and small text, dialog and keyboard helpers. Every photo method and
 * callPhone goes through requestPermission, which turns one granted flag into onGranted or
 * onDenied on a PermissionListener; the photo methods show a toast on denial. Two loaders check
 * isValidContextForGlide before starting, so no request begins for a finishing or destroyed
 * Activity. The only shared mutable state is two static fields: the last accepted click time and a
 * CountDownTimer that cancelCountDown stops.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;
import norralin.preparepay.beans.SheetItemBean;
import norralin.preparepay.interfaces.PermissionListener;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class Tools {
    /**
     * 获取手机wifi mac地址
     */
    public static String getWifiMacAddress(Context context) {
        // getSystemService returns Object, so the cast picks the WifiManager; the MAC comes from
        // the info of the current Wi-Fi connection, as the platform reports it.
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiMgr.getConnectionInfo().getMacAddress();
    }

    /**
     * 获取无线路由器的mac地址
     */
    public static String getRouterMac(Context context) {
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The BSSID is the hardware address of the access point the device is connected to, read
        // from the same connection info as the other Wi-Fi helpers.
        return wifiMgr.getConnectionInfo().getBSSID();
    }

    /**
     * 获取当前连接的wifi名称
     */
    public static String getWifiName(Context context) {
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The SSID is returned as the platform formats it, which can include surrounding double
        // quotes, so callers comparing names should allow for them.
        return wifiMgr.getConnectionInfo().getSSID();
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context cxt) {
        DisplayMetrics dm;
        // widthPixels reflects the current orientation, so the value swaps with the height when
        // the device rotates.
        dm = cxt.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context cxt) {
        DisplayMetrics dm;
        dm = cxt.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 功能：通过颜色资源id获取颜色值
     */
    public static int getIntColor(Context context, int id) {
        // ContextCompat resolves the resource id to a packed ARGB int on every API level, using
        // the context's theme where the platform supports it.
        return ContextCompat.getColor(context, id);
    }

    /**
     * 根据手机分辨率从px转成dp
     */
    public static int px2dp(Context context, float pxValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest whole number: 100
        // px at density 2.75 is 36.36, plus 0.5 is 36.86, which casts to 36.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: 16 dp at density 3.0 gives 48.0, plus 0.5 is 48.5, which casts to 48.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font size setting, so the same pixel size gives fewer
        // sp when fonts are enlarged: 42 px at scaledDensity 3.0 gives 14.
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Converts a value in dip to pixels using the display density.
     */
    public static int dip2px(Context context, float dipValue) {
        // Same formula as dp2px, so both methods return the same number for the same input.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Converts a value in sp to pixels using the scaled density.
     */
    public static int sp2px(Context context, float spValue) {
        // Example: 14 sp with density 3.0 and font scale 1.1 (scaledDensity 3.3) gives 46.2, plus
        // 0.5 is 46.7, which casts to 46.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * Static, so one debounce window is shared by every caller of fastClick; it starts at 0, so
     * the first call passes.
     */
    private static long lastClickTime;

    /**
     * 距上次点击不超过500毫秒时返回false
     */
    public static boolean fastClick() {
        // A rejected call does not update lastClickTime, so the window counts from the last
        // accepted click: calls at 0, 300 and 600 ms after an accepted one give false, false,
        // true; a gap of exactly 500 ms is still rejected.
        long time = System.currentTimeMillis();
        if (time - lastClickTime <= 500) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    /**
     * 计算字符串的md5值
     */
    public static String md5(String input) {
        byte[] digest;
        try {
            // The string is encoded as UTF-8 before hashing; both checked exceptions become
            // unchecked, since every Java platform must provide MD5 and UTF-8, and a null input
            // throws from getBytes.
            digest = MessageDigest.getInstance("MD5").digest(input.getBytes("UTF-8"));// 抛出异常
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        // Each byte is masked to 0..255 and padded with a leading zero below 0x10, so the 16-byte
        // digest always becomes 32 lowercase hex characters: byte 0x0A gives "0a", not "a".
        StringBuilder hexString = new StringBuilder(digest.length * 2);
        for (byte aDigest : digest) {
            int b = aDigest & 0xFF;
            if (b < 0x10) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(b));
        }
        return hexString.toString();
    }

    /**
     * 返回versionName
     */
    public static String getVersion(Context context) {
        String version;
        try {
            // Flags 0 ask only for basic package info; any exception, such as the package not
            // being found, is printed and "1.0" is returned instead.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            version = "1.0";
        }
        return version;
    }

    /**
     * Static, so one countdown is shared across callers; cancelCountDown stops it but leaves the
     * reference in place.
     */
    private static CountDownTimer timer;//倒计时器

    /**
     * Does nothing while timer is null, so calling it before any countdown exists is harmless.
     */
    public static void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 创建目录（失败时创建文件），返回其绝对路径
     */
    public static String isExistDir(String saveDir) throws IOException {
        // mkdirs returns false both when the folder already exists and when it cannot be made;
        // createNewFile then returns false without error for an existing path, so an existing
        // directory is kept and its path returned, while an unreachable parent makes createNewFile
        // throw IOException to the caller.
        File downloadFile = new File(saveDir);
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }


    /**
     * 通过url获取文件名称
     */
    public static String getNameFromUrl(String url) {
        // Takes the text after the last "/" and appends ".png"; with no "/" lastIndexOf gives -1,
        // so the whole string is used: "a/b/pic" gives "pic.png", and any query text stays in the
        // name.
        return url.substring(url.lastIndexOf("/") + 1) + ".png";
    }

    /**
     * @param url
     * @param separateStr 分隔符
     * @return 通过url和分隔符获取文件名称
     */
    public static String getNameFromUrl(String url, String separateStr) {
        // The separator goes between the last path segment and the extension: "x/abc" with "_1"
        // gives "abc_1.png".
        return url.substring(url.lastIndexOf("/") + 1) + separateStr + ".png";
    }

    /**
     * 将bitmap保存为png
     */
    public static void savaBitmap(Bitmap bitmap, String path) {
        // The quality value 100 is ignored for PNG, which is lossless; failures are only printed,
        // so the caller is not told whether the file was written.
        FileOutputStream fOut;
        try {
            fOut = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空缓存目录
     */
    public static void clearDirectory(String dir) {
        // Recursion deletes every file in the tree but keeps the directories themselves, so a
        // cleared folder is left with its empty subfolders; a path that does not exist is ignored.
        File f = new File(dir);
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            for (int i = 0; i < files.length; i++) {
                String filename = files[i].getAbsolutePath();
                clearDirectory(filename);
            }
        } else if (f.exists()) {
            f.delete();
        }
    }

    /**
     * 从文件中获取bitmap
     */
    public static Bitmap getBitmapFromFile(String path) {
        Bitmap bitmap = null;
        // Returns null when the file is missing and also when BitmapFactory cannot decode it, so
        // callers must check for null either way.
        if (new File(path).exists()) {
            bitmap = BitmapFactory.decodeFile(path);
        }
        return bitmap;
    }


    /**
     * 计算目录下的文件个数
     */
    public static int getFilesSizeInPath(String path) {
        File file = new File(path);
        // listFiles returns null when the path is not a readable directory, which is counted as 0;
        // subdirectories count as one entry each and are not descended.
        File[] files = file.listFiles();
        return files == null ? 0 : files.length;
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // The Glide transform follows the view's scale type; FIT_START, FIT_END and FIT_XY all use
        // fit-center, and scale types not listed, such as CENTER or MATRIX, get no transform.
        switch (imageView.getScaleType()) {
            case CENTER_CROP:
                options.optionalCenterCrop();
                break;
            case CENTER_INSIDE:
                options.optionalCenterInside();
                break;
            case FIT_CENTER:
                options.optionalFitCenter();
                break;
            case FIT_START:
                options.optionalFitCenter();
                break;
            case FIT_END:
                options.optionalFitCenter();

                break;

            case FIT_XY:
                options.optionalFitCenter();
                break;
        }
        // The same default image is shown while loading and when the load fails, as in every
        // loader here.
        options.placeholder(R.mipmap.list_default_img);
        options.error(R.mipmap.list_default_img);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadImgCenterCrop(Context context,String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        options.placeholder(R.mipmap.list_default_img);
        options.error(R.mipmap.list_default_img);
        // getPngUrl returns the URL unchanged, so this loads the caller's URL with a center crop.
        Glide.with(context).load(getPngUrl(url)).apply(options).into(imageView);
    }

    /**
     * @param needCorners 依次为左上、右上、左下、右下是否圆角
     */
    public static void loadImgWithRoundCorners(Context context, String url, ImageView imageView, int roundPixel, boolean... needCorners) {
        // needCorners must hold at least four values or the indexing below throws
        // ArrayIndexOutOfBoundsException; an invalid context returns before any request starts.
        if (!isValidContextForGlide(context)) {
            return;
        }
        RoundedCornersTransform transform = new RoundedCornersTransform(context, roundPixel);
        transform.setNeedCorner(needCorners[0], needCorners[1], needCorners[2], needCorners[3]);
        RequestOptions options = new RequestOptions();
        options.transform(transform);
        options.placeholder(R.mipmap.list_default_img);
        options.error(R.mipmap.list_default_img);
        // The request is made as a Bitmap load, so the rounded-corner transform works on the
        // decoded bitmap before it reaches the view.
        Glide.with(context).asBitmap().load(url).apply(options).into(imageView);
    }

    /**
     * Results go to the caller's SimpleTarget, so the placeholder and error drawables reach that
     * target's callbacks instead of a view.
     */
    public static void loadImg(Context context, String url, SimpleTarget target) {
        RequestOptions options = new RequestOptions();
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        options.fitCenter();
        options.placeholder(R.mipmap.list_default_img);
        options.error(R.mipmap.list_default_img);
        requestBuilder.load(getPngUrl(url)).apply(options).into(target);
    }

    /**
     * The context is checked before starting and again in each callback, because the callbacks can
     * run after the Activity has finished.
     */
    public static void loadCircelImage(Context context, String url, final ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.list_default_img);
        options.error(R.mipmap.list_default_img);
        Glide.with(context).asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (!isValidContextForGlide(context)) {
                    return;
                }
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                // setCircular makes the drawable draw as a circle sized by the bitmap's smaller
                // side, so the view gets a round image rather than a square one.
                circularBitmapDrawable.setCircular(true);
                imageView.setImageDrawable(circularBitmapDrawable);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (!isValidContextForGlide(context)) {
                    return;
                }
                // On failure the default image is decoded and rounded here, so a failed load looks
                // the same as a circular success instead of showing Glide's square error drawable.
                Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.list_default_img);
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bm);
                circularBitmapDrawable.setCircular(true);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * Whether the Context object is not null and the Activity is running.
     *
     * @param context The Context.
     * @return True if the Activity is not null and running, false otherwise.
     */
    public static boolean isValidContextForGlide(final Context context) {
        // Only Activity contexts are checked for finishing or destroyed; an Application or other
        // context passes as valid whenever it is not null.
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }

    public static Bitmap convertViewToBitmap(Context context, View view, int width, int height) {
        // Measuring with UNSPECIFIED lets the view report its own size, but layout then forces the
        // given width and height box, and the bitmap returned is the view's drawing cache as built
        // for that box.
        int specw = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int spech = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(specw, spech);
        view.layout(0, 0, width, height);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Glide.with(fragment) ties the request to the fragment's lifecycle, so it is paused or
     * cleared along with the fragment.
     */
    public static void loadImg(Fragment fragment, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.fitCenter();
        options.placeholder(R.mipmap.list_default_img);
        options.error(R.mipmap.list_default_img);
        Glide.with(fragment).load(getPngUrl(url)).apply(options).into(imageView);
    }

    /**
     * Same as the context version taking a SimpleTarget, but bound to the fragment's lifecycle.
     */
    public static void loadImg(Fragment fragment, String url, SimpleTarget target) {
        RequestOptions options = new RequestOptions();
        RequestBuilder<Bitmap> requestBuilder = Glide.with(fragment).asBitmap();
        options.fitCenter();
        options.placeholder(R.mipmap.list_default_img);
        options.error(R.mipmap.list_default_img);
        requestBuilder.load(getPngUrl(url)).apply(options).into(target);
    }

    /**
     * RxPermissions emits one Boolean that is true only when every listed permission is granted,
     * so a single refusal among several leads to onDenied.
     */
    public static void requestPermission(final Activity activity, final PermissionListener permissionListener, String... permission) {
        new RxPermissions(activity)
                .request(permission)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {//申请成功
                            permissionListener.onGranted();
                        } else {//申请失败
                            permissionListener.onDenied();
                        }
                    }
                });
    }

    public static String getDateFormatText(Date date) {
        // A new SimpleDateFormat per call avoids sharing one across threads, since the class keeps
        // parse state; the date is written in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * description:搜索关键字变色
     */
    public static SpannableString matcherKeyWord(int color, String text, String keyword) {

        // Matching runs on lowercased copies and the offsets found are applied to the original
        // text; Pattern.quote makes the keyword literal, so "a.b" does not match "axb". Example:
        // text "Pay pay" with keyword "PAY" colors [0,3) and [4,7).
        String textlower = text.toLowerCase();

        keyword = keyword.toLowerCase();

        Pattern p = Pattern.compile(Pattern.quote(keyword));
        Matcher m = p.matcher(textlower);
        SpannableString str = new SpannableString(text);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            str.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return str;
    }

    public static CharSequence getHtmlStr(String string) {
        // FROM_HTML_MODE_LEGACY on Android N and later gives the same parsing as the one-argument
        // call used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return (Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY));
        } else {
            return (Html.fromHtml(string));
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user; the dialer is opened only after the CALL_PHONE request comes back granted, otherwise a
     * toast is shown.
     */
    public static void callPhone(final Activity activity, final String phoneNumber) {

        requestPermission(activity, new PermissionListener() {
            @Override
            public void onGranted() {//通过权限申请
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }

            @Override
            public void onDenied() {//权限申请失败
                ToastUtils.getInstance(activity).showMessage(activity.getString(R.string.permission_call_str));
            }
        }, Manifest.permission.CALL_PHONE);
    }

    /**
     * 传入字符串若为空，返回空字符串
     */
    public static String getNoEmptyStr(String str) {
        // TextUtils.isEmpty treats both null and "" as empty; a string of spaces is not empty and
        // is returned as is.
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * 传入字符串若为空，返回指定字符串
     */
    public static String getNoEmptyStr(String str, String targetStr) {
        // The fallback is returned as given, so a null targetStr gives null for empty input.
        if (TextUtils.isEmpty(str)) {
            return targetStr;
        } else {
            return str;
        }
    }

    /**
     * desc: 返回按ImageView宽度缩放的图片地址
     */
    public static String getUrlByImgWidth(String imgUrlStr, ImageView imageView) {
        int specw = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int spech = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        imageView.measure(specw, spech);
        return imgUrlStr + "?w=" + imageView.getMeasuredWidth();
    }

    public static String getUrlByDimen(String imgUrlStr, int imgRawWidth) {
        return imgUrlStr + "?w=" + imgRawWidth;
    }

    /**
     * Returns the URL unchanged.
     */
    public static String getOrignalUrl(String urlStr) {
        return urlStr;
    }

    /**
     * Returns the URL unchanged, so the loaders that call it pass the caller's URL straight to
     * Glide.
     */
    public static String getPngUrl(String imgUrlStr) {
        return imgUrlStr;
    }

    /**
     * desc: 限制TextView 最大行数，以及超出时给出 省略标识
     */
    public static void setMaxEcplise(final TextView mTextView, final int maxLines, final String content) {
        // The work waits for a global layout pass, because the line count and getLayout are only
        // valid once the view has been laid out with a width.
        ViewTreeObserver vto = mTextView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 先填充数据,再获取
                mTextView.setText(content);
                if (mTextView.getLineCount() > maxLines) {
                    removeGlobalOnLayoutListener(mTextView.getViewTreeObserver(), this);
                    // getLineEnd(maxLines - 1) is the offset just past the last allowed line, and
                    // three characters are dropped to fit "...": with maxLines 2 and line two
                    // ending at 40, the text becomes content[0,37) plus "...". The listener is
                    // removed first, so the layout this new text triggers does not run the
                    // callback again.
                    int lineEndIndex = mTextView.getLayout().getLineEnd(maxLines - 1);
                    String text = content.subSequence(0, lineEndIndex - 3) + "...";
                    mTextView.setText(text);
                } else {
                    // The listener removes itself on its first pass, whether the text fits here
                    // or was truncated above.
                    removeGlobalOnLayoutListener(mTextView.getViewTreeObserver(), this);
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    private static void removeGlobalOnLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener victim) {
        if (observer == null) {
            return;
        }
        // The removal method was renamed in Jelly Bean, so the older name is used only below that
        // level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {// 版本小于JB
            observer.removeGlobalOnLayoutListener(victim);
        } else { // android4.1+
            observer.removeOnGlobalLayoutListener(victim);
        }
    }

    /**
     * description:设置屏幕亮度
     */
    public static void setLight(Activity activity, int progress) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps a 0..255 slider value to the 0..1 range of screenBrightness: 128 gives about 0.502.
        // A negative result means the window follows the system brightness, and only this window
        // changes, not the system setting.
        float f = Float.valueOf(progress) * (1.0f / 255.0f);
        lp.screenBrightness = f;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * 获取本周各天的日期（周日取下一周）
     *
     * @return 年-月-日
     */
    public static HashMap<String, String> computeDate() {
        // set(DAY_OF_WEEK) moves within the calendar's current week, and where that week starts
        // depends on the default locale, so which dates come out depends on the locale as well as
        // today; results are keyed by the weekday labels.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        HashMap<String, String> date = new HashMap<>();
        c.set(c.DAY_OF_WEEK, c.MONDAY);
        date.put("周一", format.format(c.getTime()));

        c.set(c.DAY_OF_WEEK, c.TUESDAY);
        date.put("周二", format.format(c.getTime()));

        c.set(c.DAY_OF_WEEK, c.WEDNESDAY);
        date.put("周三", format.format(c.getTime()));

        c.set(c.DAY_OF_WEEK, c.THURSDAY);
        date.put("周四", format.format(c.getTime()));

        c.set(c.DAY_OF_WEEK, c.FRIDAY);
        date.put("周五", format.format(c.getTime()));

        c.set(c.DAY_OF_WEEK, c.SATURDAY);
        date.put("周六", format.format(c.getTime()));

        // Sunday is set and then moved one week later; in a week that starts on Sunday, this lands
        // on the Sunday right after the Saturday above.
        c.set(c.DAY_OF_WEEK, c.SUNDAY);
        c.add(Calendar.WEEK_OF_YEAR, 1);
        System.out.println(format.format(c.getTime()));
        date.put("周日", format.format(c.getTime()));
        return date;
    }

    /**
     * Storage and camera permissions are requested together; once granted, the camera screen opens
     * and its result comes back to the Activity's onActivityResult with request code 188.
     */
    public static void takePhoto(final Activity activity) {
        requestPermission(activity, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        PictureSelector.create(activity)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .compressMode(1)
                                .forResult(188);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.getInstance(activity).showMessage(activity.getString(R.string.permission_notice_str));
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }


    public static void takePhotoWithRoundCrop(final Activity activity) {
        requestPermission(activity, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // Same camera flow as takePhoto, plus a 1:1 crop step with a circular
                        // dimmed overlay and no crop grid or frame.
                        PictureSelector.create(activity)
                                .openCamera(PictureMimeType.ofImage())
                                .showCropGrid(false)
                                .showCropFrame(false)
                                .rotateEnabled(true)
                                .enableCrop(true)
                                .compress(true)
                                .withAspectRatio(1, 1)
                                .compressMode(1)
                                .circleDimmedLayer(true)
                                .forResult(188);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.getInstance(activity).showMessage(activity.getString(R.string.permission_notice_str));
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    public static void choosePhotoWithRoundCorp(final Activity activity) {
        requestPermission(activity, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // Opens the gallery with a 1:1 circular crop; it differs from
                        // choosePhotoTakeWithRoundCorp only by isCamera(false), which leaves the
                        // camera entry out of the gallery.
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .rotateEnabled(true)
                                .enableCrop(true)
                                .selectionMode(1)
                                .isCamera(false)
                                .compress(true)
                                .withAspectRatio(1, 1)
                                .compressMode(1)
                                .compressGrade(4)
                                .circleDimmedLayer(true)
                                .showCropGrid(false)
                                .showCropFrame(false)
                                .forResult(188);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.getInstance(activity).showMessage(activity.getString(R.string.permission_notice_str));
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    public static void choosePhotoTakeWithRoundCorp(final Activity activity) {
        requestPermission(activity, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // Same settings as choosePhotoWithRoundCorp except isCamera(true), so a
                        // camera entry appears in the gallery; results use request code 188.
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .rotateEnabled(true)
                                .enableCrop(true)
                                .selectionMode(1)
                                .isCamera(true)
                                .compress(true)
                                .withAspectRatio(1, 1)
                                .compressMode(1)
                                .compressGrade(4)
                                .circleDimmedLayer(true)
                                .showCropGrid(false)
                                .showCropFrame(false)
                                .forResult(188);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.getInstance(activity).showMessage(activity.getString(R.string.permission_notice_str));
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    public static void choosePhotoTakeWithRoundCorp(final Activity activity, final int ResultCode) {
        requestPermission(activity, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // Identical to the one-argument version except that the caller's
                        // ResultCode is the request code onActivityResult receives.
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .rotateEnabled(true)
                                .enableCrop(true)
                                .selectionMode(1)
                                .isCamera(true)
                                .compress(true)
                                .withAspectRatio(1, 1)
                                .compressMode(1)
                                .compressGrade(4)
                                .circleDimmedLayer(true)
                                .showCropGrid(false)
                                .showCropFrame(false)
                                .forResult(ResultCode);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.getInstance(activity).showMessage(activity.getString(R.string.permission_notice_str));
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /**
     * desc:选择图片时，可选择最大数目
     */
    public static void chooseMutiPhotoWithTakeIcon(final Activity activity, final int maxNum) {
        requestPermission(activity, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // maxNum caps how many images can be picked; the gallery includes a camera
                        // entry and returns with request code 188.
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(maxNum)
                                .selectionMode(2)
                                .isCamera(true)
                                .compressMode(1)
                                .compress(true)
                                .compressGrade(3)
                                .forResult(188);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.getInstance(activity).showMessage(activity.getString(R.string.permission_notice_str));
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }


    public static void choosePhotoWithTake(final Activity activity) {
        requestPermission(activity, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // Gallery with a camera entry and compression but no crop step; results
                        // use request code 188.
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(1)
                                .isCamera(true)
                                .compressMode(1)
                                .compress(true)
                                .compressGrade(3)
                                .forResult(188);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.getInstance(activity).showMessage(activity.getString(R.string.permission_notice_str));
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }


    public static void choosePhotoWithTake(final Activity activity, final int ResultCode) {
        requestPermission(activity, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // Same as the one-argument choosePhotoWithTake, but the result comes back
                        // with the caller's ResultCode.
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(1)
                                .isCamera(true)
                                .compressMode(1)
                                .compress(true)
                                .compressGrade(3)
                                .forResult(ResultCode);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.getInstance(activity).showMessage(activity.getString(R.string.permission_notice_str));
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /**
     * desc: 跳转到应用市场
     */
    public static void goToMarket(Context context, String packageName) {


        // The market URI is sent to one fixed activity of another package; if that package is not
        // installed, startActivity throws ActivityNotFoundException, which is only printed, so
        // nothing opens and the caller is not told.
        Uri uri = Uri.parse("market://details?id="
                + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            intent.setClassName("com.tencent.android.qqdownloader",
                    "com.tencent.pangu.link.LinkProxyActivity");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * desc: 判断微信是否安装
     */
    public static boolean isWechatInstalled(Context mContext) {
        // Walks the whole installed-package list and returns true at the first entry matching one
        // fixed package name; a null list counts as not installed.
        List<PackageInfo> packageInfos = mContext.getPackageManager().getInstalledPackages(0);//获取PackageManager后获取安装包的信息列表
        if (packageInfos != null) {
            for (PackageInfo pInfo : packageInfos) {
                String pn = pInfo.packageName;
                if ("com.tencent.mm".equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }



    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // Accepts exactly 11 digits where the first is 1 and the second 3 to 9, since matches()
        // must cover the whole string: "13812345678" passes, "12812345678" and "+8613812345678"
        // fail; a null str throws.
        String regExp = "^((1[3-9][0-9]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }
    /**
     * Entry 0 is today and entry i is i days ago, each from getPastDate; a num of 0 or less gives
     * an empty list.
     */
    public static ArrayList<String> getPastDates(int num){
        ArrayList<String> dates = new ArrayList<String>();
        for (int i=0;i<num;i++) {
            dates.add(getPastDate(i));
        }
        return dates;
    }
    /**
     * @return 过去第几天的日期
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // The lenient Calendar moves values below 1 into the previous year: on day 2 of the year,
        // past 5 sets day -3, which becomes the fourth-last day of the prior year. The current
        // time of day is kept in the result.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(today);
    }

    /**
     * 获取传入的format 格式 过去第几天的日期
     * @param past 天数
     * @param format   格式
     */
    public static String getPastDateWithFormat(int past , String format){
        Calendar calendar = Calendar.getInstance();
        // Same day arithmetic as getPastDate; an invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        SimpleDateFormat format2 = new SimpleDateFormat(format);
        return format2.format(today);
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 转为 yyyy-MM-dd'T'HH:mm:ss.SSS'Z' 格式，解析失败返回空字符串
     */
    public static String parseToUtc(String dateString){
        String a = "";
        try {
            // Parsing starts at the beginning and ignores text after the seconds; input that
            // cannot be parsed lands in the catch and "" is returned.
            Date today =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateString);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(today);
            Date start = calendar.getTime();
            // The input is read in the device's zone and written in UTC, which the 'Z' names. The
            // milliseconds are always ".000" because the input has no fraction.
            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            a = utcFormat.format(start);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return a;
    }

    /**
     * 获取未来 第 afture 天的日期
     */
    public static String getFetureDate(int afture) {
        Calendar calendar = Calendar.getInstance();
        // Adding past the year's last day rolls into the next year through the lenient Calendar; a
        // negative afture goes back in time like getPastDate.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + afture);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(today);
    }
    public static String getCurrentDate(){
        // Current time in the default time zone with seconds precision.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate =  new Date(System.currentTimeMillis());
        return format.format(curDate);
    }
    public static String getCurrentyyyymmddDate(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate =  new Date(System.currentTimeMillis());
        return format.format(curDate);
    }

    /**
     * @param formatStr 获取到当前时间对应的格式
     */
    public static String getCurrentDate(String formatStr){
        // formatStr is a SimpleDateFormat pattern; an invalid one throws IllegalArgumentException
        // from the constructor.
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        Date curDate =  new Date(System.currentTimeMillis());
        return format.format(curDate);
    }

    /**
     * @param utcTime
     * utc 时间转为 yyyy-MM-dd HH:mm:ss 格式，失败返回空字符串
     */
    public static String formatByUtc(String utcTime){
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date date1;
            if (utcTime.contains(".")){
                // A fraction is cut off and the text from "+" onward is appended, so
                // "...T10:20:30.123+08:00" becomes "...T10:20:30+08:00". When there is a "." but
                // no "+", nothing is appended.
                String dateTimeStr = utcTime.substring(0, utcTime.indexOf("."));
                int plusIndex = utcTime.indexOf("+");
                String str = plusIndex < 0 ? "" : utcTime.substring(plusIndex);
                dateTimeStr+=str;
             // isoFormat has no zone field and stops reading after the seconds. Any offset text is left
             // unread, and the time is taken in the device's default zone.
             date1  = isoFormat.parse(dateTimeStr);
            }else {
                // Without a "." the whole text goes to the parser, so an offset or trailing "Z" is
                // likewise ignored and "...T10:20:30Z" is read as 10:20:30 in the default zone.
                date1  = isoFormat.parse(utcTime);
            }

            // Date.toString renders English day and month names and a zone name, and parsing that
            // text with Locale.UK reads those names back into a Date that is then formatted in the
            // default zone.
            SimpleDateFormat toStringFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy",Locale.UK);
            Date date2 = toStringFormat.parse(date1.toString());
            SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return  displayFormat.format(date2);

        } catch (Exception e) {
            // Any exception, including a parse failure or a null utcTime, is printed and "" is
            // returned.
            System.out.println(e.getMessage());
        }
        return "";
    }
    public static   String getYyyyMMddTimeStr(String timeStr){
        if (TextUtils.isEmpty(timeStr)){
            return "";
        }
       // Returns the text before the first space, such as the date part of "yyyy-MM-dd HH:mm:ss"
       // text; input with no space gives "", as does null or empty input.
       if (timeStr.contains(" ")){
           String[] splits = timeStr.split(" ");
           return splits[0];
       }

    return "";
    }
    /**
     * description:返回弹窗
     */
    public static void showActionSheet(Activity context, String actionSheetTitle, ActionSheetDialog.OnSheetItemClickListener onSheetClickListener,
                                       SheetItemBean... actionSheetArray) {
        // The cancel text color is fixed to one color resource here; items are added in array
        // order, each with its own name and color and all sharing one click listener, and with no
        // items the dialog is still shown.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context).setCancelTxtColor(R.color.color_34AEFF);

        if (!TextUtils.isEmpty(actionSheetTitle)) {
            actionSheetDialog.setTitle(actionSheetTitle);
        }

        actionSheetDialog.clearSheetItem();
        if (actionSheetArray.length > 0) {
            for (SheetItemBean s : actionSheetArray) {
                actionSheetDialog.addSheetItem(s.getItemName(), s.getItemColor(), onSheetClickListener);
            }
        }
        actionSheetDialog.show();
    }

    /**
     * description:返回弹窗
     */
    public static void showActionSheet(Activity context, String actionSheetTitle, int cancelTxtColor, ActionSheetDialog.OnSheetItemClickListener onSheetClickListener,
                                       SheetItemBean... actionSheetArray) {
        // Same as the overload above except the cancel text color comes from the caller, in the
        // form the other overload passes, a color resource id.
        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context).setCancelTxtColor(cancelTxtColor);

        if (!TextUtils.isEmpty(actionSheetTitle)) {
            actionSheetDialog.setTitle(actionSheetTitle);
        }

        actionSheetDialog.clearSheetItem();
        if (actionSheetArray.length > 0) {
            for (SheetItemBean s : actionSheetArray) {
                actionSheetDialog.addSheetItem(s.getItemName(), s.getItemColor(), onSheetClickListener);
            }
        }
        actionSheetDialog.show();
    }

    /**
     * desc: 价格转为字符串
     */
    public static String formatPice(String priceStr) {
        String formatStr;
        // A non-numeric price throws NumberFormatException here; input without "." is formatted
        // with no decimals, so "12" gives "12".
        float price = Float.parseFloat(priceStr);
        if (priceStr.contains(".")) {
            String[] splitStrs = priceStr.split("\\.");
            int intPrice = Integer.parseInt(splitStrs[0]);
            // A whole part of 0 makes price % 0 NaN in float arithmetic, so the test is false and
            // "0.5" goes to the decimal branch; "12.0" gives 0 here and is written as "12".
            if (price%intPrice ==0){
                formatStr = new DecimalFormat("0").format(Float.parseFloat(priceStr));
            }else {
                formatStr = new DecimalFormat("0.00").format(Float.parseFloat(priceStr));
                // Trailing zeros are dropped step by step: "12.50" becomes "12.50", then "12.5"
                // because the second-last character is 5; "12.001" rounds to "12.00", then both
                // zeros drop and it becomes "12"; "12.34" stays "12.34".
                if (formatStr.substring(formatStr.length()-1).equals("0")){
                    String twoDecimalStr = formatStr;
                    formatStr = new DecimalFormat("0.0").format(Float.parseFloat(priceStr));
                    if (twoDecimalStr.substring(twoDecimalStr.length() - 2, twoDecimalStr.length() - 1).equals("0")) {
                        formatStr = new DecimalFormat("0").format(Float.parseFloat(priceStr));
                    }
                }else {
                    formatStr = new DecimalFormat("0.00").format(Float.parseFloat(priceStr));
                }
            }

        } else {
            formatStr = new DecimalFormat("0").format(Float.parseFloat(priceStr));
        }
        return formatStr;
    }
    public static int getNavigationBarHeight(Context context) {
        // Returns 0 when hasNavBar is false or the platform has no "navigation_bar_height" dimen.
        int result = 0;
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }
    public  static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the platform lacks this bool, and then the fallback treats
        // the lack of a permanent menu key as having a navigation bar. The override from the
        // system property forces the answer: "1" means no bar, "0" means a bar.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // SystemProperties is a hidden platform class, so it is reached by reflection; any
                // Throwable is swallowed and null comes back, which hasNavBar treats as no
                // override, as it does below KitKat.
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

    /**
     * desc: 延时300毫秒弹出软键盘
     */
    public static void showSoftInputFromWindow(final EditText editText ) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard request runs 300 ms later on the Timer's own background thread, not the
        // main thread; cancelling inside run ends that thread after this single task.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                InputMethodManager inputManager =
                        (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 2);
            }

        }, 300);
    }
    public static void hideInput(final View view) {
        InputMethodManager imm = (InputMethodManager)
                view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hides the keyboard for the window the view is attached to, using flags 0.
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }
}
