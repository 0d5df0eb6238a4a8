/*
 * Reads a file's metadata with the metadata-extractor library and keeps three values from it. The
 * constructor walks every tag of every metadata directory and picks tags by name: Rating becomes
 * the quality, Keywords are split into the tag list, and By-line becomes the author. A read
 * failure is only logged, leaving quality 0, an empty author and no tags. The stored file path
 * also gives the key through getKey.
 */
package net.ixtato.imageio;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Directory;
import com.drew.metadata.Metadata;
import com.drew.metadata.Tag;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Extrahiert Metadaten.
 *
 * @see IMetaInfo
 */
public class MetaInfo implements IMetaInfo {

    private static final boolean USEMETALIB = true;

    /**
     * Tag-Name der Bewertung
     */
    private static final String M_RATING = "Rating";
    private static final String M_KEY = "Keywords";
    private static final String M_ERSTELLER = "By-line";
    private int quality = 0;
    private String author = "";

    private final List<String> tags = new ArrayList<>();
    private final String fn;
    private final boolean warning = true;

    public MetaInfo(File file) {
        fn = file.getPath();
        if (USEMETALIB) {
            try {
                Metadata metadata = ImageMetadataReader.readMetadata(file);
                // If several directories carry the same tag, Rating and By-line keep the last
                // value found, while Keywords from all of them are added to the list.
                for (Directory directory : metadata.getDirectories()) {
                    for (Tag tag : directory.getTags()) {
                        switch (tag.getTagName()) {
                            case M_RATING:
                                // The description is parsed as a decimal and truncated, so "3.5"
                                // gives 3. A non-numeric description throws NumberFormatException,
                                // which is not caught here and leaves the constructor.
                                quality = Double.valueOf(tag.getDescription()).intValue();
                                break;
                            case M_KEY:
                                // Pieces are not trimmed, so "sea; sun" yields "sea" and " sun".
                                String tmp[] = tag.getDescription().split(";");
                                for (String one : tmp) {
                                    tags.add(one);
                                }
                                break;
                            case M_ERSTELLER:
                                author = tag.getDescription();
                                break;
                        }

                    }
                }
            } catch (ImageProcessingException | IOException ex) {
                Logger.getLogger(MetaInfo.class.getName()).log(Level.WARNING, fn + " " + ex.getMessage());

            }
        }
    }

    /**
     * @return Copyright Inhaber
     */
    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public String getFileName() {
        return fn;
    }

    @Override
    public String getKey() {
        // The key is the file name after the last backslash or slash, up to its first dot, e.g.
        // C:\pics\07ab.x.jpg or /pics/07ab.x.jpg → "07ab". A name without a dot throws
        // StringIndexOutOfBoundsException.
        String tmpKey = fn.substring(Math.max(fn.lastIndexOf('\\'), fn.lastIndexOf('/')) + 1);
        return tmpKey.substring(0, tmpKey.indexOf('.'));
    }

    @Override
    public int getQuality() {
        return quality;
    }

    /**
     * Value associated with TAG_KEYWORDS.
     */
    @Override
    public List<String> getTags() {
        // The internal list is returned, so a caller who changes it changes this object's tags.
        return tags;
    }

    @Override
    public String getTitle() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int getXSize() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int getYSize() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Only short support:
     *
     * @return Info for logging reason.
     */
    @Override
    public String toString() {
        // Prints path, author and quality, for example a file with no metadata read gives "<path>
        // von  :0".
        return fn + " von " + author + " :" + quality;

    }

}
