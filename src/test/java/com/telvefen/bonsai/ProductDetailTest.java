/*
 * Each test opens the product detail screen through openFromHome, from the main tabs' product
 * list. It then acts on the screen, its spec sheet popup or the screens it starts. Expected values
 * are read straight from the backend replacement with Steps.call and compared with what the views
 * show or the intents carry. The static helpers share one sequence: open the screen, open a sheet,
 * choose tags, click, then check. Most tests sign in a new buyer first; the seller and
 * customer-service tests run without signing in.
 */
package com.telvefen.bonsai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvefen.bonsai.gys.spcgActivity;
import com.telvefen.bonsai.shopping.CustomizedMQConversationActivity;
import com.telvefen.bonsai.shopping.XDActivity;
import com.telvefen.bonsai.shopping.commodityDetailActivity;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The product detail screen, opened from the home tab's product list as the app joins it. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    @Before
    public void setUp() {
        Steps.backend();
    }

    /** Starts the main tabs, taps the home list's first product card and waits for the detail screen's product. */
    static commodityDetailActivity openFromHome() {
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        RecyclerView list = tabs.findViewById(R.id.class_rv);
        // The click needs the adapter, at least one item and a bound view holder at position 0;
        // any of these may still be missing while the list loads.
        Steps.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llcc).performClick();
        commodityDetailActivity detail = Steps.open(commodityDetailActivity.class);
        // Both conditions are needed, since the name and the SKUs come from different replies and
        // the spec sheet needs the SKUs.
        Steps.until(() -> text(detail, R.id.tvName).length() > 0 && skusLoaded(detail));
        return detail;
    }

    /** Whether GetSKUInfo's reply has reached the screen, which hands the SKUs to the spec sheet. */
    static boolean skusLoaded(commodityDetailActivity detail) {
        try {
            // The field is private, so it is read by reflection; a non-null value means the SKU
            // list has arrived. A missing or renamed field fails the test.
            java.lang.reflect.Field skus = commodityDetailActivity.class.getDeclaredField("skuarraylist");
            skus.setAccessible(true);
            return skus.get(detail) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * One overload is for screens and one for views such as a popup sheet; both cast the found
     * view to TextView.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Clicks a bound view (after idling, as ButterKnife's debounce needs). */
    static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        // The second idle lets any work posted by the click run before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the spec sheet with the given view and returns it (the popup lies over the screen's content). */
    static View sheet(Activity screen, int opener) {
        click(screen, opener);
        ViewGroup content = screen.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Clicks the tag at index in one of the sheet's flow layouts; index 1 is the group's second
     * tag.
     */
    static void tag(View sheet, int group, int index) {
        ((ViewGroup) sheet.findViewById(group)).getChildAt(index).performClick();
    }

    static int spid(Activity detail) {
        // The product id the home list passed; 0 if the extra is missing.
        return detail.getIntent().getIntExtra("spid", 0);
    }

    static JsonArray skus(int spid) {
        // An empty userid asks for the SKUs without a user; the list's order also gives the
        // default SKU that buyNow checks.
        return Steps.call("product/GetSKUInfo?productId=" + spid + "&userid=", null).getAsJsonArray("data");
    }

    static JsonObject sku(int spid, String skuId) {
        for (JsonElement k : skus(spid)) {
            if (k.getAsJsonObject().get("SkuId").getAsString().equals(skuId)) {
                return k.getAsJsonObject();
            }
        }
        throw new AssertionError("no SKU " + skuId);
    }

    @Test
    public void viewAProduct() {
        Steps.signIn(1);
        commodityDetailActivity detail = openFromHome();
        // The detail is fetched independently so that every field below has an expected value.
        JsonObject p = Steps.call("product/GetProductDetailApp?id=" + spid(detail) + "&userid=", null).getAsJsonObject("data");
        assertEquals(p.get("ProductName").getAsString(), text(detail, R.id.tvName));
        // The raw price string is prefixed with ￥ and compared with no number formatting.
        assertEquals("￥" + p.get("MinSalePrice").getAsString(), text(detail, R.id.TvPrice));
        assertEquals(p.get("FreightText").getAsString(), text(detail, R.id.TvBy));
        assertEquals("销量：" + p.get("SaleCounts").getAsInt(), text(detail, R.id.tvXl));
        Banner banner = detail.findViewById(R.id.banner);
        // The banner's first child is its ViewPager, whose page count should equal the number of
        // image paths.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(p.getAsJsonArray("ImagePath").size(), pages.getAdapter().getCount());
        // The X5 WebView wraps a system WebView, reached with getView; its shadow records the HTML
        // that the screen loaded.
        com.tencent.smtt.sdk.WebView web = (com.tencent.smtt.sdk.WebView) ((ViewGroup) detail.findViewById(R.id.webView1)).getChildAt(0);
        assertEquals(p.get("Description").getAsString(),
                shadowOf((WebView) web.getView()).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void chooseASpec() {
        Steps.signIn(1);
        commodityDetailActivity detail = openFromHome();
        int spid = spid(detail);
        JsonObject p = Steps.call("product/GetProductDetailApp?id=" + spid + "&userid=", null).getAsJsonObject("data");
        View sheet = sheet(detail, R.id.llGg);
        // Picks the second color and the second size and leaves the version at its first tag.
        tag(sheet, R.id.id_flowlayout_1, 1);
        tag(sheet, R.id.id_flowlayout_2, 1);
        // SKU ids join the product id and the three chosen value ids with "_": product 3 with
        // values 2, 5 and 1 gives "3_2_5_1".
        JsonObject k = sku(spid, spid + "_" + p.getAsJsonArray("Color").get(1).getAsJsonObject().get("SkuId").getAsInt()
                + "_" + p.getAsJsonArray("Size").get(1).getAsJsonObject().get("SkuId").getAsInt()
                + "_" + p.getAsJsonArray("Version").get(0).getAsJsonObject().get("SkuId").getAsInt());
        assertEquals("￥" + k.get("Price").getAsString(), text(sheet, R.id.tvPrice));
        assertEquals("库存：" + k.get("Stock").getAsInt() + "颗", text(sheet, R.id.tvStock));
        // The count starts at 1, so one tap of tvAdd gives 2.
        sheet.findViewById(R.id.tvAdd).performClick();
        assertEquals("2", text(sheet, R.id.tvCount));
        sheet.findViewById(R.id.btn_ljgm).performClick();
        // After buy now, the screen's spec label includes the chosen color.
        assertTrue(text(detail, R.id.TvGg).contains(p.getAsJsonArray("Color").get(1).getAsJsonObject().get("Value").getAsString()));
        Intent order = Steps.started();
        assertEquals(k.get("SkuId").getAsString(), order.getStringExtra("skuId"));
        assertEquals(2, order.getIntExtra("count", 0));
    }

    /** The sheet's rules (price and stock following the tags: chooseASpec): the count never below 1, no action without a choice in each group. */
    @Test
    public void theSpecSheetsRules() {
        Steps.signIn(1);
        commodityDetailActivity detail = openFromHome();
        View sheet = sheet(detail, R.id.btn_jrgwc);
        // At a count of 1, tapping tvjian leaves it at 1.
        sheet.findViewById(R.id.tvjian).performClick();
        assertEquals("1", text(sheet, R.id.tvCount));
        // Only the third group is chosen and the first two are left empty, so both action buttons
        // must refuse.
        tag(sheet, R.id.id_flowlayout_3, 0);
        sheet.findViewById(R.id.btn_jrgwc).performClick();
        sheet.findViewById(R.id.btn_ljgm).performClick();
        // Lets the toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先选择规格", ShadowToast.getTextOfLatestToast());
        // The sheet is still attached, so the refusal did not dismiss it.
        assertTrue(sheet.getParent() != null);
        assertEquals("请选择规格", text(detail, R.id.TvGg));
    }

    @Test
    public void addToCart() {
        String user = Steps.signIn(1).get("UserId").getAsString();
        commodityDetailActivity detail = openFromHome();
        int spid = spid(detail);
        // The first add uses the sheet's default choice; the test waits for the success toast
        // before reopening.
        sheet(detail, R.id.btn_jrgwc).findViewById(R.id.btn_jrgwc).performClick();
        Steps.until(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        View sheet = sheet(detail, R.id.btn_jrgwc);
        // A second color gives a different SKU, so the cart should hold two lines instead of one
        // line with a count of 2.
        tag(sheet, R.id.id_flowlayout_1, 1);
        sheet.findViewById(R.id.btn_jrgwc).performClick();
        // The add request runs on an io thread, so the backend cart is polled until both lines
        // arrive.
        Steps.until(() -> Steps.call("Cart/GetCartProduct?userid=" + user, null).getAsJsonObject("data")
                .getAsJsonArray("Shop").get(0).getAsJsonArray().size() == 2);
        JsonArray lines = Steps.call("Cart/GetCartProduct?userid=" + user, null).getAsJsonObject("data")
                .getAsJsonArray("Shop").get(0).getAsJsonArray();
        // Both lines belong to the opened product, since its SKU ids start with its id and "_".
        assertTrue(lines.get(0).getAsJsonObject().get("SkuId").getAsString().startsWith(spid + "_"));
        assertTrue(lines.get(1).getAsJsonObject().get("SkuId").getAsString().startsWith(spid + "_"));

        // An empty UserId counts as signed out, so the same button now starts the login screen.
        SharedPreferencesUtil.getInstance().putSP("UserId", "");
        sheet(detail, R.id.btn_jrgwc).findViewById(R.id.btn_jrgwc).performClick();
        assertEquals(LoginActivity.class.getName(), Steps.started().getComponent().getClassName());
    }

    @Test
    public void buyNow() {
        Steps.signIn(1);
        commodityDetailActivity detail = openFromHome();
        // With no tag chosen, buy now uses the default SKU and a count of 1.
        sheet(detail, R.id.btn_ljgm).findViewById(R.id.btn_ljgm).performClick();
        XDActivity order = Steps.open(XDActivity.class);
        assertEquals("ljgm", order.getIntent().getStringExtra("type"));
        // The default SKU is the first entry of GetSKUInfo's list.
        assertEquals(skus(spid(detail)).get(0).getAsJsonObject().get("SkuId").getAsString(), order.getIntent().getStringExtra("skuId"));
        assertEquals(1, order.getIntent().getIntExtra("count", 0));
    }

    @Test
    public void favourite() {
        String user = Steps.signIn(1).get("UserId").getAsString();
        commodityDetailActivity detail = openFromHome();
        click(detail, R.id.tv_sc);
        // The label changes only after the request's reply, so the test waits for it.
        Steps.until(() -> "已收藏".equals(text(detail, R.id.tv_sc)));
        JsonArray favourites = Steps.call("UserCenter/GetUserCollectionProduct?userid=" + user + "&pageNo=1&pageSize=20", null)
                .getAsJsonObject("data").getAsJsonArray("Result");
        // The new user has no other favourites, so the first one must be this product.
        assertEquals(spid(detail), favourites.get(0).getAsJsonObject().get("Id").getAsInt());
    }

    @Test
    public void theSellersProducts() {
        commodityDetailActivity detail = openFromHome();
        click(detail, R.id.tv_fblist);
        spcgActivity shop = Steps.open(spcgActivity.class);
        String shopId = shop.getIntent().getStringExtra("shopid");
        RecyclerView list = shop.findViewById(R.id.tj_rv);
        // The expected count is read before waiting; count > 0 keeps an empty shop from passing by
        // matching an empty list.
        int count = Steps.call("ShopProduct/GetShopProductsById?shopId=" + shopId + "&status=0", null).getAsJsonArray("data").size();
        Steps.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && count > 0);
        JsonObject p = Steps.call("product/GetProductDetailApp?id=" + spid(detail) + "&userid=", null).getAsJsonObject("data");
        // The screen opened with the product's own shop.
        assertEquals(p.get("ShopId").getAsString(), shopId);
    }

    @Test
    public void customerService() {
        commodityDetailActivity detail = openFromHome();
        click(detail, R.id.tv_kf);
        CustomizedMQConversationActivity chat = Steps.open(CustomizedMQConversationActivity.class);
        // The chat screen opened from the detail screen carries this title text.
        assertEquals("商品详情客服", text(chat, R.id.title_tv));
    }
}
