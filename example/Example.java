/*
 * Runs the image library end to end from the command line. The image named by the first argument
 * is converted twice into the temp folder: through ImageCommonBasic to a TIFF and through
 * ImageJaiBasic to a PNG. It then prints the readable and writable formats and shows the image's
 * metadata in two ways. Finally it steps an ImageList over the folder in the second argument three
 * times. Arguments are read by position, so fewer than two throw ArrayIndexOutOfBoundsException.
 */
import java.io.File;
import java.io.FileInputStream;

import net.ixtato.imageio.IMetaInfo;
import net.ixtato.imageio.ImageCommonBasic;
import net.ixtato.imageio.ImageJaiBasic;
import net.ixtato.imageio.ImageList;
import net.ixtato.imageio.MetaInfo;

/**
 * Beispiel: konvertiert ein Bild, zeigt seine Metadaten und blättert durch die Bilder eines
 * Ordners. Aufruf: Example BILD ORDNER [ENDUNGSMUSTER]
 */
public class Example {

    public static void main(String[] args) throws Exception {
        File image = new File(args[0]);
        String folder = args[1];
        // The optional third argument is a regular expression that must match the whole extension;
        // the default accepts jpg, jpeg and png.
        String pattern = args.length > 2 ? args[2] : "jpe?g|png";
        String tmp = System.getProperty("java.io.tmpdir");

        File tif = new File(tmp, "example.tif");
        new ImageCommonBasic().convert(image.getPath(), tif.getPath());
        // A failed conversion leaves no file, and File.length then reports 0 bytes.
        System.out.println("TIFF: " + tif + " (" + tif.length() + " bytes)");
        File png = new File(tmp, "example.png");
        new ImageJaiBasic().convert(image.getPath(), png.getPath());
        System.out.println("PNG : " + png + " (" + png.length() + " bytes)");

        ImageJaiBasic.formats();
        System.out.println();

        MetaInfo meta = new MetaInfo(image);
        System.out.println("MetaInfo: " + meta + " tags " + meta.getTags());
        IMetaInfo common = new ImageCommonBasic().getMetaInfo(image);
        System.out.println("ImageCommonBasic.getMetaInfo: " + common);

        ImageList list = new ImageList(folder, pattern);
        // Three steps over a folder with fewer images show the list wrapping round; a folder with
        // no match makes next throw IndexOutOfBoundsException.
        for (int i = 0; i < 3; i++) {
            FileInputStream in = list.next();
            if (in != null) {
                // The stream is closed at once because only the info of the current entry is
                // printed.
                in.close();
            }
            System.out.println("next: " + list.getInfo());
        }
    }
}
