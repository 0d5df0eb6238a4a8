/*
 * Converts images with the Java ImageIO plugins registered at runtime and always writes PNG,
 * whatever extension the output name has. formats prints the reader and writer format names to
 * standard output, and getMetaInfo always returns null.
 */
package net.ixtato.imageio;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageJaiBasic implements IBasicImageOperation {

    public static void formats() {
        String[] names = ImageIO.getReaderFormatNames();
        System.out.print("in  :");
        for (String name : names) {
            System.out.print(name + ", ");
        }
        names = ImageIO.getWriterFormatNames();
        System.out.print("\nout:");
        for (String name : names) {
            System.out.print(name + ", ");
        }
    }

    @Override
    public void convert(String fnIn, String fnOut) {
        File f = new File(fnIn);
        try {

            // ImageIO.read returns null when no registered reader accepts the file; that is
            // reported like a read error.
            BufferedImage img = ImageIO.read(f);
            if (img == null) {
                throw new IOException("No reader for " + f);
            }
            // f is reused for the output, so an error while reading prints the input path and an
            // error while writing prints the output path.
            f = new File(fnOut);
            ImageIO.write(img, "png", f);
        } catch (IOException e) {
            System.out.println(f);
            e.printStackTrace();
        }
    }

    @Override
    public IMetaInfo getMetaInfo(File f) {
        return null;
    }
}
