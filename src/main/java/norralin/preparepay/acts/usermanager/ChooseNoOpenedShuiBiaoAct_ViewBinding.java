/*
 * Butter Knife binding for ChooseNoOpenedShuiBiaoAct. The constructor looks up each required view
 * in source by ID and writes it into the activity's field of the same role, and unbind sets every
 * one of those fields back to null. Utils.findRequiredViewAsType throws when an ID is missing or
 * the view has another type, and its message names the quoted field.
 */
package norralin.preparepay.acts.usermanager;

import norralin.preparepay.R;
import norralin.preparepay.ui.DefineErrorLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseNoOpenedShuiBiaoAct_ViewBinding<T extends ChooseNoOpenedShuiBiaoAct> implements Unbinder {
    protected T target;

    public ChooseNoOpenedShuiBiaoAct_ViewBinding(T target, View source) {
        this.target = target;
        target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'",
                TextView.class);
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'",
                ImageView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'",
                TextView.class);
        target.deviceRv = Utils.findRequiredViewAsType(source, R.id.device_rv, "field 'deviceRv'",
                RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'",
                EditText.class);
        target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'",
                LinearLayout.class);
        target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'",
                TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws because the first one cleared target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.leftIv = null;
        target.titleTv = null;
        target.rightIv = null;
        target.rightTv = null;
        target.deviceRv = null;
        target.errorLayout = null;
        target.searchEt = null;
        target.titleRootLl = null;
        target.searchTv = null;
        // Clearing target last is what lets the check above detect a repeated unbind.
        this.target = null;
    }
}
