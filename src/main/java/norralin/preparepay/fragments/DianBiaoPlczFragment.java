/*
 * Shows a paged, filterable list of LotSetBean rows fetched with the "AppLotSet" request, and lets
 * the user check rows and run batch actions on them through dialogs. initData registers for
 * EventBus events, builds the row adapter, connects pull-to-refresh, load-more, the alarm radio
 * group and the checkbox to the shared static filters in DianbiaoPlczMainFragment, and then loads
 * page 1. Building choices, refresh requests and filter events all reload from page 1 through
 * getAppLotSet, which numbers each request so that only the newest reply changes the list.
 * Checking a row switches the screen into select mode, and the batch buttons hand the currently
 * checked rows to their dialogs.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.ChooseBuildAct;
import norralin.preparepay.acts.DianbiaoDetailAct;
import norralin.preparepay.acts.EleParamsActivity;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.acts.SaleDianAct;
import norralin.preparepay.acts.SaleDianRecordAct;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.BuildListResult;
import norralin.preparepay.beans.LotSetBean;
import norralin.preparepay.beans.LotSetResult;
import norralin.preparepay.beans.events.ChooseBuildEvent;
import norralin.preparepay.beans.events.DianbiaoPlczFilterEvent;
import norralin.preparepay.beans.events.RefreshDianbiaoList;
import norralin.preparepay.beans.events.ShowHideDrawer;
import norralin.preparepay.beans.events.ShowHideTabBar;
import norralin.preparepay.beans.events.ShowMainMenu;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.DefineErrorLayout;
import norralin.preparepay.ui.HfyffDialog;
import norralin.preparepay.ui.ItemDecoration;
import norralin.preparepay.ui.PowerAlarmSetDialog;
import norralin.preparepay.ui.PowerAlarmSetSecondDialog;
import norralin.preparepay.ui.PowerGlfzSetDialog;
import norralin.preparepay.ui.PowerGlfzSetSecondDialog;
import norralin.preparepay.ui.PowerPriceSetDialog;
import norralin.preparepay.ui.PowerPriceSetSecondDialog;
import norralin.preparepay.ui.QzhzDialog;
import norralin.preparepay.ui.QzlzDialog;
import norralin.preparepay.ui.SimpleNoticeDialog;
import norralin.preparepay.ui.Tools;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * Registers itself as the click listener for the toolbar icons and batch buttons, and widgetClick
 * dispatches those clicks by view id; the list state lives in datas, pageIndex and checkedNum.
 */
public class DianBiaoPlczFragment extends BaseFragment {

    TextView titleTv;
    TextView selectTitleTv;
    TextView cancelSelectModeTv;
    RelativeLayout selectModeRl;
    ImageView filterIv;
    TextView djszTv;
    TextView gjszTv;
    TextView qzlzTv;
    TextView qzhzTv;
    TextView hfyffTv;
    TextView xfdxTv;
    TextView glfzTv;
    TextView sdjlTv;
    RadioGroup gjztRb;
    RadioButton allRb;
    RadioButton gj1Rb;
    RadioButton gj2Rb;
    RadioButton qianfeiRb;
    LinearLayout customModeLl;
    HorizontalScrollView selectModeBottom;
    CheckBox shilianCb;
    SmartRefreshLayout refreshView;
    RecyclerView rv;
    DefineErrorLayout errorLayout;

    /**
     * Next page to request, starting at 1. It is reset to 1 only when reSet is true, and a
     * successful reply moves it forward only while fewer rows are loaded than the server total.
     */
    private int pageIndex = 1;
    //最近一次列表请求的序号
    private int loadSeq = 0;
    /**
     * True only while getAppLotSet sets the checkbox in code. Without it, that call would fire the
     * listener, which would write lwzt and start a second request.
     */
    private boolean syncingShilian;
    /**
     * Null means no building filter, which sends both BuildId and SwicthId as empty strings;
     * otherwise they come from getPId and getId.
     */
    private BuildListResult.BuildBean choosedBuildBean = null;

    /**
     * The same list the adapter displays. Page 1 replies replace its contents, later pages append
     * to it, and each bean carries its own check flag.
     */
    private List<LotSetBean> datas = new ArrayList<>();
    private CommonAdapter<LotSetBean> commonAdapter;

    /**
     * Kept in step with the check flags only by the row check handler, and reset to 0 when page 1
     * loads or select mode is cancelled. It is never recounted from datas.
     */
    private int checkedNum = 0;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The menu icon is wired here from the root view, while every other listener is attached
        // in initData.
        rootView.findViewById(R.id.left_iv).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dianbiao_plcz;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initData() {
        // EventBus throws when a subscriber registers twice, so registration is skipped if this
        // fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleTv.setText("全部楼宇");
        // The empty state stays visible over the list until the first successful reply decides
        // between empty and success.
        errorLayout.bindView(rv);
        errorLayout.showEmpty();
        titleTv.setOnClickListener(this);
        filterIv.setOnClickListener(this);
        // With auto load-more off, the next page is requested only when the user pulls up at the
        // end of the list.
        refreshView.setEnableAutoLoadmore(false);
        djszTv.setOnClickListener(this);
        gjszTv.setOnClickListener(this);
        qzlzTv.setOnClickListener(this);
        qzhzTv.setOnClickListener(this);
        hfyffTv.setOnClickListener(this);
        xfdxTv.setOnClickListener(this);
        glfzTv.setOnClickListener(this);
        sdjlTv.setOnClickListener(this);
        cancelSelectModeTv.setOnClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a transparent 10dp gap between rows instead of a visible divider.
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(mContext, R.color.transparent), Tools.dip2px(mContext, 10.0F)));
        // Binds one LotSetBean to a recycled row. Every branch below sets both states of a view,
        // so nothing left over from an earlier bean stays visible.
        commonAdapter = new CommonAdapter<LotSetBean>(mContext, R.layout.item_lotset1, datas) {
            @Override
            public void convert(ViewHolder holder, final LotSetBean lotSetBean) {
                ImageView checkIv = holder.getView(R.id.check_iv);
                ((TextView) holder.getView(R.id.roomid_tv)).setText(lotSetBean.getRoomID());
                TextView nameTv = holder.getView(R.id.name_tv);
                TextView chongzhiTv = holder.getView(R.id.chongzhi_tv);
                nameTv.setText(lotSetBean.getUserName());
                holder.setText(R.id.syje_tv, lotSetBean.getPowerRemain());

                // The check image mirrors the bean's flag, which the check handler toggles.
                if (lotSetBean.isCheck()) {
                    checkIv.setImageResource(R.drawable.control_select);
                } else {
                    checkIv.setImageResource(R.drawable.control_noselect);
                }
                // Either of the two literal spellings shows the shilian icon; any other value,
                // including null, shows the zaixian icon.
                if ("失联".equals(lotSetBean.getUnConnect()) || "失连".equals(lotSetBean.getUnConnect())) {
                    holder.setVisible(R.id.shilian_iv, true);
                    holder.setVisible(R.id.zaixian_iv, false);
                } else {
                    holder.setVisible(R.id.shilian_iv, false);
                    holder.setVisible(R.id.zaixian_iv, true);
                }
                // "拉闸" shows only fenzha and "合闸" shows only hezha. Any other value hides both
                // icons.
                if ("拉闸".equals(lotSetBean.getOpenOrClose())) {
                    holder.setVisible(R.id.fenzha_iv, true);
                    holder.setVisible(R.id.hezha_iv, false);
                } else if ("合闸".equals(lotSetBean.getOpenOrClose())) {
                    holder.setVisible(R.id.fenzha_iv, false);
                    holder.setVisible(R.id.hezha_iv, true);
                } else {
                    holder.setVisible(R.id.fenzha_iv, false);
                    holder.setVisible(R.id.hezha_iv, false);
                }
                holder.setText(R.id.qzms_tv, lotSetBean.getControlMode());
                holder.setText(R.id.dlzs_tv, lotSetBean.getPowerTatol());
                ImageView sfkhIv = holder.getView(R.id.sfkh_iv);
                // A UserStatus of "是" gets the styled background, and every other value gets a
                // flat color.
                if ("是".equals(lotSetBean.getUserStatus())) {
                    sfkhIv.setBackgroundResource(R.drawable.rectange_0888be_77bded_topbottom);
                } else {
                    sfkhIv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                }
                ImageView qianfeiIv = holder.getView(R.id.qianfei_iv);
                // The same UserStatus value also controls the recharge row, and when it is "是" the
                // qianfei icon opens SaleDianAct for this bean.
                if ("是".equals(lotSetBean.getUserStatus())) {
                    chongzhiTv.setVisibility(View.VISIBLE);
                    holder.setVisible(R.id.line, true);
                    holder.setVisible(R.id.chongzhi_ll,true);
                    qianfeiIv.setImageResource(R.drawable.ic_homepage_charge);
                    qianfeiIv.setEnabled(true);
                    qianfeiIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("lotSetBean", lotSetBean);
                            startActivity(SaleDianAct.class, bundle);
                        }
                    });
                } else {
                    chongzhiTv.setVisibility(View.GONE);
                    holder.setVisible(R.id.line, false);
                    holder.setVisible(R.id.chongzhi_ll,false);
                }
                final ImageView alarmFlag = holder.getView(R.id.alarm_flag_iv);
                // Only one flag icon can show, checked in order: OweMoney, then IsAlarmB, then
                // IsAlarmA. For example, a row with OweMoney and IsAlarmA both "是" shows only the
                // money icon.
                if ("是".equals(lotSetBean.getOweMoney())) {
                    alarmFlag.setVisibility(View.VISIBLE);
                    alarmFlag.setImageResource(R.drawable.ic_homepage_money);
                } else if ("是".equals(lotSetBean.getIsAlarmB())) {
                    alarmFlag.setVisibility(View.VISIBLE);
                    alarmFlag.setImageResource(R.drawable.ic_homepage_alarm2);
                } else if ("是".equals(lotSetBean.getIsAlarmA())) {
                    alarmFlag.setVisibility(View.VISIBLE);
                    alarmFlag.setImageResource(R.drawable.ic_homepage_alarm1);
                } else {
                    alarmFlag.setVisibility(View.GONE);
                }

                // Tapping the row body opens the detail screen with the bean passed as a
                // Serializable extra.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("lotSetBean", lotSetBean);
                        startActivity(DianbiaoDetailAct.class, bundle);
                    }
                });
                // ele_ll and energy_ll open the same activity with the same MeterID. They differ
                // only in the extras: an empty RoomID with index "eleParams", versus the row's
                // RoomID with "energyQuery".
                holder.setOnClickListener(R.id.ele_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), EleParamsActivity.class);
                        intent.putExtra("MeterID", lotSetBean.getMeterID());
                        intent.putExtra("RoomID", "");
                        intent.putExtra("index", "eleParams");
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.energy_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), EleParamsActivity.class);
                        intent.putExtra("MeterID", lotSetBean.getMeterID());
                        intent.putExtra("RoomID", lotSetBean.getRoomID());
                        intent.putExtra("index", "energyQuery");
                        startActivity(intent);
                    }
                });
                // Opens the same SaleDianAct as the qianfei icon, but from the money area of the
                // row.
                holder.setOnClickListener(R.id.money_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("lotSetBean", lotSetBean);
                        startActivity(SaleDianAct.class, bundle);
                    }
                });

                // Toggles this bean's flag and moves checkedNum by one, then lets changeMode
                // recompute the mode from all the flags. The first check enters select mode, and
                // unchecking the last checked row leaves it.
                checkIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lotSetBean.isCheck()) {
                            lotSetBean.setCheck(false);
                            checkedNum -= 1;
                        } else {
                            lotSetBean.setCheck(true);
                            checkedNum += 1;
                        }
                        // Formats the current count into the header; for example, three checked
                        // rows produce "已选择3个电表".
                        selectTitleTv.setText(String.format("已选择%d个电表", checkedNum));
                        // A full notify redraws every row, so this row's check image picks up the
                        // new flag.
                        notifyDataSetChanged();
                        changeMode(false);
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);
        // Load-more keeps pageIndex as the last success left it, while refresh restarts from page
        // 1. Neither passes showLoading, so the loading dialog stays hidden.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getAppLotSet(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getAppLotSet(true, false);
            }
        });
        // The shared alarm filter is restored before the listener is attached, so this check()
        // starts no request; the first load happens at the end of initData.
        gjztRb.check(alarmButton(DianbiaoPlczMainFragment.gjzt));
        gjztRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The inverse of alarmButton: each button id stores its AlarmType value 0 to 3 in
                // the shared field.
                switch (checkedId) {
                    case R.id.all_rb:
                        DianbiaoPlczMainFragment.gjzt = 0;
                        break;
                    case R.id.gj1_rb:
                        DianbiaoPlczMainFragment.gjzt = 1;
                        break;
                    case R.id.gj2_rb:
                        DianbiaoPlczMainFragment.gjzt = 2;
                        break;
                    case R.id.qianfei_rb:
                        DianbiaoPlczMainFragment.gjzt = 3;
                        break;
                    default:
                        break;
                }
                // Any change of the alarm filter reloads from page 1 with the loading dialog
                // shown.
                getAppLotSet(true, true);
            }
        });
        shilianCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (syncingShilian) {
                    return;
                }
                // Checked stores lwzt 2 and unchecked stores 0. A filter event can set another
                // value such as 1, which getAppLotSet then shows as unchecked.
                if (isChecked) {
                    DianbiaoPlczMainFragment.lwzt = 2;
                } else {
                    DianbiaoPlczMainFragment.lwzt = 0;
                }
                getAppLotSet(true, true);
            }
        });
        // The first load, run after all listeners are in place.
        getAppLotSet(true, true);
    }

    /**
     * With false, select mode is entered only if at least one row is checked. With true, every
     * flag and checkedNum are cleared, and toSelectMode stays false, so the screen always returns
     * to normal mode.
     */
    private void changeMode(boolean forceToCustomMode) {
        boolean toSelectMode = false;
        if (!forceToCustomMode) {
            for (LotSetBean bean : datas) {
                if (bean.isCheck()) {
                    toSelectMode = true;
                    break;
                }
            }
        } else {
            for (LotSetBean bean : datas) {
                if (bean.isCheck()) {
                    bean.setCheck(false);
                }
            }
            checkedNum = 0;
            // Redraws the rows so their check images show the cleared flags.
            commonAdapter.notifyDataSetChanged();
        }
        // Select mode swaps the normal header for the selection header and batch bar, and posts
        // ShowHideTabBar so the hosting screen can hide or show its tab bar to match.
        if (toSelectMode) {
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

    @Override
    public void widgetClick(View v) {
        // One dispatcher for every view that registered this fragment as its click listener.
        switch (v.getId()) {
            case R.id.cancel_select_mode_tv:
                changeMode(true);
                break;
            case R.id.title_tv:
                startActivity(ChooseBuildAct.class);
                break;
            case R.id.left_iv:
                EventBus.getDefault().post(new ShowMainMenu());
                break;
            case R.id.filter_iv:
                EventBus.getDefault().post(new ShowHideDrawer(true));
                break;
            case R.id.djsz_tv:
                showPowerPriceSetDialog();
                break;
            case R.id.gjsz_tv:
                showAlarmPriceSetDialog();
                break;
            case R.id.qzlz_tv:
                showLazhaDialog();
                break;
            case R.id.qzhz_tv:
                showHezhaDialog();
                break;
            case R.id.hfyff_tv:
                showHuifuYufufeiDialog();
                break;
            case R.id.glfz_tv:
                showGlfzSetDialog();
                break;
            case R.id.xfdx_tv:
                showSendSmsDialog();
                break;
            case R.id.sdjl_tv:
                startActivity(SaleDianRecordAct.class);
                break;
            default:
                break;
        }
    }

    /**
     * A two-step flow. The first dialog collects the prices, and its callback opens the second
     * dialog with the rows checked at that moment, not at the time the first dialog opened.
     */
    private void showPowerPriceSetDialog() {
        PowerPriceSetDialog powerPriceSetDialog = new PowerPriceSetDialog(mContext, R.style.ActionSheetDialogStyle);
        powerPriceSetDialog.setPowerPriceSetListener(new PowerPriceSetDialog.PowerPriceSetListener() {
            @Override
            public void PowerPriceSetResult(String tNum, String priceJ, String priceF, String priceP) {
                PowerPriceSetSecondDialog dialog = new PowerPriceSetSecondDialog(mContext, R.style.ActionSheetDialogStyle);
                dialog.setDatas(getCheckedDatas(), tNum, priceJ, priceF, priceP);
                dialog.show();
            }
        });
        powerPriceSetDialog.show();
    }

    /**
     * Same two-step flow as the price dialog, carrying the two alarm levels into the second
     * dialog.
     */
    private void showAlarmPriceSetDialog() {
        PowerAlarmSetDialog powerAlarmSetDialog = new PowerAlarmSetDialog(mContext, R.style.ActionSheetDialogStyle);
        powerAlarmSetDialog.setPowerAlarmSetListener(new PowerAlarmSetDialog.PowerAlarmSetListener() {
            @Override
            public void PowerAlarmSetResult(String levelA, String levelB) {
                PowerAlarmSetSecondDialog dialog = new PowerAlarmSetSecondDialog(mContext, R.style.ActionSheetDialogStyle);
                dialog.setDatas(getCheckedDatas(), levelA, levelB);
                dialog.show();
            }
        });
        powerAlarmSetDialog.show();
    }

    /**
     * One-step dialogs such as this one receive the checked rows at the moment they open.
     */
    private void showLazhaDialog() {
        QzlzDialog qzlzDialog = new QzlzDialog(mContext, R.style.ActionSheetDialogStyle);
        qzlzDialog.setDatas(getCheckedDatas());
        qzlzDialog.show();
    }

    private void showHezhaDialog() {
        QzhzDialog qzhzDialog = new QzhzDialog(mContext, R.style.ActionSheetDialogStyle);
        qzhzDialog.setDatas(getCheckedDatas());
        qzhzDialog.show();
    }

    private void showHuifuYufufeiDialog() {
        HfyffDialog hfyffDialog = new HfyffDialog(mContext, R.style.ActionSheetDialogStyle);
        hfyffDialog.setDatas(getCheckedDatas());
        hfyffDialog.show();
    }

    /**
     * Same two-step flow, carrying the single fuzai value into the second dialog.
     */
    private void showGlfzSetDialog() {
        PowerGlfzSetDialog powerGlfzSetDialog = new PowerGlfzSetDialog(mContext, R.style.ActionSheetDialogStyle);
        powerGlfzSetDialog.setGlfzSetListener(new PowerGlfzSetDialog.PowerGlfzSetListener() {
            @Override
            public void PowerGlfzSetResult(String fuzai) {
                PowerGlfzSetSecondDialog dialog = new PowerGlfzSetSecondDialog(mContext, R.style.ActionSheetDialogStyle);
                dialog.setDatas(getCheckedDatas(), fuzai);
                dialog.show();
            }
        });
        powerGlfzSetDialog.show();
    }

    private void showSendSmsDialog() {
        SimpleNoticeDialog dialog = new SimpleNoticeDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContent("是否下发报警短信？");
        dialog.setSureOnClickListener(new SimpleNoticeDialog.SureOnClickListener() {
            @Override
            public void sureClick() {

            }
        });
        dialog.show();
    }

    /**
     * Builds a new list of the checked beans in display order; for example, if rows 1 and 3 of
     * five are checked, it returns those two. It returns an empty list when nothing is checked.
     */
    private List<LotSetBean> getCheckedDatas() {
        List<LotSetBean> list = new ArrayList<>();
        for (LotSetBean bean : datas) {
            if (bean.isCheck()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * One subscriber handles every posted type; only the three event types below trigger a reload
     * from page 1.
     */
    @Subscribe
    public void doEvent(Object obj) {
        if (obj instanceof ChooseBuildEvent) {
            ChooseBuildEvent event = (ChooseBuildEvent) obj;
            // An id of "-1" clears the building filter, so BuildId and SwicthId are sent empty
            // again.
            if (event.getBuildBean().getId().equals("-1")) {
                choosedBuildBean = null;
                titleTv.setText("全部建筑");
            } else {
                choosedBuildBean = event.getBuildBean();
                // A bean with an empty id is titled by its pName, and any other bean by its name.
                titleTv.setText(choosedBuildBean.getId().equals("") ? choosedBuildBean.getpName() : choosedBuildBean.getName());
            }
            getAppLotSet(true, true);
        }
        // Reloads page 1 with the current filters and building unchanged.
        if (obj instanceof RefreshDianbiaoList) {
            getAppLotSet(true, true);
        }
        // The choices of DianbiaoPlczFilterAct (MainAct's title icon) become the shared filters.
        if (obj instanceof DianbiaoPlczFilterEvent) {
            DianbiaoPlczFilterEvent f = (DianbiaoPlczFilterEvent) obj;
            // Seven filters are copied straight into the shared fields. The next getAppLotSet call
            // then updates the checkbox from the new lwzt.
            DianbiaoPlczMainFragment.syje = f.getSyje();
            DianbiaoPlczMainFragment.lwzt = f.getLwzt();
            DianbiaoPlczMainFragment.hzzt = f.getHzzt();
            DianbiaoPlczMainFragment.dbms = f.getDbms();
            DianbiaoPlczMainFragment.khzt = f.getKhzt();
            DianbiaoPlczMainFragment.ybbh = f.getYbbh();
            DianbiaoPlczMainFragment.sph = f.getSph();
            // gjzt is not copied directly; it reaches the shared field only through the radio
            // listener. When the matching button is already checked, that listener would not fire,
            // so the reload is called here instead.
            int button = alarmButton(f.getGjzt());
            if (gjztRb.getCheckedRadioButtonId() != button) {
                // The radio listener stores the alarm state and reloads, called once by the button.
                ((RadioButton) gjztRb.findViewById(button)).setChecked(true);
            } else {
                getAppLotSet(true, true);
            }
        }
    }

    /**
     * The quick button for an AlarmType: 0 all, 1 alarm 1, 2 alarm 2, 3 in arrears.
     */
    private int alarmButton(int alarmType) {
        // Any value other than 1 to 3, for example 7, maps to all_rb. Selecting that button
        // through the listener then stores 0.
        switch (alarmType) {
            case 1:
                return R.id.gj1_rb;
            case 2:
                return R.id.gj2_rb;
            case 3:
                return R.id.qianfei_rb;
            default:
                return R.id.all_rb;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, mirroring the guard in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * reSet true restarts from page 1 and re-enables load-more, while false requests pageIndex as
     * the last success left it. showLoading only decides whether start() shows the dialog. All
     * filter values are read from the shared static fields at call time.
     */
    public void getAppLotSet(boolean reSet, final boolean showLoading) {
        // This syncs the checkbox with the shared lwzt value. setChecked fires the checkbox
        // listener only when the state actually changes, and that listener ignores the change
        // made here.
        syncingShilian = true;
        shilianCb.setChecked(DianbiaoPlczMainFragment.lwzt == 2);
        syncingShilian = false;
        // A previous finishLoadmore(0, true, true) marked the list as complete, so a fresh load
        // must clear that mark or load-more would stay off.
        if (reSet) {
            refreshView.setLoadmoreFinished(false);
            pageIndex = 1;
        }
        // Pre-increment, so the first request gets 1 and each later one a larger number than any
        // reply still pending.
        final int requestSeq = ++loadSeq;
        Map<String, String> parm = new HashMap<>();
        parm.put("MeterID", DianbiaoPlczMainFragment.ybbh);
        parm.put("RoomID", DianbiaoPlczMainFragment.sph);
        // Both building keys come from the same chosen bean: its parent id and its own id.
        parm.put("BuildId", choosedBuildBean == null ? "" : choosedBuildBean.getPId());
        parm.put("SwicthId", choosedBuildBean == null ? "" : choosedBuildBean.getId());
        // The numeric filters are sent as decimal strings, with an empty keyword, descending order
        // and PAGE_NUMBER rows per page.
        parm.put("Money", String.valueOf(DianbiaoPlczMainFragment.syje));
        parm.put("OpenOrClose", String.valueOf(DianbiaoPlczMainFragment.hzzt));
        parm.put("OpenUser", String.valueOf(DianbiaoPlczMainFragment.khzt));
        parm.put("UnConnect", String.valueOf(DianbiaoPlczMainFragment.lwzt));
        parm.put("ControlModel", String.valueOf(DianbiaoPlczMainFragment.dbms));
        parm.put("AlarmType", String.valueOf(DianbiaoPlczMainFragment.gjzt));
        parm.put("keywords", "");
        parm.put("sord", "desc");
        parm.put("page", String.valueOf(pageIndex));
        parm.put("rows", String.valueOf(ContactUtils.PAGE_NUMBER));
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppLotSet", parm, new OkHttpListener() {
            @Override
            public void start() {
                if (showLoading)
                    showLoading();
            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String result) {
                // A reply to a request that a later one has superseded is ignored.
                if (requestSeq != loadSeq) {
                    return;
                }
                // A reply for page 1 replaces the list, dropping the old beans with their check
                // flags, so checkedNum restarts at 0.
                if (pageIndex == 1) {
                    datas.clear();
                    checkedNum = 0;
                }
                LotSetResult lotSetResult = JSON.parseObject(result, LotSetResult.class);
                // Only a null parse result is guarded here; the datas, empty-state and mode steps
                // below still run.
                if (null != lotSetResult) {
                    datas.addAll(lotSetResult.getData().getRows());
                    // When the loaded count reaches the server total, load-more is marked
                    // finished; otherwise the next page is queued. For example, with a total of 25
                    // and 10 rows per page, pages 1 and 2 leave 20 rows and pageIndex at 3, and
                    // page 3 brings the count to 25 and stops.
                    if (lotSetResult.getData().getRecords() == datas.size())
                        refreshView.finishLoadmore(0, true, true);
                    else
                        pageIndex++;
                    commonAdapter.setDatas(datas);
                    commonAdapter.notifyDataSetChanged();
                }
                // Decided from datas rather than the reply, so appended pages keep the success
                // state.
                if (datas.size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }

                // After a page 1 reload no row is checked, so this leaves select mode. After
                // load-more, checks on earlier rows survive and the mode stays.
                changeMode(false);
            }

            @Override
            public void fail(String errCode, String errStr) {
                toast(errStr);
            }

            @Override
            public void end() {
                // end also runs for stale replies that success ignored, so the dialog and both
                // indicators always stop. The early return covers the case where refreshView has
                // been set to null.
                hideLoading();
                if (refreshView == null) {
                    return;
                }
                refreshView.finishRefresh();
                refreshView.finishLoadmore();
            }
        });
    }
}
