// Build helper run by Maven (exec-maven-plugin, `java build-tools/AndroidPrep.java key=value...`).
// Java 17 single-file program, no dependencies. It does what the Android Gradle plugin would do
// for a unit-test-only build:
//   1. explodes every AAR that maven-dependency-plugin copied (main and test sets),
//   2. extracts each AAR's classes.jar and libs/*.jar into target/classes (main AARs) or
//      target/test-classes (test-only AARs), so they are on Maven's compile/test class paths,
//   3. copies each AAR's res/ and rewrites references to framework attributes that the
//      (API 29) framework-res.apk given to aapt does not define,
//   4. runs aapt (v1) once over app res + all AAR res: R.java for the app package,
//      R.txt, and a resource APK (resources.ap_) for Robolectric,
//   5. writes an R.java for each AAR package, holding the symbols of that AAR's R.txt with
//      the ids from the app's R.txt (like AGP's non-namespaced R generation),
//   0. copies src/main/java into target/main-src less the files that build-tools/left-out.txt
//      names (Kotlin's compiler has no excludes, so the list acts on the source root itself),
//   6. writes com/android/tools/test_config.properties into target/test-classes, which
//      Robolectric's DefaultManifestFactory reads (android_merged_manifest, android_resource_apk,
//      android_custom_package).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    /**
     * Parsed command-line options shared by every step. p, req and log read it, and runAapt and
     * writeTestConfig look up optional keys in it, so main must fill it before anything else runs.
     */
    static Map<String, String> opt = new HashMap<>();

    /**
     * Turns a required option into an absolute, normalized path. A missing key fails through req,
     * but a path that does not exist is returned as is.
     */
    static Path p(String key) { return Paths.get(req(key)).toAbsolutePath().normalize(); }

    static String req(String key) {
        String v = opt.get(key);
        if (v == null) throw new IllegalArgumentException("missing argument " + key + "=...");
        return v;
    }

    /**
     * Logging is silenced only by the exact value quiet=true; any other value, or no quiet option,
     * prints.
     */
    static void log(String s) { if (!"true".equals(opt.get("quiet"))) System.out.println("[android-prep] " + s); }

    /**
     * Steps run in a fixed order. Sources are copied, then both AAR sets are exploded, then
     * classes are extracted. aapt needs the exploded res dirs and manifests, and the test config
     * runs last because it names the resources.ap_ that aapt writes.
     */
    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            // Only the first '=' splits, so a value may itself contain '='. An argument without
            // '=', or one starting with '=', is ignored, and a repeated key keeps its last value.
            if (i > 0) opt.put(a.substring(0, i), a.substring(i + 1));
        }
        long t0 = System.currentTimeMillis();
        Path work = p("work");
        Files.createDirectories(work);
        // Source copying is optional, but once sources is given, sourcesOut and leftOut are both
        // required.
        if (opt.containsKey("sources")) copySources(p("sources"), p("sourcesOut"), p("leftOut"));
        List<Aar> mainAars = explodeAll(p("mainAars"), work.resolve("exploded"));
        // Main and test AARs explode into the same root, so an AAR file name present in both sets
        // shares one exploded directory.
        List<Aar> testAars = opt.containsKey("testAars") ? explodeAll(p("testAars"), work.resolve("exploded")) : List.of();
        extractClasses(mainAars, p("classes"), work.resolve("main-classes.stamp"));
        extractClasses(testAars, p("testClasses"), work.resolve("test-classes.stamp"));
        // Main AARs come before test AARs. This order decides the -S order given to aapt and which
        // AAR first claims a package when the R classes are written.
        runAapt(Stream.concat(mainAars.stream(), testAars.stream()).collect(Collectors.toList()), work);
        writeTestConfig(work);
        log("done in " + (System.currentTimeMillis() - t0) + " ms");
    }

    // ---------------------------------------------------------------- sources

    /** src/main/java into out, less the globs (relative to src/main/java, # comments) of leftOut. */
    static void copySources(Path src, Path out, Path leftOut) throws IOException {
        // Each line of leftOut is a glob matched against the path relative to src. For example,
        // "foo/Bar.kt  # note" becomes "foo/Bar.kt". Lines that are blank after stripping are
        // ignored.
        List<PathMatcher> globs = new ArrayList<>();
        for (String line : Files.readAllLines(leftOut)) {
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) globs.add(FileSystems.getDefault().getPathMatcher("glob:" + line));
        }
        // The output tree is wiped first, so a file that is newly listed as left out does not
        // survive from an earlier run. This is also why the plain Files.copy below never meets an
        // existing target.
        deleteTree(out);
        int copied = 0, skipped = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = src.relativize(f);
                if (globs.stream().anyMatch(g -> g.matches(rel))) { skipped++; continue; }
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest);
                copied++;
            }
        }
        log("sources: " + copied + " copied, " + skipped + " left out (" + leftOut.getFileName() + ")");
    }

    // ---------------------------------------------------------------- AARs

    static final class Aar {
        /**
         * pkg stays null when the AAR has no manifest or no package attribute. Such an AAR gets no
         * generated R class.
         */
        final String name; final Path dir; String pkg;
        Aar(String name, Path dir) { this.name = name; this.dir = dir; }
        Path res() { return dir.resolve("res"); }
        /**
         * An AAR counts as having resources only if some regular file exists at any depth under
         * res. An empty res tree is never passed to aapt.
         */
        boolean hasRes() throws IOException {
            if (!Files.isDirectory(res())) return false;
            try (Stream<Path> s = Files.walk(res())) { return s.anyMatch(Files::isRegularFile); }
        }
    }

    /**
     * A missing AAR directory gives an empty list rather than an error. Files are sorted by path
     * so the AAR order, and everything that depends on it, is the same on each run.
     */
    static List<Aar> explodeAll(Path aarDir, Path explodedRoot) throws IOException {
        List<Aar> out = new ArrayList<>();
        if (!Files.isDirectory(aarDir)) return out;
        List<Path> files;
        try (Stream<Path> s = Files.list(aarDir)) {
            files = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            // For example, foo-1.0.aar becomes the name and directory foo-1.0.
            String name = f.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = explodedRoot.resolve(name);
            Path stamp = dir.resolve(".exploded");
            // An AAR is re-exploded when its stamp is missing or older than the AAR file. The
            // stamp is written only after unzip returns, so an interrupted unzip is redone on the
            // next run.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(f)) < 0) {
                deleteTree(dir);
                unzip(f, dir, e -> true);
                Files.writeString(stamp, "");
            }
            Aar aar = new Aar(name, dir);
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // The first package="..." in the manifest text is taken as the AAR's package.
                Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) aar.pkg = m.group(1);
            }
            out.add(aar);
        }
        return out;
    }

    /** classes.jar + libs/*.jar of every AAR into one class directory (META-INF/services merged). */
    static void extractClasses(List<Aar> aars, Path dest, Path stamp) throws IOException {
        // With no AARs nothing is written, not even the stamp or marker.
        if (aars.isEmpty()) return;
        // re-extract when an AAR is newer than the stamp, or when the destination was cleaned
        Path marker = dest.resolve("META-INF/android-prep-" + stamp.getFileName());
        // The stamp lives in the work directory and the marker inside dest. If dest is cleaned
        // while work survives, the missing marker forces a full re-extract.
        boolean upToDate = Files.exists(stamp) && Files.exists(marker);
        if (upToDate) {
            FileTime st = Files.getLastModifiedTime(stamp);
            // If any AAR was exploded after the last extraction, that is, its .exploded stamp is
            // newer, everything is extracted again.
            for (Aar a : aars) if (Files.getLastModifiedTime(a.dir.resolve(".exploded")).compareTo(st) > 0) upToDate = false;
        }
        if (upToDate) return;
        Files.createDirectories(dest);
        // Shared across all jars of all AARs in this call. The first copy of a service file
        // replaces any stale one from an earlier run, and each later copy is appended.
        Set<String> servicesSeen = new HashSet<>();
        int jars = 0;
        for (Aar a : aars) {
            List<Path> jarsOfAar = new ArrayList<>();
            if (Files.exists(a.dir.resolve("classes.jar"))) jarsOfAar.add(a.dir.resolve("classes.jar"));
            Path libs = a.dir.resolve("libs");
            // Within one AAR, classes.jar is handled before the sorted libs jars. A later jar's
            // entry with the same name overwrites an earlier one.
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jarsOfAar::add);
            }
            for (Path jar : jarsOfAar) {
                jars++;
                try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
                    ZipEntry e;
                    while ((e = zin.getNextEntry()) != null) {
                        if (e.isDirectory()) continue;
                        String n = e.getName();
                        // The jar manifest and signature files are skipped, so no single jar's
                        // manifest or signature block lands in the shared class directory.
                        if (n.equals("META-INF/MANIFEST.MF") || n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith(".DSA")) continue;
                        Path out = dest.resolve(n).normalize();
                        // An entry whose normalized path leaves dest, such as one containing
                        // "../", is skipped.
                        if (!out.startsWith(dest)) continue;
                        Files.createDirectories(out.getParent());
                        if (n.startsWith("META-INF/services/") && !servicesSeen.add(n) ) {
                            // second provider list for the same service: append
                            try (OutputStream os = Files.newOutputStream(out, StandardOpenOption.APPEND)) {
                                // The newline keeps the last provider of the earlier list from
                                // running into the first provider of the appended one when the
                                // earlier file has no trailing newline.
                                os.write('\n'); zin.transferTo(os);
                            }
                        } else {
                            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        // The marker and stamp are written only after every jar has been copied. A failure
        // part-way leaves them missing or old, which triggers re-extraction next time.
        Files.createDirectories(marker.getParent());
        Files.writeString(marker, "");
        Files.writeString(stamp, "");
        log("extracted " + jars + " jars from " + aars.size() + " AARs into " + dest);
    }

    // ---------------------------------------------------------------- resources

    static Set<String> frameworkAttrs(Path frameworkRes, Path work) throws Exception {
        Path cache = work.resolve("framework-resources.txt");
        // The cache is reused only when it is strictly newer than framework-res.apk, so replacing
        // the APK forces a fresh dump.
        if (Files.exists(cache) && Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(frameworkRes)) > 0)
            return new HashSet<>(Files.readAllLines(cache));
        // The aapt option, if given, names the binary; otherwise aapt is looked up on the PATH.
        // stderr is discarded, so a failed dump only shows up as the exception below.
        Process pr = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "dump", "resources", frameworkRes.toString())
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        Set<String> attrs = new TreeSet<>();
        // Captures "type/name" from each resource spec line. For example, a line containing
        // android:color/black yields color/black.
        Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+/[\\w.]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = pat.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        // An empty result counts as failure just like a non-zero exit, so an empty cache file is
        // never written.
        if (pr.waitFor() != 0 || attrs.isEmpty()) throw new IllegalStateException("aapt dump resources failed on " + frameworkRes);
        // The set is a TreeSet, so the cache file is sorted.
        Files.write(cache, attrs);
        return attrs;
    }

    /**
     * Matches only self-closing <attr .../> elements. An attr with enum or flag children is left
     * alone.
     */
    static final Pattern ATTR_ELEMENT = Pattern.compile("<attr\\b([^>]*?)/>");
    static final Pattern NAME_ATTR = Pattern.compile("name\\s*=\\s*\"android:(\\w+)\"");
    /**
     * Includes the leading whitespace, so removing a format leaves no double space in the element.
     */
    static final Pattern FORMAT_ATTR = Pattern.compile("\\s+format\\s*=\\s*\"[^\"]*\"");
    /**
     * DOTALL lets a macro value span lines. The trailing whitespace after </macro> is consumed, so
     * removing a definition leaves no blank line.
     */
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Reads a trailing API qualifier from a resource directory name. For example, values-night-v31
     * gives 31, while values-night gives no match.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");
    static final Pattern FORWARD_ID = Pattern.compile("=\"@id/");
    static int fwApi = Integer.MAX_VALUE;   // frameworkApi=29 leaves out dirs like values-v31
    static Set<String> fwResources = Set.of();
    static final Pattern FRAMEWORK_REF = Pattern.compile("@android:(color|dimen)/([\\w.]+)");
    /**
     * Matches plain and parent-relative fractions. For example, 50% and 12.5%p both match.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern ID_ELEMENT = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Matches both self-closing items and items with a body. The lazy body stops at the first
     * </item>, and DOTALL lets it span lines.
     */
    static final Pattern STYLE_ITEM = Pattern.compile("<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    /**
     * Requires whitespace right before android:, so the xmlns:android declaration and values like
     * name="android:x" are not matched.
     */
    static final Pattern XML_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\"");

    /** Copies an AAR's res dir, rewriting what aapt cannot link against the older framework-res. */
    static void copyFixedRes(Path src, Path dest, Set<String> fw, Set<String> compatAttrs, Map<String, String> macros, Map<String, Integer> stats) throws IOException {
        // The destination is rebuilt from scratch on each run.
        deleteTree(dest);
        try (Stream<Path> s = Files.walk(src)) {
            // The walk yields src itself first, with an empty relative path. The isEmpty check
            // below keeps that entry from being tested as a qualified directory.
            for (Path f : (Iterable<Path>) s::iterator) {
                Path rel = src.relativize(f);
                // resource dirs for platform versions newer than framework-res (e.g. color-v31) may
                // reference framework resources it lacks: leave them out (the base dirs remain)
                if (rel.getNameCount() >= 1 && !rel.toString().isEmpty()) {
                    Matcher vq = VERSION_QUALIFIER.matcher(rel.getName(0).toString());
                    // Every file under a skipped directory also has that directory as its first
                    // name part, so the whole subtree is skipped. Only the directory itself is
                    // counted. For example, with fwApi 29, color-v31 is skipped and color-v23 is
                    // kept.
                    if (vq.find() && Integer.parseInt(vq.group(1)) > fwApi) {
                        if (Files.isDirectory(f)) count(stats, "dir -v" + vq.group(1) + " left out");
                        continue;
                    }
                }
                Path out = dest.resolve(rel.toString());
                if (Files.isDirectory(f)) { Files.createDirectories(out); continue; }
                // Non-XML files such as images are copied byte for byte.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
                String text = Files.readString(f, StandardCharsets.UTF_8);
                String orig = text;
                // aapt2-only <macro name="x">value</macro>: drop the definition, inline @macro/x
                text = replace(MACRO_DEF, text, m -> { count(stats, "<macro> definition"); return ""; });
                text = replace(MACRO_REF, text, m -> {
                    String v = macros.get(m.group(1));
                    if (v == null) throw new IllegalStateException("undefined @macro/" + m.group(1) + " in " + f);
                    count(stats, "@macro reference");
                    return v;
                });
                // <declare-styleable><attr name="android:lStar"/> -> app attr "android_lStar":
                // aapt then still emits R.styleable.X_android_lStar, which library code reads.
                // aapt2-only shorthand <id name="x"/> -> <item type="id" name="x"/>
                text = replace(ID_ELEMENT, text, m -> { count(stats, "<id> element"); return "<item type=\"id\" name=\"" + m.group(1) + "\"/>"; });
                // <attr name="android:..." .../> inside declare-styleable: aapt v1 rejects a format on a
                // framework attr ("already defined"), and fails on attrs newer than framework-res.
                // Unknown ones become the app attr "android_X": aapt then still emits
                // R.styleable.Foo_android_X, which the library's compiled code reads.
                text = replace(ATTR_ELEMENT, text, m -> {
                    // Elements whose name is not android:X are returned unchanged.
                    Matcher n = NAME_ATTR.matcher(m.group(1));
                    if (!n.find()) return m.group();
                    String body = m.group(1);
                    if (FORMAT_ATTR.matcher(body).find()) { count(stats, "format on android:" + n.group(1)); body = FORMAT_ATTR.matcher(body).replaceAll(""); }
                    // fw holds bare attribute names. For example, <attr name="android:lStar"
                    // format="float"/> with lStar missing becomes <attr name="android_lStar"/>,
                    // and lStar is recorded so runAapt can define it once in res-compat.
                    if (!fw.contains(n.group(1))) {
                        compatAttrs.add(n.group(1)); count(stats, "styleable android:" + n.group(1));
                        body = body.replace("android:" + n.group(1), "android_" + n.group(1));
                    }
                    return "<attr" + body + "/>";
                });
                // references to framework colors/dimens newer than framework-res (e.g. the API 31
                // @android:color/system_accent1_600 in values-v31): a neutral literal instead
                text = replace(FRAMEWORK_REF, text, m -> {
                    // The key has the same type/name form as the framework dump, such as
                    // color/black.
                    if (fwResources.contains(m.group(1) + "/" + m.group(2))) return m.group();
                    count(stats, "@android:" + m.group(1) + " newer than framework-res");
                    return m.group(1).equals("color") ? "#FF808080" : "0dp";
                });
                // aapt v1 takes a fraction dimen only in the <item type="dimen"> form
                text = replace(FRACTION_DIMEN, text, m -> { count(stats, "fraction <dimen>"); return "<item name=\"" + m.group(1) + "\" type=\"dimen\">" + m.group(2) + "</item>"; });
                // aapt v1 fails on forward references (@id/x before @+id/x in the same layout):
                // in non-values XML, @+id/ is accepted everywhere an @id/ is
                if (!f.getParent().getFileName().toString().startsWith("values"))
                    text = replace(FORWARD_ID, text, m -> "=\"@+id/");
                // <item name="android:unknownAttr">..</item> in styles: drop
                text = replace(STYLE_ITEM, text, m -> {
                    if (fw.contains(m.group(1))) return m.group();
                    count(stats, "style item android:" + m.group(1));
                    return "";
                });
                // android:unknownAttr="..." on XML elements (layouts, drawables, color selectors): drop
                text = replace(XML_ATTR, text, m -> {
                    if (fw.contains(m.group(1))) return m.group();
                    count(stats, "xml attribute android:" + m.group(1));
                    return "";
                });
                // Files with no rewrite are copied as is, so their bytes stay identical to the
                // AAR's.
                if (text.equals(orig)) Files.copy(f, out);
                else Files.writeString(out, text, StandardCharsets.UTF_8);
            }
        }
    }

    /** All <macro> definitions of all AARs (values dirs), with macros inside macros expanded. */
    static Map<String, String> collectMacros(List<Aar> aars) throws IOException {
        // Macros are collected from every values* directory, including version-qualified ones that
        // copyFixedRes may later skip. When two AARs define the same name, the first AAR in list
        // order wins.
        Map<String, String> macros = new HashMap<>();
        for (Aar a : aars) {
            try (Stream<Path> s = Files.walk(a.res())) {
                for (Path f : (Iterable<Path>) s::iterator) {
                    if (!f.toString().endsWith(".xml") || !f.getParent().getFileName().toString().startsWith("values")) continue;
                    Matcher m = MACRO_DEF.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
                }
            }
        }
        // Nested macros are expanded in passes. For example, with a = "@macro/b" and b = "x", pass
        // 0 sets a to "x" and pass 1 sees no change and stops. References to unknown macros stay
        // literal here; copyFixedRes then fails on them. At most 10 passes run.
        for (int pass = 0; pass < 10; pass++) {
            boolean changed = false;
            for (Map.Entry<String, String> e : macros.entrySet()) {
                String v = replace(MACRO_REF, e.getValue(), m -> macros.getOrDefault(m.group(1), m.group()));
                if (!v.equals(e.getValue())) { e.setValue(v); changed = true; }
            }
            if (!changed) break;
        }
        return macros;
    }

    static void count(Map<String, Integer> stats, String k) { stats.merge(k, 1, Integer::sum); }

    /**
     * Wraps Matcher.appendReplacement for a computed replacement. quoteReplacement makes any $ or
     * \ in the returned text literal instead of a group reference.
     */
    static String replace(Pattern p, String text, java.util.function.Function<MatchResult, String> fn) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m.toMatchResult())));
        m.appendTail(sb);
        return sb.toString();
    }

    static void runAapt(List<Aar> aars, Path work) throws Exception {
        Path frameworkRes = p("frameworkRes");
        Path manifest = p("manifest");
        Path appRes = p("res");
        Path gen = p("gen");
        Path apk = work.resolve("resources.ap_");
        Set<String> fwAll = frameworkAttrs(frameworkRes, work);   // "attr/lStar", "color/black", ...
        Set<String> fw = new HashSet<>();                          // attribute names only
        // Keeps only attr entries and strips the five-character "attr/" prefix. For example,
        // attr/lStar becomes lStar.
        for (String r : fwAll) if (r.startsWith("attr/")) fw.add(r.substring(5));
        fwResources = fwAll;
        // fwResources and fwApi are static state that copyFixedRes reads, so both must be set
        // before the loop below.
        if (opt.containsKey("frameworkApi")) fwApi = Integer.parseInt(opt.get("frameworkApi"));

        Path resRoot = work.resolve("res");
        Set<String> compatAttrs = new TreeSet<>();
        Map<String, Integer> stats = new TreeMap<>();
        List<Aar> withRes = new ArrayList<>();
        for (Aar a : aars) if (a.hasRes()) withRes.add(a);
        // Macros are collected from every AAR before any AAR is copied, because a reference may
        // point at a macro defined in a different AAR.
        Map<String, String> macros = collectMacros(withRes);
        for (Aar a : withRes) {
            Path dest = resRoot.resolve(a.name);
            copyFixedRes(a.res(), dest, fw, compatAttrs, macros, stats);
        }
        if (!stats.isEmpty()) log("rewrote for framework-res: " + stats);
        // one definition for each renamed attribute
        Path compatRes = work.resolve("res-compat");
        // Rebuilt every run from compatAttrs. For example, {lStar} produces <attr
        // name="android_lStar"/>. With no renamed attributes, the file holds an empty resources
        // element and is still passed to aapt.
        deleteTree(compatRes);
        Files.createDirectories(compatRes.resolve("values"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String a : compatAttrs) sb.append("    <attr name=\"android_").append(a).append("\"/>\n");
        sb.append("</resources>\n");
        Files.writeString(compatRes.resolve("values/android_compat_attrs.xml"), sb.toString());

        // gen is wiped so an R.java for an AAR dropped since the last run does not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m creates package directories under -J. --auto-add-overlay lets later -S directories
        // add resources that earlier ones lack. --output-text-symbols writes the R.txt that is
        // read back below.
        List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(),
                "-I", frameworkRes.toString(),
                "-J", gen.toString(),
                "-F", apk.toString(),
                "--output-text-symbols", work.toString()));
        if (opt.containsKey("minSdk")) { cmd.add("--min-sdk-version"); cmd.add(opt.get("minSdk")); }
        // app res first: the first -S wins over later ones
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        // The compat attributes are placed before the AAR directories that reference them.
        cmd.add("-S"); cmd.add(compatRes.toString());
        for (Aar a : withRes) { cmd.add("-S"); cmd.add(resRoot.resolve(a.name).toString()); }
        if (opt.containsKey("assets") && Files.isDirectory(p("assets"))) { cmd.add("-A"); cmd.add(p("assets").toString()); }
        // Extra arguments are split on whitespace, so a single argument containing spaces cannot
        // be passed this way.
        if (opt.containsKey("aaptExtra")) cmd.addAll(Arrays.asList(opt.get("aaptExtra").trim().split("\\s+")));
        // The command is saved before aapt runs so a failure can be reproduced. It is joined with
        // spaces and no quoting.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged into stdout, and all output is read before waitFor so a full pipe
        // cannot block aapt.
        String output = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        Files.writeString(work.resolve("aapt-output.txt"), output);
        if (rc != 0) {
            System.err.println(output);
            throw new IllegalStateException("aapt failed (exit " + rc + "), command in " + work.resolve("aapt-command.txt"));
        }
        log("aapt: " + withRes.size() + " AAR res dirs -> " + apk);

        // R.java for each AAR package from its R.txt, values from the app R.txt
        Map<String, Map<String, String>> appSymbols = readRTxt(work.resolve("R.txt"));
        String appPkg = appPackage(manifest);
        Set<String> done = new HashSet<>();
        // The app package is marked done first, so an AAR sharing it cannot overwrite the R.java
        // aapt generated. Among AARs, the first with a given package wins.
        done.add(appPkg);
        int missing = 0;
        for (Aar a : aars) {
            if (a.pkg == null || !done.add(a.pkg)) continue;
            Path rtxt = a.dir.resolve("R.txt");
            // An AAR without an R.txt, or with an empty one, gets no R class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            Map<String, Map<String, String>> libSymbols = readRTxt(rtxt);
            missing += writeRJava(gen, a.pkg, libSymbols, appSymbols);
        }
        if (missing > 0) log("warning: " + missing + " library R symbols not in the app's R.txt, given value 0");
    }

    /** type -> (name -> "int 0x7f..." / "int[] { ... }") */
    static Map<String, Map<String, String>> readRTxt(Path f) throws IOException {
        // TreeMaps keep types and names sorted, so the generated R.java comes out in a stable
        // order. A repeated type and name keeps the last line.
        Map<String, Map<String, String>> m = new TreeMap<>();
        for (String line : Files.readAllLines(f)) {
            line = line.trim();
            if (line.isEmpty()) continue;
            // "int attr foo 0x7f010001" | "int[] styleable Foo { 0x.., 0x.. }" | "int styleable Foo_bar 0"
            String[] parts = line.split("\\s+", 4);
            if (parts.length < 4) continue;
            m.computeIfAbsent(parts[1], k -> new TreeMap<>()).put(parts[2], parts[0] + " " + parts[3]);
        }
        return m;
    }

    /**
     * Each symbol comes from the library's R.txt, while each value is looked up in the app's R.txt
     * under the same type and name. Symbols the app lacks count toward the returned total and get
     * 0 or an empty array.
     */
    static int writeRJava(Path gen, String pkg, Map<String, Map<String, String>> lib, Map<String, Map<String, String>> app) throws IOException {
        int missing = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("/* Generated by build-tools/AndroidPrep.java from the library's R.txt and the app's ids. */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, Map<String, String>> t : lib.entrySet()) {
            sb.append("    public static final class ").append(t.getKey()).append(" {\n        private ").append(t.getKey()).append("() {}\n");
            Map<String, String> appType = app.getOrDefault(t.getKey(), Map.of());
            for (Map.Entry<String, String> sym : t.getValue().entrySet()) {
                String v = appType.get(sym.getKey());
                // The library entry decides whether a field is an int or an int[].
                boolean isArray = sym.getValue().startsWith("int[]");
                if (v == null) { missing++; v = isArray ? "int[] { }" : "int 0"; }
                if (isArray) {
                    String body = v.substring(v.indexOf('{'));
                    sb.append("        public static final int[] ").append(sym.getKey()).append(" = ").append(body).append(";\n");
                } else {
                    // Drops the "int " prefix. For example, the value "int 0x7f010003" becomes the
                    // field value 0x7f010003.
                    sb.append("        public static final int ").append(sym.getKey()).append(" = ").append(v.substring(4).trim()).append(";\n");
                }
            }
            sb.append("    }\n");
        }
        sb.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
        return missing;
    }

    static String appPackage(Path manifest) throws IOException {
        // A package option overrides the manifest.
        if (opt.containsKey("package")) return opt.get("package");
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    // ---------------------------------------------------------------- Robolectric

    static void writeTestConfig(Path work) throws IOException {
        // testClasses is required here even when there are no test AARs.
        Path dir = p("testClasses").resolve("com/android/tools");
        Files.createDirectories(dir);
        // Paths are absolute because p normalizes them. Properties.store escapes the values as the
        // properties format requires.
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", p("manifest").toString());
        props.setProperty("android_resource_apk", work.resolve("resources.ap_").toString());
        props.setProperty("android_custom_package", appPackage(p("manifest")));
        try (Writer w = Files.newBufferedWriter(dir.resolve("test_config.properties"))) {
            props.store(w, "written by build-tools/AndroidPrep.java; read by Robolectric's DefaultManifestFactory");
        }
    }

    // ---------------------------------------------------------------- util

    static void unzip(Path zip, Path dest, java.util.function.Predicate<ZipEntry> filter) throws IOException {
        // The filter is applied before any entry is written. Directory entries create directories,
        // and an entry that normalizes outside dest is skipped.
        Files.createDirectories(dest);
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                if (!filter.test(e)) continue;
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        // A missing directory is a no-op.
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts children before their parents, so every directory is already
            // empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
