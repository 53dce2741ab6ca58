// Stand-in for the app's back-end server: meals, food search, my menus, menu groups, barcodes, image analysis, day and week totals.
package backend;

import static backend.BackendServer.map;
import static backend.BackendServer.ng;
import static backend.BackendServer.ok;
import static backend.Foods.NUTR;
import static backend.Foods.num;
import static backend.Foods.text;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** history/*, meal/*, mymenu/*, mypage/*, widget, image analysis and OCR. Meals live in the user's table "meal". */
final class Meals {
    static final int PAGE = 20;
    /** Meal type codes: breakfast 10, lunch 20, dinner 30, snack 1; -1 means the whole day. */
    static final int[] TYPES = {-1, 10, 20, 30, 1};
    static final String[] TYPE_NAMES = {"all", "breakfast", "lunch", "dinner", "snack"};
    static final double[] TYPE_SHARE = {1, 0.3, 0.3, 0.3, 0.1};
    static final String[] ID_KEYS = {"general_menu_id", "restaurant_menu_id", "self_menu_id", "analyzed_menu_id", "my_menu_id"};

    private final BackendServer s;
    private final Store st;

    Meals(BackendServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.post("history/search", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> f : s.foods.search(r.s("keyword"))) found.add(registered(Foods.menu(f), r.user, r.s("meal_type")));
            for (Map<String, Object> m : r.user.table("mymenu").values()) {
                if (Boolean.TRUE.equals(m.get("shareable")) && Foods.matches(r.s("keyword"), m.get("name"))) found.add(myMenu(m));
            }
            return page(found, r.l("page", 1));
        });
        s.post("history/past_menus", r -> {
            String type = r.s("type");
            Map<String, Map<String, Object>> distinct = new LinkedHashMap<>();
            List<Map<String, Object>> meals = new ArrayList<>(r.user.table("meal").values());
            meals.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("meal_date")).reversed());
            for (Map<String, Object> m : meals) {
                if ("1".equals(m.get("no_meal")) || Boolean.TRUE.equals(m.get("hidden"))) continue;
                if (type != null && !type.equals("-1") && !type.equals(m.get("type"))) continue;
                if (!Foods.matches(r.s("keyword"), m.get("name"), m.get("store_name"))) continue;
                distinct.putIfAbsent(menuKey(m), history(m));
            }
            return page(new ArrayList<>(distinct.values()), r.l("page", 1));
        });
        s.post("history/created_list", r -> createdList(r.user, day(r.s("date"))));
        s.post("history/info", r -> {
            String date = day(r.s("date"));
            List<Map<String, Object>> guess = new ArrayList<>();
            for (int i = 1; i < TYPES.length; i++) {
                String t = String.valueOf(TYPES[i]);
                Map<String, Map<String, Object>> distinct = new LinkedHashMap<>();
                for (Map<String, Object> m : r.user.table("meal").values()) {
                    if (t.equals(m.get("type")) && !"1".equals(m.get("no_meal")) && !date.equals(m.get("meal_date"))) distinct.putIfAbsent(menuKey(m), history(m));
                }
                guess.add(map("type", t, "data", new ArrayList<>(distinct.values())));
            }
            return ok("created_list", createdList(r.user, date), "guess", guess);
        });
        s.post("history/create", r -> {
            // The reply is the stored record (the app reads it as RegisteredMealResponse), with its history_id.
            Map<String, Object> reply = ok();
            reply.putAll(history(createMeal(r, r.user, new LinkedHashMap<>())));
            return reply;
        });
        s.post("history/edit", r -> {
            Map<String, Object> m = Store.find(r.user.table("meal"), r.need("history_id"));
            if (m == null) throw ng("The meal record was not found.");
            if ("1".equals(r.s("no_update_image"))) r.p.remove("image_file");
            createMeal(r, r.user, m);
            return ok("history_id", m.get("id"));
        });
        s.post("history/delete", r -> {
            if (r.user.table("meal").remove(r.l("history_id", -1)) == null) throw ng("The meal record was not found.");
            return ok();
        });
        s.post("history/delete_menu_history", r -> {
            Map<String, Object> m = Store.find(r.user.table("meal"), r.need("history_id"));
            if (m == null) throw ng("The meal record was not found.");
            String key = menuKey(m);
            for (Map<String, Object> o : r.user.table("meal").values()) if (key.equals(menuKey(o))) o.put("hidden", true);
            return ok();
        });
        s.post("history/search_foodstuff", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> f : s.foods.search(r.s("keyword"))) found.add(ingredient(f, 100));
            long limit = r.l("limit", PAGE);
            return paged(found, r.l("page", 1), (int) Math.max(1, limit));
        });
        s.post("history/menu_foodstuff", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            Map<String, Object> mine = selfMenu(r.user, r.s("self_menu_id"));
            if (mine != null) {
                for (Map<String, Object> part : Json.parseList((String) mine.get("menu_foodstuffs"))) {
                    Map<String, Object> f = s.foods.byId(firstId(part));
                    if (f != null) data.add(ingredient(f, num(part.getOrDefault("percentage", "100"))));
                }
            } else if (r.s("restaurant_menu_id") != null) {
                Map<String, Object> f = s.foods.byId(r.s("restaurant_menu_id"));
                if (f == null) throw ng("The menu was not found.");
                data.add(ingredient(f, 100));
            }
            return ok("data", data);
        });
        s.post("history/menu_info", r -> {
            String jan = r.need("jan_code");
            List<Map<String, Object>> menus = new ArrayList<>();
            Map<String, Object> f = s.foods.byJan(jan);
            if (f != null) menus.add(barcodeMenu(Foods.menu(f)));
            for (Map<String, Object> m : r.user.table("mymenu").values()) if (jan.equals(m.get("jan_code"))) menus.add(barcodeMenu(myMenu(m)));
            if (!"1".equals(r.s("return_multi")) && menus.size() > 1) menus = menus.subList(0, 1);
            return menus.isEmpty() ? ok("message", "No product with this barcode was found.") : ok("menus", menus);
        });

        s.post("mymenu/list", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : r.user.table("mymenu").values()) if (Foods.matches(r.s("keyword"), m.get("name"), m.get("store_name"))) found.add(myMenu(m));
            return page(found, r.l("page", 1));
        });
        s.post("mymenu/create", r -> {
            int limit = Accounts.paid(r.user, "premium_plan") ? 500 : 20;
            if (r.user.table("mymenu").size() >= limit) throw ng("You have reached the number of my menus you can keep.");
            Map<String, Object> reply = ok();
            reply.putAll(myMenu(saveMyMenu(r, new LinkedHashMap<>())));
            return reply;
        });
        s.post("mymenu/edit", r -> {
            Map<String, Object> m = selfMenu(r.user, r.s("self_menu_id") != null ? r.s("self_menu_id") : r.s("menu_id"));
            if (m == null) throw ng("The my menu was not found.");
            Map<String, Object> reply = ok();
            reply.putAll(myMenu(saveMyMenu(r, m)));
            return reply;
        });
        s.post("mymenu/delete", r -> {
            Map<String, Object> m = selfMenu(r.user, r.need("menu_id"));
            if (m == null) throw ng("The my menu was not found.");
            r.user.table("mymenu").remove((Long) m.get("id"));
            return ok();
        });
        s.post("meal/custom/list", r -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> m : r.user.table("mymenu").values()) if (Foods.matches(r.s("keyword"), m.get("name"))) mine.add(myMenu(m));
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> g : r.user.table("menugroup").values()) if (Foods.matches(r.s("keyword"), g.get("name"))) groups.add(groupSummary(g));
            return ok("mymenus", mine, "menu_group", groups);
        });
        s.post("meal/group/register", r -> {
            List<Map<String, Object>> menus = Json.parseList(r.need("menus"));
            if (menus.isEmpty()) throw ng("A menu group needs at least one menu.");
            Map<String, Object> g;
            if (r.s("menu_group_id") != null) {
                g = Store.find(r.user.table("menugroup"), r.s("menu_group_id"));
                if (g == null) throw ng("The menu group was not found.");
            } else {
                int limit = Accounts.paid(r.user, "premium_plan") ? 100 : 3;
                if (r.user.table("menugroup").size() >= limit) throw ng("You have reached the number of menu groups you can keep.");
                g = st.add(r.user.table("menugroup"), new LinkedHashMap<>());
            }
            g.put("name", r.need("name"));
            g.put("menus", menus);
            g.put("updated_at", System.currentTimeMillis() / 1000);
            return ok("menu_group_id", g.get("id"));
        });
        s.post("meal/group/list", r -> {
            Map<String, Object> g = Store.find(r.user.table("menugroup"), r.need("menu_group_id"));
            if (g == null) throw ng("The menu group was not found.");
            List<Map<String, Object>> menus = new ArrayList<>();
            for (Object o : (List<?>) g.get("menus")) {
                @SuppressWarnings("unchecked") Map<String, Object> item = (Map<String, Object>) o;
                Map<String, Object> src = resolve(r.user, item);
                if (src == null) continue;
                Map<String, Object> d = new LinkedHashMap<>(src);
                d.put("id", num(firstId(item)) == 0 ? null : (long) num(firstId(item)));
                d.put("unique_id", (long) menus.size() + 1);
                d.put("source_menu_type", idKeyOf(item).startsWith("analyzed") ? "analyzed" : idKeyOf(item).startsWith("self") || idKeyOf(item).startsWith("my") ? "self" : "restaurant");
                d.put("source_menu_id", (long) num(firstId(item)));
                d.put("percentage", (int) num(item.getOrDefault("percentage", 100)));
                for (String k : new String[]{"calorie", "protein", "lipid", "carbohydrate", "salt_amount", "available_carbohydrate", "fiber"}) d.put(k, num(src.get(k)));
                menus.add(d);
            }
            return ok("menus", menus, "menu_group_id", g.get("id"), "name", g.get("name"));
        });
        s.post("meal/group/delete", r -> {
            if (r.user.table("menugroup").remove(r.l("menu_group_id", -1)) == null) throw ng("The menu group was not found.");
            return ok();
        });
        s.post("meal/group/create_history", r -> {
            Map<String, Object> g = Store.find(r.user.table("menugroup"), r.need("menu_group_id"));
            if (g == null) throw ng("The menu group was not found.");
            List<Map<String, Object>> menus = r.s("menus") != null ? Json.parseList(r.s("menus")) : null;
            if (menus == null || menus.isEmpty()) {
                menus = new ArrayList<>();
                for (Object o : (List<?>) g.get("menus")) {
                    @SuppressWarnings("unchecked") Map<String, Object> item = (Map<String, Object>) o;
                    menus.add(item);
                }
            }
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> item : menus) ids.add(addFromMenu(r, r.user, item).get("id"));
            return ok("history_ids", ids);
        });
        s.post("meal/create", r -> {
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> item : Json.parseList(r.need("select_menu"))) {
                r.p.put("meal_date", r.s("date"));
                ids.add(addFromMenu(r, r.user, item).get("id"));
            }
            return ok("history_ids", ids);
        });
        s.post("meal/summary", r -> {
            String date = day(r.s("date"));
            int type = (int) r.l("type", -1);
            Map<String, Double> sum = totals(r.user, date, type);
            for (Map<String, Object> item : Json.parseList(r.s("select_menu"))) {
                Map<String, Object> src = resolve(r.user, item);
                if (src != null) add(sum, src, num(item.getOrDefault("percentage", 100)) / 100);
            }
            return ok("graph_sum", nutrients(sum, List.of()), "graph_chart", nutrients(chartScoreOf(sum, basis(r.user, type)), List.of()));
        });
        s.post("meal/suggest", r -> suggest(r));

        s.post("mypage/index", r -> myPage(r.user, day(r.s("date"))));
        s.post("mypage/weekly", r -> {
            LocalDate end = LocalDate.parse(day(r.s("date")));
            int startDow = Integer.parseInt(r.user.prop("balance_start_week", "1")); // Calendar numbering: 1 Sunday ... 7 Saturday
            LocalDate start = end;
            while (start.getDayOfWeek().getValue() % 7 + 1 != startDow) start = start.minusDays(1);
            Map<String, Double> sum = new LinkedHashMap<>();
            List<Map<String, Object>> recorded = new ArrayList<>();
            int days = 0;
            for (LocalDate d = start; !d.isAfter(start.plusDays(6)); d = d.plusDays(1)) {
                boolean any = !mealsOf(r.user, d.toString(), -1).isEmpty();
                recorded.add(map("meal_date", d.toString().replace("-", ""), "is_recorded", any ? 1 : 0));
                if (!d.isAfter(end)) {
                    days++;
                    add(sum, toObj(totals(r.user, d.toString(), -1)), 1);
                }
            }
            Map<String, Double> basis = basis(r.user, -1);
            basis.replaceAll((k, v) -> v * 7);
            // Dates are yyyyMMdd, as the weekly review reads them.
            return ok("start_date", start.toString().replace("-", ""), "end_date", start.plusDays(6).toString().replace("-", ""), "day", days,
                    "graph_sum", nutrients(sum, List.of()), "graph_basis", nutrients(basis, List.of()), "recorded_info", recorded);
        });
        s.post("widget/one_day_nutrition", r -> {
            String date = day(r.s("date"));
            Map<String, Object> m = ok();
            m.putAll(nutrients(totals(r.user, date, -1), null));
            m.put("basis", nutrients(basis(r.user, -1), null));
            Map<String, Object> exist = new LinkedHashMap<>();
            for (int i = 1; i < TYPES.length; i++) exist.put(TYPE_NAMES[i], mealsOf(r.user, date, TYPES[i]).isEmpty() ? "0" : "1");
            m.put("exist_record", exist);
            return m;
        });
        s.post("sns_share/image_generate", r -> Pages.shareImage(r.user, day(r.s("date")), (int) r.l("image_type", 1)));

        s.post("image/analysis/send_realtime", r -> analyse(r));
        s.post("image/analysis/send", r -> analyse(r));
        s.post("image/analysis/result", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            long startId = r.l("start_id", Long.MAX_VALUE);
            for (Map<String, Object> a : r.user.table("analysis").values()) {
                if ("complete".equals(a.get("status")) || "no_use".equals(a.get("status"))) continue;
                if ((Long) a.get("id") >= startId) continue;
                out.add(analysisResult(a));
            }
            out.sort(Comparator.comparing((Map<String, Object> a) -> (Long) a.get("id")).reversed());
            return ok("data", out.size() > PAGE ? out.subList(0, PAGE) : out);
        });
        s.post("image/analysis/complete", r -> analysisStatus(r, "complete"));
        s.post("image/analysis/no_use", r -> analysisStatus(r, "no_use"));
        s.post("ocr/nutrition_facts", r -> {
            byte[] img = r.file("file");
            if (img == null) img = r.file("image_file");
            if (img == null) throw ng("No image was sent.");
            st.addImage(r.user, img, "ocr");
            Map<String, Object> facts = st.nutritionLabels.get(BackendServer.digest(img));
            if (facts == null) throw ng("No nutrition facts were found in the image.");
            Map<String, Object> m = ok("description", "");
            for (String k : NUTR) m.put(k, facts.getOrDefault(k, "0"));
            m.putAll(facts);
            return m;
        });
    }

    // ---- meals ----

    /** Fills a meal record from the request (new or edited) and stores it. */
    private Map<String, Object> createMeal(BackendServer.Req r, Store.User u, Map<String, Object> m) {
        String type = r.s("type", (String) m.get("type"));
        if (type == null) throw ng("type is required");
        // The menu behind the meal is found before anything changes; a typed meal's own id (its self_menu_id) is no my menu.
        String key = null;
        Map<String, Object> src = null;
        for (String k : ID_KEYS) {
            String id = r.s(k);
            if (id == null || id.equals("0") || (k.equals("self_menu_id") && id.equals(String.valueOf(m.get("id"))))) continue;
            src = resolve(u, map(k, id));
            if (src == null) throw ng("The menu was not found.");
            key = k;
            break;
        }
        m.put("meal_date", day(r.s("meal_date", (String) m.getOrDefault("meal_date", r.s("date")))));
        m.put("type", type);
        m.put("hour", r.s("hour", (String) m.getOrDefault("hour", "")));
        m.put("percentage", r.s("percentage", (String) m.getOrDefault("percentage", "100")));
        m.put("no_meal", r.s("no_meal", (String) m.getOrDefault("no_meal", "0")));
        m.put("updated_at", now());
        if ("1".equals(m.get("no_meal"))) {
            m.put("name", "");
            for (String k : NUTR) m.put(k, "0");
        } else {
            if (src != null) {
                for (String o : ID_KEYS) m.remove(o);
                m.put(key, r.s(key));
            }
            if (src != null && r.s("name") == null) {
                m.put("name", src.get("name"));
                m.put("store_name", src.get("store_name"));
                m.put("description", src.get("description"));
                for (String k : NUTR) m.put(k, src.get(k));
            } else {
                if (src == null && r.s("name") == null && !m.containsKey("name")) throw ng("name is required");
                m.put("name", r.s("name", (String) m.get("name")));
                m.put("description", r.s("description", (String) m.getOrDefault("description", "")));
                for (String k : NUTR) m.put(k, r.s(k, (String) m.getOrDefault(k, "0")));
            }
            for (String k : new String[]{"reference_restaurant_menu_id", "reference_self_menu_id", "menu_foodstuffs", "menu_foodstuff_type",
                    "image_analysis_type", "image_position_xmin", "image_position_ymin", "image_position_xmax", "image_position_ymax"}) {
                if (r.s(k) != null) m.put(k, r.s(k));
            }
        }
        byte[] img = r.file("image_file");
        if (img != null && img.length > 0) m.put("img_url", Store.imageUrl(u, st.addImage(u, img, "meal")));
        if (!m.containsKey("id")) st.add(u.table("meal"), m);
        // A meal typed by the user (no menu behind it) is its own self menu, as the app expects of one it may edit.
        if (!"1".equals(m.get("no_meal")) && idKeyOf(m).isEmpty()) m.put("self_menu_id", String.valueOf(m.get("id")));
        if (!"1".equals(m.get("no_meal"))) {
            for (Map<String, Object> o : u.table("meal").values()) {
                if (o != m && "1".equals(o.get("no_meal")) && m.get("meal_date").equals(o.get("meal_date")) && type.equals(o.get("type"))) {
                    o.put("removed", true);
                }
            }
            u.table("meal").values().removeIf(o -> Boolean.TRUE.equals(o.get("removed")));
        }
        return m;
    }

    /** Registers one menu given as {percentage, <kind>_menu_id: id} for the request's date, type and hour. */
    private Map<String, Object> addFromMenu(BackendServer.Req r, Store.User u, Map<String, Object> item) {
        BackendServer.Req one = new BackendServer.Req(r.path);
        one.p.put("meal_date", r.s("meal_date", r.s("date")));
        one.p.put("type", r.need("type"));
        one.p.put("hour", r.s("hour", ""));
        one.p.put("percentage", String.valueOf((long) num(item.getOrDefault("percentage", 100))));
        one.p.put(idKeyOf(item), firstId(item));
        return createMeal(one, u, new LinkedHashMap<>());
    }

    /** A menu by its id kind: a food, a my menu (self_menu_id / my_menu_id) or an analysed menu. */
    Map<String, Object> resolve(Store.User u, Map<String, Object> item) {
        String key = idKeyOf(item);
        String id = firstId(item);
        switch (key) {
            case "general_menu_id":
            case "restaurant_menu_id": {
                Map<String, Object> f = s.foods.byId(id);
                return f == null ? null : Foods.menu(f);
            }
            case "self_menu_id":
            case "my_menu_id": {
                Map<String, Object> m = selfMenu(u, id);
                return m == null ? null : myMenu(m);
            }
            case "analyzed_menu_id": {
                for (Map<String, Object> a : u.table("analysis").values()) {
                    for (Object o : (List<?>) a.get("foods")) {
                        @SuppressWarnings("unchecked") Map<String, Object> dish = (Map<String, Object>) o;
                        for (Map<String, Object> f : candidates(dish)) if (id.equals(String.valueOf(f.get("analyzed_menu_id")))) return f;
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    static String idKeyOf(Map<String, Object> item) {
        for (String k : ID_KEYS) {
            Object v = item.get(k);
            if (v != null && !String.valueOf(v).isEmpty() && !String.valueOf(v).equals("0")) return k;
        }
        return "";
    }

    static String firstId(Map<String, Object> item) {
        Object v = item.get(idKeyOf(item));
        if (v instanceof Double) return String.valueOf(((Double) v).longValue());
        return v == null ? null : String.valueOf(v);
    }

    private static String menuKey(Map<String, Object> m) {
        String k = idKeyOf(m);
        return k.isEmpty() ? "name:" + m.get("name") : k + ":" + m.get(k);
    }

    static List<Map<String, Object>> mealsOf(Store.User u, String date, int type) {
        return Store.select(u.table("meal"), m -> date.equals(m.get("meal_date")) && (type == -1 || String.valueOf(type).equals(m.get("type"))));
    }

    /** A stored meal as the app reads it: nutrients scaled by its percentage, originals beside them. */
    static Map<String, Object> history(Map<String, Object> m) {
        Map<String, Object> h = new LinkedHashMap<>();
        double pct = num(m.get("percentage")) / 100;
        h.put("id", String.valueOf(m.get("id")));
        h.put("history_id", String.valueOf(m.get("id")));
        for (String k : ID_KEYS) h.put(k, m.get(k));
        h.put("menu_id", firstId(m));
        h.put("reference_restaurant_menu_id", m.get("reference_restaurant_menu_id"));
        h.put("reference_self_menu_id", m.get("reference_self_menu_id"));
        h.put("meal_date", String.valueOf(m.get("meal_date")).replace('-', '/')); // yyyy/MM/dd, as the app reads a record's date
        h.put("type", m.get("type"));
        h.put("meal_type", m.get("type"));
        h.put("hour", m.get("hour"));
        h.put("percentage", m.get("percentage"));
        h.put("no_meal", m.get("no_meal"));
        h.put("name", m.get("name"));
        h.put("menu_name", m.get("name"));
        h.put("store_name", m.get("store_name"));
        h.put("description", m.get("description"));
        h.put("img", m.get("img_url") == null ? "" : m.get("img_url"));
        h.put("menu_foodstuffs", m.get("menu_foodstuffs"));
        h.put("menu_foodstuff_type", m.get("menu_foodstuff_type"));
        h.put("updated_at", m.get("updated_at"));
        h.put("is_shared_menu", 0);
        for (String k : NUTR) {
            h.put(k, text(num(m.get(k)) * pct));
            h.put("original_" + k, text(num(m.get(k))));
        }
        return h;
    }

    /** A listed menu, flagged when the user already registered it for that meal type today. */
    private static Map<String, Object> registered(Map<String, Object> menu, Store.User u, String type) {
        boolean registered = false;
        for (Map<String, Object> m : mealsOf(u, day(null), -1)) registered |= String.valueOf(type).equals(m.get("type")) && menuKey(menu).equals(menuKey(m));
        menu.put("was_registered", registered);
        menu.put("meal_type", type);
        return menu;
    }

    private static Map<String, Object> createdList(Store.User u, String date) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : mealsOf(u, date, -1)) if (!"1".equals(m.get("no_meal"))) out.add(history(m));
        return ok("histories", out, "no_meal", noMeal(u, date));
    }

    private static Map<String, Object> noMeal(Store.User u, String date) {
        Map<String, Object> n = new LinkedHashMap<>();
        for (int i = 1; i < TYPES.length; i++) {
            boolean none = false;
            for (Map<String, Object> m : mealsOf(u, date, TYPES[i])) none |= "1".equals(m.get("no_meal"));
            n.put(TYPE_NAMES[i], none ? "1" : "0");
            n.put(String.valueOf(TYPES[i]), none ? "1" : "0");
        }
        return n;
    }

    static List<Map<String, Object>> frequentMenus(Store.User u) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        Map<String, Map<String, Object>> first = new LinkedHashMap<>();
        for (Map<String, Object> m : u.table("meal").values()) {
            if ("1".equals(m.get("no_meal"))) continue;
            counts.merge(menuKey(m), 1, Integer::sum);
            first.putIfAbsent(menuKey(m), history(m));
        }
        List<String> keys = new ArrayList<>(counts.keySet());
        keys.sort((a, b) -> counts.get(b) - counts.get(a));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String k : keys.subList(0, Math.min(10, keys.size()))) out.add(first.get(k));
        return out;
    }

    // ---- nutrients ----

    static Map<String, Double> totals(Store.User u, String date, int type) {
        Map<String, Double> sum = new LinkedHashMap<>();
        for (String k : NUTR) sum.put(k, 0.0);
        for (Map<String, Object> m : mealsOf(u, date, type)) {
            if (!"1".equals(m.get("no_meal"))) add(sum, m, num(m.get("percentage")) / 100);
        }
        return sum;
    }

    static void add(Map<String, Double> sum, Map<String, Object> src, double factor) {
        for (String k : NUTR) sum.merge(k, num(src.get(k)) * factor, Double::sum);
    }

    static Map<String, Object> toObj(Map<String, Double> m) {
        return new LinkedHashMap<>(m);
    }

    /** Daily (type -1) or one meal's targets: the goal's numbers when set, else from the profile. */
    static Map<String, Double> basis(Store.User u, int type) {
        Map<String, Double> b = new LinkedHashMap<>();
        Map<String, Object> goal = null;
        for (Map<String, Object> g : u.table("goal").values()) goal = g;
        double weight = num(u.prop("weight", "60"));
        double height = num(u.prop("height", "165"));
        int age = age(u.prop("birth_day", "1990-01-01"));
        boolean male = "1".equals(u.prop("sex", "1"));
        double bmr = male ? 13.397 * weight + 4.799 * height - 5.677 * age + 88.362 : 9.247 * weight + 3.098 * height - 4.33 * age + 447.593;
        double level = 1.2 + 0.175 * Math.max(1, Math.min(3, num(u.prop("activity_level", "2"))));
        double cal = Math.round(bmr * level);
        if (goal != null && num(goal.get("calorie")) > 0) cal = num(goal.get("calorie"));
        b.put("calorie", cal);
        double pp = goal != null && num(goal.get("protein_percentage")) > 0 ? num(goal.get("protein_percentage")) : 15;
        double lp = goal != null && num(goal.get("lipid_percentage")) > 0 ? num(goal.get("lipid_percentage")) : 25;
        double cp = goal != null && num(goal.get("carbohydrate_percentage")) > 0 ? num(goal.get("carbohydrate_percentage")) : 60;
        b.put("protein", goalOr(goal, "protein", cal * pp / 100 / 4));
        b.put("lipid", goalOr(goal, "lipid", cal * lp / 100 / 9));
        b.put("carbohydrate", goalOr(goal, "carbohydrate", cal * cp / 100 / 4));
        b.put("fiber", goalOr(goal, "fiber", male ? 21 : 18));
        b.put("available_carbohydrate", goalOr(goal, "available_carbohydrate", b.get("carbohydrate") - b.get("fiber")));
        b.put("salt_amount", goalOr(goal, "salt_amount", male ? 7.5 : 6.5));
        double[] ref = {male ? 850 : 650, 8.5, male ? 6 : 5, 1.2, 1.4, 1.3, 2.4, 100, 2500, 700, male ? 350 : 280, male ? 7.5 : 10.5,
                16, 300, 2, 10, 240, 25, 28, 0.9, male ? 11 : 8, 1000, 0, 0};
        for (int i = 7; i < NUTR.length; i++) b.put(NUTR[i], ref[i - 7]);
        double share = TYPE_SHARE[0];
        for (int i = 0; i < TYPES.length; i++) if (TYPES[i] == type) share = TYPE_SHARE[i];
        final double f = share;
        b.replaceAll((k, v) -> v * f);
        return b;
    }

    private static double goalOr(Map<String, Object> goal, String k, double def) {
        return goal != null && num(goal.get(k)) > 0 ? num(goal.get(k)) : def;
    }

    static int age(String birthDay) {
        try {
            LocalDate b = LocalDate.parse(day(birthDay));
            return Math.max(1, java.time.Period.between(b, LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return 35;
        }
    }

    /**
     * Each nutrient's share of its basis as a whole number on the nutrient charts' 0..5 scale
     * (round(percent / 20)): 5 is the basis reached, and above it the score passes 5.
     */
    static Map<String, Double> chartScoreOf(Map<String, Double> sum, Map<String, Double> basis) {
        Map<String, Double> p = new LinkedHashMap<>();
        for (String k : NUTR) {
            double b = basis.getOrDefault(k, 0.0);
            p.put(k, b <= 0 ? 0 : (double) Math.round(sum.getOrDefault(k, 0.0) * 100 / b / 20));
        }
        return p;
    }

    /** BaseNutrientResponse: every nutrient as text, with the meals behind it under "data" (omitted when null). */
    static Map<String, Object> nutrients(Map<String, Double> v, List<Map<String, Object>> data) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : NUTR) m.put(k, text(v.getOrDefault(k, 0.0)));
        if (data != null) m.put("data", data);
        return m;
    }

    private Map<String, Object> myPage(Store.User u, String date) {
        Map<String, Object> basisList = new LinkedHashMap<>();
        Map<String, Object> sumList = new LinkedHashMap<>();
        Map<String, Object> chartList = new LinkedHashMap<>();
        for (int t : TYPES) {
            Map<String, Double> sum = totals(u, date, t);
            Map<String, Double> basis = basis(u, t);
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> m : mealsOf(u, date, t)) {
                data.add(map("type", (int) num(m.get("type")), "meal_type", m.get("type"), "menu_name", m.get("name"), "show_history", 1, "user_id", u.id));
            }
            basisList.put(String.valueOf(t), nutrients(basis, data));
            sumList.put(String.valueOf(t), nutrients(sum, data));
            chartList.put(String.valueOf(t), nutrients(chartScoreOf(sum, basis), data));
        }
        Map<String, Double> day = totals(u, date, -1);
        Map<String, Double> basis = basis(u, -1);
        double burned = 0;
        List<Map<String, Object>> exercises = new ArrayList<>();
        for (Map<String, Object> e : Store.select(u.table("exercise"), e -> date.equals(e.get("exercise_date")))) {
            burned += num(e.get("calorie"));
            exercises.add(Vitals.exerciseHistory(u, e));
        }
        // The day is yyyyMMdd, as the Meal tab, the weekly review and the weight screen read it.
        Map<String, Object> m = ok("date", date.replace("-", ""), "weight", Vitals.weightOfDay(u, date, "1"), "fat", Vitals.weightOfDay(u, date, "2"),
                "exercises", exercises, "graph_basis", basisList, "graph_chart", chartList, "graph_sum", sumList);
        List<Map<String, Object>> histories = new ArrayList<>();
        for (Map<String, Object> x : mealsOf(u, date, -1)) if (!"1".equals(x.get("no_meal"))) histories.add(history(x));
        m.put("histories", histories);
        m.put("no_meal", noMeal(u, date));
        for (String k : new String[]{"calorie", "carbohydrate", "salt_amount", "protein", "lipid", "available_carbohydrate", "fiber"}) {
            m.put(k, map("basis", text(basis.get(k)), "intake", text(day.get(k)), "consumption", k.equals("calorie") ? text(burned) : "0"));
        }
        m.put("exercise", map("calorie", (int) Math.round(burned), "metabolic", (int) Math.round(basis.get("calorie"))));
        m.put("image_analysis_count", Store.select(u.table("analysis"), a -> a.get("status") == null).size());
        Map<String, Object> memo = null;
        for (Map<String, Object> x : u.table("memo").values()) if (date.equals(x.get("date"))) memo = x;
        m.put("memo", memo == null ? null : memo.get("memo"));
        List<Map<String, Object>> bps = new ArrayList<>();
        for (Map<String, Object> bp : u.table("bloodpressure").values()) if (String.valueOf(bp.get("measure_datetime")).startsWith(date)) bps.add(Vitals.bloodPressure(u, bp));
        m.put("bloodpressures", bps);
        List<Map<String, Object>> bgs = new ArrayList<>();
        for (Map<String, Object> bg : u.table("bloodglucose").values()) if (String.valueOf(bg.get("measure_datetime")).startsWith(date)) bgs.add(Vitals.bloodGlucose(u, bg));
        m.put("bloodglucoses", bgs);
        if (Accounts.paid(u, "pfc_look_back")) {
            // The month so far: its PFC energy shares beside the target's.
            Map<String, Double> month = new LinkedHashMap<>();
            for (LocalDate d = LocalDate.parse(date).withDayOfMonth(1); !d.isAfter(LocalDate.parse(date)); d = d.plusDays(1)) add(month, toObj(totals(u, d.toString(), -1)), 1);
            Map<String, Object> look = Accounts.programme(u, "pfc_look_back");
            look.put("pfc_percentage_basis", pfc(basis));
            look.put("pfc_percentage", pfc(month));
            m.put("pfc_look_back", look);
        }
        m.put("notice_unread", 0);
        return m;
    }

    /** PfcBalance: the energy shares of protein, fat (lipid) and carbohydrate, in whole percent. */
    private static Map<String, Object> pfc(Map<String, Double> n) {
        double energy = n.get("protein") * 4 + n.get("lipid") * 9 + n.get("carbohydrate") * 4;
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"protein", "lipid", "carbohydrate"}) m.put(k, String.valueOf(energy == 0 ? 0 : Math.round(n.get(k) * (k.equals("lipid") ? 9 : 4) * 100 / energy)));
        return m;
    }

    private Map<String, Object> suggest(BackendServer.Req r) {
        String date = day(r.s("date"));
        int type = (int) r.l("type", 10);
        Map<String, Double> remain = new LinkedHashMap<>(basis(r.user, type));
        Map<String, Double> eaten = totals(r.user, date, type);
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Map<String, Object> item : Json.parseList(r.s("select_menu"))) {
            Map<String, Object> src = resolve(r.user, item);
            if (src != null) {
                add(eaten, src, num(item.getOrDefault("percentage", 100)) / 100);
                chosen.add(suggestion(src));
            }
        }
        remain.replaceAll((k, v) -> Math.max(0, v - eaten.getOrDefault(k, 0.0)));
        List<Map<String, Object>> staple = new ArrayList<>();
        List<Map<String, Object>> main = new ArrayList<>();
        List<Map<String, Object>> side = new ArrayList<>();
        List<Map<String, Object>> restaurants = new ArrayList<>();
        Map<String, List<Map<String, Object>>> byStore = new LinkedHashMap<>();
        boolean resuggest = "1".equals(r.s("resuggest"));
        for (Map<String, Object> f : s.foods.all) {
            double cal = num(f.get("calorie"));
            if (cal > remain.get("calorie") || (r.s("main_foodstuff") != null && !Foods.matches(r.s("main_foodstuff"), f.get("name")))) continue;
            if ("restaurant".equals(f.get("kind"))) {
                byStore.computeIfAbsent((String) f.get("store_name"), k -> new ArrayList<>()).add(map("id", Long.parseLong((String) f.get("id")), "name", f.get("name"), "isChecked", false));
                continue;
            }
            double carbShare = num(f.get("carbohydrate")) * 4 / Math.max(1, cal);
            double protShare = num(f.get("protein")) * 4 / Math.max(1, cal);
            List<Map<String, Object>> into = carbShare > 0.7 && cal > 150 ? staple : protShare > 0.25 ? main : side;
            into.add(suggestion(Foods.menu(f)));
        }
        for (Map.Entry<String, List<Map<String, Object>>> e : byStore.entrySet()) restaurants.add(map("category", e.getKey(), "detail", e.getValue()));
        if (resuggest) {
            java.util.Collections.rotate(staple, 1);
            java.util.Collections.rotate(main, 1);
            java.util.Collections.rotate(side, 1);
        }
        return ok("message", "", "staple_menu", staple.subList(0, Math.min(3, staple.size())), "main_menu", main.subList(0, Math.min(3, main.size())),
                "side_menu", side.subList(0, Math.min(3, side.size())), "registed_menu", chosen, "restaurant_name", restaurants,
                "remain_nutrient", nutrients(remain, List.of()), "nutrient_basis", nutrients(basis(r.user, type), List.of()),
                "nutrient_basis_1day", nutrients(basis(r.user, -1), List.of()));
    }

    private static Map<String, Object> suggestion(Map<String, Object> menu) {
        Map<String, Object> m = new LinkedHashMap<>(menu);
        m.put("percent", "100");
        m.put("amount", menu.get("amount"));
        return m;
    }

    // ---- my menus ----

    private Map<String, Object> saveMyMenu(BackendServer.Req r, Map<String, Object> m) {
        m.put("name", r.s("name", (String) m.get("name")));
        if (m.get("name") == null) throw ng("name is required");
        for (String k : new String[]{"store_name", "description", "manual_input", "tag", "menu_foodstuffs", "amount_description", "jan_code"}) {
            if (r.p.containsKey(k)) m.put(k, r.s(k));
        }
        m.put("shareable", "1".equals(r.s("shareable")) || Boolean.TRUE.equals(m.get("shareable")));
        boolean fromParts = r.s("calorie") == null && r.s("menu_foodstuffs") != null;
        if (fromParts) {
            Map<String, Double> sum = new LinkedHashMap<>();
            for (Map<String, Object> part : Json.parseList(r.s("menu_foodstuffs"))) {
                Map<String, Object> src = resolve(r.user, map(idKeyOf(part), firstId(part)));
                // The app sends each ingredient's amount in grams; a part without one gives a percentage of the serving.
                if (src != null) add(sum, src, part.get("amount") != null ? num(part.get("amount")) / grams(src.get("amount")) : num(part.getOrDefault("percentage", 100)) / 100);
            }
            for (String k : NUTR) m.put(k, text(sum.getOrDefault(k, 0.0)));
        } else {
            for (String k : NUTR) m.put(k, r.s(k, (String) m.getOrDefault(k, "0")));
        }
        byte[] img = r.file("image_file");
        if (img != null && img.length > 0) m.put("img_url", Store.imageUrl(r.user, st.addImage(r.user, img, "mymenu")));
        m.put("updated_at", now());
        if (!m.containsKey("id")) st.add(r.user.table("mymenu"), m);
        return m;
    }

    private static Map<String, Object> selfMenu(Store.User u, String id) {
        return Store.find(u.table("mymenu"), id);
    }

    /** MyMenuDetailResponse (and a menu like any other: name, ids, nutrients). */
    static Map<String, Object> myMenu(Map<String, Object> m) {
        Map<String, Object> d = new LinkedHashMap<>();
        String id = String.valueOf(m.get("id"));
        d.put("id", id);
        d.put("my_menu_id", id);
        d.put("self_menu_id", id);
        d.put("menu_id", id);
        d.put("source_menu_type", "self");
        d.put("source_menu_id", id);
        d.put("name", m.get("name"));
        d.put("menu_name", m.get("name"));
        d.put("store_name", m.get("store_name"));
        d.put("img", m.get("img_url") == null ? "" : m.get("img_url"));
        d.put("manual_input", m.get("manual_input"));
        d.put("shareable", Boolean.TRUE.equals(m.get("shareable")) ? 1 : 0);
        d.put("tag", m.get("tag"));
        d.put("description", m.get("description"));
        d.put("updated_at", m.get("updated_at"));
        d.put("menu_foodstuffs", m.get("menu_foodstuffs"));
        d.put("menu_foodstuff_type", m.get("menu_foodstuffs") == null ? "0" : "1");
        d.put("register_type", m.get("manual_input"));
        d.put("amount_description", m.get("amount_description"));
        d.put("jan_code", m.get("jan_code"));
        d.put("is_shared_menu", 0);
        for (String k : NUTR) d.put(k, text(num(m.get(k))));
        return d;
    }

    private static Map<String, Object> barcodeMenu(Map<String, Object> menu) {
        Map<String, Object> b = new LinkedHashMap<>(menu);
        b.put("restaurant_menu_id", menu.getOrDefault("restaurant_menu_id", menu.get("self_menu_id")));
        b.put("img", menu.get("img") == null ? "" : menu.get("img"));
        b.put("source_image_url", menu.get("source_image_url") == null ? "" : menu.get("source_image_url"));
        return b;
    }

    private static Map<String, Object> groupSummary(Map<String, Object> g) {
        return map("menu_group_id", g.get("id"), "menu_group_name", g.get("name"), "updated_at", g.get("updated_at"), "img", null);
    }

    /** One food as an ingredient (Ingredient / HistoryFoodStuffApiResponse): nutrients per serving (unit_weight grams), amount in grams for the given percentage. */
    private static Map<String, Object> ingredient(Map<String, Object> food, double percentage) {
        Map<String, Object> m = Foods.menu(food);
        double grams = grams(food.get("amount"));
        m.put("amount_type", "1");
        m.put("amount", text(grams * percentage / 100));
        m.put("original_amount", text(grams));
        m.put("unit_weight", text(grams));
        m.put("menu_name_for_search", food.get("name"));
        m.put("restaurant_menu_id", String.valueOf(food.get("id")));
        m.put("description", food.get("amount"));
        return m;
    }

    /** Amounts are grams (the app shows and edits them as such): a serving's grams, or 100 g when it is not given in grams. */
    private static double grams(Object serving) {
        String text = String.valueOf(serving);
        return text.matches("[0-9.]+ g") ? num(text.replace(" g", "")) : 100;
    }

    // ---- image analysis ----

    private Map<String, Object> analyse(BackendServer.Req r) {
        List<Map<String, Object>> params = Json.parseList(r.s("data"));
        if (params.isEmpty() && !r.files.isEmpty()) for (String k : r.files.keySet()) params.add(map("file_name", k));
        if (params.isEmpty()) throw ng("No image was sent.");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : params) {
            byte[] img = r.files.get(String.valueOf(p.get("file_name")));
            if (img == null) throw ng("The image " + p.get("file_name") + " was not sent.");
            long imageId = st.addImage(r.user, img, "analysis");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> f : st.imageContents.getOrDefault(BackendServer.digest(img), List.of())) {
                Map<String, Object> menu = analysed(f);
                // Each dish has three candidates, as the results screen reads them: the food itself, then the two other foods closest in calories.
                List<Map<String, Object>> others = new ArrayList<>(s.foods.all);
                others.remove(f);
                others.sort(Comparator.comparingDouble(o -> Math.abs(num(o.get("calorie")) - num(f.get("calorie")))));
                menu.put("candidates", List.of(analysed(others.get(0)), analysed(others.get(1))));
                found.add(menu);
            }
            Map<String, Object> a = st.add(r.user.table("analysis"), map("image_id", imageId, "date_taken", p.get("date_taken"), "foods", found,
                    "img_url", Store.imageUrl(r.user, imageId), "reading", st.imageReadings.get(BackendServer.digest(img))));
            out.add(analysisResult(a));
        }
        return ok("data", out, "image_analysis_count", Store.select(r.user.table("analysis"), a -> a.get("status") == null).size());
    }

    private Map<String, Object> analysed(Map<String, Object> food) {
        Map<String, Object> menu = Foods.menu(food);
        menu.put("analyzed_menu_id", String.valueOf(st.nextId()));
        return menu;
    }

    /** A found dish and its other candidates. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> candidates(Map<String, Object> dish) {
        List<Map<String, Object>> all = new ArrayList<>(List.of(dish));
        all.addAll((List<Map<String, Object>>) dish.getOrDefault("candidates", List.of()));
        return all;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> analysisResult(Map<String, Object> a) {
        List<Map<String, Object>> labels = new ArrayList<>();
        List<Map<String, Object>> multi = new ArrayList<>();
        for (Object o : (List<?>) a.get("foods")) {
            List<Map<String, Object>> dish = new ArrayList<>();
            for (Map<String, Object> f : candidates((Map<String, Object>) o)) {
                Map<String, Object> menu = new LinkedHashMap<>(f);
                menu.remove("candidates");
                menu.put("id", Long.parseLong((String) f.get("analyzed_menu_id")));
                dish.add(map("label", f.get("name"), "label_info", f.get("amount"), "menu", menu));
            }
            labels.add(dish.get(0));
            multi.add(map("position", map("xmin", 0, "ymin", 0, "xmax", 0, "ymax", 0), "result", dish));
        }
        Map<String, Object> out = map("id", a.get("id"), "image_id", a.get("id"), "date_taken", a.get("date_taken"),
                "url", a.get("img_url"), "img", a.get("img_url"),
                "result", labels, "multi_results", multi, "is_found", labels.isEmpty() ? 0 : 1, "status", a.get("status"));
        // The meal timing guessed from the hour the photo was taken: breakfast, lunch, dinner, else a snack.
        String at = String.valueOf(a.get("date_taken"));
        int hour = at.length() >= 13 ? Integer.parseInt(at.substring(11, 13)) : 12;
        out.put("type", hour >= 5 && hour < 10 ? "10" : hour >= 11 && hour < 14 ? "20" : hour >= 18 && hour < 22 ? "30" : "1");
        out.put("hour", String.valueOf(hour));
        if (a.get("reading") != null) out.putAll((Map<String, Object>) a.get("reading"));
        return out;
    }

    private Map<String, Object> analysisStatus(BackendServer.Req r, String status) {
        Map<String, Object> a = Store.find(r.user.table("analysis"), r.need("image_id"));
        if (a == null) throw ng("The image was not found.");
        a.put("status", status);
        return ok("image_analysis_count", Store.select(r.user.table("analysis"), x -> x.get("status") == null).size());
    }

    // ---- paging and dates ----

    private static Map<String, Object> page(List<Map<String, Object>> all, long page) {
        return paged(all, page, PAGE);
    }

    private static Map<String, Object> paged(List<Map<String, Object>> all, long page, int size) {
        int total = Math.max(1, (all.size() + size - 1) / size);
        int from = (int) Math.min(all.size(), Math.max(0, (page - 1) * size));
        return ok("data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), "total_page", total, "page", page);
    }

    /** A date the app sent (yyyy-MM-dd, yyyyMMdd or yyyy/MM/dd, maybe with a time) as yyyy-MM-dd; today when absent. */
    static String day(String d) {
        if (d == null) return LocalDate.now().toString();
        String t = d.trim().replace('/', '-');
        if (t.matches("\\d{8}.*")) t = t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6, 8);
        if (!t.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) throw ng("The date " + d + " is not valid.");
        String[] p = t.substring(0, Math.min(t.length(), 10)).split("[- ]");
        return String.format("%04d-%02d-%02d", Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2].replaceAll("\\D.*", "")));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Date parseTime(String t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
