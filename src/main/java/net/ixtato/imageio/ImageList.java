/*
 * Keeps an ordered list of ImgPlus entries, built from given files or from FileUtil.find results,
 * and walks it as a ring. next and nextInfo share pointerImg and advance it through
 * calcNextPointer, wrapping from the last entry back to the first. next also stores the entry's
 * metadata for getInfo and opens the entry's file.
 */
package net.ixtato.imageio;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.ixtato.common.FileUtil;

@SuppressWarnings("unused")
public class ImageList {

    /**
     * next walks the entries in the order the constructor added them.
     */
    private final List<ImgPlus> allImages = new ArrayList<ImgPlus>();
    private final Map<String, Map<String, List<ImgPlus>>> sortImages = new TreeMap<>();

    private final String nextImg = null;
    private String pointerYear;
    private String pointerEventDay;
    private int pointerImg = -1;
    private boolean archivOk;
    private int qlevel;
    private IMetaInfo info;

    /**
     * Erzeugt Liste aus den übergebenen Dateien.
     *
     * @param startFiles Zu sammelnde Dateien.
     */
    public ImageList(List<File> startFiles) {
        init(startFiles);
        System.out.println(allImages.size() + " files started");
    }

    public ImageList(String start, String extensionPattern) {
        List<File> files = FileUtil.find(start, extensionPattern);
        for (File one : files) {
            allImages.add(new ImgPlus(one, start));
        }
    }

    /**
     * pointerImg starts at -1, so the first call yields 0. With three entries the sequence is 0,
     * 1, 2; at 2 the pointer is reset to -1 and incremented back to 0, and a restart message is
     * printed. With an empty list the pointer ends at 0, and the caller's get then throws
     * IndexOutOfBoundsException.
     */
    private void calcNextPointer() {
        if (pointerImg >= allImages.size() - 1) {
            pointerImg = -1;
            System.out.println("beginnt von vorn");
        }
        pointerImg++;
    }

    public void down() {
    }

    protected void dump() {
        for (ImgPlus f : allImages) {
            System.out.println(f.getFile().getName());
        }
    }

    /**
     * Zugriff auf Metadaten des letzten Ergebnisbild.
     *
     * @return Aktuelle Infos zur Datei.
     */
    public IMetaInfo getInfo() {
        return info;
    }

    private void init(List<File> start) {
        for (File one : start) {
            allImages.add(new ImgPlus(one));
        }

    }

    boolean isArchiv() {
        return archivOk;
    }

    /**
     * Liefert nächstes gesammeltes Bild Überrollt, wenn das Ende erreicht wird.
     *
     * @return Datei.
     */
    public FileInputStream next() {
        FileInputStream input = null;
        if (nextImg == null) {
            // Kein vorgewähltes Bild
            try {
                calcNextPointer();
                ImgPlus actual = allImages.get(pointerImg);
                // info is set before the stream is opened, so getInfo shows the new entry even
                // when opening fails and null is returned.
                info = actual.getInfo();
                // The caller owns the returned stream and must close it.
                input = new FileInputStream(actual.getFile().getCanonicalPath());
            } catch (IOException ex) {
                Logger.getLogger(ImageList.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return input;

    }

    IMetaInfo nextInfo() {
        // This advances the same pointer as next, so calling both makes each one skip the entries
        // the other consumed.
        calcNextPointer();
        ImgPlus actual = allImages.get(pointerImg);
        return actual.getInfo();
    }

    public void prev() {

    }

    void setEvent(String day) {
        pointerEventDay = day;
    }

    public void setLevel(int level) {
        this.qlevel = level;
        System.out.println(qlevel);

    }

    public void up() {
    }

    public void yeardown() {

    }

    public void yearup() {

    }

}
