/*
 * Shows a paged list of report rows fetched from the "AppRealTimeMeterReport" endpoint, with two
 * dropdown popups that filter the rows by Alarm/OverPower and by OpenOrClose. initData builds both
 * popups, the list adapter and the pull-to-refresh listener, then makes the first request. Every
 * filter tap updates its filter field, recolors that popup's options and calls getList to start
 * again from page 1 with the loading dialog shown. getList, its response callback and the adapter
 * share three pieces of state: pageIndex, listGeneration and the datas list. The view fields are
 * filled by SsbjbbFragment_ViewBinding and must be bound before initData runs.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseFragment;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.SsbjbbListResult;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.DefineErrorLayout;
import norralin.preparepay.ui.ItemDecoration;
import norralin.preparepay.ui.Tools;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SsbjbbFragment extends BaseFragment {
    /**
     * Assigned from R.id.rv by SsbjbbFragment_ViewBinding and set back to null by its unbind. The
     * same holds for errorLayout, refreshView, gjztTv and hzztTv below.
     */
    RecyclerView rv;
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshView;
    TextView gjztTv;
    TextView hzztTv;
    Unbinder unbinder;
    /**
     * Sent as the Alarm request parameter. Every option handler in the first popup sets one of
     * Alarm and OverPower and empties the other, so at most one of them is non-empty.
     */
    private String Alarm = "";//告警状态筛选（空-全部，告警1，告警2，欠费）
    private String OpenOrClose = "";//合闸状态筛选（空-全部，合闸，分闸）
    private String OverPower = "";//过载状态筛选（空-全部，过载）
    /**
     * Inflated once by initGjztView and reused as the content of gjztPopwindow, which is created
     * on the first tap.
     */
    private View gjztView;//告警状态筛选布局
    private TextView alarmAllTv;//告警全部
    private TextView gjTv1;//告警1
    private TextView gjTv2;//告警2
    private TextView qianfeiTv;//欠费
    private TextView guozaiTv;//过载
    private PopupWindow gjztPopwindow;
    private View hzztView;//合闸状态筛选
    private TextView hzztAllTv;//合闸状态全部
    private TextView fzTv;//分闸
    private TextView hzTv;//合闸
    private PopupWindow hzztPopwindow;
    /**
     * Page to request next. A refresh resets it to 1, and success raises it only after a page that
     * leaves fewer rows held than the server's records total.
     */
    private int pageIndex = 1;
    /**
     * Advanced each time paging restarts at page 1; a response requested before that is ignored.
     */
    private int listGeneration = 0;
    /**
     * The adapter renders from this list. It is cleared only when a page-1 response arrives, so
     * the old rows stay visible while a refresh is still loading.
     */
    private List<SsbjbbListResult.SsbjbbBean.SsbjbbRowsBean> datas = new ArrayList<>();
    private CommonAdapter<SsbjbbListResult.SsbjbbBean.SsbjbbRowsBean> commonAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ssdbbb;
    }

    @Override
    public void initParms(Bundle parms) {

    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        initGjztView();
        initHzztView();
        gjztTv.setOnClickListener(this);
        hzztTv.setOnClickListener(this);
        errorLayout.bindView(rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(RecyclerView.VERTICAL, ContextCompat.getColor(mContext, R.color.transparent), Tools.dip2px(mContext, 10)));
        // The item layout item_ssbjbb_new gets a badge (a colored strip plus a label), the meter,
        // room and user texts, the remaining amount and a switch icon.
        commonAdapter = new CommonAdapter<SsbjbbListResult.SsbjbbBean.SsbjbbRowsBean>(mContext, R.layout.item_ssbjbb_new, datas
        ) {
            @Override
            public void convert(ViewHolder holder, SsbjbbListResult.SsbjbbBean.SsbjbbRowsBean item) {
                // An OverPower value of 过载 takes priority over Alarm: an item with 过载 and 告警1
                // shows the 过载 badge. Otherwise only the three known Alarm values show a colored
                // badge, and any other value, including empty or null, hides it. Visibility is set
                // on every branch because holders are reused, and a row that once showed a badge
                // could keep it.
                View  alarmTypeView = holder.getView(R.id.alarm_type_view);
                TextView  alarmNameTv = holder.getView(R.id.alarm_name_tv);
                if ("过载".equals(item.getOverPower())){
                    alarmNameTv.setText(item.getOverPower());
                    alarmTypeView.setVisibility(View.VISIBLE);
                    alarmNameTv.setVisibility(View.VISIBLE);
                    alarmTypeView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_746386));
                    alarmNameTv.setBackgroundResource(R.color.color_746386);
                }else {
                    if (!TextUtils.isEmpty(item.getAlarm())) {
                        String alarm = item.getAlarm();
                        alarmNameTv.setText(alarm);
                        if ("告警1".equals(alarm)) {
                            alarmTypeView.setVisibility(View.VISIBLE);
                            alarmNameTv.setVisibility(View.VISIBLE);
                            alarmTypeView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_E5A030));
                            alarmNameTv.setBackgroundResource(R.color.color_E5A030);
                        } else if ("告警2".equals(alarm)) {
                            alarmTypeView.setVisibility(View.VISIBLE);
                            alarmNameTv.setVisibility(View.VISIBLE);
                            alarmTypeView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ED5D5D));
                            alarmNameTv.setBackgroundResource(R.color.color_ED5D5D);
                        } else if ("欠费".equals(alarm)) {
                            alarmTypeView.setVisibility(View.VISIBLE);
                            alarmNameTv.setVisibility(View.VISIBLE);
                            alarmTypeView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_E15EED));
                            alarmNameTv.setBackgroundResource(R.color.color_E15EED);
                        } else {
                            alarmTypeView.setVisibility(View.GONE);
                            alarmNameTv.setVisibility(View.GONE);
                        }
                    } else {
                        alarmTypeView.setVisibility(View.GONE);
                        alarmNameTv.setVisibility(View.GONE);
                    }
                }
                holder.setText(R.id.bh_tv,item.getMeterID());
                holder.setText(R.id.shh_tv,item.getRoomID());
                holder.setText(R.id.yhm_tv,item.getUserName());
                holder.setText(R.id.syje_tv,"¥"+item.getPowerRemain());
                ImageView hzztIv = holder.getView(R.id.hzzt_iv);
                // Any value other than 合闸, including null, shows the item_fz icon.
                if ("合闸".equals(item.getOpenOrClose())){
                    hzztIv.setImageResource(R.drawable.hz);
                }else {
                    hzztIv.setImageResource(R.drawable.item_fz);
                }
            }
        };

        
        rv.setAdapter(commonAdapter);
        // Pull-down restarts from page 1 without the loading dialog. Load-more requests the
        // current pageIndex and appends to datas.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getList(false,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList(true,false);
            }
        });
        // The first load resets paging and shows the loading dialog.
        getList(true,true);
    }

    /**
     * Dispatches by view id. Only the two filter headers registered in initData are handled, and a
     * tap on either toggles its popup.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.gjzt_tv:
                showGjztPopwindow((TextView) v);
                break;
            case R.id.hzzt_tv:
                showHzztPopwindow((TextView) v);
                break;
        }
    }

    /**
     * Posts the filters and paging values and merges the reply into datas. isRefresh restarts
     * paging: it re-enables load-more, sets pageIndex to 1 and advances listGeneration. Each
     * request keeps the generation current when it was sent. Example: a load-more for page 3 is
     * sent under generation 4, then a filter tap moves the counter to 5. The page-3 reply still
     * carries 4, so success drops it instead of mixing stale rows into the new filter's list.
     */
    private void getList(boolean isRefresh, final boolean isShowloading) {
        if (isRefresh) {
            refreshView.setLoadmoreFinished(false);
            pageIndex = 1;
            listGeneration++;
        }
        final int generation = listGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("Alarm", Alarm);
        map.put("OpenOrClose", OpenOrClose);
        map.put("OverPower", OverPower);
        map.put("sidx", "");//排序字段
        map.put("sord", "desc");//asc正序，desc 逆序
        map.put("page", String.valueOf(pageIndex));
        // rows is the page size and page is 1-based, so together they pick which slice the server
        // returns.
        map.put("rows", String.valueOf(ContactUtils.PAGE_NUMBER));
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppRealTimeMeterReport", map, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowloading) showLoading();
            }

            @Override
            public void logout() {
                // The listener reports an ended login; the user is told and sent to LoginAct.
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String data) {
                // Stale reply from before the latest refresh; datas, pageIndex and the adapter
                // stay untouched.
                if (generation != listGeneration) {
                    return;
                }
                SsbjbbListResult ssbjbbListResult = JSON.parseObject(data, SsbjbbListResult.class);
                // pageIndex is still 1 here only for the first page of the current generation,
                // because it is raised only after a non-final page has been added.
                if (pageIndex == 1) {
                    datas.clear();
                }
                // A missing result or empty rows changes neither datas nor pageIndex. When the
                // held count reaches the server's records total, load-more is closed off;
                // otherwise the next page is requested. Example with 10 rows per page and 25
                // records: pages 1 and 2 leave 20 rows and pageIndex 3, and page 3 brings the
                // total to 25 and ends paging.
                if (ssbjbbListResult != null && ssbjbbListResult.getData() != null && ssbjbbListResult.getData().getRows().size() > 0) {
                    datas.addAll(ssbjbbListResult.getData().getRows());
                    if (datas.size() == ssbjbbListResult.getData().getRecords()) {
                        refreshView.finishLoadmore(0, true, true);
                    } else {
                        pageIndex++;
                    }
                }

                // The adapter and the fragment refer to the same list. After the update, an empty
                // list switches errorLayout to its empty state, which covers a filter that matches
                // nothing.
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                if (commonAdapter.getDatas().size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String msg, String msgFromServer) {
                // Only the server's message is shown. datas and pageIndex stay as they were, so
                // the next load-more asks for the same page again.
                toast(msgFromServer);
            }

            @Override
            public void end() {
                hideLoading();
                // unbind nulls refreshView, so a reply that arrives after the view is gone stops
                // here instead of touching the refresh layout.
                if (refreshView == null) {
                    return;
                }
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }
        });
    }



    /**
     * The popup is created lazily on the first tap, and each tap toggles it. Showing it drops it
     * below the header and marks the header with the highlight color and the up arrow. The dismiss
     * listener restores the header's color and down arrow for every way the popup closes, whether
     * by an outside touch, this toggle or an option tap.
     */
    private void showGjztPopwindow(TextView v) {
        if (gjztPopwindow == null) {
            gjztPopwindow = new PopupWindow(gjztView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            gjztPopwindow.setOutsideTouchable(true);
            gjztPopwindow.setFocusable(true);
            gjztPopwindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.transparent));
            gjztPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    gjztTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_1d2337));
                    gjztTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.down_arrow), null);
                }
            });
        }


        if (!gjztPopwindow.isShowing()) {
            gjztPopwindow.showAsDropDown(v, 0, 0);
            gjztTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
            gjztTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.up_arrow), null);
        } else {
            gjztPopwindow.dismiss();
        }

    }

    /**
     * Builds the option view only once. Each option sets Alarm and OverPower, recolors the
     * options, reloads from page 1 with the loading dialog shown, then dismisses. The dismiss call
     * relies on gjztPopwindow already existing, and the options can only be tapped while
     * showGjztPopwindow has it on screen.
     */
    private void initGjztView() {
        if (gjztView ==null){
            gjztView = mInflater.inflate(R.layout.gjzt_pop,null,false);
            alarmAllTv = gjztView.findViewById(R.id.gjzt_all_tv);
            gjTv1 = gjztView.findViewById(R.id.gj_tv1);
            gjTv2 = gjztView.findViewById(R.id.gj_tv2);
            qianfeiTv = gjztView.findViewById(R.id.qianfei_tv);
            guozaiTv = gjztView.findViewById(R.id.guozai_tv);
            alarmAllTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "All" clears both fields, so the request sends empty Alarm and OverPower
                    // values.
                    Alarm = "";
                    OverPower = "";
                    setCheckedAlarmType();
                    getList(true,true);
                    gjztPopwindow.dismiss();
                }
            });
            gjTv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OverPower = "";
                    Alarm = "告警1";
                    setCheckedAlarmType();
                    getList(true,true);
                    gjztPopwindow.dismiss();
                }
            });
            gjTv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OverPower = "";
                    Alarm = "告警2";
                    setCheckedAlarmType();
                    getList(true,true);
                    gjztPopwindow.dismiss();
                }
            });
            qianfeiTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OverPower = "";
                    Alarm = "欠费";
                    setCheckedAlarmType();
                    getList(true,true);
                    gjztPopwindow.dismiss();
                }
            });
            guozaiTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 过载 travels in OverPower rather than Alarm, matching the separate OverPower
                    // check used in the row badge.
                    OverPower = "过载";
                    Alarm = "";
                    setCheckedAlarmType();
                    getList(true,true);
                    gjztPopwindow.dismiss();
                }
            });
        }
    }

    /**
     * Highlights the option that matches the current filter and dims the others. The branches rely
     * on at most one field being non-empty. An Alarm value outside the three cases matches no
     * branch and leaves the colors as they were.
     */
    private void setCheckedAlarmType() {
        if (TextUtils.isEmpty(OverPower)&&TextUtils.isEmpty(Alarm)){
            alarmAllTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_6E68CD));
            gjTv1.setTextColor(ContextCompat.getColor(mContext,R.color.color_991d2337));
            gjTv2.setTextColor(ContextCompat.getColor(mContext,R.color.color_991d2337));
            qianfeiTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_991d2337));
            guozaiTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_991d2337));
        }else if (TextUtils.isEmpty(OverPower)&&!TextUtils.isEmpty(Alarm)) {

            switch (Alarm){
                case "告警1":
                    gjTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
                    alarmAllTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                    gjTv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                    qianfeiTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                    guozaiTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                    break;
                case "告警2":
                    alarmAllTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                    gjTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                    gjTv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
                    qianfeiTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                    guozaiTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                    break;
                case "欠费":
                    alarmAllTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                    gjTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                    qianfeiTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
                    gjTv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                    guozaiTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
                    break;
            }

        }else if (!TextUtils.isEmpty(OverPower)&&TextUtils.isEmpty(Alarm)) {
            guozaiTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
            gjTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
            gjTv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
            qianfeiTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
            alarmAllTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_991d2337));
        }
    }

    /**
     * Works the same way as showGjztPopwindow, but for the OpenOrClose popup and the hzztTv
     * header.
     */
    private void showHzztPopwindow(TextView v) {
        if (hzztPopwindow == null) {
            hzztPopwindow = new PopupWindow(hzztView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            hzztPopwindow.setOutsideTouchable(true);
            hzztPopwindow.setFocusable(true);
            hzztPopwindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.transparent));
            hzztPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    hzztTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_1d2337));
                    hzztTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.down_arrow), null);
                }
            });
        }


        if (!hzztPopwindow.isShowing()) {
            hzztPopwindow.showAsDropDown(v, 0, 0);
            hzztTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_6E68CD));
            hzztTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.up_arrow), null);
        } else {
            hzztPopwindow.dismiss();
        }
    }

    /**
     * Inflates the OpenOrClose options once. Each option stores "", 合闸 or 分闸, recolors the
     * options, reloads from page 1 and dismisses the popup that showHzztPopwindow created.
     */
    private void initHzztView() {
        if (hzztView==null){
            hzztView = mInflater.inflate(R.layout.hzzt_pop,null,false);
            hzztAllTv = hzztView.findViewById(R.id.hzzt_all_tv);
            fzTv = hzztView.findViewById(R.id.fz_tv);
            hzTv = hzztView.findViewById(R.id.hz_tv);
            hzztAllTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenOrClose="";
                    setCheckedHzzt();
                    getList(true,true);
                    hzztPopwindow.dismiss();
                }
            });
            hzTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenOrClose="合闸";
                    setCheckedHzzt();
                    getList(true,true);
                    hzztPopwindow.dismiss();

                }
            });
            fzTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenOrClose="分闸";
                    setCheckedHzzt();
                    getList(true,true);
                    hzztPopwindow.dismiss();
                }
            });
        }
    }

    /**
     * OpenOrClose starts as "" and only receives these three literals, so the string switch never
     * sees null and always matches one case.
     */
    private void setCheckedHzzt() {
        switch (OpenOrClose){
            case "":
                hzztAllTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_6E68CD));
                fzTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_991d2337));
                hzTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_991d2337));
                break;
            case "合闸":
                hzTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_6E68CD));
                fzTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_991d2337));
                hzztAllTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_991d2337));
                break;
            case "分闸":
                fzTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_6E68CD));
                hzTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_991d2337));
                hzztAllTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_991d2337));
                break;
        }

    }


}
