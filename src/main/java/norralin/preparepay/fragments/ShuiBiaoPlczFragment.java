/*
 * Shows a paged, pull-to-refresh list of meter rows fetched from the "AppLotSetWater" endpoint and
 * lets the user tick rows to run bulk actions on them. Filters come from static fields of
 * ShuibiaoPlczMainFragment and from the building carried by a ChooseBuildEvent; each filter change
 * calls getAppLotSet(true, true) to restart at page 1. Every request gets a sequence number, so
 * only the newest reply fills datas, the list the adapter draws. Ticking a row flips its bean's
 * check flag and checkedNum, and changeMode swaps the normal header for the selection header and
 * bottom action bar. The action buttons open dialogs that receive getCheckedDatas().
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.ChooseBuildAct;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.acts.SaleShuiAct;
import norralin.preparepay.acts.SaleShuiRecordAct;
import norralin.preparepay.acts.ShuibiaoDetailAct;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.BuildListResult;
import norralin.preparepay.beans.SheetItemBean;
import norralin.preparepay.beans.ShuibiaoLotSetResult;
import norralin.preparepay.beans.ShuibiaoRowsBean;
import norralin.preparepay.beans.events.ChooseBuildEvent;
import norralin.preparepay.beans.events.ShowHideShuibiaoDrawer;
import norralin.preparepay.beans.events.ShowHideTabBar;
import norralin.preparepay.beans.events.ShowMainMenu;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.DefineErrorLayout;
import norralin.preparepay.ui.ItemDecoration;
import norralin.preparepay.ui.SbQzkfDialog;
import norralin.preparepay.ui.ShuiAlarmSetSecondDialog;
import norralin.preparepay.ui.ShuiPriceSetDialog;
import norralin.preparepay.ui.ShuiPriceSetSecondDialog;
import norralin.preparepay.ui.ShuibiaoAlarmSetDialog;
import norralin.preparepay.ui.SimpleNoticeDialog;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Views are bound in onCreateView, initData wires the listeners and sends the first load, and the
 * EventBus registration made in initData is removed in onDestroy.
 */
public class ShuiBiaoPlczFragment extends BaseFragment {
    @BindView(R.id.filter_iv)
    ImageView filterIv;
    @BindView(R.id.ssjl_tv)
    TextView ssjlTv;
    @BindView(R.id.sjsz_tv)
    TextView sjszTv;
    @BindView(R.id.gjsz_tv)
    TextView gjszTv;
    @BindView(R.id.qzkf_tv)
    TextView qzkfTv;
    @BindView(R.id.qzgf_tv)
    TextView qzgfTv;
    @BindView(R.id.hfyff_tv)
    TextView hfyffTv;
    @BindView(R.id.xfdx_tv)
    TextView xfdxTv;
    @BindView(R.id.all_rb)
    RadioButton allRb;
    @BindView(R.id.gj_rb)
    RadioButton gjRb;
    @BindView(R.id.qianfei_rb)
    RadioButton qianfeiRb;
    @BindView(R.id.gjzt_rb)
    RadioGroup gjztRb;
    @BindView(R.id.shilian_cb)
    CheckBox shilianCb;
    @BindView(R.id.weikaihu_cb)
    CheckBox weikaihuCb;
    @BindView(R.id.cancel_select_mode_tv)
    TextView cancelSelectModeTv;
    @BindView(R.id.select_title_tv)
    TextView selectTitleTv;
    @BindView(R.id.select_mode_rl)
    RelativeLayout selectModeRl;
    @BindView(R.id.custom_mode_ll)
    LinearLayout customModeLl;
    @BindView(R.id.select_mode_bottom)
    HorizontalScrollView selectModeBottom;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    //刷新控件
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Sent as the "rows" parameter, so it sets how many rows each page request asks for.
     */
    private int pageSize = ContactUtils.PAGE_NUMBER;
    /**
     * One-based page sent as "page". A refresh resets it to 1, and a reply that leaves datas short
     * of the server's record total moves it forward by one.
     */
    private int pageIndex = 1;
    //最近一次列表请求的序号
    private int loadSeq = 0;
    //选中的建筑
    private BuildListResult.BuildBean choosedBuildBean = null;
    private CommonAdapter<ShuibiaoRowsBean> commonAdapter;
    /**
     * The same list instance is handed to the adapter, so adding to or clearing it changes what
     * the RecyclerView shows after the next notify. getCheckedDatas and changeMode also read it.
     */
    private List<ShuibiaoRowsBean> datas = new ArrayList<>();
    //选中数量
    private int checkedNum = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the root from the base class. unbinder1 is released
        // in onDestroyView, after which ButterKnife has cleared the bound fields.
        unbinder1 = ButterKnife.bind(this,root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Registers this fragment as the listener. widgetClick has a left_iv case that posts
        // ShowMainMenu.
        rootView.findViewById(R.id.left_iv).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shuibiao_plcz;
    }

    @Override
    protected void initData() {
        filterIv.setOnClickListener(this);

        // EventBus rejects a second register of the same subscriber, so the check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The error layout is tied to the list and starts in its empty state until the first reply
        // decides between empty and success.
        errorLayout.bindView(rv);
        errorLayout.showEmpty();
        cancelSelectModeTv.setOnClickListener(this);
        titleTv.setOnClickListener(this);
        ssjlTv.setOnClickListener(this);
        sjszTv.setOnClickListener(this);
        gjszTv.setOnClickListener(this);
        qzkfTv.setOnClickListener(this);
        qzgfTv.setOnClickListener(this);
        hfyffTv.setOnClickListener(this);
        xfdxTv.setOnClickListener(this);
        // With auto load-more off, the next page is fetched only when the user pulls up, which
        // fires onLoadmore.
        refreshView.setEnableAutoLoadmore(false);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed),
                1));
        // convert runs for each visible row. Its listeners capture that row's lotSetBean, so taps
        // act on the bean of the row tapped.
        commonAdapter = new CommonAdapter<ShuibiaoRowsBean>(mContext, R.layout.item_shuibiao_lotset2, datas) {
            @Override
            public void convert(ViewHolder holder, final ShuibiaoRowsBean lotSetBean) {
                //选择图标
                final ImageView checkIv = holder.getView(R.id.check_iv);
                ((TextView) holder.getView(R.id.roomid_tv)).setText(lotSetBean.getRoomID());
                ((TextView) holder.getView(R.id.name_tv)).setText(lotSetBean.getUserName());
                holder.setText(R.id.sysl_tv, String.valueOf(lotSetBean.getAccount()));

                TextView qzmsTv = holder.getView(R.id.qzms_tv);
                final LinearLayout buyLl = holder.getView(R.id.chongzhi_ll);
                ImageView qianfeiIv = holder.getView(R.id.qianfei_iv);
                qzmsTv.setText(lotSetBean.getControlMode());


                // Either spelling, 失联 or 失连, selects shilian_iv. Any other value, null included,
                // shows zaixian_iv.
                if (!"失联".equals(lotSetBean.getUnConnect()) && !"失连".equals(lotSetBean.getUnConnect())) {
                    holder.setVisible(R.id.shilian_iv, false);
                    holder.setVisible(R.id.zaixian_iv, true);
                } else {
                    holder.setVisible(R.id.shilian_iv, true);
                    holder.setVisible(R.id.zaixian_iv, false);
                }

                // Only the exact value 开阀 shows kaifa_iv. Null, empty or any other value shows
                // guanfa_iv.
                if (!TextUtils.isEmpty(lotSetBean.getDoorClose()) && "开阀".equals(lotSetBean.getDoorClose())) {
                    holder.setVisible(R.id.kaifa_iv, true);
                    holder.setVisible(R.id.guanfa_iv, false);
                } else {
                    holder.setVisible(R.id.kaifa_iv, false);
                    holder.setVisible(R.id.guanfa_iv, true);
                }

                ImageView khzt = holder.getView(R.id.sfkh_iv);
                // A UserStatus of 是 gets the gradient drawable. Every other value, null included,
                // gets the plain colour.
                if ("是".equals(lotSetBean.getUserStatus())) {
                    khzt.setBackgroundResource(R.drawable.rectange_0888be_77bded_topbottom);
                } else {
                    khzt.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_991d2337));
                }

                //售水按钮
                if ("是".equals(lotSetBean.getUserStatus())) {
                    // For a 是 row the charge icon is enabled. A tap opens SaleShuiAct with the
                    // whole bean serialized under "shuibiaoBean".
                    buyLl.setVisibility(View.VISIBLE);
                    holder.setVisible(R.id.line,true);
                    qianfeiIv.setImageResource(R.drawable.ic_homepage_charge);
                    qianfeiIv.setEnabled(true);
                    qianfeiIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle arg = new Bundle();
                            arg.putSerializable("shuibiaoBean",lotSetBean);
                            startActivity(SaleShuiAct.class,arg);
                        }
                    });
                } else {
                    // For any other status the purchase area and divider are hidden, and the icon
                    // shows the uncharge image and is disabled.
                    holder.setVisible(R.id.line, false);
                    buyLl.setVisibility(View.GONE);
                    qianfeiIv.setImageResource(R.mipmap.ic_homepage_uncharge);
                    qianfeiIv.setEnabled(false);
                }

                //报警图标
                ImageView alarmIv = holder.getView(R.id.alarm_flag_iv);
                if ("是".equals(lotSetBean.getIsAlarm())) {
                    alarmIv.setVisibility(View.VISIBLE);
                } else {
                    alarmIv.setVisibility(View.GONE);
                }

                // The icon is redrawn from the bean's flag on each bind, so notifyDataSetChanged
                // is enough to refresh every tick mark.
                if (lotSetBean.isCheck()) {
                    checkIv.setImageResource(R.drawable.control_select);
                } else {
                    checkIv.setImageResource(R.drawable.control_noselect);
                }
                checkIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the bean and keeps checkedNum in step. For example, ticking
                        // three rows and then unticking one leaves checkedNum at 2, and the title
                        // reads 已选择2个水表.
                        if (lotSetBean.isCheck()) {
                            lotSetBean.setCheck(false);
                            checkedNum--;
                        } else {
                            lotSetBean.setCheck(true);
                            checkedNum++;
                        }
                        selectTitleTv.setText(String.format("已选择%d个水表", checkedNum));
                        // After the redraw, changeMode(false) rescans datas. Unticking the last
                        // ticked row therefore returns the screen to normal mode and shows the tab
                        // bar again.
                        notifyDataSetChanged();
                        changeMode(false);
                    }
                });
                // A tap anywhere else on the row opens the detail screen, passing only the meter
                // id under "meterId".
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle arg = new Bundle();
                        arg.putString("meterId",lotSetBean.getMeterID());
                        startActivity(ShuibiaoDetailAct.class,arg);
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);
        // A pull-up keeps pageIndex and appends the next page. A pull-down restarts at page 1.
        // Neither shows the loading dialog, because the refresh header already gives feedback.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getAppLotSet(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAppLotSet(true, false);
            }
        });

        // Maps the three radio buttons to gjzt 0, 1 and 2, which is sent as "AlarmType". An id
        // outside these cases leaves gjzt unchanged, but the list is still reloaded from page 1.
        gjztRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.all_rb:
                        ShuibiaoPlczMainFragment.gjzt = 0;
                        break;
                    case R.id.gj_rb:
                        ShuibiaoPlczMainFragment.gjzt = 1;
                        break;
                    case R.id.qianfei_rb:
                        ShuibiaoPlczMainFragment.gjzt = 2;
                        break;

                }
                getAppLotSet(true, true);
            }
        });
        // Checked sends UnConnect as 2 and unchecked as 0. The list reloads from page 1 with the
        // loading dialog.
        shilianCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ShuibiaoPlczMainFragment.lwzt = 2;
                } else {
                    ShuibiaoPlczMainFragment.lwzt = 0;
                }
                getAppLotSet(true, true);
            }
        });
        // Same pattern for khzt, sent as "OpenUser": 2 when checked, 0 when not.
        weikaihuCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ShuibiaoPlczMainFragment.khzt = 2;
                } else {
                    ShuibiaoPlczMainFragment.khzt = 0;
                }
                getAppLotSet(true, true);
            }
        });
        // First load of the screen: page 1 with the loading dialog.
        getAppLotSet(true, true);
    }

    @Override
    public void initParms(Bundle bundle) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.filter_iv:
                // The filter drawer lives outside this fragment, so it is opened by posting an
                // event rather than directly.
                EventBus.getDefault().post(new ShowHideShuibiaoDrawer(true));
                break;
            case R.id.cancel_select_mode_tv:
                // true clears every tick and the count before switching back to normal mode.
                changeMode(true);
                break;
            case R.id.left_iv:
                EventBus.getDefault().post(new ShowMainMenu());
                break;
            case R.id.title_tv:
                // doEvent handles ChooseBuildEvent, and a building chosen through it narrows later
                // loads.
                startActivity(ChooseBuildAct.class);
                break;
            case R.id.ssjl_tv:
                startActivity(SaleShuiRecordAct.class);
                break;
            case R.id.sjsz_tv:
                showShuibiaoPriceSetDialog();
                break;
            case R.id.gjsz_tv:
                showShuiBiaoAlarmSetDialog();
                break;
            case R.id.qzkf_tv:
                showQzkfDialog();
                break;
            case R.id.qzgf_tv:
                showQzgfDialog();
                break;
            case R.id.hfyff_tv:
                showHfyffDialog();
                break;
            case R.id.xfdx_tv:
                showSendSmsDialog();
                break;
        }
    }

    SheetItemBean[] sheetItemArrs = new SheetItemBean[6];

    /**
     * Two-step flow: the first dialog collects a value, and the second gets that value plus the
     * rows ticked when the first one reports its result.
     */
    private void showShuibiaoPriceSetDialog() {
        final ShuiPriceSetDialog shuiPriceSetDialog = new ShuiPriceSetDialog(mContext, R.style.ActionSheetDialogStyle);
        shuiPriceSetDialog.setShuiPriceSetListener(new ShuiPriceSetDialog.ShuiPriceSetListener() {
            @Override
            public void shuiPriceSetResult(final String content) {
                ShuiPriceSetSecondDialog shuiPriceSetSecondDialog = new ShuiPriceSetSecondDialog(mContext,
                        R.style.ActionSheetDialogStyle);
                shuiPriceSetSecondDialog.setDatas(getCheckedDatas(), content);
                shuiPriceSetSecondDialog.show();
            }
        });
        shuiPriceSetDialog.show();
    }

    /**
     * Same two-step flow as the price dialog, using the alarm setting dialogs.
     */
    private void showShuiBiaoAlarmSetDialog() {
        final ShuibiaoAlarmSetDialog shuibiaoAlarmSetDialog = new ShuibiaoAlarmSetDialog(mContext, R.style.ActionSheetDialogStyle);
        shuibiaoAlarmSetDialog.setShuiliangAlarmSetListener(new ShuibiaoAlarmSetDialog.ShuiliangAlarmSetListener() {
            @Override
            public void shiuliangAlarmSetResult(String result) {
                ShuiAlarmSetSecondDialog shuiAlarmSetSecondDialog = new ShuiAlarmSetSecondDialog(mContext,
                        R.style.ActionSheetDialogStyle);
                shuiAlarmSetSecondDialog.setDatas(getCheckedDatas(), result);
                shuiAlarmSetSecondDialog.show();
            }
        });
        shuibiaoAlarmSetDialog.show();
    }

    /**
     * showQzkfDialog, showQzgfDialog and showHfyffDialog all use SbQzkfDialog with the ticked
     * rows. They differ only in the mode passed: 1, 2 or 3.
     */
    private void showQzkfDialog() {
        SbQzkfDialog sbQzkfDialog = new SbQzkfDialog(mContext, R.style.ActionSheetDialogStyle);
        sbQzkfDialog.setDatas(getCheckedDatas(), 1);
        sbQzkfDialog.show();
    }

    private void showQzgfDialog() {
        SbQzkfDialog sbQzkfDialog = new SbQzkfDialog(mContext, R.style.ActionSheetDialogStyle);
        sbQzkfDialog.setDatas(getCheckedDatas(), 2);
        sbQzkfDialog.show();
    }

    private void showHfyffDialog() {
        SbQzkfDialog sbQzkfDialog = new SbQzkfDialog(mContext, R.style.ActionSheetDialogStyle);
        sbQzkfDialog.setDatas(getCheckedDatas(), 3);
        sbQzkfDialog.show();
    }

    private void showSendSmsDialog() {
        SimpleNoticeDialog simpleNoticeDialog = new SimpleNoticeDialog(mContext, R.style.ActionSheetDialogStyle);
        // Shows a yes/no notice with the given text before sending.
        simpleNoticeDialog.setContent("是否下发报警短信？");
        simpleNoticeDialog.setSureOnClickListener(new SimpleNoticeDialog.SureOnClickListener() {
            @Override
            public void sureClick() {
            }
        });
        simpleNoticeDialog.show();
    }

    /**
     * Builds a new list holding the ticked beans themselves, in display order. With nothing ticked
     * it returns an empty list, not null.
     */
    private List<ShuibiaoRowsBean> getCheckedDatas() {
        List<ShuibiaoRowsBean> checkedDatas = new ArrayList<>();
        for (ShuibiaoRowsBean bean : datas) {
            if (bean.isCheck()) {
                checkedDatas.add(bean);
            }
        }
        return checkedDatas;
    }

    /**
     * Subscribing to Object delivers every posted event type here, so the instanceof check picks
     * out ChooseBuildEvent and ignores the rest.
     */
    @Subscribe
    public void doEvent(Object object) {
        if (object instanceof ChooseBuildEvent) {
            ChooseBuildEvent chooseBuildEvent = (ChooseBuildEvent) object;
            // An id of "-1" clears the building, so BuildId and SwicthId go out as empty strings.
            // Any other id keeps the bean for later requests.
            if (!chooseBuildEvent.getBuildBean().getId().equals("-1")) {
                choosedBuildBean = chooseBuildEvent.getBuildBean();
                // A bean whose id is "" is titled by its pName. For example, a bean with id "" and
                // pName "A" shows "A", while one with id "7" shows its name.
                titleTv.setText(choosedBuildBean.getId().equals("") ? choosedBuildBean.getpName() : choosedBuildBean.getName());
            } else {
                choosedBuildBean = null;
                titleTv.setText("全部建筑");
            }
            // Any building change restarts at page 1 with the loading dialog, which drops the old
            // rows and ticks.
            getAppLotSet(true, true);
        }
    }
    @Override
    public void onDestroy() {
        // Paired with the registration in initData. The isRegistered check keeps unregister from
        // running for a subscriber that was never added.
        super.onDestroy();
        //反注册EventBus
        if (EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().unregister(this);
        }
    }

    /**
     * isRefresh resets pageIndex to 1 and re-enables load-more, which an earlier last page may
     * have switched off. isShowLoading only decides whether start() shows the loading dialog.
     */
    public void getAppLotSet(final boolean isRefresh, final boolean isShowLoading) {
        if (isRefresh) {
            refreshView.setLoadmoreFinished(false);
            pageIndex = 1;
        }
        // Each call takes a new number. For example, a refresh gets 5 and a filter change right
        // after gets 6; when the reply for 5 arrives, 5 != 6 and it is dropped, so only the
        // filtered result fills the list.
        final int requestSeq = ++loadSeq;
        Map<String, String> params = new HashMap<>();
        params.put("MeterID", ShuibiaoPlczMainFragment.ybbh);
        params.put("RoomID", ShuibiaoPlczMainFragment.sph);
        // The building bean supplies two ids: getPId as BuildId and getId as SwicthId. Both are
        // empty strings when no building is chosen.
        params.put("BuildId", choosedBuildBean != null ? choosedBuildBean.getPId() : "");
        params.put("SwicthId", choosedBuildBean != null ? choosedBuildBean.getId() : "");

        // The remaining filters are the static fields of ShuibiaoPlczMainFragment, converted to
        // text as they stand.
        params.put("Money", String.valueOf(ShuibiaoPlczMainFragment.syje));
        params.put("OpenOrClose", String.valueOf(ShuibiaoPlczMainFragment.kfzt));
        params.put("OpenUser", String.valueOf(ShuibiaoPlczMainFragment.khzt));
        params.put("UnConnect", String.valueOf(ShuibiaoPlczMainFragment.lwzt));
        params.put("ControlModel", String.valueOf(ShuibiaoPlczMainFragment.sbms));
        params.put("AlarmType", String.valueOf(ShuibiaoPlczMainFragment.gjzt));
        params.put("keywords", "");
        params.put("sord", "desc");
        params.put("page", String.valueOf(pageIndex));
        params.put("rows", String.valueOf(pageSize));

        // The reply drives the list through the listener below. success and fail read fields of
        // this fragment at the moment the reply arrives.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppLotSetWater", params,
                new OkHttpListener() {
                    @Override
                    public void start() {
                        if (isShowLoading) {
                            showLoading();
                        }
                    }

                    @Override
                    public void success(String str) {
                        // A reply to a request that a later one has superseded is ignored.
                        if (requestSeq != loadSeq) {
                            return;
                        }
                        // pageIndex is 1 only for a refresh or before any page has been added, so
                        // earlier rows and the selection count are dropped only then.
                        if (pageIndex == 1) {
                            datas.clear();
                            checkedNum = 0;
                        }
                        // If parsing yields null, no rows are added, but the empty/success state
                        // and the selection mode below are still refreshed.
                        ShuibiaoLotSetResult shuibiaoLotSetResult = JSON.parseObject(str, ShuibiaoLotSetResult
                                .class);
                        if (shuibiaoLotSetResult != null) {
                            datas.addAll(shuibiaoLotSetResult.getData().getRows());
                            // With a page size of 10 and 25 records, pages 1 and 2 leave datas at
                            // 20 and raise pageIndex to 3. Page 3 brings datas to 25, which equals
                            // Records, so load-more is finished and pageIndex stays at 3.
                            if (shuibiaoLotSetResult.getData().getRecords() == datas.size()) {
                                refreshView.finishLoadmore(0, true, true);
                            } else {
                                pageIndex++;
                            }
                            // datas is the same list the adapter already holds, so the notify is
                            // what makes the new rows appear.
                            commonAdapter.setDatas(datas);
                            commonAdapter.notifyDataSetChanged();

                        }
                        // The empty view appears only when no rows have been collected across all
                        // loaded pages.
                        if (datas.size() == 0) {
                            errorLayout.showEmpty();
                        } else {
                            errorLayout.showSuccess();
                        }
                        // After a refresh every tick has been dropped, so this returns to normal
                        // mode. After a load-more the earlier ticks remain, so selection mode
                        // stays.
                        changeMode(false);
                    }

                    @Override
                    public void fail(String code, String msg) {
                        // Shows the server's message as-is. The list and pageIndex are left
                        // unchanged, so a later pull retries the same page.
                        toast(msg);
                    }

                    @Override
                    public void end() {
                        // Hiding happens even for requests that showed no dialog. The null check
                        // covers a reply that arrives after onDestroyView has unbound the views.
                        hideLoading();
                        if (refreshView == null) {
                            return;
                        }
                        refreshView.finishRefresh();
                        refreshView.finishLoadmore();
                    }

                    @Override
                    public void logout() {
                        // A logout reply sends the user to the login screen after a toast.
                        toast(R.string.logout_str);
                        startActivity(LoginAct.class);
                    }
                });
    }

    /**
     * 改变选择模式
     *
     * @param isAll 是否取消全部选中
     */
    private void changeMode(boolean isAll) {
        // With isAll false, selection mode is on when at least one bean in datas is ticked. With
        // isAll true, every tick is cleared first, so normal mode always follows.
        boolean isCustom = false;
        if (!isAll) {//检查是否有选中项
            for (ShuibiaoRowsBean bean : datas) {
                if (bean.isCheck()) {
                    isCustom = true;
                    break;
                }
            }
        } else {
            isCustom = false;
            for (ShuibiaoRowsBean bean : datas) {
                if (bean.isCheck()) {
                    bean.setCheck(false);
                }
            }
            // The counter is reset along with the flags, so the next tick starts counting from 1.
            checkedNum = 0;
            commonAdapter.notifyDataSetChanged();
        }
        // Selection mode hides the normal header, shows the selection header and bottom actions,
        // and asks the host to hide the tab bar. Normal mode does the reverse.
        if (isCustom) {//选中模式
            customModeLl.setVisibility(View.GONE);
            selectModeRl.setVisibility(View.VISIBLE);
            selectModeBottom.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new ShowHideTabBar(false));
        } else {
            customModeLl.setVisibility(View.VISIBLE);
            selectModeRl.setVisibility(View.GONE);
            selectModeBottom.setVisibility(View.GONE);
            EventBus.getDefault().post(new ShowHideTabBar(true));
        }
    }

}
