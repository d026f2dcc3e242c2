/*
 * Checks the csv program's Shift_JIS output file against given input, with run launching the
 * program and returning where out.csv should appear.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

// csv calls exit(), which ends the JVM: each test starts it as a child process in a new folder.
public class CsvTest {
  static final Charset SJIS = Charset.forName("Shift_JIS");

  static File run(String input) throws Exception {
    File dir = Files.createTempDirectory("csv").toFile();
    // With null input no in.txt is written, so the program is given a file it cannot read.
    if (input != null) Files.write(new File(dir, "in.txt").toPath(), input.getBytes(SJIS));
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
        System.getProperty("java.class.path"), "csv", "in.txt").directory(dir).inheritIO().start();
    boolean ended = p.waitFor(60, TimeUnit.SECONDS);
    // Kills a process still running after the timeout, so a failed assertion leaves no stray
    // process behind.
    p.destroyForcibly();
    assertTrue("csv did not exit by itself", ended);
    return new File(dir, "out.csv");
  }

  @Test
  public void convertsEachRecordIntoTwoRows() throws Exception {
    // The trailing 04残り line appears nowhere in the expected output.
    File out = run("01山田\t太郎\nA\n東京都\n9\n02鈴木\n03佐藤花子\nB\nC\n-\n04残り\n");
    assertEquals("山田太郎,A,東京都\n,01,9\n鈴木,佐藤花子,B,C\n,02,03,-\n",
        new String(Files.readAllBytes(out.toPath()), SJIS));
  }

  @Test
  public void unreadableInputWritesNothing() throws Exception {
    assertFalse(run(null).exists());
  }
}
