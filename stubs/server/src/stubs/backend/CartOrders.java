/*
 * Backend replacement for the Bonsai app: carts, orders and payment. One cart line per user and SKU;
 * submitting makes one order per shop (待付款) and takes the stock; the order string of
 * Payment/GetPaymentList is not a signed Alipay string. The operator's request
 * GET /operator/order?orderId=N&status=paid|shipped plays the payment service's and the seller's part.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.Backend.csv;
import static stubs.backend.Backend.fail;
import static stubs.backend.Backend.map;
import static stubs.backend.Backend.money;
import static stubs.backend.Backend.obj;
import static stubs.backend.Backend.round2;
import static stubs.backend.Backend.route;

final class CartOrders {

    static final String TO_PAY = "待付款", PAID = "待发货", SHIPPED = "待收货", DONE = "已完成", CLOSED = "已关闭";
    /** Order statuses of the order tabs 0..4 (0 = all; tab 4 待评价 lists completed orders). */
    private static final String[] TABS = {null, TO_PAY, PAID, SHIPPED, DONE};

    private CartOrders() {
    }

    static void routes() {
        route("Cart/PostAddProductToCart", CartOrders::addToCart);
        route("Cart/GetCartProduct", CartOrders::cart);
        route("Cart/PostUpdateCartItem", CartOrders::updateCart);
        route("Cart/PostDeleteCartProduct", CartOrders::deleteFromCart);
        route("Order/GetSubmitModel", CartOrders::submitModel);
        route("Order/GetSubmitByCartModel", CartOrders::submitByCartModel);
        route("Order/PostSubmitOrder", CartOrders::submitOrder);
        route("Order/PostSubmitOrderByCart", CartOrders::submitOrderByCart);
        route("MemberOrder/GetOrders", CartOrders::orders);
        route("Payment/GetPaymentList", CartOrders::payment);
        route("MemberOrder/PostCloseOrder", CartOrders::close);
        route("MemberOrder/PostConfirmOrder", CartOrders::confirm);
    }

    // ---------------------------------------------------------------- cart

    private static State.Sku sku(String id) {
        State.Sku k = State.findSku(id);
        if (k == null) {
            throw fail(404, "商品规格不存在");
        }
        return k;
    }

    private static State.CartLine line(int user, String skuId) {
        for (State.CartLine l : State.cart) {
            if (l.user == user && l.sku.equals(skuId)) {
                return l;
            }
        }
        return null;
    }

    private static Object addToCart(Backend.Req r) {
        State.User u = r.user("UserId");
        State.Sku k = sku(r.s("skuId"));
        int count = r.i("count", 1);
        if (count < 1) {
            throw fail(400, "请选择购买数量");
        }
        State.CartLine l = line(u.id, k.id);
        if ((l == null ? 0 : l.count) + count > k.stock) {
            throw fail(400, "库存不足");
        }
        if (l == null) {
            l = new State.CartLine();
            l.id = State.nextCart++;
            l.user = u.id;
            l.sku = k.id;
            l.added = Backend.now();
            State.cart.add(l);
        }
        l.count += count;
        return obj("CartItemId", l.id, "Count", l.count);
    }

    private static Object cart(Backend.Req r) {
        State.User u = r.user("userid");
        Map<Integer, List<Object>> shops = new LinkedHashMap<>();
        for (State.CartLine l : State.cart) {
            if (l.user == u.id) {
                State.Sku k = State.skus.get(l.sku);
                State.Product p = State.productOf(k);
                State.Shop s = State.shops.get(p.shop);
                State.SpecType t = State.specType(p.cat);
                shops.computeIfAbsent(s.id, id -> new ArrayList<>()).add(obj("CartItemId", String.valueOf(l.id),
                        "SkuId", k.id, "Id", String.valueOf(p.id), "ImgUrl", p.images.isEmpty() ? "" : p.images.get(0),
                        "Name", p.name, "Price", money(k.price), "Count", String.valueOf(l.count),
                        "Size", k.size, "Color", k.color, "Version", k.version, "ShopId", String.valueOf(s.id),
                        "ShopName", s.name, "Status", 0, "ProductStatus", p.status, "ColorAlias", t.colorAlias + "：",
                        "SizeAlias", t.sizeAlias + "：", "VersionAlias", t.versionAlias + "：", "AddTime", l.added));
            }
        }
        return obj("Shop", new ArrayList<>(shops.values()), "ShopBranch", new ArrayList<>());
    }

    /** Quantity is a change (+1 / -1), not a count; the count stays at least 1. */
    private static Object updateCart(Backend.Req r) {
        State.User u = r.user("userId");
        State.CartLine l = line(u.id, r.s("SkuID"));
        if (l == null) {
            throw fail(404, "购物车中没有该商品");
        }
        int count = Math.max(1, l.count + r.i("Quantity", 0));
        if (count > l.count && count > State.skus.get(l.sku).stock) {
            throw fail(400, "库存不足");
        }
        l.count = count;
        return obj("CartItemId", l.id, "Count", l.count);
    }

    private static Object deleteFromCart(Backend.Req r) {
        State.User u = r.user("userid");
        List<String> skuIds = csv(r.s("skuIds"));
        State.cart.removeIf(l -> l.user == u.id && skuIds.contains(l.sku));
        return null;
    }

    // ---------------------------------------------------------------- order confirmation

    /** A SKU and count to be ordered, from the cart (cart != null) or bought directly. */
    private static final class Line {
        final State.Sku k;
        final State.Product p;
        final int count;
        final State.CartLine cart;

        Line(State.Sku k, int count, State.CartLine cart) {
            this.k = k;
            this.p = State.productOf(k);
            this.count = count;
            this.cart = cart;
        }
    }

    private static List<Line> cartLines(State.User u, String cartItemIds) {
        List<Line> lines = new ArrayList<>();
        for (String id : csv(cartItemIds)) {
            State.CartLine found = null;
            for (State.CartLine l : State.cart) {
                if (l.user == u.id && String.valueOf(l.id).equals(id)) {
                    found = l;
                }
            }
            if (found == null) {
                throw fail(404, "购物车商品不存在");
            }
            lines.add(new Line(State.skus.get(found.sku), found.count, found));
        }
        if (lines.isEmpty()) {
            throw fail(400, "请选择商品");
        }
        return lines;
    }

    private static Map<Integer, List<Line>> byShop(List<Line> lines) {
        Map<Integer, List<Line>> out = new LinkedHashMap<>();
        for (Line l : lines) {
            out.computeIfAbsent(l.p.shop, id -> new ArrayList<>()).add(l);
        }
        return out;
    }

    /** A shop's freight: the dearest template among its lines. */
    private static double freight(List<Line> lines) {
        double fee = 0;
        for (Line l : lines) {
            State.Freight f = State.freight(l.p.freight);
            fee = Math.max(fee, f == null ? 0 : f.fee);
        }
        return fee;
    }

    private static double goods(List<Line> lines) {
        double sum = 0;
        for (Line l : lines) {
            sum += l.k.price * l.count;
        }
        return sum;
    }

    private static Object model(State.User u, List<Line> lines) {
        State.Address a = Addresses.defaultOf(u.id);
        List<Object> products = new ArrayList<>();
        double total = 0;
        for (Map.Entry<Integer, List<Line>> e : byShop(lines).entrySet()) {
            State.Shop s = State.shops.get(e.getKey());
            double freight = freight(e.getValue()), shopTotal = round2(goods(e.getValue()) + freight);
            total += shopTotal;
            products.add(obj("ShopId", s.id, "ShopName", s.name, "ShopTotal", shopTotal, "Freight", freight,
                    "CartItemModels", map(e.getValue(), l -> {
                        State.SpecType t = State.specType(l.p.cat);
                        return obj("CartItemId", l.cart == null ? 0 : l.cart.id, "SkuId", l.k.id, "ProductId", l.p.id,
                                "Name", l.p.name, "Price", money(l.k.price), "Count", l.count,
                                "ImgUrl", l.p.images.isEmpty() ? "" : l.p.images.get(0),
                                "Color", l.k.color, "ColorAlias", t.colorAlias + "：", "Size", l.k.size,
                                "SizeAlias", t.sizeAlias + "：", "Version", l.k.version, "VersionAlias", t.versionAlias + "：",
                                "ShopId", s.id, "ShopName", s.name);
                    })));
        }
        Object address = a == null ? null : obj("Id", a.id, "ShipTo", a.shipTo, "Phone", a.phone,
                "Address", a.address + a.detail, "AddressDetail", a.detail);
        return obj("Address", address, "Products", products, "TotalAmount", round2(total));
    }

    private static Object submitModel(Backend.Req r) {
        State.User u = r.user("userid");
        List<Line> lines = new ArrayList<>();
        lines.add(new Line(sku(r.s("skuId")), Math.max(1, r.i("count", 1)), null));
        return model(u, lines);
    }

    private static Object submitByCartModel(Backend.Req r) {
        State.User u = r.user("userid");
        return model(u, cartLines(u, r.s("cartItemIds")));
    }

    // ---------------------------------------------------------------- placing orders

    private static Object submitOrder(Backend.Req r) {
        State.User u = r.user("userid");
        List<String> skuIds = csv(r.s("skuIds")), counts = csv(r.s("counts"));
        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < skuIds.size(); i++) {
            int count;
            try {
                count = i < counts.size() ? Integer.parseInt(counts.get(i)) : 1;
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (count < 1) {
                throw fail(400, "请选择购买数量");
            }
            lines.add(new Line(sku(skuIds.get(i)), count, null));
        }
        if (lines.isEmpty()) {
            throw fail(400, "请选择商品");
        }
        return obj("OrderIds", place(u, lines, r), "RealTotalIsZero", false);
    }

    private static Object submitOrderByCart(Backend.Req r) {
        State.User u = r.user("userid");
        List<Line> lines = cartLines(u, r.s("cartItemIds"));
        List<Long> ids = place(u, lines, r);
        for (Line l : lines) {
            State.cart.remove(l.cart);
        }
        return obj("OrderIds", ids, "RealTotalIsZero", false);
    }

    /** One order per shop, 待付款; takes the stock. Remarks come from jsonOrderShops [{ShopId, Remark}]. */
    private static List<Long> place(State.User u, List<Line> lines, Backend.Req r) {
        State.Address a = Addresses.find(u.id, r.i("recieveAddressId", -1));
        if (a == null) {
            throw fail(400, "请选择收货地址");
        }
        Map<String, String> remarks = new LinkedHashMap<>();
        try {
            for (JsonElement e : new JsonParser().parse(r.s("jsonOrderShops").isEmpty() ? "[]" : r.s("jsonOrderShops")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("ShopId") && o.has("Remark") && !o.get("Remark").isJsonNull()) {
                    remarks.put(o.get("ShopId").getAsString(), o.get("Remark").getAsString());
                }
            }
        } catch (JsonParseException | IllegalStateException e) {
            throw fail(400, "订单信息格式错误");
        }
        Map<String, Integer> wanted = new LinkedHashMap<>();
        for (Line l : lines) {
            wanted.merge(l.k.id, l.count, Integer::sum);
        }
        for (Line l : lines) {
            if (wanted.get(l.k.id) > l.k.stock) {
                throw fail(400, l.p.name + " 库存不足");
            }
        }
        List<Long> ids = new ArrayList<>();
        for (Map.Entry<Integer, List<Line>> e : byShop(lines).entrySet()) {
            State.Order o = new State.Order();
            o.id = State.nextOrder++;
            o.user = u.id;
            o.shop = e.getKey();
            o.address = a.id;
            o.remark = remarks.getOrDefault(String.valueOf(o.shop), "");
            o.status = TO_PAY;
            o.created = Backend.now();
            o.freight = freight(e.getValue());
            for (Line l : e.getValue()) {
                State.OrderItem i = new State.OrderItem();
                i.product = l.p.id;
                i.sku = l.k.id;
                i.name = l.p.name;
                i.image = l.p.images.isEmpty() ? "" : l.p.images.get(0);
                i.color = l.k.color;
                i.size = l.k.size;
                i.version = l.k.version;
                i.price = l.k.price;
                i.count = l.count;
                o.items.add(i);
                l.k.stock -= l.count;
            }
            State.orders.put(o.id, o);
            ids.add(o.id);
            Accounts.message(u.id, 2, "订单" + o.id + "已提交，合计￥" + money(total(o)) + "，请尽快付款。");
        }
        return ids;
    }

    // ---------------------------------------------------------------- my orders

    static double total(State.Order o) {
        double sum = o.freight;
        for (State.OrderItem i : o.items) {
            sum += i.price * i.count;
        }
        return round2(sum);
    }

    private static Object row(State.Order o) {
        int count = 0;
        for (State.OrderItem i : o.items) {
            count += i.count;
        }
        return obj("Id", o.id, "Shopname", State.shops.get(o.shop).name, "ShopId", o.shop, "Status", o.status,
                "ProductCount", count, "OrderTotalAmount", money(total(o)), "Freight", o.freight, "Remark", o.remark,
                "OrderDate", o.created, "ItemInfo", map(o.items, i -> {
                    State.SpecType t = State.specType(State.products.get(i.product).cat);
                    return obj("ProductId", i.product, "SkuId", i.sku, "ProductName", i.name, "Price", money(i.price),
                            "Count", i.count, "Size", i.size, "SizeAlias", t.sizeAlias + "：", "Color", i.color,
                            "ColorAlias", t.colorAlias + "：", "Version", i.version, "VersionAlias", t.versionAlias + "：",
                            "Image", i.image);
                }));
    }

    private static Object orders(Backend.Req r) {
        State.User u = r.user("userid");
        int tab = r.i("orderStatus", 0);
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : State.orders.values()) {
            if (o.user == u.id && (tab <= 0 || tab >= TABS.length || TABS[tab].equals(o.status))) {
                list.add(0, o);
            }
        }
        return obj("Orders", map(Backend.page(list, r.i("pageNo", 1), r.i("pageSize", 20)), CartOrders::row),
                "Total", list.size());
    }

    private static State.Order order(String id) {
        try {
            State.Order o = State.orders.get(Long.parseLong(id));
            if (o != null) {
                return o;
            }
        } catch (NumberFormatException ignored) {
            // falls through to 404
        }
        throw fail(404, "订单不存在");
    }

    private static State.Order own(State.User u, String id) {
        State.Order o = order(id);
        if (o.user != u.id) {
            throw fail(404, "订单不存在");
        }
        return o;
    }

    /** The order string handed to the payment SDK (orderIds comma-joined, all 待付款). */
    private static Object payment(Backend.Req r) {
        List<String> ids = csv(r.s("orderIds"));
        if (ids.isEmpty()) {
            throw fail(400, "请选择要支付的订单");
        }
        if (!State.data.payments.contains(r.s("typeid"))) {
            throw fail(400, "不支持的支付方式");
        }
        double sum = 0;
        for (String id : ids) {
            State.Order o = order(id);
            if (!TO_PAY.equals(o.status)) {
                throw fail(409, "订单" + o.id + "不是待付款状态");
            }
            sum += total(o);
        }
        // With a fixed app_id and the literal sign=unsigned, the Alipay SDK cannot complete a real
        // payment from this string, so orders are marked paid through the /operator/order request
        // instead.
        String url = "app_id=bonsai-stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no="
                + String.join("_", ids) + "&total_amount=" + money(sum)
                + "&subject=" + URLEncoder.encode("盆景商城订单", StandardCharsets.UTF_8) + "&sign_type=RSA2&sign=unsigned";
        return obj("Url", url);
    }

    private static Object close(Backend.Req r) {
        State.User u = r.user("userId");
        State.Order o = own(u, r.s("orderId"));
        if (!TO_PAY.equals(o.status)) {
            throw fail(409, "只能取消待付款的订单");
        }
        for (State.OrderItem i : o.items) {
            State.skus.get(i.sku).stock += i.count;
        }
        o.status = CLOSED;
        Accounts.message(u.id, 2, "订单" + o.id + "已取消。");
        return null;
    }

    private static Object confirm(Backend.Req r) {
        State.User u = r.user("userId");
        State.Order o = own(u, r.s("orderId"));
        if (!SHIPPED.equals(o.status)) {
            throw fail(409, "只能确认待收货的订单");
        }
        o.status = DONE;
        u.points += (int) total(o);
        Accounts.message(u.id, 2, "订单" + o.id + "已确认收货，获得积分" + (int) total(o) + "。");
        return null;
    }

    /** GET /operator/order?orderId=N&status=paid|shipped (outside the app's API). */
    static Object operator(Backend.Req r) {
        State.Order o = order(r.s("orderId"));
        String status = r.s("status");
        if (!"paid".equals(status) && !"shipped".equals(status)) {
            throw fail(400, "status 只能是 paid 或 shipped");
        }
        if (TO_PAY.equals(o.status)) {
            o.status = PAID;
            for (State.OrderItem i : o.items) {
                State.products.get(i.product).sales += i.count;
            }
            Accounts.message(o.user, 2, "订单" + o.id + "已付款，商家将尽快发货。");
        } else if ("paid".equals(status) || !PAID.equals(o.status)) {
            throw fail(409, "订单" + o.id + "当前状态为" + o.status);
        }
        if ("shipped".equals(status)) {
            o.status = SHIPPED;
            Accounts.message(o.user, 2, "订单" + o.id + "已发货，请留意收货。");
        }
        return row(o);
    }
}
