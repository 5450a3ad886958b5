/*
 * Shows a paged, searchable list of operation log entries fetched from the "AppLog" endpoint.
 * doBusiness wires the list adapter over the shared datas list and sets up pull-to-refresh,
 * load-more, the keyword box and the date-range dialog. Each of these triggers getOperationRecord,
 * which builds the query from the current keyword, startDate/endDate and pageIndex. A refresh
 * resets pageIndex to 1. On success, page 1 replaces datas and later pages append to it, and
 * pageIndex moves forward only while fewer rows are held than the server's record total.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.OperationRecordListResult;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.ChooseDataRangeDialog;
import norralin.preparepay.ui.DefineErrorLayout;
import norralin.preparepay.ui.ItemDecoration;
import norralin.preparepay.ui.Tools;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 操作记录
 */
public class OperationRecordAct extends BaseActivity{
  ImageView leftIv;
  TextView titleTv;
  ImageView rightIv;
  TextView rightTv;
  LinearLayout titleRootLl;
  EditText keywordEt;
  ImageView chooseTimeIv;
  RecyclerView rv;
  SmartRefreshLayout refreshView;
  DefineErrorLayout errorLayout;
  /**
   * Next page to request. Refresh resets it to 1, and success raises it only when more records
   * remain.
   */
  private int pageIndex = 1;
  ChooseDataRangeDialog chooseDataRangeDialog;
  /**
   * startDate and endDate go into every request as they are; both stay empty until the date dialog
   * reports a range.
   */
  private String startDate = "";
  private String endDate = "";
  private CommonAdapter<OperationRecordListResult.OperationRecordBean.RowsBean> commonAdapter;
  /**
   * The single list behind the adapter; success changes it in place and then passes it back
   * through setDatas.
   */
  private List<OperationRecordListResult.OperationRecordBean.RowsBean> datas = new ArrayList<>();

  @Override
  public int getLayout() {
    return R.layout.act_operation_record;
  }

  @Override
  public void initParms(Bundle parms) {

  }

  @Override
  public void initView(View view) {
    setWhiteBar();
  }

  @Override
  public void doBusiness(Context mContext) {
    titleTv.setText("操作记录");
    leftIv.setOnClickListener(this);
    chooseTimeIv.setOnClickListener(this);
    errorLayout.bindView(rv);
    rv.setLayoutManager(new LinearLayoutManager(mContext));
    rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed),0));
    // convert fills one row from one RowsBean; getParam()+"" shows the text "null" when the param
    // is null instead of failing.
    commonAdapter = new CommonAdapter<OperationRecordListResult.OperationRecordBean.RowsBean>(mContext,R.layout.item_operation_record,datas) {
      @Override
      public void convert(ViewHolder holder, OperationRecordListResult.OperationRecordBean.RowsBean rowsBean) {
        holder.setText(R.id.username_tv,rowsBean.getLoginName());
        holder.setText(R.id.operation_name_tv,rowsBean.getUrl());
        holder.setText(R.id.content_tv,rowsBean.getParam()+"");
        holder.setText(R.id.time_tv, Tools.formatByUtc(rowsBean.getCreateDateTime()));
        holder.setText(R.id.ip_tv,rowsBean.getIP());
      }
    };
    rv.setAdapter(commonAdapter);
    // Load-more asks for the current pageIndex without resetting it, while refresh goes back to
    // page 1; neither shows the loading dialog.
    refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {
        getOperationRecord(false , false);
      }

      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        getOperationRecord(true , false);
      }
    });
    keywordEt.addTextChangedListener(textChangeListener);
    // The first load starts at page 1 and shows the loading dialog.
    getOperationRecord(true,true);
  }

  @Override
  public void widgetClick(View v) {
    switch (v.getId()){
      case R.id.left_iv:
        finish();
        break;
      case R.id.choose_time_iv:
        showChooseDataRangeDialog();
        break;
    }
  }

  /**
   * 展示选择时间段dialog
   */
  private void showChooseDataRangeDialog() {
    // The dialog is built once and reused; its listener stores the chosen range and reloads from
    // page 1 with loading shown.
    if (chooseDataRangeDialog == null) {
      chooseDataRangeDialog = new ChooseDataRangeDialog(mContext, R.style.ActionSheetDialogStyle);
      chooseDataRangeDialog.setChooseDateRangeListener(new ChooseDataRangeDialog.ChooseDateRangeListener() {
        @Override
        public void chooseDateRangeResult(String start, String end) {
          startDate = start;
          endDate = end;
          getOperationRecord(true,true);
        }
      });
    }
    chooseDataRangeDialog.show();
  }

  /**
   * 获取操作记录
   * @param isRefresh 刷新
   * @param showLoading 显示loading
   */
  private void getOperationRecord(boolean isRefresh,boolean showLoading) {
    // Re-enables load-more, which success turns off once every record is loaded, and restarts at
    // page 1.
    if (isRefresh) {
      refreshView.setLoadmoreFinished(false);
      pageIndex = 1;
    }
    Map<String,String> maps = new HashMap<>();
    maps.put("keywords",keywordEt.getText().toString());
    maps.put("StartDate",startDate);
    maps.put("EndDate",endDate);
    maps.put("sidx","");
    maps.put("sord","desc");
    // The callback uses the page this request asked for, not whatever pageIndex holds when the
    // response arrives.
    final int requestPage = pageIndex;
    maps.put("page",String.valueOf(requestPage));
    maps.put("rows",String.valueOf(ContactUtils.PAGE_NUMBER));
    OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppLog", maps, new OkHttpListener() {
      @Override
      public void start() {
        if (showLoading) {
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
        System.out.println(result);
        // requestPage is the page this request asked for, so page 1 replaces the list and later
        // pages append to it.
        if (requestPage == 1) {
          datas.clear();
        }
        OperationRecordListResult operationRecordListResult = JSON.parseObject(result, OperationRecordListResult.class);
        if (operationRecordListResult != null) {
          datas.addAll(operationRecordListResult.getData().getRows());
          // Example: the server reports 25 records. If datas now holds 25, load-more is marked
          // finished with no more data. If it holds 20, pageIndex becomes requestPage+1.
          if (operationRecordListResult.getData().getRecords() == datas.size()) {
            refreshView.finishLoadmore(0,true,true);
          }else{
            pageIndex = requestPage + 1;
          }
          commonAdapter.setDatas(datas);
          commonAdapter.notifyDataSetChanged();
        }
        // The empty or success view follows datas, even when parsing returned null and the list
        // was left unchanged.
        if (datas.size() == 0) {
          errorLayout.showEmpty();
        }else {
          errorLayout.showSuccess();
        }
      }

      @Override
      public void fail(String error_code, String msg) {
            toast(msg);
      }

      @Override
      public void end() {
        // Hides the dialog and stops both the refresh and load-more animations, whichever one
        // started this request.
        hideLoading();
        refreshView.finishRefresh();
        refreshView.finishLoadmore();
      }
    });
  }

  //输入监听
  private TextWatcher textChangeListener = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Every character change sends a new page-1 request with the current keyword, without the
      // loading dialog.
      getOperationRecord(true,false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };
}
