// The Android half of the Maven build, run by maven-antrun before compiling:
//   java build/AndroidBuild.java <target dir>
// 1. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes).
// 2. Copies each AAR's res/ into target/lib-res, rewritten so that Debian's aapt (API 29) reads it.
// 3. Runs aapt over src/main/res (plus public.xml pins from the first commit's R$*.java files) and the
//    libraries' res: R for the app and its feature/util packages, a small R for each library package,
//    and the resource APK that Robolectric reads (target/telletia.ap_).
// 4. Lays out target/src-set: links to the source files that build/sources.txt brings into the build,
//    and every stubs/*/ folder.
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Every step shares the static fields below, so the methods only work when called in main's order.
 * libraryResources sets publicAttrs, and copyRes and its fix methods read it.
 */
public class AndroidBuild {
    /**
     * This is the package aapt writes R.java for. Every library's generated R extends this
     * package's R classes.
     */
    static final String APP = "com.telletia.android";
    /** Packages of the app whose code reads its own R (their R$*.java files hold the pinned ids). */
    static final String[] OWN_PACKAGES = {APP + ".presentation.feature", APP + ".util"};
    /**
     * This file is both aapt's include (-I) when packaging and the resource table whose public
     * attr names frameworkPublic reads.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** Old support-library AARs (floatingsearchview's closure): their classes are needed, their res clash with AndroidX. */
    static final String SKIP_RES = "/com/android/support/";

    /**
     * The working directory at start, taken as the repository root. The src/, build/ and stubs/
     * paths all resolve against it.
     */
    static Path base;
    static Path target;
    /**
     * Names of the framework's public attrs. It is null until libraryResources rebuilds lib-res,
     * which is the only time copyRes reads it.
     */
    static Set<String> publicAttrs;

    /**
     * args[0] must name the target folder. libraryResources runs before runAapt because it returns
     * the library res folders that aapt overlays.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get("").toAbsolutePath();
        target = Paths.get(args[0]).toAbsolutePath();
        List<Path> aars = pathList(target.resolve("aars.txt"));
        List<Path> testAars = pathList(target.resolve("test-aars.txt"));
        // An AAR listed for both main and tests goes only into classes. The match relies on Path
        // equality, so both lists must spell the path the same way.
        testAars.removeAll(aars);
        unpackClasses(aars, target.resolve("classes"), "aars");
        unpackClasses(testAars, target.resolve("test-classes"), "test-aars");
        Map<String, Path> libraryRes = libraryResources(aars);
        runAapt(libraryRes);
        sourceSet();
    }

    /**
     * Reads a classpath-style string split on the platform separator. A missing file gives an
     * empty list, so a build without test AARs still runs.
     */
    static List<Path> pathList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        for (String p : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
            if (!p.isBlank()) out.add(Paths.get(p.trim()));
        }
        return out;
    }

    /** Unpacks the classes of the AARs once; a marker file remembers which list was unpacked. */
    static void unpackClasses(List<Path> aars, Path into, String name) throws IOException {
        Path marker = target.resolve(name + ".unpacked");
        // The list's text is the cache key. Any change in the AARs or their order unpacks again,
        // overwriting files through REPLACE_EXISTING.
        String list = aars.toString();
        // Unpacking is skipped only when the marker matches and the output folder still exists, so
        // deleting classes forces a new unpack.
        if (Files.exists(marker) && Files.readString(marker).equals(list) && Files.isDirectory(into)) return;
        Files.createDirectories(into);
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : zip.stream().collect(Collectors.toList())) {
                    // Only the AAR's classes.jar and the jars bundled under libs/ are taken. The
                    // res folder is read later by libraryResources.
                    if (e.getName().equals("classes.jar") || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar"))) {
                        // ZipFile needs a real file, so each inner jar goes through a temporary
                        // file that is deleted afterwards.
                        Path tmp = Files.createTempFile("aar", ".jar");
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, tmp, StandardCopyOption.REPLACE_EXISTING);
                        }
                        // AARs unpack in list order, so a class present in two AARs ends up as the
                        // later one's copy.
                        unzipClasses(tmp, into);
                        Files.delete(tmp);
                    }
                }
            }
        }
        // The marker is written last. If a run throws midway, the marker no longer matches and the
        // next run unpacks again.
        Files.writeString(marker, list);
    }

    static void unzipClasses(Path jar, Path into) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry e : zip.stream().collect(Collectors.toList())) {
                String n = e.getName();
                // Module descriptors at any depth, and the manifest and signature files directly
                // in META-INF, are left out. This keeps each jar's own metadata out of the shared
                // classes folder.
                if (e.isDirectory() || n.equals("module-info.class") || n.endsWith("/module-info.class")
                        || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|MF)")) continue;
                Path out = into.resolve(n);
                Files.createDirectories(out.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    // ---------------------------------------------------------------- library resources

    /** Returns each library's manifest package with its rewritten res folder (or null when it has none). */
    static Map<String, Path> libraryResources(List<Path> aars) throws IOException {
        Path libRes = target.resolve("lib-res");
        Path marker = target.resolve("lib-res.done");
        Map<String, Path> out = new LinkedHashMap<>();
        // When fresh, lib-res already holds copies for this exact AAR list. The AARs are still
        // rescanned for their packages, but nothing is copied.
        boolean fresh = Files.exists(marker) && Files.readString(marker).equals(aars.toString());
        if (!fresh) {
            deleteTree(libRes);
            // The attr set is loaded only on a rebuild, the only time copyRes and its fix methods
            // run.
            publicAttrs = frameworkPublic("attr");
        }
        // i counts every AAR, including those skipped below, so each AAR keeps the same number for
        // a given list.
        int i = 0;
        for (Path aar : aars) {
            i++;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                // An AAR with no manifest, or with no package attribute, gets no entry at all, not
                // even a null one.
                if (manifest == null) continue;
                String xml = new String(zip.getInputStream(manifest).readAllBytes(), StandardCharsets.UTF_8);
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                if (!m.find()) continue;
                String pkg = m.group(1);
                // The zero-padded index keeps folder names unique when two AARs share a file name:
                // the seventh AAR, foo.aar, becomes 007-foo.
                Path dir = libRes.resolve(String.format("%03d-%s", i, aar.getFileName().toString().replace(".aar", "")));
                boolean hasRes = zip.stream().anyMatch(e -> e.getName().startsWith("res/") && !e.isDirectory());
                if (hasRes && !aar.toString().replace('\\', '/').contains(SKIP_RES)) {
                    if (!fresh) copyRes(zip, dir);
                    // The key is package#index because several AARs may declare the same package.
                    // A plain package key would let a later AAR replace an earlier folder in the
                    // map.
                    out.put(pkg + "#" + i, dir);
                } else {
                    // A null value keeps the package, so runAapt still writes an R for it, though
                    // aapt gets no folder from it.
                    out.put(pkg + "#" + i, null);
                }
            }
        }
        Files.writeString(marker, aars.toString());
        return out;
    }

    static void copyRes(ZipFile zip, Path dir) throws IOException {
        Map<String, String> files = new TreeMap<>();
        Map<String, byte[]> binaries = new TreeMap<>();
        for (ZipEntry e : zip.stream().collect(Collectors.toList())) {
            String n = e.getName();
            if (!n.startsWith("res/") || e.isDirectory()) continue;
            // The folder is the part between res/ and the file name, such as values-night-v31 or
            // drawable.
            String folder = n.substring(4, n.lastIndexOf('/'));
            Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(folder);
            // Folders above API 29 are dropped whole. values-night-v31 is skipped, while
            // values-v29 and drawable-v21 are kept; the -v qualifier must end the name or be
            // followed by '-'.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            byte[] data = zip.getInputStream(e).readAllBytes();
            // XML is kept as text for rewriting, keyed by its path under res/. Every other file is
            // copied byte for byte.
            if (n.endsWith(".xml")) files.put(n.substring(4), new String(data, StandardCharsets.UTF_8));
            else binaries.put(n.substring(4), data);
        }
        // aapt2-only <macro>s: expand the references, drop the definitions.
        Map<String, String> macros = new HashMap<>();
        // Only macros whose body holds no markup match here.
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
        // Definitions are gathered from every file first, so a reference in one file expands with
        // a definition from any other.
        for (String text : files.values()) {
            Matcher m = macro.matcher(text);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Map.Entry<String, String> f : files.entrySet()) {
            String text = macro.matcher(f.getValue()).replaceAll("");
            for (Map.Entry<String, String> mc : macros.entrySet()) {
                // Each reference becomes the trimmed body: with <macro
                // name="x">?attr/colorPrimary</macro>, the text @macro/x turns into
                // ?attr/colorPrimary.
                text = text.replace("@macro/" + mc.getKey(), mc.getValue());
            }
            // Any values* folder, such as values or values-night, gets the values fixes. Layouts,
            // drawables and all other XML get fixXml.
            text = f.getKey().startsWith("values") ? fixValues(text) : fixXml(text);
            Path out = dir.resolve(f.getKey());
            Files.createDirectories(out.getParent());
            Files.writeString(out, text);
        }
        for (Map.Entry<String, byte[]> b : binaries.entrySet()) {
            Path out = dir.resolve(b.getKey());
            Files.createDirectories(out.getParent());
            Files.write(out, b.getValue());
        }
    }

    static String fixValues(String text) {
        // Both <id name="x"/> and an empty <id name="x"></id> become <item type="id" name="x"/>.
        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // A percentage dimen such as <dimen name="a">50%</dimen> becomes a fraction item holding
        // the same text.
        text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>",
                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // Styleable attrs of the framework: no format; those newer than API 29 become app attrs.
        StringBuffer sb = new StringBuffer();
        // Group 1 holds the attributes before name, group 2 the framework attr name, group 3 the
        // attributes after it, and group 4 the '/' of a self-closing tag.
        Matcher m = Pattern.compile("<attr\\s+([^>]*?)name=\"android:([A-Za-z_]+)\"([^>]*?)(/?)>").matcher(text);
        while (m.find()) {
            // rest keeps the other attributes minus any format. For <attr format="color"
            // name="android:textColor"/>, rest is " " before trimming and "" after, giving <attr
            // name="android:textColor"/>.
            String rest = (" " + m.group(1) + m.group(3)).replaceAll("\\s*format=\"[^\"]*\"", "").replaceAll("\\s+$", "");
            // A public framework attr stays a reference with no format of its own. Any other attr
            // becomes a local attr, android_NAME, that accepts every kind of value.
            String repl = publicAttrs.contains(m.group(2))
                    ? "<attr name=\"android:" + m.group(2) + "\"" + rest + m.group(4) + ">"
                    : "<attr name=\"android_" + m.group(2) + "\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"" + rest + m.group(4) + ">";
            // quoteReplacement keeps any '$' or '\' in the tag from being read as group syntax.
            m.appendReplacement(sb, Matcher.quoteReplacement(repl));
        }
        m.appendTail(sb);
        text = sb.toString();
        // Style items that set framework attrs newer than API 29.
        sb = new StringBuffer();
        // This matches both self-closing items and items with a body, lazily up to the first
        // </item>.
        m = Pattern.compile("<item\\s+name=\"android:([A-Za-z_]+)\"[^>]*?(/>|>[\\s\\S]*?</item>)").matcher(text);
        while (m.find()) {
            // Items setting a non-public framework attr are removed whole. Kept items are quoted
            // because their text may hold '$'.
            m.appendReplacement(sb, publicAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String fixXml(String text) {
        // Each "@id/ becomes "@+id/, so aapt creates an id wherever it is first named instead of
        // needing a prior definition.
        text = text.replace("\"@id/", "\"@+id/");
        StringBuffer sb = new StringBuffer();
        // Each android:NAME="..." attribute, with its leading whitespace, is removed when NAME is
        // not a public framework attr.
        Matcher m = Pattern.compile("\\s+android:([A-Za-z_]+)=\"[^\"]*\"").matcher(text);
        while (m.find()) {
            m.appendReplacement(sb, publicAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static Set<String> frameworkPublic(String type) throws IOException {
        // stderr is merged into stdout, so the single read below takes all of aapt's output from
        // one stream.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Set<String> names = new TreeSet<>();
        // Only spec lines flagged 0x40000000 count; in aapt's dump this flag marks a resource as
        // public.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:" + type + "/([A-Za-z_0-9]+): flags=0x40000000");
        try (Stream<String> lines = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines()) {
            lines.forEach(l -> {
                Matcher m = spec.matcher(l);
                if (m.find()) names.add(m.group(1));
            });
        }
        return names;
    }

    // ---------------------------------------------------------------- aapt

    static void runAapt(Map<String, Path> libraryRes) throws Exception {
        // res-app is rebuilt each run as a copy of src/main/res, because the steps below move and
        // rewrite files there.
        Path appRes = target.resolve("res-app");
        deleteTree(appRes);
        Path src = base.resolve("src/main/res");
        if (Files.isDirectory(src)) copyTree(src, appRes);
        // Navigation runs before pinnedIds, so the graphs already sit in the xml folder when the
        // defined resources are listed.
        List<String> graphs = navigationAsXml(appRes);
        Files.createDirectories(appRes.resolve("values"));
        Files.writeString(appRes.resolve("values/public-pinned.xml"), pinnedIds(appRes));

        // Clearing this folder removes the R of any library package that is no longer in the list.
        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m writes R.java under package folders inside -J, -F writes the resource APK, and
        // --extra-packages writes the same R into the own packages. --auto-add-overlay lets the
        // later -S folders add resources and not only override them, while the app's res, listed
        // first, wins over the libraries'.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", rDir.toString(), "-F", target.resolve("telletia.ap_").toString(),
                "--extra-packages", String.join(":", OWN_PACKAGES),
                "-S", appRes.toString()));
        // Library folders follow in AAR order; libraries without res (null) add nothing.
        for (Path dir : libraryRes.values()) {
            if (dir != null) {
                cmd.add("-S");
                cmd.add(dir.toString());
            }
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // inheritIO sends aapt's messages straight to the Maven log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The app's R classes stay open so that each library package's R can extend them.
        Path appR = rDir.resolve(APP.replace('.', '/') + "/R.java");
        // Each extra package's R.java is a separate copy, so the navigation class is added to each
        // one.
        for (String pkg : OWN_PACKAGES) addNavigationClass(rDir.resolve(pkg.replace('.', '/') + "/R.java"), graphs);
        // This comes before the read below, so navigation also loses its final and gets a subclass
        // in every library R.
        addNavigationClass(appR, graphs);
        String r = Files.readString(appR);
        // Only the app's R classes lose final. The own packages' copies stay final.
        Files.writeString(appR, r.replace("public static final class", "public static class"));
        List<String> types = new ArrayList<>();
        // The types come from the text before the replacement, where the classes are still final,
        // so every class aapt wrote (and navigation) is listed.
        Matcher m = Pattern.compile("public static final class (\\w+) \\{").matcher(r);
        while (m.find()) types.add(m.group(1));
        Set<String> own = new LinkedHashSet<>(List.of(OWN_PACKAGES));
        own.add(APP);
        Set<String> done = new TreeSet<>();
        for (String key : libraryRes.keySet()) {
            String pkg = key.substring(0, key.indexOf('#'));
            // Own packages already have R from aapt. done skips a package met again under another
            // key.
            if (own.contains(pkg) || !done.add(pkg)) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Resource ids of this library: the app's, which aapt made. */\npublic final class R {\n");
            for (String t : types) {
                // Each nested class extends the app's, so a library's R.string.x resolves to the
                // app's inherited field and value.
                sb.append("    public static final class ").append(t).append(" extends ").append(APP).append(".R.").append(t).append(" {}\n");
            }
            sb.append("}\n");
            Path out = rDir.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    /**
     * Debian's aapt knows no navigation type: each res/navigation graph goes in as an xml resource (the
     * navigation library reads both alike), and @navigation/ references become @xml/ ones.
     */
    static List<String> navigationAsXml(Path res) throws IOException {
        List<String> graphs = new ArrayList<>();
        Path nav = res.resolve("navigation");
        // Without a navigation folder nothing changes and no graphs are returned.
        if (!Files.isDirectory(nav)) return graphs;
        Files.createDirectories(res.resolve("xml"));
        try (Stream<Path> files = Files.list(nav)) {
            for (Path f : files.collect(Collectors.toList())) {
                // The graph name drops .xml, so nav_main.xml gives nav_main.
                graphs.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
                // REPLACE_EXISTING lets a graph overwrite an xml file of the same name.
                Files.move(f, res.resolve("xml").resolve(f.getFileName()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Files.delete works only on an empty folder, which the moves above leave behind.
        Files.delete(nav);
        // Every XML in the copy is rewritten, including graphs that refer to one another.
        try (Stream<Path> all = Files.walk(res)) {
            for (Path f : all.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String text = Files.readString(f);
                if (text.contains("@navigation/")) Files.writeString(f, text.replace("@navigation/", "@xml/"));
            }
        }
        return graphs;
    }

    /** R.navigation names the graphs that went in as xml resources. */
    static void addNavigationClass(Path rJava, List<String> graphs) throws IOException {
        // Nothing is added when there are no graphs or when that R.java was not generated.
        if (graphs.isEmpty() || !Files.exists(rJava)) return;
        String r = Files.readString(rJava);
        StringBuilder sb = new StringBuilder("    public static final class navigation {\n");
        // Each constant aliases the xml id, for example: public static final int nav_main =
        // xml.nav_main;
        for (String g : graphs) sb.append("        public static final int ").append(g).append(" = xml.").append(g).append(";\n");
        sb.append("    }\n");
        // The class goes in before the last brace, which closes R.
        int end = r.lastIndexOf('}');
        Files.writeString(rJava, r.substring(0, end) + sb + r.substring(end));
    }

    /**
     * public.xml that keeps the ids of the first commit's R$*.java files (and so of the code that copied
     * them) for every resource that src/main/res defines. Type 0x01 must stay attr, so anim is not pinned.
     */
    static String pinnedIds(Path res) throws IOException {
        Map<String, Set<String>> defined = definedResources(res);
        Map<String, String> pins = new TreeMap<>();
        // Only fields with a decimal value match. For example, 2131230720 becomes the pin
        // 0x7f080000.
        Pattern field = Pattern.compile("public static final int (\\w+) = (\\d+);");
        for (String pkg : OWN_PACKAGES) {
            Path dir = base.resolve("src/main/java/" + pkg.replace('.', '/'));
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> files = Files.list(dir)) {
                // The file name gives the type, so R$id.java gives id.
                for (Path f : files.filter(x -> x.getFileName().toString().matches("R\\$\\w+\\.java")).collect(Collectors.toList())) {
                    String type = f.getFileName().toString().replaceAll("R\\$(\\w+)\\.java", "$1");
                    if (type.equals("anim")) continue;
                    Matcher m = field.matcher(Files.readString(f));
                    while (m.find()) {
                        // Only names that definedResources found in src/main/res get a pin.
                        if (defined.getOrDefault(type, Set.of()).contains(m.group(1))) {
                            pins.put(type + "/" + m.group(1), String.format("0x%08x", Long.parseLong(m.group(2))));
                        }
                    }
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, String> e : pins.entrySet()) {
            String[] tn = e.getKey().split("/");
            sb.append("    <public type=\"").append(tn[0]).append("\" name=\"").append(tn[1]).append("\" id=\"").append(e.getValue()).append("\"/>\n");
            // aapt takes a public id as defined only when a values file declares it, not a layout's @+id.
            if (tn[0].equals("id")) sb.append("    <item type=\"id\" name=\"").append(tn[1]).append("\"/>\n");
        }
        return sb.append("</resources>\n").toString();
    }

    static Map<String, Set<String>> definedResources(Path res) throws IOException {
        Map<String, Set<String>> out = new HashMap<>();
        // The name groups sit between the other attributes, so the type attribute of an <item> can
        // be read from groups 2 and 4.
        Pattern value = Pattern.compile("<(string|color|dimen|bool|integer|array|string-array|integer-array|plurals|style|item)\\s+([^>]*?)name=\"([^\"]+)\"([^>]*)>");
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        // A missing res folder gives an empty map, and so no pins.
        if (!Files.isDirectory(res)) return out;
        try (Stream<Path> all = Files.walk(res)) {
            for (Path f : all.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String folder = f.getParent().getFileName().toString();
                // The type is the folder name up to the first '-', so layout-land gives layout.
                String type = folder.contains("-") ? folder.substring(0, folder.indexOf('-')) : folder;
                // Everything after the first dot is dropped, so ic_x.9.png gives ic_x.
                String name = f.getFileName().toString().replaceAll("\\..*$", "");
                // A values file is not a resource itself. Only its entries count.
                if (!type.equals("values")) out.computeIfAbsent(type, k -> new TreeSet<>()).add(name);
                if (!f.toString().endsWith(".xml")) continue;
                String text = Files.readString(f);
                if (type.equals("values")) {
                    Matcher m = value.matcher(text);
                    while (m.find()) {
                        String t = m.group(1);
                        // An item without a type attribute is skipped, such as a style's <item
                        // name="android:textColor">.
                        if (t.equals("item")) {
                            Matcher it = Pattern.compile("type=\"(\\w+)\"").matcher(m.group(2) + m.group(4));
                            if (!it.find()) continue;
                            t = it.group(1);
                        }
                        // string-array and integer-array are both of type array.
                        if (t.endsWith("array")) t = "array";
                        // Dots become underscores, as in R field names: the style Theme.App gives
                        // Theme_App.
                        out.computeIfAbsent(t, k -> new TreeSet<>()).add(m.group(3).replace('.', '_'));
                    }
                }
                // @+id names are collected from every XML file, values included.
                Matcher m = newId.matcher(text);
                while (m.find()) out.computeIfAbsent("id", k -> new TreeSet<>()).add(m.group(1));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- source set

    /**
     * Links into target/src-set each source file that build/sources.txt brings in: a line names a folder
     * or file (relative to the repository), "-path" leaves one out again, "#" starts a comment; where
     * lines of both kinds cover a file, the closest (longest) one wins.
     * Every stubs/NAME/ folder is a source root and always comes in.
     */
    static void sourceSet() throws IOException {
        Path set = target.resolve("src-set");
        // src-set is rebuilt each run. deleteTree removes the links, not the files they point to.
        deleteTree(set);
        Files.createDirectories(set);
        List<String> include = new ArrayList<>();
        List<String> exclude = new ArrayList<>();
        for (String line : Files.readAllLines(base.resolve("build/sources.txt"))) {
            // A '#' anywhere ends the line's content.
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            if (line.startsWith("-")) exclude.add(line.substring(1).trim());
            else include.add(line);
        }
        Path java = base.resolve("src/main/java");
        try (Stream<Path> all = Files.walk(java)) {
            for (Path f : all.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The path is relative to the repository with forward slashes, the form the lines
                // in sources.txt use.
                String rel = base.relativize(f).toString().replace('\\', '/');
                // The include must be strictly longer. A path that is both included and excluded,
                // or named by no line, stays out; for example, "-src/main/java/a/b" leaves out all
                // of b even when src/main/java/a is included.
                if (longestMatch(rel, include) > longestMatch(rel, exclude)) link(set.resolve(java.relativize(f)), f);
            }
        }
        Path stubs = base.resolve("stubs");
        if (Files.isDirectory(stubs)) {
            try (Stream<Path> roots = Files.list(stubs)) {
                for (Path root : roots.filter(Files::isDirectory).collect(Collectors.toList())) {
                    try (Stream<Path> all = Files.walk(root)) {
                        for (Path f : all.filter(x -> x.toString().endsWith(".java") || x.toString().endsWith(".kt")).collect(Collectors.toList())) {
                            // Stubs link at their package path under src-set. A stub at the same
                            // path as a linked source file makes createSymbolicLink throw.
                            link(set.resolve(root.relativize(f)), f);
                        }
                    }
                }
            }
        }
    }

    /** The length of the longest line that names the file or a folder above it (-1 for none): the closest line wins. */
    static int longestMatch(String rel, List<String> prefixes) {
        int best = -1;
        for (String p : prefixes) {
            // A trailing '/' is ignored, so src/x/ and src/x match alike.
            String q = p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            // A match must be the whole path or end at a '/'. src/a covers src/a/B.java but not
            // src/ab/C.java.
            if (rel.equals(q) || rel.startsWith(q + "/")) best = Math.max(best, q.length());
        }
        return best;
    }

    static void link(Path at, Path to) throws IOException {
        Files.createDirectories(at.getParent());
        // The link points at the absolute path of the source, because base was made absolute.
        Files.createSymbolicLink(at, to);
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> all = Files.walk(from)) {
            // Files.walk gives each folder before its contents, so folders exist before the files
            // are copied into them.
            for (Path f : all.collect(Collectors.toList())) {
                // The relative path is resolved as a string, so the copy does not depend on both
                // paths sharing one file system.
                Path out = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(out);
                else Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        // NOFOLLOW_LINKS makes a dangling link still count as existing, so it gets deleted.
        if (!Files.exists(dir, java.nio.file.LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> all = Files.walk(dir)) {
            // Reverse order deletes children before their folders. Files.walk does not follow
            // links, so link targets are left alone.
            for (Path f : all.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
