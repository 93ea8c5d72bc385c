/*
 * These Robolectric tests drive the second bottom tab of MainTabActivity, where classFragment
 * lists products and craftsmen. Each test opens the tab in openTab and reads lists through their
 * BaseQuickAdapter items. The shown product ids are compared with what GetShopProductsByType
 * returns when queried directly with Steps.call. Paging goes through pull, which triggers the
 * SmartRefreshLayout's load-more or refresh and advances the main looper until the list holds the
 * expected count; pageThrough repeats pull in steps of 20. The filter drawer is checked through
 * the selected flag of its SxBean items.
 */
package com.telvefen.bonsai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvefen.bonsai.bean.SxBean;
import com.telvefen.bonsai.fragment.classFragment;
import com.telvefen.bonsai.jr.JrDetailActivity;
import com.telvefen.bonsai.mvp.classfrag.JrBean;
import com.telvefen.bonsai.mvp.classfrag.ShopProductBean;
import com.telvefen.bonsai.shopping.commodityDetailActivity;
import com.telvefen.bonsai.utils.dialog.selectDrawerPopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The second tab (classFragment): self-run and market products, the filter drawer, craftsmen and a craftsman's page. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

    /**
     * Both are set fresh for each test by openTab; tab is the fragment's root view, and every
     * finder in the tests searches from it.
     */
    private MainTabActivity activity;
    private View tab;

    /**
     * The activity is built and set up after Steps.backend(), then bottom_2 is tapped. The
     * fragment and its view appear only after that, so the test waits for both before caching the
     * view in tab.
     */
    @Before
    public void openTab() {
        Steps.backend();
        activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        activity.findViewById(R.id.bottom_2).performClick();
        Steps.until(() -> fragment() != null && fragment().getView() != null);
        tab = fragment().getView();
    }

    @Test
    public void browseProductsByShopType() {
        RecyclerView zy = tab.findViewById(R.id.zy_rv);
        // The first page holds 20 cards, matching backend page 1 of shop type "1" with cid 0.
        Steps.until(() -> count(zy) == 20);
        assertEquals(ids("1", 0, 1, 20), ids(zy));
        // pageThrough loads to the end of the list; the refresh that follows must bring the list
        // back to the first page of 20.
        pageThrough(zy, "1", 0);
        pull(false, zy, 20);

        ((TabLayout) tab.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        RecyclerView js = tab.findViewById(R.id.js_rv);
        // Tab 1 swaps the lists: js_rv must be visible and zy_rv gone, as well as js holding its
        // first page.
        Steps.until(() -> count(js) == 20 && js.getVisibility() == View.VISIBLE && zy.getVisibility() == View.GONE);
        assertEquals(ids("2", 0, 1, 20), ids(js));
        pageThrough(js, "2", 0);

        // The id is read before the click so the started intent's "spid" extra can be matched to
        // this card's product.
        int id = ids(js).get(3);
        card(js, 3, R.id.llcc).performClick();
        Intent detail = Steps.started();
        assertEquals(commodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra("spid", 0));
    }

    @Test
    public void filterByCategory() {
        RecyclerView zy = tab.findViewById(R.id.zy_rv);
        Steps.until(() -> count(zy) == 20);
        // A second page is loaded first, so the later wait for exactly page 1 shows that
        // confirming the filter restarts paging.
        pull(true, zy, 40);

        ViewGroup drawer = openDrawer();
        RecyclerView hj = drawer.findViewById(R.id.sx1_rv), gn = drawer.findViewById(R.id.gn_rv), pz = drawer.findViewById(R.id.pz_rv);
        // pz holds one entry more than the backend's categories: position 0 is the all-categories
        // entry, so category i sits at position i + 1.
        JsonArray categories = Steps.call("Category/GetCategoriesChildAll?id=1", null).getAsJsonArray("data");
        assertEquals(categories.size() + 1, count(pz));
        assertEquals(categories.get(0).getAsJsonObject().get("Name").getAsString(), ((SxBean) item(pz, 1)).getName());
        // one choice per group: a second tap moves it, a tap on the chosen one keeps it
        for (RecyclerView group : new RecyclerView[]{hj, gn, pz}) {
            // Picking 2 then 1 moves the choice, and picking 1 again must not clear it, so
            // chosen() finds exactly one selection at position 1.
            pick(group, 2);
            pick(group, 1);
            pick(group, 1);
            assertEquals(1, chosen(group));
        }
        drawer.findViewById(R.id.btnqd).performClick();
        // btnqd closes the drawer as well as applying the choice.
        assertFalse(drawer.isAttachedToWindow());
        // the filter starts again from page 1 of the chosen category (and its children)
        int cid = categories.get(0).getAsJsonObject().get("Id").getAsInt();
        Steps.until(() -> ids(zy).equals(ids("1", cid, 1, 20)));
        pageThrough(zy, "1", cid);

        // the drawer keeps the choice; 重置 puts every group back to 全部, 取消 leaves the list as it is
        drawer = openDrawer();
        // A reopened drawer still shows pz position 1 selected.
        assertEquals(1, chosen(drawer.findViewById(R.id.pz_rv)));
        drawer.findViewById(R.id.btnCz).performClick();
        for (int group : new int[]{R.id.sx1_rv, R.id.gn_rv, R.id.pz_rv}) {
            assertEquals(0, chosen(drawer.findViewById(group)));
        }
        // After cancel, idle() runs any pending work before the check. The list must still hold
        // every product of cid that pageThrough loaded, which is the 1000-size page 1 of the
        // backend.
        drawer.findViewById(R.id.btnqx).performClick();
        assertFalse(drawer.isAttachedToWindow());
        idle();
        assertEquals(ids("1", cid, 1, 1000), ids(zy));

        // Confirming a fresh drawer reloads with cid 0, so the reset made before the cancel was
        // kept by the drawer.
        openDrawer().findViewById(R.id.btnqd).performClick();
        Steps.until(() -> ids(zy).equals(ids("1", 0, 1, 20)));
    }

    @Test
    public void browseCraftsmen() {
        ((TabLayout) tab.findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
        RecyclerView jr = tab.findViewById(R.id.jr_rv);
        JsonArray all = Steps.call("Craftsman/GetCraftsmanList?id=1", null).getAsJsonArray("data");
        // Craftsmen come in one list with no paging: the count equals the whole backend list for
        // id=1.
        Steps.until(() -> count(jr) == all.size());
        // The filter icon is hidden (INVISIBLE) on the craftsmen tab.
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.ivsx).getVisibility());
        View card = row(jr, 0);
        assertEquals(all.get(0).getAsJsonObject().get("Name").getAsString(), ((TextView) card.findViewById(R.id.TvName)).getText().toString());
        assertEquals("工龄：" + all.get(0).getAsJsonObject().get("workyear").getAsString(), ((TextView) card.findViewById(R.id.TvSm)).getText().toString());
    }

    @Test
    public void craftsmanPage() {
        ((TabLayout) tab.findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
        RecyclerView jr = tab.findViewById(R.id.jr_rv);
        // The wait needs more than 2 rows so that position 2 exists.
        Steps.until(() -> count(jr) > 2);
        int id = ((JrBean) item(jr, 2)).getId();
        card(jr, 2, R.id.rljr).performClick();
        JrDetailActivity page = Steps.open(JrDetailActivity.class);
        JsonObject data = Steps.call("Craftsman/GetCraftsmanInfo?id=" + id, null).getAsJsonObject("data");
        JsonObject info = data.getAsJsonObject("craftsmaninfo");
        // The page fills its fields from its own request, so the test waits for the name before
        // checking the other fields.
        Steps.until(() -> info.get("Name").getAsString().equals(text(page, R.id.tv_jr_name)));
        assertEquals(info.get("Title").getAsString(), text(page, R.id.tv_jr_title));
        // Sex 1 is shown as "男"; any other value is shown as "女".
        assertEquals(info.get("Sex").getAsInt() == 1 ? "男" : "女", text(page, R.id.tv_jr_sex));
        assertEquals("工龄：" + info.get("workyear").getAsString(), text(page, R.id.tv_jr_workyear));
        assertEquals("地区：" + info.get("Region").getAsString(), text(page, R.id.tv_jr_region));
        assertEquals("获奖：" + info.get("PrizeState").getAsString(), text(page, R.id.tv_jr_prize));
        assertEquals(info.get("Conetent").getAsString(), text(page, R.id.tv_jr_content));
        assertEquals(data.getAsJsonArray("piclist").size(), count(page.findViewById(R.id.zp_rv)));
    }

    @Test
    public void searchOpensSearch() {
        tab.findViewById(R.id.searchLayout).performClick();
        assertEquals(SearchActivity.class.getName(), Steps.started().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    private classFragment fragment() {
        // Returns null until the fragment manager holds a classFragment; openTab waits on that.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof classFragment) {
                return (classFragment) f;
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup openDrawer() {
        // Pending main-looper work is run before the tap. The popup is added as the last child of
        // android.R.id.content, which is why only that child is checked and returned.
        idle();
        tab.findViewById(R.id.ivsx).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        Steps.until(() -> content.getChildAt(content.getChildCount() - 1) instanceof selectDrawerPopupView);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    private static void pick(RecyclerView group, int position) {
        // The click and the idle both run before chosen() reads the flags, so the adapter's update
        // is applied first.
        card(group, position, R.id.llcc).performClick();
        idle();
    }

    /**
     * Returns -1 when nothing is selected, and fails the test if a second selected entry is found.
     */
    private static int chosen(RecyclerView group) {
        int at = -1;
        for (int i = 0; i < count(group); i++) {
            if (((SxBean) item(group, i)).isSelected()) {
                assertEquals("one choice per group", -1, at);
                at = i;
            }
        }
        return at;
    }

    /** Pulls the list up (load more) or down (refresh), letting the layout's animations run, until it holds expected cards. */
    private void pull(boolean up, RecyclerView list, int expected) {
        // Two seconds are advanced first so that an earlier animation can end. autoLoadMore and
        // autoRefresh return false when the layout refuses, which the assert catches. Each poll
        // advances 100 ms so the layout's animation and loading callbacks move on.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        SmartRefreshLayout layout = tab.findViewById(R.id.refreshLayout);
        assertTrue(up ? layout.autoLoadMore() : layout.autoRefresh());
        Steps.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return count(list) == expected;
        });
    }

    private static int count(RecyclerView list) {
        // An adapter that is not yet attached counts as 0, so polls made before binding don't
        // throw.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static Object item(RecyclerView list, int position) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling makes the row get laid out, because findViewHolderForAdapterPosition stays
        // null for positions that are not bound.
        list.scrollToPosition(position);
        Steps.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View card(RecyclerView list, int position, int id) {
        View row = row(list, position);
        // The row's own view is returned when it already carries the id, since findViewById
        // searches only the row's subtree.
        return row.getId() == id ? row : row.findViewById(id);
    }

    private static List<Integer> ids(RecyclerView list) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            // Items are cast to ShopProductBean, so this works only on the product lists.
            out.add(((ShopProductBean) item(list, i)).getId());
        }
        return out;
    }

    /** The ids the backend gives for one page of GetShopProductsByType. */
    private static List<Integer> ids(String shopType, int cid, int page, int size) {
        List<Integer> out = new ArrayList<>();
        // Always queries status=0. A pageSize of 1000 is used as "every product" by pageThrough.
        for (JsonElement e : Steps.call("ShopProduct/GetShopProductsByType?status=0&shopType=" + shopType + "&cid=" + cid
                + "&pageNo=" + page + "&pageSize=" + size, null).getAsJsonArray("data")) {
            out.add(e.getAsJsonObject().get("Id").getAsInt());
        }
        return out;
    }

    /** Loads more, page by page, until the list holds every product the backend has for the shop type and category. */
    private void pageThrough(RecyclerView list, String shopType, int cid) {
        // For example, with 45 products the list grows 20 → 40 → 45, the last step capped by
        // Math.min. The final assert also checks the order of the ids.
        List<Integer> all = ids(shopType, cid, 1, 1000);
        while (count(list) < all.size()) {
            pull(true, list, Math.min(count(list) + 20, all.size()));
        }
        assertEquals(all, ids(list));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
