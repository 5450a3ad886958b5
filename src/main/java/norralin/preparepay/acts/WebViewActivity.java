/*
 * Shows a web page whose title and address come from the launching intent's "title" and "url"
 * extras, with a back icon that closes the screen; all setup happens in initView and the other
 * hooks are empty.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class WebViewActivity extends BaseActivity{
    @Override
    public int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        Intent intent = getIntent();//获取intent对象
        String title = "";
        String url = "";
        // Without an intent both values stay empty strings; with one, a missing extra yields null
        // from getStringExtra.
        if(intent != null){
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
        }
        WebView webView = view.findViewById(R.id.web_view);
        ImageView leftIv = view.findViewById(R.id.left_iv);
        TextView titleTv = view.findViewById(R.id.title_tv);
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv.setText(title);
        // Pages without a declared charset are decoded as UTF-8, scripts may run, and the
        // single-column layout plus overview mode fit content to the screen width.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(url);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
