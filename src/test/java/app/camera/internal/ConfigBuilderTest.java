package app.camera.internal;

import static org.junit.Assert.*;

import android.util.Range;
import app.analytics.AppPrefs;
import cameracore.StreamSettings;
import collections.EmptyItemList;
import database.DatabaseId;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import metadata.KeyValueStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import session.WorkerHolder;
import workers.WorkerSet;

@RunWith(RobolectricTestRunner.class)
public class ConfigBuilderTest {
    @Test
    public void streamSpecHolderDeduplicates() {
        ConfigBuilder b = new ConfigBuilder(new ArrayList<>(List.of("a", "b", "a")));
        assertEquals(List.of("a", "b"), b.value);
        assertSame(EmptyItemList.INSTANCE, b.key);
        assertSame(StreamSettings.FRAME_RATE_RANGE_UNSPECIFIED, b.owner);
        assertTrue(b.flag);
        NullPointerException e = assertThrows(NullPointerException.class, () -> new ConfigBuilder(new ArrayList<>(), null, new Range<>(1, 2)));
        assertTrue(e.getMessage().endsWith("ConfigBuilder.<init>, parameter effects"));
    }

    @Test
    public void keyStoreChangeIsWrittenInBackground() throws Exception {
        WorkerSet workers = new WorkerSet();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        ConfigBuilder b = new ConfigBuilder(new WorkerHolder(workers, dir), false);
        assertTrue(b.compareAndSetKey("k", "v"));
        workers.background.shutdown();
        assertTrue(workers.background.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals("{\"k\":\"v\"}", Files.readString(new File(dir, "keys.json").toPath()));
        assertFalse(((AtomicMarkableReference<?>) b.key).isMarked());
        assertNull(((AtomicReference<?>) b.value).get());
        assertFalse(b.compareAndSetKey("k", "v"));
    }

    @Test
    public void fullKeyStoreRefusesNewKey() {
        ConfigBuilder b = new ConfigBuilder(new WorkerHolder(new WorkerSet(), null), false);
        KeyValueStore store = ((AtomicMarkableReference<KeyValueStore>) b.key).getReference();
        for (int i = 0; i < 1024; i++) store.put("k" + i, "v");
        assertFalse(b.compareAndSetKey("new", "v"));
        assertFalse(((AtomicMarkableReference<?>) b.key).isMarked());
    }

    @Test
    public void databaseInfoString() {
        assertEquals("DatabaseInfo(databaseId:projects/p/databases/d host:h)", new ConfigBuilder(2, new DatabaseId("p", "d"), null, "h", false).toString());
    }

    @Test
    public void cachedPrefString() {
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        prefs.getPreferences().edit().putString("k", "old").commit();
        ConfigBuilder b = new ConfigBuilder(prefs, "k");
        assertEquals("old", b.getCachedString());
        prefs.getPreferences().edit().putString("k", "other").commit();
        assertEquals("old", b.getCachedString());
        b.setCachedString("v");
        assertEquals("v", b.getCachedString());
        assertEquals("v", prefs.getPreferences().getString("k", null));
    }

    @Test
    public void toStringHelper() {
        ConfigBuilder b = new ConfigBuilder("Cfg");
        b.putString("a", "1");
        b.putObject("b", null);
        assertEquals("Cfg{a=1, b=null}", b.toString());
        b.flag = true;
        b.putString("c", null);
        b.putObject("d", new int[] {1, 2});
        assertEquals("Cfg{a=1, c=null, d=[1, 2]}", b.toString());
    }

    @Test
    public void otherKindsUseObjectToString() {
        ConfigBuilder b = new ConfigBuilder(0, "k", "v", "o", false);
        assertTrue(b.toString().startsWith(ConfigBuilder.class.getName() + "@"));
    }
}
