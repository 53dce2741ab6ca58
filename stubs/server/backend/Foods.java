// Stand-in for the app's back-end server: the food data file (foods.tsv) behind food search and barcodes.
package backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Foods read from the class-path resource /backend/foods.tsv; ids are the file's ids. */
final class Foods {
    /** Every nutrient key the app sends and reads, in its order. */
    static final String[] NUTR = {"calorie", "protein", "lipid", "carbohydrate", "available_carbohydrate", "fiber", "salt_amount",
            "vitamin_a", "vitamin_d", "vitamin_e", "vitamin_b1", "vitamin_b2", "vitamin_b6", "vitamin_b12", "vitamin_c",
            "kalium", "calcium", "magnesium", "iron", "saturated_fat", "cholesterol", "n3_fatty_acid", "n6_fatty_acid",
            "folate", "molybdenum", "selenium", "copper", "zinc", "phosphorus", "trans_fatty_acid", "alcohol"};

    final List<Map<String, Object>> all = new ArrayList<>();

    static Foods load() {
        Foods f = new Foods();
        for (Map<String, Object> row : readTsv("/backend/foods.tsv")) {
            Map<String, Object> food = new LinkedHashMap<>();
            for (String k : NUTR) food.put(k, "0");
            food.putAll(row);
            f.all.add(food);
        }
        return f;
    }

    /** Rows of a tab-separated class-path resource: '#' lines are comments, the first other line names the columns, '-' is empty. */
    static List<Map<String, Object>> readTsv(String resource) {
        List<Map<String, Object>> rows = new ArrayList<>();
        try (InputStream in = Foods.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException(resource + " is not on the class path");
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String[] head = null;
            for (String line; (line = r.readLine()) != null; ) {
                if (line.startsWith("#") || line.isBlank()) continue;
                String[] cols = line.split("\t", -1);
                if (head == null) {
                    head = cols;
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 0; i < head.length && i < cols.length; i++) if (!cols[i].equals("-")) row.put(head[i], cols[i]);
                rows.add(row);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** Foods whose name or store name holds every word of the keyword (case-insensitive); all foods for a blank keyword. */
    List<Map<String, Object>> search(String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : all) if (matches(keyword, f.get("name"), f.get("store_name"))) out.add(f);
        return out;
    }

    static boolean matches(String keyword, Object... texts) {
        if (keyword == null || keyword.isBlank()) return true;
        StringBuilder sb = new StringBuilder();
        for (Object t : texts) if (t != null) sb.append(t).append(' ');
        String hay = sb.toString().toLowerCase(Locale.ROOT);
        for (String w : keyword.toLowerCase(Locale.ROOT).trim().split("[\\s\u3000]+")) if (!hay.contains(w)) return false;
        return true;
    }

    Map<String, Object> byId(String id) {
        for (Map<String, Object> f : all) if (String.valueOf(f.get("id")).equals(id)) return f;
        return null;
    }

    Map<String, Object> byJan(String jan) {
        for (Map<String, Object> f : all) if (jan != null && jan.equals(f.get("jan_code"))) return f;
        return null;
    }

    Map<String, Object> byName(String name) {
        for (Map<String, Object> f : all) if (String.valueOf(f.get("name")).equalsIgnoreCase(name)) return f;
        return null;
    }

    /** The id key a food goes by in the app: restaurant foods by restaurant_menu_id, the others by general_menu_id. */
    static String idKey(Map<String, Object> food) {
        return "restaurant".equals(food.get("kind")) ? "restaurant_menu_id" : "general_menu_id";
    }

    /** A food as a menu the app lists: names, ids and every nutrient as text. */
    static Map<String, Object> menu(Map<String, Object> food) {
        Map<String, Object> m = new LinkedHashMap<>();
        String id = String.valueOf(food.get("id"));
        m.put("id", id);
        m.put("menu_id", id);
        m.put(idKey(food), id);
        m.put("source_menu_type", "restaurant".equals(food.get("kind")) ? "restaurant" : "general");
        m.put("source_menu_id", id);
        m.put("name", food.get("name"));
        m.put("menu_name", food.get("name"));
        m.put("store_name", food.get("store_name"));
        m.put("amount", food.get("amount"));
        m.put("amount_description", food.get("amount"));
        m.put("unit_weight", food.get("amount"));
        m.put("img", "");
        m.put("source_image_url", "");
        m.put("source_url", "");
        m.put("is_shared_menu", 0);
        for (String k : NUTR) m.put(k, food.get(k));
        return m;
    }

    static double num(Object v) {
        if (v == null) return 0;
        try {
            return Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A number as the app's text fields carry it: at most one decimal, no trailing ".0". */
    static String text(double v) {
        double r = Math.round(v * 10) / 10.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }
}
