package norralin.preparepay.fragments;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.IOException;
import java.util.List;

import norralin.preparepay.AppTestBase;
import norralin.preparepay.R;
import norralin.preparepay.acts.MainTabAct;

/** What the report tests share: reaching 报表 after login and reading the report lists' rows. */
abstract class ReportScreens extends AppTestBase {

    /** Logs in as admin, picks 阳光公寓 (p1) and opens the 报表 tab of the main screen. */
    protected MainTabAct reports() {
        MainTabAct main = mainTab();
        tab(main, 3);
        return main;
    }

    /** The report fragment's list. */
    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.rv);
    }

    /** The fragment's list rows, each bound by the fragment's own adapter. */
    protected static List<View> rows(Fragment f) {
        return rows(list(f));
    }

    /** The texts of the view with that id in the fragment's rows, joined by commas. */
    protected static String column(Fragment f, int id) {
        return column(list(f), id);
    }

    protected void waitForColumn(Fragment f, int id, String expected) {
        waitForColumn(list(f), id, expected);
    }

    /** Taps a report header, then the option of the popup it opened. */
    protected void pick(Fragment f, int header, int option) {
        pick(f.getView(), header, option);
    }

    /** An earlier action of the logged-in admin, sent to the server as the app sends it (JSON POST). */
    protected void post(String name, String json) throws IOException {
        post("admin", name, json);
    }
}
