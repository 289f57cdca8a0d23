// The original Gradle build's jetifier and arouter-register steps, done on ARouter's unpacked
// classes in target/classes after javac:
// 1. maps the android.support classes ARouter calls to their AndroidX classes;
// 2. appends LogisticsCenter.register("<table>") to LogisticsCenter.loadRouterMap() for every
//    route table (ARouter$$Root|Providers|Interceptors$$<module>) in target/classes.
// Run: java -cp <asm jars> build/ArouterRegister.java <target/classes>
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public class ArouterRegister {
    static final Map<String, String> SUPPORT = Map.of(
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws IOException {
        Path classes = Path.of(args[0]);
        Path arouter = classes.resolve("com/alibaba/android/arouter");
        if (!Files.isDirectory(arouter)) return;
        Remapper jetifier = new Remapper() {
            @Override
            public String map(String name) {
                if (SUPPORT.containsKey(name)) return SUPPORT.get(name);
                if (name.startsWith("android/support/annotation/")) return "androidx/annotation/" + name.substring(27);
                return name;
            }
        };
        List<Path> files;
        try (Stream<Path> s = Files.walk(arouter)) {
            files = s.filter(p -> p.toString().endsWith(".class")).toList();
        }
        int jetified = 0;
        for (Path file : files) {
            byte[] bytes = Files.readAllBytes(file);
            if (!new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) continue;
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(bytes).accept(new ClassRemapper(writer, jetifier), 0);
            Files.write(file, writer.toByteArray());
            jetified++;
        }
        TreeSet<String> tables = new TreeSet<>();
        Path routes = arouter.resolve("routes");
        if (Files.isDirectory(routes)) {
            try (Stream<Path> s = Files.list(routes)) {
                s.map(p -> p.getFileName().toString())
                        .filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class"))
                        .forEach(n -> tables.add("com.alibaba.android.arouter.routes." + n.substring(0, n.length() - 6)));
            }
        }
        Path center = classes.resolve(CENTER + ".class");
        ClassNode node = new ClassNode();
        new ClassReader(Files.readAllBytes(center)).accept(node, 0);
        int added = 0;
        for (MethodNode method : node.methods) {
            if (!method.name.equals("loadRouterMap")) continue;
            for (AbstractInsnNode insn : method.instructions) {
                if (insn instanceof LdcInsnNode ldc && ldc.cst instanceof String name) tables.remove(name);
            }
            for (AbstractInsnNode insn : method.instructions.toArray()) {
                if (insn.getOpcode() != Opcodes.RETURN) continue;
                InsnList calls = new InsnList();
                for (String table : tables) {
                    calls.add(new LdcInsnNode(table));
                    calls.add(new MethodInsnNode(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false));
                }
                method.instructions.insertBefore(insn, calls);
            }
            method.maxStack = Math.max(method.maxStack, 1);
            added = tables.size();
        }
        ClassWriter writer = new ClassWriter(0);
        node.accept(writer);
        Files.write(center, writer.toByteArray());
        System.out.println("arouter: " + jetified + " classes jetified, " + added + " route tables registered");
    }
}
