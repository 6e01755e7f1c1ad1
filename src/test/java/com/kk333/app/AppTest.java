/*
 * Runs aapt once to write R.java into target, then checks that each compiled R resource ID and the
 * application ID appear verbatim in that text.
 */
package com.kk333.app;

import static org.junit.Assert.assertTrue;

import java.nio.file.*;
import org.junit.*;

public class AppTest {
  static String aaptR;

  @BeforeClass
  public static void packageRes() throws Exception {
    assertTrue(new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S",
        "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target",
        "-F", "target/app.ap_").inheritIO().start().waitFor() == 0);
    aaptR = Files.readString(Path.of("target/R.java"));
  }

  @Test
  public void idsMatchAapt() throws Exception {
    for (var type : R.class.getClasses()) {
      for (var f : type.getFields()) {
        // The leading space and semicolon stop a field from matching inside a longer name, e.g.
        // id=0x7f010000 against grid.
        var entry = String.format(" %s=0x%08x;", f.getName(), f.getInt(null));
        assertTrue(entry, aaptR.contains(entry));
      }
    }
  }

  @Test
  public void packageIsApplicationId() {
    assertTrue(aaptR.contains("package " + BuildConfig.APPLICATION_ID + ";"));
  }
}
