/*
 * Tests the cart, order confirmation and payment as a signed-in buyer. Cart lines and addresses
 * are seeded through Steps.call, and afterwards both the screens and the backend's cart and order
 * lists are checked. Screens are opened through ProductDetailTest's helpers, and rows are reached
 * by adapter position through row(), which needs the holder to be laid out. The cart shows two
 * rows per shop and the order confirmation three, so two shops give 4 and 6. pay() changes the
 * static PayTask.resultStatus and puts it back.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvefen.bonsai.shopping.CartActivity;
import com.telvefen.bonsai.shopping.MyddActivity;
import com.telvefen.bonsai.shopping.XDActivity;
import com.telvefen.bonsai.shopping.classActivity;
import com.telvefen.bonsai.shopping.commodityDetailActivity;
import com.telvefen.bonsai.shopping.myaddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The cart, order confirmation and payment, reached as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class CartOrderTest {

    /**
     * The buyer's UserId, set before each test and sent with every seeding and reading call.
     */
    private String user;

    @Before
    public void setUp() {
        Steps.backend();
        user = Steps.signIn(1).get("UserId").getAsString();
    }

    private void addToCart(String skuId) {
        // Each call adds one unit of the given SKU.
        Steps.call("Cart/PostAddProductToCart", "skuId=" + skuId + "&count=1&UserId=" + user);
    }

    private void addAddress() {
        // Uses a new phone on each call. The receiver name 园丁 is what the order tests look for in
        // tv_shr.
        Steps.call("ShippingAddress/PostAddShippingAddress", "regionId=&address=" + Steps.enc("浙江省 杭州市 西湖区")
                + "&addressDetail=" + Steps.enc("龙井路1号") + "&phone=" + Steps.newPhone() + "&shipTo=" + Steps.enc("园丁") + "&userid=" + user);
    }

    private JsonArray cartLines() {
        JsonArray shops = Steps.call("Cart/GetCartProduct?userid=" + user, null).getAsJsonObject("data").getAsJsonArray("Shop");
        JsonArray lines = new JsonArray();
        shops.forEach(shop -> lines.addAll(shop.getAsJsonArray()));
        return lines;
    }

    private JsonArray orders() {
        return Steps.call("MemberOrder/GetOrders?userid=" + user + "&orderStatus=1&pageNo=1&pageSize=20", null)
                .getAsJsonObject("data").getAsJsonArray("Orders");
    }

    /** The first product of a shop (as a bare product id, which the replacement takes as its first SKU). */
    private static String productOf(int shop) {
        // data[0] is the first product the shop lists with status=0.
        return Steps.call("ShopProduct/GetShopProductsById?shopId=" + shop + "&status=0", null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("Id").getAsString();
    }

    /** The cart, opened with the detail screen's title-bar cart icon, its rows shown. */
    private static CartActivity openCart(int rows) {
        commodityDetailActivity detail = ProductDetailTest.openFromHome();
        ProductDetailTest.click(detail, R.id.titleRightLayout);
        CartActivity cart = Steps.open(CartActivity.class);
        RecyclerView list = cart.findViewById(R.id.gwc_rv);
        // Waits until the adapter holds the expected row count and the last row is laid out, so
        // row() can reach every position.
        Steps.until(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(rows - 1) != null);
        return cart;
    }

    private static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        // The idle lets pending adapter updates lay out first. findViewHolderForAdapterPosition
        // returns null for a position that is not laid out, and reading itemView would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view of a popup (or of the row) that shows the text. */
    private static void press(View root, String text) {
        View found = Steps.withText(root, text);
        assertTrue("no " + text, found != null);
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View popup(Activity screen) {
        // The last child of the content view is taken as the shown popup. This holds only while
        // the popup is added after the screen's own layout.
        ViewGroup content = screen.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static XDActivity buyNow(commodityDetailActivity detail) {
        // sheet opens the buy sheet from btn_ljgm, and the sheet's own btn_ljgm confirms the
        // purchase.
        ProductDetailTest.sheet(detail, R.id.btn_ljgm).findViewById(R.id.btn_ljgm).performClick();
        XDActivity order = Steps.open(XDActivity.class);
        Steps.until(() -> !"￥0".equals(ProductDetailTest.text(order, R.id.tv_hjprice))); // the layout's text until the reply
        return order;
    }

    @Test
    public void openTheCart() {
        addToCart(productOf(1));
        // One shop gives two rows, and row 1 is the product line named like the cart's only line.
        CartActivity cart = openCart(2);
        assertEquals(cartLines().get(0).getAsJsonObject().get("Name").getAsString(),
                ProductDetailTest.text(row(cart, R.id.gwc_rv, 1), R.id.text_content));
    }

    @Test
    public void useTheCart() {
        addToCart(productOf(1));
        addToCart(productOf(2));
        CartActivity cart = openCart(4);
        // The count shows 2 at once, but the backend's Count updates later, so it is polled.
        row(cart, R.id.gwc_rv, 1).findViewById(R.id.tvadd).performClick();
        assertEquals("2", ProductDetailTest.text(row(cart, R.id.gwc_rv, 1), R.id.tvcount));
        Steps.until(() -> "2".equals(cartLines().get(0).getAsJsonObject().get("Count").getAsString()));
        ProductDetailTest.click(cart, R.id.cball);
        JsonArray lines = cartLines();
        float total = 2 * lines.get(0).getAsJsonObject().get("Price").getAsFloat() + lines.get(1).getAsJsonObject().get("Price").getAsFloat();
        assertEquals(total, Float.parseFloat(ProductDetailTest.text(cart, R.id.tvallprice)), 0.001);
    }

    /** The cart's rules: the total counts the checked lines only, −1 stops at 1, delete removes the checked lines only. */
    @Test
    public void theCartsRules() {
        addToCart(productOf(1));
        addToCart(productOf(2));
        CartActivity cart = openCart(4);
        // Row 3 is the second shop's line. After tapping its box, the total equals that line's
        // price alone.
        row(cart, R.id.gwc_rv, 3).findViewById(R.id.cbchild).performClick();
        assertEquals(cartLines().get(1).getAsJsonObject().get("Price").getAsFloat(),
                Float.parseFloat(ProductDetailTest.text(cart, R.id.tvallprice)), 0.001);
        row(cart, R.id.gwc_rv, 1).findViewById(R.id.tvjian).performClick();
        assertEquals("1", ProductDetailTest.text(row(cart, R.id.gwc_rv, 1), R.id.tvcount));
        ProductDetailTest.click(cart, R.id.titleRightLayout);
        // After the title-bar button, tvdelete removes only the checked line from row 3. Two rows
        // stay, and shop 1's product keeps count 1.
        ProductDetailTest.click(cart, R.id.tvdelete);
        RecyclerView list = cart.findViewById(R.id.gwc_rv);
        Steps.until(() -> list.getAdapter().getItemCount() == 2);
        JsonArray lines = cartLines();
        assertEquals(1, lines.size());
        assertEquals(productOf(1), lines.get(0).getAsJsonObject().get("Id").getAsString());
        assertEquals("1", lines.get(0).getAsJsonObject().get("Count").getAsString());
    }

    @Test
    public void addToCartFromAListCard() {
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        RecyclerView list = tabs.findViewById(R.id.class_rv);
        Steps.until(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        // IvGwc asks first in a popup. 取消 must add nothing, which leaves the 确定 tap as the only
        // add.
        row(tabs, R.id.class_rv, 0).findViewById(R.id.IvGwc).performClick();
        press(popup(tabs), "取消");
        row(tabs, R.id.class_rv, 0).findViewById(R.id.IvGwc).performClick();
        press(popup(tabs), "确定");
        Steps.until(() -> "购物车+1".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray lines = cartLines();
        assertEquals(1, lines.size());
        assertEquals(ProductDetailTest.text(row(tabs, R.id.class_rv, 0), R.id.TvName), lines.get(0).getAsJsonObject().get("Name").getAsString());

        // The first category cell opens that category's product list, whose cards add to the cart
        // the same way.
        row(tabs, R.id.RvGrid, 0).findViewById(R.id.llcc).performClick();
        classActivity category = Steps.open(classActivity.class);
        RecyclerView cards = category.findViewById(R.id.class_rv);
        Steps.until(() -> cards.getAdapter().getItemCount() > 0 && cards.findViewHolderForAdapterPosition(0) != null);
        row(category, R.id.class_rv, 0).findViewById(R.id.IvGwc).performClick();
        press(popup(category), "确定");
        // Counts are summed, so the check holds whether the second add made a new line or raised
        // the count of an existing one.
        Steps.until(() -> count(cartLines()) == 2);
    }

    /**
     * Sums every line's Count, giving 0 for an empty cart.
     */
    private static int count(JsonArray lines) {
        int sum = 0;
        for (int i = 0; i < lines.size(); i++) {
            sum += lines.get(i).getAsJsonObject().get("Count").getAsInt();
        }
        return sum;
    }

    /** Checks every line of the cart and submits them to the order confirmation, once it shows its rows. */
    private static XDActivity submit(CartActivity cart, int rows) {
        // cball checks every line before tvsubmit, so all the lines go to the order.
        ProductDetailTest.click(cart, R.id.cball);
        ProductDetailTest.click(cart, R.id.tvsubmit);
        XDActivity order = Steps.open(XDActivity.class);
        RecyclerView sections = order.findViewById(R.id.recycler_view_test_rv);
        Steps.until(() -> sections.getAdapter().getItemCount() == rows);
        return order;
    }

    @Test
    public void confirmAnOrderFromTheCart() {
        addToCart(productOf(1));
        addToCart(productOf(2));
        addAddress();
        CartActivity cart = openCart(4);
        XDActivity order = submit(cart, 6);
        // The cart passes type "gwc" to the order screen.
        assertEquals("gwc", order.getIntent().getStringExtra("type"));
        assertTrue(ProductDetailTest.text(order, R.id.tv_shr).contains("园丁"));
        ProductDetailTest.click(order, R.id.tv_submit);
        RecyclerView list = cart.findViewById(R.id.gwc_rv);
        // The cart screen, still open under the order, empties after the submit.
        Steps.until(() -> list.getAdapter().getItemCount() == 0);
        // Two shops give two orders.
        assertEquals(2, orders().size());
        assertEquals(0, cartLines().size());
        // The popup shown after submitting carries the same total as the order screen.
        assertEquals(ProductDetailTest.text(order, R.id.tv_hjprice), ProductDetailTest.text(popup(order), R.id.tvprice));
    }

    /** A shop's remark stays with that shop when its footer row is scrolled away and reused for another shop. */
    @Test
    @Config(qualifiers = "+h480dp")
    public void remarksStayWithTheirShops() {
        // With three shops the order list has nine rows. +h480dp shortens the screen so they do
        // not all fit.
        addToCart(productOf(1));
        addToCart(productOf(2));
        addToCart(productOf(3));
        addAddress();
        XDActivity order = submit(openCart(6), 9);
        // Row 2 is the first shop's footer, whose edtbz field takes the remark.
        RecyclerView sections = order.findViewById(R.id.recycler_view_test_rv);
        ((EditText) row(order, R.id.recycler_view_test_rv, 2).findViewById(R.id.edtbz)).setText("轻放");
        // Scrolls forty steps of 40 px down, then forty back up, idling after each. The footer
        // leaves the screen and its view can be reused before the list returns.
        for (int step : new int[] {40, -40}) {
            for (int i = 0; i < 40; i++) {
                sections.scrollBy(0, step);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        ProductDetailTest.click(order, R.id.tv_submit);
        Steps.until(() -> orders().size() == 3);
        for (JsonElement o : orders()) {
            // Only ShopId 1's order carries 轻放; each of the others must come back with an empty
            // remark.
            assertEquals(o.getAsJsonObject().get("ShopId").getAsInt() == 1 ? "轻放" : "", o.getAsJsonObject().get("Remark").getAsString());
        }
    }

    @Test
    public void buyNowPickingAnAddress() {
        commodityDetailActivity detail = ProductDetailTest.openFromHome();
        XDActivity order = buyNow(detail);
        ProductDetailTest.click(order, R.id.tv_submit);
        // Without an address, the submit only toasts and creates no order.
        assertEquals("请先选择收货人信息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orders().size());

        addAddress();
        ProductDetailTest.click(order, R.id.rl_shinfo_1);
        Intent pick = Steps.started();
        // The picker is built from the same intent the order started, so it runs with the order's
        // extras. That intent is later passed to receiveResult.
        myaddressActivity addresses = Robolectric.buildActivity(myaddressActivity.class, pick).setup().get();
        RecyclerView list = addresses.findViewById(R.id.recycler_view_test_rv);
        Steps.until(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        row(addresses, R.id.recycler_view_test_rv, 0).findViewById(R.id.card_view).performClick();
        assertTrue(addresses.isFinishing());
        shadowOf(order).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertTrue(ProductDetailTest.text(order, R.id.tv_shr).contains("园丁"));
        ProductDetailTest.click(order, R.id.tv_submit);
        Steps.until(() -> orders().size() == 1);
        // The order's line carries the SKU the order screen was opened with.
        assertEquals(order.getIntent().getStringExtra("skuId"),
                orders().get(0).getAsJsonObject().getAsJsonArray("ItemInfo").get(0).getAsJsonObject().get("SkuId").getAsString());
    }

    /** Pay after submitting: the stand-in answers unpaid (查看订单 opens my orders), or paid when a test sets it (返回 closes). */
    @Test
    public void pay() {
        addAddress();
        commodityDetailActivity detail = ProductDetailTest.openFromHome();
        XDActivity order = buyNow(detail);
        ProductDetailTest.click(order, R.id.tv_submit);
        // The payment popup appears after the submit's reply, so its btn_ljgm is polled for before
        // tapping.
        Steps.until(() -> popup(order).findViewById(R.id.btn_ljgm) != null);
        popup(order).findViewById(R.id.btn_ljgm).performClick();
        Steps.until(() -> Steps.withText(popup(order), "查看订单") != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        press(popup(order), "查看订单");
        Intent orders = Steps.started();
        assertEquals(MyddActivity.class.getName(), orders.getComponent().getClassName());
        // The orders screen opens with type 2.
        assertEquals(2, orders.getIntExtra("type", 0));
        assertTrue(order.isFinishing());

        // Changes static state that later tests also see. The finally block puts "6001" back even
        // when an assertion here fails.
        PayTask.resultStatus = "9000";
        try {
            XDActivity paid = buyNow(detail);
            ProductDetailTest.click(paid, R.id.tv_submit);
            Steps.until(() -> popup(paid).findViewById(R.id.btn_ljgm) != null);
            popup(paid).findViewById(R.id.btn_ljgm).performClick();
            Steps.until(() -> Steps.withText(popup(paid), "返回") != null);
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
            press(popup(paid), "返回");
            assertTrue(paid.isFinishing());
        } finally {
            PayTask.resultStatus = "6001";
        }
    }
}
