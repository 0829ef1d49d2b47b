/*
 * Rewrites compiled classes in place so that type names under the old support-library prefixes
 * point at their replacements. main builds one Remapper whose map method consults NAMES. It then
 * walks each requested package directory below the classes root and pipes every .class file
 * through ClassReader, ClassRemapper and ClassWriter before overwriting it. Lookups scan NAMES in
 * insertion order and stop at the first prefix that matches, so the order of the puts is part of
 * the mapping.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build step: SmartRefreshLayout 2.0.5 (io.github.scwang90) is compiled against the old Android
 * support library, which no reachable registry serves; like Android's Jetifier, this rewrites its
 * support-library names to the AndroidX/material ones in the unpacked classes.
 * Usage: java -cp asm.jar:asm-commons.jar Jetify.java <classes dir> <package dir>...
 */
public class Jetify {
    static final Map<String, String> NAMES = new LinkedHashMap<>();
    static {
        NAMES.put("android/support/annotation/", "androidx/annotation/");
        NAMES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        NAMES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        NAMES.put("android/support/v4/app/", "androidx/fragment/app/");
        NAMES.put("android/support/v4/content/", "androidx/core/content/");
        NAMES.put("android/support/v4/graphics/", "androidx/core/graphics/");
        // Must stay above the broader v4/view/ prefix because the first match wins:
        // android/support/v4/view/ViewPager$OnPageChangeListener becomes
        // androidx/viewpager/widget/ViewPager$OnPageChangeListener instead of landing in
        // androidx/core/view/.
        NAMES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        NAMES.put("android/support/v4/view/", "androidx/core/view/");
        NAMES.put("android/support/v4/widget/", "androidx/core/widget/");
        NAMES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper(Opcodes.ASM9) {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : NAMES.entrySet()) {
                    // Only the matched prefix is swapped and the rest of the name is kept, so
                    // android/support/annotation/NonNull becomes androidx/annotation/NonNull. A
                    // name that matches nothing is returned unchanged, and that includes one
                    // already rewritten, so a second run changes nothing.
                    if (name.startsWith(e.getKey())) {
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                return name;
            }
        };
        // args[0] is the classes root and each later argument is a package path under it; a path
        // that is not a directory is skipped without error.
        for (int i = 1; i < args.length; i++) {
            Path dir = Paths.get(args[0], args[i]);
            if (!Files.isDirectory(dir)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(dir)) {
                files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : files) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                // Flags 0 copy the existing stack frames and max sizes instead of recomputing
                // them; recomputing frames would need the class hierarchy of the referenced types.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
