/*
 * Lists products from GetProducts with search, pull-to-refresh and load-more, and lets the user
 * attach a photo to a product. getProductList sends the search text and pageIndex, appends each
 * page that has rows and advances pageIndex. Tapping a row stores its position in
 * currentUploadIndex and opens the photo picker; onActivityResult then uses that position to
 * upload the picked image through PicUpload and show it in the row. Tapping a row's image opens
 * ImagePerviewAct with its URL, or shows a toast when the product has no image.
 */
package norralin.preparepay.acts;

import norralin.preparepay.R;
import norralin.preparepay.acts.lz_test.ImagePerviewAct;
import norralin.preparepay.acts.lz_test.ProductListResult;
import norralin.preparepay.adapters.CommonAdapter;
import norralin.preparepay.adapters.ViewHolder;
import norralin.preparepay.base.BaseActivity;
import norralin.preparepay.base.ContactUtils;
import norralin.preparepay.interfaces.OkHttpListener;
import norralin.preparepay.net.OkHttpUtils;
import norralin.preparepay.ui.ItemDecoration;
import norralin.preparepay.ui.Tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.cretin.www.clearedittext.view.ClearEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestPageAct extends BaseActivity {
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_root_ll)
    LinearLayout titleRootLl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.search_et)
    ClearEditText searchEt;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    private CommonAdapter<ProductListResult.ProductBean> commonAdapter;
    private List<ProductListResult.ProductBean> datas = new ArrayList<>();
    /**
     * Adapter position of the row whose photo is being picked; it is -1 until a row is tapped, and
     * it is checked against the size of datas before use because the list may have been reloaded
     * while the picker was open.
     */
    private int currentUploadIndex = -1;
    /**
     * Next page to request; it advances only after a page that returned rows.
     */
    private int pageIndex = 1;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_testpage;
    }

    @Override
    public void initView(View view) {
        // The back icon is hidden and gets no click handler, so the search button is the only view
        // wired to widgetClick.
        leftIv.setVisibility(View.INVISIBLE);
        searchTv.setOnClickListener(this);
        titleTv.setText("物料列表");
    }

    @Override
    public void doBusiness(Context mContext) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        commonAdapter = new CommonAdapter<ProductListResult.ProductBean>(mContext, R.layout.test_item, datas) {
            @Override
            public void convert(ViewHolder holder, final ProductListResult.ProductBean productBean) {
                ImageView iv = holder.getView(R.id.iv);
                Tools.loadImg(mContext, productBean.getProduct_img(), iv);
                holder.setText(R.id.product_id_tv, "产品编码：" + productBean.getId());
                holder.setText(R.id.product_name_tv, "产品名字：" + productBean.getProduct_name());
                holder.setText(R.id.product_type_tv, "产品类型：" + productBean.getProduct_type());
                holder.setText(R.id.oldid_tv, "产品老码：" + productBean.getProduct_oldid());
                // Both listeners are set again on each bind: the row stores its current adapter
                // position for onActivityResult before opening the picker, while the image tap
                // previews the product's current image URL.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentUploadIndex = holder.getAdapterPosition();
                        Tools.choosePhotoWithTake(TestPageAct.this);
                    }
                });
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(productBean.getProduct_img())) {
                            toast("暂无图片");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("imgUrl", productBean.getProduct_img());
                        startActivity(ImagePerviewAct.class, bundle);
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);

        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getProductList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getProductList(true, false);
            }
        });
        getProductList(true, true);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                // The search button reloads page 1 with the current text and shows the loading
                // dialog.
                getProductList(true,true);
                break;
        }
    }

    /**
     * showLoading is true only for the first load and the search button; the refresh-layout
     * callbacks pass false.
     */
    private void getProductList(boolean refresh, final boolean showLoading) {
        if (refresh) {
            pageIndex = 1;
            refreshView.setLoadmoreFinished(false);
        }
        Map<String, String> map = new HashMap<>();
        map.put("searchStr", searchEt.getText().toString());
        map.put("pageIndex", String.valueOf(pageIndex));
        OkHttpUtils.getInstance().doGetWithHeader("GetProducts", map, new OkHttpListener() {
            @Override
            public void start() {
                if (showLoading) showLoading();
            }

            @Override
            public void success(String result) {
                ProductListResult productListResult = JSON.parseObject(result, ProductListResult.class);
                // Whether to clear is read from pageIndex when the reply arrives, and a refresh
                // has left it at 1, so the old rows go before the new ones are added. E.g. on
                // refresh, page 1 returns rows, the list is replaced and pageIndex becomes 2; a
                // load-more then asks for page 2 and appends.
                if (pageIndex == 1) datas.clear();
                if (productListResult != null) {
                    // An empty or missing data array leaves pageIndex unchanged, so the next
                    // load-more asks for the same page again.
                    if (productListResult.getData() != null && productListResult.getData().size() > 0) {
                        pageIndex++;
                        datas.addAll(productListResult.getData());
                    }
                }

                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();

            }

            // A logged-out reply does nothing on this screen.
            @Override
            public void logout() {

            }

            @Override
            public void fail(String code, String error) {
                toast(error);
            }

            // Hides the dialog and stops both indicators, whichever one started the request.
            @Override
            public void end() {
                hideLoading();
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 188 that carry an Intent are handled; the first picked
        // item is used, and the stored row index must still lie within datas.
        if (requestCode == 188 && data != null) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias != null && localMedias.size() > 0
                    && currentUploadIndex >= 0 && currentUploadIndex < datas.size()) {
                LocalMedia localMedia = localMedias.get(0);
                // The upload starts with the compressed file and the product id, and the row's
                // image switches to the local compressed path at once, before the upload replies;
                // a failed upload only shows a toast and leaves the local path in place.
                uploadImg(localMedia.getCompressPath(), datas.get(currentUploadIndex).getId());
                datas.get(currentUploadIndex).setProduct_img(localMedia.getCompressPath());
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
            }
        }
    }

    private void uploadImg(String path, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Sends the file at path to PicUpload on ContactUtils.INTERFACE_URL with the product id as
        // a field; success only shows a toast and does not reload the list.
        OkHttpUtils.getInstance().doFile(ContactUtils.INTERFACE_URL, "PicUpload", map, path, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void logout() {

            }

            @Override
            public void success(String result) {
                toast("上传成功");
            }

            @Override
            public void fail(String code, String error) {
                toast(error);
            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }
}
