/*
 * Lists the logged-in user's projects and switches the active project when one is tapped. The tap
 * stores the project id in ParamsEnum, then posts "AppChangeProject" with the id in the query
 * string. On success it records the chosen bean in ContactUtils and opens MainTabAct. isMain, read
 * from the launch extras, decides whether only LoginAct or every activity is removed first.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.ProjectBean;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.tools.ParamsEnum;
import norralin.preparepay.ui.ItemDecoration;
import norralin.preparepay.ui.Tools;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

/**
 * Project picker reachable both after login and from the main screen; the isMain extra tells the
 * two apart.
 */
public class ChooseProjectAct extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    /**
     * 0 takes the branch that removes only LoginAct; any other value removes all activities before
     * opening MainTabAct.
     */
    private int isMain = 0;

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getInt returns 0 when the key is absent, so a launch without "isMain" behaves
        // like the 0 case.
        isMain = parms.getInt("isMain");
    }

    @Override
    public void initView(View view) {
        titleTv.setText("选择项目");
        leftIv.setOnClickListener(this);
        setWhiteBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Separates cards with a 10dp gap in the page background colour, converted from dp to
        // pixels.
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_f2f3f9), Tools.dip2px(mContext, 10)));

        // The adapter reads ContactUtils.userBean's project list directly; it is never refreshed
        // on this screen, so the user bean must be populated before launch.
        rv.setAdapter(new CommonAdapter<ProjectBean>(this, R.layout.item_project, ContactUtils.userBean.getProjects()) {
            @Override
            public void convert(ViewHolder holder, final ProjectBean projectBean) {
                // Logs each bound project id under the "ansu" tag at debug level.
                Log.d("ansu","projectId = " + projectBean.getId());
                holder.setText(R.id.name_tv, projectBean.getProjectName());
                holder.setText(R.id.address_tv, "地址：" + projectBean.getAddress());
                holder.setText(R.id.safer_tv, "安全负责人：" + projectBean.getPhone());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is stored before the server call, so it stays changed even if the
                        // switch request fails.
                        ParamsEnum.INSTANCE.setProjectId(projectBean.getId());
                        changeProject(projectBean);
                    }
                });
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_choose_project;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated views after the base onCreate has run.
        ButterKnife.bind(this);
    }

    private void changeProject(final ProjectBean projectBean) {
        Map<String, String> parms = new HashMap<>();
        Log.d("ansu","ip = " + ContactUtils.INTERFACE_URL);
        // The project id travels in the URL query while the form map stays empty.
        OkHttpUtils.getInstance().doPostWithHeaderListener("AppChangeProject?ProjectId=" + projectBean.getId(), parms, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            // Token expiry is ignored here; no message or redirect happens.
            @Override
            public void logout() {

            }

            @Override
            public void success(String response) {
                // The chosen bean is stored only after the server accepts the switch.
                ContactUtils.choosedProjectBean = projectBean;
                if (isMain == 0) {//来自登陆界面
                    removeActivity(LoginAct.class);
                    startActivityFinishThis(MainTabAct.class);
                } else {//来自主界面

                    // Clears the whole activity stack so the old main screen is not left behind
                    // the new one.
                    removeALLActivity();
                    startActivityFinishThis(MainTabAct.class);
                }

            }

            @Override
            public void fail(String code, String msg) {
                // Shows the server message and keeps this screen open for another attempt.
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }
}
