/*
 * Walks each directory argument and rewrites every .class file whose bytes contain
 * "android/support/". ASM's ClassRemapper renames each class name that starts with a prefix in
 * PREFIXES to the paired new prefix. A file is overwritten only when the rewritten bytes differ
 * from those read, and the number of overwritten files is printed at the end.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import jdk.internal.org.objectweb.asm.*;
import jdk.internal.org.objectweb.asm.commons.*;

/**
 * Rewrites references to the old Android support library in AAR classes to their AndroidX names
 * (what Gradle's jetifier does). Run with the JDK's source launcher on folders of .class files:
 *   java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED \
 *        --add-exports java.base/jdk.internal.org.objectweb.asm.commons=ALL-UNNAMED build/Jetify.java DIR...
 * Only classes that name a mapped support class are rewritten.
 */
public class Jetify {
    /**
     * Old and new prefix pairs are tried top to bottom, and the first match wins. The ViewPager
     * entry must stay above android/support/v4/view/, or ViewPager would land in
     * androidx/core/view/.
     */
    static final String[][] PREFIXES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] p : PREFIXES) {
                    // Only the prefix changes, so android/support/v4/view/ViewPager$LayoutParams
                    // becomes androidx/viewpager/widget/ViewPager$LayoutParams.
                    if (name.startsWith(p[0])) return p[1] + name.substring(p[0].length());
                }
                return name;
            }
        };
        byte[] marker = "android/support/".getBytes();
        int n = 0;
        for (String dir : args) {
            List<Path> classes;
            try (Stream<Path> s = Files.walk(Paths.get(dir))) {
                classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path p : classes) {
                byte[] b = Files.readAllBytes(p);
                // A raw byte search skips classes that never contain the marker, so they are never
                // parsed.
                if (indexOf(b, marker) < 0) continue;
                // Flag 0 recomputes nothing. Renaming leaves the code as it is, so the frames and
                // maximums read from the input are written back unchanged.
                ClassWriter w = new ClassWriter(0);
                new ClassReader(b).accept(new ClassRemapper(w, remapper), 0);
                byte[] out = w.toByteArray();
                if (!Arrays.equals(b, out)) { Files.write(p, out); n++; }
            }
        }
        System.out.println("Jetify: " + n + " classes rewritten");
    }

    /**
     * Returns the first index where m occurs in b, or -1. The bound i + m.length <= b.length keeps
     * b[i + j] in range, and a b shorter than m gives -1 at once.
     */
    static int indexOf(byte[] b, byte[] m) {
        outer:
        for (int i = 0; i + m.length <= b.length; i++) {
            for (int j = 0; j < m.length; j++) if (b[i + j] != m[j]) continue outer;
            return i;
        }
        return -1;
    }
}
