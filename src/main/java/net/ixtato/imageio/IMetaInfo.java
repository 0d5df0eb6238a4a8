package net.ixtato.imageio;

import java.util.List;

/**
 * Read-only view of an image's metadata. Not every implementation supports every getter: some
 * throw UnsupportedOperationException, and some return null or 0. Callers should expect each of
 * these.
 */
public interface IMetaInfo {

    /**
     * Bestimmt den Copyright Inhaber.
     */
    public String getAuthor();

    /**
     * Bild-Datei
     */
    public String getFileName();

    /**
     * Bestimmt den Keyword.
     *
     * @return Unbedingt mit genügender Wahrscheinlichkeit aus dem Datentyp definiert. Mögliche
     * Kandidaten sind i.d.R. Tag + Serien/Dateinamen-Identifikator
     */
    public String getKey();

    /**
     * Bestimmt die Qualität des Bildes. Ranking.
     *
     * @return Höhere Qualität als Positive Ganzzahl.
     */
    public int getQuality();

    /**
     * Tags, die die Datei beschreiben sollen.
     */
    public List<String> getTags();

    /**
     * Bestimmt den Titel.
     *
     * @return Öffentlicher Titel.
     */
    public String getTitle();

    /**
     * Bestimmt die X-Dimension des Bildes.
     *
     * @return Bildbreite in Bildpunkten.
     */
    public int getXSize();

    /**
     * Bestimmt die Y-Dimension des Bildes.
     *
     * @return Bildhöhe in Bildpunkten.
     */
    public int getYSize();
}
