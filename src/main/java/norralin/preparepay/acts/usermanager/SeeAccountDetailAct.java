/*
 * Shows one account record, fetched from "AppQueryUserEditRecord" using the "id" and "recordType"
 * extras, in editable fields together with a combined list of the devices attached to it. From
 * here the user can save edits or delete the account. The loaded record is kept in baseRecordBean,
 * and its Id is what both the save request ("AppEditOpenRecord") and the removal request
 * ("AppRemoveUser") send, so both depend on the load having succeeded. Device rows come from the
 * record's two device lists, tagged type 1 and type 2, and from AddDianbiaoEvent posts received
 * through EventBus between registration in initView and unregistration in onDestroy. A successful
 * save or removal closes the screen.
 */
package norralin.preparepay.acts.usermanager;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.DianShuibiaoValueBean;
import norralin.preparepay.beans.DianbiaoShuibiaoListBean;
import norralin.preparepay.beans.RecordDetailResult;
import norralin.preparepay.beans.UserCodeResult;
import norralin.preparepay.beans.events.AddDianbiaoEvent;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.DefineErrorLayout;
import norralin.preparepay.ui.ItemDecoration;
import norralin.preparepay.ui.NoticeDialog;
import norralin.preparepay.ui.Tools;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description :查看开户详情
 */

public class SeeAccountDetailAct extends BaseActivity {

    ImageView leftIv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    RecyclerView rv;
    DefineErrorLayout errorLayout;
    TextView userCodeEt;
    EditText userNameEt;
    EditText searchPassEt;
    EditText phoneEt;
    EditText addressEt;
    EditText remarkEt;
    TextView addDianbiaoTv;
    TextView addShuibiaoTv;
    TextView deleteTv;
    TextView openTv;
    CheckBox hbCb;
    LinearLayout userInfoLl;
    LinearLayout titleRootLl;
    LinearLayout addBiaoLl;

    /**
     * Holds both kinds of row in one list. setDetail rebuilds it from the record, and doEvent
     * appends to it or replaces one entry.
     */
    private List<DianbiaoShuibiaoListBean> datas = new ArrayList<>();
    private CommonAdapter<DianbiaoShuibiaoListBean> commonAdapter;

    /**
     * Taken from the extras and sent to the detail request as "userId" and "type". recordType
     * defaults to 0 when the extra is absent.
     */
    private String id;
    private int recordType;

    /**
     * Nothing in this class reassigns it, so setCanEdit enables every input it touches.
     */
    private boolean canEdit = true;

    /**
     * Stays null until a detail reply with data arrives, and the delete button checks for that.
     */
    private RecordDetailResult.RecordDetailBean baseRecordBean;

    @Override
    public void initParms(Bundle parms) {
        id = parms.getString("id", "");
        recordType = parms.getInt("recordType", 0);
    }

    @Override
    public int getLayout() {
        return R.layout.act_add_account;
    }

    @Override
    public void initView(View view) {
        // The guard matters because EventBus throws when the same subscriber registers a second
        // time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setWhiteBar();
        titleTv.setText("开户详情");
        leftIv.setOnClickListener(this);
        addDianbiaoTv.setOnClickListener(this);
        openTv.setOnClickListener(this);
        deleteTv.setOnClickListener(this);

        setCanEdit();
    }


    @Override
    public void doBusiness(final Context mContext) {
        errorLayout.bindView(rv);
        // The empty view shows until the detail request fills the list.
        errorLayout.showEmpty();
        errorLayout.setEmptyTextView("暂无数据");

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are separated by a 5dp gap in color_f2f2f2, converted to pixels through
        // Tools.dip2px.
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(mContext, R.color.color_f2f2f2),
                Tools.dip2px(mContext, 5)));

        commonAdapter = new CommonAdapter<DianbiaoShuibiaoListBean>(mContext,
                R.layout.item_dianbiaoshuibiao, datas) {
            @Override
            public void convert(ViewHolder holder, final DianbiaoShuibiaoListBean bean) {
                holder.setText(R.id.bh_tv, bean.getBh());
                holder.setText(R.id.sph_tv, bean.getSph());

                // Type 1 rows get the first set of label strings and device tag. Every other type,
                // including the 2 used for the record's second list, gets the other set.
                if (bean.getDevideType() == 1) {
                    //电表
                    holder.setText(R.id.ljje_title_tv, "累计购电金额：");
                    holder.setText(R.id.gmcs_title_tv, "购电次数：");
                    holder.setText(R.id.device_type_tv, "电表");
                } else {
                    holder.setText(R.id.ljje_title_tv, "累计购水金额：");
                    holder.setText(R.id.gmcs_title_tv, "购水次数：");
                    holder.setText(R.id.device_type_tv, "水表");
                }
                holder.setText(R.id.ljje_tv, bean.getLjje());
                holder.setText(R.id.gmcs_tv, String.valueOf(bean.getBuyCount()));
            }
        };
        rv.setAdapter(commonAdapter);

        // The request only starts here and its reply arrives later, so the button text set just
        // below is in place before the data.
        getRecordDetail();
        // act_add_account is also used as a layout elsewhere, so this screen replaces the action
        // button's text with its own.
        openTv.setText("保存");
    }

    /**
     * addBiaoLl is hidden whatever canEdit holds, while the other inputs follow the flag.
     */
    private void setCanEdit() {
        userNameEt.setEnabled(canEdit);
        userCodeEt.setEnabled(canEdit);
        searchPassEt.setEnabled(canEdit);
        phoneEt.setEnabled(canEdit);
        addressEt.setEnabled(canEdit);
        remarkEt.setEnabled(canEdit);
        addBiaoLl.setVisibility(View.GONE);
        hbCb.setEnabled(canEdit);
    }

    private void getRecordDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", id);
        map.put("type", String.valueOf(recordType));

        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppQueryUserEditRecord", map, new OkHttpListener() {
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
            public void success(String data) {
                RecordDetailResult result = JSON.parseObject(data, RecordDetailResult.class);
                // A reply without data leaves the fields blank and baseRecordBean null. A failure
                // only shows the message.
                if (result != null && result.getData() != null) {
                    setDetail(result.getData());
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    private void setDetail(RecordDetailResult.RecordDetailBean recordDetailBean) {
        // Stored first so that addAccount and removeUser can read its Id later.
        baseRecordBean = recordDetailBean;
        userCodeEt.setText(recordDetailBean.getUserId());
        userNameEt.setText(recordDetailBean.getUserName());
        searchPassEt.setText(recordDetailBean.getPassword());
        phoneEt.setText(recordDetailBean.getTel());
        addressEt.setText(recordDetailBean.getAddress());
        remarkEt.setText(recordDetailBean.getRemark());
        hbCb.setChecked(recordDetailBean.isTogether());

        // Cleared once before both loops so the two lists concatenate. For example, two entries in
        // the first list and one in the second give rows [type 1, type 1, type 2], and the edit
        // positions carried by events index into this combined order.
        datas.clear();
        // The adapter refresh and the empty check run only inside a non-null branch.
        if (recordDetailBean.getOwnerDtsDtoList() != null) {
            for (DianShuibiaoValueBean bean : recordDetailBean.getOwnerDtsDtoList()) {
                DianbiaoShuibiaoListBean dianbiaoShuibiaoListBean = setDianbiaoShuibiaoListBean(bean, 1);
                datas.add(dianbiaoShuibiaoListBean);
            }
            commonAdapter.setDatas(datas);
            commonAdapter.notifyDataSetChanged();
            checkEmpty();
        }

        if (recordDetailBean.getOwnerDtsWaterDtoList() != null) {
            for (DianShuibiaoValueBean bean : recordDetailBean.getOwnerDtsWaterDtoList()) {
                DianbiaoShuibiaoListBean dianbiaoShuibiaoListBean = setDianbiaoShuibiaoListBean(bean, 2);
                datas.add(dianbiaoShuibiaoListBean);
            }
            commonAdapter.setDatas(datas);
            commonAdapter.notifyDataSetChanged();
            checkEmpty();
        }

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.add_dianbiao_tv:
                startActivity(AddDianBiaoAct.class);
                break;
            case R.id.open_tv:
                // The checks run in this order and the first empty field shows its message and
                // stops. Address, phone and remark may be left empty.
                if (TextUtils.isEmpty(userCodeEt.getText().toString())) {
                    toast("获取用户编号失败");
                    return;
                }
                if (TextUtils.isEmpty(userNameEt.getText().toString())) {
                    toast("请输入用户名字");
                    return;
                }
                if (TextUtils.isEmpty(searchPassEt.getText().toString())) {
                    toast("请输入查询密码");
                    return;
                }
                addAccount();
                break;
            case R.id.delete_tv:
                // Deletion needs a loaded record, then a confirmation, and only the confirm button
                // calls removeUser. Cancel does nothing.
                if (baseRecordBean == null) {
                    toast("开户信息获取失败");
                    return;
                }
                showNoticeDialog("是否确认销户？", new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        removeUser();
                    }

                    @Override
                    public void cancelBtn() {
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Subscribing to Object means every posted event arrives here, given EventBus's default event
     * inheritance, so the type is filtered inside. The default POSTING thread mode runs this on
     * the poster's thread, and it touches the adapter.
     */
    @Subscribe
    public void doEvent(Object object) {
        if (object instanceof AddDianbiaoEvent) {
            boolean edit = false;

            AddDianbiaoEvent addDianbiaoEvent = (AddDianbiaoEvent) object;
            DianShuibiaoValueBean dianbiaoValueBean = addDianbiaoEvent.getDianbiaoValueBean();
            edit = addDianbiaoEvent.isEdit();
            int pos = addDianbiaoEvent.getEditPos();

            // Rows from events are always tagged type 1.
            DianbiaoShuibiaoListBean dianbiaoShuibiaoListBean = setDianbiaoShuibiaoListBean(dianbiaoValueBean, 1);

            if (!edit) {
                datas.add(dianbiaoShuibiaoListBean);
            } else {
                // getEditPos must lie between 0 and size minus 1, or List.set throws
                // IndexOutOfBoundsException.
                datas.set(pos, dianbiaoShuibiaoListBean);
            }
            commonAdapter.setDatas(datas);
            commonAdapter.notifyDataSetChanged();
            checkEmpty();
        }
    }

    /**
     * Converts a server device entry into a list row and keeps the source bean attached through
     * setObjectBean.
     */
    private DianbiaoShuibiaoListBean setDianbiaoShuibiaoListBean(DianShuibiaoValueBean bean, int devideType) {
        DianbiaoShuibiaoListBean dianbiaoShuibiaoListBean = new DianbiaoShuibiaoListBean();
        // Uses Meter_ID when it is non-empty, otherwise MeterID. For example, a null Meter_ID with
        // MeterID "A1" gives "A1".
        dianbiaoShuibiaoListBean.setBh(!TextUtils.isEmpty(bean.getMeter_ID()) ? bean.getMeter_ID() : bean.getMeterID());
        dianbiaoShuibiaoListBean.setSph(bean.getRoomID());
        // parseInt throws NumberFormatException when buyTimes is null or not a whole number, and
        // the exception propagates out of setDetail or doEvent.
        dianbiaoShuibiaoListBean.setBuyCount(Integer.parseInt(bean.getBuyTimes()));
        dianbiaoShuibiaoListBean.setDevideType(devideType);
        dianbiaoShuibiaoListBean.setLjje(bean.getTotalMoney());
        dianbiaoShuibiaoListBean.setObjectBean(bean);
        return dianbiaoShuibiaoListBean;
    }

    /**
     * Reads the size from the adapter's list, so it must run after setDatas.
     */
    private void checkEmpty() {
        if (commonAdapter.getDatas().size() > 0) {
            errorLayout.showSuccess();
        } else {
            errorLayout.showEmpty();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sends baseRecordBean's Id with the current field texts, and Together goes as the string
     * "true" or "false". The device rows are not part of this request.
     */
    private void addAccount() {
        Map<String, String> map = new HashMap<>();
        map.put("Id", baseRecordBean.getId());
        map.put("UserId", userCodeEt.getText().toString());
        map.put("UserName", userNameEt.getText().toString());
        map.put("Password", searchPassEt.getText().toString());
        map.put("Address", addressEt.getText().toString());
        map.put("Tel", phoneEt.getText().toString());
        map.put("Together", hbCb.isChecked() ? "true" : "false");
        map.put("Remark", remarkEt.getText().toString());

        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppEditOpenRecord", map, new OkHttpListener() {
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
            public void success(String data) {
                toast("保存成功");
                finish();
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    private void removeUser() {
        // The Id travels in the query string of the path, and the request body is null.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppRemoveUser?id=" + baseRecordBean.getId(), null, new OkHttpListener() {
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
            public void success(String data) {
                toast("销户成功");
                finish();
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    /**
     * Fetches a user number with doPostWithHeaderListener rather than the JSON variant the other
     * requests use. On success it writes the parsed data into userCodeEt, and failures show no
     * message.
     */
    private void getUserCode() {
        OkHttpUtils.getInstance().doPostWithHeaderListener("AppGetUserNo", null, new OkHttpListener() {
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
            public void success(String data) {
                UserCodeResult result = JSON.parseObject(data, UserCodeResult.class);
                userCodeEt.setText(result.getData());
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void fail(String code, String msg) {
            }

        });
    }
}
