package app.cache.hash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionKeyHasherTest {

    @Test
    public void aDirectoryNeverSharesTheHashOfTheFileWithItsPath() {
        ConnectionKeyHasher hasher = new ConnectionKeyHasher();

        int file = hasher.keyHash("cache", "/a/b", false);
        int directory = hasher.keyHash("cache", "/a/b", true);

        assertNotEquals(file, directory);
        assertEquals("cachep/a/b".hashCode(), file);
        assertEquals("cachep/a/b@dir".hashCode(), directory);
    }

    @Test
    public void theIndexIdDoesNotChangeTheHash() {
        ConnectionKeyHasher hasher = new ConnectionKeyHasher();

        assertEquals(hasher.keyHash("cache", "x", true), hasher.keyHash(3, "cache", "x", true));
    }
}
