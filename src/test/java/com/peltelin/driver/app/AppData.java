package com.peltelin.driver.app;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.robolectric.RuntimeEnvironment;

/**
 * The app's data folder as an earlier run left it (a sign-in, settings), laid before the app starts:
 * in a test marked {@code @LazyApplication(LazyLoad.ON)}, before anything asks for the Application.
 * Robolectric makes a new folder for each test.
 */
public final class AppData {

    private AppData() {
    }

    /** Writes {@code text} at {@code path} in the data folder, e.g. "files/login_state.json". */
    public static void write(String path, String text) throws IOException {
        // The app finds this folder by its name, so the name must stay the package name followed
        // by "-dataDir".
        Path to = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.peltelin.driver-dataDir").resolve(path);
        // Folders such as "files/" or "shared_prefs/" do not exist yet in a fresh data folder.
        Files.createDirectories(to.getParent());
        Files.write(to, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Lays each file under {@code dir}, if there is one, at the same path in the data folder. */
    public static void lay(Path dir) throws IOException {
        // With no such folder the app starts with an empty data folder.
        if (!Files.isDirectory(dir)) {
            return;
        }
        try (Stream<Path> files = Files.walk(dir)) {
            // Only regular files are copied; write makes their folders.
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // The relative path keeps the layout, and each file is carried as UTF-8 text.
                write(dir.relativize(f).toString(), new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
            }
        }
    }
}
