// Resource step of the Maven build, run as a single-file program: java build/AndroidRes.java key=value ...
// (exec-maven-plugin, phase generate-sources). Needs nothing but the JDK and Debian's aapt (v1).
//  1. unpacks the AARs that maven-dependency-plugin:build-classpath listed (mainAars=, testAars=) into aars=
//     (the dependency plugin's unpack goals refuse .aar); when that list changed, empties classesDirs=
//     so that no class of a removed or replaced library survives (antrun unzips classes.jar afterwards);
//  2. copies each AAR's res/ to out=/res/<aar>/, rewriting what aapt v1 rejects (aapt2-only syntax) and,
//     with newer=stub, builds framework-stub.apk: the public android: symbols newer than framework-res.apk
//     (API 29), taken with their real ids from android-all's android.R classes, as a second -I;
//  3. merges the AAR manifests' <application> children and permissions into the app manifest;
//  4. runs aapt once: -S app res first, then each AAR's (first -S wins a clash), --auto-add-overlay,
//     -> R.java of the app, resources.ap_, R.txt; then R.java of each library package from the AAR's own
//     R.txt with the app's ids (what AGP does; aapt's --extra-packages copies every symbol into every package);
//  5. writes com/android/tools/test_config.properties (android_resource_apk, android_merged_manifest,
//     android_custom_package): what Robolectric's binary resource mode reads.
// scan=a.aar:b.aar[:...] androidAll=<jar>: only tells what step 2 changes in each AAR (to choose versions).
//  0. sources=<dir> excluded=<list> mirror=<dir>: the build compiles mirror=, a tree of links to the files of
//     sources= less those that the list names (first-commit files not in the build yet; '#' starts a comment).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.function.BiConsumer;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All steps are static methods that share the parsed options in opt and two static tables, FW_BASE
 * and macros, which the filter methods read. main (and scan) fill those tables before filterRes
 * runs, so the filter methods see empty tables if they are called earlier.
 */
public class AndroidRes {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Options from the key=value arguments, filled once before any step runs and read by main,
     * scan and req.
     */
    static Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so a value may itself contain '='; a repeated
        // key replaces the earlier value. An argument without '=' makes substring throw.
        for (String a : args) {
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        // Start time for the elapsed seconds printed in the summary at the end.
        long t0 = System.nanoTime();
        // scan= is a report-only mode and returns before any build output is deleted or written.
        if (opt.containsKey("scan")) {
            scan();
            return;
        }
        // The source mirror is optional and independent of the resource steps; once sources= is
        // given, excluded= and mirror= become required through req.
        if (opt.containsKey("sources")) mirrorSources(Paths.get(opt.get("sources")), Paths.get(req("excluded")),
                Paths.get(req("mirror")));
        Path aarDir = Paths.get(req("aars"));
        Path out = Paths.get(req("out"));
        Path gen = Paths.get(req("gen"));
        Path appManifest = Paths.get(req("manifest"));
        Path appRes = Paths.get(req("res"));
        String aapt = opt.getOrDefault("aapt", "aapt");
        String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        // Highest -vNN qualifier kept by the filter. It is raised to Integer.MAX_VALUE below when
        // the stub supplies the newer symbols, so that then no -vNN folder is dropped.
        int frameworkApi = Integer.parseInt(opt.getOrDefault("frameworkApi", "29"));
        boolean filter = Boolean.parseBoolean(opt.getOrDefault("filter", "true"));

        // out and gen are rebuilt on every run, so no filtered resource or R.java of a removed
        // library lingers. aars= is not cleared, because unpackLibraries reuses unchanged unpacked
        // folders through their stamp.
        deleteTree(out);
        deleteTree(gen);
        Files.createDirectories(out);
        Files.createDirectories(gen);

        // Libraries in Maven's order (nearer first: on a clash of names aapt keeps the first -S).
        List<Path> libs = unpackLibraries(req("mainAars"), aarDir.resolve("main"));
        // The returned list is ignored, so test AARs add classes only: no res, manifest entries or
        // R class.
        unpackLibraries(opt.get("testAars"), aarDir.resolve("test")); // classes only (androidx.test:monitor)
        // Runs after both unpack calls, because it lists the main and test folders that those
        // calls have just pruned to the current set of AARs.
        forgetOldClasses(aarDir, opt.get("classesDirs"));

        Document manifest = parse(appManifest);
        String appPackage = manifest.getDocumentElement().getAttribute("package");
        // The app manifest gets ${applicationId} replaced too; library elements get the same
        // treatment when importNode copies them in.
        replacePlaceholders(manifest.getDocumentElement(), appPackage);
        List<String> resDirs = new ArrayList<>();
        List<String> assetDirs = new ArrayList<>();
        // The app's res goes first, so its -S precedes every library's and wins a clash; for the
        // same reason the summary counts libraries with res as resDirs.size() - 1.
        resDirs.add(appRes.toString());
        Path appAssets = opt.containsKey("assets") ? Paths.get(opt.get("assets")) : null;
        if (appAssets != null && Files.isDirectory(appAssets)) assetDirs.add(appAssets.toString());

        // newer=stub: a second -I, "framework-stub.apk", gives aapt the public symbols of the API level that
        // Robolectric runs (read from android-all's android.R classes) that framework-res.apk (API 29) lacks,
        // under their real ids; newer=drop: leave out -vNN dirs above API 29 and whatever names such symbols.
        String newer = opt.getOrDefault("newer", "stub");
        // framework-res is always the first -I; the stub, when built, is appended after it.
        List<String> includes = new ArrayList<>(List.of(framework));
        Set<String> frameworkSymbols = new HashSet<>();
        // FW_BASE receives only framework-res's own symbols, while frameworkSymbols also gets the
        // stub's. A symbol present only in the stub is therefore kept by the filter but reported
        // in FilterStats.newer.
        if (filter) {
            frameworkSymbols.addAll(frameworkSymbols(aapt, framework));
            FW_BASE.addAll(frameworkSymbols);
            if (newer.equals("stub")) {
                // The stub lives beside out, not inside it, so deleteTree(out) leaves it in place
                // and frameworkStub can reuse it while its source.txt still names the same
                // android-all jar.
                Path stub = out.getParent().resolve("framework-stub");
                Path stubApk = frameworkStub(aapt, Paths.get(req("androidAll")), frameworkSymbols, stub);
                includes.add(stubApk.toString());
                // The stub's symbols are read back from the built apk, so only what aapt actually
                // compiled into it counts as known.
                frameworkSymbols.addAll(frameworkSymbols(aapt, stubApk.toString()));
                frameworkApi = Integer.MAX_VALUE;
            }
        }
        FilterStats stats = new FilterStats();
        List<String> report = new ArrayList<>();
        // Macros of all libraries are collected into the one shared map before any library is
        // filtered, so a library may use a macro defined in another; a later definition of the
        // same name overwrites an earlier one.
        if (filter) for (Path lib : libs) collectMacros(lib.resolve("res"));
        for (Path lib : libs) {
            Path libManifest = lib.resolve("AndroidManifest.xml");
            // A library without a manifest is skipped entirely, including its res and assets.
            if (!Files.isRegularFile(libManifest)) continue;
            Document lm = parse(libManifest);
            mergeManifest(manifest, lm, appPackage);
            Path res = lib.resolve("res");
            // A res tree that holds no regular file at any depth is not passed to aapt.
            if (Files.isDirectory(res) && hasFiles(res)) {
                if (filter) {
                    // Folder names are unique because unpackLibraries adds a suffix on a clash, so
                    // the filtered copies of two libraries never share out/res/<name>.
                    Path filtered = out.resolve("res").resolve(lib.getFileName().toString());
                    FilterStats libStats = new FilterStats();
                    filterRes(res, filtered, frameworkSymbols, frameworkApi, libStats);
                    stats.add(libStats);
                    // filter-report.txt lists only the libraries whose filtering changed or
                    // flagged something.
                    if (!libStats.isEmpty()) report.add(lib.getFileName() + ": " + libStats);
                    resDirs.add(filtered.toString());
                } else {
                    resDirs.add(res.toString());
                }
            }
            Path assets = lib.resolve("assets");
            if (Files.isDirectory(assets) && hasFiles(assets)) assetDirs.add(assets.toString());
        }
        Files.write(out.resolve("filter-report.txt"), report);
        Path mergedManifest = out.resolve("AndroidManifest.xml");
        write(manifest, mergedManifest);

        Path apk = out.resolve("resources.ap_");
        // -m writes R.java into package folders under gen, and --output-text-symbols writes R.txt
        // into out, which writeLibraryRs reads afterwards. --auto-add-overlay lets later -S
        // folders add resources that the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors",
                "-M", mergedManifest.toString(),
                "-J", gen.toString(),
                "-F", apk.toString(),
                "--output-text-symbols", out.toString()));
        // The SDK versions are passed only when their options are given.
        if (opt.containsKey("minSdk")) cmd.addAll(List.of("--min-sdk-version", opt.get("minSdk")));
        if (opt.containsKey("targetSdk")) cmd.addAll(List.of("--target-sdk-version", opt.get("targetSdk")));
        for (String i : includes) cmd.addAll(List.of("-I", i));
        for (String r : resDirs) cmd.addAll(List.of("-S", r));
        for (String a : assetDirs) cmd.addAll(List.of("-A", a));
        // The command is saved joined with spaces so that a failing run can be repeated by hand.
        Files.write(out.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
        // stderr is merged into stdout and the whole output is read before waitFor, so aapt cannot
        // stall on a full pipe. The log is always saved, and it is printed only on failure.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        Files.writeString(out.resolve("aapt.log"), log);
        if (rc != 0) {
            System.err.print(log);
            throw new IllegalStateException("aapt failed (exit " + rc + "); command in " + out.resolve("aapt-command.txt"));
        }

        // Must follow aapt because it reads the R.txt just written; it returns {library R classes,
        // fields, missing symbols} for the summary.
        int[] rStats = writeLibraryRs(out.resolve("R.txt"), libs, appPackage, gen);

        if (opt.containsKey("testConfig")) {
            // The paths are written absolute so the reader finds them whatever its working
            // directory.
            Path tc = Paths.get(opt.get("testConfig"));
            Files.createDirectories(tc.getParent());
            Properties props = new Properties();
            props.setProperty("android_merged_manifest", mergedManifest.toAbsolutePath().toString());
            props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
            props.setProperty("android_custom_package", appPackage);
            try (Writer w = Files.newBufferedWriter(tc)) {
                props.store(w, "written by build/AndroidRes.java");
            }
        }
        System.out.printf("AndroidRes: %d libraries, %d with res, %d library R classes (%d fields, %d missing)"
                        + "; filter: %s; %.1f s%n", libs.size(), resDirs.size() - 1, rStats[0], rStats[1], rStats[2],
                filter ? stats : "off", (System.nanoTime() - t0) / 1e9);
    }

    /** Links each source file, less the excluded ones, into mirror (kotlinc and javac take no exclusion list). */
    static void mirrorSources(Path sources, Path excludedList, Path mirror) throws IOException {
        // Entries of the list resolve against the list file's grandparent; for example, a list at
        // base/build/excluded.txt names files relative to base.
        Path base = excludedList.toAbsolutePath().getParent().getParent();
        Set<Path> excluded = new HashSet<>();
        for (String line : Files.readAllLines(excludedList)) {
            // Everything from the first '#' to the end of the line is removed before trimming, so
            // commented or blank lines add nothing; normalize lets an entry such as a/./b match
            // the walked path.
            String l = line.replaceAll("#.*", "").trim();
            if (!l.isEmpty()) excluded.add(base.resolve(l).normalize());
        }
        // The walked paths are absolute and normalized, the same form as the excluded set, so
        // contains compares like with like.
        Path src = sources.toAbsolutePath().normalize();
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator)
                if (!excluded.contains(f)) wanted.add(src.relativize(f));
        }
        // Links whose file is now excluded or gone are removed first. Only symbolic links are
        // deleted, so any other file in the mirror stays.
        if (Files.isDirectory(mirror)) {
            try (Stream<Path> links = Files.walk(mirror)) {
                for (Path l : (Iterable<Path>) links.filter(Files::isSymbolicLink)::iterator)
                    if (!wanted.contains(mirror.relativize(l))) Files.delete(l);
            }
        }
        for (Path rel : wanted) {
            Path link = mirror.resolve(rel.toString());
            // An existing link is kept without checking its target, so a rerun only adds the links
            // of new files.
            if (Files.isSymbolicLink(link)) continue;
            Files.createDirectories(link.getParent());
            // Each link points to the absolute normalized source path.
            Files.createSymbolicLink(link, src.resolve(rel));
        }
        System.out.printf("AndroidRes: %d source files in the build, %d excluded%n", wanted.size(), excluded.size());
    }

    /**
     * scan=a.aar:b.aar:... [androidAll=...]: tell, per AAR, what the filter has to change for aapt v1 to
     * link it (nothing is built). For choosing library versions.
     */
    static void scan() throws Exception {
        String aapt = opt.getOrDefault("aapt", "aapt");
        String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        // All scan work happens in a temporary folder that is deleted at the end.
        Path tmp = Files.createTempDirectory("aar-scan");
        Set<String> fw = new HashSet<>(frameworkSymbols(aapt, framework));
        FW_BASE.addAll(fw);
        if (opt.containsKey("androidAll")) {
            Path stubApk = frameworkStub(aapt, Paths.get(opt.get("androidAll")), fw, tmp.resolve("stub"));
            fw.addAll(frameworkSymbols(aapt, stubApk.toString()));
        }
        Path list = tmp.resolve("list.txt");
        // scan= holds a path-separator list. It is written to a file so that unpackLibraries can
        // read it like a build-classpath file.
        Files.writeString(list, opt.get("scan"));
        for (Path lib : unpackLibraries(list.toString(), tmp.resolve("aars"))) {
            // macros is cleared for each AAR, so each library is judged on its own macros only,
            // unlike the build, where all libraries share them.
            macros.clear();
            collectMacros(lib.resolve("res"));
            FilterStats st = new FilterStats();
            if (Files.isDirectory(lib.resolve("res"))) {
                filterRes(lib.resolve("res"), tmp.resolve("out").resolve(lib.getFileName().toString()), fw,
                        opt.containsKey("androidAll") ? Integer.MAX_VALUE : 29, st);
            }
            System.out.println(lib.getFileName() + ": " + st);
        }
        deleteTree(tmp);
    }

    /**
     * Returns the option, or fails with a message that names the missing key.
     */
    static String req(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing " + k + "=...");
        return v;
    }

    // ---- libraries -------------------------------------------------------------------------

    /**
     * Unpacks the AARs named in a build-classpath file (absolute paths, in Maven's resolution order:
     * nearer first) into aarDir/<artifactId>-<version>/, and returns those folders in the same order.
     * maven-dependency-plugin's unpack goals refuse .aar ("No such archiver: 'aar'"), hence this.
     */
    static List<Path> unpackLibraries(String listFile, Path aarDir) throws IOException {
        List<Path> dirs = new ArrayList<>();
        Files.createDirectories(aarDir);
        // A missing option or a missing list file counts as an empty list, so the cleanup below
        // then deletes every folder under aarDir.
        String cp = listFile == null || !Files.isRegularFile(Paths.get(listFile)) ? "" : Files.readString(Paths.get(listFile)).trim();
        for (String f : cp.split(File.pathSeparator)) {
            // Non-AAR classpath entries, such as jars, are ignored.
            if (f.isEmpty() || !f.endsWith(".aar")) continue;
            Path aar = Paths.get(f);
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aarDir.resolve(name);
            // The second AAR with the same file name gets the hex hash of its full path as a
            // suffix, e.g. core-1.0 becomes core-1.0-<hex>; String.hashCode is fixed by the
            // language, so the name stays the same across runs.
            if (dirs.contains(dir)) { // same artifactId-version in two groups (e.g. a "core" of another vendor)
                dir = aarDir.resolve(name + "-" + Integer.toHexString(aar.toString().hashCode()));
            }
            Path stamp = dir.resolve(".unpacked");
            // The AAR is unzipped again when there is no stamp or the AAR is newer than the stamp.
            // The stamp is written last, so an interrupted unzip leaves no stamp and is redone on
            // the next run.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                deleteTree(dir);
                unzip(aar, dir);
                Files.writeString(stamp, aar.toString());
            }
            // Keeps a path listed twice from appearing twice in the result.
            if (!dirs.contains(dir)) dirs.add(dir);
        }
        // folders of AARs no longer resolved (another version, a removed library) must not be unzipped again
        try (Stream<Path> s = Files.list(aarDir)) {
            // Only folders are pruned; files such as aars-in-classes.txt live one level up and are
            // not touched.
            for (Path d : s.filter(Files::isDirectory).collect(Collectors.toList())) {
                if (!dirs.contains(d)) deleteTree(d);
            }
        }
        return dirs;
    }

    /** A different set of AARs than last time: empty the class output folders (stale library classes). */
    static void forgetOldClasses(Path aarDir, String classesDirs) throws IOException {
        // Without classesDirs= nothing is tracked and no stamp is written.
        if (classesDirs == null) return;
        StringBuilder now = new StringBuilder();
        for (String n : List.of("main", "test")) {
            try (Stream<Path> s = Files.list(aarDir.resolve(n))) {
                // The names are sorted so the comparison does not depend on directory order;
                // folder names carry artifactId and version, so a version change counts as a
                // different set.
                s.map(x -> x.getFileName().toString()).sorted().forEach(x -> now.append(n).append('/').append(x).append('\n'));
            }
        }
        Path stamp = aarDir.resolve("aars-in-classes.txt");
        // The stamp's text is compared with the listing just built; equal means the class folders
        // are kept.
        if (Files.isRegularFile(stamp) && Files.readString(stamp).contentEquals(now)) return;
        for (String d : classesDirs.split(File.pathSeparator)) {
            if (!d.isEmpty()) deleteTree(Paths.get(d));
        }
        // The stamp is written only after the deletions, so a failed deletion is retried on the
        // next run.
        Files.writeString(stamp, now);
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(Files.newInputStream(zip))) {
            for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // An entry that normalizes to a path outside dest, such as ../x, makes the unzip
                // fail instead of writing there.
                Path target = dest.resolve(e.getName()).normalize();
                if (!target.startsWith(dest)) throw new IOException("bad entry " + e.getName() + " in " + zip);
                if (e.isDirectory()) {
                    Files.createDirectories(target);
                } else {
                    Files.createDirectories(target.getParent());
                    // copy reads only the current entry from the stream; REPLACE_EXISTING lets a
                    // repeated entry name overwrite the earlier file.
                    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // True as soon as a regular file exists at any depth; a tree of empty folders counts
            // as empty.
            return s.anyMatch(Files::isRegularFile);
        }
    }

    // ---- manifest merge (small subset of what the Android Gradle plugin does) ----------------

    static void mergeManifest(Document app, Document lib, String appPackage) {
        // Top-level permission and feature elements are inserted before the app's <application>.
        // When there is none, insertBefore with a null reference appends them at the end of the
        // root.
        Element appRoot = app.getDocumentElement();
        Element appApplication = firstChild(appRoot, "application");
        Element libRoot = lib.getDocumentElement();
        for (Element e : children(libRoot)) {
            String tag = e.getTagName();
            if (tag.equals("uses-permission") || tag.equals("uses-permission-sdk-23") || tag.equals("permission")
                    || tag.equals("queries") || tag.equals("uses-feature")) {
                // An element is skipped when the app root already holds the same tag with the same
                // android:name. <queries> has no name to compare, so every library's <queries> is
                // copied.
                if (!tag.equals("queries") && findByName(appRoot, tag, name(e)) != null) continue;
                appRoot.insertBefore(importNode(app, e, appPackage), appApplication);
            }
        }
        Element libApplication = firstChild(libRoot, "application");
        if (libApplication == null || appApplication == null) return;
        for (Element e : children(libApplication)) {
            // Components match by tag and android:name, and the app's own entries take part, so a
            // component that the app declares shadows the library's. Elements without android:name
            // match others of their tag, because the name then reads as empty.
            Element existing = findByName(appApplication, e.getTagName(), name(e));
            if (existing == null) {
                appApplication.appendChild(importNode(app, e, appPackage));
            } else {
                // same component declared by several libraries (e.g. androidx.startup.InitializationProvider):
                // keep one, add the meta-data the others bring
                for (Element c : children(e)) {
                    // For a component already present, only meta-data with a new android:name is
                    // added; other children and the attributes of the duplicate are not merged.
                    if (c.getTagName().equals("meta-data") && findByName(existing, "meta-data", name(c)) == null) {
                        existing.appendChild(importNode(app, c, appPackage));
                    }
                }
            }
        }
    }

    static Node importNode(Document into, Element e, String appPackage) {
        // The deep copy is imported into the app document and cleaned there, so the library's
        // document stays untouched.
        Element copy = (Element) into.importNode(e, true);
        replacePlaceholders(copy, appPackage);
        stripToolsAttributes(copy);
        return copy;
    }

    static void replacePlaceholders(Element e, String appPackage) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            // Every occurrence in every attribute, at any depth, is replaced; text content is not
            // changed.
            a.setValue(a.getValue().replace("${applicationId}", appPackage));
        }
        for (Element c : children(e)) replacePlaceholders(c, appPackage);
    }

    static void stripToolsAttributes(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Runs backwards because removing an attribute shifts the later indices of the live
        // NamedNodeMap.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if ("http://schemas.android.com/tools".equals(a.getNamespaceURI())) e.removeAttributeNode(a);
        }
        for (Element c : children(e)) stripToolsAttributes(c);
    }

    static String name(Element e) {
        // Gives an empty string when the element has no android:name, which findByName then
        // compares like any other name.
        return e.getAttributeNS(ANDROID_NS, "name");
    }

    static Element findByName(Element parent, String tag, String name) {
        for (Element c : children(parent)) if (c.getTagName().equals(tag) && name(c).equals(name)) return c;
        return null;
    }

    static Element firstChild(Element parent, String tag) {
        for (Element c : children(parent)) if (c.getTagName().equals(tag)) return c;
        return null;
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        // Returns a new list, so callers may remove or replace children while they loop over it.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }

    static Document parse(Path p) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for the getAttributeNS and getNamespaceURI checks against
        // ANDROID_NS and the tools namespace.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(p.toFile());
    }

    static Document parse(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        // Used for resource files after macro inlining, when the text may differ from the file on
        // disk.
        return f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new StringReader(xml)));
    }

    static void write(Document d, Path p) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer(); // no indenting: it would touch string values
        Files.createDirectories(p.getParent());
        // The folder is created first because callers write into folders that may not exist yet.
        t.transform(new DOMSource(d), new StreamResult(p.toFile()));
    }

    // ---- filter: make library resources linkable by aapt v1 against an older framework-res ----
    //  aapt2-only syntax:   <id name=".."/> -> <item type="id" name=".."/>; <macro> inlined where used;
    //                       the same attr twice in one declare-styleable -> once
    //  newer framework:     res dirs qualified -vNN with NN > frameworkApi are left out (the runtime then
    //                       takes the older variant); android: attrs/colors/styles... that framework-res lacks
    //                       are dropped where used (styleable entry, style item, XML attribute, or the value).

    static class FilterStats {
        /**
         * One counter per kind of rewrite; add, isEmpty and toString each have to list every
         * counter.
         */
        int droppedDirs, droppedItems, droppedAttributes, rewrittenIds, inlinedMacros, dedupedAttrs, forwardIds, frameworkFormats, fractionDimens;
        /**
         * Sorted sets keep the report ordered and free of repeats across files and libraries.
         */
        final TreeSet<String> unknown = new TreeSet<>();
        final TreeSet<String> newer = new TreeSet<>(); // linked through the framework stub

        void add(FilterStats o) {
            droppedDirs += o.droppedDirs; droppedItems += o.droppedItems; droppedAttributes += o.droppedAttributes;
            rewrittenIds += o.rewrittenIds; inlinedMacros += o.inlinedMacros; dedupedAttrs += o.dedupedAttrs;
            forwardIds += o.forwardIds; frameworkFormats += o.frameworkFormats; fractionDimens += o.fractionDimens;
            unknown.addAll(o.unknown);
            newer.addAll(o.newer);
        }

        boolean isEmpty() {
            return droppedDirs + droppedItems + droppedAttributes + rewrittenIds + inlinedMacros + dedupedAttrs
                    + forwardIds + frameworkFormats + fractionDimens == 0 && unknown.isEmpty() && newer.isEmpty();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            // part appends only nonzero counts, separated by commas.
            BiConsumer<Integer, String> part = (n, what) -> { if (n > 0) sb.append(sb.length() > 0 ? ", " : "").append(n).append(' ').append(what); };
            part.accept(rewrittenIds, "<id> tags rewritten");
            part.accept(inlinedMacros, "<macro> uses inlined");
            part.accept(dedupedAttrs, "duplicate styleable attrs removed");
            part.accept(frameworkFormats, "formats on android: attrs removed");
            part.accept(fractionDimens, "% dimens made fractions");
            part.accept(forwardIds, "@id made @+id");
            part.accept(droppedDirs, "-vNN dirs dropped");
            part.accept(droppedItems, "values/items dropped");
            part.accept(droppedAttributes, "XML attributes dropped");
            // With more than 8 newer symbols, only their count and the first 8 in sorted order are
            // shown.
            if (!newer.isEmpty()) sb.append(sb.length() > 0 ? "; " : "").append("newer than API 29 (stub): ").append(newer.size() > 8 ? newer.size() + " symbols, e.g. " + new ArrayList<>(newer).subList(0, 8) : newer);
            if (!unknown.isEmpty()) sb.append(sb.length() > 0 ? "; " : "").append("unknown, dropped: ").append(unknown);
            return sb.length() == 0 ? "nothing" : sb.toString();
        }
    }

    /** Names (type/name, e.g. "attr/lStar") that the framework-res apk defines. */
    static Set<String> frameworkSymbols(String aapt, String framework) throws Exception {
        // Reads lines of the form "spec resource 0x... android:type/name:" from aapt's dump and
        // keeps "type/name". All output is read before waitFor, and an empty result is taken as a
        // failure, e.g. a wrong path.
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        Set<String> s = new HashSet<>();
        Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-zA-Z0-9_]+)/([A-Za-z0-9_.]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = pat.matcher(line);
                if (m.find()) s.add(m.group(1) + "/" + m.group(2));
            }
        }
        p.waitFor();
        if (s.isEmpty()) throw new IllegalStateException("no symbols read from " + framework);
        return s;
    }

    /**
     * Matches -vNN as a whole qualifier: "values-v31" gives 31, while "-v31x" does not match.
     */
    static final Pattern QUALIFIER_API = Pattern.compile("-v(\\d+)(?:-|$)");
    static final Pattern ANDROID_REF = Pattern.compile("[@?]\\*?android:(?:([a-zA-Z]+)/)?([A-Za-z0-9_.]+)");
    /**
     * Matches only a <macro> whose single attribute is name; the body is taken lazily and may span
     * lines.
     */
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_USE = Pattern.compile("@(?:[a-z0-9_.]+:)?macro/([A-Za-z0-9_.]+)");
    /**
     * Macro name to trimmed body, filled by collectMacros and read by inlineMacros.
     */
    static final Map<String, String> macros = new HashMap<>();

    static void collectMacros(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            // Only .xml files directly inside values* folders are read, and macros are found in
            // the raw text, not in parsed XML.
            for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values"))
                    .collect(Collectors.toList())) {
                Matcher m = MACRO_DEF.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static String inlineMacros(String text, FilterStats stats) {
        // Up to 10 rounds, so a macro whose body uses another macro also gets expanded; the loop
        // stops early once no "macro/" is left.
        for (int round = 0; round < 10 && text.contains("macro/"); round++) {
            Matcher m = MACRO_USE.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                // A use with no known macro is skipped here; appendReplacement and appendTail
                // still copy it into the output unchanged.
                if (v == null) continue;
                stats.inlinedMacros++;
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    static void filterRes(Path res, Path outRes, Set<String> fw, int fwApi, FilterStats stats) throws Exception {
        try (Stream<Path> typeDirs = Files.list(res)) {
            // Folders and files are processed in sorted order so that the counts and the output do
            // not depend on listing order. outRes must not already hold these files, since
            // Files.copy does not replace.
            for (Path dir : typeDirs.sorted().collect(Collectors.toList())) {
                String dirName = dir.getFileName().toString();
                Matcher m = QUALIFIER_API.matcher(dirName);
                // With fwApi 29, values-v31 is dropped and values-v28 is kept; folders without
                // -vNN are always kept.
                if (m.find() && Integer.parseInt(m.group(1)) > fwApi) {
                    stats.droppedDirs++;
                    continue;
                }
                Path outDir = outRes.resolve(dirName);
                Files.createDirectories(outDir);
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path f : files.sorted().collect(Collectors.toList())) {
                        Path target = outDir.resolve(f.getFileName().toString());
                        if (!f.toString().endsWith(".xml")) {
                            Files.copy(f, target);
                            continue;
                        }
                        // XML is inlined, parsed and filtered. A file is rewritten through the
                        // transformer only when something changed; otherwise it is copied byte for
                        // byte, so its original form stays.
                        String text = Files.readString(f);
                        String inlined = inlineMacros(text, stats);
                        Document d = parse(inlined);
                        // Inlining alone counts as a change, because the parsed document then
                        // differs from the file.
                        boolean changed = !inlined.equals(text);
                        // values* folders hold resource definitions; every other XML is filtered
                        // by its attributes.
                        changed |= dirName.startsWith("values") ? filterValues(d, fw, stats) : filterXml(d.getDocumentElement(), fw, stats);
                        if (changed) write(d, target);
                        else Files.copy(f, target);
                    }
                }
            }
        }
    }

    /**
     * Holds framework-res's symbols only, never the stub's; the filters compare against it to tell
     * newer symbols from the base ones.
     */
    static final Set<String> FW_BASE = new HashSet<>(); // framework-res.apk alone (API 29)

    /**
     * Only names starting with android: are checked; others return false and are kept. For
     * android:foo it looks up attr/foo: present in fw but not in FW_BASE, it is recorded as newer
     * and kept; absent from fw, it is recorded as unknown and true tells the caller to drop it.
     */
    static boolean unknownAttr(String name, Set<String> fw, FilterStats stats) {
        if (!name.startsWith("android:")) return false;
        String n = name.substring(8);
        if (!FW_BASE.contains("attr/" + n) && fw.contains("attr/" + n)) stats.newer.add("attr/" + n);
        if (fw.contains("attr/" + n)) return false;
        stats.unknown.add("attr/" + n);
        return true;
    }

    static boolean referencesUnknown(String text, Set<String> fw, FilterStats stats) {
        // Every reference in the text is recorded, not just the first, and one unknown reference
        // makes the whole text count as bad, even if the other references are known.
        Matcher m = ANDROID_REF.matcher(text);
        boolean bad = false;
        while (m.find()) {
            String type = m.group(1) == null ? "attr" : m.group(1);
            if (!FW_BASE.contains(type + "/" + m.group(2)) && fw.contains(type + "/" + m.group(2))) {
                stats.newer.add(type + "/" + m.group(2));
            }
            if (!fw.contains(type + "/" + m.group(2))) {
                stats.unknown.add(type + "/" + m.group(2));
                bad = true;
            }
        }
        return bad;
    }

    /** Layouts, drawables, colors, animators...: drop attributes the old framework cannot resolve. */
    static boolean filterXml(Element e, Set<String> fw, FilterStats stats) {
        boolean changed = false;
        NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // An android: attribute is dropped when its name is unknown; otherwise its value is
            // checked for unknown references.
            boolean bad = ANDROID_NS.equals(a.getNamespaceURI()) && unknownAttr("android:" + a.getLocalName(), fw, stats);
            if (!bad) bad = referencesUnknown(a.getValue(), fw, stats);
            if (bad) {
                e.removeAttributeNode(a);
                stats.droppedAttributes++;
                changed = true;
            } else if (a.getValue().startsWith("@id/")) {
                // aapt2 accepts an id used before the @+id that declares it further down; aapt v1 does not
                a.setValue("@+id/" + a.getValue().substring(4));
                stats.forwardIds++;
                changed = true;
            }
        }
        for (Element c : children(e)) changed |= filterXml(c, fw, stats);
        return changed;
    }

    static boolean filterValues(Document d, Set<String> fw, FilterStats stats) {
        Element root = d.getDocumentElement();
        boolean changed = false;
        // Only direct children of <resources> are visited; children() returns a snapshot, so
        // removing or replacing during the loop does not disturb it.
        for (Element res : children(root)) {
            String tag = res.getTagName();
            if (tag.equals("macro")) {
                // Definitions go once their uses have been inlined as text.
                root.removeChild(res);
                changed = true;
            } else if (tag.equals("id")) {
                Element item = d.createElement("item");
                item.setAttribute("type", "id");
                // Only the name is carried over; any other attribute or content of the <id> is
                // dropped.
                item.setAttribute("name", res.getAttribute("name"));
                root.replaceChild(item, res);
                stats.rewrittenIds++;
                changed = true;
            } else if (tag.equals("dimen") && res.getTextContent().trim().endsWith("%")) {
                // aapt2 compiles <dimen>30%</dimen> as a fraction, aapt v1 refuses it
                Element item = d.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setAttribute("name", res.getAttribute("name"));
                item.setTextContent(res.getTextContent().trim());
                root.replaceChild(item, res);
                stats.fractionDimens++;
                changed = true;
            } else if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element attr : children(res)) {
                    String n = attr.getAttribute("name");
                    // The first entry of a name is kept. The duplicate test comes before the
                    // unknown test, so a repeated unknown attr counts as deduplicated.
                    if (!seen.add(n)) {
                        res.removeChild(attr);
                        stats.dedupedAttrs++;
                        changed = true;
                    } else if (unknownAttr(n, fw, stats)) {
                        res.removeChild(attr);
                        stats.droppedItems++;
                        changed = true;
                    } else if (n.startsWith("android:") && attr.hasAttribute("format")) {
                        attr.removeAttribute("format"); // aapt v1: "already defined" (the framework defines it)
                        stats.frameworkFormats++;
                        changed = true;
                    }
                }
            } else if (tag.equals("style")) {
                String parent = res.getAttribute("parent");
                // Both "android:Theme.X" and "android:style/Theme.X" become
                // "@android:style/Theme.X" for the check; when the parent is unknown, the whole
                // style goes.
                if (!parent.isEmpty() && parent.startsWith("android:")
                        && referencesUnknown("@" + parent.replaceFirst("^android:(style/)?", "android:style/"), fw, stats)) {
                    root.removeChild(res);
                    stats.droppedItems++;
                    changed = true;
                    continue;
                }
                for (Element item : children(res)) {
                    // An item is dropped when its name is an unknown android: attr or its value
                    // refers to an unknown symbol.
                    if (unknownAttr(item.getAttribute("name"), fw, stats) || referencesUnknown(item.getTextContent(), fw, stats)) {
                        res.removeChild(item);
                        stats.droppedItems++;
                        changed = true;
                    }
                }
            } else if (tag.equals("attr") && unknownAttr(res.getAttribute("name"), fw, stats)) {
                root.removeChild(res);
                stats.droppedItems++;
                changed = true;
            } else if (referencesUnknown(res.getTextContent(), fw, stats)) {
                root.removeChild(res);
                stats.droppedItems++;
                changed = true;
            }
        }
        return changed;
    }

    // ---- library R classes from R.txt ---------------------------------------------------------

    /** Writes <pkg>/R.java for each library: the symbols of its R.txt, with the values of the app's R.txt. */
    static int[] writeLibraryRs(Path appRTxt, List<Path> libs, String appPackage, Path gen) throws IOException {
        Map<String, String[]> app = new HashMap<>(); // "type name" -> {javaType, value}
        for (String line : Files.readAllLines(appRTxt)) {
            // R.txt lines are "javaType type name value", split into at most 4 fields so a value
            // with spaces survives, e.g. "int[] styleable Foo { 0x7f010000, 0x7f010001 }".
            String[] f = line.split(" ", 4);
            if (f.length == 4) app.put(f[1] + " " + f[2], new String[] {f[0], f[3]});
        }
        Map<String, TreeMap<String, TreeMap<String, String[]>>> byPackage = new TreeMap<>();
        int fields = 0, missing = 0;
        List<String> missingLog = new ArrayList<>();
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            Path man = lib.resolve("AndroidManifest.xml");
            // A library needs both files; one whose package equals the app's is skipped, because
            // aapt has already written that package's R.java.
            if (!Files.isRegularFile(rtxt) || !Files.isRegularFile(man)) continue;
            String pkg;
            try {
                pkg = parse(man).getDocumentElement().getAttribute("package");
            } catch (Exception e) {
                throw new IOException(e);
            }
            if (pkg.isEmpty() || pkg.equals(appPackage)) continue;
            // Libraries that share a package merge into one R class; the TreeMaps sort types and
            // fields, so the generated source is stable from run to run.
            TreeMap<String, TreeMap<String, String[]>> types = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length != 4) continue;
                // Both the Java type and the value come from the app's R.txt, so the ids match
                // resources.ap_; the library's own values are not used.
                String[] v = app.get(f[1] + " " + f[2]);
                if (v == null) {
                    missing++; // not in the linked app (filtered out): keep the field so the library links
                    missingLog.add(pkg + " " + line);
                    // Placeholders: "{ }" for int[], -1 for a styleable index, and 0 for any other
                    // int.
                    v = new String[] {f[0], f[0].equals("int[]") ? "{ }" : (f[1].equals("styleable") ? "-1" : "0")};
                }
                types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], v);
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeMap<String, String[]>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("/* generated by build/AndroidRes.java from the library's R.txt */\n");
            sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String[]>> t : e.getValue().entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String[]> f : t.getValue().entrySet()) {
                    sb.append("        public static final ").append(f.getValue()[0]).append(' ').append(f.getKey())
                            .append(" = ").append(f.getValue()[1]).append(";\n");
                    fields++;
                }
                sb.append("    }\n");
            }
            sb.append("}\n");
            // Each class is written under gen in its package path, beside the app's R.java.
            Path dir = gen.resolve(e.getKey().replace('.', '/'));
            Files.createDirectories(dir);
            Files.writeString(dir.resolve("R.java"), sb.toString());
        }
        // R-missing.txt sits beside R.txt and lists, per package, each R.txt line that had no
        // value in the app.
        Files.write(appRTxt.resolveSibling("R-missing.txt"), missingLog);
        return new int[] {byPackage.size(), fields, missing};
    }

    // ---- framework stub: public symbols newer than framework-res.apk, for aapt's -I -------------

    static final String[] STUB_TYPES = {"attr", "id", "style", "string", "dimen", "color", "drawable", "integer", "bool"};

    static Path frameworkStub(String aapt, Path androidAll, Set<String> known, Path dir) throws Exception {
        Path apk = dir.resolve("framework-stub.apk");
        Path stamp = dir.resolve("source.txt");
        // Reused when the apk and the stamp exist and the stamp names the same jar path; only the
        // path is compared, not the jar's content.
        if (Files.isRegularFile(apk) && Files.isRegularFile(stamp) && Files.readString(stamp).equals(androidAll.toString())) {
            return apk;
        }
        deleteTree(dir);
        Path values = dir.resolve("res/values");
        Files.createDirectories(values);
        StringBuilder defs = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int n = 0;
        // A null parent loader means only classes from the android-all jar resolve, not the
        // build's own classpath.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {androidAll.toUri().toURL()}, null)) {
            for (String type : STUB_TYPES) {
                Class<?> c;
                try {
                    c = Class.forName("android.R$" + type, true, cl);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                // the usual type byte of this type; symbols in staging ranges (e.g. 0x01b7....) are left out
                Map<Integer, Integer> typeBytes = new HashMap<>();
                for (java.lang.reflect.Field f : c.getFields()) {
                    // The type byte is bits 16 to 23 of an id, e.g. 0x01010003 gives 0x01. Ids are
                    // counted per byte, and the most frequent byte is taken as the type's; fields
                    // with a different byte are skipped below.
                    if (f.getType() == int.class) typeBytes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                }
                int typeByte = typeBytes.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(-1);
                for (java.lang.reflect.Field f : c.getFields()) {
                    if (f.getType() != int.class) continue;
                    String name = f.getName();
                    // Style fields use '_' where the XML name has '.', e.g. Theme_Material for
                    // Theme.Material, so the name is converted before it is checked against known,
                    // which holds framework-res's symbols.
                    if (known.contains(type + "/" + (type.equals("style") ? name.replace('_', '.') : name))) continue;
                    int id = f.getInt(null);
                    if (((id >> 16) & 0xff) != typeByte) continue;
                    String xmlName = type.equals("style") ? name.replace('_', '.') : name;
                    switch (type) {
                        // Each case writes a definition with a placeholder value; only the name
                        // and the id below matter for linking against it.
                        case "attr": // the format is not in android.R: allow every plain format
                            defs.append("  <attr name=\"").append(xmlName)
                                    .append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
                            break;
                        case "id": defs.append("  <item type=\"id\" name=\"").append(xmlName).append("\"/>\n"); break;
                        case "style": defs.append("  <style name=\"").append(xmlName).append("\" parent=\"\"/>\n"); break;
                        case "string": defs.append("  <string name=\"").append(xmlName).append("\">stub</string>\n"); break;
                        case "dimen": defs.append("  <dimen name=\"").append(xmlName).append("\">0dp</dimen>\n"); break;
                        case "color": defs.append("  <color name=\"").append(xmlName).append("\">#00000000</color>\n"); break;
                        case "drawable": defs.append("  <drawable name=\"").append(xmlName).append("\">#00000000</drawable>\n"); break;
                        case "integer": defs.append("  <integer name=\"").append(xmlName).append("\">0</integer>\n"); break;
                        case "bool": defs.append("  <bool name=\"").append(xmlName).append("\">false</bool>\n"); break;
                        default: continue;
                    }
                    // <public> pins each symbol to its android.R id, so resources linked against
                    // the stub carry the same ids as the runtime.
                    defs.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, xmlName, id));
                    n++;
                }
            }
        }
        defs.append("</resources>\n");
        Files.writeString(values.resolve("values.xml"), defs.toString());
        // The manifest names the package android, matching the android: prefix used by the
        // resources linked against the stub.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x: package id 0x01, as framework-res itself is built
        Process p = new ProcessBuilder(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // On failure the stamp is not written, so the next run rebuilds the stub.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt (framework stub) failed:\n" + log);
        // The stamp is written only after aapt succeeds, so reuse always finds a complete apk.
        Files.writeString(stamp, androidAll.toString());
        System.out.println("AndroidRes: framework stub with " + n + " newer public symbols from " + androidAll.getFileName());
        return apk;
    }

    static void deleteTree(Path p) throws IOException {
        // A missing path is a no-op. Reverse order deletes children before their parent, and
        // Files.walk does not follow links, so a link is removed rather than its target.
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
