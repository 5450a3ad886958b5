/*
 * Binds the view fields of an ImagePerviewAct and releases them again. The constructor looks up
 * each id in the source view, casts it to the field's type and stores it. unbind sets every field
 * and the target to null, so a second unbind throws.
 */
package norralin.preparepay.acts.lz_test;

import norralin.preparepay.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImagePerviewAct_ViewBinding<T extends ImagePerviewAct> implements Unbinder {
    protected T target;

    public ImagePerviewAct_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from the layout or has another view
        // type; the quoted field name is used in that error message.
        target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null here means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.leftIv = null;
        target.titleTv = null;
        target.rightIv = null;
        target.rightTv = null;
        target.titleRootLl = null;
        target.iv = null;

        this.target = null;
    }
}
