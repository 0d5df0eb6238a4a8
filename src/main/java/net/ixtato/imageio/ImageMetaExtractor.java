/*
 * Returns null from getMetaInfo for any file.
 */
package net.ixtato.imageio;

import java.io.File;

@SuppressWarnings({"javadoc"})
public class ImageMetaExtractor {

    public IMetaInfo getMetaInfo(File f) {
        return null;
    }
}
