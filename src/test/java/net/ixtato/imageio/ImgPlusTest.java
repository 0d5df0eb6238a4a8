/*
 * Tests ImgPlus. The folder name "0712_Trip" splits at the underscore into the event date "0712"
 * and the event "Trip". The year comes from the first two characters of the file name. The rating
 * is read from the file's metadata.
 */
package net.ixtato.imageio;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class ImgPlusTest {

    @Test
    public void eventAndDateFromFolderName() {
        ImgPlus img = new ImgPlus(new File("pics/0712_Trip", "07ab.jpg"));
        assertEquals("Trip", img.getEvent());
        assertEquals("0712", img.getEventDate());
    }

    @Test
    public void yearFromFirstTwoCharactersOfName() {
        // "07" maps to 2007 and "85" to 1985, while letters give -1.
        assertEquals(2007, new ImgPlus(new File("0712_Trip", "07ab.jpg")).getYear());
        assertEquals(1985, new ImgPlus(new File("0712_Trip", "85ab.jpg")).getYear());
        assertEquals(-1, new ImgPlus(new File("0712_Trip", "ab.jpg")).getYear());
    }

    @Test
    public void ratingThroughMetaInfo() {
        // Expects the same rating of 4 that MetaInfoTest reads as quality.
        assertEquals(4, new ImgPlus(MetaInfoTest.tagged()).getRating());
    }
}
