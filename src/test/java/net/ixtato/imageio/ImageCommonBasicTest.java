/*
 * Tests ImageCommonBasic on files in a JUnit temporary folder that are made with ImageIO and read
 * back with Commons Imaging. convert must always write a TIFF of the source's size, whatever name
 * the output has. For a non-image source it must write nothing. getMetaInfo must give a result for
 * a tagged JPEG and null for content it cannot parse.
 */
package net.ixtato.imageio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.apache.commons.imaging.ImageFormats;
import org.apache.commons.imaging.ImageInfo;
import org.apache.commons.imaging.Imaging;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageCommonBasicTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void convertWritesTiffWhateverTheExtension() throws Exception {
        File in = tmp.newFile("red.png");
        // A 40 by 30 image is used so that swapped width and height would fail the size checks.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", in);
        // The second output name has an unknown extension, which shows that the TIFF format does
        // not come from the target name.
        for (String name : new String[] {"red.tif", "red.png.out"}) {
            File out = new File(tmp.getRoot(), name);
            new ImageCommonBasic().convert(in.getPath(), out.getPath());
            ImageInfo info = Imaging.getImageInfo(out);
            assertEquals(ImageFormats.TIFF, info.getFormat());
            assertEquals(40, info.getWidth());
            assertEquals(30, info.getHeight());
        }
    }

    /**
     * Writes plain text under the given name, so the extension names a format that the content
     * does not have.
     */
    private File noImage(String name) throws IOException {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), "no image at all".getBytes());
        return f;
    }

    @Test
    public void convertOfNoImageWritesNothing() throws IOException {
        File out = new File(tmp.getRoot(), "out.tif");
        // A known extension fails on reading, an unknown one (as for RAW files) on choosing a
        // parser.
        for (String name : new String[] {"text.png", "raw.raf"}) {
            new ImageCommonBasic().convert(noImage(name).getPath(), out.getPath());
            // The same target is reused in each round; since it is never created, the check holds
            // for both inputs.
            assertFalse(out.exists());
        }
    }

    @Test
    public void metaInfoForJpegAndNullForNoImage() throws IOException {
        // tagged() is the JPEG resource with metadata shared with MetaInfoTest.
        assertNotNull(new ImageCommonBasic().getMetaInfo(MetaInfoTest.tagged()));
        assertNull(new ImageCommonBasic().getMetaInfo(noImage("text.jpg")));
        assertNull(new ImageCommonBasic().getMetaInfo(noImage("raw.raf")));
    }
}
