/*
 * Runs the app's main screen: a left drawer menu whose entries swap pages into the main content
 * area and update a title bar. Items the logged-in user's role doesn't allow are hidden, and whole
 * groups are hidden when all their items are. Taps on menu headers, page items, the menu icon and
 * the title's right icon go to widgetClick. It either toggles a submenu, starts another activity,
 * or creates a page fragment once, caches it in a field and loads it as root. Project details come
 * from ContactUtils.choosedProjectBean and permissions from ContactUtils.userBean, so both must be
 * set before doBusiness runs. The screen listens on the default EventBus between doBusiness and
 * onDestroy, and the back key needs two presses within two seconds to close it.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.acts.usermanager.AddAccountAct;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.beans.DeleteUserFragment;
import norralin.preparepay.beans.enums.Menus;
import norralin.preparepay.beans.enums.SaleType;
import norralin.preparepay.beans.events.ShowMainMenu;
import norralin.preparepay.beans.events.ShowPageEvent;
import norralin.preparepay.fragments.AddSaleDianFragment;
import norralin.preparepay.fragments.AddSaleShuiFragment;
import norralin.preparepay.fragments.AddTuiShuiFragment;
import norralin.preparepay.fragments.DeletedAccountRecordFragment;
import norralin.preparepay.fragments.DianBiaoPlczFragment;
import norralin.preparepay.fragments.DxsbbFragment;
import norralin.preparepay.fragments.MainFragment;
import norralin.preparepay.fragments.OpenAccountRecordFragment;
import norralin.preparepay.fragments.SaleDianRecordFragment;
import norralin.preparepay.fragments.SaleShuiRecordFragment;
import norralin.preparepay.fragments.SbSsbjbbFragment;
import norralin.preparepay.fragments.ShuiBiaoPlczFragment;
import norralin.preparepay.fragments.SldbbbFragment;
import norralin.preparepay.fragments.SlsbbbFragment;
import norralin.preparepay.fragments.SlwgbbFragment;
import norralin.preparepay.fragments.SsbjbbFragment;
import norralin.preparepay.fragments.SxsbbFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Its view fields are dereferenced without null checks in initView, doBusiness, setMenus and
 * widgetClick, so every one of them must be bound before those methods run.
 */
public class MainAct extends BaseActivity {
    /**
     * Drawer whose Gravity.LEFT panel holds the menu; the left icon or a ShowMainMenu event opens
     * it, and it is closed after any selection that loads a page or starts account creation.
     */
    DrawerLayout drawerLayout;
    LinearLayout mainContentLl;

    /**
     * 项目名称
     */
    TextView projectNameTv;
    /**
     * Filled in doBusiness with the selected project's phone from ContactUtils.choosedProjectBean.
     */
    TextView saferPhoneTv;
    /**
     * 项目地址
     */
    TextView addressTv;

    /**
     * Arrow icon for the user-management group: xl_gd while its child list is GONE, sl_gd while it
     * is VISIBLE.
     */
    ImageView usermanegerXlIv;
    /**
     * Header of the user-management group; tapping it toggles usermanagerChildmenuLl and swaps
     * usermanegerXlIv.
     */
    LinearLayout userManagerLl;
    /**
     * Child list of the user-management group, toggled between VISIBLE and GONE by its header.
     */
    LinearLayout usermanagerChildmenuLl;

    /**
     * Arrow for the settings group, swapped between xl_gd and sl_gd as settingChildmenuLl
     * collapses and expands.
     */
    ImageView settingXlIv;
    /**
     * Header of the settings group; tapping it toggles settingChildmenuLl.
     */
    LinearLayout userSettingLl;
    /**
     * Child list of the settings group, shown or hidden by its header.
     */
    LinearLayout settingChildmenuLl;

    /**
     * Opens ChooseProjectAct with isMain set to 1 and leaves the drawer open.
     */
    TextView changeProjectTv;

    /**
     * Logs out by clearing ContactUtils.userBean and ContactUtils.token, then moving to LoginAct.
     */
    TextView logoutTv;

    /**
     * Page title. Each page-loading case sets it, except the two batch-operation pages, which hide
     * the whole title bar and leave the old text in place.
     */
    TextView titleTv;

    /**
     * Right icon in the title bar; it starts DianbiaoPlczFilterAct.
     */
    ImageView rightIv;

    TextView rightTv;

    /**
     * Menu icon set in initView; tapping it opens the drawer.
     */
    ImageView leftIv;
    View titleFg;

    /**   ********************  抽屉菜单中的菜单  ************************************  */

    /**
     * 首页
     */
    LinearLayout mainLl;

    /**
     * 售电管理
     */
    LinearLayout sdglLl;
    /**
     * Arrow for the electricity-sales group, flipped between xl_gd and sl_gd with its child list.
     */
    ImageView sdglXlIv;
    /**
     * Child list holding xzsdTv, xzczTv, xztdTv and sdcxTv, toggled by sdglLl.
     */
    LinearLayout sdglChildmenuLl;

    /**
     * 售电管理 —> 新增售电
     */
    TextView xzsdTv;
    /**
     * 售电管理 —> 新增冲正
     */
    TextView xzczTv;
    /**
     * 售电管理 —> 新增退电
     */
    TextView xztdTv;
    /**
     * 售电管理 —> 售电查询
     */
    TextView sdcxTv;

    /**
     * 售水管理
     */
    LinearLayout ssglLl;
    /**
     * Arrow for the water-sales group, flipped with ssglChildmenuLl.
     */
    ImageView ssglXlIv;
    /**
     * Child list for the water-sales items, toggled by ssglLl.
     */
    LinearLayout ssglChildmenuLl;
    /**
     * 售水管理 —> 新增售水
     */
    TextView xzssTv;
    /**
     * 售水管理 —> 新增退水
     */
    TextView xztsTv;
    /**
     * 售水管理 —> 售水查询
     */
    TextView sscxTv;

    /**
     * 电表报表
     */
    LinearLayout dbbzxLl;
    /**
     * Arrow for the electric-meter report group, flipped with dbbzxChildmenuLl.
     */
    ImageView dbbzxXlIv;
    /**
     * Child list for the electric-meter report items, toggled by dbbzxLl.
     */
    LinearLayout dbbzxChildmenuLl;

    /**
     * 水表报表
     */
    LinearLayout sbbzxLl;
    /**
     * Arrow for the water-meter report group, flipped with sbbzxChildmenuLl.
     */
    ImageView sbbzxXlIv;
    /**
     * Child list for the water-meter report items, toggled by sbbzxLl.
     */
    LinearLayout sbbzxChildmenuLl;

    /**
     * 开户记录查询
     */
    TextView khjlcxTv;
    /**
     * 用户开户
     */
    TextView yhkhTv;
    /**
     * 用户销户记录查询
     */
    TextView xhjlcxTv;
    /**
     * 用户销户(用户销户)
     */
    TextView yhxhTv;
    /**
     * 电表批量操作
     */
    TextView dbplczTv;
    /**
     * 水表批量操作
     */
    TextView sbplczTv;


    /**************************** 电表报表 中的菜单********************************/

    /**
     * 电表报表 ——》 失联网关报表
     */
    TextView slwgbbTv;
    /**
     * 电表报表 ——》 失联电表报表
     */
    TextView sldbbbTv;
    /**
     * 电表报表 ——》 电表实时报警报表
     */
    TextView dbssbjbbTv;
    /**
     * 电表报表 ——》 电销售报表
     */
    TextView dxsbbTv;
    TextView dbbjjllsbbTv;
    TextView dbzhbbTv;
    TextView dnhbbTv;
    TextView gkdbnhbbTv;
    TextView gkdbdcljkTv;
    TextView dcljkbbTv;

    /***********************************   水表报表 中的菜单*********************/
    /**
     * 水表报表 ——》 水表实时报警报表
     */
    TextView sbssbjbbTv;
    /**
     * 水表报表 ——》 水销售报表
     */
    TextView sxsbbTv;
    /**
     * 水表报表 ——》 水表失联报表
     */
    TextView sbslbbTv;
    TextView sbzhbbTv;
    TextView sgjjllsbbTv;

    /**************************************************************************/

    private DianBiaoPlczFragment dianBiaoPlczFragment;

    /**
     * Page fields from here on are created on first selection and then reused, so picking a menu
     * item again reloads the same instance and not a fresh one.
     */
    private ShuiBiaoPlczFragment shuiBiaoPlczFragment;

    /**
     * Three fields hold AddSaleDianFragment instances, built with SaleType.SHOUDIAN, CHONGZHENG
     * and TUIDIAN. Each is cached on its own, so the three sale modes never share one instance.
     */
    private AddSaleDianFragment addSaleDianFragment;

    /**
     * AddSaleDianFragment in CHONGZHENG mode, kept apart from addSaleDianFragment.
     */
    private AddSaleDianFragment addChongzhengFragment;

    /**
     * AddSaleDianFragment in TUIDIAN mode.
     */
    private AddSaleDianFragment addTuidianFragment;

    /**
     * Built with AddSaleShuiFragment.newInstance(null), with no SaleType passed.
     */
    private AddSaleShuiFragment addSaleShuiFragment;

    /**
     * Built with SaleType.TUISHUI.
     */
    private AddTuiShuiFragment addTuiShuiFragment;

    private DeleteUserFragment deleteUserFragment;

    /**
     * Report pages, each tied to one report menu item and cached after its first use.
     */
    private SsbjbbFragment ssbjbbFragment;
    private DxsbbFragment dxsbbFragment;
    private SbSsbjbbFragment sbSsbjbbFragment;
    private SxsbbFragment sxsbbFragment;
    private OpenAccountRecordFragment openAccountRecordFragment;
    private DeletedAccountRecordFragment deletedAccountRecordFragment;
    private SaleShuiRecordFragment saleShuiRecordFragment;
    private SaleDianRecordFragment saleDianRecordFragment;
    private SldbbbFragment sldbbbFragment;
    private SlsbbbFragment slsbbbFragment;
    private SlwgbbFragment slwgbbFragment;
    /**
     * Created in doBusiness instead of lazily, because it is the first page shown; the home item
     * reloads this same instance.
     */
    private MainFragment mainFragment;

    /**
     * Title bar found by id title_ll in doBusiness. The batch-operation pages hide it and every
     * other page selection makes it visible again.
     */
    private View titleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The ids main_content_ll and title_ll used below must exist in this layout. Otherwise
     * findViewById returns null and the first title-bar or fragment call fails.
     */
    @Override
    public int getLayout() {
        return R.layout.act_main;
    }

    /**
     * No launch parameters are read.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Sets the starting state to the home page: its title and the menu icon on the left.
     */
    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("首页");
        leftIv.setImageResource(R.drawable.menu);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The guard keeps a repeat call from registering twice, which EventBus rejects with an
        // exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Must be looked up before any click or event handler runs, since they all call
        // titleView.setVisibility.
        titleView = findViewById(R.id.title_ll);
        mainFragment = new MainFragment();
        // Shows the home fragment in main_content_ll as the starting page.
        loadRootFragment(R.id.main_content_ll,mainFragment,false,false);
        leftIv.setOnClickListener(this);
        // Reads ContactUtils.choosedProjectBean without a null check, so a project must already be
        // chosen.
        projectNameTv.setText(ContactUtils.choosedProjectBean.getProjectName());
        saferPhoneTv.setText(ContactUtils.choosedProjectBean.getPhone());
        addressTv.setText(ContactUtils.choosedProjectBean.getAddress());
        // Each view registered here has a matching id case in widgetClick.
        userManagerLl.setOnClickListener(this);
        userSettingLl.setOnClickListener(this);
        logoutTv.setOnClickListener(this);
        rightIv.setOnClickListener(this);
        sdglLl.setOnClickListener(this);
        ssglLl.setOnClickListener(this);
        dbbzxLl.setOnClickListener(this);
        sbbzxLl.setOnClickListener(this);
        khjlcxTv.setOnClickListener(this);

        mainLl.setOnClickListener(this);

        yhkhTv.setOnClickListener(this);
        xzsdTv.setOnClickListener(this);
        xhjlcxTv.setOnClickListener(this);
        sdcxTv.setOnClickListener(this);
        xzczTv.setOnClickListener(this);
        xztdTv.setOnClickListener(this);
        yhxhTv.setOnClickListener(this);
        dbplczTv.setOnClickListener(this);
        xzssTv.setOnClickListener(this);
        xztsTv.setOnClickListener(this);
        sscxTv.setOnClickListener(this);
        sbplczTv.setOnClickListener(this);
        slwgbbTv.setOnClickListener(this);
        sldbbbTv.setOnClickListener(this);
        dbssbjbbTv.setOnClickListener(this);
        dxsbbTv.setOnClickListener(this);
        sbssbjbbTv.setOnClickListener(this);
        sbslbbTv.setOnClickListener(this);
        changeProjectTv.setOnClickListener(this);
        sxsbbTv.setOnClickListener(this);
        // Runs after listeners are attached. A hidden item keeps its listener but can't be tapped
        // while GONE.
        setMenus();

    }

    /**
     * Hides each item whose Menus id is missing from ContactUtils.userBean.getRoleMenus(), then
     * hides a group header whose items are all hidden. Example: a role holding only SHOUDIANCHAXUN
     * keeps sdcxTv, so sdglLl stays, but xzssTv, xztsTv and sscxTv all go GONE, so ssglLl is
     * hidden too. Needs a non-null userBean.
     */
    private void setMenus(){

        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.DIANBIAOPILIANGCAOZUO.getMenuId())){
            dbplczTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.SHUIPIAOPILIANGCAOZUO.getMenuId())){
            sbplczTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.XINZENGKAIHU.getMenuId())){
            yhkhTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.KAIHUJILUCHAXUN.getMenuId())){
            khjlcxTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.XIAOHUJILUCHAXUN.getMenuId())){
            xhjlcxTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.YONGHUXIAOHU.getMenuId())){
            yhxhTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.XINZENGSHOUDIAN.getMenuId())){
            xzsdTv.setVisibility(View.GONE);
        }

        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.XINZENGCHONGZHENG.getMenuId())){
            xzczTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.XINZENGTUIDIAN.getMenuId())){
            xztdTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.SHOUDIANCHAXUN.getMenuId())){
            sdcxTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.XINZENGSHOUSHUI.getMenuId())){
            xzssTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.XINZENGTUISHUI.getMenuId())){
            xztsTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.SHOUSHUICHAXUN.getMenuId())){
            sscxTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.SHILIANWANGGUANBAOBIAO.getMenuId())){
            slwgbbTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.SHILIANDIANBIAOBAOBIAO.getMenuId())){
            sldbbbTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.DIANBIAOSHISHIBAOJINGBAOBIAO.getMenuId())){
            dbssbjbbTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.DIANXIAOSHOUBAOBIAO.getMenuId())){
            dxsbbTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.SHUIBIAOSHISHIBAOJINGBAOBIAO.getMenuId())){
            sbssbjbbTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.SHUIXIAOSHOUBAOBIAO.getMenuId())){
            sxsbbTv.setVisibility(View.GONE);
        }
        if(!ContactUtils.userBean.getRoleMenus().contains(Menus.SHUIBIAOSHILIANBAOBIAO.getMenuId())){
            sbslbbTv.setVisibility(View.GONE);
        }
        // The group checks read the visibility set just above, so they must stay after the
        // per-item checks. Only these four groups are collapsed this way.
        if(xzsdTv.getVisibility()==View.GONE&&xzczTv.getVisibility()==View.GONE&&xztdTv.getVisibility()==View.GONE&&sdcxTv.getVisibility()==View.GONE){
            sdglLl.setVisibility(View.GONE);
        }
        if(xzssTv.getVisibility()==View.GONE&&xztsTv.getVisibility()==View.GONE&&sscxTv.getVisibility()==View.GONE){
            ssglLl.setVisibility(View.GONE);
        }
        if(slwgbbTv.getVisibility()==View.GONE&&sldbbbTv.getVisibility()==View.GONE&&dbssbjbbTv.getVisibility()==View.GONE&&dxsbbTv.getVisibility()==View.GONE){
            dbbzxLl.setVisibility(View.GONE);
        }
        if(sbssbjbbTv.getVisibility()==View.GONE&&sxsbbTv.getVisibility()==View.GONE&&sbslbbTv.getVisibility()==View.GONE){
            sbbzxLl.setVisibility(View.GONE);
        }


    }

    /**
     * Dispatches on view id. Header cases toggle a child list and its arrow. Page cases create and
     * cache a fragment, show the title bar with the page name, load the page as root in
     * main_content_ll and close the drawer. yhkh, right_iv and change_project start activities
     * instead. Unknown ids reach default and do nothing.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.main_ll:
                titleTv.setText("首页");
                // Shows the title bar again in case a batch-operation page hid it.
                titleView.setVisibility(View.VISIBLE);
                loadRootFragment(R.id.main_content_ll,mainFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.user_manager_ll:
                // A VISIBLE list collapses and gets the xl_gd arrow; any other state expands it
                // with sl_gd. The same pattern repeats for each group header below.
                if(usermanagerChildmenuLl.getVisibility()==View.VISIBLE){
                    usermanagerChildmenuLl.setVisibility(View.GONE);
                    usermanegerXlIv.setImageResource(R.mipmap.xl_gd);
                }else{
                    usermanagerChildmenuLl.setVisibility(View.VISIBLE);
                    usermanegerXlIv.setImageResource(R.mipmap.sl_gd);
                }
                break;
            case R.id.user_setting_ll:
                if(settingChildmenuLl.getVisibility()==View.VISIBLE){
                    settingChildmenuLl.setVisibility(View.GONE);
                    settingXlIv.setImageResource(R.mipmap.xl_gd);
                }else{
                    settingChildmenuLl.setVisibility(View.VISIBLE);
                    settingXlIv.setImageResource(R.mipmap.sl_gd);
                }
                break;

            case R.id.right_iv:
                startActivity(DianbiaoPlczFilterAct.class);
                break;
            case R.id.logout_tv:
                // Clears the shared session before leaving, so code that reads it afterwards finds
                // userBean null and token empty.
                ContactUtils.userBean = null;
                ContactUtils.token = "";
                startActivity(LoginAct.class);
                removeALLActivityWithoutMain(LoginAct.class);
                break;
            case R.id.dbbzx_ll:
                if(dbbzxChildmenuLl.getVisibility()==View.VISIBLE){
                    dbbzxChildmenuLl.setVisibility(View.GONE);
                    dbbzxXlIv.setImageResource(R.mipmap.xl_gd);
                }else{
                    dbbzxChildmenuLl.setVisibility(View.VISIBLE);
                    dbbzxXlIv.setImageResource(R.mipmap.sl_gd);
                }
                break;
            case R.id.sbbzx_ll:
                if(sbbzxChildmenuLl.getVisibility()==View.VISIBLE){
                    sbbzxChildmenuLl.setVisibility(View.GONE);
                    sbbzxXlIv.setImageResource(R.mipmap.xl_gd);
                }else{
                    sbbzxChildmenuLl.setVisibility(View.VISIBLE);
                    sbbzxXlIv.setImageResource(R.mipmap.sl_gd);
                }
                break;
            case R.id.khjlcx_tv:
                // Created once; later taps reload this same instance.
                if(openAccountRecordFragment==null){
                    openAccountRecordFragment = new OpenAccountRecordFragment();
                }
                titleView.setVisibility(View.VISIBLE);
                titleTv.setText("开户记录查询");
                loadRootFragment(R.id.main_content_ll,openAccountRecordFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.left_iv:
                // The only click case that opens the drawer; the others that touch it close it.
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.sdgl_ll:
                if(sdglChildmenuLl.getVisibility()==View.VISIBLE){
                    sdglChildmenuLl.setVisibility(View.GONE);
                    sdglXlIv.setImageResource(R.mipmap.xl_gd);
                }else{
                    sdglChildmenuLl.setVisibility(View.VISIBLE);
                    sdglXlIv.setImageResource(R.mipmap.sl_gd);
                }
                break;
            case R.id.ssgl_ll:
                if(ssglChildmenuLl.getVisibility()==View.VISIBLE){
                    ssglChildmenuLl.setVisibility(View.GONE);
                    ssglXlIv.setImageResource(R.mipmap.xl_gd);
                }else{
                    ssglChildmenuLl.setVisibility(View.VISIBLE);
                    ssglXlIv.setImageResource(R.mipmap.sl_gd);
                }
                break;

            case R.id.yhkh_tv:
                // Account creation opens as its own activity, not a fragment. The drawer is still
                // closed, so it is shut when the user returns.
                startActivity(AddAccountAct.class);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.xzsd_tv:
                if(addSaleDianFragment==null){
                    // SHOUDIAN picks the plain sale mode of the shared AddSaleDianFragment class.
                    addSaleDianFragment = AddSaleDianFragment.newInstance(SaleType.SHOUDIAN);
                }
                titleView.setVisibility(View.VISIBLE);
                titleTv.setText("新增售电");
                loadRootFragment(R.id.main_content_ll,addSaleDianFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);

                break;
            case R.id.xhjlcx_tv:
                if(deletedAccountRecordFragment==null){
                    deletedAccountRecordFragment = new DeletedAccountRecordFragment();
                }
                titleView.setVisibility(View.VISIBLE);
                titleTv.setText("销户记录查询");
                loadRootFragment(R.id.main_content_ll,deletedAccountRecordFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;

            case R.id.sdcx_tv:
                if(saleDianRecordFragment==null){
                    saleDianRecordFragment = new SaleDianRecordFragment();
                }
                titleTv.setText("售电查询");
                titleView.setVisibility(View.VISIBLE);
                loadRootFragment(R.id.main_content_ll,saleDianRecordFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;

            case R.id.xzcz_tv:
                if(addChongzhengFragment==null){
                    // A separate instance in CHONGZHENG mode, so it doesn't reuse the state of
                    // addSaleDianFragment.
                    addChongzhengFragment = AddSaleDianFragment.newInstance(SaleType.CHONGZHENG);
                }
                titleTv.setText("新增冲正");
                titleView.setVisibility(View.VISIBLE);
                loadRootFragment(R.id.main_content_ll,addChongzhengFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;

            case R.id.xztd_tv:
                if(addTuidianFragment==null){
                    // A separate instance in TUIDIAN mode.
                    addTuidianFragment = AddSaleDianFragment.newInstance(SaleType.TUIDIAN);
                }
                titleTv.setText("新增退电");
                titleView.setVisibility(View.VISIBLE);
                loadRootFragment(R.id.main_content_ll,addTuidianFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);

                break;

            case R.id.change_project_tv:
                // Passes isMain=1 to ChooseProjectAct. Unlike page selections, this case leaves
                // the drawer open.
                Bundle bundle = new Bundle();
                bundle.putInt("isMain",1);
                startActivity(ChooseProjectAct.class,bundle);
                break;

            case R.id.dbplcz_tv:
                // Uses the same helper as a ShowPageEvent of type 0, so both paths open the same
                // cached page.
                showDianbiaoPlczFragment();
                break;

            case R.id.xzss_tv:
                if(addSaleShuiFragment==null){
                    // Created with a null argument rather than a SaleType.
                    addSaleShuiFragment = AddSaleShuiFragment.newInstance(null);
                }
                titleTv.setText("新增售水");
                titleView.setVisibility(View.VISIBLE);
                loadRootFragment(R.id.main_content_ll,addSaleShuiFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;

            case R.id.xzts_tv:
                if(addTuiShuiFragment==null){
                    // Created with SaleType.TUISHUI.
                    addTuiShuiFragment = AddTuiShuiFragment.newInstance(SaleType.TUISHUI);
                }
                titleTv.setText("新增退水");
                titleView.setVisibility(View.VISIBLE);
                loadRootFragment(R.id.main_content_ll,addTuiShuiFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;

            case R.id.yhxh_tv:
                if(deleteUserFragment==null){
                    deleteUserFragment = new DeleteUserFragment();
                }
                titleTv.setText("用户销户");
                titleView.setVisibility(View.VISIBLE);
                loadRootFragment(R.id.main_content_ll,deleteUserFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;

            case R.id.sscx_tv:
                if(saleShuiRecordFragment==null){
                    saleShuiRecordFragment = new SaleShuiRecordFragment();
                }
                titleTv.setText("售水查询");
                titleView.setVisibility(View.VISIBLE);
                loadRootFragment(R.id.main_content_ll,saleShuiRecordFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;

            case R.id.sbplcz_tv:
                if(shuiBiaoPlczFragment==null){
                    shuiBiaoPlczFragment = new ShuiBiaoPlczFragment();
                }
                // Like the electric-meter batch page, this hides the title bar and doesn't set
                // titleTv.
                titleView.setVisibility(View.GONE);
                loadRootFragment(R.id.main_content_ll,shuiBiaoPlczFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);

                break;

            case R.id.slwgbb_tv:
                if(slwgbbFragment==null){
                    slwgbbFragment = new SlwgbbFragment();
                }
                titleView.setVisibility(View.VISIBLE);
                titleTv.setText("失联网关报表");
                loadRootFragment(R.id.main_content_ll,slwgbbFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;

            case R.id.sldbbb_tv:
                if(sldbbbFragment==null){
                    sldbbbFragment = new SldbbbFragment();
                }
                titleView.setVisibility(View.VISIBLE);
                titleTv.setText("失联电表报表");
                loadRootFragment(R.id.main_content_ll,sldbbbFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;

            case R.id.dbssbjbb_tv:
                if(ssbjbbFragment==null){
                    ssbjbbFragment = new SsbjbbFragment();
                }
                titleView.setVisibility(View.VISIBLE);
                titleTv.setText("电表实时报警报表");
                loadRootFragment(R.id.main_content_ll,ssbjbbFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;

            case R.id.dxsbb_tv:
                if(dxsbbFragment==null){
                    dxsbbFragment = new DxsbbFragment();
                }
                titleView.setVisibility(View.VISIBLE);
                titleTv.setText("电销售报表");
                loadRootFragment(R.id.main_content_ll,dxsbbFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);


                break;

            case R.id.sbssbjbb_tv:
                if(sbSsbjbbFragment==null){
                    sbSsbjbbFragment = new SbSsbjbbFragment();
                }
                titleView.setVisibility(View.VISIBLE);
                titleTv.setText("水表实时报警报表");
                loadRootFragment(R.id.main_content_ll,sbSsbjbbFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);

                break;

            case R.id.sxsbb_tv:
                if(sxsbbFragment==null){
                    sxsbbFragment = new SxsbbFragment();
                }
                titleView.setVisibility(View.VISIBLE);
                titleTv.setText("水销售报表");
                loadRootFragment(R.id.main_content_ll,sxsbbFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);

                break;
            case R.id.sbslbb_tv:
                if(slsbbbFragment==null){
                    slsbbbFragment = new SlsbbbFragment();
                }
                titleView.setVisibility(View.VISIBLE);
                titleTv.setText("水表失联报表");
                loadRootFragment(R.id.main_content_ll,slsbbbFragment,false,false);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;

            // Ids without a case, including views given no listener, are ignored.
            default:
                break;
        }

    }

    /**
     * Shared by the dbplcz_tv tap and by doEvent. It creates the page once, hides the title bar,
     * loads the page and closes the drawer.
     */
    private void showDianbiaoPlczFragment(){
        if(dianBiaoPlczFragment==null){
            dianBiaoPlczFragment = new DianBiaoPlczFragment();
        }
        titleView.setVisibility(View.GONE);
        loadRootFragment(R.id.main_content_ll,dianBiaoPlczFragment,false,false);
        drawerLayout.closeDrawer(Gravity.LEFT);
    }


    /**
     * Subscribing to Object means this receives every event posted on the default bus. Only a
     * ShowPageEvent of type 0 and a ShowMainMenu are acted on; everything else is ignored. With
     * the default thread mode this runs on the posting thread, and it touches views, so posters
     * must be on the main thread. The higher priority lets this screen take ShowMainMenu before
     * MainTabAct, which stays open underneath and would otherwise open a second MainAct.
     */
    @Subscribe(priority = 1)
    public void doEvent(Object object){
        // Any other event type is dropped silently.
        if(object instanceof ShowPageEvent){
            int type = ((ShowPageEvent)object).getType();
            if(type==0){
                showDianbiaoPlczFragment();
            }
        }else if(object instanceof ShowMainMenu){
            drawerLayout.openDrawer(Gravity.LEFT);
            // EventBus allows cancelling delivery only from a subscriber running on the posting
            // thread, which the default thread mode of this subscriber gives.
            EventBus.getDefault().cancelEventDelivery(object);
        }
    }

    /**
     * Unregisters so the bus stops holding and calling this destroyed activity. The guard keeps
     * this harmless if registration never happened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press is always more than 2000 ms after it and shows the toast.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back-key down presses are handled here; every other key goes to super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500
            // gives 1500, which is not over 2000, so finish runs. A press at 12500 instead gives
            // 2500, so the toast shows again and the timer resets.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                exitTime = System.currentTimeMillis();
            } else {
                // finish closes only this activity; other activities still in the stack are not
                // touched here.
                finish();
            }
            // Returning true consumes the back press, so the default back handling never closes
            // the screen on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
