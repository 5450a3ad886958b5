/*
 * Binds the view fields of a MeterSetAct to views inside the given root by resource id, under
 * ButterKnife's Unbinder contract. The constructor must run before the activity uses those fields.
 * Each view is looked up with findRequiredViewAsType, which fails with an error naming the field
 * when the id is absent or the view has another type. unbind reverses the binding by nulling every
 * field and dropping the target, so a second unbind throws.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.ui.DefineErrorLayout;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MeterSetAct_ViewBinding<T extends MeterSetAct> implements Unbinder {
  protected T target;

  @UiThread
  public MeterSetAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it to the field's type; the quoted text only feeds
    // the error message.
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
    target.scanIv = Utils.findRequiredViewAsType(source, R.id.scan_iv, "field 'scanIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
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
    target.scanIv = null;

    this.target = null;
  }
}
