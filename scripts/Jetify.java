/*
 * Rewrites every .class file under the folder given as the first argument, in place, so that
 * references to the listed android.support types and packages point at their androidx or material
 * replacements. The folder is walked first and the matching paths are collected into a list. Each
 * file is then read with ASM, passed through a ClassRemapper driven by a longest-prefix lookup in
 * MOVES, and written back over itself.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Points the class files under a folder from the old support library at androidx (the served
 * refresh-layout-kernel 2.0.6 was built against android.support). Usage: java Jetify.java DIR
 */
public class Jetify {
    /**
     * Keys are internal-name prefixes with slashes. A key ending in a slash moves a whole package.
     * A key naming a class also matches its nested classes, so
     * android/support/v7/widget/RecyclerView$Adapter becomes
     * androidx/recyclerview/widget/RecyclerView$Adapter.
     */
    static final Map<String, String> MOVES = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout",
            "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout",
            "android/support/v4/content/", "androidx/core/content/",
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v4/view/", "androidx/core/view/",
            "android/support/v4/widget/", "androidx/core/widget/",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Map.of gives no iteration order, so the longest matching key is kept rather than
                // the first. android/support/v4/view/ViewPager matches both the v4/view/ key and
                // the ViewPager key; the longer key wins and gives
                // androidx/viewpager/widget/ViewPager. android/support/v4/view/ViewCompat matches
                // only the package key and becomes androidx/core/view/ViewCompat.
                String best = null;
                for (String from : MOVES.keySet()) {
                    if (name.startsWith(from) && (best == null || from.length() > best.length())) {
                        best = from;
                    }
                }
                return best == null ? name : MOVES.get(best) + name.substring(best.length());
            }
        };
        List<Path> classes;
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            // The paths are collected before any file is rewritten, and try-with-resources closes
            // the walk's stream.
            classes = files.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            // Flags 0 make the writer recompute nothing; the reader's frames and stack sizes pass
            // through unchanged, since only names are altered.
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, remapper), 0);
            Files.write(file, writer.toByteArray());
        }
    }
}
