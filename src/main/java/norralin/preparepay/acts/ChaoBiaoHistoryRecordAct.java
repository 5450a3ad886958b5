/*
 * Meter-reading history screen; as shown, it sets the title text and makes the back button close
 * the activity, while doBusiness and getRecordList have empty bodies.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.ui.DefineErrorLayout;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 抄表记录历史的界面
 */
public class ChaoBiaoHistoryRecordAct extends BaseActivity {

    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    TextView startdateTv;
    TextView enddateTv;
    TextView searchTv;
    TextView clearTv;
    HorizontalScrollView hsc;
    RecyclerView rv;
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshView;

    @Override
    public int getLayout() {
        return R.layout.act_chaobiao_record;
    }

    @Override
    public void initView(View rootView) {
        // Title and click listener are set in initView, the only setup hook here with a body.
        titleTv.setText("抄表历史记录");
        leftIv.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
       // left_iv is the only case and it is last, so the missing break causes no fall-through.
       switch (v.getId())
       {

           case R.id.left_iv:
               finish();
       }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void getRecordList() {

    }

}
