/*
 * Each test works with a freshly registered buyer and a new shipping address. It creates orders
 * through the backend replacement and moves them between states with the operator endpoint. It
 * then opens the order screen from the profile tab and reads its rows, buttons and toasts.
 * Outcomes are checked against the backend's own record of each order. The tall screen qualifier
 * lets many rows lay out at once, which the paging and row checks rely on.
 */
package com.telvefen.bonsai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvefen.bonsai.adapter.DDListAdapter;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.shopping.MyddActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** My orders: the five tabs, cancel, pay and confirm receipt, from the profile tab's order entries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OrdersTest {

    /**
     * Set anew before each test, so each test starts with a user who has no orders.
     */
    private String user;
    private String address;

    @Before
    public void setUp() {
        Steps.backend();
        user = Steps.signIn(1).get("UserId").getAsString();
        // The address Id is taken from the reply's data object; order() sends it with every order.
        address = Steps.call("ShippingAddress/PostAddShippingAddress", "userid=" + user + "&shipTo=" + Steps.enc("林木")
                + "&phone=" + Steps.newPhone() + "&address=" + Steps.enc("浙江省杭州市西湖区") + "&addressDetail="
                + Steps.enc("龙井路1号") + "&regionId=").getAsJsonObject("data").get("Id").getAsString();
    }

    @Test
    public void listsEachTabsOrdersWithTheirButtons() {
        // Each order uses a different product id, 1 to 5, so the five orders stay apart.
        String toPay = order(1), paid = order(2), shipped = order(3), done = order(4), closed = order(5);
        // Together with the confirm and close calls below, this leaves one order in each of five
        // states: unpaid, paid, shipped, completed and closed.
        operator(paid, "paid");
        operator(shipped, "shipped");
        operator(done, "shipped");
        Steps.call("MemberOrder/PostConfirmOrder", "orderId=" + done + "&userId=" + user);
        Steps.call("MemberOrder/PostCloseOrder", "orderId=" + closed + "&userId=" + user);

        MyddActivity mydd = myOrders(R.id.dd1);
        TabLayout tabs = mydd.findViewById(R.id.sliding_tabs);
        // The dd1 entry opens the screen on its first tab, which lists all orders.
        assertEquals(0, tabs.getSelectedTabPosition());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.textView)).getText().toString());
        }
        assertEquals("[全部, 待付款, 待发货, 待收货, 待评价]", titles.toString());
        // The newest order comes first, so the closed order, created last, is row 0 and the unpaid
        // one, created first, is row 4.
        RecyclerView all = list(mydd, 5);
        // each row: its status, then which of cancel (X) / pay (F) / confirm receipt (Q) it shows
        assertEquals("[已关闭---, 已完成---, 待收货--Q, 待发货---, 待付款XF-]", rows(all).toString());

        // The closed order has no tab of its own, so tabs 1 to 4 each show exactly one row.
        String[] each = {"[待付款XF-]", "[待发货---]", "[待收货--Q]", "[已完成---]"};
        for (int tab = 1; tab <= 4; tab++) {
            // Clicking the tab's view selects it; list then waits until the new page holds one
            // row.
            tabs.getTabAt(tab).view.performClick();
            assertEquals(each[tab - 1], rows(list(mydd, 1)).toString());
        }
    }

    /** Pulling up loads the second page of orders, which scrolls into view below the first. */
    @Test
    public void loadsTheNextPage() {
        // With i % 5, the products cycle 1 to 5 five times: i=0 gives 1, i=4 gives 5, i=5 gives 1
        // again, so there are 25 orders.
        for (int i = 0; i < 25; i++) {
            order(1 + i % 5);
        }
        // The first load fills 20 rows; only more than five of them need to be laid out for list
        // to return.
        RecyclerView all = list(myOrders(R.id.dd1), 20);
        SmartRefreshLayout refresh = (SmartRefreshLayout) all.getParent();
        assertTrue(refresh.autoLoadMore());
        Steps.until(() -> {
            // Advancing the main looper's clock by 50 ms per poll lets the layout's delayed steps
            // finish while the page request runs on its io thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return refresh.getState() == RefreshState.None;
        });
        // Fifty scrolls of 400 px (20000 px in all) go well past 25 rows, so the last laid-out
        // child is the last item.
        for (int i = 0; i < 50; i++) {
            all.scrollBy(0, 400);
        }
        // Adapter position 24 is the 25th order, which was only on the second page.
        assertEquals(24, all.getChildAdapterPosition(all.getChildAt(all.getChildCount() - 1)));
    }

    @Test
    public void cancelsAnOrder() {
        // Newest first puts cancelled at row 0 and kept at row 1, so the click below cancels the
        // later order.
        String kept = order(6), cancelled = order(7);
        MyddActivity mydd = myOrders(R.id.dd2);
        RecyclerView toPay = list(mydd, 2);
        toPay.getChildAt(0).findViewById(R.id.tv_qxdd).performClick();
        confirm(mydd, "确认取消订单");
        // Waits for the tab to reload with the single remaining order.
        toPay = list(mydd, 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Long.valueOf(kept), ((DDListAdapter) toPay.getAdapter()).getData().get(0).getId());
        assertEquals("已关闭", status(cancelled));
    }

    @Test
    public void paysAnOrderUnpaidHere() {
        String id = order(8);
        MyddActivity mydd = myOrders(R.id.dd2);
        list(mydd, 1).getChildAt(0).findViewById(R.id.tv_fk).performClick();
        // Created after the pay click, this order shows up only if the list is reloaded from the
        // backend after the payment fails.
        String later = order(10);
        ViewGroup content = mydd.findViewById(android.R.id.content);
        Steps.until(() -> mydd.findViewById(R.id.btn_ljgm) != null);
        // The payment sheet is added as the last child of the content view.
        View sheet = content.getChildAt(content.getChildCount() - 1);
        // The backend's amount string goes through Float.parseFloat, so for example "88.00"
        // becomes "￥88.0".
        assertEquals("￥" + Float.parseFloat(backend(id).get("OrderTotalAmount").getAsString()),
                ((TextView) sheet.findViewById(R.id.tvprice)).getText().toString());
        sheet.findViewById(R.id.btn_ljgm).performClick();
        Steps.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付失败，具体按照服务端支付结果为准，查看订单管理", ShadowToast.getTextOfLatestToast());
        // Two unpaid orders remain, with the later one first, which proves that the list reloaded.
        assertEquals(Long.valueOf(later), ((DDListAdapter) list(mydd, 2).getAdapter()).getData().get(0).getId());
        // A failed payment leaves the order unpaid in the backend.
        assertEquals("待付款", status(id));
    }

    @Test
    public void confirmsReceipt() {
        String id = order(9);
        // Once shipped, the order appears under the dd4 entry with its confirm-receipt button.
        operator(id, "shipped");
        MyddActivity mydd = myOrders(R.id.dd4);
        list(mydd, 1).getChildAt(0).findViewById(R.id.tv_qrsh).performClick();
        confirm(mydd, "确认收货");
        // Waits until the confirmed order has left this tab.
        list(mydd, 0);
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        // A fresh screen opened from the dd5 entry lists the order as completed, with none of the
        // three buttons.
        assertEquals("[已完成---]", rows(list(myOrders(R.id.dd5), 1)).toString());
    }

    // ------------------------------------------------------------------ steps

    /** An order of one item of the product, placed with the user's address; its id. */
    private String order(int product) {
        // The product number is sent directly as the SKU id, with a count of 1 and an empty shop
        // list encoded as a form value.
        JsonObject reply = Steps.call("Order/PostSubmitOrder", "userid=" + user + "&skuIds=" + product + "&counts=1"
                + "&recieveAddressId=" + address + "&invoiceType=0&jsonOrderShops=" + Steps.enc("[]") + "&ProductType=1");
        // Only one product is ordered, so the first of the returned OrderIds is the order's id.
        return reply.getAsJsonObject("data").getAsJsonArray("OrderIds").get(0).getAsString();
    }

    /** The operator's request (the payment service's and the seller's part), outside the app's API. */
    private static void operator(String orderId, String status) {
        // Only the scheme and authority of BASE_URL are kept, so the operator path starts at the
        // server root instead of under the API path.
        Uri base = Uri.parse(NetAddress.BASE_URL);
        try (InputStreamReader in = new InputStreamReader(new URL(base.getScheme() + "://" + base.getAuthority()
                + "/operator/order?orderId=" + orderId + "&status=" + status).openStream(), StandardCharsets.UTF_8)) {
            // Any failure, whether the connection, JSON parsing or a status other than 200,
            // becomes an AssertionError carrying its cause.
            assertEquals(200, new JsonParser().parse(in).getAsJsonObject().get("statusCode").getAsInt());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The order as the backend keeps it. */
    private JsonObject backend(String orderId) {
        // orderStatus=0 with a page of 100 returns every order that a test here creates (at most
        // 25) in one request.
        for (JsonElement o : Steps.call("MemberOrder/GetOrders?userid=" + user + "&orderStatus=0&pageNo=1&pageSize=100",
                null).getAsJsonObject("data").getAsJsonArray("Orders")) {
            if (o.getAsJsonObject().get("Id").getAsString().equals(orderId)) {
                return o.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    private String status(String orderId) {
        return backend(orderId).get("Status").getAsString();
    }

    /** Confirms the shown confirmation popup that asks the question. */
    private static void confirm(MyddActivity screen, String question) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Waits for the popup's question to be shown before clicking its confirm button, which is
        // also found by its text.
        Steps.until(() -> Steps.withText(content, question) != null);
        Steps.withText(content, "确定").performClick();
    }

    /** From the app's main tabs: the profile tab, then one of its order entries. */
    private static MyddActivity myOrders(int entry) {
        // setup() takes the main screen through create, start and resume before the tab click.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.bottom_5).performClick();
        // The entry must be both present and shown; otherwise the click would fail on null or do
        // nothing.
        Steps.until(() -> main.findViewById(entry) != null && main.findViewById(entry).isShown());
        main.findViewById(entry).performClick();
        return Steps.open(MyddActivity.class);
    }

    /** The order list of the visible tab, once it holds count rows (laid out, up to the first five). */
    private static RecyclerView list(MyddActivity mydd, int count) {
        ViewPager pager = mydd.findViewById(R.id.viewpager);
        RecyclerView[] rv = new RecyclerView[1];
        Steps.until(() -> {
            // The current page's fragment has no view until it is created, so the condition simply
            // fails and is polled again.
            View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                    .getItem(pager.getCurrentItem()).getView();
            rv[0] = page == null ? null : page.findViewById(R.id.recycler_view_test_rv);
            // Beyond five rows only more than five children need to be laid out; otherwise the
            // count of laid-out rows must match exactly. For example, count 20 passes with six
            // children, while count 2 needs exactly two.
            return rv[0] != null && rv[0].getAdapter().getItemCount() == count
                    && (count > 5 ? rv[0].getChildCount() > 5 : rv[0].getChildCount() == count);
        });
        return rv[0];
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Builds the status text followed by X, F and Q for the visible cancel, pay and
            // confirm buttons, with "-" for a hidden one.
            rows.add(((TextView) row.findViewById(R.id.tv_ddh)).getText()
                    + (row.findViewById(R.id.tv_qxdd).getVisibility() == View.VISIBLE ? "X" : "-")
                    + (row.findViewById(R.id.tv_fk).getVisibility() == View.VISIBLE ? "F" : "-")
                    + (row.findViewById(R.id.tv_qrsh).getVisibility() == View.VISIBLE ? "Q" : "-"));
        }
        return rows;
    }
}
