/*
 * Backend replacement for the Bonsai app: its in-memory state. The catalogue (categories, spec values,
 * shops, products, seed users, banners, articles, craftsmen, posts ...) is read from catalog.json and the
 * region tree from regions.json; requests then add users, carts, orders, addresses, posts and so on.
 * Every access happens under the lock of State.class (see Backend.call).
 */
package stubs.backend;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class State {

    // ---------------------------------------------------------------- records (catalogue and state)

    static final class Category {
        int id;
        String name;
        int typeId = 1;
        List<Category> sub = new ArrayList<>();
        transient Category parent;
        transient int depth;
    }

    static final class SpecValue {
        int id;
        String value;
        double add; // price added by this value; a dearer value has less stock
    }

    static final class SpecType {
        int typeId;
        String colorAlias, sizeAlias, versionAlias;
        List<SpecValue> color, size, version;
    }

    static final class Freight {
        int id;
        int shop; // 0 = offered to every shop
        String name;
        double fee;
    }

    static final class User {
        int id;
        String phone, password;
        String nick = "";
        String photo = "";
        int usertype = 1;
        int points;
        String unionid = "";
    }

    static final class Shop {
        int id;
        int type; // 1 self-run, 2 market
        int owner;
        String name;
        String bankName = "", bankAccountName = "", bankAccountNumber = "", address = "";
        int regionId;
    }

    static final class Sku {
        String id; // {productId}_{colour}_{size}_{version}
        int c, s, v;
        String color, size, version;
        double price;
        int stock;
    }

    static final class Product {
        int id;
        String name;
        int shop;
        int cat;
        double price;
        int stock = 20;
        int sales;
        int[] c, s, v;
        int freight = 1;
        String desc = "";
        int pics = 3;
        int status; // 0 = on sale
        transient List<String> images = new ArrayList<>();
        transient List<Sku> skus = new ArrayList<>();
    }

    static final class Guide {
        int id;
        int typeId = 1;
        String img;
    }

    static final class Banner {
        int id;
        int type;
        String name;
        String img;
    }

    static final class Article {
        int id;
        int type = 1;
        String title, body;
    }

    static final class Page {
        String path, title, body;
    }

    static final class LimitItem {
        int product;
        double price;
        transient double marketPrice; // the product's lowest price before the sale
    }

    static final class LimitBuy {
        int hours = 6;
        List<LimitItem> items = new ArrayList<>();
    }

    static final class Craftsman {
        int id;
        String name, title, workyear, content, prizeState, region, since;
        int sex;
        int works;
    }

    static final class Post {
        int id;
        int user;
        String title, content, url = "";
        int type = 1;
        String location = "", locationcomment = "";
        int pics;          // catalogue only: number of placeholder pictures
        int minutesAgo;    // catalogue only: age of the seed post
        transient long time;
    }

    static final class Region {
        int Id;
        String Name;
        List<Region> Sub = new ArrayList<>();
    }

    static final class CartLine {
        int id;
        int user;
        String sku;
        int count;
        String added;
    }

    static final class Address {
        int id;
        int user;
        String regionId, address, detail, phone, shipTo;
        boolean def;
    }

    static final class OrderItem {
        int product;
        String sku, name, image, color, size, version;
        double price;
        int count;
    }

    static final class Order {
        long id;
        int user;
        int shop;
        List<OrderItem> items = new ArrayList<>();
        double freight;
        String remark = "";
        String status;
        int address;
        String created;
    }

    static final class Message {
        int id;
        int user;
        int type; // 1 = system message
        String content;
        String time;
    }

    static final class Upload {
        byte[] bytes;
        String type;
    }

    /** The shape of catalog.json. */
    static final class Data {
        String servicePhone = "";
        List<String> payments = new ArrayList<>();
        List<Guide> guides = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Page> pages = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<SpecType> specTypes = new ArrayList<>();
        List<Freight> freights = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Shop> shops = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        LimitBuy limitBuy = new LimitBuy();
        List<Craftsman> craftsmen = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
    }

    // ---------------------------------------------------------------- the state

    static Data data;
    static long startedAt;
    static List<Region> regions = new ArrayList<>();
    static final Map<Integer, Category> categories = new LinkedHashMap<>();
    static final Map<Integer, SpecValue> specValues = new HashMap<>();
    static final Map<Integer, User> users = new LinkedHashMap<>();
    static final Map<Integer, Shop> shops = new LinkedHashMap<>();
    static final Map<Integer, Product> products = new LinkedHashMap<>();
    static final Map<String, Sku> skus = new HashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    static final List<int[]> favorites = new ArrayList<>(); // {user, product}, oldest first
    static final List<CartLine> cart = new ArrayList<>();
    static final List<Address> addresses = new ArrayList<>();
    static final Map<Long, Order> orders = new LinkedHashMap<>();
    static final List<Post> posts = new ArrayList<>();
    static final List<Message> messages = new ArrayList<>();
    static final Map<String, Upload> uploads = new HashMap<>();
    static int nextUser = 10001, nextShop = 1, nextProduct = 1, nextCart = 1, nextAddress = 1, nextMessage = 1,
            nextPost = 1, nextUpload = 1, nextFreight = 1;
    static long nextOrder = 100001;

    private State() {
    }

    static void load(File dir) {
        try {
            data = Backend.GSON.fromJson(read(new File(dir, "catalog.json")), Data.class);
            regions = Backend.GSON.fromJson(read(new File(dir, "regions.json")), new TypeToken<List<Region>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("backend data not found in " + dir.getAbsolutePath()
                    + " (set -Dbonsai.backend.data=<dir>)", e);
        }
        startedAt = System.currentTimeMillis();
        for (Category c : data.categories) {
            addCategory(c, null);
        }
        for (SpecType t : data.specTypes) {
            for (List<SpecValue> group : List.of(t.color, t.size, t.version)) {
                for (SpecValue v : group) {
                    specValues.put(v.id, v);
                }
            }
        }
        for (Freight f : data.freights) {
            nextFreight = Math.max(nextFreight, f.id + 1);
        }
        for (User u : data.users) {
            u.photo = Backend.url(u.photo);
            users.put(u.id, u);
            nextUser = Math.max(nextUser, u.id + 1);
            Accounts.message(u.id, 1, "欢迎来到盆景商城，" + (u.nick.isEmpty() ? u.phone : u.nick) + "！");
        }
        for (Shop s : data.shops) {
            shops.put(s.id, s);
            nextShop = Math.max(nextShop, s.id + 1);
        }
        for (Product p : data.products) {
            for (int n = 1; n <= p.pics; n++) {
                p.images.add(Backend.img("p" + p.id + "_" + n));
            }
            SpecType t = specType(p.cat);
            for (int c : ids(p.c, t.color)) {
                for (int s : ids(p.s, t.size)) {
                    for (int v : ids(p.v, t.version)) {
                        SpecValue cv = specValues.get(c), sv = specValues.get(s), vv = specValues.get(v);
                        double add = cv.add + sv.add + vv.add;
                        p.skus.add(sku(p.id, c, s, v, cv.value, sv.value, vv.value, p.price + add,
                                Math.max(1, p.stock - (int) (add / 10))));
                    }
                }
            }
            addProduct(p);
        }
        for (LimitItem item : data.limitBuy.items) { // the sale never ends (its window repeats): its products sell at its price
            Product p = products.get(item.product);
            item.marketPrice = minPrice(p);
            for (Sku k : p.skus) {
                k.price = Backend.round2(k.price - item.marketPrice + item.price);
            }
        }
        for (Post post : data.posts) {
            List<String> pics = new ArrayList<>();
            post.id = nextPost++;
            for (int n = 1; n <= post.pics; n++) {
                pics.add(Backend.img("post" + post.id + "_" + n));
            }
            post.url = String.join(",", pics);
            post.time = startedAt - post.minutesAgo * 60000L;
            posts.add(post);
        }
        posts.sort((a, b) -> Long.compare(b.time, a.time));
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static void addCategory(Category c, Category parent) {
        c.parent = parent;
        c.depth = parent == null ? 0 : parent.depth + 1;
        categories.put(c.id, c);
        for (Category child : c.sub) {
            addCategory(child, c);
        }
    }

    /** The given value ids, or the first value of the group when none are given. */
    private static int[] ids(int[] given, List<SpecValue> group) {
        return given != null && given.length > 0 ? given : new int[]{group.get(0).id};
    }

    static Sku sku(int productId, int c, int s, int v, String color, String size, String version, double price, int stock) {
        Sku k = new Sku();
        k.id = productId + "_" + c + "_" + s + "_" + v;
        k.c = c;
        k.s = s;
        k.v = v;
        k.color = color;
        k.size = size;
        k.version = version;
        k.price = Backend.round2(price);
        k.stock = stock;
        return k;
    }

    static void addProduct(Product p) {
        products.put(p.id, p);
        nextProduct = Math.max(nextProduct, p.id + 1);
        for (Sku k : p.skus) {
            skus.put(k.id, k);
        }
    }

    /** The spec names (径高/盆径/树龄 ...) of a category's product type. */
    static SpecType specType(int categoryId) {
        Category c = categories.get(categoryId);
        for (SpecType t : data.specTypes) {
            if (c != null && t.typeId == c.typeId) {
                return t;
            }
        }
        return data.specTypes.get(0);
    }

    static Product productOf(Sku k) {
        return products.get(Integer.parseInt(k.id.substring(0, k.id.indexOf('_'))));
    }

    /** A SKU id, or a bare product id taken as that product's first SKU; null if unknown. */
    static Sku findSku(String id) {
        if (!id.contains("_")) {
            try {
                Product p = products.get(Integer.parseInt(id));
                return p == null || p.skus.isEmpty() ? null : p.skus.get(0);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return skus.get(id);
    }

    static double minPrice(Product p) {
        double min = p.skus.isEmpty() ? p.price : Double.MAX_VALUE;
        for (Sku k : p.skus) {
            min = Math.min(min, k.price);
        }
        return min;
    }

    /** True if category c is the category id or one of its descendants (id 0 = every category). */
    static boolean inCategory(int c, int id) {
        if (id == 0) {
            return true;
        }
        for (Category cat = categories.get(c); cat != null; cat = cat.parent) {
            if (cat.id == id) {
                return true;
            }
        }
        return false;
    }

    static Shop shopOfUser(int userId) {
        for (Shop s : shops.values()) {
            if (s.owner == userId) {
                return s;
            }
        }
        return null;
    }

    static List<Freight> freights(int shopId) {
        List<Freight> out = new ArrayList<>();
        for (Freight f : data.freights) {
            if (f.shop == 0 || f.shop == shopId) {
                out.add(f);
            }
        }
        return out;
    }

    static Freight freight(int id) {
        for (Freight f : data.freights) {
            if (f.id == id) {
                return f;
            }
        }
        return null;
    }

    /** Names of a region and its parents, e.g. "浙江省 杭州市 西湖区"; "" if unknown. */
    static String regionName(String regionId, List<Region> level) {
        for (Region r : level) {
            if (String.valueOf(r.Id).equals(regionId)) {
                return r.Name;
            }
            String below = regionName(regionId, r.Sub);
            if (!below.isEmpty()) {
                return r.Name + " " + below;
            }
        }
        return "";
    }
}
