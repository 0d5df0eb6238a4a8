/*
 * Describes one image file. At construction it takes an event name and event date from the parent
 * folder's name, and a two-digit year from the first two characters of the file name. On first
 * request it loads the file's metadata through MetaInfo and caches it. getRating reads the quality
 * from that cached metadata.
 */
package net.ixtato.imageio;

import java.io.File;

/**
 * Helper class for metadata of an image file.
 */
@SuppressWarnings("unused")
public class ImgPlus {
    private final File file;
    private final String startpath;
    private String event;
    private int year;
    private String eventDate;

    private IMetaInfo meta;

    public ImgPlus(File fn) {
        // todo: Ohne startpath
        this(fn, fn.getParent());
    }

    public ImgPlus(File fn, String start) {
        file = fn;
        startpath = start;
        init();
    }

    /**
     * @return Event-Name aus dem Ordnernamen, ohne den Teil bis zum ersten '_'.
     */
    public String getEvent() {
        return event;
    }

    /**
     * @return Teil des Ordnernamens vor dem ersten '_'.
     */
    public String getEventDate() {
        return eventDate;
    }

    public File getFile() {
        return file;
    }

    /**
     * erzeugt MetaInfo bei Bedarf.
     * @return Metadaten des Bildes.
     */
    public IMetaInfo getInfo() {
        // MetaInfo reads the file when it is constructed, so the first call does file I/O and
        // later calls reuse the cached object.
        if (meta == null) {
            meta = new MetaInfo(file);
        }
        return meta;
    }

    public int getRating() {
        return getInfo().getQuality();
    }

    public int getYear() {
        // Two-digit years are expanded: 7 becomes 2007 and 85 becomes 1985. Values 0, 50 and -1
        // are returned unchanged. The field itself is overwritten, so later calls see the
        // four-digit value.
        if (year > 0 && year < 50) {
            year = 2000 + year;
        }
        if (year > 50 && year < 100) {
            year = 1900 + year;
        }
        return year;
    }

    private void init() {
        try {
            event = file.getParent();
            // Backslash and slash count as separators. Without one, the whole parent path stays.
            event = event.substring(Math.max(event.lastIndexOf('\\'), event.lastIndexOf('/')) + 1);
            // Only an underscore after the first character splits the name. For example, folder
            // abc_Party gives eventDate abc and event Party. Otherwise eventDate stays null and
            // event is the whole folder name.
            int pos = event.indexOf('_');
            if (pos > 0) {
                eventDate = event.substring(0, pos);
                event = event.substring(pos + 1);
            }
            String fn = file.getName();

            // A name like 07ab.jpg gives year 7. A name like ab01.jpg throws NumberFormatException
            // and sets -1. A name shorter than two characters, or a file without a parent, goes to
            // the general catch, which only prints the message.
            year = Integer.valueOf(fn.substring(0, 2));
        } catch (NumberFormatException nfe) {
            year = -1;
        } catch (Exception e) {
            System.out.println(this.file.getAbsolutePath() + " " + e.getMessage());

        }

    }

    private void init(String startpath) {
        if (startpath != null) {
            String rest = file.getPath().substring(startpath.length() + 1);
            if (rest.charAt(2) == '_') {
                rest = rest.substring(rest.indexOf('\\') + 1);

            }
            String tmp = rest.substring(0, 4);
            try {
                this.year = Integer.valueOf(tmp);
                event = event.substring(5, event.indexOf('\\'));
                int pos = event.indexOf('_');
                eventDate = event.substring(0, pos);
                event = event.substring(pos, event.indexOf('\\'));
            } catch (NumberFormatException nfe) {
                year = 0;
            } catch (Exception e) {
                System.out.println(startpath + " " + e.getMessage());

            }
        }
    }
}
