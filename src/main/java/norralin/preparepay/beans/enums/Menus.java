/*
 * Fixed set of menu entries, each pairing a string id, a display name and an image resource from
 * R.mipmap, read through the getters. Enum constants are single shared instances, so the setters
 * change that entry for every reader in the process.
 */
package norralin.preparepay.beans.enums;

import norralin.preparepay.R;

/**
 * Every constant in the first group uses homepage6 as its image. The second group reuses
 * homepage10 for many entries, so the image alone does not identify an entry.
 */
public enum Menus {
    SHILIANWANGGUANBAOBIAO("1804103338600060", "失联网关报表", R.mipmap.homepage6),
    SHILIANDIANBIAOBAOBIAO("1803143454400028", "失联电表报表", R.mipmap.homepage6),
    DIANBIAOSHISHIBAOJINGBAOBIAO("1804124977000056", "电表实时报警报表", R.mipmap.homepage6),
    DIANXIAOSHOUBAOBIAO("1805073479700002", "电销售报表", R.mipmap.homepage6),
    SHUIBIAOSHILIANBAOBIAO("1812173544700003", "水表失联报表", R.mipmap.homepage6),
    SHUIBIAOSHISHIBAOJINGBAOBIAO("1804143402900043", "水表实时报警报表", R.mipmap.homepage6),
    SHUIXIAOSHOUBAOBIAO("1805143590400015", "水销售报表", R.mipmap.homepage6),

    XINZENGSHOUSHUI("1803263776700049", "新增售水", R.mipmap.homepage11),
    XINZENGTUISHUI("1804255909500042", "新增退水", R.mipmap.homepage10),
    SHOUSHUICHAXUN("1803265385000049", "售水查询", R.mipmap.homepage10),
    XINZENGSHOUDIAN("1804184161600035", "新增售电", R.mipmap.homepage6),
    XINZENGTUIDIAN("1804205643800076", "新增退电", R.mipmap.homepage10),
    SHOUDIANCHAXUN("1804193511100020", "售电查询", R.mipmap.homepage10),
    XINZENGCHONGZHENG("1812063461500006", "新增充正", R.mipmap.homepage10),
    XINZENGKAIHU("1803135741500120", "新增开户", R.mipmap.homepage7),
    DIANBIAOPILIANGCAOZUO("1802245105400031", "电表批量操作", R.mipmap.homepage8),
    DIANNENGHAOBAOBIAO("1803135053800191", "电能耗报表", R.mipmap.homepage9),
    SHUIPIAOPILIANGCAOZUO("1804043596400009", "水表批量操作", R.mipmap.homepage10),
    KAIHUJILUCHAXUN("1803135631200018", "开户记录查询", R.mipmap.homepage10),
    YONGHUXIAOHU("1812065169900002", "用户销户", R.mipmap.homepage10),
    XIAOHUJILUCHAXUN("1803235366000146", "销户记录查询", R.mipmap.homepage10);


    /**
     * Kept as a String, so callers must compare it with equals rather than ==.
     */
    private String menuId;
    private String menuName;
    /**
     * An int resource id from the generated R class, not a loaded image.
     */
    private int menuImgRes;


    Menus(String menuId, String menuName, int menuImgRes) {
        this.menuId = menuId;
        this.menuName = menuName;
        this.menuImgRes = menuImgRes;
    }

    public String getMenuId() {
        return menuId;
    }

    /**
     * Mutates the shared constant. values() and valueOf return these same instances, so the change
     * shows in every later lookup.
     */
    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getMenuImgRes() {
        return menuImgRes;
    }

    public void setMenuImgRes(int menuImgRes) {
        this.menuImgRes = menuImgRes;
    }
}
