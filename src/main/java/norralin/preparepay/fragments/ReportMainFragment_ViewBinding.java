/*
 * Binds the report fragment's tab strip and pager to their views by id and sets both fields back
 * to null on unbind. The lookups are required and typed, and a second unbind throws because target
 * is already null.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class ReportMainFragment_ViewBinding<T extends ReportMainFragment> implements Unbinder {
  protected T target;

  public ReportMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab = null;
    target.vp = null;

    this.target = null;
  }
}
