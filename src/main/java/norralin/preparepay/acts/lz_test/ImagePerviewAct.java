/*
 * Shows one image from a URL: initParms reads "imgUrl" from the launch bundle, doBusiness hands it
 * to Tools.loadImg for the iv view, and tapping left_iv closes the screen.
 */
package norralin.preparepay.acts.lz_test;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.ui.Tools;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImagePerviewAct extends BaseActivity {

    /**
     * The view fields are filled by ImagePerviewAct_ViewBinding from the layout named in
     * getLayout, which is why they are package-private rather than private.
     */
    ImageView leftIv;

    TextView titleTv;

    ImageView rightIv;

    TextView rightTv;

    LinearLayout titleRootLl;

    ImageView iv;
    private String imgUrl;

    @Override
    public void initParms(Bundle parms) {
        imgUrl=parms.getString("imgUrl");
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("图片浏览");
        leftIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        Tools.loadImg(mContext,imgUrl,iv);

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.left_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.act_img_perview;
    }
}
