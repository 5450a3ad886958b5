/*
 * Looks up the views of a SaleShuiRecordFragment layout inside an inflated root view and stores
 * each one in the matching field of the fragment, then clears those fields again on unbind. The
 * constructor needs the layout to be inflated already, and unbind may run only once per instance.
 * The stored target is the only state; its being null marks the binding as released.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.ui.DefineErrorLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleShuiRecordFragment_ViewBinding<T extends SaleShuiRecordFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: if an id is missing from source or the view there is not of the
   * given class, Utils throws with the quoted field name in the message. A layout change that
   * drops or retypes one of these fifteen views therefore fails here instead of leaving a null
   * field.
   */
  public SaleShuiRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.keywordEt = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'keywordEt'", EditText.class);
    target.chooseTimeIv = Utils.findRequiredViewAsType(source, R.id.choose_time_iv, "field 'chooseTimeIv'", ImageView.class);
    target.allRb = Utils.findRequiredViewAsType(source, R.id.all_rb, "field 'allRb'", RadioButton.class);
    target.shoushuiRb = Utils.findRequiredViewAsType(source, R.id.shoushui_rb, "field 'shoushuiRb'", RadioButton.class);
    target.tuishuiRb = Utils.findRequiredViewAsType(source, R.id.tuishui_rb, "field 'tuishuiRb'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.fjfsTv = Utils.findRequiredViewAsType(source, R.id.fjfs_tv, "field 'fjfsTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all fifteen fields drops the fragment's references to the view tree so it can be
    // collected once the view is destroyed; code that reads these fields after unbind sees null.
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleRootLl = null;
    target.keywordEt = null;
    target.chooseTimeIv = null;
    target.allRb = null;
    target.shoushuiRb = null;
    target.tuishuiRb = null;
    target.rg = null;
    target.fjfsTv = null;
    target.rv = null;
    target.errorLayout = null;
    target.refreshView = null;

    // Clearing target releases the fragment and also arms the double-unbind check above.
    this.target = null;
  }
}
