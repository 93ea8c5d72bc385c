/*
 * Robolectric tests that drive the home tab of MainTabActivity, and the screens it opens, against
 * whatever Steps.backend prepares before every test. Each test builds the activity, usually
 * through home(), which waits until the product list, the tiles and the ticker have filled from
 * the app's replies. It then compares the views with replies fetched directly through Steps.call
 * for the same endpoints. Clicks go to views or, through clickItem, to list rows that the main
 * looper has laid out. The detail, order, search, web and message screens are checked through the
 * intents they were started with or through Steps.open. pull drives SmartRefreshLayout refreshes
 * and load-mores, and waits until the layout has settled again.
 */
package com.telvefen.bonsai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvefen.bonsai.adapter.FListAdapter;
import com.telvefen.bonsai.fragment.communityFragment;
import com.telvefen.bonsai.fragment.mainFragment;
import com.telvefen.bonsai.shopping.XDActivity;
import com.telvefen.bonsai.shopping.classActivity;
import com.telvefen.bonsai.shopping.commodityDetailActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

/** The home tab: browsing it, a category page, an article, search, messages and a push. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs before every test, so each one starts from the same backend setup.
     */
    @Before
    public void setUp() {
        Steps.backend();
    }

    /**
     * Returns only once four home sections have content: the product grid has items, the fourth
     * tile shows a price, the fourth sale slot shows text and the ticker has children; tests can
     * then read these views without racing the replies.
     */
    private static Activity home() {
        Activity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        RecyclerView products = main.findViewById(R.id.class_rv);
        Steps.until(() -> products.getAdapter().getItemCount() > 0 && text(main, R.id.hh_4_price).length() > 0
                && text(main, R.id.qg_4_tv).length() > 0 && ((ViewFlipper) main.findViewById(R.id.vf_notice_scroll)).getChildCount() > 0);
        return main;
    }

    /**
     * Casts the view to TextView, so an id of any other kind of view throws ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lays out the list (the main looper's frames) and clicks the item at position, or its view id. */
    private static void clickItem(RecyclerView list, int position, int id) {
        // A row's view holder stays null until the list has been laid out and bound, so the main
        // looper's clock moves on by 20 ms per poll until the position is bound.
        Steps.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // An id of 0 clicks the whole row; any other id clicks that child view inside the row.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    /**
     * Takes the most recently started intent, requires it to target commodityDetailActivity, and
     * returns its int "spid" extra; an absent extra reads as 0.
     */
    private static int spid() {
        Intent next = Steps.started();
        assertEquals(commodityDetailActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("spid", 0);
    }

    @Test
    public void homeTabShowsTheReplacementsContentReloadsAndOpensProducts() throws Exception {
        Activity main = home();
        // Index 3 of the home product reply belongs to the fourth tile, hh_4, and its price is
        // shown as "￥" + Price + "/盆", so a Price of 128 must read "￥128/盆".
        JsonArray hh = Steps.call("ShopProduct/GetMobileHomeProducts?categoryId=0&app_key=YOUR_APP_KEY&sign=12", null).getAsJsonArray("data");
        assertEquals(hh.get(3).getAsJsonObject().get("Name").getAsString(), text(main, R.id.hh_4_name));
        assertEquals("￥" + hh.get(3).getAsJsonObject().get("Price").getAsString() + "/盆", text(main, R.id.hh_4_price));
        // The first entry of the sale list fills qg_1_tv, shown as its MinPrice with a "￥" prefix.
        JsonObject sale = Steps.call("LimitTimeBuy/GetLismitBuyList?pageNo=1&pageSize=4", null).getAsJsonObject("data");
        assertEquals("￥" + sale.getAsJsonArray("list").get(0).getAsJsonObject().get("MinPrice").getAsString(), text(main, R.id.qg_1_tv));
        for (int id : new int[]{R.id.banner, R.id.banner1}) {
            // banner is paired with banner type 1 and banner1 with type 2; in each, the ViewPager
            // that is the banner's first child must have one page per reply entry.
            int type = id == R.id.banner ? 1 : 2;
            assertEquals(Steps.call("Home/GetBannerList?type=" + type, null).getAsJsonArray("data").size(),
                    ((ViewPager) ((ViewGroup) main.findViewById(id)).getChildAt(0)).getAdapter().getCount());
        }
        // The ticker must hold one child per article, and the first child must show the first
        // article's title.
        JsonArray articles = Steps.call("Home/GetArticleList?type=1", null).getAsJsonArray("data");
        ViewFlipper ticker = main.findViewById(R.id.vf_notice_scroll);
        assertEquals(articles.size(), ticker.getChildCount());
        assertEquals(articles.get(0).getAsJsonObject().get("Title").getAsString(),
                ((TextView) ticker.getChildAt(0).findViewById(R.id.tv_notice_item_title)).getText().toString());

        // the 限时抢购 countdown: hh:mm:ss, two digits each, to the sale's end
        long end = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).parse(sale.get("time").getAsString()).getTime();
        // All three fields concatenated read "000000" until the countdown has ticked once, so the
        // wait ends at the first real value.
        Steps.until(() -> !"000000".equals(text(main, R.id.tvhh) + text(main, R.id.tvmm) + text(main, R.id.tvss)));
        String shown = text(main, R.id.tvhh) + ":" + text(main, R.id.tvmm) + ":" + text(main, R.id.tvss);
        // Hours may be any two digits, while minutes and seconds are limited to 00–59.
        assertTrue(shown, shown.matches("\\d\\d:[0-5]\\d:[0-5]\\d"));
        String[] hms = shown.split(":");
        // Converts the shown time to seconds: "01:02:03" gives 3600 + 120 + 3 = 3723.
        long left = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
        // The end time is parsed in the default time zone; the 3-second margin covers the ticks
        // between reading the fields and reading the clock.
        assertTrue(shown, Math.abs((end - System.currentTimeMillis()) / 1000 - left) <= 3);

        // a tab change reloads the products with that category's
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Category 1's children supply both the tab strip and the RvGrid cells, so both counts
        // must equal the reply's size.
        JsonArray categories = Steps.call("Category/GetCategoriesChild?id=1", null).getAsJsonArray("data");
        assertEquals(categories.size(), tabs.getTabCount());
        assertEquals(categories.size(), ((RecyclerView) main.findViewById(R.id.RvGrid)).getAdapter().getItemCount());
        // Fetches the second category's first page of 4 directly, for comparison after that tab is
        // clicked.
        JsonArray second = Steps.call("ShopProduct/GetShopProductsByType?status=0&shopType=1&cid="
                + categories.get(1).getAsJsonObject().get("Id").getAsInt() + "&pageNo=1&pageSize=4", null).getAsJsonArray("data");
        tabs.getTabAt(1).view.performClick();
        FListAdapter products = (FListAdapter) ((RecyclerView) main.findViewById(R.id.class_rv)).getAdapter();
        // A count check alone would pass on the products from before the click, so the wait also
        // requires the first item's id to match the second category's first product.
        Steps.until(() -> products.getItemCount() > 0 && products.getData().get(0).getId() == second.get(0).getAsJsonObject().get("Id").getAsInt());
        assertEquals(second.size(), products.getItemCount());

        // pull to refresh loads everything again, without doubling the ticker or the tabs
        ((TextView) main.findViewById(R.id.hh_1_name)).setText("");
        // Clears the list and the first tile's name, so that the wait below can only pass once the
        // refresh has filled them again.
        products.setNewData(new ArrayList<>());
        pull(main.findViewById(R.id.refreshLayout), false);
        Steps.until(() -> products.getItemCount() > 0 && text(main, R.id.hh_1_name).length() > 0);
        // Unchanged counts after the refresh show that the ticker children and the tabs were
        // replaced rather than appended.
        assertEquals(articles.size(), ticker.getChildCount());
        assertEquals(categories.size(), tabs.getTabCount());

        // product tiles and cards open the detail screen with the product's id as an int spid
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.hh_2).performClick();
        // Tile hh_2 is index 1 of the home product reply and must open that entry's ProductId.
        assertEquals(hh.get(1).getAsJsonObject().get("ProductId").getAsInt(), spid());
        shadowOf(Looper.getMainLooper()).idle();
        // Sale card qg_3 is the third sale entry, index 2.
        main.findViewById(R.id.qg_3).performClick();
        assertEquals(sale.getAsJsonArray("list").get(2).getAsJsonObject().get("ProductId").getAsInt(), spid());
        // Clicks llcc inside row 1 of the product grid, which must open the product the adapter
        // holds at position 1.
        clickItem(main.findViewById(R.id.class_rv), 1, R.id.llcc);
        assertEquals(products.getData().get(1).getId(), spid());
    }

    /** A 限时抢购 slot's price is the price its product's detail shows and an order charges. */
    @Test
    public void aSaleSlotSellsAtItsPrice() {
        // Signs in before the screen is built, so that buying from the detail screen can reach the
        // order screen.
        Steps.signIn(1);
        Activity main = home();
        // substring(1) drops the leading "￥": "￥99.5" gives 99.5.
        double slot = Double.parseDouble(text(main, R.id.qg_1_tv).substring(1));
        main.findViewById(R.id.qg_1).performClick();
        commodityDetailActivity detail = Steps.open(commodityDetailActivity.class);
        // The price is compared only after the detail's SKUs have loaded, as judged by
        // ProductDetailTest.skusLoaded.
        Steps.until(() -> ProductDetailTest.text(detail, R.id.TvPrice).length() > 0 && ProductDetailTest.skusLoaded(detail));
        assertEquals(slot, Double.parseDouble(ProductDetailTest.text(detail, R.id.TvPrice).substring(1)), 0.001);
        // Clicks btn_ljgm inside the view that ProductDetailTest.sheet returns for that button.
        ProductDetailTest.sheet(detail, R.id.btn_ljgm).findViewById(R.id.btn_ljgm).performClick();
        XDActivity order = Steps.open(XDActivity.class);
        Steps.until(() -> !"￥0".equals(ProductDetailTest.text(order, R.id.tv_hjprice))); // the layout's text until the reply
        // The order total must equal the slot price to within 0.001.
        assertEquals(slot, Double.parseDouble(ProductDetailTest.text(order, R.id.tv_hjprice).substring(1)), 0.001);
    }

    /** The cards leave the room that MarginDecoration takes back: none covers another and the lists show their last row whole. */
    @Test
    public void theHomeListsCardsCoverNoOther() {
        Activity main = home();
        // Advances the looper 20 ms so that both lists have laid out their children before their
        // bounds are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        for (int id : new int[]{R.id.class_rv, R.id.RvGrid}) {
            RecyclerView list = main.findViewById(id);
            List<Rect> cards = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                View card = list.getChildAt(i);
                // The bounds are in the list's coordinates, so overlap and the list height can be
                // compared directly.
                Rect bounds = new Rect(card.getLeft(), card.getTop(), card.getRight(), card.getBottom());
                for (Rect other : cards) {
                    // Each card is checked against every card before it, so any overlapping pair
                    // fails once.
                    assertFalse(bounds + " covers " + other, Rect.intersects(bounds, other));
                }
                // A bottom beyond the list's height means the row is cut off.
                assertTrue(bounds + " cut off", bounds.bottom <= list.getHeight());
                cards.add(bounds);
            }
            // Needing more than two cards keeps the checks from passing on an almost empty list.
            assertTrue(cards.size() > 2);
        }
    }

    /** The 限时抢购 countdown ticks on one thread however often the tab reloads, and that thread ends with the screen. */
    @Test
    public void theSaleCountdownRunsOnOneThreadThatEndsWithTheScreen() throws Exception {
        // Countdown threads left running by earlier tests form the baseline for the counts below.
        int before = countdowns();
        ActivityController<MainTabActivity> screen = Robolectric.buildActivity(MainTabActivity.class).setup();
        Activity main = screen.get();
        Steps.until(() -> text(main, R.id.qg_1_tv).length() > 0);
        ((TextView) main.findViewById(R.id.qg_1_tv)).setText("");
        // The refresh reloads the tab, which the test expects to start the countdown again without
        // adding a thread.
        pull(main.findViewById(R.id.refreshLayout), false);
        Steps.until(() -> text(main, R.id.qg_1_tv).length() > 0);
        Thread.sleep(300); // a thread that the reload started reaches its loop
        // Exactly one thread more than the baseline: the reload must not leave a second countdown
        // running.
        assertEquals(before + 1, countdowns());
        screen.destroy();
        // Once the activity is destroyed, the count has to return to the baseline.
        Steps.until(() -> countdowns() == before);
    }

    /** How many threads run the home tab's countdown. */
    private static int countdowns() {
        // Counts live threads whose stack has any frame whose class name is exactly
        // mainFragment.MyThread; frames from other classes do not count.
        return (int) Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().equals(mainFragment.MyThread.class.getName()))).count();
    }

    @Test
    public void aCategoryPagePagesItsProducts() {
        Activity main = home();
        // Clicking the second category cell opens the category page with that category selected,
        // which is checked below as tab position 1.
        clickItem(main.findViewById(R.id.RvGrid), 1, R.id.llcc);
        classActivity page = Steps.open(classActivity.class);
        JsonArray categories = Steps.call("Category/GetCategoriesChild?id=1", null).getAsJsonArray("data");
        int[] count = new int[2];
        for (int i = 0; i < 2; i++) {
            // A page size of 100 fetches each category's whole product list, to serve as its full
            // count.
            count[i] = Steps.call("ShopProduct/GetShopProductsByType?status=0&shopType=1&cid=" + categories.get(i).getAsJsonObject()
                    .get("Id").getAsInt() + "&pageNo=1&pageSize=100", null).getAsJsonArray("data").size();
        }
        int all = count[0];
        // The data must fit the paging checks: with pages of 20, a first category of 21–40
        // products takes exactly two pages, and a second category count other than 20 keeps its
        // list distinguishable from a full first page.
        assertTrue("the first category needs more than a page", all > 20 && all <= 40 && count[1] != 20);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals(categories.size(), tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        RecyclerView list = page.findViewById(R.id.class_rv);
        // The selected category shows only its first page: min(count, 20) items.
        Steps.until(() -> list.getAdapter().getItemCount() == Math.min(count[1], 20));
        tabs.getTabAt(0).view.performClick();
        Steps.until(() -> list.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // Loading more after the first page of 20 must bring the list to the full count, for
        // example 20 + 13 = 33.
        pull(refresh, true);
        assertEquals(all, list.getAdapter().getItemCount());
        pull(refresh, true); // past the end: an empty page
        assertEquals(all, list.getAdapter().getItemCount());
        // A refresh goes back to the first page alone, 20 items.
        pull(refresh, false);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /** Pulls down (refresh) or up (load more) and waits until the layout has settled after the reply. */
    private static void pull(SmartRefreshLayout layout, boolean more) {
        if (more) {
            layout.autoLoadMore();
        } else {
            layout.autoRefresh();
        }
        // Waiting first for the state to leave None keeps the settle wait below from returning
        // before the refresh or load has even started.
        Steps.until(() -> layout.getState() != RefreshState.None);
        Steps.until(() -> {
            // Each poll advances the looper 50 ms, until the layout returns to RefreshState.None.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return layout.getState() == RefreshState.None;
        });
    }

    @Test
    public void anArticleOpensWithItsTitleAndSoDoesTheUserAgreement() throws Exception {
        Activity main = home();
        JsonObject article = Steps.call("Home/GetArticleList?type=1", null).getAsJsonArray("data").get(0).getAsJsonObject();
        ((ViewFlipper) main.findViewById(R.id.vf_notice_scroll)).getChildAt(0).findViewById(R.id.llonclick).performClick();
        WebviewActivity web = Steps.open(WebviewActivity.class);
        assertEquals(article.get("Title").getAsString(), text(web, R.id.titleCenterTv));
        // The WebView must be given the article's url exactly as the reply holds it.
        assertEquals(article.get("url").getAsString(), ((WebView) web.findViewById(R.id.webView)).getUrl());
        // Reads the whole page (the \A delimiter takes everything up to the end) and requires the
        // title to appear in it.
        try (InputStream in = new URL(article.get("url").getAsString()).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains(article.get("Title").getAsString()));
        }

        // Switches to the fifth tab and runs posted work so that llxy is shown before it is
        // clicked.
        main.findViewById(R.id.bottom_5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.llxy).performClick();
        assertEquals("用户协议", text(Steps.open(WebviewActivity.class), R.id.titleCenterTv));
    }

    @Test
    public void searchFindsProductsByASharedWordAndNoneForAnUnknownOne() throws Exception {
        Activity main = home();
        main.findViewById(R.id.searchLayout).performClick();
        SearchActivity search = Steps.open(SearchActivity.class);
        EditText keyword = search.findViewById(R.id.EdtSearch);
        RecyclerView hits = search.findViewById(R.id.ss_rv);
        // Search runs on the keyboard's search action, so that action is fired on the field after
        // the text is set.
        keyword.setText("真柏");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // At least two hits are needed because row 1 is opened below.
        Steps.until(() -> hits.getAdapter().getItemCount() >= 2);
        // The keyword is passed through Steps.enc before it goes into the query string.
        JsonArray found = Steps.call("Search/GetSearchProducts?keywords=" + Steps.enc("真柏"), null).getAsJsonObject("data").getAsJsonArray("Product");
        assertEquals(found.size(), hits.getAdapter().getItemCount());
        // An id of 0 clicks the whole hit row.
        clickItem(hits, 1, 0);
        assertEquals(found.get(1).getAsJsonObject().get("Id").getAsInt(), spid());
        assertEquals(found.get(1).getAsJsonObject().get("ProductName").getAsString(),
                ((TextView) hits.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.SpName)).getText().toString());

        keyword.setText(""); // refused by the screen: the hits stay
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Gives any work started by the empty search time to run before the hit count is checked.
        Thread.sleep(300); // a thread that the reload started reaches its loop
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(found.size(), hits.getAdapter().getItemCount());
        // A keyword that matches no product must empty the list.
        keyword.setText("仙人掌");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Steps.until(() -> hits.getAdapter().getItemCount() == 0);

        // the category tab's search bar opens the same screen
        main.findViewById(R.id.bottom_2).performClick();
        // Runs the tab switch so that this tab's own searchLayout is the one found.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.searchLayout).performClick();
        Steps.open(SearchActivity.class);
    }

    @Test
    public void messagesNeedALoginThenListTheUsersMessages() {
        Activity main = home();
        // Without a login, the message button must lead to LoginActivity.
        main.findViewById(R.id.xx).performClick();
        assertEquals(LoginActivity.class.getName(), Steps.started().getComponent().getClassName());
        // After sign-in, the same button opens xxActivity for that user.
        JsonObject user = Steps.signIn(1);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.xx).performClick();
        xxShows(Steps.open(xxActivity.class), user);
    }

    /**
     * Requires at least one message, so that comparing row 0 proves the list was filled from the
     * user's records.
     */
    private static void xxShows(xxActivity screen, JsonObject user) {
        JsonArray messages = Steps.call("Home/GetMessagerecordList?userid=" + user.get("UserId").getAsString(), null).getAsJsonArray("data");
        assertTrue(messages.size() > 0);
        RecyclerView list = screen.findViewById(R.id.xx_rv);
        // Waits for exactly one row per message before clicking row 0.
        Steps.until(() -> list.getAdapter().getItemCount() == messages.size());
        clickItem(list, 0, R.id.TvContent);
        assertEquals(messages.get(0).getAsJsonObject().get("SendContent").getAsString(),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.TvContent)).getText().toString());
    }

    @Test
    public void aPushShowsANotificationThatOpensTheMessages() throws Exception {
        JsonObject user = Steps.signIn(1);
        Context app = RuntimeEnvironment.getApplication();
        // The broadcast is limited to the app's package and uses the JPush message-received
        // action; the notification text must come from the "extra" value.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName())
                .putExtra("title", "通知").putExtra("message", "订单").putExtra("extra", "您的订单已发货"));
        // Runs the receiver on the main looper before the notification manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("您的订单已发货", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Fires the notification's PendingIntent, which must open the messages screen.
        notification.contentIntent.send();
        xxShows(Steps.open(xxActivity.class), user);
    }

    @Test
    public void aRecreatedMainScreenShowsOneTabAtATime() {
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        tabs.get().findViewById(R.id.bottom_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tabs.recreate(); // a rotation: the fragment manager restores the home and category tabs
        tabs.get().findViewById(R.id.bottom_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment tab : tabs.get().getSupportFragmentManager().getFragments()) {
            // Only fragments in frame_main_layout that are not hidden count as shown, so a
            // restored tab left visible would make two.
            if (tab.getId() == R.id.frame_main_layout && !tab.isHidden()) {
                shown.add(tab);
            }
        }
        assertEquals(1, shown.size());
        // bottom_4 was chosen last, so the single shown fragment must be communityFragment.
        assertTrue(shown.get(0) instanceof communityFragment);
    }
}
