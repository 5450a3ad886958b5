/*
 * Binds the views of a SaleDianRecordFragment to its fields and clears them again, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by id inside the given
 * source view and stores it on the target. unbind sets those same fields to null and drops the
 * target, so the pair must be called in that order, and only once.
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

public class SaleDianRecordFragment_ViewBinding<T extends SaleDianRecordFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; while it is non-null the bindings count as live,
   * and unbind uses it as its guard.
   */
  protected T target;

  /**
   * Every lookup below is required: if an id is absent from source or has another view type, Utils
   * raises an error whose message carries the quoted field name.
   */
  public SaleDianRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.keywordEt = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'keywordEt'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleRootLl = Utils.findRequiredViewAsType(source, R.id.title_root_ll, "field 'titleRootLl'", LinearLayout.class);
    target.chooseTimeIv = Utils.findRequiredViewAsType(source, R.id.choose_time_iv, "field 'chooseTimeIv'", ImageView.class);
    target.shoudianRb = Utils.findRequiredViewAsType(source, R.id.shoudian_rb, "field 'shoudianRb'", RadioButton.class);
    target.chongzhengRb = Utils.findRequiredViewAsType(source, R.id.chongzheng_rb, "field 'chongzhengRb'", RadioButton.class);
    target.tuidianRb = Utils.findRequiredViewAsType(source, R.id.tuidian_rb, "field 'tuidianRb'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.fjfsTv = Utils.findRequiredViewAsType(source, R.id.fjfs_tv, "field 'fjfsTv'", TextView.class);
  }

  /**
   * Nulls every field set by the constructor, so the fragment keeps no views once its layout is
   * gone.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of this method, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.keywordEt = null;
    target.rv = null;
    target.errorLayout = null;
    target.refreshView = null;
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleRootLl = null;
    target.chooseTimeIv = null;
    target.shoudianRb = null;
    target.chongzhengRb = null;
    target.tuidianRb = null;
    target.rg = null;
    target.fjfsTv = null;

    this.target = null;
  }
}
