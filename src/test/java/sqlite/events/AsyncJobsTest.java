/*
 * Runs DispatchingCallback jobs over asynchronous results and checks how values, failures and
 * cancellation pass between them. Each test builds DispatchingCallback with its own trailing
 * number and arguments, then calls apply_2, a or Q on it. Most tests hand in direct so work runs
 * inline, while the first uses a real one-thread pool and must drain it before reading the task.
 */
package sqlite.events;

import static org.junit.Assert.*;

import android.util.Size;
import com.google.firebase.firestore.FirebaseFirestore;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncJobsTest {
    private final J.l_2 direct = new J.l_2(Runnable::run);

    private static h0.i_2 completer() {
        return new h0.i_2(new K.l_2(2, null));
    }

    @Test
    public void runsTransactionBodyOnThePool() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        W2.I_2 txn = new W2.I_2();
        // The lambda wraps its input in a one-element list, so a result of List.of(txn) proves the
        // body got the very transaction passed to apply_2.
        c2.h task = (c2.h) new DispatchingCallback(new FirebaseFirestore(null, "k", "d"), pool, (A.g_2) t -> List.of(t), 1)
                .apply_2(txn);
        // Shutdown lets queued work finish, and awaitTermination blocks up to five seconds, so n()
        // and k() are read only after the body has run on the pool thread.
        pool.shutdown();
        pool.awaitTermination(5, TimeUnit.SECONDS);
        assertTrue(task.n());
        assertEquals(List.of(txn), task.k());
    }

    @Test
    public void forwardsTaskOutcome() {
        c2.i_2 ok = new c2.i_2();
        assertTrue(((c2.h) new DispatchingCallback(ok, new AtomicBoolean(), null, 0).a(J.j_2.p("r"))).n());
        assertEquals("r", ok.Y.k());
        c2.i_2 failed = new c2.i_2();
        c2.i_2 source = new c2.i_2();
        // Failure case: failed.Y must report the exact IOException instance set on source.
        source.a(new IOException());
        new DispatchingCallback(failed, new AtomicBoolean(), null, 0).a(source.Y);
        assertSame(source.Y.j(), failed.Y.j());
        c2.i_2 cancelled = new c2.i_2();
        cancelled.a(null);
        c2.q_2 producerTask = new c2.q_2();
        W3.g_2 producer = new W3.g_2(21, new W3.a_2(producerTask));
        // With the flag already true and a producer supplied, forwarding cancelled.Y must leave
        // producerTask reporting n() as true.
        new DispatchingCallback(new c2.i_2(), new AtomicBoolean(true), producer, 0).a(cancelled.Y);
        assertTrue(producerTask.n());
    }

    @Test
    public void bindsCompleterAndFutureBothWays() throws Exception {
        h0.l_2 future = new h0.l_2();
        h0.i_2 done = completer();
        // Q returns a label built from the list: List.of("s") prints as [s], which gives
        // surfaceList[[s]].
        assertEquals("surfaceList[[s]]", new DispatchingCallback(future, direct, List.of("s"), 5).Q(done));
        // Completing future must reach done.Y, and cancelling done.Y below must cancel other, so
        // the link works in both directions.
        future.complete(0, "v");
        assertEquals("v", done.Y.get());
        h0.l_2 other = new h0.l_2();
        h0.i_2 cancelled = completer();
        new DispatchingCallback(other, direct, List.of(), 5).Q(cancelled);
        cancelled.Y.cancel(true);
        assertTrue(other.isCancelled());
    }

    private Object configure(Q.h session, B.I0_2 request, String mime, h0.i_2 done) {
        return new DispatchingCallback(session, request, new d0.d_2(mime), 6).Q(done);
    }

    @Test
    public void configuresEncoder() throws Exception {
        Q.h session = new Q.h(Runnable::run, direct);
        B.I0_2 request = new B.I0_2(new Size(640, 480), 0);
        h0.i_2 done = completer();
        assertEquals("ConfigureVideoEncoderFuture " + session, configure(session, request, "video/avc", done));
        d0.y_2 input = (d0.y_2) session.g.f;
        assertSame(input.Y, request.c);
        assertSame(session.g, done.Y.get());
    }

    @Test
    public void failsOnBadEncoder() throws Exception {
        Q.h session = new Q.h(Runnable::run, direct);
        h0.i_2 broken = completer();
        // A text type fails with d0.A_2, while an audio type fails with AssertionError, so the two
        // bad inputs take different paths.
        configure(session, new B.I0_2(new Size(1, 1), 0), "text/plain", broken);
        assertTrue(CameraJobsTest.failure(broken.Y) instanceof d0.A_2);
        h0.i_2 audio = completer();
        configure(session, new B.I0_2(new Size(1, 1), 0), "audio/aac", audio);
        assertTrue(CameraJobsTest.failure(audio.Y) instanceof AssertionError);
    }
}
