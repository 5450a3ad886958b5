/*
 * Shows the privacy consent dialog. Its text carries a tappable agreement title that opens the
 * agreement page in WebViewActivity. Declining kills the app process. Agreeing stores loginCount
 * as 2 through SPreUtils, opens LoginAct and finishes the host activity.
 */
package norralin.preparepay.ui.dialog;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.acts.WebViewActivity;
import norralin.preparepay.base.SPreUtils;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PrivacyDialogFragment extends DialogFragment {

    private TextView noTv,yesTv,contextTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // Only inflates the layout and finds the three text views; listeners and text are set in
        // onViewCreated, where getDialog() can already be configured.
        View view = inflater.inflate(R.layout.fragment_privacy_dialog, container, false);
        noTv = view.findViewById(R.id.no_tv);
        yesTv = view.findViewById(R.id.yes_tv);
        contextTv = view.findViewById(R.id.context_tv);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //设置点击外部不取消
        getDialog().setCanceledOnTouchOutside(false);

        //显示隐私政策协议
        showPrivacy();
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //API层面杀死应用进程
                android.os.Process.killProcess(android.os.Process.myPid());
                // Follows killProcess as a second way of ending the process; declining stores
                // nothing.
                System.exit(0);
            }
        });

        yesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  //同意后将loginCount设置为2并进入登录页
                  SPreUtils.setParam(getActivity(),"loginCount",2);
                  Intent intent = new Intent(getActivity(), LoginAct.class);
                  startActivity(intent);
                  // Finishing the host activity keeps it off the back stack, so Back from the
                  // login screen does not return to this dialog.
                  getActivity().finish();

            }
        });
    }


    /*
     *显示隐私协议信息
     * */
    private void showPrivacy()
    {
        String privacy_context = getResources().getString(R.string.privacy_tips);
        SpannableString spannableString = new SpannableString(privacy_context);
        //声明可点击效果拦截器
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {

                // Opens the agreement page with the title and url extras, as ManageFragment does.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "用户协议与隐私政策");
                intent.putExtra("url", "file:///android_asset/privateMessage.html");
                startActivity(intent);

            }
        };
        String keywords = "《用户协议与隐私政策》";
        // The privacy_tips string must contain the keyword, because its index bounds the span. For
        // example, with the 11-character keyword found at index 5, the span runs from 5 up to 16
        // (exclusive), covering characters 5 through 15.
        int start = privacy_context.indexOf(keywords);
        // SPAN_EXCLUSIVE_INCLUSIVE only changes anything if text is later inserted at the span's
        // end, where it would join the link.
        spannableString.setSpan(clickableSpan,start,start+keywords.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //去掉点击时的高亮背景色
        contextTv.setHighlightColor(0x00000000);
        //让可点击文字响应点击
        contextTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Without the LinkMovementMethod set above, the span would draw but never receive taps.
        contextTv.setText(spannableString);
    }

}
