/*
 * Form for registering a wireless meter: the user picks a building and a meter model from a bottom
 * sheet, enters or scans a serial, shop number, CT ratio and remark, and submits to the server.
 * doBusiness prepares the two choice lists, fetching buildings over the network and building two
 * fixed models locally, while initView wires the clicks and the shared bottom sheet. After a
 * successful submit the entries are stored in WirelessMeterSingleton. The next opening of the form
 * restores the saved model in setInitData and the saved building in isHasbuild once the building
 * list arrives.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.beans.WirelessMeterBean;
import norralin.preparepay.beans.WirelessMeterSingleton;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.interfaces.PermissionListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.AndroidBug54971Workaround;
import norralin.preparepay.ui.BuildingListResult;
import norralin.preparepay.ui.ChooseBuildingDialog;
import norralin.preparepay.ui.ChooseInstrumentTypeDialog;
import norralin.preparepay.ui.dialog.BottomDialogFragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WirelessMeterAct extends BaseActivity{
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_root_ll)
    LinearLayout titleRootLl;
    @BindView(R.id.choose_building_ll)
    LinearLayout chooseBuildingLl;
    @BindView(R.id.architecture_tv)
    TextView architectureTv;
    @BindView(R.id.choose_number_tv)
    EditText chooseNumberTv;
    @BindView(R.id.choose_number_ll)
    LinearLayout chooseNumberLl;
    @BindView(R.id.scan_iv)
    ImageView scanIv;
    @BindView(R.id.choose_type_ll)
    LinearLayout chooseTypeLl;
    @BindView(R.id.choose_type_tv)
    TextView chooseTypeTv;
    @BindView(R.id.shop_et)
    EditText shopEt;
    @BindView(R.id.ct_et)
    EditText ctEt;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    /**
     * Lazily built dialogs used by the two show helpers below; each is created once and keeps the
     * list it received first.
     */
    private ChooseBuildingDialog chooseBuildingDialog;
    private ChooseInstrumentTypeDialog instrumentTypeDialog;

    /**
     * Fixed list of selectable meter models, filled in doBusiness.
     */
    private List<BuildingListResult.BuildingRowsBean> instrumentTypeDatas;//仪表型号
    /**
     * Request code matched in onActivityResult to recognise the scanner's reply.
     */
    final int REQUEST_CODE_SCAN = 0x0001;
    /**
     * Shared holder of the last successfully added meter, read to prefill the form and written by
     * saveParams.
     */
    private WirelessMeterSingleton wirelessMeterSingleton = WirelessMeterSingleton.getInstance();

    @Override
    public int getLayout() {
        return R.layout.act_wireless_meter;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        AndroidBug54971Workaround.assistActivity(rootLl);
        titleTv.setText("添加无线电表");
        // The five views share this activity as their click listener; widgetClick has a case for
        // each of their ids.
        leftIv.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        chooseBuildingLl.setOnClickListener(this);
        chooseTypeLl.setOnClickListener(this);
        scanIv.setOnClickListener(this);

        // One bottom sheet serves both the building list and the model list; whichever callback it
        // invokes stores the picked row and shows its text in the matching field.
        bottomDialogFragment = new BottomDialogFragment(new BottomDialogFragment.SetBottomDialogInterface() {
            @Override
            public void builderData(BuildingListResult.BuildingRowsBean rowsBean) {
                choosedBuildingBean = rowsBean;
                architectureTv.setText(rowsBean.getText());
            }

            @Override
            public void deviceTyeData(BuildingListResult.BuildingRowsBean rowsBean) {
                choosedInstrumentTypeBean = rowsBean;
                chooseTypeTv.setText(rowsBean.getText());
            }

        });

        // Runs after the sheet is built, prefilling the model from the last saved meter.
        setInitData();
    }

    /**
     * Only the model is restored here; the building is restored later by isHasbuild, because it
     * has to be matched against the fetched list.
     */
    public void setInitData(){
        WirelessMeterBean wirelessMeterBean = wirelessMeterSingleton.getWirelessMeterBean();
        if(wirelessMeterBean != null){
            chooseTypeTv.setText(wirelessMeterBean.getInstrumentTypeBean().getText());
            choosedInstrumentTypeBean = wirelessMeterBean.getInstrumentTypeBean();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.left_iv:
                finish();
            break;
            // The checks run in a fixed order and stop at the first failure with a toast, so the
            // user sees one message at a time.
            case R.id.sure_btn:
                String architecture = architectureTv.getText().toString().trim();//建筑
                String number = chooseNumberTv.getText().toString().trim();//仪表序列号
                String type = chooseTypeTv.getText().toString().trim();//仪表型号
                String shop = shopEt.getText().toString().trim();//商铺号
                String ct = ctEt.getText().toString().trim();//ct
                String remark = remarkEt.getText().toString().trim();

                if(TextUtils.isEmpty(architecture)){
                    toast("请填写建筑");
                    return;
                }
                if(TextUtils.isEmpty(number)){
                    toast("请填写仪表序列号");
                    return;
                }
                if(TextUtils.isEmpty(type)){
                    toast("请填写仪表型号");
                    return;
                }
                if(TextUtils.isEmpty(shop)){
                    toast("请填写商铺号");
                    return;
                }
                if(TextUtils.isEmpty(ct)){
                    toast("请填写CT");
                    return;
                }
                // After the emptiness checks the serial must be exactly 14 characters: a 14-digit
                // scan passes, while 13 or 15 characters are rejected.
                if(number != null && number.length()!=14){
                    toast("请输入14位仪表序列号");
                    return;
                }
                // CT must parse as an int above zero; see isPositiveInt.
                if(ct != null && !isPositiveInt(ct)){
                    toast("CT变比应为大于0整数");
                    return;
                }

                // The request is sent only after every check passes.
                addMeter();
                break;
            case R.id.choose_building_ll:
                // The building sheet opens only once the fetch has added rows. The list is created
                // in doBusiness, so this case needs doBusiness to have run first.
                if(!baseBuildingDatas.isEmpty()){
                    bottomDialogFragment.setDataList(baseBuildingDatas);
                    bottomDialogFragment.show(getFragmentManager(), "buildBottomDialogFragment");
                }
                break;
            case R.id.choose_type_ll:
                    // The model list holds the two fixed rows from doBusiness.
                    bottomDialogFragment.setDataList(instrumentTypeDatas);
                    bottomDialogFragment.show(getFragmentManager(), "deviceTypeDialogFragment");
                break;
            case R.id.scan_iv:
                // The scanner starts only when the camera permission is granted; its result comes
                // back to onActivityResult under REQUEST_CODE_SCAN.
                requestPermissions(new PermissionListener() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(WirelessMeterAct.this, CaptureActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                    }

                    @Override
                    public void onDenied() {
                        toast(getResources().getString(R.string.permission_notice_str));
                    }
                }, Manifest.permission.CAMERA);


                break;
        }
    }
    /**
     * Buildings fetched by getAllBuilding and appended to on success.
     */
    private List<BuildingListResult.BuildingRowsBean> baseBuildingDatas;

    /**
     * Created in initView; its data list is swapped before each show.
     */
    private BottomDialogFragment bottomDialogFragment;

    @Override
    public void doBusiness(Context mContext) {
        // The list must exist before getAllBuilding, because its success callback appends to it.
        baseBuildingDatas = new ArrayList<>();

        getAllBuilding();
        // The model choices are built locally; each row's text is what the form shows and what
        // addMeter sends as model.
        instrumentTypeDatas = new ArrayList<>();
        BuildingListResult.BuildingRowsBean ddsyModel = new BuildingListResult.BuildingRowsBean();
        ddsyModel.setData1("DDSY1352");
        ddsyModel.setId("DDSY1352");
        ddsyModel.setText("DDSY1352");
        BuildingListResult.BuildingRowsBean dtsyModel = new BuildingListResult.BuildingRowsBean();
        dtsyModel.setData1("DTSY1352");
        dtsyModel.setText("DTSY1352");
        dtsyModel.setText("DTSY1352");
        instrumentTypeDatas.add(ddsyModel);
        instrumentTypeDatas.add(dtsyModel);
    }

    /**
     * Integer.parseInt does the check: "5" gives true, and "0" or "-3" fail the comparison. "abc"
     * throws NumberFormatException and gives false, as does "3000000000", which is beyond int
     * range.
     */
    private boolean isPositiveInt(String s){
        try {
            return Integer.parseInt(s) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Called only from the submit success callback, so only accepted entries are kept; it replaces
     * any meter saved earlier.
     */
    private void saveParams(){
        WirelessMeterBean wirelessMeterBean = new WirelessMeterBean();
        wirelessMeterBean.setBuildingRowsBean(choosedBuildingBean);
        wirelessMeterBean.setNumber(chooseNumberTv.getText().toString().trim());
        wirelessMeterBean.setInstrumentTypeBean(choosedInstrumentTypeBean);
        wirelessMeterBean.setShop(shopEt.getText().toString().trim());
        wirelessMeterBean.setCt(ctEt.getText().toString().trim());
        wirelessMeterBean.setRemark(remarkEt.getText().toString().trim());
        wirelessMeterSingleton.setWirelessMeterBean(wirelessMeterBean);
    }

    /**
     * Relies on the checks in widgetClick. The chosen building's id goes under "buildid", the
     * model field's text under "model" and the shop number under "roomid".
     */
    private void addMeter(){
        String meterId = choosedBuildingBean.getId();
        String swicthSN = chooseNumberTv.getText().toString().trim();
        String model = chooseTypeTv.getText().toString().trim();
        String roomid = shopEt.getText().toString().trim();
        String ct = ctEt.getText().toString().trim();
        String remark = remarkEt.getText().toString().trim();
        Log.i("meterId",meterId);
        // 添加无线电表
        Map<String, String> addMeterParams = new HashMap<>();
        addMeterParams.put("buildid", meterId);
        addMeterParams.put("swicthSN", swicthSN);
        addMeterParams.put("model", model);
        addMeterParams.put("roomid", roomid);
        addMeterParams.put("ct", ct);
        addMeterParams.put("remark", remark);

        // Posted as JSON to AppAdd4GMeter. start and end bracket the request with the loading
        // view, and a logout reply sends the user to LoginAct.
        OkHttpUtils.getInstance().doPostJsonWithHeaderListener("AppAdd4GMeter", addMeterParams, new OkHttpListener() {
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
                // On success the entries are saved for the next form, result code 0x2 is set for
                // the caller and the screen closes. On failure the server message is shown and the
                // form stays filled.
                saveParams();
                toast("添加成功");
                setResult(0x2);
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
     * Builds the dialog on first use with the given list and reuses it afterwards, so later data
     * arguments are ignored. A pick updates the building field and choosedBuildingBean.
     */
    private void showChooseBuildingDialog(List<BuildingListResult.BuildingRowsBean> data){
        if(chooseBuildingDialog == null){
            chooseBuildingDialog = new ChooseBuildingDialog(this, R.style.ActionSheetDialogStyle);
            chooseBuildingDialog.setDatas(data);
            chooseBuildingDialog.setChooseBuildingListener(new ChooseBuildingDialog.ChooseBuildingListener() {
                @Override
                public void chooseBuildingResult(BuildingListResult.BuildingRowsBean buildingBean) {
                    choosedBuildingBean = buildingBean;
                    architectureTv.setText(choosedBuildingBean.getText());
                }
            });
        }
        chooseBuildingDialog.show();
    }
    /**
     * Same lazy pattern for the model dialog; a pick updates the model field and
     * choosedInstrumentTypeBean.
     */
    private void showChooseInstrumentTypeDialog(List<BuildingListResult.BuildingRowsBean> data){
        if(instrumentTypeDialog == null){
            instrumentTypeDialog = new ChooseInstrumentTypeDialog(this, R.style.ActionSheetDialogStyle);
            instrumentTypeDialog.setDatas(data);
            instrumentTypeDialog.setChooseBuildingListener(new ChooseInstrumentTypeDialog.ChooseBuildingListener() {
                @Override
                public void chooseBuildingResult(BuildingListResult.BuildingRowsBean buildingBean) {
                    chooseTypeTv.setText(buildingBean.getText());
                    choosedInstrumentTypeBean = buildingBean;
                }
            });
        }
        instrumentTypeDialog.show();
    }
    /**
     * Rows picked from the sheet or dialogs, or restored from the last saved meter; addMeter reads
     * the building id from the first.
     */
    private BuildingListResult.BuildingRowsBean choosedBuildingBean;//选了的建筑
    private BuildingListResult.BuildingRowsBean choosedInstrumentTypeBean;//选了的仪表型号
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan that returns data is taken. The decoded text from the
        // "codedContent" extra fills the serial field, which still has to pass the 14-character
        // check on submit.
        if(requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK){
            if (data != null){
                String codedContent = data.getStringExtra("codedContent");
                chooseNumberTv.setText(codedContent);
            }
        }
    }

    /**
     * Restores the last saved building only if its id appears among the fetched rows, so a
     * building missing from the list is not preselected.
     */
    private void isHasbuild(List<BuildingListResult.BuildingRowsBean> baseBuildingDatas){
        int length = baseBuildingDatas.size();
        Boolean isHasData = false;
        WirelessMeterBean wirelessMeterBean = wirelessMeterSingleton.getWirelessMeterBean();
        for(int i = 0;i < length;i++){
            // The loop compares every row and does not stop at the first match.
            if(wirelessMeterBean != null && baseBuildingDatas.get(i).getId().equals(wirelessMeterBean.getBuildingRowsBean().getId())){
                isHasData = true;
            }
        }
        if(isHasData){
            architectureTv.setText(wirelessMeterBean.getBuildingRowsBean().getText());
            choosedBuildingBean = wirelessMeterBean.getBuildingRowsBean();
        }
    }


    /**
     * 获取建筑列表
     */

    private void getAllBuilding() {
        // Sends a GET to AppAllQueryBuildding with no parameters.
        HashMap<String, String> map = new HashMap<>();
        OkHttpUtils.getInstance().doGetWithHeader("AppAllQueryBuildding", map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void logout() {
                toast(R.string.logout_str);
                startActivity(LoginAct.class);
            }

            @Override
            public void success(String result) {
                // The JSON body is parsed with fastjson. A null result or null data counts as
                // failure and shows a toast, leaving the list empty.
                BuildingListResult buildingDesResult =  JSON.parseObject(result, BuildingListResult.class);
                if(buildingDesResult != null && buildingDesResult.getData() != null){
                    baseBuildingDatas.addAll(buildingDesResult.getData());
                    // isHasbuild runs before the first-row fallback below, so a restored building
                    // takes precedence.
                    isHasbuild(buildingDesResult.getData());
                    if(baseBuildingDatas.size() > 0 && choosedBuildingBean == null){
                        // Without a restored last building, the first row becomes the selected
                        // building, so the field is filled as soon as the list arrives.
                        architectureTv.setText(baseBuildingDatas.get(0).getText());
                        choosedBuildingBean = baseBuildingDatas.get(0);
                    }
                }else{
                    toast("获取建筑失败");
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
}
