/*
 * Collects a building number, name and remark from a form and posts them to the "AppAddBuildding"
 * endpoint through the shared OkHttpUtils instance. doBusiness registers this activity as the
 * click listener for the back icon and the confirm button, and widgetClick routes those ids.
 * Confirm runs a short validation chain, then addBuilding, whose callback closes the screen only
 * when the server reports success.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.AndroidBug54971Workaround;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * @desction: 添加建筑
 */

public class AddBuildingAct extends BaseActivity {

    /**
     * View fields are package-private because AddBuildingAct_ViewBinding assigns them by id and
     * clears them on unbind, so making them private would break that class.
     */
    Button sureBtn;
    EditText buildingNoEt;
    ImageView leftIv;
    TextView titleTv;
    EditText buildingNameEt;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout titleRootLl;
    EditText remarkEt;
    LinearLayout rootLl;

    @Override
    public void initParms(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        //设置白色状态栏
        setWhiteBar();

    }

    @Override
    public void doBusiness(Context mContext) {
        // rootLl must already be bound when this runs, so the view binding has to be in place
        // before doBusiness.
        AndroidBug54971Workaround.assistActivity(rootLl);

        leftIv.setOnClickListener(this);
        titleTv.setText("添加建筑");
        sureBtn.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_add_building;
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.sure_btn:
                // The building number is checked before the name, so only the first missing field
                // is reported; the remark is optional and may be empty.
                if (TextUtils.isEmpty(buildingNoEt.getText().toString())) {
                    toast("请输入建筑号");
                } else if (TextUtils.isEmpty(buildingNameEt.getText().toString())) {
                    toast("请输入建筑名");
                } else {
                    addBuilding();
                }
                break;
        }
    }


    // 添加建筑
    private void addBuilding() {
        // All three values are sent as plain strings, and an empty remark goes out as "" rather
        // than being left out.
        Map<String, String> params = new HashMap<>();
        params.put("BuildNo", buildingNoEt.getText().toString());
        params.put("BuildName", buildingNameEt.getText().toString());
        params.put("Remark", remarkEt.getText().toString());
        // start shows the loading view and end hides it; success toasts and finishes, while fail
        // only toasts errorMsg, which keeps the typed values for a retry; logout opens LoginAct
        // without finishing this screen.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppAddBuildding", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String responseStr) {
                toast("添加成功");
                finish();
            }

            @Override
            public void fail(String responseStr, String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

}
