/*
 * Binds the views of BuildingsSetAct. The constructor looks up each view by id in the inflated
 * source and assigns it to the matching package-visible field of the activity, and unbind sets
 * every one of those fields back to null. Butter Knife's findRequiredViewAsType throws when a view
 * is missing or has a different type, and its message names the quoted field.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.ui.DefineErrorLayout;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BuildingsSetAct_ViewBinding<T extends BuildingsSetAct> implements Unbinder {
  protected T target;

  public BuildingsSetAct_ViewBinding(T target, View source) {
    this.target = target;

    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.keywordEt = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'keywordEt'", EditText.class);
    target.chooseTimeIv = Utils.findRequiredViewAsType(source, R.id.choose_time_iv, "field 'chooseTimeIv'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may be called only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleRootLl = null;
    target.keywordEt = null;
    target.chooseTimeIv = null;
    target.rv = null;
    target.errorLayout = null;
    target.refreshView = null;

    // Dropping the reference releases the activity and makes any later unbind hit the check above.
    this.target = null;
  }
}
