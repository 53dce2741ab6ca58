// Stand-in for the app's back-end server: web pages, images, exports and share images that the app opens by URL.
package backend;

import static backend.BackendServer.map;
import static backend.BackendServer.ng;
import static backend.Foods.text;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

/** GET pages under the web root and the API root; images by id; exports as text; the day's share image. */
final class Pages {
    /** The web forms' titles by name (form?name=...). */
    private static final Map<String, String> FORMS = Map.of("menu_request", "Request a food", "menu_request_with_code", "Report a product",
            "inquiry", "Ask a question", "support_inquiry", "Contact us");

    private final BackendServer s;
    private final Store st;

    Pages(BackendServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.page("api/image/show", r -> {
            for (Store.User u : st.users.values()) {
                Map<String, Object> img = Store.find(u.table("image"), r.s("image_id"));
                if (img != null && String.valueOf(img.get("key")).equals(r.s("key"))) return new BackendServer.Raw((byte[]) img.get("bytes"), "image/jpeg");
            }
            throw ng("The image was not found.");
        });
        s.page("api/image/analysis/show", r -> {
            Store.User u = need(r);
            Map<String, Object> a = Store.find(u.table("analysis"), r.s("image_id"));
            Map<String, Object> img = a == null ? null : u.table("image").get((Long) a.get("image_id"));
            if (img == null) throw ng("The image was not found.");
            return new BackendServer.Raw((byte[]) img.get("bytes"), "image/jpeg");
        });
        s.page("api/bloodpressure/export/html", r -> exportPage(need(r), "bloodpressure", r));
        s.page("api/bloodglucose/export/html", r -> exportPage(need(r), "bloodglucose", r));
        s.page("api/fitbit/auth", r -> link(need(r), "fitbit"));
        s.page("api/garmin/auth", r -> link(need(r), "garmin"));
        s.page("app/web/meal/advice", r -> {
            Store.User u = need(r);
            String date = Meals.day(r.s("date"));
            Map<String, Double> sum = Meals.totals(u, date, -1);
            Map<String, Double> basis = Meals.basis(u, -1);
            StringBuilder sb = new StringBuilder("<table>");
            for (String k : new String[]{"calorie", "protein", "lipid", "carbohydrate", "fiber", "salt_amount"}) {
                double have = sum.get(k);
                double want = basis.get(k);
                sb.append("<tr><td>").append(k).append("</td><td>").append(text(have)).append(" / ").append(text(want)).append("</td><td>")
                        .append(have < want * 0.8 ? "a little more" : have > want * 1.2 ? "a little less" : "good").append("</td></tr>");
            }
            return html("Advice for " + date, sb.append("</table>").toString());
        });
        s.page("app/web/instruct/join", this::invitePage);
        s.page("app/web/user/join", this::invitePage);
        s.page("app/web/predict/weight", r -> {
            Store.User u = need(r);
            String today = Meals.day(null);
            double now = Vitals.weightOn(u, today);
            double weekAgo = Vitals.weightOn(u, java.time.LocalDate.parse(today).minusDays(7).toString());
            return html("Weight forecast", "<p>Now: " + text(now) + " kg</p><p>In 30 days at this pace: " + text(now + (now - weekAgo) / 7 * 30) + " kg</p>");
        });
        s.page("app/web/connect/list", r -> {
            Store.User u = need(r);
            String q = "?user_id=" + u.id + "&token=" + r.token;
            return html("Connected services", "<ul><li>Fitbit: " + ("1".equals(u.props.get("fitbit_flag")) ? "linked" : "<a href=\"" + s.apiUrl() + "fitbit/auth" + q + "\">link</a>")
                    + "</li><li>Garmin: " + ("1".equals(u.props.get("garmin_flag")) ? "linked" : "<a href=\"" + s.apiUrl() + "garmin/auth" + q + "\">link</a>") + "</li></ul>");
        });
        s.page("purchase", r -> {
            Store.User u = need(r);
            StringBuilder sb = new StringBuilder("<ul>");
            for (String f : Accounts.FUNCTIONS) sb.append("<li>").append(f).append(": ").append(Accounts.paid(u, f) ? "purchased" : "not purchased").append("</li>");
            return html("Premium (" + r.s("path", "") + ")", sb.append("</ul>").toString());
        });
        s.page("form", this::formPage);
        // The form's answers go to the app as JSON (WebViewDialog's closeWebView), which sends them on with the new profile.
        s.page("onboarding.html", r -> html("Welcome", "<form onsubmit=\"TelletiaWebInterface.closeWebView(JSON.stringify("
                + "Object.fromEntries(new FormData(this)))); return false;\"><p>What brings you here?</p>"
                + "<p><label><input type=\"radio\" name=\"purpose\" value=\"1\" checked> Lose weight</label></p>"
                + "<p><label><input type=\"radio\" name=\"purpose\" value=\"2\"> Keep my weight</label></p>"
                + "<p><label><input type=\"radio\" name=\"purpose\" value=\"3\"> Eat more healthily</label></p><button>Start</button></form>"));
        s.page("*", r -> {
            Store.User u = r.user;
            return html(r.web.path.isEmpty() ? "Home" : r.web.path, u == null ? "<p>Not logged in.</p>" : "<p>User " + u.id + "</p>");
        });
    }

    private Store.User need(BackendServer.Req r) {
        if (r.user == null || (r.s("user_id") != null && !r.s("user_id").equals(String.valueOf(r.user.id)))) {
            throw ng("invalid access token", "invalid_token", 1);
        }
        return r.user;
    }

    /**
     * The web forms that the Remote Config console's addresses open (form?name=...), the app's fields
     * in the query: a message box; a sent message is kept with every field in the "form" table, owned
     * by the user id that the app puts in tf_900012465026.
     */
    private Object formPage(BackendServer.Req r) {
        String title = FORMS.get(r.s("name", ""));
        if (title == null) throw ng("no such form");
        if (r.s("message") == null) return html(title, "<form method=\"post\"><textarea name=\"message\"></textarea><button>Send</button></form>");
        Map<String, Object> sent = new java.util.LinkedHashMap<>(r.p);
        String userId = r.s("tf_900012465026", "");
        if (userId.matches("\\d+")) sent.put("owner", Long.valueOf(userId));
        st.add(st.shared("form"), sent);
        return html(title, "<p>Thank you. We have received your message.</p>");
    }

    private Object invitePage(BackendServer.Req r) {
        for (Map<String, Object> i : st.shared("invite").values()) {
            if (String.valueOf(r.s("jwt")).equals(i.get("jwt"))) {
                Map<String, Object> t = st.shared("team").get((Long) i.get("team"));
                if (t != null) return html("Join " + t.get("name"), "<p>" + t.get("introduction") + "</p>");
            }
        }
        return html("Invitation", "<p>This invitation is no longer valid.</p>");
    }

    private static Object link(Store.User u, String name) {
        if (!"1".equals(u.props.get(name + "_sign_in"))) return html(name + " sign-in refused", "<p>Your " + name + " sign-in was refused. Nothing is linked.</p>");
        u.props.put(name + "_flag", "1");
        return html(name + " linked", "<p>Your " + name + " account is linked.</p>");
    }

    private static BackendServer.Raw html(String title, String body) {
        return BackendServer.Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Object exportPage(Store.User u, String table, BackendServer.Req r) {
        String csv = exportText(u, table, Meals.day(r.s("start_date")), Meals.day(r.s("end_date")));
        StringBuilder sb = new StringBuilder("<table>");
        for (String line : csv.split("\n")) sb.append("<tr><td>").append(esc(line).replace(",", "</td><td>")).append("</td></tr>");
        return html(table.equals("bloodpressure") ? "Blood pressure" : "Blood glucose", sb.append("</table>").toString());
    }

    /** The records measured between two days (inclusive) as CSV lines with a header. */
    static String exportText(Store.User u, String table, String start, String end) {
        String[] cols = table.equals("bloodpressure")
                ? new String[]{"measure_datetime", "systolic_bloodpressure", "diastolic_bloodpressure", "pulse", "temperature", "weather"}
                : new String[]{"measure_datetime", "bloodglucose_level", "measure_timing"};
        StringBuilder sb = new StringBuilder(String.join(",", cols)).append('\n');
        java.util.List<Map<String, Object>> rows = Vitals.sortedByTime(u.table(table));
        java.util.Collections.reverse(rows);
        for (Map<String, Object> x : rows) {
            String day = String.valueOf(x.get("measure_datetime")).substring(0, 10);
            if (day.compareTo(start) < 0 || day.compareTo(end) > 0) continue;
            for (int i = 0; i < cols.length; i++) sb.append(i == 0 ? "" : ",").append(x.get(cols[i]) == null ? "" : x.get(cols[i]));
            sb.append('\n');
        }
        return sb.toString();
    }

    /** The day's summary drawn as a PNG: 1 totals, 2 totals and what is left, 3 the PFC balance. */
    static BackendServer.Raw shareImage(Store.User u, String date, int type) throws IOException {
        Map<String, Double> sum = Meals.totals(u, date, -1);
        Map<String, Double> basis = Meals.basis(u, -1);
        BufferedImage img = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 400);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(date, 30, 50);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 22));
        int y = 100;
        for (String k : new String[]{"calorie", "protein", "lipid", "carbohydrate"}) {
            String line = k + ": " + text(sum.get(k));
            if (type == 2) line += "  (left " + text(Math.max(0, basis.get(k) - sum.get(k))) + ")";
            if (type == 3 && !k.equals("calorie")) {
                double energy = sum.get("protein") * 4 + sum.get("lipid") * 9 + sum.get("carbohydrate") * 4;
                line = k + ": " + text(energy == 0 ? 0 : sum.get(k) * (k.equals("lipid") ? 9 : 4) * 100 / energy) + " %";
            }
            g.drawString(line, 30, y);
            y += 40;
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new BackendServer.Raw(out.toByteArray(), "image/png");
    }
}
