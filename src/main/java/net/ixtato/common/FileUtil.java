/*
 * Collects the files below a folder whose extension matches a regular expression. Files.walk goes
 * through the tree, the results are sorted by path, and each name is filtered by the text after
 * its last dot. I/O failures during the walk are logged and give an empty list instead of an
 * exception.
 */
package net.ixtato.common;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Hilfsfunktionen für Dateien.
 */
public class FileUtil {

    /**
     * Sucht im Ordner start und in allen Unterordnern die Dateien, deren Endung (der Teil nach dem
     * letzten '.') auf den regulären Ausdruck extensionPattern passt, z.B. "jpe?g|png".
     * A missing or unreadable folder is logged and gives an empty list.
     *
     * @return Gefundene Dateien in Pfad-Reihenfolge.
     */
    public static List<File> find(String start, String extensionPattern) {
        // The pattern is compiled before the walk, so a malformed expression throws
        // PatternSyntaxException, which the catch below does not handle.
        Pattern pattern = Pattern.compile(extensionPattern);
        // Try-with-resources closes the directory handles that the lazy walk keeps open.
        try (Stream<Path> paths = Files.walk(Paths.get(start))) {
            // Paths sort lexicographically and not by depth, so "a/x.jpeg" comes before
            // "b/c/y.png".
            return paths.filter(Files::isRegularFile).sorted()
                    .map(Path::toFile)
                    .filter(f -> {
                        String name = f.getName();
                        int dot = name.lastIndexOf('.');
                        // matches() needs the whole extension to fit: "jpeg" passes and "jpegx"
                        // does not, and a name without a dot, such as "jpg", is rejected because
                        // dot is -1.
                        return dot >= 0 && pattern.matcher(name.substring(dot + 1)).matches();
                    })
                    .collect(Collectors.toList());
        } catch (IOException | UncheckedIOException ex) {
            Logger.getLogger(FileUtil.class.getName()).log(Level.WARNING, start + " " + ex.getMessage());
            return new ArrayList<>();
        }
    }
}
