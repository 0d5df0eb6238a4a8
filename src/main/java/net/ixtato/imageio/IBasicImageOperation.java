package net.ixtato.imageio;

import java.io.File;

/**
 * Basisoperationen zur Bearbeitung von Bildern, insbesondere Konvertierung von
 * RAW-Formaten in ein Standardformat.
 */
public interface IBasicImageOperation {

    /**
     * Converts the image in fromFile and writes the result to the file named toFn.
     */
    void convert(String fromFile, String toFn);

    /**
     * Allgemeine Metadaten des Bildes
     */
    IMetaInfo getMetaInfo(File f);
}
