// Build step: what Jetifier does in an AndroidX Gradle build, for the two ARouter artifacts that still name
// the old support library (arouter-api's classes, arouter-compiler's processor). Rewrites the class files'
// CONSTANT_Utf8 entries (names, descriptors, strings) from android.support to androidx.
//   java Jetify.java DIR            rewrites the .class files under DIR in place
//   java Jetify.java IN.jar OUT.jar writes a rewritten copy of a jar
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.*;

public class Jetify {
    static final String[][] MAP = {
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/annotation/NonNull", "androidx/annotation/NonNull"},
            {"android/support/annotation/Nullable", "androidx/annotation/Nullable"},
            {"android/support/annotation/RequiresApi", "androidx/annotation/RequiresApi"},
            // SmartRefreshLayout 2.0.5 (kernel, classic header and footer)
            {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
            {"android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
            {"android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
            {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
            {"android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
            {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/annotation/ColorInt", "androidx/annotation/ColorInt"},
            {"android/support/annotation/ColorRes", "androidx/annotation/ColorRes"},
            {"android/support/annotation/DrawableRes", "androidx/annotation/DrawableRes"},
            {"android/support/annotation/FloatRange", "androidx/annotation/FloatRange"},
            {"android/support/annotation/IdRes", "androidx/annotation/IdRes"},
            {"android/support/annotation/RestrictTo", "androidx/annotation/RestrictTo"}};

    public static void main(String[] args) throws IOException {
        if (args.length == 1) {
            try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    Files.write(p, rewrite(Files.readAllBytes(p)));
                }
            }
            return;
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(e.getName().endsWith(".class") ? rewrite(b) : b);
                out.closeEntry();
            }
        }
    }

    static String map(String s) {
        for (String[] m : MAP) {
            for (String sep : new String[]{"/", "."}) {
                String from = m[0].replace("/", sep);
                s = s.replaceAll(Pattern.quote(from) + "(?![A-Za-z0-9_])", Matcher.quoteReplacement(m[1].replace("/", sep)));
            }
        }
        return s;
    }

    /** Copies the class file, rewriting each CONSTANT_Utf8 entry of the constant pool. */
    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(b.length + 64);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                case 1: out.writeUTF(map(in.readUTF())); continue;
                case 7: case 8: case 16: case 19: case 20: size = 2; break;
                case 15: size = 3; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 5: case 6: size = 8; i++; break;
                default: throw new IOException("constant pool tag " + tag);
            }
            out.write(in.readNBytes(size));
        }
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }
}
