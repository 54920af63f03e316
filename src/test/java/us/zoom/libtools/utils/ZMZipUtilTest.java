/*
 * Checks ZMZipUtil. zipFolder stores a folder's files under the folder's own name, with no
 * directory entries, and unZipFile restores them. zipFile, in its list and array forms, stores
 * folders whole and plain files at the root, skipping missing and null inputs. Only the list form
 * creates the target's parent folders. unZipFile refuses any entry that resolves outside the
 * target directory, writing nothing.
 */
package us.zoom.libtools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ZMZipUtilTest {

    /**
     * Names begin with "logs/" because the folder's own name is kept, and there are no directory
     * entries, since the sets must match exactly.
     */
    private static final Set<String> LOGS_ENTRIES =
            new HashSet<>(Arrays.asList("logs/a.txt", "logs/sub/b.txt", "logs/sub/deep/c.txt"));

    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    /**
     * logs/a.txt, logs/sub/b.txt and logs/sub/deep/c.txt.
     */
    private File makeLogs() throws IOException {
        File logs = tmp.newFolder("logs");
        write(new File(logs, "a.txt"), "a");
        write(new File(logs, "sub/b.txt"), "b");
        write(new File(logs, "sub/deep/c.txt"), "c");
        return logs;
    }

    private static void write(File file, String text) throws IOException {
        // Creates sub and sub/deep as needed before writing.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static Set<String> entries(File zip) throws IOException {
        try (ZipFile zipFile = new ZipFile(zip)) {
            // Only entry names are compared, so contents and timestamps play no part.
            return zipFile.stream().map(ZipEntry::getName).collect(Collectors.toSet());
        }
    }

    @Test
    public void zipFolderThenUnzipGivesTheFolderBackWhole() throws IOException {
        File logs = makeLogs();
        File zip = new File(tmp.getRoot(), "logs.zip");

        ZMZipUtil.zipFolder(logs.getPath(), zip.getPath());
        assertEquals(LOGS_ENTRIES, entries(zip));

        File out = new File(tmp.getRoot(), "out");
        // The out folder does not exist yet, and unZipFile creates it along with the "logs" tree
        // inside it.
        assertTrue(ZMZipUtil.unZipFile(out.getPath(), zip.getPath()));
        assertEquals("a", read(new File(out, "logs/a.txt")));
        assertEquals("b", read(new File(out, "logs/sub/b.txt")));
        assertEquals("c", read(new File(out, "logs/sub/deep/c.txt")));
    }

    @Test
    public void zipFileStoresFoldersUnderTheirNamesAndFilesAtTheRoot() throws IOException {
        File logs = makeLogs();
        File top = tmp.newFile("top.txt");
        File missing = new File(tmp.getRoot(), "missing.txt");

        // The list form creates the target with its folders; missing and null inputs are skipped.
        File listZip = new File(tmp.getRoot(), "made/list.zip");
        assertTrue(ZMZipUtil.zipFile(Arrays.asList(logs, top, missing, null), listZip.getPath()));
        Set<String> expected = new HashSet<>(LOGS_ENTRIES);
        expected.add("top.txt");
        assertEquals(expected, entries(listZip));

        File arrayZip = new File(tmp.getRoot(), "array.zip");
        assertTrue(ZMZipUtil.zipFile(new File[]{logs}, arrayZip.getPath()));
        assertEquals(LOGS_ENTRIES, entries(arrayZip));
        // The array form does not create the missing "absent" folder, so it returns false.
        assertFalse(ZMZipUtil.zipFile(new File[]{top}, new File(tmp.getRoot(), "absent/array.zip").getPath()));
    }

    @Test
    public void unzipRefusesAnEntryThatEscapesTheTarget() throws IOException {
        File out = new File(tmp.getRoot(), "out");
        // The second name only shares the target's name as a prefix.
        for (String name : new String[]{"../evil.txt", "../out2/evil.txt"}) {
            // A fresh zip for each name, so each refusal is checked on its own.
            File zip = tmp.newFile();
            try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
                zos.putNextEntry(new ZipEntry(name));
                zos.write('x');
                zos.closeEntry();
            }
            assertFalse(ZMZipUtil.unZipFile(out.getPath(), zip.getPath()));
        }
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
        // Not even the out2 folder was created, so the entry was refused before anything was
        // written.
        assertFalse(new File(tmp.getRoot(), "out2").exists());
    }
}
