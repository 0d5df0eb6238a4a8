/*
 * Tests ImageList built in two ways: from a folder with an extension pattern, and from an explicit
 * list of files. next returns a stream for the current file, getInfo then names it, and the order
 * wraps back to the first file after the last. A missing folder yields an empty list, on which
 * next throws.
 */
package net.ixtato.imageio;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageListTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Closes each stream and returns the bare name that getInfo reports after the preceding next.
     */
    private static String nextName(ImageList list) throws IOException {
        try (FileInputStream in = list.next()) {
            return new File(list.getInfo().getFileName()).getName();
        }
    }

    @Test
    public void folderCollectsMatchingFilesInSubfoldersInPathOrder() throws IOException {
        tmp.newFolder("b", "c");
        tmp.newFile("b/c/y.png");
        tmp.newFolder("a");
        tmp.newFile("a/x.jpeg");
        tmp.newFile("a/note.txt");
        // A file named only "jpg" has no dot and so no extension; it is skipped like note.txt.
        tmp.newFile("jpg");
        ImageList list = new ImageList(tmp.getRoot().getPath(), "jpe?g|png");
        assertEquals("x.jpeg", nextName(list));
        assertEquals("y.png", nextName(list));
        // The third call wraps round to the first file in path order.
        assertEquals("x.jpeg", nextName(list));
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void missingFolderGivesEmptyList() {
        // The missing folder gives an empty list, so the first next has no index 0.
        new ImageList(new File(tmp.getRoot(), "missing").getPath(), "jpg").next();
    }

    @Test
    public void nextWrapsRoundAndInfoFollows() throws IOException {
        File a = tmp.newFile("a.jpg");
        File b = tmp.newFile("b.jpg");
        File c = tmp.newFile("c.jpg");
        ImageList list = new ImageList(Arrays.asList(a, b, c));
        for (String expected : new String[] {"a.jpg", "b.jpg", "c.jpg", "a.jpg"}) {
            assertEquals(expected, nextName(list));
        }
    }
}
