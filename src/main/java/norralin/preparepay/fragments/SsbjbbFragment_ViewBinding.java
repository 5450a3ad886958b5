/*
 * Looks up the fragment's five views by id in the inflated layout, stores them in its
 * package-visible fields, and clears them again on unbind. The constructor must run before the
 * fragment's initData. unbind may run only once per binding.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.ui.DefineErrorLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SsbjbbFragment_ViewBinding<T extends SsbjbbFragment> implements Unbinder {
    protected T target;

    public SsbjbbFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        target.hzztTv = Utils.findRequiredViewAsType(source, R.id.hzzt_tv, "field 'hzztTv'", TextView.class);
        target.gjztTv = Utils.findRequiredViewAsType(source, R.id.gjzt_tv, "field 'gjztTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv = null;
        target.errorLayout = null;
        target.refreshView = null;
        target.hzztTv = null;
        target.gjztTv = null;

        this.target = null;
    }
}
