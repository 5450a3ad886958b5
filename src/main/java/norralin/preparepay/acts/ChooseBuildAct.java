/*
 * Shows a two-level list of buildings fetched from the server and reports the user's pick through
 * EventBus as a ChooseBuildEvent before closing. doBusiness sets up the list and its empty state,
 * wires the clicks and starts getBuildTree. A successful reply goes to filterBuildBeen, which
 * splits the flat list into parents and children, attaches each parent's children and installs an
 * adapter whose rows each hold their own nested child list. Picking a child row, or the
 * all-buildings button, posts the event and finishes the screen.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.BuildListResult;
import norralin.preparepay.beans.events.ChooseBuildEvent;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.DefineErrorLayout;
import norralin.preparepay.ui.ItemDecoration;
import norralin.preparepay.ui.Tools;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseBuildAct extends BaseActivity {

    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.build_rv)
    RecyclerView buildRv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.title_root_ll)
    LinearLayout titleRootLl;
    @BindView(R.id.all_build_tv)
    TextView allBuildTv;

    private CommonAdapter<BuildListResult.BuildBean> commonAdapter;

    /**
     * These hold the parents (empty pId) and all other entries from the reply. filterBuildBeen
     * fills both by appending.
     */
    List<BuildListResult.BuildBean> fatherBeen = new ArrayList<>();
    List<BuildListResult.BuildBean> allChildBeen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's content view.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_choose_build;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("选择建筑");
    }


    @Override
    public void doBusiness(Context context) {
        // The error layout is tied to the list and starts in its empty state. It stays that way if
        // the reply is unparsable, has no data or fails.
        errorLayout.bindView(buildRv);
        errorLayout.showEmpty();
        buildRv.setLayoutManager(new LinearLayoutManager(this));
        // Parent rows are spaced 20dp apart by a transparent divider.
        buildRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(context, R.color.transparent), Tools.dip2px(context, 20.0F)));

        leftIv.setOnClickListener(this);
        allBuildTv.setOnClickListener(this);

        getBuildTree();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.all_build_tv:
                // This synthetic entry stands for every building. Its id and pId are both set to
                // -1, unlike the empty pId of real parents and the empty id of each parent's
                // leading entry.
                BuildListResult.BuildBean allBuild = new BuildListResult.BuildBean();
                allBuild.setName("全部建筑");
                allBuild.setId("-1");
                allBuild.setPId("-1");
                EventBus.getDefault().post(new ChooseBuildEvent(allBuild));
                finish();
                break;
        }
    }

    private void getBuildTree() {
        // Posts to AppTree with no parameters. start and end show and hide the loading indicator,
        // and logout sends the user to LoginAct.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppTree", null, new OkHttpListener() {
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
                BuildListResult buildListResult = JSON.parseObject(result, BuildListResult.class);
                // A null parse or a missing data list returns early, leaving the empty state set
                // up in doBusiness.
                if (buildListResult == null || buildListResult.getData() == null) {
                    return;
                }
                filterBuildBeen(buildListResult.getData());
            }

            @Override
            public void fail(String url, String message) {
                toast(message);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    /**
     * Entries with an empty pId become parents, and every other entry is matched to the parent
     * whose id equals its pId. For example, entries {id 1, pId empty}, {id 2, pId 1}, {id 3, pId
     * 1} and {id 4, pId 9} give one parent 1 with children [the all-of-1 entry, 2, 3]. Entry 4 has
     * no parent with id 9, so it appears nowhere.
     */
    private void filterBuildBeen(List<BuildListResult.BuildBean> buildBeanList) {
        for (BuildListResult.BuildBean bean : buildBeanList) {
            if (TextUtils.isEmpty(bean.getPId())) {
                fatherBeen.add(bean);
            } else {
                allChildBeen.add(bean);
            }
        }

        for (BuildListResult.BuildBean fatherBean : fatherBeen) {
            List<BuildListResult.BuildBean> childBeen = new ArrayList<>();
            // This leading child stands for the whole parent. It has an empty id, the parent's id
            // as pId and the parent's name as pName, so an event for it carries the parent's id
            // and name.
            BuildListResult.BuildBean fatherChild = new BuildListResult.BuildBean();
            fatherChild.setName("全部");
            fatherChild.setpName(fatherBean.getName());
            fatherChild.setPId(fatherBean.getId());
            fatherChild.setId("");
            childBeen.add(0, fatherChild);

            // Every child is compared with every parent, so the work grows with parents times
            // children.
            for (BuildListResult.BuildBean child : allChildBeen) {
                if (child.getPId().equals(fatherBean.getId())) {
                    childBeen.add(child);
                }
            }

            fatherBean.setChildBeen(childBeen);
        }

        if (fatherBeen.size() > 0) {
            errorLayout.showSuccess();
            buildRv.setAdapter(new CommonAdapter<BuildListResult.BuildBean>(mContext, R.layout.item_build, fatherBeen) {
                @Override
                public void convert(ViewHolder holder, final BuildListResult.BuildBean buildBean) {
                    holder.setText(R.id.buildname_tv, buildBean.getName());
                    // Each parent row gets a fresh layout manager and child adapter on every bind,
                    // so the nested list always shows the children of the parent just bound.
                    RecyclerView childRv = holder.getView(R.id.child_rv);
                    childRv.setLayoutManager(new LinearLayoutManager(mContext));

                    final LinearLayout childLl = holder.getView(R.id.child_ll);
                    final ImageView xlIv = holder.getView(R.id.xl_iv);

                    holder.setOnClickListener(R.id.buildname_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clicking the parent name toggles this row's child panel and swaps
                            // the arrow between the down icon (hidden) and the up icon (shown).
                            if (childLl.getVisibility() == View.VISIBLE) {
                                childLl.setVisibility(View.GONE);
                                xlIv.setImageResource(R.mipmap.control_down);
                            } else {
                                childLl.setVisibility(View.VISIBLE);
                                xlIv.setImageResource(R.mipmap.control_up);
                            }
                        }
                    });

                    // Rows are recycled, so the tag under the child_rv key records that this
                    // RecyclerView already has its 10dp divider. Without the tag, each rebind
                    // would add another decoration and the spacing would keep growing.
                    if (childRv.getTag(R.id.child_rv) == null) {
                        childRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.transparent), Tools.dip2px(mContext, 10.0F)));
                        childRv.setTag(R.id.child_rv, Boolean.TRUE);
                    }
                    childRv.setAdapter(new CommonAdapter<BuildListResult.BuildBean>(mContext, R.layout.item_child_build, buildBean.getChildBeen()) {
                        @Override
                        public void convert(ViewHolder holder, final BuildListResult.BuildBean childBuildBean) {
                            holder.setText(R.id.buildname_tv, childBuildBean.getName());
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Posts the chosen child, which may be the leading
                                    // whole-parent entry, then closes the screen.
                                    EventBus.getDefault().post(new ChooseBuildEvent(childBuildBean));
                                    finish();
                                }
                            });
                        }
                    });

                }
            });
        } else {
            // With no parents at all, the empty view stays shown and no adapter is set.
            errorLayout.showEmpty();
        }
    }
}
