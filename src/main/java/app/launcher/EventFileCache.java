/*
 * Stores serialized event records as UTF-8 text files under a FileStorage's directories and lists
 * them back for reading. writeEvent serializes a record and writes it to a numbered file in a
 * named subdirectory. It then trims that subdirectory to the configured maximum, deleting files in
 * ItemComparator(5) order. getEventFiles and getEventNames read back what is on disk, while the
 * shared counter numbers files in write order within one instance.
 */
package app.launcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventFileCache {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static final int MAX_EVENTS = 15;
    public static final EventSerializer SERIALIZER = new EventSerializer();
    public static final ItemComparator COMPARATOR = new ItemComparator(4);
    public static final EventFileFilter FILTER = new EventFileFilter(2);
    public final CacheSettings settings;
    public final FileStorage storage;
    /**
     * Per-instance sequence for file names, starting at 0; getAndIncrement hands out each number
     * once even with concurrent writers.
     */
    public final AtomicInteger counter = new AtomicInteger(0);
    public final FileMarker directory;

    public EventFileCache(FileStorage storage, CacheSettings settings, FileMarker directory) {
        this.storage = storage;
        this.settings = settings;
        this.directory = directory;
    }

    /**
     * FileOutputStream truncates any existing file, and try-with-resources closes the writer even
     * if writing fails; I/O errors propagate to the caller.
     */
    public static void writeText(File file, String str) throws IOException {
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), CHARSET)) {
            writer.write(str);
        }
    }

    /**
     * Reads the whole file into memory in 8 KiB chunks and decodes the collected bytes as UTF-8 in
     * one step, so multibyte characters split across chunks stay intact.
     */
    public static String readText(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try (FileInputStream inputStream = new FileInputStream(file)) {
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of file, which ends the loop and returns the text
                // gathered so far.
                if (read <= 0) {
                    return new String(outputStream.toByteArray(), CHARSET);
                }
                outputStream.write(buffer, 0, read);
            }
        }
    }

    /**
     * Each entry must be a File; the boolean from delete is not checked, so an entry that cannot
     * be deleted is passed over.
     */
    public static void deleteFiles(List list) {
        for (Object obj : list) {
            ((File) obj).delete();
        }
    }

    /**
     * Event and backup files are sorted together by COMPARATOR, then pending files are sorted on
     * their own and appended. Pending entries therefore come last whatever their order key.
     */
    public final ArrayList getEventFiles() {
        ArrayList arrayList = new ArrayList();
        FileStorage storage = this.storage;
        arrayList.addAll(FileStorage.toList(((File) storage.eventDir).listFiles()));
        arrayList.addAll(FileStorage.toList(((File) storage.backupDir).listFiles()));
        ItemComparator itemComparator = COMPARATOR;
        Collections.sort(arrayList, itemComparator);
        List list = FileStorage.toList(((File) storage.pendingDir).listFiles());
        Collections.sort(list, itemComparator);
        arrayList.addAll(list);
        return arrayList;
    }

    public final NavigableSet getEventNames() {
        FileStorage storage = this.storage;
        // Root entry names come back in reverse natural string order, e.g. [a, b] yields b then a.
        return new TreeSet(FileStorage.toList(((File) storage.rootDir).list())).descendingSet();
    }


    public final void writeEvent(EventRecord event, String dirName, boolean postFix) {
        FileStorage storage = this.storage;
        // Retention limit for the target subdirectory, read from the current config on each write.
        int i = this.settings.getConfig().limits.maxEvents;
        SERIALIZER.getClass();
        String str = EventSerializer.INSTANCE.serialize(event);
        int andIncrement = this.counter.getAndIncrement();
        // Joins "event", the counter zero-padded to ten digits (42 becomes 0000000042) and an
        // underscore when postFix is set.
        String concat = CoreUtils.concat3("event", String.format(Locale.US, "%010d", andIncrement), postFix ? "_" : "");
        // A failed write is dropped without notice, and trimming still runs afterwards.
        try {
            File file = storage.resolveFile(dirName, concat);
            writeText(file, str);
        } catch (IOException unused) {
        }
        EventFileFilter eventFileFilter = new EventFileFilter(3);
        storage.getClass();
        File file2 = new File((File) storage.rootDir, dirName);
        // Creates the directory if needed so it exists before it is listed.
        file2.mkdirs();
        List list = FileStorage.toList(file2.listFiles(eventFileFilter));
        // After this sort, files at the front of ItemComparator(5) order are the first to be
        // deleted.
        Collections.sort(list, new ItemComparator(5));
        int size = list.size();
        // Deletes from the front until at most the limit remains; e.g. 18 files with a limit of 15
        // removes the first 3.
        for (File file3 : (List<File>) list) {
            if (size <= i) {
                return;
            }
            FileStorage.deleteFile(file3);
            size--;
        }
    }
}
