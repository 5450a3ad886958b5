package norralin.preparepay.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

import norralin.preparepay.AppTestBase;
import norralin.preparepay.R;
import norralin.preparepay.acts.ChooseProjectAct;
import norralin.preparepay.acts.LoginAct;
import norralin.preparepay.acts.MainTabAct;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the report tests share: reaching 报表 after login and reading the report lists' rows. */
abstract class ReportScreens extends AppTestBase {

    /** Logs in as admin, picks 阳光公寓 (p1) and opens the 报表 tab of the main screen. */
    protected MainTabAct reports() {
        LoginAct login = login("admin", "123456");
        ChooseProjectAct choose = follow(login, ChooseProjectAct.class);
        RecyclerView projects = choose.findViewById(R.id.rv);
        projects.getChildAt(0).performClick();
        waitFor("project chosen", choose::isFinishing);
        MainTabAct main = follow(choose, MainTabAct.class);
        ((ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(3).performClick();
        idle();
        return main;
    }

    /** The one fragment of that class under the activity's fragments. */
    protected static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The fragment's list rows, each bound by the fragment's own adapter. */
    protected static List<View> rows(Fragment f) {
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The texts of the view with that id in the fragment's rows, joined by commas. */
    protected static String column(Fragment f, int id) {
        StringBuilder b = new StringBuilder();
        for (View row : rows(f)) {
            b.append(b.length() == 0 ? "" : ",").append(((TextView) row.findViewById(id)).getText());
        }
        return b.toString();
    }

    protected void waitForColumn(Fragment f, int id, String expected) {
        waitFor(expected, () -> expected.equals(column(f, id)));
    }

    protected static void tap(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** Taps a report header, then the option of the popup it opened. */
    protected void pick(Fragment f, int header, int option) {
        tap(f.getView(), header);
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(option).performClick();
        idle();
    }

    /** An earlier action of the logged-in admin, sent to the server as the app sends it (JSON POST). */
    protected void post(String name, String json) throws IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://" + server.address() + "/api/app/" + name)
                .header("Token", "admin")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"status\":200"));
        }
    }
}
