/*
 * Butter Knife binding for NhtbFragment's single DWebView field. The constructor finds the view by
 * id with a type check, and unbind nulls the field and then refuses a second call.
 */
package norralin.preparepay.fragments;

import norralin.preparepay.R;
import norralin.preparepay.dsbridge.DWebView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NhtbFragment_ViewBinding<T extends NhtbFragment> implements Unbinder {
  protected T target;

  public NhtbFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", DWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
