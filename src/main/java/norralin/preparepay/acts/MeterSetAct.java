/*
 * Shows a searchable, paged list of meters and lets the user add, edit, delete or find them by
 * scanning a code. doBusiness wires a SwipeRecyclerView to a CommonAdapter over the shared datas
 * list. Every load goes through getMeterList, which posts the keyword, date range and page to
 * AppQueryMeter, then replaces datas on a page-1 response or appends to it otherwise. pageIndex
 * and datas are shared by pull-to-refresh, load-more, the keyword watcher, the date dialog, the
 * scan result, onRestart and delete; all of them reload page 1 except load-more. Deleting goes
 * through a swipe menu and a confirm dialog to AppDeleteMeter, then reloads page 1.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.interfaces.PermissionListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.ChooseDataRangeDialog;
import norralin.preparepay.ui.DefineErrorLayout;
import norralin.preparepay.ui.ItemDecoration;
import norralin.preparepay.ui.SimpleNoticeDialog;
import norralin.preparepay.ui.Tools;
import norralin.preparepay.ui.dialog.SelectDialogFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeterSetAct extends BaseActivity {
    /**
     * These view fields are package-private and unassigned here; MeterSetAct_ViewBinding fills
     * them by id from the layout and nulls them again in unbind.
     */
    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    EditText keywordEt;
    ImageView chooseTimeIv;
    LinearLayout titleRootLl;

    SwipeRecyclerView rv;
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshView;
    ImageView scanIv;

    /**
     * Next page to request from AppQueryMeter. A refresh resets it to 1, and a successful response
     * that leaves rows outstanding advances it by one.
     */
    private int pageIndex = 1;
    /**
     * Date bounds sent as StartDate and EndDate. They start empty, are set only by the date range
     * dialog, and then apply to every later load, including load-more.
     */
    private String startDate = "",endDate = "";
    /**
     * Backing list for the adapter. getMeterList clears it for page-1 responses and appends to it
     * otherwise, and the swipe-menu handler indexes it by position to find the meter to delete.
     */
    private List<MeterListResult.MeterDataBean.MeterBean> datas = new ArrayList<>();
    private CommonAdapter<MeterListResult.MeterDataBean.MeterBean> commonAdapter;
    ChooseDataRangeDialog chooseDataRangeDialog;
    /**
     * Request code for the scanner activity. onActivityResult reads a result only for this code,
     * which differs from the 2 used for the wireless screen.
     */
    final int REQUEST_CODE_SCAN = 1;

    @Override
    public int getLayout() {
        return R.layout.act_buildings_set;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        leftIv.setOnClickListener(this);
        titleTv.setText("电表设置");
        rightTv.setOnClickListener(this);
        scanIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        rightTv.setText("添加");
        chooseTimeIv.setOnClickListener(this);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_setting_add), null, null, null);
        // The error layout is bound to the list before any load, because getMeterList's response
        // handler calls showEmpty or showSuccess on it.
        errorLayout.bindView(rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        //添加分隔线
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 0));
        //手指按着滑动删除
        rv.setItemViewSwipeEnabled(false);
        //长按拖拽排序
        rv.setLongPressDragEnabled(false);
        // mSwipeMenuCreator and mItemMenuClickListener are field initializers, so they already
        // exist when this runs.
        rv.setSwipeMenuCreator(mSwipeMenuCreator);
        rv.setOnItemMenuClickListener(mItemMenuClickListener);
        // Rows are rendered from datas. Both id_tv and ybbh_tv show the meter ID, and the
        // multi-rate flag becomes 是 or 否. Tapping a row opens EditMeterAct with the meter's id
        // under the key "id".
        commonAdapter = new CommonAdapter<MeterListResult.MeterDataBean.MeterBean>(mContext, R.layout.item_meter_set, datas) {
            @Override
            public void convert(ViewHolder holder, final MeterListResult.MeterDataBean.MeterBean meterBean) {
                holder.setText(R.id.id_tv,meterBean.getMeterID());
                holder.setText(R.id.buildname_tv,meterBean.getRoomID());
                holder.setText(R.id.ybbh_tv,meterBean.getMeterID());
                holder.setText(R.id.date_tv, Tools.formatByUtc(meterBean.getCreateTime()));
                holder.setText(R.id.remark_tv,meterBean.getRemark());
                holder.setText(R.id.hffb_tv, meterBean.isMultiRate()?"是":"否");
                holder.setText(R.id.xh_tv,meterBean.getModel());
                holder.setText(R.id.ct_tv, String.valueOf(meterBean.getCT()));

                holder.setOnClickListener(R.id.root_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", meterBean.getId());
                        startActivity(EditMeterAct.class, bundle);
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);
        // Pull-down reloads from page 1 and pull-up asks for the page held in pageIndex; neither
        // shows the loading dialog.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getMeterList(true, false);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getMeterList(false, false);
            }
        });
        keywordEt.addTextChangedListener(textChangeListener);
        // The first load runs only after the adapter and listeners are in place, and it shows the
        // loading dialog.
        getMeterList(true, true);
    }

    @Override
    public void widgetClick(View v) {
        new SelectDialogFragment();
        // Dispatches clicks on the back button, the add button, the scan icon and the date icon by
        // view id.
        switch (v.getId()) {
            case R.id.scan_iv:
                // The scanner starts only after the CAMERA permission is granted; a denial only
                // shows a notice.
                requestPermissions(new PermissionListener(){
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(MeterSetAct.this, CaptureActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                    }
                    @Override
                    public void onDenied() {
                        toast(getResources().getString(R.string.permission_notice_str));
                    }
                }, Manifest.permission.CAMERA);

                break;
            case R.id.choose_time_iv:
                showChooseDataRangeDialog();
                break;
            case R.id.right_tv:
                // The add button opens a drop-down below itself with two choices: textView1 opens
                // AddMeterAct and textView2 opens WirelessMeterAct.
                View layout = getLayoutInflater().inflate(R.layout.popup_window, null);
                TextView textView1 = layout.findViewById(R.id.putong);
                TextView textView2 = layout.findViewById(R.id.wuxian);
                final PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The background drawable, together with focusable and outside-touchable, lets a
                // tap outside the popup dismiss it; each choice also dismisses it before starting
                // its screen.
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                window.setFocusable(true);
                window.setOutsideTouchable(true);
                window.update();
                window.showAsDropDown(rightTv, 0, 0);
                textView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        startActivity(new Intent(MeterSetAct.this, AddMeterAct.class));

                    }
                });
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismiss();
                        Intent intent = new Intent(MeterSetAct.this, WirelessMeterAct.class);
                        // Request code 2: the list reloads in onRestart after the wireless
                        // screen.
                        startActivityForResult(intent, 2);
                    }
                });
                break;
            case R.id.left_iv:
                finish();
                break;
        }
    }

    /**
     * isRefresh resets paging to page 1 and turns load-more back on after an earlier last page
     * switched it off. isShowLoading only controls the loading dialog in start().
     */
    private void getMeterList(final boolean isRefresh, final boolean isShowLoading) {
        if (isRefresh) {
            refreshView.setLoadmoreFinished(false);
            pageIndex = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("keywords", keywordEt.getText().toString());
        params.put("StartDate", startDate);
        params.put("EndDate", endDate);
        params.put("sidx", "");
        params.put("sord", "desc");
        params.put("page", String.valueOf(pageIndex));
        params.put("rows", String.valueOf(ContactUtils.PAGE_NUMBER));
        // Keeps the page this request asked for, so the response handler decides between replace
        // and append from the request itself rather than from pageIndex, which may have changed by
        // then.
        final int requestPage = pageIndex;

        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppQueryMeter", params, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowLoading) {
                    showLoading();
                }
            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String result) {
                // requestPage is 1 only for a refresh or the first load, so only those replace
                // the list and restart the page count. Later pages append.
                if (requestPage == 1) {
                    datas.clear();
                    pageIndex = 1;
                }
                MeterListResult meterListResult = JSON.parseObject(result, MeterListResult.class);
                if (meterListResult != null) {
                    datas.addAll(meterListResult.getData().getRows());
                    // The list ends when the server's total equals the rows held so far. Example
                    // with 10 rows per page and 25 records: page 1 leaves 10 rows, so pageIndex
                    // becomes 2. Page 2 leaves 20, so it becomes 3. Page 3 leaves 25, which
                    // matches, so load-more is finished with no more data and pageIndex stays 3.
                    if (meterListResult.getData().getRecords() == datas.size()) {
                        refreshView.finishLoadmore(0, true, true);
                    } else {
                        pageIndex++;
                    }
                    commonAdapter.setDatas(datas);
                    commonAdapter.notifyDataSetChanged();
                }
                // This also runs when parsing returned null, so the empty view reflects whatever
                // datas already holds.
                if (datas.size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String code, String message) {
                toast(message);
            }

            @Override
            public void end() {
                // Hides the loading dialog and closes both the refresh header and the load-more
                // footer, whichever of them started this request.
                hideLoading();
                refreshView.finishRefresh();
                refreshView.finishLoadmore();
            }
        });
    }

    private void showChooseDataRangeDialog() {
        // The dialog is created once and reused. A chosen range is stored in startDate and endDate
        // and triggers a page-1 reload with the loading dialog.
        if (chooseDataRangeDialog == null) {
            chooseDataRangeDialog = new ChooseDataRangeDialog(mContext, R.style.ActionSheetDialogStyle);
            chooseDataRangeDialog.setChooseDateRangeListener(new ChooseDataRangeDialog.ChooseDateRangeListener() {
                @Override
                public void chooseDateRangeResult(String sD, String eD) {
                    startDate = sD;
                    endDate = eD;
                    getMeterList(true, true);
                }
            });
        }
        chooseDataRangeDialog.show();
    }

    @Override
    protected void onRestart() {
        // Reloads page 1 when the activity comes back after being stopped, for example after
        // EditMeterAct, AddMeterAct or WirelessMeterAct close.
        super.onRestart();
        getMeterList(true, true);
    }

    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
            // Each row's right menu gets one delete item, dp_60 wide and full row height; as the
            // only item, its menu position is 0.
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            deleteItem.setImage(R.mipmap.ic_delete);
            deleteItem.setWidth(width);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
            deleteItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ff2422));
            rightMenu.addMenuItem(deleteItem);
        }
    };
    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            menuBridge.getDirection();
            // position is used as an index into datas to get the id of the meter shown in the
            // confirm dialog.
            int menuPosition = menuBridge.getPosition();
            if (menuPosition == 0)
                showDelWarnDialog(datas.get(position).getId());
        }
    };


    private TextWatcher textChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each text change, including every keystroke, reloads page 1 without the loading
            // dialog, so the list follows the keyword as it is typed.
            getMeterList(true, false);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void showDelWarnDialog(final String id) {
        // The delete happens only through the dialog's confirm button, which passes the id to
        // deleteBuilding.
        final SimpleNoticeDialog dialog = new SimpleNoticeDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContent("是否确定删除该电表？");
        dialog.setSureOnClickListener(new SimpleNoticeDialog.SureOnClickListener() {
            @Override
            public void sureClick() {
                deleteBuilding(id);
            }
        });
        dialog.show();
    }

    private void deleteBuilding(String id) {
        Map<String, String> params = new HashMap<>();
        // The meter id is appended to the endpoint as the ids query parameter, and the body map is
        // empty. A successful delete reloads page 1 so the removed row disappears.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppDeleteMeter?ids="+id, params, new OkHttpListener() {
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
                toast("删除成功");
                getMeterList(true, true);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Back from the wireless screen (request code 2) nothing is loaded here: onRestart already
        // reloads page 1, and a second page-1 load would append its rows again.
        //扫描二维码/条码回传
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {

            if (data != null) {

                // codedContent carries the scanned text. It becomes the search keyword, and page 1
                // is reloaded with the loading dialog. A cancelled scan or a null intent leaves
                // the list unchanged.
                String content = data.getStringExtra("codedContent");
                Log.d("ansu","content = " + content);
                 keywordEt.setText(content);
                 getMeterList(true, true);

                }
            }
    }
}
