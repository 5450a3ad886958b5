/*
 * Process-wide constants and mutable static state shared across the app: the base address pieces,
 * response codes, the page size, the storage directories, the login token together with the
 * current user and chosen project, and the server interface names. Because the mutable fields are
 * static, any screen that assigns them changes what every other screen reads. INTERFACE_URL is
 * built only once, when the class is loaded, from HTTP_URL and API_NAME.
 */
package norralin.preparepay.base;

import norralin.preparepay.beans.ProjectBean;
import norralin.preparepay.beans.UserBean;

import android.os.Environment;

public class ContactUtils {

    /**
     * Path segment joined after HTTP_URL to form INTERFACE_URL.
     */
    public static String API_NAME = "/api/app/";

    /**
     * Mutable, but INTERFACE_URL does not follow it; after assigning HTTP_URL, INTERFACE_URL must
     * be rebuilt by hand or it keeps the value computed at class load.
     */
    public static String HTTP_URL = "";


    /**
     * Computed once during class initialization by concatenation, so it reflects HTTP_URL as it
     * was at that moment, not later assignments.
     */
    public static String INTERFACE_URL = ContactUtils.HTTP_URL + ContactUtils.API_NAME;

    //成功的返回码
    public static final int SUCCESS_CODE = 200;

    /**
     * A response code kept separate from SUCCESS_CODE so callers can tell the two outcomes apart.
     */
    public static final int LOGOUT_CODE = 1001;

    //每页的条目数量
    public static final int PAGE_NUMBER = 20;

    //根目录
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getPath()
            + "/NORRALIN/PREPARE_PAYcom.vjudian.fzzsd/";
    //文件目录
    public static final String FILES_DIR = ROOT_DIR + "FILES/";


    /**
     * Starts empty and is shared by all callers. Whatever assigns it last is the value every later
     * reader sees.
     */
    public static String token = "";


    /**
     * Null until some caller assigns it, so readers must expect null before that assignment.
     */
    public static UserBean userBean;
    /**
     * Like userBean, this is static and null until set, and a reassignment is seen by every screen
     * at once.
     */
    public static ProjectBean choosedProjectBean;


    /**
     * These three lower-camel keys are a separate group from the interface names that follow.
     */
    public static final String ELE_PARAMS = "eleParams";
    public static final String ENERGY_QUERY = "energyQuery";
    public static final String ENERGY_REPORT = "energyReport";

    /**
     * The interface names from here down are plain string constants; the value can differ from the
     * field name in case or spelling, as with energyQuery and MeterWatchChart.
     */
    public static final String Appenergyreport = "appenergyreport";
    public static final String energyQuery = "APPEnergyReportChart";
    public static final String AppTree = "AppTree";
    public static final String AppRealTimeMeterReport = "AppRealTimeMeterReport";
    public static final String MeterWatchChart = "APPControlMeterWatchChart";
    public static final String PicUpload = "PicUpload";

    // 登录接口
    public static final String AppUserLogin = "AppUserLogin";
    // 主界面
    public static final String AppMain = "AppMain";
    // 更改密码
    public static final String AppChangePassWord = "AppChangePassWord";
    // 获取配置
    public static final String AppConfig = "AppConfig";
    // 获取产品列表
    public static final String GetProducts = "GetProducts";
    // 当前项目实时水表统计信息
    public static final String AppRealTimeWaterMeterReport = "AppRealTimeWaterMeterReport";
    // 当前项目实时未用电电表信息
    public static final String AppUnConnectMeterReport = "AppUnConnectMeterReport";
    /**
     * Listed beside AppUnConnectMeterReport under that entry's comment, with its own distinct
     * value.
     */
    public static final String AppUnConnectWaterMeterReport = "AppUnConnectWaterMeterReport";
    // 当前项目实时未用电开关信息
    public static final String AppUnConnectSwicthReport = "AppUnConnectSwicthReport";
    /**
     * The names from here to AppDeleteMeter carry no comments; each constant is just its own value
     * string.
     */
    public static final String AppQueryMeter = "AppQueryMeter";
    public static final String AppQueryOpenRecord = "AppQueryOpenRecord";
    public static final String AppGetUserNo = "AppGetUserNo";
    public static final String AppSendCommand = "AppSendCommand";
    public static final String AppEditMeter = "AppEditMeter";
    public static final String AppEditOpenRecord = "AppEditOpenRecord";
    public static final String AppDeleteMeter = "AppDeleteMeter";
    //查询历史售电表的业主信息----删除记录查询
    public static final String AppQueryDeletedRecord = "AppQueryDeletedRecord";


    //业主售电
    public static final String AppOpenMeters = "AppOpenMeters";
    //查询售出记录
    public static final String AppQuerySaleRecord = "AppQuerySaleRecord";
    //开关售水售出记录查询
    public static final String AppQuerySaleWaterRecord = "AppQuerySaleWaterRecord";
    //查询售出详细记录
    public static final String AppQuerySaleRecordDetial = "AppQuerySaleRecordDetial";
    //查询售水详细记录
    public static final String AppQuerySaleWaterRecordDetial = "AppQuerySaleWaterRecordDetial";
    //查询未开户电表信息
    public static final String AppUnOpenMeters = "AppUnOpenMeters";
    //查询未开户水表信息
    public static final String AppUnOpenWaters = "AppUnOpenWaters";
    //售水
    public static final String AppOpenMeterWater = "AppOpenMeterWater";
    //开户方式配置
    public static final String AppLotSet = "AppLotSet";
    //开户方式配置
    public static final String AppLotSetWater = "AppLotSetWater";
    //切换项目
    public static final String AppChangeProject = "AppChangeProject";
    //售电售水---配置参数信息获取
    public static final String AppGetDefaultValue = "AppGetDefaultValue";
    //获取售水默认配置信息
    public static final String AppGetDefaultValueWater = "AppGetDefaultValueWater";
    //电表信息查询ByID
    public static final String AppMeterInfoById = "AppMeterInfoById";
    //水表信息查询ByID
    public static final String AppMeterWaterInfoById = "AppMeterWaterInfoById";
    //售电
    public static final String AppAddSale = "AppAddSale";
    //售水
    public static final String AppAddSaleWater = "AppAddSaleWater";
    //补售
    public static final String AppReSale = "AppReSale";
    //售出信息汇总--电
    public static final String AppSaleInfoReport = "AppSaleInfoReport";

    //售出信息汇总--水
    public static final String AppSaleInfoWaterReport = "AppSaleInfoWaterReport";

    //删除用户
    public static final String AppRemoveUser = "AppRemoveUser";
    //业主录入---修改电表信息
    public static final String AppEditBuildding = "AppEditBuildding";
    //业主录入---修改开户信息
    public static final String AppEditSwitch = "AppEditSwitch";
    //业主录入--录入电表信息（楼栋信息录入）
    public static final String AppAddBuildding = "AppAddBuildding";
    //业主录入--录入开关信息（楼栋信息录入）
    public static final String AppAddSwitch = "AppAddSwitch";
    //业主录入--录入电表信息（单条电表录入）
    public static final String AppAddMeter = "AppAddMeter";
    //业主录入--录入电表信息（4G精灵录入）
    public static final String AppAdd4gMeter = "AppAdd4GMeter";
    //查询电表
    public static final String AppFindMeter = "AppFindMeter";
    //查询开关
    public static final String AppFindSwitch = "AppFindSwitch";
    //删除楼栋信息
    public static final String AppDeleteBuildding = "AppDeleteBuildding";
    //查询楼栋信息
    public static final String AppQueryBuildding = "AppQueryBuildding";
    //全部楼栋信息
    public static final String AppAllQueryBuildding = "AppAllQueryBuildding";
    //开关信息查询
    public static final String AppQuerySwitch = "AppQuerySwitch";
    //全部开关信息查询
    public static final String AppAllQuerySwitch = "AppAllQuerySwitch";
    //生成开关序号
    public static final String AppCreateSwitchID = "AppCreateSwitchID";
    //删除开户信息
    public static final String AppDeleteSwitch = "AppDeleteSwitch";
    //添加业主基础信息
    public static final String AppOwnerAdd = "AppOwnerAdd";
    /**
     * Has no comment of its own; like the others, its value is the same string as its name.
     */
    public static final String AppLog = "AppLog";
    //新增抄表
    public static final String AppMeterWatch = "AppMeterWatch";
    //查询抄表记录
    public static final String AppQueryUserEditRecord = "AppQueryUserEditRecord";

}
