/*
 * Tests MetaInfo. It reads author, quality and keywords from a tagged JPEG on the test classpath,
 * derives a key from the file name, and keeps default values for a file that is not an image.
 */
package net.ixtato.imageio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MetaInfoTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static File tagged() {
        // URL.getFile gives a usable path only while the resource is a plain file on disk and not
        // inside a jar.
        return new File(MetaInfoTest.class.getResource("/tagged.jpg").getFile());
    }

    @Test
    public void readsAuthorRatingAndKeywords() {
        MetaInfo info = new MetaInfo(tagged());
        assertEquals("Anna Muster", info.getAuthor());
        assertEquals(4, info.getQuality());
        assertEquals(Arrays.asList("Berg", "See"), info.getTags());
    }

    @Test
    public void keyIsFileNameUpToFirstDotAfterSlash() {
        // The dot in the folder "pics.2007" is ignored; the name is cut at the first dot after the
        // last slash, leaving "07ab".
        assertEquals("07ab", new MetaInfo(new File("pics.2007/07ab.x.jpg")).getKey());
    }

    @Test
    public void fileThatIsNoImageKeepsDefaults() throws IOException {
        // An empty file named .jpg must leave an empty author, quality 0 and no tags.
        MetaInfo info = new MetaInfo(tmp.newFile("text.jpg"));
        assertEquals("", info.getAuthor());
        assertEquals(0, info.getQuality());
        assertTrue(info.getTags().isEmpty());
    }
}
