/*
 * Tests the building settings screens by working the list, add and edit activities like a user and
 * checking the stub server's store. Each test logs in first. Screens opened from the list are
 * reached with follow, and comeBack returns to the list's controller, so that its reload shows the
 * change in the list's name column.
 */
package norralin.preparepay.acts;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import norralin.preparepay.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 管理 → 建筑群设置: list, search, add, edit and delete buildings. */
public class BuildingsTest extends PlantScreens {

    @Test
    public void addSearchEditAndDeleteBuilding() {
        login("admin", "123456");
        ActivityController<BuildingsSetAct> c = start(BuildingsSetAct.class, new Intent());
        BuildingsSetAct list = c.get();
        RecyclerView rv = list(list, R.id.rv);
        // The seeded buildings are listed newest first, so 2号楼 comes before 1号楼.
        waitForColumn(rv, R.id.building_name_tv, "2号楼,1号楼");

        click(list, R.id.right_tv);
        AddBuildingAct add = follow(list, AddBuildingAct.class);
        type(add, R.id.building_no_et, "3");
        type(add, R.id.building_name_et, "3号楼");
        type(add, R.id.remark_et, "新建");
        click(add, R.id.sure_btn);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        comeBack(c);
        // The new building goes on top of the list after the list is returned to.
        waitForColumn(rv, R.id.building_name_tv, "3号楼,2号楼,1号楼");

        // The keyword matches the remark as well as the name, since only 3号楼 has 新建 in its remark.
        type(list, R.id.keyword_et, "新建");
        waitForColumn(rv, R.id.building_name_tv, "3号楼");
        tapRow(rv, R.id.building_name_tv, "3号楼", R.id.root_ll);
        EditBuildingAct edit = follow(list, EditBuildingAct.class);
        assertEquals("3", text(edit, R.id.building_no_et));
        assertEquals("新建", text(edit, R.id.remark_et));
        type(edit, R.id.building_name_et, "三号楼");
        click(edit, R.id.sure_btn);
        waitForToast("编辑成功");
        comeBack(c);
        waitForColumn(rv, R.id.building_name_tv, "三号楼");

        deleteRow(rv, R.id.building_name_tv, "三号楼");
        waitForToast("删除成功");
        waitForColumn(rv, R.id.building_name_tv, "");
        // Removing the row must also remove the building from the server's table, not just from
        // the list.
        assertNull(server.store.find("buildings", "BuildName", "三号楼"));
    }

    /**
     * The name check happens on the screen itself: the form stays open and shows its toast.
     */
    @Test
    public void emptyNameIsRefusedOnTheScreen() {
        login("admin", "123456");
        AddBuildingAct add = open(AddBuildingAct.class);
        type(add, R.id.building_no_et, "5");
        click(add, R.id.sure_btn);
        waitForToast("请输入建筑名");
        assertTrue(!add.isFinishing());
    }
}
