/*
 * Prepares an Android app for a plain Java build: main first relinks the chosen app sources, then
 * copies AAR class files into the class output directories, unpacks and rewrites each main AAR's
 * resources, runs aapt once over the app and those libraries, and writes R classes for the library
 * packages plus the Robolectric test config. Every step after linking is skipped when a stamp
 * matches and the config file exists; the stamp is built from the AAR list, the newest timestamp
 * and entry count of res and assets, and the timestamps of the manifest and this program. The
 * static paths are set first in main, and publicAttrs must be filled before any resource or
 * manifest rewriting, since that rewriting drops every android attribute not in the set.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by Maven in generate-sources (a Java 17 single-file program):
 * links the sources named in build-sources.txt into target/generated-sources/app, unpacks the AARs that
 * maven-dependency-plugin listed (their classes into target/classes or target/test-classes, their resources
 * rewritten for aapt v1), runs Debian's aapt once over the app's and the libraries' resources, writes the R
 * classes (the app's from aapt, each library's from its R.txt with the final ids) and the Robolectric config.
 */
public class AndroidPrep {
    /**
     * Framework resource package: aapt links against it with -I, and its dump supplies the public
     * attribute names.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target, android;
    /**
     * Attribute names without the "android:" prefix; it stays empty until readPublicAttrs runs,
     * and while empty every android attribute would be stripped.
     */
    static Set<String> publicAttrs = new HashSet<>();

    /**
     * args[0] is the project root; it is made absolute so the source symlinks and config paths
     * work from any directory.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        android = target.resolve("android");
        Files.createDirectories(android);
        linkSources();
        // Absent list files give empty lists, so a project without AARs still gets aapt output and
        // a config.
        List<Path> mainAars = readList(android.resolve("aars-main.txt"));
        List<Path> allAars = readList(android.resolve("aars-all.txt"));
        List<Path> testAars = new ArrayList<>(allAars);
        // List.removeAll drops equal paths, so an AAR on both lists counts as main and only
        // test-only AARs go to test-classes.
        testAars.removeAll(mainAars);
        // Because newest appends an entry count, deleting a resource changes the stamp even when
        // no timestamp grows.
        String stamp = allAars + "|" + newest(base.resolve("src/main/res")) + "|" + newest(base.resolve("src/main/assets"))
                + "|" + Files.getLastModifiedTime(base.resolve("src/main/AndroidManifest.xml")) + "|" + Files.getLastModifiedTime(base.resolve("tools/AndroidPrep.java"));
        Path stampFile = android.resolve("stamp.txt");
        // Even with a matching stamp, a missing test config forces a full rerun.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("test-classes/com/android/tools/test_config.properties"))) {
            System.out.println("AndroidPrep: resources and AARs unchanged");
            return;
        }
        // Checked only after the stamp test, so an up-to-date build does not need aapt installed.
        if (which("aapt") == null || !Files.exists(Paths.get(FRAMEWORK)))
            throw new IllegalStateException("aapt or " + FRAMEWORK + " missing: run scripts/install-android-tools.sh");
        for (Path aar : mainAars) unzipClasses(aar, target.resolve("classes"));
        for (Path aar : testAars) unzipClasses(aar, target.resolve("test-classes"));
        // Must precede unpackLibrary and runAapt, which filter attributes against this set.
        readPublicAttrs();
        Path libres = android.resolve("libres");
        // Cleared first so resources of an AAR no longer listed do not reach aapt.
        deleteTree(libres);
        List<Path> libDirs = new ArrayList<>();
        int n = 0;
        for (Path aar : mainAars) {
            // The index keeps same-named AARs apart and keeps list order; the third AAR,
            // foo-1.2.aar, lands in "02-foo-1.2".
            Path dir = libres.resolve(String.format("%02d-%s", n++, aar.getFileName().toString().replaceAll("\\.aar$", "")));
            unpackLibrary(aar, dir);
            libDirs.add(dir);
        }
        runAapt(libDirs);
        // Reads the R.txt that aapt wrote through --output-text-symbols, so it has to follow
        // runAapt.
        writeLibraryRs(libDirs);
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPackage() + "\n");
        // Written last, so a failure in any earlier step leaves the old stamp and the next build
        // redoes all steps.
        Files.writeString(stampFile, stamp);
    }

    /** Links each file that build-sources.txt names (globs relative to src/main/java, "!" excludes) into the source root. */
    static void linkSources() throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("generated-sources/app");
        // Cleared each run so files dropped from build-sources.txt lose their links.
        deleteTree(out);
        List<PathMatcher> inc = new ArrayList<>(), exc = new ArrayList<>();
        for (String line : Files.readAllLines(base.resolve("build-sources.txt"))) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            boolean not = line.startsWith("!");
            (not ? exc : inc).add(FileSystems.getDefault().getPathMatcher("glob:" + (not ? line.substring(1) : line)));
        }
        List<Path> files;
        // Files.isRegularFile follows links, so a symlinked file under src/main/java is linked as
        // well.
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        int count = 0;
        for (Path f : files) {
            Path rel = src.relativize(f);
            if (inc.stream().noneMatch(m -> m.matches(rel)) || exc.stream().anyMatch(m -> m.matches(rel))) continue;
            Path link = out.resolve(rel.toString());
            Files.createDirectories(link.getParent());
            // src is absolute, so each link points to the real source wherever the compiler reads
            // it.
            Files.createSymbolicLink(link, f);
            count++;
        }
        System.out.println("AndroidPrep: " + count + " source files in the build");
    }

    static List<Path> readList(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String s = Files.readString(file).strip();
        if (s.isEmpty()) return List.of();
        // Entries are split on the platform path separator, ":" on Unix.
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static String newest(Path dir) throws IOException {
        if (!Files.exists(dir)) return "-";
        try (Stream<Path> s = Files.walk(dir)) {
            // Unreadable timestamps count as 0; the result looks like "T:42", where 42 counts the
            // walked entries including dir itself.
            return s.map(p -> { try { return Files.getLastModifiedTime(p).toMillis(); } catch (IOException e) { return 0L; } })
                    .max(Long::compare).orElse(0L) + ":" + countFiles(dir);
        }
    }

    static long countFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.count(); }
    }

    static String which(String cmd) {
        for (String p : System.getenv("PATH").split(File.pathSeparator))
            if (Files.isExecutable(Paths.get(p, cmd))) return p + "/" + cmd;
        return null;
    }

    static void deleteTree(Path dir) throws IOException {
        // NOFOLLOW_LINKS lets a dangling symlink at dir still count as present.
        if (!Files.exists(dir, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts every child before its parent, so directories are empty when
            // deleted; Files.walk does not follow links, so symlinked sources are unlinked while
            // their targets stay.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void unzipClasses(Path aar, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                // Only classes.jar and jars under libs/ carry classes; every other AAR entry is
                // ignored here.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        // The inner jar is read as a stream straight out of the AAR, without
                        // writing it to disk.
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // Kotlin top-level functions need the .kotlin_module files; the rest of META-INF is not needed.
                            if (c.isDirectory() || (c.getName().startsWith("META-INF/") && !c.getName().endsWith(".kotlin_module"))) continue;
                            Path dest = out.resolve(c.getName());
                            Files.createDirectories(dest.getParent());
                            // REPLACE_EXISTING means that when two AARs hold the same class, the
                            // later one in the list wins.
                            Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    static void readPublicAttrs() throws Exception {
        // Merging stderr into stdout lets one reader drain all output, so aapt cannot block on a
        // full pipe before waitFor.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                // find, not matches, because the spec text sits inside a longer dump line.
                if (m.find()) publicAttrs.add(m.group(1));
            }
        }
        p.waitFor();
    }

    /** Copies an AAR's res, assets, R.txt and manifest, rewriting what aapt v1 and the API-29 framework reject. */
    static void unpackLibrary(Path aar, Path dir) throws Exception {
        Files.createDirectories(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                // Only resources, assets, the symbol list and the manifest are kept; classes were
                // handled by unzipClasses.
                if (!(name.startsWith("res/") || name.startsWith("assets/") || name.equals("R.txt") || name.equals("AndroidManifest.xml"))) continue;
                // The directory part carries the qualifiers: "res/values-v31/values.xml" gives 31
                // and is skipped, "res/layout/x.xml" gives 0 and is kept.
                if (name.startsWith("res/") && apiLevel(name.split("/")[1]) >= 30) continue;
                Path dest = dir.resolve(name);
                Files.createDirectories(dest.getParent());
                try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING); }
            }
        }
        Path res = dir.resolve("res");
        if (!Files.exists(res)) return;
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        Set<String> declaredIds = new HashSet<>(), usedIds = new TreeSet<>();
        // Matches "@id/name" only; "@+id/name" and "@android:id/name" do not contain that exact
        // text.
        Pattern refId = Pattern.compile("@id/(\\w+)");
        for (Path x : xmls) {
            // aapt v1 rejects an @id/ met before its @+id/, so every referenced id not in values gets declared there.
            Matcher m = refId.matcher(Files.readString(x));
            while (m.find()) usedIds.add(m.group(1));
            if (x.getParent().getFileName().toString().startsWith("values")) {
                Document d = parse(x);
                for (Element el : elements(d.getDocumentElement())) {
                    // Macros from all values files are gathered before any rewriting, so a
                    // reference resolves whichever file defines it.
                    if (el.getTagName().equals("macro")) macros.put(el.getAttribute("name"), el.getTextContent().strip());
                    if (el.getTagName().equals("id") || (el.getTagName().equals("item") && el.getAttribute("type").equals("id")))
                        declaredIds.add(el.getAttribute("name"));
                }
            }
        }
        // The second pass rewrites each XML file in place.
        for (Path x : xmls) {
            Document d = parse(x);
            boolean values = x.getParent().getFileName().toString().startsWith("values");
            if (values) fixValues(d, macros); else fixAttributes(d.getDocumentElement(), macros);
            write(d, x);
        }
        // What remains is referenced without a values declaration; the TreeSet keeps the generated
        // file's order stable.
        usedIds.removeAll(declaredIds);
        if (!usedIds.isEmpty()) {
            Files.createDirectories(res.resolve("values"));
            // Written after the rewrite pass, so this file is never parsed or rewritten itself.
            Files.writeString(res.resolve("values/zz_aapt1_ids.xml"), "<resources>\n" + usedIds.stream()
                    .map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        }
    }

    static int apiLevel(String qualifiers) {
        // The first "-vN" decides: "values-v21" gives 21, "drawable-anydpi-v26" gives 26, no such
        // part gives 0.
        Matcher m = Pattern.compile("-v(\\d+)").matcher(qualifiers);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    static void fixValues(Document d, Map<String, String> macros) {
        Element root = d.getDocumentElement();
        // elements returns a snapshot list, so removing or replacing children in the loop does not
        // disturb it.
        for (Element el : elements(root)) {
            String tag = el.getTagName();
            if (tag.equals("macro")) { root.removeChild(el); continue; }
            // A bare <id> element becomes the equivalent <item type="id">.
            if (tag.equals("id")) {
                Element item = d.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", el.getAttribute("name"));
                root.replaceChild(item, el);
                continue;
            }
            // A percentage dimension such as "50%" becomes a dimen item with fraction format.
            if (tag.equals("dimen") && el.getTextContent().strip().endsWith("%")) {
                Element item = d.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setAttribute("name", el.getAttribute("name"));
                item.setTextContent(el.getTextContent().strip());
                root.replaceChild(item, el);
                continue;
            }
            if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element attr : elements(el)) {
                    String name = attr.getAttribute("name");
                    // Within one styleable the first attribute of a name is kept and later
                    // duplicates go; android attributes survive only if public, and those lose
                    // their format because the framework already defines it.
                    if (!seen.add(name) || (name.startsWith("android:") && !publicAttrs.contains(name.substring(8)))) {
                        el.removeChild(attr);
                        continue;
                    }
                    if (name.startsWith("android:")) attr.removeAttribute("format");
                }
                // Styleables skip macro replacement below.
                continue;
            }
            if (tag.equals("style")) {
                for (Element item : elements(el)) {
                    String name = item.getAttribute("name");
                    // Style items naming an android attribute the framework does not make public
                    // are dropped.
                    if (name.startsWith("android:") && !publicAttrs.contains(name.substring(8))) el.removeChild(item);
                }
            }
            replaceMacros(el, macros);
        }
    }

    static void fixAttributes(Element el, Map<String, String> macros) {
        NamedNodeMap attrs = el.getAttributes();
        // Walks backwards because removing an attribute shifts the indexes of the ones after it.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // Matched by namespace URI, not prefix, so any prefix bound to the android namespace
            // is covered.
            if ("http://schemas.android.com/apk/res/android".equals(a.getNamespaceURI()) && !publicAttrs.contains(a.getLocalName()))
                el.removeAttributeNode(a);
        }
        replaceMacros(el, macros);
        for (Element c : elements(el)) fixAttributes(c, macros);
    }

    static void replaceMacros(Node n, Map<String, String> macros) {
        // With no macros this is a no-op, as in the manifest call with Map.of().
        if (macros.isEmpty()) return;
        if (n.getNodeType() == Node.TEXT_NODE) {
            String t = n.getNodeValue().strip();
            // A resolved text node loses its surrounding whitespace.
            if (t.startsWith("@macro/")) n.setNodeValue(resolveMacro(t, macros));
        }
        if (n instanceof Element) {
            NamedNodeMap attrs = n.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Attr a = (Attr) attrs.item(i);
                if (a.getValue().startsWith("@macro/")) a.setValue(resolveMacro(a.getValue(), macros));
            }
        }
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) replaceMacros(c, macros);
    }

    static String resolveMacro(String ref, Map<String, String> macros) {
        // Follows macro chains up to 20 steps and maps unknown names to "@null": with a→"@macro/b"
        // and b→"16dp", "@macro/a" becomes "@macro/b", then "16dp".
        for (int i = 0; i < 20 && ref.startsWith("@macro/"); i++) ref = macros.getOrDefault(ref.substring(7), "@null");
        return ref;
    }

    static List<Element> elements(Element parent) {
        List<Element> list = new ArrayList<>();
        for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element) list.add((Element) c);
        return list;
    }

    static Document parse(Path x) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is what gives attributes the URI and local name tested in
        // fixAttributes.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(x.toFile());
    }

    static void write(Document d, Path x) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        // Overwrites the source file with the rewritten tree.
        t.transform(new DOMSource(d), new StreamResult(x.toFile()));
    }

    static String appPackage() throws Exception {
        return parse(base.resolve("src/main/AndroidManifest.xml")).getDocumentElement().getAttribute("package");
    }

    static void runAapt(List<Path> libDirs) throws Exception {
        // aapt gets a copy of the manifest without the attributes that the API-29 framework does not know.
        Document manifest = parse(base.resolve("src/main/AndroidManifest.xml"));
        // Strips only attributes and resolves no macros, as the empty map turns replaceMacros off.
        fixAttributes(manifest.getDocumentElement(), Map.of());
        Path saneManifest = android.resolve("AndroidManifest.xml");
        write(manifest, saneManifest);
        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R.java into package directories under -J, --auto-add-overlay lets later
        // resource dirs add new names, and --output-text-symbols puts R.txt into the android
        // directory.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "--no-crunch", "-M", saneManifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", android.resolve("resources.ap_").toString(), "--output-text-symbols", android.toString()));
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res"));
        for (Path d : libDirs) resDirs.add(d.resolve("res"));
        // The app's res goes first, then each library's in list order; missing directories are
        // left out, as aapt would reject them.
        for (Path r : resDirs) if (Files.exists(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        List<Path> assets = new ArrayList<>();
        assets.add(base.resolve("src/main/assets"));
        for (Path d : libDirs) assets.add(d.resolve("assets"));
        for (Path a : assets) if (Files.exists(a)) { cmd.add("-A"); cmd.add(a.toString()); }
        // Saves the exact command so a failing aapt run can be repeated by hand.
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read fully before waitFor, so a chatty aapt cannot stall on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed (command in " + android.resolve("aapt-command.txt") + ")");
        }
    }

    /** Each library package gets an R holding the symbols of its R.txt, with the app's final ids. */
    static void writeLibraryRs(List<Path> libDirs) throws Exception {
        Map<String, String> appSymbols = new HashMap<>();
        for (String line : Files.readAllLines(android.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            // A line "int id foo V" maps key "id foo" to "int V"; a styleable array maps to "int[]
            // { a, b }".
            appSymbols.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        String appPkg = appPackage();
        // Sorted maps give a stable R; libraries sharing a package merge into one class.
        Map<String, TreeMap<String, TreeMap<String, String>>> byPackage = new TreeMap<>();
        int missing = 0;
        for (Path dir : libDirs) {
            Path rtxt = dir.resolve("R.txt"), mf = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(mf)) continue;
            String pkg = parse(mf).getDocumentElement().getAttribute("package");
            // The app's own R already came from aapt, so a library with the app's package is
            // skipped.
            if (pkg.equals(appPkg)) continue;
            TreeMap<String, TreeMap<String, String>> types = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                String type = f[1], name = f[2];
                String value = appSymbols.get(type + " " + name);
                // Styleable index names are retried without the android part, so
                // "Foo_android_text" falls back to "Foo_text".
                if (value == null && type.equals("styleable")) value = appSymbols.get(type + " " + name.replace("_android_", "_"));
                // A symbol absent from the app's table, such as one whose resource was dropped
                // above, is counted and left out.
                if (value == null) { missing++; continue; }
                types.computeIfAbsent(type, k -> new TreeMap<>()).put(name, value);
            }
        }
        Path gen = target.resolve("generated-sources/aapt");
        for (var e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (var s : t.getValue().entrySet()) {
                    String[] v = s.getValue().split(" ", 2);
                    // An array value "{ a, b }" becomes "new int[]{ a, b }"; any other value is
                    // used as the int literal.
                    sb.append("    public static final ").append(v[0].equals("int[]") ? "int[] " : "int ").append(s.getKey())
                            .append(" = ").append(v[0].equals("int[]") ? "new int[]" + v[1] : v[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            // Written beside the R.java that aapt generated, under the same source root.
            Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.toString());
        }
        System.out.println("AndroidPrep: R classes for " + byPackage.size() + " library packages (" + missing + " old symbols left out)");
    }
}
