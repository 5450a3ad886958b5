/*
 * Edits an existing building record: initParms takes a serialized row from the bundle, doBusiness
 * copies its number, name and remark into the form, and the confirm button checks that number and
 * name are not empty before sending the edit. The request carries the row's Id together with the
 * edited text, goes out as a JSON post through the OkHttpUtils singleton, and the callback
 * handlers show and hide loading, report errors, and close the screen on success.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.BuildsListResult;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;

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

public class EditBuildingAct extends BaseActivity {

    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    LinearLayout titleRootLl;
    EditText buildingNoEt;
    EditText buildingNameEt;
    EditText remarkEt;
    Button sureBtn;

    /**
     * Must be present in the bundle under "buildingBean"; doBusiness and addBuilding dereference
     * it without a null check.
     */
    private BuildsListResult.BuildingsBean.RowsBean rowsBean;

    @Override
    public void initParms(Bundle parms) {
        rowsBean = (BuildsListResult.BuildingsBean.RowsBean) parms.getSerializable("buildingBean");
    }

    @Override
    public int getLayout() {
        // The view ids used here must match those bound by EditBuildingAct_ViewBinding.
        return R.layout.act_add_building;
    }

    @Override
    public void initView  (View view) {
        setWhiteBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        leftIv.setOnClickListener(this);
        titleTv.setText("编辑建筑");
        sureBtn.setOnClickListener(this);
        buildingNameEt.setText(rowsBean.getBuildName());
        // String.valueOf turns whatever getBuildNo returns into text for the field.
        buildingNoEt.setText(String.valueOf(rowsBean.getBuildNo()));
        remarkEt.setText(rowsBean.getRemark());
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.sure_btn:
                // Building number is checked before name, so with both empty only the number
                // prompt appears. The remark may stay empty and is still sent.
                if (TextUtils.isEmpty(buildingNoEt.getText().toString())) {
                    toast("请输入建筑号");
                } else if (TextUtils.isEmpty(buildingNameEt.getText().toString())) {
                    toast("请输入建筑名");
                } else {
                    addBuilding();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the edited values with the original row's Id, so the request targets the loaded record
     * rather than creating one; the form text is read at call time.
     */
    private void addBuilding() {
        Map<String, String> params = new HashMap<>();
        params.put("Id", rowsBean.getId());
        params.put("BuildNo", buildingNoEt.getText().toString());
        params.put("BuildName", buildingNameEt.getText().toString());
        params.put("Remark", remarkEt.getText().toString());
        // The listener drives the UI: start shows the loading indicator, end hides it, logout
        // shows a message and opens LoginAct, success reports and closes the screen, and fail
        // shows the message it is given.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppEditBuildding", params, new OkHttpListener() {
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
            public void success(String result) {
                toast("编辑成功");
                finish();
            }

            @Override
            public void fail(String code, String message) {
                toast(message);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

}
