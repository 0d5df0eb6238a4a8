/*
 * Converts images and reads their metadata through Apache Commons Imaging. convert reads the input
 * file into a BufferedImage with imageReadExample and hands it to imageWriteExample, which encodes
 * it as TIFF in memory and writes the bytes to the output path. getMetaInfo wraps the library's
 * metadata in an ImageCommonMeta. Both methods print failures to the console rather than throwing
 * them, so callers see only a missing output file or a null result.
 */
package net.ixtato.imageio;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.imaging.ImageFormat;
import org.apache.commons.imaging.ImageFormats;
import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.ImageWriteException;
import org.apache.commons.imaging.Imaging;
import org.apache.commons.imaging.common.BufferedImageFactory;

/**
 * @see IBasicImageOperation
 */
public class ImageCommonBasic implements IBasicImageOperation {

    //*******************************************************************************
    private static class ManagedImageBufferedImageFactory implements BufferedImageFactory {

        /**
         * Builds an image compatible with the default screen configuration, always with
         * TRANSLUCENT transparency whatever hasAlpha says. In a headless environment
         * getDefaultScreenDevice throws HeadlessException.
         */
        @Override
        public BufferedImage getColorBufferedImage(
                int width, int height, boolean hasAlpha) {
            GraphicsEnvironment ge = GraphicsEnvironment.
                    getLocalGraphicsEnvironment();
            GraphicsDevice gd = ge.getDefaultScreenDevice();
            GraphicsConfiguration gc = gd.getDefaultConfiguration();
            return gc.createCompatibleImage(width, height, Transparency.TRANSLUCENT);
        }

        @Override
        public BufferedImage getGrayscaleBufferedImage(
                int width, int height, boolean hasAlpha) {
            // Grayscale requests get the same translucent color image, so gray data ends up in a
            // color buffer.
            return this.getColorBufferedImage(
                    width, height, hasAlpha);
        }

    }

    //*******************************************************************************
    /**
     * Load byte array to the BufferedImage
     *
     * @return BufferedImage
     * @throws org.apache.commons.imaging.ImageReadException
     * @throws java.io.IOException
     */
    public static BufferedImage imageReadExample(File file)
            throws ImageReadException, IOException {

        @SuppressWarnings("unused")
        final Map<String, Object> params = new HashMap<>();

        return Imaging.getBufferedImage(file);
    }

    /**
     * Put the BufferedImage to the byte array and write it to file. Example formats: PNG
     *
     * @return byte [ ], image as a byte
     * @throws org.apache.commons.imaging.ImageWriteException
     * @throws java.io.IOException
     */
    public static byte[] imageWriteExample(File file, final BufferedImage image, ImageFormat format)
            throws ImageWriteException, IOException {
        @SuppressWarnings("unused")
        final Map<String, Object> params = new HashMap<>();

        // The whole encoded image is held in memory before writing. Files.write creates the file
        // or truncates an existing one, and the same bytes are returned to the caller.
        byte[] bytes = Imaging.writeImageToBytes(image, format);
        Files.write(file.toPath(), bytes);
        return bytes;
    }

    public static void main(String[] args) throws Exception {
        new ImageCommonBasic();
    }

    @Override
    public void convert(String in, String out) {
        File f = new File(in);
        File fout = new File(out);
        try {
            // If reading fails, nothing is written and any existing output file stays as it was.
            BufferedImage img = imageReadExample(f);
            imageWriteExample(fout, img, ImageFormats.TIFF);
        } catch (ImageReadException | IOException | ImageWriteException
                | IllegalArgumentException e) {
            // Only the input path is printed with the stack trace, and the method returns
            // normally, so a failed conversion looks the same to the caller as a successful one.
            System.out.println(f);
            e.printStackTrace();
        }

    }

    @Override
    public IMetaInfo getMetaInfo(File f) {
        try {
            // On a read failure this returns null instead of throwing, so callers must check for
            // null.
            return new ImageCommonMeta(Imaging.getMetadata(f));

        } catch (ImageReadException | IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
