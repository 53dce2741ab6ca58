// Stand-in for the app's back-end server: exercise, weight and body fat, graphs, level, blood pressure, blood glucose, goals and memos.
package backend;

import static backend.BackendServer.map;
import static backend.BackendServer.ng;
import static backend.BackendServer.ok;
import static backend.Foods.num;
import static backend.Foods.text;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Function;

/** exercise/*, anthropometric/*, weight and nutrient graphs, level, bloodpressure/*, bloodglucose/*, diet/*, memo/*, wearables. */
final class Vitals {
    static final List<Map<String, Object>> EXERCISES = Foods.readTsv("/backend/exercises.tsv");
    static final String[] GRAPH_NUTRIENTS = {"carbohydrate", "fiber", "lipid", "protein", "salt_amount", "available_carbohydrate"};

    private final BackendServer s;
    private final Store st;

    Vitals(BackendServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        // ---- exercise ----
        s.post("exercise/get_categories", r -> {
            Map<String, Object> cats = new LinkedHashMap<>();
            for (Map<String, Object> e : EXERCISES) {
                String cid = (String) e.get("category_id");
                @SuppressWarnings("unchecked") Map<String, Object> cat = (Map<String, Object>) cats.computeIfAbsent(cid,
                        k -> map("id", cid, "name", e.get("category_name"), "data", new LinkedHashMap<String, Object>()));
                @SuppressWarnings("unchecked") Map<String, Object> list = (Map<String, Object>) cat.get("data");
                list.put((String) e.get("exercise_id"), map("id", e.get("exercise_id"), "name", e.get("name"), "mets", e.get("mets")));
            }
            return ok("data", cats);
        });
        s.post("exercise/create", r -> ok("history_id", saveExercise(r, new LinkedHashMap<>()).get("id")));
        s.post("exercise/edit", r -> {
            Map<String, Object> e = Store.find(r.user.table("exercise"), r.need("history_id"));
            if (e == null) throw ng("The exercise record was not found.");
            saveExercise(r, e);
            return ok();
        });
        s.post("exercise/delete", r -> {
            if (r.user.table("exercise").remove(r.l("exercise_id", r.l("history_id", -1))) == null) throw ng("The exercise record was not found.");
            return ok();
        });
        BackendServer.Handler manualSave = r -> {
            Map<String, Object> m = r.s("exercise_manual_id") == null ? new LinkedHashMap<>() : Store.find(r.user.table("exercise_manual"), r.s("exercise_manual_id"));
            if (m == null) throw ng("The exercise was not found.");
            m.put("exercise_name", r.need("exercise_name"));
            m.put("register_type", (int) r.l("register_type", 1));
            m.put("calorie", r.need("calorie"));
            m.put("updated_at", Meals.now());
            if (!m.containsKey("id")) {
                m.put("created_at", Meals.now());
                st.add(r.user.table("exercise_manual"), m);
            }
            return ok("exercise_manual_id", m.get("id"));
        };
        s.post("exercise/manual_create", manualSave);
        s.post("exercise/manual_edit", manualSave);
        s.post("exercise/manual_delete", r -> {
            if (r.user.table("exercise_manual").remove(r.l("exercise_manual_id", -1)) == null) throw ng("The exercise was not found.");
            return ok();
        });
        s.post("exercise/manual_list", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            int sort = 0;
            for (Map<String, Object> m : r.user.table("exercise_manual").values()) {
                data.add(map("id", ((Long) m.get("id")).intValue(), "exercise_name", m.get("exercise_name"), "calorie", m.get("calorie"),
                        "register_type", m.get("register_type"), "sort_id", ++sort, "user_id", (int) r.user.id,
                        "created_at", m.get("created_at"), "updated_at", m.get("updated_at"), "deleted_at", null));
            }
            return ok("total_page", 1, "data", data);
        });
        s.post("googlefit/regist", r -> importSteps(r.user, Json.parseList(r.s("data")), "date", "google_fit"));
        s.post("exercise/omron_import", r -> importSteps(r.user, Json.parseList(r.s("data")), "exercise_date", "omron"));
        s.post("fitbit/import", r -> wearableImport(r, "fitbit"));
        s.post("garmin/import", r -> wearableImport(r, "garmin"));
        s.post("user/fitbit_unlink", r -> {
            r.user.props.put("fitbit_flag", "0");
            return ok();
        });
        s.post("garmin/delete", r -> {
            r.user.props.put("garmin_flag", "0");
            return ok();
        });

        // ---- weight and body fat ----
        s.post("anthropometric/create", r -> {
            List<Map<String, Object>> data = Json.parseList(r.need("data"));
            if (data.isEmpty()) throw ng("No measurement was sent.");
            for (Map<String, Object> d : data) {
                String date = Meals.day(d.get("date") != null ? String.valueOf(d.get("date")) : r.s("date"));
                String type = String.valueOf(d.get("type") instanceof Double ? ((Double) d.get("type")).longValue() : d.get("type"));
                String at = String.valueOf(d.get("measured_at") instanceof Double ? ((Double) d.get("measured_at")).longValue() : d.get("measured_at"));
                if (num(d.get("value")) <= 0) continue;
                r.user.table("weight").values().removeIf(w -> date.equals(w.get("date")) && type.equals(w.get("type")) && at.equals(w.get("measured_at")));
                st.add(r.user.table("weight"), map("date", date, "type", type, "measured_at", at, "value", text(num(d.get("value"))),
                        "input_source", d.get("input_source"), "image_id", r.s("image_id")));
                if (type.equals("1")) r.user.props.put("weight", text(num(d.get("value"))));
                if (type.equals("2")) r.user.props.put("fat", text(num(d.get("value"))));
            }
            return ok();
        });
        s.post("anthropometric/delete_wf", r -> {
            String date = Meals.day(r.s("date"));
            String at = r.need("measured_at");
            boolean removed = r.user.table("weight").values().removeIf(w -> date.equals(w.get("date")) && at.equals(w.get("measured_at")));
            if (!removed) throw ng("No measurement was found.");
            return ok();
        });
        s.post("user/get_weight", r -> ok("weight", weightOn(r.user, Meals.day(r.s("date")))));
        s.post("weight/graph", r -> {
            LocalDate end = LocalDate.parse(Meals.day(r.s("end_date")));
            TreeMap<String, Map<String, Object>> byDay = new TreeMap<>();
            // Every day of the span (sent newest first); a day without a measurement has its exist flags at "0".
            for (LocalDate d = end.minusDays(spanDays(r.s("span")) - 1); !d.isAfter(end); d = d.plusDays(1)) {
                byDay.put(d.toString(), map("id", byDay.size() + 1, "date", d.toString().replace("-", ""), "weight", "0", "fat", "0", "weight_exist", "0", "fat_exist", "0"));
            }
            for (Map<String, Object> w : r.user.table("weight").values()) {
                String d = (String) w.get("date");
                if (!inSpan(d, end, r.s("span"))) continue;
                Map<String, Object> g = byDay.get(d);
                String k = "1".equals(w.get("type")) ? "weight" : "fat";
                if ("0".equals(g.get(k + "_exist")) || "0".equals(w.get("measured_at"))) {
                    g.put(k, w.get("value"));
                    g.put(k + "_exist", "1");
                }
            }
            return ok("data", new ArrayList<>(byDay.descendingMap().values()));
        });
        s.post("calorie/graph", r -> dailyGraph(r, d -> Meals.totals(r.user, d, -1).get("calorie"), null));
        s.post("calorie/graph_balance", r -> dailyGraph(r, d -> Meals.totals(r.user, d, -1).get("calorie"),
                d -> Meals.basis(r.user, -1).get("calorie") + exerciseCalorie(r.user, d)));
        s.post("exercise/graph", r -> dailyGraph(r, d -> exerciseCalorie(r.user, d), null));
        for (String n : GRAPH_NUTRIENTS) s.post("nutrient/graph_" + n, r -> dailyGraph(r, d -> Meals.totals(r.user, d, -1).get(n), null));
        s.post("level/get_top", r -> level(r.user));

        // ---- blood pressure and glucose ----
        s.post("bloodpressure/setting/get", r -> bpSetting(r.user, true));
        s.post("bloodpressure/setting/set", r -> {
            for (String k : new String[]{"morning_start_time", "morning_end_time", "night_start_time", "night_end_time",
                    "target_systolic_bloodpressure", "target_diastolic_bloodpressure"}) if (r.s(k) != null) r.user.props.put("bp_" + k, r.s(k));
            return ok();
        });
        s.post("bloodpressure/create", r -> {
            List<Map<String, Object>> data = Json.parseList(r.s("data"));
            if (data.isEmpty()) data.add(new LinkedHashMap<>(r.p));
            for (Map<String, Object> d : data) saveBp(r.user, d, new LinkedHashMap<>());
            return ok();
        });
        s.post("bloodpressure/edit", r -> {
            Map<String, Object> bp = Store.find(r.user.table("bloodpressure"), r.need("bloodpressure_id"));
            if (bp == null) throw ng("The blood pressure record was not found.");
            saveBp(r.user, new LinkedHashMap<>(r.p), bp);
            return ok();
        });
        s.post("bloodpressure/delete", r -> {
            if (r.user.table("bloodpressure").remove(r.l("bloodpressure_id", -1)) == null) throw ng("The blood pressure record was not found.");
            return ok();
        });
        s.post("bloodpressure/list", r -> {
            List<Map<String, Object>> all = sortedByTime(r.user.table("bloodpressure"));
            List<Map<String, Object>> out = new ArrayList<>();
            int page = (int) r.l("page", 1);
            for (Map<String, Object> bp : slice(all, page)) out.add(bloodPressure(r.user, bp));
            return ok("bloodpressures", out, "next_page", all.size() > page * Meals.PAGE ? String.valueOf(page + 1) : "");
        });
        s.post("bloodpressure/summary", r -> {
            Map<String, Object> m = ok();
            for (String span : new String[]{"week", "month", "quarter"}) m.put(span, bpSummary(r.user, span));
            return m;
        });
        s.post("bloodpressure/graph/*", r -> bpGraph(r.user, r.tail));
        s.post("bloodpressure/export/*", r -> export(r, "bloodpressure"));
        s.post("omron/purchase_free_bloodpressure", r -> {
            boolean fromOmron = false;
            for (Map<String, Object> bp : r.user.table("bloodpressure").values()) fromOmron |= bp.get("input_device") != null;
            if (!fromOmron) throw ng("No measurement from a connected blood pressure monitor was found.");
            r.user.props.put("omron_free_bloodpressure", "1");
            return ok();
        });
        s.post("bloodglucose/setting/get", r -> bgSetting(r.user, true));
        s.post("bloodglucose/setting/set", r -> {
            for (String k : new String[]{"morning_start_time", "morning_end_time", "daytime_start_time", "daytime_end_time", "night_start_time",
                    "night_end_time", "target_fasting_bloodglucose_level", "target_after_meal_bloodglucose_level"}) if (r.s(k) != null) r.user.props.put("bg_" + k, r.s(k));
            return ok();
        });
        s.post("bloodglucose/create", r -> ok("bloodglucose_id", saveBg(r, new LinkedHashMap<>()).get("id")));
        s.post("bloodglucose/edit", r -> {
            Map<String, Object> bg = Store.find(r.user.table("bloodglucose"), r.need("bloodglucose_id"));
            if (bg == null) throw ng("The blood glucose record was not found.");
            saveBg(r, bg);
            return ok();
        });
        s.post("bloodglucose/delete", r -> {
            if (r.user.table("bloodglucose").remove(r.l("bloodglucose_id", -1)) == null) throw ng("The blood glucose record was not found.");
            return ok();
        });
        s.post("bloodglucose/list", r -> {
            List<Map<String, Object>> all = sortedByTime(r.user.table("bloodglucose"));
            List<Map<String, Object>> out = new ArrayList<>();
            int page = (int) r.l("page", 1);
            for (Map<String, Object> bg : slice(all, page)) out.add(bloodGlucose(r.user, bg));
            return ok("bloodglucoses", out, "next_page", all.size() > page * Meals.PAGE ? String.valueOf(page + 1) : "");
        });
        s.post("bloodglucose/summary", r -> {
            Map<String, Object> m = ok("setting", bgSetting(r.user, false));
            for (String span : new String[]{"week", "month", "quarter"}) m.put(span, bgSummary(r.user, span));
            return m;
        });
        s.post("bloodglucose/graph/*", r -> bgGraph(r.user, r.tail));
        s.post("bloodglucose/export/*", r -> export(r, "bloodglucose"));

        // ---- goals ----
        s.post("diet/nutrition", r -> nutritionData(r.user, r.d("weight", num(r.user.prop("weight", "60"))), r.l("term", 90),
                r.d("protein_percentage", 15), r.d("lipid_percentage", 25), r.d("carbohydrate_percentage", 60)));
        s.post("diet/get_goal_setting", r -> {
            Map<String, Object> goal = currentGoal(r.user);
            double w = goal == null ? num(r.user.prop("weight", "60")) : num(goal.get("weight"));
            long term = goal == null ? 90 : (long) num(goal.get("term"));
            Map<String, Object> recommended = nutritionData(r.user, w, term, 15, 25, 60);
            Map<String, Object> custom = goal == null ? recommended : nutritionData(r.user, w, term, num(goal.get("protein_percentage")),
                    num(goal.get("lipid_percentage")), num(goal.get("carbohydrate_percentage")));
            Map<String, Object> weekly = Accounts.programme(r.user, "week_calorie_freely");
            weekly.put("button_label", "Weekly calorie budget");
            return ok("goal", goal == null ? null : map("term", text(num(goal.get("term"))), "weight", goal.get("weight"), "fat", goal.get("fat") == null ? "" : goal.get("fat"),
                            "calculation_type", goal.get("calculation_type") == null ? "0" : goal.get("calculation_type"), "updated_at", goal.get("updated_at"), "setting_source", 1,
                            "is_setting_week_calories", 0, "is_fix_calorie", "1".equals(goal.get("calculation_type")) ? 1 : 0, "goal_id", goal.get("id")),
                    "pfc_percentage_range", map("protein", map("from", 13, "to", 20), "lipid", map("from", 20, "to", 30), "carbohydrate", map("from", 50, "to", 65)),
                    "preset_pfc_percentage", map("protein", "15", "lipid", "25", "carbohydrate", "60"),
                    "recommend_nutrition", recommended, "pfc_nutrition", recommended, "custom_nutrition", custom,
                    "week_calorie_freely", weekly);
        });
        s.post("diet/create", r -> {
            Map<String, Object> old = currentGoal(r.user);
            if (old != null && !"1".equals(r.s("force_create")) && Meals.day(null).equals(String.valueOf(old.get("updated_at")).substring(0, 10))) {
                return map("result", "warning", "error_message", "A goal was already set today. Set this one instead?");
            }
            Map<String, Object> g = new LinkedHashMap<>();
            for (String k : new String[]{"weight", "fat", "term", "calculation_type", "calorie", "protein", "lipid", "carbohydrate", "available_carbohydrate",
                    "fiber", "salt_amount", "protein_percentage", "lipid_percentage", "carbohydrate_percentage"}) g.put(k, r.s(k));
            if (g.get("weight") == null) throw ng("weight is required");
            g.put("updated_at", Meals.now());
            st.add(r.user.table("goal"), g);
            return ok("goal_id", g.get("id"));
        });
        s.post("diet/edit_term", r -> {
            Map<String, Object> g = Store.find(r.user.table("goal"), r.need("goal_id"));
            if (g == null) throw ng("The goal was not found.");
            g.put("term", r.need("term"));
            g.put("updated_at", Meals.now());
            return ok();
        });
        s.post("diet/get_goal", r -> {
            Map<String, Object> g = currentGoal(r.user);
            return ok("weight", g == null ? null : g.get("weight"), "fat", g == null ? null : g.get("fat"), "term", g == null ? null : g.get("term"),
                    "goal_id", g == null ? null : g.get("id"));
        });

        // ---- memos ----
        s.post("memo/list", r -> {
            List<Map<String, Object>> all = new ArrayList<>(r.user.table("memo").values());
            all.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("date")).reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : slice(all, (int) r.l("page", 1))) out.add(map("date", ((String) m.get("date")).replace("-", ""), "memo", m.get("memo"))); // yyyyMMdd, as the memo list reads it
            return ok("data", out);
        });
        s.post("memo/get", r -> {
            Map<String, Object> m = memo(r.user, Meals.day(r.s("date")));
            return ok("data", m == null ? null : m.get("memo"));
        });
        s.post("memo/regist", r -> {
            String date = Meals.day(r.s("date"));
            Map<String, Object> m = memo(r.user, date);
            if (m == null) m = st.add(r.user.table("memo"), map("date", date));
            m.put("memo", r.s("memo", ""));
            return ok();
        });
        s.post("memo/delete", r -> {
            Map<String, Object> m = memo(r.user, Meals.day(r.s("date")));
            if (m == null) throw ng("There is no memo on this day.");
            r.user.table("memo").remove((Long) m.get("id"));
            return ok();
        });
    }

    // ---- exercise ----

    /** A listed exercise's calorie comes from its METs, a counted one's from its per-unit calorie, any other's (manual, own) as sent. */
    private Map<String, Object> saveExercise(BackendServer.Req r, Map<String, Object> e) {
        String type = r.s("register_type", (String) e.getOrDefault("register_type", "0"));
        e.put("register_type", type);
        e.put("exercise_date", Meals.day(r.s("exercise_date", (String) e.get("exercise_date"))));
        for (String k : new String[]{"exercise_id", "exercise_hour", "exercise_count", "exercise_set_count", "exercise_name", "calorie_per_unit", "exercise_manual_id"}) {
            if (r.s(k) != null) e.put(k, r.s(k));
        }
        double calorie;
        if (type.equals("0") && e.get("exercise_id") != null) {
            Map<String, Object> ex = exercise((String) e.get("exercise_id"));
            if (ex == null) throw ng("The exercise was not found.");
            e.put("exercise_name", ex.get("name"));
            e.put("category_name", ex.get("category_name"));
            double hours = minutes(e.get("exercise_hour")) / 60.0;
            calorie = num(ex.get("mets")) * weightOn(r.user, (String) e.get("exercise_date")) * hours * 1.05;
        } else if (type.equals("1") && (r.s("calorie_per_unit") != null || e.get("calorie_per_unit") != null)) {
            double units = num(e.getOrDefault("exercise_count", e.get("exercise_hour")));
            calorie = num(e.get("calorie_per_unit")) * Math.max(1, units) * Math.max(1, num(e.getOrDefault("exercise_set_count", "1")));
        } else {
            calorie = r.d("calorie", num(e.get("calorie")));
        }
        e.put("calorie", text(calorie));
        e.put("updated_at", Meals.now());
        if (!e.containsKey("id")) {
            e.put("created_at", Meals.now());
            st.add(r.user.table("exercise"), e);
        }
        return e;
    }

    static Map<String, Object> exercise(String id) {
        for (Map<String, Object> e : EXERCISES) if (e.get("exercise_id").equals(id)) return e;
        return null;
    }

    /** ExerciseHistories: a stored exercise as the home screen lists it. */
    static Map<String, Object> exerciseHistory(Store.User u, Map<String, Object> e) {
        Map<String, Object> h = new LinkedHashMap<>();
        for (String k : new String[]{"calorie", "calorie_per_unit", "category_name", "created_at", "exercise_count", "exercise_date", "exercise_hour",
                "exercise_id", "exercise_name", "exercise_set_count", "register_type", "step", "updated_at"}) h.put(k, e.get(k) == null ? null : String.valueOf(e.get(k)));
        h.put("id", String.valueOf(e.get("id")));
        h.put("history_id", String.valueOf(e.get("id")));
        h.put("user_id", String.valueOf(u.id));
        h.put("calorie_consumption", e.get("calorie"));
        h.put("exercise_history_manual_id", e.get("exercise_manual_id"));
        long min = minutes(e.get("exercise_hour"));
        h.put("formated_hour", e.get("exercise_hour") == null ? null : String.format("%d:%02d", min / 60, min % 60));
        Map<String, Object> ex = exercise((String) e.get("exercise_id"));
        if (ex != null) {
            h.put("exercise", map("id", ex.get("exercise_id"), "name", ex.get("name"), "mets", ex.get("mets"), "exercise_category_id", ex.get("category_id"),
                    "small_category_name", ex.get("category_name"), "unit", "minute"));
        }
        return h;
    }

    /** exercise_hour as the app writes it, hours and minutes ("0115" is 1 h 15 min), in minutes. */
    private static long minutes(Object hhmm) {
        long v = (long) num(hhmm);
        return v / 100 * 60 + v % 100;
    }

    static double exerciseCalorie(Store.User u, String date) {
        double sum = 0;
        for (Map<String, Object> e : u.table("exercise").values()) if (date.equals(e.get("exercise_date"))) sum += num(e.get("calorie"));
        return sum;
    }

    private Map<String, Object> importSteps(Store.User u, List<Map<String, Object>> data, String dateKey, String source) {
        int n = 0;
        for (Map<String, Object> d : data) {
            String date = Meals.day(String.valueOf(d.get(dateKey)));
            double steps = num(d.get("step"));
            u.table("exercise").values().removeIf(e -> "3".equals(e.get("register_type")) && date.equals(e.get("exercise_date")) && source.equals(e.get("source")));
            st.add(u.table("exercise"), map("register_type", "3", "exercise_date", date, "step", text(steps), "source", source,
                    "exercise_name", "Steps", "calorie", text(steps * 0.0005 * weightOn(u, date)), "created_at", Meals.now(), "updated_at", Meals.now()));
            n++;
        }
        return ok("count", n);
    }

    /** The device's own data can't be fetched here: the request (device, start date) is stored. */
    private Map<String, Object> wearableImport(BackendServer.Req r, String name) {
        if (!"1".equals(r.user.props.get(name + "_flag"))) throw ng("No " + name + " account is linked.");
        st.add(r.user.table("wearable_import"), map("device", name, "date", Meals.day(r.s("date"))));
        return ok("count", 0);
    }

    // ---- weight ----

    /** The latest weight measured on or before the date, else the profile's. */
    static double weightOn(Store.User u, String date) {
        String best = null;
        double w = num(u.prop("weight", "60"));
        for (Map<String, Object> x : u.table("weight").values()) {
            String d = (String) x.get("date");
            if ("1".equals(x.get("type")) && d.compareTo(date) <= 0 && (best == null || d.compareTo(best) >= 0)) {
                best = d;
                w = num(x.get("value"));
            }
        }
        return w;
    }

    /** Weight (type "1") or body fat (type "2") of a day: morning (measured_at "0"), night ("1"), change from the day before and the goal. */
    static Map<String, Object> weightOfDay(Store.User u, String date, String type) {
        String morning = null;
        String night = null;
        String before = null;
        String beforeDate = LocalDate.parse(date).minusDays(1).toString();
        for (Map<String, Object> x : u.table("weight").values()) {
            if (!type.equals(x.get("type"))) continue;
            if (date.equals(x.get("date"))) {
                if ("1".equals(x.get("measured_at"))) night = (String) x.get("value");
                else morning = (String) x.get("value");
            } else if (beforeDate.equals(x.get("date"))) {
                before = (String) x.get("value");
            }
        }
        String today = morning != null ? morning : night;
        Map<String, Object> goal = currentGoal(u);
        String goalValue = goal == null ? null : (String) goal.get(type.equals("1") ? "weight" : "fat");
        // An absent reading is "-", as the app reads it (its record screen strips the dash, its delete button looks for it)
        return map("morning", morning == null ? "-" : morning, "night", night == null ? "-" : night,
                "the_day_before_ratio", today != null && before != null ? text(num(today) - num(before)) : null,
                "goal", goalValue,
                "goal_direction", goalValue == null || today == null ? 0 : Double.compare(num(goalValue), num(today)));
    }

    private static boolean inSpan(String date, LocalDate end, String span) {
        LocalDate d = LocalDate.parse(date);
        return !d.isAfter(end) && d.isAfter(end.minusDays(spanDays(span)));
    }

    static int spanDays(String span) {
        if (span == null || span.length() < 2) return 180;
        int n = Integer.parseInt(span.replaceAll("\\D", "").isEmpty() ? "6" : span.replaceAll("\\D", ""));
        switch (Character.toUpperCase(span.charAt(span.length() - 1))) {
            case 'D': return n;
            case 'W': return n * 7;
            case 'Y': return n * 365;
            default: return n * 30;
        }
    }

    /** One point ({id, date, value1[, value2]}) for each day of the span, newest first (the graphs draw the first one at the right edge). */
    private Map<String, Object> dailyGraph(BackendServer.Req r, Function<String, Double> v1, Function<String, Double> v2) {
        LocalDate end = LocalDate.parse(Meals.day(r.s("end_date")));
        List<Map<String, Object>> data = new ArrayList<>();
        for (LocalDate day = end; day.isAfter(end.minusDays(spanDays(r.s("span")))); day = day.minusDays(1)) {
            String d = day.toString();
            Map<String, Object> p = map("id", data.size() + 1, "date", d.replace("-", ""), "value1", text(v1.apply(d)));
            if (v2 != null) p.put("value2", text(v2.apply(d)));
            data.add(p);
        }
        return ok("data", data);
    }

    /** Points: 10 for each meal type recorded on a day, 5 for a weight, 5 for an exercise; a level every 100 points. */
    private static Map<String, Object> level(Store.User u) {
        Map<String, Integer> byDay = new TreeMap<>();
        int meals = 0, weights = 0, exercises = 0;
        TreeSet<String> mealKeys = new TreeSet<>();
        for (Map<String, Object> m : u.table("meal").values()) {
            if (mealKeys.add(m.get("meal_date") + "/" + m.get("type"))) {
                byDay.merge((String) m.get("meal_date"), 10, Integer::sum);
                meals += 10;
            }
        }
        for (Map<String, Object> w : u.table("weight").values()) {
            byDay.merge((String) w.get("date"), 5, Integer::sum);
            weights += 5;
        }
        for (Map<String, Object> e : u.table("exercise").values()) {
            byDay.merge((String) e.get("exercise_date"), 5, Integer::sum);
            exercises += 5;
        }
        int total = meals + weights + exercises;
        return ok("level", 1 + total / 100, "score_current", total % 100, "score_requirements", 100, "days", byDay.size(),
                "today_score", String.valueOf(byDay.getOrDefault(Meals.day(null), 0)),
                "another_score", List.of(map("type", 1, "title", "Meals", "total_score", meals, "detail_score", String.valueOf(meals)),
                        map("type", 2, "title", "Weight", "total_score", weights, "detail_score", String.valueOf(weights)),
                        map("type", 3, "title", "Exercise", "total_score", exercises, "detail_score", String.valueOf(exercises))));
    }

    // ---- blood pressure ----

    private static Map<String, Object> bpSetting(Store.User u, boolean withResult) {
        Map<String, Object> m = withResult ? ok() : map();
        m.put("morning_start_time", u.prop("bp_morning_start_time", "0400"));
        m.put("morning_end_time", u.prop("bp_morning_end_time", "1100"));
        m.put("night_start_time", u.prop("bp_night_start_time", "1800"));
        m.put("night_end_time", u.prop("bp_night_end_time", "0200"));
        m.put("target_systolic_bloodpressure", withResult ? (Object) Integer.parseInt(u.prop("bp_target_systolic_bloodpressure", "135")) : u.prop("bp_target_systolic_bloodpressure", "135"));
        m.put("target_diastolic_bloodpressure", withResult ? (Object) Integer.parseInt(u.prop("bp_target_diastolic_bloodpressure", "85")) : u.prop("bp_target_diastolic_bloodpressure", "85"));
        return m;
    }

    private void saveBp(Store.User u, Map<String, Object> d, Map<String, Object> bp) {
        for (String k : new String[]{"systolic_bloodpressure", "diastolic_bloodpressure", "pulse", "measure_datetime", "temperature", "weather",
                "input_source", "input_device", "input_serial_number"}) {
            Object v = d.get(k);
            if (v != null && !String.valueOf(v).isEmpty()) bp.put(k, v instanceof Double ? text((Double) v) : String.valueOf(v));
        }
        if (num(bp.get("systolic_bloodpressure")) <= 0 || num(bp.get("diastolic_bloodpressure")) <= 0 || bp.get("measure_datetime") == null) {
            throw ng("Please enter the blood pressure and the time it was measured.");
        }
        if (!bp.containsKey("id")) st.add(u.table("bloodpressure"), bp);
    }

    static Map<String, Object> bloodPressure(Store.User u, Map<String, Object> bp) {
        Map<String, Object> m = new LinkedHashMap<>(bp);
        m.remove("id");
        m.put("bloodpressure_id", String.valueOf(bp.get("id")));
        m.put("systolic_bloodpressure_exceed", num(bp.get("systolic_bloodpressure")) > num(u.prop("bp_target_systolic_bloodpressure", "135")) ? "1" : "0");
        m.put("diastolic_bloodpressure_exceed", num(bp.get("diastolic_bloodpressure")) > num(u.prop("bp_target_diastolic_bloodpressure", "85")) ? "1" : "0");
        // The list shows the morning (0) or night (1) icon; a time outside both shows none.
        int zone = List.of("morning", "night").indexOf(zone(u, "bp_", (String) bp.get("measure_datetime"), new String[]{"morning", "night"}));
        m.put("morning_or_night", zone < 0 ? null : String.valueOf(zone));
        return m;
    }

    /** Which time zone of the settings (morning/daytime/night) a measurement time falls in, or "other". */
    private static String zone(Store.User u, String prefix, String datetime, String[] zones) {
        String hm = datetime != null && datetime.length() >= 16 ? datetime.substring(11, 13) + datetime.substring(14, 16) : "1200";
        String[] defaults = prefix.equals("bp_") ? new String[]{"0400", "1100", "1800", "0200"} : new String[]{"0400", "1100", "1100", "1800", "1800", "0200"};
        for (int i = 0; i < zones.length; i++) {
            String from = u.prop(prefix + zones[i] + "_start_time", defaults[2 * i]);
            String to = u.prop(prefix + zones[i] + "_end_time", defaults[2 * i + 1]);
            boolean in = from.compareTo(to) <= 0 ? hm.compareTo(from) >= 0 && hm.compareTo(to) < 0 : hm.compareTo(from) >= 0 || hm.compareTo(to) < 0;
            if (in) return zones[i];
        }
        return "other";
    }

    private static LocalDate spanStart(String span) {
        LocalDate today = LocalDate.now();
        return span.equals("week") ? today.minusDays(6) : span.equals("month") ? today.minusMonths(1).plusDays(1) : today.minusMonths(3).plusDays(1);
    }

    private static List<Map<String, Object>> inSpan(Map<Long, Map<String, Object>> table, String span) {
        String from = spanStart(span).toString();
        return Store.select(table, x -> String.valueOf(x.get("measure_datetime")).compareTo(from) >= 0);
    }

    private static Map<String, Object> bpSummary(Store.User u, String span) {
        List<Map<String, Object>> rows = inSpan(u.table("bloodpressure"), span);
        Map<String, Object> avg = map("pulse", text(avg(rows, "pulse")));
        Map<String, Object> max = map("pulse", text(max(rows, "pulse")));
        for (String z : new String[]{"morning", "night"}) {
            List<Map<String, Object>> zr = new ArrayList<>();
            for (Map<String, Object> x : rows) if (z.equals(zone(u, "bp_", (String) x.get("measure_datetime"), new String[]{"morning", "night"}))) zr.add(x);
            avg.put(z, bpDetail(u, avg(zr, "systolic_bloodpressure"), avg(zr, "diastolic_bloodpressure")));
            max.put(z, bpDetail(u, max(zr, "systolic_bloodpressure"), max(zr, "diastolic_bloodpressure")));
        }
        Map<String, Object> weather = new LinkedHashMap<>();
        String[] names = {"sunny", "cloudy", "rain", "snow"};
        for (int i = 0; i < names.length; i++) {
            List<Map<String, Object>> wr = new ArrayList<>();
            for (Map<String, Object> x : rows) if (String.valueOf(i + 1).equals(x.get("weather")) || names[i].equals(x.get("weather"))) wr.add(x);
            weather.put(names[i], bpDetail(u, avg(wr, "systolic_bloodpressure"), avg(wr, "diastolic_bloodpressure")));
        }
        return map("start_date", spanStart(span).toString().replace("-", ""), "end_date", LocalDate.now().toString().replace("-", ""), "average", avg, "maximum", max, "weather", weather);
    }

    private static Map<String, Object> bpDetail(Store.User u, double sys, double dia) {
        return map("systolic_bloodpressure", text(sys), "diastolic_bloodpressure", text(dia),
                "systolic_bloodpressure_exceed", sys > num(u.prop("bp_target_systolic_bloodpressure", "135")) ? "1" : "0",
                "diastolic_bloodpressure_exceed", dia > num(u.prop("bp_target_diastolic_bloodpressure", "85")) ? "1" : "0");
    }

    private static double avg(List<Map<String, Object>> rows, String k) {
        double sum = 0;
        int n = 0;
        for (Map<String, Object> x : rows) if (x.get(k) != null && !String.valueOf(x.get(k)).isEmpty()) { sum += num(x.get(k)); n++; }
        return n == 0 ? 0 : sum / n;
    }

    private static double max(List<Map<String, Object>> rows, String k) {
        double m = 0;
        for (Map<String, Object> x : rows) m = Math.max(m, num(x.get(k)));
        return m;
    }

    /** Per day: the day's average readings beside what was eaten and weighed, for all, morning and night readings. */
    private Map<String, Object> bpGraph(Store.User u, String type) {
        Map<String, Object> m = ok("setting", bpSetting(u, false));
        for (String z : new String[]{"all", "morning", "night"}) {
            TreeMap<String, List<Map<String, Object>>> byDay = new TreeMap<>();
            for (Map<String, Object> x : u.table("bloodpressure").values()) {
                if (z.equals("all") || z.equals(zone(u, "bp_", (String) x.get("measure_datetime"), new String[]{"morning", "night"}))) {
                    byDay.computeIfAbsent(String.valueOf(x.get("measure_datetime")).substring(0, 10), k -> new ArrayList<>()).add(x);
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byDay.entrySet()) {
                Map<String, Object> p = dayNutrition(u, e.getKey());
                p.put("systolic_bloodpressure", (int) Math.round(avg(e.getValue(), "systolic_bloodpressure")));
                p.put("diastolic_bloodpressure", (int) Math.round(avg(e.getValue(), "diastolic_bloodpressure")));
                p.put("temperature", r1(avg(e.getValue(), "temperature")));
                out.add(p);
            }
            m.put(z, type.equals("daily") ? everyDay(out) : out);
        }
        for (String span : new String[]{"week", "month", "quarter"}) {
            List<Map<String, Object>> rows = inSpan(u.table("bloodpressure"), span);
            List<Map<String, Object>> data = new ArrayList<>();
            for (int h = 0; h < 24; h += 3) {
                List<Map<String, Object>> in = new ArrayList<>();
                for (Map<String, Object> x : rows) {
                    int hour = Integer.parseInt(String.valueOf(x.get("measure_datetime")).substring(11, 13));
                    if (hour >= h && hour < h + 3) in.add(x);
                }
                if (in.isEmpty()) continue;
                double sys = avg(in, "systolic_bloodpressure");
                data.add(map("timezone_start", h, "timezone_end", h + 3, "systolic_bloodpressure", (int) Math.round(sys),
                        "diastolic_bloodpressure", (int) Math.round(avg(in, "diastolic_bloodpressure")),
                        "less_than_criteria", sys < num(u.prop("bp_target_systolic_bloodpressure", "135")) ? 1 : 0));
            }
            m.put(span, map("data", data, "criteria_value", Integer.parseInt(u.prop("bp_target_systolic_bloodpressure", "135")),
                    "start_date", spanStart(span).toString(), "end_date", LocalDate.now().toString()));
            m.put(span + "_date", spanStart(span) + " - " + LocalDate.now());
        }
        return m;
    }

    /** The daily charts read one entry per day of their longest span (181 days), newest first; a day without readings has just its date. */
    private static List<Map<String, Object>> everyDay(List<Map<String, Object>> days) {
        Map<Object, Map<String, Object>> byDate = new LinkedHashMap<>();
        for (Map<String, Object> d : days) byDate.put(d.get("date"), d);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < 181; i++) {
            String date = LocalDate.now().minusDays(i).toString();
            out.add(byDate.getOrDefault(date, map("date", date)));
        }
        return out;
    }

    private static Map<String, Object> dayNutrition(Store.User u, String date) {
        Map<String, Double> t = Meals.totals(u, date, -1);
        Map<String, Object> m = map("date", date, "weight", r1(weightOn(u, date)));
        for (String k : new String[]{"calorie", "protein", "lipid", "fiber", "salt_amount", "available_carbohydrate"}) m.put(k, r1(t.get(k)));
        return m;
    }

    private static double r1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    // ---- blood glucose ----

    static final String[] BG_TIMING = {"uncategorized", "before_meal", "after_meal", "before_sleep"};

    private static Map<String, Object> bgSetting(Store.User u, boolean withResult) {
        Map<String, Object> m = withResult ? ok() : map();
        String[] keys = {"morning_start_time", "morning_end_time", "daytime_start_time", "daytime_end_time", "night_start_time", "night_end_time"};
        String[] defaults = {"0400", "1100", "1100", "1800", "1800", "0200"};
        for (int i = 0; i < keys.length; i++) m.put(keys[i], u.prop("bg_" + keys[i], defaults[i]));
        m.put("target_fasting_bloodglucose_level", Integer.parseInt(u.prop("bg_target_fasting_bloodglucose_level", "110")));
        m.put("target_after_meal_bloodglucose_level", Integer.parseInt(u.prop("bg_target_after_meal_bloodglucose_level", "140")));
        return m;
    }

    private Map<String, Object> saveBg(BackendServer.Req r, Map<String, Object> bg) {
        for (String k : new String[]{"bloodglucose_level", "measure_datetime", "measure_timing"}) if (r.p.containsKey(k)) bg.put(k, r.p.get(k));
        if (num(bg.get("bloodglucose_level")) <= 0 || bg.get("measure_datetime") == null) throw ng("Please enter the blood glucose level and the time it was measured.");
        if (!bg.containsKey("id")) st.add(r.user.table("bloodglucose"), bg);
        return bg;
    }

    private static boolean bgExceeds(Store.User u, Map<String, Object> bg) {
        String timing = String.valueOf(bg.get("measure_timing"));
        double target = timing.equals("2") ? num(u.prop("bg_target_after_meal_bloodglucose_level", "140")) : num(u.prop("bg_target_fasting_bloodglucose_level", "110"));
        return num(bg.get("bloodglucose_level")) > target;
    }

    static Map<String, Object> bloodGlucose(Store.User u, Map<String, Object> bg) {
        Map<String, Object> m = new LinkedHashMap<>(bg);
        m.remove("id");
        m.put("bloodglucose_id", String.valueOf(bg.get("id")));
        m.put("bloodglucose_level_exceed", bgExceeds(u, bg) ? "1" : "0");
        // The list shows the morning (1), daytime (2) or night (3) icon.
        int zone = List.of("morning", "daytime", "night").indexOf(zone(u, "bg_", (String) bg.get("measure_datetime"), new String[]{"morning", "daytime", "night"}));
        m.put("measure_timezone", zone < 0 ? null : String.valueOf(zone + 1));
        return m;
    }

    private static String timingKey(Map<String, Object> bg) {
        int t = (int) num(bg.get("measure_timing"));
        return BG_TIMING[t >= 0 && t < BG_TIMING.length ? t : 0] + "_bloodglucose_level";
    }

    private static Map<String, Object> bgDetail(Store.User u, List<Map<String, Object>> rows, boolean maximum) {
        Map<String, Object> d = new LinkedHashMap<>();
        for (String t : BG_TIMING) {
            List<Map<String, Object>> tr = new ArrayList<>();
            for (Map<String, Object> x : rows) if (timingKey(x).startsWith(t)) tr.add(x);
            double v = maximum ? max(tr, "bloodglucose_level") : avg(tr, "bloodglucose_level");
            d.put(t + "_bloodglucose_level", text(v));
            if (!t.equals("uncategorized")) {
                double target = t.equals("after_meal") ? num(u.prop("bg_target_after_meal_bloodglucose_level", "140")) : num(u.prop("bg_target_fasting_bloodglucose_level", "110"));
                d.put(t + "_bloodglucose_level_exceed", v > target ? "1" : "0");
            }
        }
        return d;
    }

    private static Map<String, Object> bgSummary(Store.User u, String span) {
        List<Map<String, Object>> rows = inSpan(u.table("bloodglucose"), span);
        Map<String, Object> avg = new LinkedHashMap<>();
        Map<String, Object> max = new LinkedHashMap<>();
        for (String z : new String[]{"morning", "daytime", "night", "all"}) {
            List<Map<String, Object>> zr = new ArrayList<>();
            for (Map<String, Object> x : rows) {
                if (z.equals("all") || z.equals(zone(u, "bg_", (String) x.get("measure_datetime"), new String[]{"morning", "daytime", "night"}))) zr.add(x);
            }
            avg.put(z, bgDetail(u, zr, false));
            max.put(z, bgDetail(u, zr, true));
        }
        return map("start_date", spanStart(span).toString().replace("-", ""), "end_date", LocalDate.now().toString().replace("-", ""), "average", avg, "maximum", max);
    }

    private Map<String, Object> bgGraph(Store.User u, String type) {
        Map<String, Object> m = ok("setting", bgSetting(u, false));
        for (String z : new String[]{"all", "morning", "daytime", "night"}) {
            TreeMap<String, List<Map<String, Object>>> byDay = new TreeMap<>();
            for (Map<String, Object> x : u.table("bloodglucose").values()) {
                if (z.equals("all") || z.equals(zone(u, "bg_", (String) x.get("measure_datetime"), new String[]{"morning", "daytime", "night"}))) {
                    byDay.computeIfAbsent(String.valueOf(x.get("measure_datetime")).substring(0, 10), k -> new ArrayList<>()).add(x);
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byDay.entrySet()) {
                Map<String, Object> p = dayNutrition(u, e.getKey());
                for (String t : BG_TIMING) {
                    List<Map<String, Object>> tr = new ArrayList<>();
                    for (Map<String, Object> x : e.getValue()) if (timingKey(x).startsWith(t)) tr.add(x);
                    p.put(t + "_bloodglucose_level", tr.isEmpty() ? null : (int) Math.round(avg(tr, "bloodglucose_level")));
                }
                out.add(p);
            }
            m.put(z, type.equals("daily") ? everyDay(out) : out);
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> x : sortedByTime(u.table("bloodglucose"))) all.add(bloodGlucose(u, x));
        m.put("bloodglucoses", all);
        for (String span : new String[]{"week", "month", "quarter"}) m.put(span + "_date", spanStart(span) + " - " + LocalDate.now());
        return m;
    }

    // ---- exports ----

    /** Makes the CSV (or the PDF's text) of the records in the dates asked and keeps it as a mail to the address given. */
    private Map<String, Object> export(BackendServer.Req r, String table) {
        String kind = r.tail;
        if (!kind.equals("pdf") && !kind.equals("csv")) throw ng("Unknown export format " + kind);
        String mail = r.need("mail_address");
        String body = Pages.exportText(r.user, table, Meals.day(r.s("start_date")), Meals.day(r.s("end_date")));
        st.add(r.user.table("export"), map("kind", kind, "table", table, "mail_address", mail, "character_code", r.s("character_code"), "body", body));
        return ok();
    }

    static List<Map<String, Object>> sortedByTime(Map<Long, Map<String, Object>> table) {
        List<Map<String, Object>> all = new ArrayList<>(table.values());
        all.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.get("measure_datetime"))).reversed());
        return all;
    }

    private static List<Map<String, Object>> slice(List<Map<String, Object>> all, int page) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * Meals.PAGE));
        return all.subList(from, Math.min(all.size(), from + Meals.PAGE));
    }

    // ---- goals and memos ----

    static Map<String, Object> currentGoal(Store.User u) {
        Map<String, Object> g = null;
        for (Map<String, Object> x : u.table("goal").values()) g = x;
        return g;
    }

    /** Daily grams of each nutrient for a target weight reached over term days, split by the PFC percentages. */
    private static Map<String, Object> nutritionData(Store.User u, double targetWeight, long termDays, double p, double l, double c) {
        double now = weightOn(u, Meals.day(null));
        double energy = Meals.basis(u, -1).get("calorie");
        energy = Math.max(1200, energy - (now - targetWeight) * 7200 / Math.max(7, termDays));
        double carb = energy * c / 100 / 4;
        double fiber = 20;
        return ok("protein", text(energy * p / 100 / 4), "lipid", text(energy * l / 100 / 9), "carbohydrate", text(carb),
                "available_carbohydrate", text(carb - fiber), "fiber", text(fiber), "salt_amount", "7", "calorie", text(energy),
                "protein_percentage", text(p), "lipid_percentage", text(l), "carbohydrate_percentage", text(c));
    }

    private static Map<String, Object> memo(Store.User u, String date) {
        for (Map<String, Object> m : u.table("memo").values()) if (date.equals(m.get("date"))) return m;
        return null;
    }
}
