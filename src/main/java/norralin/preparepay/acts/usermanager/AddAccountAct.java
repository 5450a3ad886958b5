/*
 * Opens a new customer account, or shows an existing account record for editing or closing,
 * together with its list of electricity and water meters. initParms chooses the mode from the id
 * and record type. initView registers with EventBus and applies canEdit to the form. doBusiness
 * builds the meter list and then either fetches a new user number or loads the saved record. Meter
 * rows live in datas: the list's delete button removes them, and doEvent adds or replaces them
 * when AddDianbiaoEvent or AddShuibiaoEvent arrives. The bottom button checks the form and posts
 * everything in one request, while the delete button closes the loaded account.
 */
package norralin.preparepay.acts.usermanager;

import norralin.preparepay.R;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.CommitShuibiaoBean;
import norralin.preparepay.beans.DeleteUserEvent;
import norralin.preparepay.beans.DianShuibiaoValueBean;
import norralin.preparepay.beans.DianbiaoShuibiaoListBean;
import norralin.preparepay.beans.RecordDetailResult;
import norralin.preparepay.beans.UserCodeResult;
import norralin.preparepay.beans.events.AddDianbiaoEvent;
import norralin.preparepay.beans.events.AddShuibiaoEvent;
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

public class AddAccountAct extends BaseActivity {

    ImageView leftIv;

    TextView titleTv;

    ImageView rightIv;

    TextView rightTv;

    RecyclerView rv;

    DefineErrorLayout errorLayout;

    EditText userNameEt;

    TextView userCodeEt;

    EditText searchPassEt;

    EditText phoneEt;

    EditText addressEt;

    EditText remarkEt;

    CheckBox hbCb;

    LinearLayout addbiaoLl;

    TextView addDianbiaoTv;

    TextView addShuibiaoTv;

    TextView openTv;

    TextView deleteTv;

    LinearLayout userInfoLl;

    /**
     * The list adapter; events, setDetail and the row delete button change datas and then refresh
     * it through this adapter.
     */
    private CommonAdapter<DianbiaoShuibiaoListBean> commonAdapter;
    /**
     * Rows shown in the list and later submitted by addAccount; each row keeps the bean to send in
     * objectBean, and devideType 0 marks electricity while any other value is handled as water.
     */
    private List<DianbiaoShuibiaoListBean> datas = new ArrayList<>();
    private int doType = 0;//do:0=开户   1=编辑

    /**
     * Empty when the screen is opened without an id, which selects new-account mode; otherwise
     * sent as userId when the record is loaded.
     */
    private String id;
    private int recordType;// 1:开户记录 2：编辑记录 3：销户记录
    /**
     * False for edit and close-account records; setCanEdit disables the inputs from it, and the
     * row handlers check it before deleting a row or passing it on to the meter screen.
     */
    private boolean canEdit = true;
    /**
     * Set only when getRecordDetail succeeds; it stays null in new-account mode, and the
     * close-account button refuses to act while it is null.
     */
    private RecordDetailResult.RecordDetailBean baseRecordBean;

    @Override
    public void initParms(Bundle parms) {
        // With the default, an absent key reads the same as an empty id, so both select
        // new-account mode.
        id = parms.getString("id", "");
        if (TextUtils.isEmpty(id)) {
            doType = 0;
        } else {
            doType = 1;
            // recordType is read only in edit mode; in new-account mode it stays 0, which gives
            // the default title and leaves canEdit true.
            recordType = parms.getInt("recordType", 0);

            if (recordType == 2 || recordType == 3) {
                canEdit = false;
            }
        }
    }

    @Override
    public void initView(View view) {
        // The guard avoids a second registration if initView runs again; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setWhiteBar();
        // Only close-account records (type 3) get their own title; every other type, including 0
        // in new-account mode, shows the same one.
        if (recordType==1){
            titleTv.setText("新增开户");
        }else if(recordType==3){
            titleTv.setText("用户销户");
        }else{
            titleTv.setText("新增开户");
        }

        leftIv.setOnClickListener(this);
        addDianbiaoTv.setOnClickListener(this);
        addShuibiaoTv.setOnClickListener(this);
        openTv.setOnClickListener(this);
        deleteTv.setOnClickListener(this);
        // Must run after initParms has settled canEdit and recordType, since it reads both.
        setCanEdit();
    }

    @Override
    public void doBusiness(final Context mContext) {

        // errorLayout switches between the list and an empty notice; it starts empty and
        // checkEmpty flips it after each change to the rows.
        errorLayout.bindView(rv);
        errorLayout.showEmpty();
        errorLayout.setEmptyTextView("暂无表数据请新增");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 0)));

        commonAdapter = new CommonAdapter<DianbiaoShuibiaoListBean>(mContext, R.layout.item_dianbiaoshuibiao, datas) {
            @Override
            public void convert(final ViewHolder holder, final DianbiaoShuibiaoListBean dianbiaoShuibiaoListBean) {
                holder.setText(R.id.bh_tv, dianbiaoShuibiaoListBean.getBh());
                holder.setText(R.id.sph_tv, dianbiaoShuibiaoListBean.getSph());
                // devideType 0 gets the electricity labels; any other value gets the water labels.
                if (dianbiaoShuibiaoListBean.getDevideType() == 0) {
                    holder.setText(R.id.device_type_tv, "电表");
                    holder.setText(R.id.ljje_title_tv, "累计购电金额");
                    holder.setText(R.id.gmcs_title_tv, "购电次数");
                } else {
                    holder.setText(R.id.device_type_tv, "水表");
                    holder.setText(R.id.ljje_title_tv, "累计购水金额");
                    holder.setText(R.id.gmcs_title_tv, "购水次数");
                }
                holder.setText(R.id.ljje_tv, dianbiaoShuibiaoListBean.getLjje());
                holder.setText(R.id.gmcs_tv, String.valueOf(dianbiaoShuibiaoListBean.getBuyCount()));
                // Positions are read when the user taps, not when the row is bound, so a row still
                // reports its current index after earlier rows are removed.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Only electricity rows (devideType 0) react to a tap; editPos lets the
                        // meter screen return its result as an edit of this row.
                        if (dianbiaoShuibiaoListBean.getDevideType() == 0) {
                            bundle.putSerializable("dianbiaoBean", (DianShuibiaoValueBean) dianbiaoShuibiaoListBean.getObjectBean());
                            bundle.putInt("editPos", holder.getAdapterPosition());
                            bundle.putBoolean("canEdit", canEdit);
                            startActivity(AddDianBiaoAct.class, bundle);
                        }
                    }
                });

                // The right-hand view deletes the row only when editing is allowed, and only after
                // the user confirms in the dialog.
                holder.setOnClickListener(R.id.right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (canEdit) {
                            showNoticeDialog("确定删除该表？", new NoticeDialog.DialogBtnClickListener() {
                                @Override
                                public void sureBtn() {
                                    // The row is removed from the activity's datas at its position
                                    // at confirm time, then the list is redrawn and the empty
                                    // notice rechecked.
                                    AddAccountAct.this.datas.remove(holder.getAdapterPosition());
                                    notifyDataSetChanged();
                                    checkEmpty();
                                }

                                @Override
                                public void cancelBtn() {

                                }
                            });
                        } else {
                            toast("不允许该操作");
                        }
                    }
                });

            }
        };
        rv.setAdapter(commonAdapter);

        // New accounts ask the server for a fresh user number, existing ones load the saved
        // record, and the button text follows the mode.
        if (doType == 0) {
            getUserCode();
            openTv.setText("开户");
        } else {
            getRecordDetail();
            openTv.setText("保存");
        }
    }

    /**
     * Applies canEdit to every input and picks the action buttons: an editable screen shows the
     * add-meter row and submit button but hides delete; a type 2 record hides all three; a type 3
     * record shows only delete.
     */
    private void setCanEdit() {
        userNameEt.setEnabled(canEdit);
        userCodeEt.setEnabled(canEdit);
        searchPassEt.setEnabled(canEdit);
        phoneEt.setEnabled(canEdit);
        addressEt.setEnabled(canEdit);
        remarkEt.setEnabled(canEdit);
        hbCb.setEnabled(canEdit);

        if (!canEdit) {
            addbiaoLl.setVisibility(View.GONE);
            openTv.setVisibility(View.GONE);
            if (recordType == 2) {
                deleteTv.setVisibility(View.GONE);
            } else if (recordType == 3) {
                deleteTv.setVisibility(View.VISIBLE);
            }
        } else {
            addbiaoLl.setVisibility(View.VISIBLE);
            openTv.setVisibility(View.VISIBLE);
            deleteTv.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the saved account for id and fills the form through setDetail; a response that parses
     * to null or has no data leaves the form unchanged.
     */
    private void getRecordDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", id);
        //1开户记录 2 编辑记录 3 销户记录 (特殊:在销户详情中使用编辑记录接口时使用1 )
        if (recordType == 3) {
            map.put("type", String.valueOf(1));
        } else {
            map.put("type", String.valueOf(recordType));
        }
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppQueryUserEditRecord", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void logout() {
                // On logout the user is told and sent to the login screen; the other requests in
                // this class handle logout the same way.
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String data) {
                RecordDetailResult baseResult = JSON.parseObject(data, RecordDetailResult.class);
                if (baseResult != null && baseResult.getData() != null) {
                    setDetail(baseResult.getData());
                }
            }

            @Override
            public void fail(String errorCode, String message) {
                toast(message);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    /**
     * Keeps the record for a later close, copies its fields into the inputs, and rebuilds datas
     * from OwnerDtsDtoList.
     */
    private void setDetail(RecordDetailResult.RecordDetailBean recordDetailBean) {
        baseRecordBean = recordDetailBean;
        userCodeEt.setText(baseRecordBean.getUserId());
        userNameEt.setText(baseRecordBean.getUserName());
        searchPassEt.setText(baseRecordBean.getPassword());
        phoneEt.setText(baseRecordBean.getTel());
        addressEt.setText(baseRecordBean.getAddress());
        remarkEt.setText(baseRecordBean.getRemark());
        hbCb.setChecked(baseRecordBean.isTogether());
        datas.clear();
        if (baseRecordBean.getOwnerDtsDtoList() != null) {
            for (DianShuibiaoValueBean bean : baseRecordBean.getOwnerDtsDtoList()) {
                // Each entry becomes an electricity row (devideType 0) with buy count 0 and total
                // "0", as set by setDianbiaoShuibiaoListBean.
                DianbiaoShuibiaoListBean dianbiaoShuibiaoListBean = setDianbiaoShuibiaoListBean(bean);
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
            case R.id.add_shuibiao_tv:
                startActivity(AddShuiBiaoAct.class);
                break;
            case R.id.open_tv:
                // The checks stop at the first empty field, in this order: user number, name,
                // query password; address, phone and remark may be left empty.
                if (TextUtils.isEmpty(userCodeEt.getText().toString())) {
                    toast("获取用户编号失败");
                } else if (TextUtils.isEmpty(userNameEt.getText().toString())) {
                    toast("请输入用户名字");
                } else if (TextUtils.isEmpty(searchPassEt.getText().toString())) {
                    toast("请输入查询密码");
                } else {
                    addAccount();
                }
                break;
            case R.id.delete_tv:
                // Closing needs the record id from getRecordDetail, so nothing is sent until the
                // record has loaded.
                if (baseRecordBean != null) {
                    showNoticeDialog("是否确认销户？", new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {
                            removeUser();
                        }

                        @Override
                        public void cancelBtn() {

                        }
                    });
                } else {
                    toast("开户信息获取失败");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayout() {
        return R.layout.act_add_account;
    }

    /**
     * Receives every posted event type but acts only on the two meter events: an electricity event
     * adds or replaces a row with devideType 0, and a water event does the same with devideType 1.
     * After each change the adapter gets the list again and the empty notice is rechecked.
     */
    @Subscribe
    public void doEvent(Object object) {
        if (object instanceof AddDianbiaoEvent) {
            AddDianbiaoEvent addDianbiaoEvent = (AddDianbiaoEvent) object;
            DianShuibiaoValueBean dianbiaoValueBean = addDianbiaoEvent.getDianbiaoValueBean();
            boolean isEdit = addDianbiaoEvent.isEdit();
            int editPos = addDianbiaoEvent.getEditPos();
            DianbiaoShuibiaoListBean dianbiaoShuibiaoListBean = setDianbiaoShuibiaoListBean(dianbiaoValueBean);
            dianbiaoShuibiaoListBean.setDevideType(0);
            if (!isEdit) {
                datas.add(dianbiaoShuibiaoListBean);
            } else {
                // In edit mode editPos must be a valid index into datas, or set throws
                // IndexOutOfBoundsException.
                datas.set(editPos, dianbiaoShuibiaoListBean);
            }
            commonAdapter.setDatas(datas);
            commonAdapter.notifyDataSetChanged();

            checkEmpty();
        }

        if (object instanceof AddShuibiaoEvent) {
            AddShuibiaoEvent addShuibiaoEvent = (AddShuibiaoEvent) object;
            CommitShuibiaoBean commitShuibiaoBean = addShuibiaoEvent.getCommitShuibiaoBean();
            boolean isEdit = addShuibiaoEvent.isEdit();
            int editPos = addShuibiaoEvent.getEditPos();
            DianbiaoShuibiaoListBean dianbiaoShuibiaoListBean = setDianbiaoShuibiaoListBean(commitShuibiaoBean);
            // setDianbiaoShuibiaoListBean marks every row as type 0, so the water type has to be
            // set here after the call.
            dianbiaoShuibiaoListBean.setDevideType(1);
            if (!isEdit) {
                datas.add(dianbiaoShuibiaoListBean);
            } else {
                datas.set(editPos, dianbiaoShuibiaoListBean);
            }
            commonAdapter.setDatas(datas);
            commonAdapter.notifyDataSetChanged();

            checkEmpty();
        }
    }

    /**
     * Wraps either bean type into a list row with meter number, room, a buy count of 0 and a total
     * of "0"; any other object yields a row with none of these set.
     */
    private DianbiaoShuibiaoListBean setDianbiaoShuibiaoListBean(Object o) {
        DianbiaoShuibiaoListBean dianbiaoShuibiaoListBean = new DianbiaoShuibiaoListBean();
        if (o instanceof DianShuibiaoValueBean) {
            DianShuibiaoValueBean dianbiaoValueBean = (DianShuibiaoValueBean) o;
            // The number comes from Meter_ID when that is non-empty and from MeterID otherwise;
            // for example, an empty Meter_ID with MeterID "A1" gives bh "A1".
            dianbiaoShuibiaoListBean.setBh(!TextUtils.isEmpty(dianbiaoValueBean.getMeter_ID())?dianbiaoValueBean.getMeter_ID():dianbiaoValueBean.getMeterID());
            dianbiaoShuibiaoListBean.setSph(dianbiaoValueBean.getRoomID());
            dianbiaoShuibiaoListBean.setBuyCount(0);
            dianbiaoShuibiaoListBean.setLjje("0");
            dianbiaoShuibiaoListBean.setDevideType(0);
            // MeterID is then set to that number on the bean that is stored for submission.
            dianbiaoValueBean.setMeterID(dianbiaoShuibiaoListBean.getBh());
            // The bean passed in is kept on the row, after MeterID was changed on it, so
            // addAccount later sends that same object.
            dianbiaoShuibiaoListBean.setObjectBean(dianbiaoValueBean);

        } else if (o instanceof CommitShuibiaoBean) {
            CommitShuibiaoBean commitShuibiaoBean = (CommitShuibiaoBean) o;
            dianbiaoShuibiaoListBean.setBh(commitShuibiaoBean.getMeterID());
            dianbiaoShuibiaoListBean.setSph(commitShuibiaoBean.getRoomID());
            dianbiaoShuibiaoListBean.setBuyCount(0);
            dianbiaoShuibiaoListBean.setLjje("0");
            dianbiaoShuibiaoListBean.setDevideType(0);
            dianbiaoShuibiaoListBean.setObjectBean(commitShuibiaoBean);
        }
        return dianbiaoShuibiaoListBean;
    }

    /**
     * Reads the size from the adapter, so callers run it after handing the adapter its data.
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
        // Matches the guarded registration in initView so the activity stops receiving events once
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Builds one request from the form: text fields as strings, the checkbox as "true" or "false",
     * and the rows split by devideType into two JSON arrays. Type 0 rows go to OwnerDtsDtoList and
     * all others to OwnerDtsWaterDtoList. The same endpoint is used whether the screen is in new
     * or edit mode, and on success the screen closes.
     */
    private void addAccount() {
        Map<String, String> map = new HashMap<>();
        map.put("UserId", userCodeEt.getText().toString());
        map.put("UserName", userNameEt.getText().toString());
        map.put("Password", searchPassEt.getText().toString());
        map.put("Address", addressEt.getText().toString());
        map.put("Tel", phoneEt.getText().toString());
        map.put("Together", hbCb.isChecked() ? "true" : "false");
        map.put("Remark", remarkEt.getText().toString());

        List<DianShuibiaoValueBean> dianbiaoList = new ArrayList<>();
        List<CommitShuibiaoBean> shuibiaoList = new ArrayList<>();
        for (DianbiaoShuibiaoListBean data : datas) {
            if (data.getDevideType() == 0) {
                // The casts match how rows are built: electricity rows hold a
                // DianShuibiaoValueBean and water rows a CommitShuibiaoBean.
                dianbiaoList.add((DianShuibiaoValueBean) data.getObjectBean());
            } else {
                shuibiaoList.add((CommitShuibiaoBean) data.getObjectBean());
            }
        }
        map.put("OwnerDtsDtoList", JSON.toJSONString(dianbiaoList));
        map.put("OwnerDtsWaterDtoList", JSON.toJSONString(shuibiaoList));
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppOwnerAdd", map, new OkHttpListener() {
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
                toast("开户成功");
                finish();
            }

            @Override
            public void fail(String errorCode, String message) {
                toast(message);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    /**
     * Sends the loaded record's id in the query string with no body; the caller guarantees
     * baseRecordBean is set.
     */
    private void removeUser() {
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
                // Posted before finish so that any subscriber can react to the removed account.
                EventBus.getDefault().post(new DeleteUserEvent());
                finish();
            }

            @Override
            public void fail(String errorCode, String message) {
                toast(message);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    /**
     * Asks for the next user number with the form-style post and shows it in the user code field.
     * A failure is not reported here; the empty field then makes the submit check report the
     * missing number.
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
                UserCodeResult baseResult = JSON.parseObject(data, UserCodeResult.class);
                // The parsed result is used without a null check, so this assumes the response
                // always parses to a UserCodeResult.
                userCodeEt.setText(baseResult.getData());
            }

            @Override
            public void fail(String errorCode, String message) {

            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }
}
