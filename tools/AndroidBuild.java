/*
 * Runs as one pass through main. Each runtime AAR is unpacked into its own numbered folder, its
 * jars land in target/classes, and its res tree is rewritten in place before it is added to the
 * aapt command. The merged manifest is written before aapt runs, and writeLibraryR runs after it
 * because every library R field takes its value from the symbol file aapt writes.
 * rewriteResources, fixStyleables and mergeManifests edit file text with regular expressions
 * rather than an XML parser, so they only handle markup in the exact forms their patterns spell
 * out. External tools go through run, which stops the build on a non-zero exit.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The project's Android build step, run by Maven in generate-sources (see pom.xml):
 * unpacks the AARs onto the class path, merges the library manifests into the app's,
 * rewrites the library resources for Debian's aapt, runs aapt once for R and the resource apk,
 * writes each library's R class, Robolectric's test_config.properties, and builds the JNI library.
 *
 * Arguments: basedir, build directory, runtime AAR class path, test AAR class path.
 */
public class AndroidBuild {
    /**
     * Given to aapt with -I so that android: attributes and framework resources used by app and
     * library files resolve against this APK.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Removed by rewriteResources and fixStyleables wherever they appear as android: attributes in
     * library resources.
     */
    static final Set<String> API29_LACKS = Set.of("lStar", "fontVariationSettings", "ttcIndex");

    /**
     * Set at the start of main and read only there.
     */
    static Path base, target, work;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        work = target.resolve("android");
        // Either argument may name a file holding the class path or be the class path itself;
        // removing the runtime entries leaves only test-only artifacts, whose classes go to
        // test-classes.
        List<Path> runtime = paths(readClasspath(args[2]));
        List<Path> test = paths(readClasspath(args[3]));
        test.removeAll(runtime);

        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path libRes = work.resolve("libres");
        // Cleared so that files left in a numbered folder by an earlier run, perhaps from a
        // different AAR at that index, cannot reach aapt.
        deleteTree(libRes);
        List<String[]> libs = new ArrayList<>(); // {package, R.txt path}
        List<Path> resDirs = new ArrayList<>();
        List<String> manifests = new ArrayList<>();
        // Counts only AARs, so the third AAR on the class path unpacks into libres/003 whatever
        // plain jars sit between them.
        int index = 0;
        for (Path aar : runtime) {
            if (!aar.toString().endsWith(".aar")) continue;
            index++;
            Path out = libRes.resolve(String.format("%03d", index));
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    // All jars merge into one classes folder, a later AAR overwriting same-named
                    // entries of an earlier one; in the next condition && binds tighter than ||,
                    // so keepResDir filters only res/ entries while the manifest and R.txt are
                    // always copied.
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (name.startsWith("res/") && keepResDir(name)
                            || name.equals("AndroidManifest.xml") || name.equals("R.txt")) {
                        Path dest = out.resolve(name);
                        Files.createDirectories(dest.getParent());
                        Files.copy(zip.getInputStream(e), dest, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            Path manifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                String m = Files.readString(manifest);
                manifests.add(m);
                // Only the first package= attribute counts; a library without R.txt still has its
                // manifest merged but gets no R class.
                Matcher p = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                if (p.find() && Files.exists(out.resolve("R.txt"))) {
                    libs.add(new String[]{p.group(1), out.resolve("R.txt").toString()});
                }
            }
            if (Files.isDirectory(out.resolve("res"))) {
                rewriteResources(out.resolve("res"));
                resDirs.add(out.resolve("res"));
            }
        }
        // Test-only AARs contribute just classes.jar; their libs/ jars, resources and manifests
        // are not used.
        for (Path aar : test) {
            if (!aar.toString().endsWith(".aar")) continue;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.getName().equals("classes.jar")) unjar(zip.getInputStream(e), testClasses);
                }
            }
        }

        Path merged = work.resolve("AndroidManifest.xml");
        Files.createDirectories(work);
        // Written before aapt runs, since -M points at this file and the test config below names
        // it too.
        Files.writeString(merged, mergeManifests(Files.readString(base.resolve("src/main/AndroidManifest.xml")), manifests));

        Path gen = target.resolve("generated-sources/android");
        // Cleared so an R class for a library that has left the class path does not survive into
        // compilation.
        deleteTree(gen);
        Path symbols = work.resolve("symbols"), apk = target.resolve("resources.ap_");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // -m with -J writes the app's R.java under its package folders, --output-text-symbols
        // writes the R.txt that writeLibraryR reads, and --auto-add-overlay lets later -S folders
        // add resources that earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-crunch",
                "--no-version-vectors", "-M", merged.toString(), "-I", FRAMEWORK, "-m", "-J", gen.toString(),
                "--output-text-symbols", symbols.toString(), "-F", apk.toString(),
                "--min-sdk-version", "21", "--target-sdk-version", "29", "-S", base.resolve("src/main/res").toString()));
        // App resources are listed first; aapt lets the leftmost -S folder win when several define
        // one resource, so the app overrides its libraries and earlier libraries override later
        // ones.
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        cmd.add("-A");
        cmd.add(base.resolve("src/main/assets").toString());
        run(cmd);

        writeLibraryR(gen, symbols.resolve("R.txt"), libs);

        // Placed on the test class path so Robolectric finds the merged manifest, the resource apk
        // and the package the app's R is generated in.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + merged + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=uz.yoqub.ruuzaudio2\n");

        Path nativeDir = target.resolve("native");
        Files.createDirectories(nativeDir);
        // java.home is taken as a JDK root holding the JNI headers; Files.list is not recursive,
        // so only .c files directly in src/main/c go into the one shared library.
        String javaHome = System.getProperty("java.home");
        List<String> gcc = new ArrayList<>(List.of("gcc", "-shared", "-fPIC", "-I" + javaHome + "/include",
                "-I" + javaHome + "/include/linux", "-o", nativeDir.resolve("librusuzphrasebook.so").toString()));
        try (Stream<Path> c = Files.list(base.resolve("src/main/c"))) {
            c.filter(p -> p.toString().endsWith(".c")).forEach(p -> gcc.add(p.toString()));
        }
        run(gcc);
    }

    static String readClasspath(String arg) throws IOException {
        Path p = Paths.get(arg);
        // When the argument names an existing file its trimmed content is used, otherwise the
        // argument itself.
        return Files.exists(p) ? Files.readString(p).trim() : arg;
    }

    static List<Path> paths(String cp) {
        List<Path> out = new ArrayList<>();
        // Blank pieces are skipped, so an empty class path gives an empty list instead of a path
        // to the current folder.
        for (String s : cp.split(File.pathSeparator)) if (!s.isBlank()) out.add(Paths.get(s));
        return out;
    }

    /** Folders qualified -v30 and above hold what API 29's framework lacks. */
    static boolean keepResDir(String name) {
        // For an entry such as res/values-v31/values.xml, parts[1] is the folder and its first -vN
        // qualifier decides: 31 drops the file, while res/drawable-v21/x.xml and
        // res/values/values.xml are kept; entries directly in res/ are dropped.
        String[] parts = name.split("/");
        if (parts.length < 3) return false;
        Matcher m = Pattern.compile("-v(\\d+)").matcher(parts[1]);
        return !(m.find() && Integer.parseInt(m.group(1)) >= 30);
    }

    static void unjar(InputStream in, Path dest) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Copies every file entry except those in META-INF, where only services/ entries and
            // .kotlin_module files are kept; Files.copy reads zin only to the end of the current
            // entry.
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().startsWith("META-INF/services/")
                    && !e.getName().endsWith(".kotlin_module")) continue;
            Path p = dest.resolve(e.getName());
            Files.createDirectories(p.getParent());
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---------------------------------------------------------------- resources

    static void rewriteResources(Path res) throws IOException {
        // Macros are gathered from every XML file first, since a use can sit in another file than
        // its definition; files are sorted, so for a name defined twice the last path in sort
        // order wins.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        // Shared by all files of this res tree, so extracted resources are numbered like ic_x__0,
        // ic_x__1 and never collide.
        int inline = 0;
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // Macro definitions are dropped once collected; their uses are substituted below
                // in every file.
                s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // A percentage such as <dimen name="w">50%</dimen> becomes an item of format
                // fraction with the same value.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                s = fixStyleables(s);
                for (String a : API29_LACKS) {
                    s = s.replaceAll("<attr name=\"android:" + a + "\"\\s*/>", "");
                    s = s.replaceAll("<item name=\"android:" + a + "\">[^<]*</item>", "");
                }
            } else {
                // Outside values folders the same attributes are removed where set on elements,
                // and @id/ references become @+id/, which declares the id when no values file
                // does.
                for (String a : API29_LACKS) s = s.replaceAll("\\s+android:" + a + "=\"[^\"]*\"", "");
                s = s.replaceAll("\"@id/", "\"@+id/");
                // Each pass takes the first aapt:attr block, writes its content to a drawable file
                // and points the preceding tag at it; the break ends the loop when <aapt:attr
                // remains but not in the matched form.
                while (s.contains("<aapt:attr")) {
                    Matcher m = Pattern.compile("<aapt:attr name=\"([^\"]+)\">(.*?)</aapt:attr>", Pattern.DOTALL).matcher(s);
                    if (!m.find()) break;
                    String dir = f.getParent().getFileName().toString();
                    // Keeps the folder's qualifiers, so a block in layout-v21 goes to drawable-v21
                    // and one in drawable stays there.
                    String drawableDir = dir.replaceFirst("^[a-z]+", "drawable");
                    String name = f.getFileName().toString().replace(".xml", "") + "__" + (inline++);
                    Path out = res.resolve(drawableDir).resolve(name + ".xml");
                    Files.createDirectories(out.getParent());
                    String body = m.group(2).trim();
                    // The extracted root tag gets the android and aapt namespace declarations it
                    // lost by leaving its parent file.
                    body = body.replaceFirst("^(<[a-zA-Z-]+)", "$1 xmlns:android=\"http://schemas.android.com/apk/res/android\""
                            + " xmlns:aapt=\"http://schemas.android.com/aapt\"");
                    Files.writeString(out, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + body);
                    String attr = m.group(1);
                    // Finds the tag followed only by whitespace up to the block and inserts the
                    // attribute before its > or />, e.g. <path> before a block named
                    // android:fillColor becomes <path android:fillColor="@drawable/ic_x__0">.
                    Matcher open = Pattern.compile("(<[^<>]*?)(/?>)\\s*$", Pattern.DOTALL).matcher(s.substring(0, m.start()));
                    if (!open.find()) break;
                    s = s.substring(0, open.start()) + open.group(1) + " " + attr + "=\"@drawable/" + name + "\"" + open.group(2)
                            + s.substring(m.end());
                }
            }
            // Every @macro/name left in any file, values or not, is replaced by the macro's text;
            // unchanged files are not rewritten.
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey(), e.getValue());
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    /** Drops attrs repeated inside one declare-styleable and format= on re-declared android: attrs. */
    static String fixStyleables(String s) {
        Matcher m = Pattern.compile("<declare-styleable[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL).matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String body = m.group(1);
            // Reset per declare-styleable, so an attr is dropped only when repeated within one
            // styleable.
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(body);
            StringBuilder nb = new StringBuilder();
            while (a.find()) {
                String name = a.group(1), text = a.group();
                // && binds tighter than ||, and seen.add runs first, so a lacking android: attr is
                // still recorded; surviving android: attrs lose format=, e.g. <attr
                // name="android:textColor" format="color"/> becomes <attr
                // name="android:textColor"/>.
                if (!seen.add(name) || API29_LACKS.contains(name.replace("android:", "")) && name.startsWith("android:")) {
                    text = "";
                } else if (name.startsWith("android:")) {
                    text = text.replaceAll("\\s+format=\"[^\"]*\"", "");
                }
                // quoteReplacement keeps $ and \ in resource text from being read as group
                // references.
                a.appendReplacement(nb, Matcher.quoteReplacement(text));
            }
            a.appendTail(nb);
            String whole = m.group().replace(m.group(1), nb.toString());
            m.appendReplacement(sb, Matcher.quoteReplacement(whole));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---------------------------------------------------------------- manifest

    /**
     * Adds the libraries' permissions and application components to the app's manifest. A
     * component declared by several libraries (Firebase's ComponentDiscoveryService) is declared
     * once, with the children of all its declarations.
     */
    static String mergeManifests(String app, List<String> libraries) {
        // Permissions are deduplicated by exact text, so one permission written with different
        // spacing appears twice; components keep the order in which they are first seen.
        StringBuilder permissions = new StringBuilder();
        Set<String> seen = new HashSet<>();
        Map<String, String[]> components = new LinkedHashMap<>(); // key -> {start tag, children}
        Pattern component = Pattern.compile(
                "<(activity|activity-alias|service|provider|receiver|meta-data|uses-library)\\b([^>]*?)(/>|>(.*?)</\\1>)",
                Pattern.DOTALL);
        for (String m : libraries) {
            // Comments are stripped so commented-out elements are not copied, the applicationId
            // placeholder gets the app's package and tools: attributes are removed.
            m = m.replaceAll("(?s)<!--.*?-->", "").replace("${applicationId}", "uz.yoqub.ruuzaudio2")
                    .replaceAll("\\s+tools:[a-zA-Z]+=\"[^\"]*\"", "");
            Matcher perm = Pattern.compile("<uses-permission[^>]*?/>", Pattern.DOTALL).matcher(m);
            while (perm.find()) if (seen.add(perm.group())) permissions.append("    ").append(perm.group()).append('\n');
            Matcher a = Pattern.compile("<application[^>]*?(/>|>(.*?)</application>)", Pattern.DOTALL).matcher(m);
            // A library without an application element, or with a self-closing one, contributes
            // permissions only.
            if (!a.find() || a.group(2) == null) continue;
            Matcher c = component.matcher(a.group(2));
            while (c.find()) {
                Matcher name = Pattern.compile("android:name=\"([^\"]+)\"").matcher(c.group(2));
                // The key is the tag plus android:name from the element's own attributes, e.g.
                // "service a.S"; an element without a name is keyed by its whole text, so only
                // identical copies merge. A later declaration adds its children to the first,
                // whose start tag is kept.
                String key = c.group(1) + " " + (name.find() ? name.group(1) : c.group());
                String children = c.group(4) == null ? "" : c.group(4);
                String[] known = components.get(key);
                if (known == null) {
                    components.put(key, new String[]{"<" + c.group(1) + c.group(2), children});
                } else {
                    known[1] += children;
                }
            }
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String[]> e : components.entrySet()) {
            // The tag is the key up to its first space; blank children give a self-closing
            // element.
            String tag = e.getKey().substring(0, e.getKey().indexOf(' '));
            String[] c = e.getValue();
            body.append("        ").append(c[0]);
            body.append(c[1].isBlank() ? " />\n" : ">" + c[1] + "</" + tag + ">\n");
        }
        // Components go before the app's </application> and permissions before its first
        // <application; the app's own entries are not compared with them, and without a literal
        // </application> no components are added.
        String out = app.replace("</application>", body + "    </application>");
        return out.replaceFirst("(<application)", Matcher.quoteReplacement(permissions.toString()) + "\n    $1");
    }

    // ---------------------------------------------------------------- R classes

    static void writeLibraryR(Path gen, Path appSymbols, List<String[]> libs) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(appSymbols)) {
            // Each line reads type, class, name, value, e.g. "int drawable ic_x 0x7f080001" is
            // stored under "drawable ic_x"; the limit of 4 keeps an int[] value such as "{
            // 0x7f010001, 0x7f010002 }" whole.
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], p[3]);
        }
        // Libraries sharing a package get one R class from the union of their lines; the app's own
        // package is skipped because aapt's -J output already has it.
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (String[] lib : libs) {
            if (lib[0].equals("uz.yoqub.ruuzaudio2")) continue;
            byPackage.computeIfAbsent(lib[0], k -> new TreeSet<>()).addAll(Files.readAllLines(Paths.get(lib[1])));
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            Set<String> done = new HashSet<>();
            for (String line : e.getValue()) {
                String[] p = line.split(" ", 4);
                // A field is written once per class and name, the first line in sorted order
                // winning when libraries list it differently.
                if (p.length < 4 || !done.add(p[1] + " " + p[2])) continue;
                String v = values.get(p[1] + " " + p[2]);
                // A name containing _android_lStar falls back to the same name with _lStar, e.g.
                // Foo_android_lStar to Foo_lStar; anything still unknown gets 0 or an empty array
                // so the class compiles for resources aapt never saw.
                if (v == null && p[2].contains("_android_lStar")) v = values.get(p[1] + " " + p[2].replace("_android_lStar", "_lStar"));
                if (v == null) v = p[0].equals("int[]") ? "{ }" : "0";
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static ").append(p[0]).append(' ').append(p[2]).append(" = ").append(v).append(";\n");
            }
            // Types come out in name order, each a nested class of non-final static fields.
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            sb.append("}\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb);
        }
    }

    // ---------------------------------------------------------------- helpers

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // Merges stderr into stdout and reads all output before waitFor so the child cannot block
        // on a full pipe; output is shown only on failure, and the message names the first two
        // words, such as "aapt package".
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
    }

    static void deleteTree(Path p) throws IOException {
        // A missing path is a no-op; reverse path order puts children before their parents, so
        // each folder is empty when deleted.
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
