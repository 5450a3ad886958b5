/*
 * Builds the home dashboard for the chosen project: usage figures, six meter-state counters with
 * progress bars, an alarm list and a two-tab list of lost meters and lost gateways. initData sets
 * up both RecyclerViews and their adapters, then fires the AppMain and AppConfig requests.
 * AppMain's response goes to setHomePageInfo, which fills every view and refills the shared
 * lost-device lists. The nolink_type field is shared by the tab buttons, the "more" link and
 * setHomePageInfo to decide which list is shown. AppConfig compares the server's Android version
 * with the installed one and offers an update.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.ChooseProjectAct;
import norralin.preparepay.acts.DbssbjAct;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.acts.SldbAct;
import norralin.preparepay.acts.SlwgAct;
import norralin.preparepay.acts.WirelessMeterAct;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.HomeDataResult;
import norralin.preparepay.beans.LostMeterBean;
import norralin.preparepay.beans.LostSwicthBean;
import norralin.preparepay.beans.VersionBeanResult;
import norralin.preparepay.beans.enums.Menus;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.tools.InstallUtils;
import norralin.preparepay.ui.DefineErrorLayout;
import norralin.preparepay.ui.ItemDecoration;
import norralin.preparepay.ui.SimpleNoticeDialog;
import norralin.preparepay.ui.Tools;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment {

    /**
     * View fields are package-private so MainFragment_ViewBinding can assign them; they are null
     * again after onDestroyView.
     */
    RecyclerView warnRv;
    RecyclerView nolinkRv;
    TextView lastdayUse;
    TextView todayUse;
    TextView diff;
    DefineErrorLayout warnErrorLayout;
    Unbinder unbinder;
    Unbinder unbinder1;
    TextView wkhNumTv;
    TextView wkhTotalNumTv;
    BGAProgressBar wkhPb;
    TextView slNumTv;
    TextView slTotalnumTv;
    BGAProgressBar slPb;
    TextView hzNumTv;
    TextView hzTotalNumTv;
    BGAProgressBar hzPb;
    TextView fzNumTv;
    TextView fzTotalnumTv;
    BGAProgressBar fzPb;
    TextView qzNumTv;
    TextView qzTotalNumTv;
    BGAProgressBar qzPb;
    TextView yffNumTv;
    TextView yffTotalnumTv;
    BGAProgressBar yffPb;
    TextView siteNameTv;
    TextView changeTv;
    TextView dbTv;
    TextView wgTv;
    LinearLayout addAccountLl;
    TextView moreSsbjTv;
    TextView slMoreTv;
    private List<Menus> fastEnters=new ArrayList<>();
    /**
     * Fixed list behind lostMeterAdapter; it is cleared and refilled in place on each load, so the
     * adapter keeps the same list object.
     */
    private List<LostMeterBean> lostMeterBeen=new ArrayList<>();
    private CommonAdapter<LostMeterBean> lostMeterAdapter;
    private CommonAdapter<LostSwicthBean> lostSwicthAdapter;
    private List<LostSwicthBean> lostSwicthBeen= new ArrayList<>();
    /**
     * Besides picking the adapter, this decides whether sl_more_tv opens SldbAct or SlwgAct.
     */
    private int nolink_type=1;//1.断电表  2.网关

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Reads the project picked earlier in ContactUtils.choosedProjectBean, which must be set
        // before this fragment is shown.
        siteNameTv.setText(ContactUtils.choosedProjectBean.getProjectName());
        changeTv.setOnClickListener(this);
        addAccountLl.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The alarm area starts in its empty state; setHomePageInfo switches it to success only
        // when alarms arrive.
        warnErrorLayout.bindView(warnRv);
        warnErrorLayout.setEmptyTextView("暂无报警信息");
        warnErrorLayout.showEmpty();
        warnRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so the list moves with the surrounding page rather than
        // scrolling on its own.
        warnRv.setNestedScrollingEnabled(false);
        // Alarm cards are separated by transparent spacing of 10dp, converted to pixels by
        // Tools.dip2px.
        warnRv.addItemDecoration(new ItemDecoration(
                LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(mContext,R.color.transparent),
                Tools.dip2px(mContext,10)));

        nolinkRv.setLayoutManager(new LinearLayoutManager(mContext));
        nolinkRv.setNestedScrollingEnabled(false);
        nolinkRv.addItemDecoration(new ItemDecoration(
                LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(mContext,R.color.color_ededed),0));
        // Both lost-device adapters are built once over the field lists; neither is attached to
        // nolinkRv here.
        lostMeterAdapter = new CommonAdapter<LostMeterBean>(mContext, R.layout.item_lostmeter,lostMeterBeen) {
            @Override
            public void convert(ViewHolder holder, LostMeterBean lostMeterBean) {
                holder.setText(R.id.bh_tv,lostMeterBean.getMeterID());
                holder.setText(R.id.hh_tv,lostMeterBean.getRoomID());
                holder.setText(R.id.yhm_tv,lostMeterBean.getUserName());
            }
        };
        lostSwicthAdapter = new CommonAdapter<LostSwicthBean>(mContext, R.layout.item_lostswicth,lostSwicthBeen) {
            @Override
            public void convert(ViewHolder holder, LostSwicthBean bean) {
                holder.setText(R.id.wgh_tv,bean.getSwitchID());
                holder.setText(R.id.lch_tv,bean.getBuildNo()+"号楼"+bean.getFloorID()+"层");
                holder.setText(R.id.bz_tv,bean.getRemark());
            }
        };

        dbTv.setOnClickListener(this);
        wgTv.setOnClickListener(this);
        // Gives the gateway tab the same purple text that the unselected tab gets in widgetClick,
        // so the meter tab looks selected at first.
        wgTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
        moreSsbjTv.setOnClickListener(this);
        slMoreTv.setOnClickListener(this);

        //初始化主页信息
        getMainPageData();
        // Runs alongside the home-page request; only the home-page request shows the loading
        // indicator.
        getVersion();

    }

    /**
     * Handles clicks for every view registered with this as its listener.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()){

            case R.id.change_tv:
                Bundle bundle=new Bundle();
                // Passes isMain=1 to ChooseProjectAct and finishes the host activity, so the
                // dashboard is rebuilt for the new project.
                bundle.putInt("isMain",1);
                startActivity(ChooseProjectAct.class,bundle);
                _mActivity.finish();
                break;
            case R.id.add_account_ll:
                startActivity(WirelessMeterAct.class);
                break;
            case R.id.db_tv:
                // The adapter is swapped only when the tab really changes; tapping the active tab
                // just restyles the buttons.
                if (nolink_type==2) {
                    nolink_type=1;
                    nolinkRv.setAdapter(lostMeterAdapter);
                }
                dbTv.setBackgroundResource(R.drawable.shape_btn_left_on);
                wgTv.setBackgroundResource(R.drawable.shape_btn_right_off);
                dbTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff));
                wgTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_6E68CD));
                break;
            case R.id.wg_tv:

                if (nolink_type==1) {
                    nolink_type=2;
                    nolinkRv.setAdapter(lostSwicthAdapter);
                }
                dbTv.setBackgroundResource(R.drawable.shape_btn_left_off);
                wgTv.setBackgroundResource(R.drawable.shape_btn_right_on);
                dbTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_6E68CD));
                wgTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff));
                break;
            case R.id.more_ssbj_tv:
                startActivity(DbssbjAct.class);
                break;
            case R.id.sl_more_tv:
                // Opens the full list that matches the tab currently shown.
                if (nolink_type==1) {
                    startActivity(SldbAct.class);
                }else {
                    startActivity(SlwgAct.class);
                }

                break;
        }
    }

    /**
     * 获取首页页面数据
     */
    private void getMainPageData(){
        // Posts AppMain with no parameters; start shows the loading indicator and end hides it.
        OkHttpUtils.getInstance().doPostWithHeaderListener("AppMain", null, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void logout() {
                // Shows the logout message and opens LoginAct; this fragment's activity is not
                // finished here.
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String response) {
                HomeDataResult result = JSON.parseObject(response, HomeDataResult.class);
                // The lastdayUse check skips updating views after onDestroyView, because unbind
                // has set the view fields to null.
                if (result.getData()!=null && lastdayUse!=null){
                    setHomePageInfo(result.getData());
                }
            }

            @Override
            public void fail(String fail_mes, String error) {
                toast(error);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }


    /**
     * 设置主页信息
     */
    private void setHomePageInfo(HomeDataResult.HomeDataBean bean){
        lastdayUse.setText(bean.getYestdayUse());
        todayUse.setText(bean.getCurrentUse());
        diff.setText(bean.getPer());

        // Index 6 of getMeterState is the total shared by all six counters, so the list must hold
        // at least seven entries.
        wkhTotalNumTv.setText(bean.getMeterState().get(6));
        slTotalnumTv.setText(bean.getMeterState().get(6));
        hzTotalNumTv.setText(bean.getMeterState().get(6));
        fzTotalnumTv.setText(bean.getMeterState().get(6));
        qzTotalNumTv.setText(bean.getMeterState().get(6));
        yffTotalnumTv.setText(bean.getMeterState().get(6));

        // Indices 0 to 5 are the per-state counts, in the order wkh, sl, hz, fz, qz, yff.
        wkhNumTv.setText(bean.getMeterState().get(0));
        slNumTv.setText(bean.getMeterState().get(1));
        hzNumTv.setText(bean.getMeterState().get(2));
        fzNumTv.setText(bean.getMeterState().get(3));
        qzNumTv.setText(bean.getMeterState().get(4));
        yffNumTv.setText(bean.getMeterState().get(5));

        // Integer.parseInt throws NumberFormatException if an entry is not a plain integer.
        wkhPb.setMax(Integer.parseInt(bean.getMeterState().get(6)));
        slPb.setMax(Integer.parseInt(bean.getMeterState().get(6)));
        hzPb.setMax(Integer.parseInt(bean.getMeterState().get(6)));
        fzPb.setMax(Integer.parseInt(bean.getMeterState().get(6)));
        qzPb.setMax(Integer.parseInt(bean.getMeterState().get(6)));
        yffPb.setMax(Integer.parseInt(bean.getMeterState().get(6)));

        // For example, a state list of "3","1","40","2","0","5","50" gives the wkh bar a max of 50
        // and a progress of 3.
        wkhPb.setProgress(Integer.parseInt(bean.getMeterState().get(0)));
        slPb.setProgress(Integer.parseInt(bean.getMeterState().get(1)));
        hzPb.setProgress(Integer.parseInt(bean.getMeterState().get(2)));
        fzPb.setProgress(Integer.parseInt(bean.getMeterState().get(3)));
        qzPb.setProgress(Integer.parseInt(bean.getMeterState().get(4)));
        yffPb.setProgress(Integer.parseInt(bean.getMeterState().get(5)));

        // A null or empty alarm list keeps the empty text; otherwise a new adapter is built over
        // the response's list on each load.
        if (bean.getAlarmReport()!=null&&bean.getAlarmReport().size()>0){
            warnErrorLayout.showSuccess();
            //报警信息
            warnRv.setAdapter(new CommonAdapter<HomeDataResult.HomeDataBean.AlarmReportBean>(mContext, R.layout.item_alarm_report, bean.getAlarmReport()) {
                @Override
                public void convert(ViewHolder holder, HomeDataResult.HomeDataBean.AlarmReportBean alarmReportBean) {
                    View alarm_type_view=holder.getView(R.id.alarm_type_view);
                    ImageView fz_Iv=holder.getView(R.id.fhz_iv);
                    TextView state_tv=holder.getView(R.id.state_tv);
                    holder.setText(R.id.meter_id_tv,alarmReportBean.getMeterID());
                    holder.setText(R.id.roomid_tv,alarmReportBean.getRoomID());
                    holder.setText(R.id.uname_tv,alarmReportBean.getUserName());
                    holder.setText(R.id.money_tv,"￥"+alarmReportBean.getTotalMoney());
                    holder.setText(R.id.state_tv,alarmReportBean.getAlarm());
                    holder.setText(R.id.fz_tv,alarmReportBean.getOpenOrClose());
                    // Only the two known switch states change the icon; any other text leaves the
                    // icon as it was.
                    if ("合闸".equals(alarmReportBean.getOpenOrClose())) {
                        fz_Iv.setImageResource(R.drawable.hz);
                    }else if("分闸".equals(alarmReportBean.getOpenOrClose())) {
                        fz_Iv.setImageResource(R.drawable.item_fz);
                    }
                    holder.setText(R.id.gz_tv,alarmReportBean.getOverPower());
                    // The strip and the label are coloured by alarm text; unmatched text leaves
                    // both colours unchanged.
                    if ("告警1".equals(alarmReportBean.getAlarm())){
                        alarm_type_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_E5A030));
                        state_tv.setBackgroundResource(R.color.color_E5A030);
                    } else if("告警2".equals(alarmReportBean.getAlarm())){
                        alarm_type_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ED5D5D));
                        state_tv.setBackgroundResource(R.color.color_ED5D5D);
                    }else if("欠费".equals(alarmReportBean.getAlarm())){
                        alarm_type_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_E15EED));
                        state_tv.setBackgroundResource(R.color.color_E15EED);
                    }

                }
            });
        }else {
            warnErrorLayout.showEmpty();
        }
        //失联电表
        lostMeterBeen.clear();
        // ArrayList.addAll throws on null, so getLostMeter and getLostSwicth must both return
        // lists.
        lostMeterBeen.addAll(bean.getLostMeter());
        lostMeterAdapter.setDatas(lostMeterBeen);
        lostMeterAdapter.notifyDataSetChanged();

        //失联网关
        lostSwicthBeen.clear();
        lostSwicthBeen.addAll(bean.getLostSwicth());
        lostSwicthAdapter.setDatas(lostSwicthBeen);
        lostSwicthAdapter.notifyDataSetChanged();
        // Reattaches the adapter of the current tab; until now nolinkRv has an adapter only if the
        // gateway tab was tapped.
        if (nolink_type==1) {
            nolinkRv.setAdapter(lostMeterAdapter);
        }else {
            nolinkRv.setAdapter(lostSwicthAdapter);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind assigns the view fields through MainFragment_ViewBinding; the returned
        // Unbinder is released in onDestroyView.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields, which is why late callbacks check lastdayUse for null.
        unbinder.unbind();
    }

    /**
     * 获取版本
     */
    private void getVersion(){
        OkHttpUtils.getInstance().doPostWithHeaderListener("AppConfig", null, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String response) {
                VersionBeanResult result=JSON.parseObject(response,VersionBeanResult.class);

                // If the body or its data is null, nothing happens.
                if (result != null && result.getData() != null) {
                    final VersionBeanResult.VersionBean versionBean = result.getData();

                    String version = versionBean.getAndrodVerion();
                    String local_version= Tools.getVersion(mContext);
                    // An empty server version ends the check without a prompt.
                    if (TextUtils.isEmpty(version)) return;
                    // Plain string inequality, so any mismatch prompts, even when the server
                    // reports an older version than the installed one.
                    if (!local_version.equals(version)) {
                        showSimpleNoticeDialog("版本有更新\n最新版本v"+(version)+"，是否立即更新？", new SimpleNoticeDialog.SureOnClickListener() {
                            @Override
                            public void sureClick() {
                                //下载文件APK操作
                                InstallUtils.installAPKWithBrower(mContext,versionBean.getAndrodUrl());

                            }
                        });

                    }
                }
            }

            @Override
            public void fail(String fail_mes, String error) {

            }

            @Override
            public void end() {

            }
        });

    }
}
