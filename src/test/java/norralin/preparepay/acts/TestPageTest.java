/*
 * Exercises the product test page against the stub server's products table. It checks the first
 * page of up to ten rows, then a keyword search counted against the same table. A row click starts
 * an upload: the page asks for a result with request code 188, the test answers with a generated
 * PNG, and the server stores an image URL on the product. A second search reloads that product so
 * its image opens in the preview. Another test only checks that the unlock-code and
 * reading-history screens show their layouts and that the history back arrow finishes.
 */
package norralin.preparepay.acts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import norralin.preparepay.AppTestBase;
import norralin.preparepay.R;
import norralin.preparepay.acts.lz_test.ImagePerviewAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product test page (list, search, upload a picked photo, preview it), the unlock-code and the meter-reading history screens. */
public class TestPageTest extends AppTestBase {

    @Test
    public void listsSearchesAndUploadsAPickedPhotoThatThePreviewShows() throws Exception {
        // Log in as zhang first; getNextStartedActivity pops the screen the login started so it
        // stays out of the started-activity queue seen later.
        shadowOf(login("zhang", "111111")).getNextStartedActivity();
        // Granted up front, so no permission request stands between the row click and the picker
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestPageAct page = open(TestPageAct.class);
        assertEquals("物料列表", text(page, R.id.title_tv));
        RecyclerView rv = page.findViewById(R.id.rv);
        List<JSONObject> products = server.store.table("products");
        // The first page is capped at ten rows, so the expected count is the table size limited to
        // 10: 25 products give 10, 6 give 6.
        waitFor("first page", () -> rv.getAdapter().getItemCount() == Math.min(10, products.size()));

        type(page, R.id.search_et, "水表");
        click(page, R.id.search_tv);
        // The expected count models the search: a product matches if either its type or its name
        // contains 水表.
        long water = products.stream().filter(p -> p.getString("product_type").contains("水表")
                || p.getString("product_name").contains("水表")).count();
        waitFor("search", () -> rv.getAdapter().getItemCount() == water);
        String name = text(rv.getChildAt(0), R.id.product_name_tv);
        // The row shows a label, a full-width colon, then the name; the text after the first '：'
        // is the bare product name used for the store lookup, so 'label：Name' yields 'Name'.
        JSONObject product = server.store.find("products", "product_name", name.substring(name.indexOf('：') + 1));

        // The row asks the picker for a photo; the picker answers with a 40x20 picture.
        rv.getChildAt(0).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        File photo = new File(page.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", photo);
        // A RESULT_OK whose data URI points at the written file stands in for the picker's answer.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitForToast("上传成功");
        // This is read after the success toast, so it relies on the upload having updated the
        // store row that product refers to.
        String url = product.getString("product_img");
        assertTrue(url, url.startsWith("http://" + server.address() + "/files/"));

        // Searching the product's name reloads it from the server, now with the stored picture.
        type(page, R.id.search_et, product.getString("product_name"));
        click(page, R.id.search_tv);
        waitFor("the one product", () -> rv.getAdapter().getItemCount() == 1);
        rv.getChildAt(0).findViewById(R.id.iv).performClick();
        ImagePerviewAct preview = follow(page, ImagePerviewAct.class);
        assertEquals(url, preview.getIntent().getStringExtra("imgUrl"));
        ImageView iv = preview.findViewById(R.id.iv);
        // The picture was written 40 by 20, so a bitmap twice as wide as it is high shows the
        // uploaded image reached the preview, even if scaled.
        waitFor("the uploaded picture (2:1) on screen", () -> {
            Drawable d = iv.getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 2 * ((BitmapDrawable) d).getBitmap().getHeight();
        });
    }

    @Test
    public void unlockCodeAndReadingHistoryScreensOpenWithTheirLayouts() {
        InputVerCodeAct code = open(InputVerCodeAct.class);
        assertEquals("输入解锁码", text(code, R.id.title_tv));
        // Only the presence of the unlock-code field and its button is checked; nothing is
        // submitted.
        assertTrue(code.findViewById(R.id.jsm_et) != null && code.findViewById(R.id.sure_btn) != null);
        ChaoBiaoHistoryRecordAct history = open(ChaoBiaoHistoryRecordAct.class);
        assertEquals("抄表历史记录", text(history, R.id.title_tv));
        // The back arrow in the title bar finishes the history screen.
        click(history, R.id.left_iv);
        assertTrue(history.isFinishing());
    }

}
