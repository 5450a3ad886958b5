package norralin.preparepay;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Reaching the 电表 / 水表 tabs of 阳光公寓 (seed project p1) and working their rows and command dialogs. */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class MeterTestBase extends AppTestBase {

    /** The RoomIDs of the list's rows, in order. */
    protected List<String> rooms(View list) {
        idle();
        List<String> rooms = new ArrayList<>();
        RecyclerView rv = list.findViewById(R.id.rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            rooms.add(text(rv.getChildAt(i), R.id.roomid_tv));
        }
        return rooms;
    }

    /** The row of the list showing that room. */
    protected View row(View list, String room) {
        RecyclerView rv = list.findViewById(R.id.rv);
        return rv.getChildAt(rooms(list).indexOf(room));
    }

    /** The list's filter drawer (its host fragment's DrawerLayout), opened with filter_iv. */
    protected View drawer(View list) {
        click(list, R.id.filter_iv);
        View v = list;
        while (v.getId() != R.id.drawer_layout) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Reloads the list's page 1 the way the user does: filter drawer, then 确定. */
    protected void reload(View list) {
        click(drawer(list), R.id.sure_tv);
    }

    protected Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms a command dialog and waits until each row shows a result; returns those results. */
    protected List<String> send(Dialog d) {
        click(d, R.id.sure_tv);
        RecyclerView rv = d.findViewById(R.id.rv);
        List<String> out = new ArrayList<>();
        waitFor("command results", () -> {
            out.clear();
            for (int i = 0; i < rv.getChildCount(); i++) {
                String s = text(rv.getChildAt(i), R.id.connect_status_tv);
                if (!s.isEmpty()) {
                    out.add(s);
                }
            }
            return rv.getChildCount() > 0 && out.size() == rv.getChildCount();
        });
        return out;
    }
}
