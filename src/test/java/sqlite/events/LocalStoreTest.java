/*
 * Applies a remote change event and a document replacement to a local store through
 * DispatchingCallback, then inspects the target map, the target cache and the persistence state.
 * apply registers target 1 and builds an event whose change for that target carries a resume
 * token, so tests can vary the token and the snapshot version.
 */
package sqlite.events;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
    private final I.r_2 persistence = new I.r_2();
    private final Y2.T_2 cache = new Y2.T_2();
    private final Y2.l_2 store = new Y2.l_2(persistence, new Y2.LocalView(), cache);
    private final Z2.h key = new Z2.h("rooms/a");
    private final Z2.k_2 doc = new Z2.k_2(true);

    private static Y2.U_2 target() {
        return new Y2.U_2(new W2.H_2(), 1, 0, Y2.z.LISTEN, Z2.n_2.Y, Z2.n_2.Y, ByteString.EMPTY, null);
    }

    private Object apply(com.google.protobuf.ByteString token, long version) {
        // The 42 set here must reappear as the target's field c and as the value persistence
        // records for key.
        persistence.Y.a = 42;
        store.k.put(1, target());
        c3.z change = new c3.z(token, Z2.h.Z.a(key), Z2.h.Z);
        A1.d_2 event = new A1.d_2(new Z2.n_2(version), Map.of(1, change), Map.of(), Map.of(key, doc), Set.of(key));
        return new DispatchingCallback(store, event, new Z2.n_2(version), 9).get();
    }

    @Test
    public void appliesRemoteEvent() {
        ByteString token = ByteString.copyFrom(new byte[]{9});
        J2.c_2 view = (J2.c_2) apply(token, 10);
        assertEquals(Map.of(key, doc), view.a);
        Y2.U_2 target = (Y2.U_2) store.k.get(1);
        assertEquals(42, target.c);
        assertSame(token, target.g);
        assertEquals(new Z2.n_2(10), target.e);
        assertSame(target, cache.a.get(1));
        assertEquals(Set.of(key), cache.b.get(1));
        assertEquals(new Z2.n_2(10), cache.d());
        assertEquals(42L, persistence.Y.b.get(key));
    }

    @Test
    public void emptyResumeTokenKeepsTargetVersion() {
        // An empty token leaves the target at its initial version Z2.n_2.Y instead of moving it to
        // 10.
        apply(ByteString.EMPTY, 10);
        assertEquals(Z2.n_2.Y, ((Y2.U_2) store.k.get(1)).e);
    }

    @Test(expected = AssertionError.class)
    public void staleSnapshotVersionIsRejected() {
        // The cache already holds version 20, so applying a snapshot at version 10 must throw
        // AssertionError.
        cache.j(new Z2.n_2(20));
        apply(ByteString.EMPTY, 10);
    }

    @Test
    public void replacesTargetDocuments() {
        Z2.h gone = new Z2.h("rooms/b");
        // rooms/old sits under target 1 before the call. Afterward only key remains, yet the
        // returned view still includes the missing document gone.
        cache.i(Z2.h.Z.a(new Z2.h("rooms/old")), 1);
        Z2.k_2 missing = new Z2.k_2(false);
        J2.c_2 docs = new J2.c_2(Map.of(key, doc, gone, missing));
        J2.c_2 view = (J2.c_2) new DispatchingCallback(store, docs, target(), 0).get();
        assertEquals(Set.of(key), cache.b.get(1));
        assertEquals(Map.of(key, doc, gone, missing), view.a);
    }
}
