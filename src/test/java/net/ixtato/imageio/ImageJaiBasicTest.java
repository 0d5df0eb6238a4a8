/*
 * Tests ImageJaiBasic. It converts a generated BMP and expects a PNG of the same size even when
 * the target is named .jpg. An input with no matching reader must leave no output. formats must
 * print exactly two lines, one listing the readable formats and one the writable ones, which are
 * caught by redirecting System.out.
 */
package net.ixtato.imageio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageJaiBasicTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void convertWritesPngOfSameSize() throws IOException {
        File in = tmp.newFile("in.bmp");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "bmp", in);
        // The .jpg name is deliberate: the PNG signature check below proves the output format
        // ignores the extension.
        File out = new File(tmp.getRoot(), "out.jpg");
        new ImageJaiBasic().convert(in.getPath(), out.getPath());
        BufferedImage back = ImageIO.read(out);
        // A PNG file starts with byte 0x89 followed by the ASCII letters "PNG", so bytes 1 to 3
        // identify the format.
        assertEquals("PNG", new String(Files.readAllBytes(out.toPath()), 1, 3, "US-ASCII"));
        assertEquals(40, back.getWidth());
        assertEquals(30, back.getHeight());
    }

    @Test
    public void convertOfFileWithoutReaderWritesNothing() throws IOException {
        // An unknown extension with text content leaves the converter no reader to pick.
        File in = tmp.newFile("raw.raf");
        Files.write(in.toPath(), "no image at all".getBytes());
        File out = new File(tmp.getRoot(), "out.png");
        new ImageJaiBasic().convert(in.getPath(), out.getPath());
        assertFalse(out.exists());
    }

    @Test
    public void formatsPrintsReadersAndWriters() {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        try {
            ImageJaiBasic.formats();
        } finally {
            // Restored in finally so later tests print normally even if formats throws.
            System.setOut(old);
        }
        String[] lines = buf.toString().split("\n");
        // split drops the trailing empty string, so a final newline still counts as two lines.
        assertEquals(2, lines.length);
        // Requiring "png, " means png must appear in the list with another entry after it.
        assertTrue(lines[0].startsWith("in  :") && lines[0].contains("png, "));
        assertTrue(lines[1].startsWith("out:") && lines[1].contains("png, "));
    }
}
