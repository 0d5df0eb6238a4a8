/*
 * Holds image metadata from Commons Imaging for ImageCommonBasic.getMetaInfo. The constructor only
 * checks whether the metadata is JPEG metadata and assigns no field. As a result the int getters
 * return 0, getAuthor, getTitle, getTags and getKey return null, and getFileName throws
 * UnsupportedOperationException.
 */
package net.ixtato.imageio;

import java.util.List;

import org.apache.commons.imaging.common.ImageMetadata;
import org.apache.commons.imaging.formats.jpeg.JpegImageMetadata;

public class ImageCommonMeta implements IMetaInfo {

    @SuppressWarnings("unused")
    private int xsize;
    @SuppressWarnings("unused")
    private int ysize;
    @SuppressWarnings("unused")
    private int quality;
    @SuppressWarnings("unused")
    private String title;
    @SuppressWarnings("unused")
    private String author;

    @SuppressWarnings("unused")
    public ImageCommonMeta(ImageMetadata metadata) {
        if (metadata instanceof JpegImageMetadata) {
            @SuppressWarnings("unused")
            JpegImageMetadata jpegMetadata = (JpegImageMetadata) metadata;

        }
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public String getFileName() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getQuality() {
        return quality;
    }

    @Override
    public List<String> getTags() {
        return tags;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getXSize() {
        return xsize;
    }

    @Override
    public int getYSize() {
        return ysize;
    }

    private List<String> tags;

    @Override
    public String toString() {
        // Formats as width*height,"title",quality. With the fields unset this yields 0*0,"null",0.
        return xsize + "*" + ysize + ",\"" + title + "\"," + quality;
    }
}
