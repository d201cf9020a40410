package com.peltanix.cbemall.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;

import dalvik.system.DexFile;

/**
 * The host's part that a device's dex gives: ARouter finds its route index classes by listing the
 * app's dex; here the classes of ARouter's routes package are listed from the class path.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com.alibaba.android.arouter.routes";

    /**
     * The file name is ignored: every dex lists the same class-path names.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        // Sorted and without duplicates, so a class found under two roots is named once.
        TreeSet<String> names = new TreeSet<>();
        // Every class-path root holding the routes package is looked at, not just the first.
        Enumeration<URL> dirs = ShadowDexFile.class.getClassLoader().getResources(ROUTES.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL dir = dirs.nextElement();
            // Only directory roots can be listed; a root inside a jar is skipped.
            if (!"file".equals(dir.getProtocol())) {
                continue;
            }
            String[] files = new File(dir.toURI()).list();
            // list() gives null when the path is not a readable directory, which counts as no
            // classes.
            for (String file : files == null ? new String[0] : files) {
                if (file.endsWith(".class")) {
                    // A file Foo.class becomes ROUTES + ".Foo"; nested class files are listed the
                    // same way.
                    names.add(ROUTES + "." + file.substring(0, file.length() - ".class".length()));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
