/*
 * A FrameLayout that holds three full-size state pages (empty, loading and error) and switches
 * them together with a separately bound content view. The constructor inflates each page from a
 * styleable attribute or a default layout, adds all three, and hides them. Callers pass the real
 * content to bindView, then call showEmpty, showLoading, showError or showSuccess. Each of these
 * first hides every page, so at most one page stays visible, and sets the bound view's visibility.
 * Vertical scroll queries are passed to the bound view while it is visible.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class DefineErrorLayout extends FrameLayout {

	private Context mContext;
	private View mEmptyView;
	private View mErrorView;
	private View mLoadingView;
	private View mBindView;// 要绑定的view
	private ImageView mEmptyImageView;
	private TextView mEmptyTextView;

	public DefineErrorLayout(Context context) {
		this(context, null);
	}

	public DefineErrorLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DefineErrorLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;

		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// 通过自定义属性获取三种view
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DefineErrorLayout, 0, 0);

		// The default layout applies only when the attribute is not set in XML.
		int emptyViewId = typedArray.getResourceId(R.styleable.DefineErrorLayout_empty_layout, R.layout.layout_empty);
		mEmptyView = View.inflate(context, emptyViewId, null);
		addView(mEmptyView, params);

		// 空类需要有图片和文字
		mEmptyImageView = mEmptyView.findViewById(R.id.emptyImageView);
		// If a custom empty layout lacks these ids, the lookups give null. The empty-page setters
		// below check for that and then do nothing.
		mEmptyTextView = mEmptyView.findViewById(R.id.emptyTextView);

		// 这里借用一下空数据的文件 默认不会用到
		int loadingViewId = typedArray.getResourceId(R.styleable.DefineErrorLayout_loading_layout, R.layout.layout_empty);
		mLoadingView = View.inflate(context, loadingViewId, null);
		addView(mLoadingView, params);

		int errorViewId = typedArray.getResourceId(R.styleable.DefineErrorLayout_error_layout, R.layout.layout_error);
		mErrorView = View.inflate(context, errorViewId, null);
		addView(mErrorView, params);

		// Recycle only after all three ids have been read; the TypedArray must not be touched
		// after this.
		typedArray.recycle();

		// 启动隐藏三种页面
		setGone();
	}

	public void setOnButtonClick(OnClickListener onClickButton) {
	}

	// 将原始view添加进来
	public void bindView(View view) {
		// Only the reference is kept. The view is not added to this layout, so where it sits in
		// the hierarchy is up to the caller. While it is null, the show methods skip it.
		this.mBindView = view;
	}

	/**
	 * 这四个方法自己调用 完成对view 的隐藏设置 自带了对绑定view 的设置
	 */
	public void showEmpty() {
		if (mBindView != null) {
			mBindView.setVisibility(View.GONE);
		}

		setGone();
		mEmptyView.setVisibility(View.VISIBLE);
	}

	public void showError() {
		if (mBindView != null) {
			mBindView.setVisibility(View.GONE);
		}

		setGone();
		mErrorView.setVisibility(View.VISIBLE);
	}

	public void showLoading() {
		if (mBindView != null) {
			mBindView.setVisibility(View.GONE);
		}

		setGone();
		mLoadingView.setVisibility(View.VISIBLE);
	}

	public void setEmptyImage(int resId) {
		if (mEmptyImageView != null) {
			mEmptyImageView.setImageResource(resId);
		}
	}

	public void setEmptyTextView(String text) {
		if (mEmptyTextView != null) {
			mEmptyTextView.setText(text);
		}
	}

	/**
	 * Hides only the text; the image and the page itself keep their visibility.
	 */
	public void hideEmptyTextVuew() {
		if (mEmptyTextView != null) {
			mEmptyTextView.setVisibility(View.GONE);
		}
	}

	/**
	 * Leaves the bound view alone, because each show method sets that view's visibility
	 * separately.
	 */
	private void setGone() {
		mEmptyView.setVisibility(View.GONE);
		mErrorView.setVisibility(View.GONE);
		mLoadingView.setVisibility(View.GONE);
	}

	public void showSuccess() {
		if (mBindView != null) {
			mBindView.setVisibility(View.VISIBLE);
		}
		setGone();
	}

	// 拦截滑动方法 做相应处理等
	@Override
	public boolean canScrollVertically(int direction) {

		// A parent asking whether this layout can scroll gets the bound view's answer while that
		// view is visible. With a state page showing, or nothing bound, FrameLayout's own answer
		// is used.
		if (mBindView != null && mBindView.getVisibility() == View.VISIBLE) {
			return mBindView.canScrollVertically(direction);
		} else {
			return super.canScrollVertically(direction);
		}

	}
}
