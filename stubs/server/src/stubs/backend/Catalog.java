/*
 * Backend replacement for the Bonsai app: the catalogue. Guide pages, banners, articles, categories,
 * product lists, detail, SKUs, favourites, search, the limited-time sale, craftsmen, and the merchant's
 * side of publishing (spec values, freight templates, PostAddProduct).
 */
package stubs.backend;

import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.Backend.date;
import static stubs.backend.Backend.fail;
import static stubs.backend.Backend.img;
import static stubs.backend.Backend.map;
import static stubs.backend.Backend.money;
import static stubs.backend.Backend.obj;
import static stubs.backend.Backend.page;
import static stubs.backend.Backend.route;

final class Catalog {

    private Catalog() {
    }

    static void routes() {
        route("Home/GetAppGuidePages", Catalog::guides);
        route("Home/GetBannerList", Catalog::banners);
        route("Home/GetArticleList", Catalog::articles);
        route("ShopProduct/GetMobileHomeProducts", Catalog::homeProducts);
        route("LimitTimeBuy/GetLismitBuyList", Catalog::limitBuy);
        route("Category/GetCategoriesChild", Catalog::children);
        route("Category/GetCategoriesChildAll", Catalog::descendants);
        route("ShopProduct/GetShopProductsByType", Catalog::byType);
        route("ShopProduct/GetShopProductsById", Catalog::byShop);
        route("product/GetProductDetailApp", Catalog::detail);
        route("product/GetSKUInfo", Catalog::skuInfo);
        route("product/PostAddFavoriteProduct", Catalog::favorite);
        route("UserCenter/GetUserCollectionProduct", Catalog::favorites);
        route("Search/GetSearchProducts", Catalog::search);
        route("Craftsman/GetCraftsmanList", Catalog::craftsmen);
        route("Craftsman/GetCraftsmanInfo", Catalog::craftsman);
        route("Product/GetSkus", Catalog::specValues);
        route("ShopHome/GetFreightTemplate", Catalog::freightTemplates);
        route("Product/PostAddProduct", Catalog::addProduct);
    }

    // ---------------------------------------------------------------- home content

    private static Object guides(Backend.Req r) {
        List<Object> out = new ArrayList<>();
        int type = r.i("id", 0);
        for (State.Guide g : State.data.guides) {
            if (type == 0 || g.typeId == type) {
                out.add(obj("Id", g.id, "ShopId", 0, "ImageUrl", img(g.img), "Url", null,
                        "DisplaySequence", out.size() + 1, "TypeId", g.typeId, "Description", null));
            }
        }
        return out;
    }

    private static Object banners(Backend.Req r) {
        List<Object> out = new ArrayList<>();
        for (State.Banner b : State.data.banners) {
            if (b.type == r.i("type", 1)) {
                out.add(obj("Id", b.id, "ShopId", 0, "Name", b.name, "Position", b.type,
                        "DisplaySequence", out.size() + 1, "Url", img(b.img), "UrlType", 0));
            }
        }
        return out;
    }

    private static Object articles(Backend.Req r) {
        List<Object> out = new ArrayList<>();
        for (State.Article a : State.data.articles) {
            if (a.type == r.i("type", 1)) {
                out.add(obj("Id", a.id, "Title", a.title, "url", Backend.base + "/article/" + a.id + ".html"));
            }
        }
        return out;
    }

    private static Object homeProducts(Backend.Req r) {
        List<State.Product> list = onSale(0, r.i("categoryId", 0), 0);
        list.sort(Comparator.comparingInt((State.Product p) -> -p.sales).thenComparingInt(p -> p.id));
        return map(page(list, 1, 8), p -> obj("ProductId", p.id, "Image", first(p.images), "Name", p.name,
                "Price", money(State.minPrice(p))));
    }

    /** The sale ends at the end of the current window of limitBuy.hours, counted from the server's start. */
    private static Object limitBuy(Backend.Req r) {
        long window = State.data.limitBuy.hours * 3600000L;
        long end = State.startedAt + window;
        while (end <= System.currentTimeMillis()) {
            end += window;
        }
        String time = date(end);
        List<Object> list = new ArrayList<>();
        for (State.LimitItem item : State.data.limitBuy.items) {
            State.Product p = State.products.get(item.product);
            list.add(obj("Id", list.size() + 1, "ProductId", p.id, "ProductImg", first(p.images), "ProductName", p.name,
                    "MinPrice", item.price, "EndDate", time, "MarketPrice", item.marketPrice));
        }
        return obj("time", time, "list", page(list, r.i("pageNo", 1), r.i("pageSize", 0)));
    }

    // ---------------------------------------------------------------- categories

    private static Object category(State.Category c) {
        StringBuilder path = new StringBuilder(String.valueOf(c.id));
        for (State.Category p = c.parent; p != null; p = p.parent) {
            path.insert(0, p.id + "-");
        }
        int sequence = c.parent == null ? 1 : c.parent.sub.indexOf(c) + 1;
        return obj("Id", c.id, "Name", c.name, "Image", img("c" + c.id), "TypeId", c.typeId, "Depth", c.depth,
                "Path", path.toString(), "DisplaySequence", sequence, "SubCategories", new ArrayList<>());
    }

    private static Object children(Backend.Req r) {
        State.Category c = State.categories.get(r.i("id", -1));
        return c == null ? new ArrayList<>() : map(c.sub, Catalog::category);
    }

    private static Object descendants(Backend.Req r) {
        List<Object> out = new ArrayList<>();
        State.Category c = State.categories.get(r.i("id", -1));
        if (c != null) {
            addDescendants(c, out);
        }
        return out;
    }

    private static void addDescendants(State.Category c, List<Object> out) {
        for (State.Category child : c.sub) {
            out.add(category(child));
            addDescendants(child, out);
        }
    }

    // ---------------------------------------------------------------- product lists

    /** On-sale products, newest first; shopType / category / shop 0 = any. */
    private static List<State.Product> onSale(int shopType, int categoryId, int shopId) {
        List<State.Product> out = new ArrayList<>();
        for (State.Product p : State.products.values()) {
            State.Shop s = State.shops.get(p.shop);
            if (p.status == 0 && (shopType == 0 || s.type == shopType) && (shopId == 0 || s.id == shopId)
                    && State.inCategory(p.cat, categoryId)) {
                out.add(0, p);
            }
        }
        return out;
    }

    private static Object card(State.Product p) {
        return obj("Id", p.id, "Img", first(p.images), "Name", p.name, "Price", money(State.minPrice(p)),
                "SalesCount", p.sales, "ShopId", p.shop, "ShopName", State.shops.get(p.shop).name);
    }

    private static Object byType(Backend.Req r) {
        List<State.Product> list = onSale(r.i("shopType", 0), r.i("cid", 0), 0);
        return map(page(list, r.i("pageNo", 1), r.i("pageSize", 20)), Catalog::card);
    }

    private static Object byShop(Backend.Req r) {
        return map(onSale(0, 0, r.i("shopId", 0)), Catalog::card);
    }

    private static State.Product product(int id) {
        State.Product p = State.products.get(id);
        if (p == null) {
            throw fail(404, "商品不存在");
        }
        return p;
    }

    private static boolean isFavorite(int user, int product) {
        for (int[] f : State.favorites) {
            if (f[0] == user && f[1] == product) {
                return true;
            }
        }
        return false;
    }

    private static Object detail(Backend.Req r) {
        State.Product p = product(r.i("id", -1));
        State.SpecType t = State.specType(p.cat);
        State.Freight f = State.freight(p.freight);
        Map<Integer, Object> colors = new LinkedHashMap<>(), sizes = new LinkedHashMap<>(), versions = new LinkedHashMap<>();
        int stock = 0;
        for (State.Sku k : p.skus) {
            colors.putIfAbsent(k.c, obj("SkuId", k.c, "Value", k.color));
            sizes.putIfAbsent(k.s, obj("SkuId", k.s, "Value", k.size));
            versions.putIfAbsent(k.v, obj("SkuId", k.v, "Value", k.version));
            stock += k.stock;
        }
        StringBuilder description = new StringBuilder("<p>" + Backend.esc(p.desc) + "</p>");
        for (String image : p.images) {
            description.append("<p><img src=\"").append(image).append("\" style=\"width:100%\"/></p>");
        }
        return obj("Id", p.id, "ProductName", p.name, "ImagePath", p.images, "MinSalePrice", money(State.minPrice(p)),
                "SaleCounts", p.sales, "Stock", stock, "ShopId", p.shop, "ShopName", State.shops.get(p.shop).name,
                "CategoryId", p.cat, "FreightText", f == null || f.fee == 0 ? "免运费" : "运费￥" + money(f.fee),
                "Description", description.toString(), "IsFavorite", isFavorite(r.i("userid", -1), p.id),
                "ColorAlias", t.colorAlias, "SizeAlias", t.sizeAlias, "VersionAlias", t.versionAlias,
                "Color", new ArrayList<>(colors.values()), "Size", new ArrayList<>(sizes.values()),
                "Version", new ArrayList<>(versions.values()));
    }

    private static Object skuInfo(Backend.Req r) {
        return map(product(r.i("productId", -1)).skus, k -> obj("SkuId", k.id, "Price", money(k.price), "Stock", k.stock,
                "Color", k.color, "Size", k.size, "Version", k.version));
    }

    /** Favourites toggle: a second call for the same product removes it. */
    private static Object favorite(Backend.Req r) {
        State.User u = r.user("userId");
        State.Product p = product(r.i("productId", -1));
        boolean was = false;
        for (Iterator<int[]> it = State.favorites.iterator(); it.hasNext(); ) {
            int[] f = it.next();
            if (f[0] == u.id && f[1] == p.id) {
                it.remove();
                was = true;
            }
        }
        if (!was) {
            State.favorites.add(new int[]{u.id, p.id});
        }
        int count = 0;
        for (int[] f : State.favorites) {
            count += f[1] == p.id ? 1 : 0;
        }
        return obj("IsFavorite", !was, "FavoriteCount", count);
    }

    private static Object favorites(Backend.Req r) {
        State.User u = r.user("userid");
        List<State.Product> list = new ArrayList<>();
        for (int[] f : State.favorites) {
            if (f[0] == u.id) {
                list.add(0, State.products.get(f[1]));
            }
        }
        return obj("Result", map(page(list, r.i("pageNo", 1), r.i("pageSize", 20)), p -> obj("Id", p.id,
                "ProductName", p.name, "SalePrice", money(State.minPrice(p)), "Image", first(p.images))), "Total", list.size());
    }

    private static Object search(Backend.Req r) {
        String word = r.s("keywords").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (State.Product p : onSale(0, 0, 0)) {
            if (!word.isEmpty() && p.name.toLowerCase(Locale.ROOT).contains(word)) {
                out.add(obj("Id", p.id, "ProductId", p.id, "ProductName", p.name, "SalePrice", money(State.minPrice(p)),
                        "ImagePath", first(p.images), "SaleCounts", p.sales));
            }
        }
        return obj("Product", out, "Total", out.size());
    }

    // ---------------------------------------------------------------- craftsmen

    private static Map<String, Object> craftsmanInfo(State.Craftsman c) {
        return obj("Id", c.id, "Name", c.name, "Pic", img("craftsman" + c.id), "Backpic", img("craftsman" + c.id + "_back"),
                "Title", c.title, "Sex", c.sex, "workyear", c.workyear, "Conetent", c.content, "Createdate", c.since);
    }

    private static Object craftsmen(Backend.Req r) {
        return map(State.data.craftsmen, Catalog::craftsmanInfo);
    }

    private static Object craftsman(Backend.Req r) {
        for (State.Craftsman c : State.data.craftsmen) {
            if (c.id == r.i("id", -1)) {
                Map<String, Object> info = craftsmanInfo(c);
                info.put("PrizeState", c.prizeState);
                info.put("Region", c.region);
                List<Object> works = new ArrayList<>();
                for (int n = 1; n <= c.works; n++) {
                    works.add(obj("Id", c.id * 100 + n, "Craftsmanid", c.id, "url", img("work" + c.id + "_" + n)));
                }
                return obj("craftsmaninfo", info, "piclist", works);
            }
        }
        throw fail(404, "匠人不存在");
    }

    // ---------------------------------------------------------------- publishing

    /** Spec values of a product type: id = a type id, else a category id (its type), else the first type. */
    private static Object specValues(Backend.Req r) {
        State.SpecType t = null;
        for (State.SpecType each : State.data.specTypes) {
            if (each.typeId == r.i("id", -1)) {
                t = each;
            }
        }
        if (t == null) {
            t = State.specType(r.i("id", -1));
        }
        int type = t.typeId;
        return obj("colorAlias", t.colorAlias, "sizeAlias", t.sizeAlias, "versionAlias", t.versionAlias,
                "ColorValue", map(t.color, v -> obj("Id", v.id, "Specification", 1, "TypeId", type, "Value", v.value)),
                "SizeValue", map(t.size, v -> obj("Id", v.id, "Specification", 2, "TypeId", type, "Value", v.value)),
                "VersionValue", map(t.version, v -> obj("Id", v.id, "Specification", 3, "TypeId", type, "Value", v.value)));
    }

    private static Object freightTemplates(Backend.Req r) {
        State.Shop s = State.shops.get(r.i("shopid", -1));
        if (s == null) {
            throw fail(404, "店铺不存在");
        }
        return obj("FreightTemplate", map(State.freights(s.id), f -> obj("Id", f.id, "Name", f.name, "ShopID", s.id,
                "IsFree", f.fee == 0 ? 1 : 0, "ValuationMethod", 0, "SourceAddress", 0)));
    }

    /** One entry of PostAddProduct's Skus (FbspBean's fields). */
    static final class NewSku {
        String Color, Size, Version;
        int ColorId, SizeId, VersionId, Stock;
        double SalePrice;
    }

    private static Object addProduct(Backend.Req r) {
        State.User u = r.user("userId");
        State.Shop s = State.shopOfUser(u.id);
        if (s == null) {
            throw fail(400, "只有商户可以发布商品");
        }
        if (r.s("ProductName").isEmpty()) {
            throw fail(400, "请输入商品名称");
        }
        double price;
        try {
            price = Double.parseDouble(r.s("Price"));
        } catch (NumberFormatException e) {
            throw fail(400, "请输入正确的价格");
        }
        if (State.categories.get(r.i("CategoryId", -1)) == null) {
            throw fail(400, "请选择分类");
        }
        if (!State.freights(s.id).contains(State.freight(r.i("FreightTemplate", -1)))) {
            throw fail(400, "请选择运费模板");
        }
        List<String> pics = Backend.csv(r.s("Pic"));
        if (pics.isEmpty()) {
            throw fail(400, "请上传商品图片");
        }
        NewSku[] specs;
        try {
            specs = Backend.GSON.fromJson(r.s("Skus"), NewSku[].class);
        } catch (JsonParseException e) {
            throw fail(400, "商品规格格式错误");
        }
        if (specs == null || specs.length == 0) {
            throw fail(400, "请添加商品规格");
        }
        State.Product p = new State.Product();
        p.id = State.nextProduct;
        p.name = r.s("ProductName");
        p.shop = s.id;
        p.cat = r.i("CategoryId", -1);
        p.price = price;
        p.freight = r.i("FreightTemplate", -1);
        p.desc = r.s("Description");
        p.images.addAll(pics);
        for (NewSku n : specs) {
            if (n.ColorId == 0 || n.SizeId == 0 || n.VersionId == 0) {
                throw fail(400, "请选择完整的规格");
            }
            State.Sku k = State.sku(p.id, n.ColorId, n.SizeId, n.VersionId, name(n.ColorId, n.Color),
                    name(n.SizeId, n.Size), name(n.VersionId, n.Version), n.SalePrice > 0 ? n.SalePrice : price, n.Stock);
            for (State.Sku other : p.skus) {
                if (other.id.equals(k.id)) {
                    throw fail(400, "商品规格重复");
                }
            }
            p.skus.add(k);
        }
        State.addProduct(p);
        return obj("ProductId", p.id);
    }

    private static String name(int valueId, String given) {
        State.SpecValue v = State.specValues.get(valueId);
        return v != null ? v.value : given == null ? "" : given;
    }

    private static String first(List<String> images) {
        return images.isEmpty() ? "" : images.get(0);
    }
}
