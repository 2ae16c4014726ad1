/*
 * Implements many unrelated callback interfaces in one class: every entry point switches on kind
 * and casts target to the type that branch needs, so a kind paired with the wrong target fails
 * with ClassCastException. Completer callbacks hand a future's completer to a capture step and
 * return a label string, task callbacks forward or convert a finished task, and mapping callbacks
 * scale a Long or encode an event. Message callbacks register a new object under a caller-given
 * identifier and always answer with a success or error list. A separate path POSTs a gzip JSON
 * body and turns the HTTP outcome into a status result, and a factory callback builds components
 * from a lookup scope.
 */
package app.transport

import android.content.Context
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.util.Log
import android.util.Rational
import android.util.Size
import android.view.Display
import android.view.WindowManager
import com.google.firebase.storage.StorageRegistrar
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import C2.u0_2
import u.M0_2
import u.v0_2

/**
 * Holds only the immutable pair kind and target, so one instance stays valid for its lifetime and
 * can be shared between callers.
 */
public class DispatchHandler(
    // Selects which of the handled behaviours this instance provides.
    public val kind: Int,
    public val target: Any?,
) : X3.b_2,
    c2.a_2,
    t2.c_2,
    q.a_2,
    s1.d_2,
    h0.j_2,
    K.a_2,
    G.i0_2 {

    /**
     * Fixes kind to 26, so only the still-capture branch of Q will work; pipeline is accepted but
     * not stored.
     */
    public constructor(pipeline: u.J_2, capture: G.O_2) : this(26, capture)

    /**
     * Each branch passes completer to an object taken from target and returns a label naming the
     * step; kinds 22, 24, 25 and 26 have their own branches and any other kind stores the
     * completer in a u.L_2.
     */
    override fun Q(completer: h0.i_2): Any? {
        when (kind) {
            22 -> {
                val session = target as u.n_2
                // The completer travels with the session into the runnable, so the branch returns
                // before the runnable runs on session.c.
                val cb = d0.o_2(29, session, completer)
                session.c.execute(cb)
                return "updateSessionConfigAsync"
            }
            24 -> {
                val preCapture = target as u.E_2
                preCapture.a.h_2.e(completer)
                // Raises the flag on preCapture.b only after the completer has been handed to
                // preCapture.a.h_2.
                preCapture.b.b = true
                return "AePreCapture"
            }
            25 -> {
                (target as u.G_2).b.i.b()
                // Completes at once with null after the call to b.i.b(), so callers never wait on
                // this branch.
                completer.b(null)
                return "invokePostCaptureFuture"
            }
            26 -> {
                val capture = target as G.O_2
                capture.b(u.I_2(0, completer))
                return "submitStillCapture"
            }
            else -> {
                (target as u.L_2).a = completer
                return "waitFor3AResult"
            }
        }
    }

    /**
     * Kind 10 turns a finished task into a list or rethrows its error; every other kind copies the
     * task outcome into a c2.i_2 source and returns null.
     */
    override fun a(task: c2.h): Any? {
        when (kind) {
            10 -> {
                val client = target as c3.j_2
                if (!task.n()) {
                    // An error of type T2.H_2 with code UNAUTHENTICATED first triggers
                    // credentials.c.L(); every other error goes straight to the rethrow.
                    if (task.j() is T2.H_2 && (task.j() as T2.H_2).X == T2.G_2.UNAUTHENTICATED) {
                        val credentials = client.c
                        synchronized(credentials.b) {}
                        credentials.c.L()
                    }
                    // Rethrowing makes the continuation fail with the task's original error, not a
                    // new one.
                    throw task.j()
                }
                val response = task.k() as x3.m_2
                // The database value is decoded once and reused for every entry below.
                val database = Z4.s_2.v(response.t())

                val count = response.w()
                // Capacity equals the reported count; a count of 0 leaves the loop unrun and
                // returns an empty list.
                val results = ArrayList<Any?>(count)

                for (i in 0 until count) {
                    // Entries are added in index order, so results keep the response's order.
                    results.add(Z4.s_2.t(response.v(i), database))
                }

                return results
            }
            else -> {
                val successful = task.n()
                val source = target as c2.i_2
                if (successful) {
                    source.b(task.k())
                } else {
                    source.a(task.j())
                }
                return null
            }
        }
    }

    /**
     * Kind 13 rescales a Long by target's ratio; other kinds encode an n3.P_2 event into bytes.
     */
    public override fun apply_2(input: Any?): Any? {
        when (kind) {
            13 -> {
                var value = input as Long
                val ratio: Rational? = (target as d0.z).r
                // A null ratio or one whose numerator equals its denominator, such as 4/4, leaves
                // the value unchanged and skips the double round trip.
                if (ratio != null && ratio.denominator != ratio.numerator) {
                    val original = value.toDouble()
                    // Math.round rounds half up: with ratio 3/2, 1000 gives 1500 and 1001 gives
                    // 1501.5, returned as 1502.
                    value = Math.round(ratio.toDouble() * original)
                }
                return value
            }
            else -> {
                val event = input as n3.P_2
                val encoded = n3.Q_2.b.r(event)
                Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
                // The text from n3.Q_2.b.r is turned into bytes with the charset held in U4.a_2.a.
                return encoded.toByteArray(U4.a_2.a)
            }
        }
    }

    /**
     * Takes the newest image from the reader and passes it to zslControl.c.i; a null image is
     * ignored.
     */
    override fun b(reader: G.j0_2) {
        val zslControl = target as M0_2
        try {
            val image = reader.acquireLatestImage()
            if (image != null) {
                zslControl.c.i(image)
                return
            }
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is caught and logged; any other exception from the reader
            // propagates to the caller.
            u0_2.m("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    /**
     * A null or false input returns K.l_2.Z at once; only true registers a listener and returns a
     * future with a timeout.
     */
    public override fun apply(input: Any?): i2.c_2 {
        val enabled = input as Boolean?
        val pipeline = target as u.J_2

        if (true == enabled) {
            val timeoutNanos = pipeline.g
            val check = f4.j_2(23)

            // toMillis truncates: a pipeline.g of 1_500_000_000 ns gives 1500 ms, and 1_999_999 ns
            // gives 1 ms.
            val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val listener = u.L_2(check)

            val session = pipeline.d
            // The listener is added to the session before its future is read, so the future below
            // belongs to a listener that is already registered.
            session.a(listener)
            val removal = u.k_2(4, session, listener)

            val future = listener.b
            // The removal object, built from the same session and listener, is handed together
            // with session.c to the future's Y.a.
            future.Y.a(removal, session.c)
            // The timed wrapper gets the truncated millisecond value and pipeline.c together with
            // the listener's future.
            val timed = B1.j_2(3, timeoutMillis, future, pipeline.c)

            return J.j_2.s(timed)
        }
        return K.l_2.Z
    }

    // Each message carries the identifier first; the reply is [null] on success or an error triple.
    public override fun p(message: Any?, callback: W.z) {
        // In every branch the argument casts run before the try, so a malformed message throws out
        // of p and gets no reply.
        val owner = target
        when (kind) {
            0 -> {
                val handler = owner as ConfigApiHandler
                val args = message as List<Any?>
                // Message position 0 is always the identifier under which the new object is
                // registered.
                val identifier = args[0] as Long
                val width = args[1] as Long
                val height = args[2] as Long
                val reply: List<*> = try {
                    // toInt keeps only the low 32 bits, so a width of 4294967297 becomes 1.
                    handler.registrar.instanceManager.addInstance(identifier, Size(width.toInt(), height.toInt()))
                    x3.C_2.u(null)
                } catch (e: Throwable) {
                    // An ApiError supplies its own code, message and details; any other Throwable
                    // is reported by simple class name, its text, and its cause with stack trace.
                    if (e is ApiError) {
                        C4.j_2.X(e.code, e.errorMessage, e.details)
                    } else {
                        C4.j_2.X(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                // Each branch calls callback.d exactly once, after the try and catch, with either
                // the success list or the error triple.
                callback.d(reply)
            }
            1 -> {
                val handler = owner as ControlApiHandler
                val identifier = (message as List<Any?>)[0] as Long
                val reply: List<*> = try {
                    // Nothing from the message beyond the identifier is used; the registered value
                    // is the fixed key CaptureRequest.CONTROL_AE_LOCK.
                    handler.registrar.instanceManager.addInstance(identifier, CaptureRequest.CONTROL_AE_LOCK)
                    x3.C_2.u(null)
                } catch (e: Throwable) {
                    if (e is ApiError) {
                        C4.j_2.X(e.code, e.errorMessage, e.details)
                    } else {
                        C4.j_2.X(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback.d(reply)
            }
            2 -> {
                val handler = owner as ConfigApiHandler
                val args = message as List<Any?>
                val identifier = args[0] as Long
                val options = args[1] as Map<*, *>
                val reply: List<*> = try {
                    // Converting the map inside the try means a bad option becomes an error reply,
                    // not an uncaught exception.
                    handler.registrar.instanceManager.addInstance(identifier, ConfigApiHandler.toRequestOptions(options))
                    x3.C_2.u(null)
                } catch (e: Throwable) {
                    if (e is ApiError) {
                        C4.j_2.X(e.code, e.errorMessage, e.details)
                    } else {
                        C4.j_2.X(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback.d(reply)
            }
            3 -> {
                val handler = owner as ControlApiHandler
                val args = message as List<Any?>
                val identifier = args[0] as Long
                val cameraInfo = args[1] as G.E_2
                // Both coordinates arrive as Double and are narrowed to Float when the B.C_2 is
                // built.
                val x = args[2] as Double
                val y = args[3] as Double
                val reply: List<*> = try {
                    val registrar = handler.registrar
                    val instanceManager = registrar.instanceManager
                    // From API level R the display comes from the context; on older levels the
                    // window manager's default display is used.
                    val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        registrar.context.display
                    } else {
                        (registrar.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                    }
                    if (display == null) {
                        // Thrown inside the try, so the caller receives an error triple whose code
                        // is IllegalStateException.
                        throw IllegalStateException("A Display could not be retrieved.")
                    }
                    instanceManager.addInstance(identifier, B.C_2(display, cameraInfo, x.toFloat(), y.toFloat()))
                    x3.C_2.u(null)
                } catch (e: Throwable) {
                    if (e is ApiError) {
                        C4.j_2.X(e.code, e.errorMessage, e.details)
                    } else {
                        C4.j_2.X(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback.d(reply)
            }
            4 -> {
                val handler = owner as ControlApiHandler
                val identifier = (message as List<Any?>)[0] as Long
                val reply: List<*> = try {
                    // The new N0.o_2 is built around the handler itself.
                    handler.registrar.instanceManager.addInstance(identifier, N0.o_2(1, handler))
                    x3.C_2.u(null)
                } catch (e: Throwable) {
                    if (e is ApiError) {
                        C4.j_2.X(e.code, e.errorMessage, e.details)
                    } else {
                        C4.j_2.X(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback.d(reply)
            }
            5 -> {
                val handler = owner as ControlApiHandler
                val args = message as List<Any?>
                val identifier = args[0] as Long
                val size = args[1] as Size
                val reply: List<*> = try {
                    handler.registrar.instanceManager.addInstance(identifier, ResolutionSize(size))
                    x3.C_2.u(null)
                } catch (e: Throwable) {
                    if (e is ApiError) {
                        C4.j_2.X(e.code, e.errorMessage, e.details)
                    } else {
                        C4.j_2.X(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback.d(reply)
            }
            6 -> {
                val handler = owner as ConfigApiHandler
                val args = message as List<Any?>
                val identifier = args[0] as Long
                val sizeOption = args[1] as ResolutionSize?
                val filterOption = args[2] as T.c_2?
                val strategyOption = args[3] as T.a_2?
                val reply: List<*> = try {
                    val instanceManager = handler.registrar.instanceManager
                    // A missing strategy falls back to T.a_2.c; the filter and size options are
                    // passed on even when null.
                    val strategy = strategyOption ?: T.a_2.c
                    instanceManager.addInstance(identifier, T.b_2(strategy, filterOption, sizeOption))
                    x3.C_2.u(null)
                } catch (e: Throwable) {
                    if (e is ApiError) {
                        C4.j_2.X(e.code, e.errorMessage, e.details)
                    } else {
                        C4.j_2.X(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback.d(reply)
            }
            else -> {
                val handler = owner as ConfigApiHandler
                val identifier = (message as List<Any?>)[0] as Long
                val reply: List<*> = try {
                    // Registers a ConfigApiCallback that wraps this handler.
                    handler.registrar.instanceManager.addInstance(identifier, ConfigApiCallback(handler))
                    x3.C_2.u(null)
                } catch (e: Throwable) {
                    if (e is ApiError) {
                        C4.j_2.X(e.code, e.errorMessage, e.details)
                    } else {
                        C4.j_2.X(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                callback.d(reply)
            }
        }
    }

    /**
     * Sends one request as gzip-compressed JSON by POST and maps each outcome to a G.H_2 of status
     * code, optional redirect URL and next-request delay.
     */
    @Throws(IOException::class)
    fun c(request: Y2.N_2): G.H_2 {
        val backend = target as t1.b_2
        val tag = B.e_2.w("CctTransportBackend")
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(
                tag,
                String.format("Making request to: %s", request.Y as URL)
            )
        }
        val httpConnection = (request.Y as URL).openConnection() as HttpURLConnection
        httpConnection.setConnectTimeout(30_000)
        // Connecting is bounded at 30 seconds; the read timeout comes from backend.g.
        httpConnection.setReadTimeout(backend.g)
        httpConnection.setDoOutput(true)
        // Redirects are not followed here; they come back to the caller through the redirect
        // branch below.
        httpConnection.setInstanceFollowRedirects(false)
        httpConnection.setRequestMethod("POST")
        httpConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        httpConnection.setRequestProperty("Content-Encoding", "gzip")
        httpConnection.setRequestProperty("Content-Type", "application/json")
        httpConnection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.c0 as String?
        if (apiKey != null) {
            httpConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // JSON goes through a buffered writer into the gzip stream and then into the
            // connection, so the bytes are compressed as they are written.
            httpConnection.outputStream.use { os ->
                GZIPOutputStream(os).use { gzipOutputStream ->
                    val encoderHolder = backend.a
                    val requestBody = request.Z_3 as u1.m_2
                    val encoderOptions = encoderHolder.Y as Q2.d_2
                    val jsonWriter = Q2.e_2(
                        BufferedWriter(OutputStreamWriter(gzipOutputStream)),
                        encoderOptions.a,
                        encoderOptions.b,
                        encoderOptions.c,
                        encoderOptions.d
                    )
                    jsonWriter.h(requestBody)
                    jsonWriter.j()
                    // Flushing the buffered writer before the gzip stream closes makes sure all
                    // JSON reaches gzip before it writes its trailer.
                    jsonWriter.b.flush()
                }
            }
        } catch (e: ConnectException) {
            B.e_2.s("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return G.H_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            B.e_2.s("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return G.H_2(500, null, 0L)
        } catch (e: O2.b_2) {
            B.e_2.s("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return G.H_2(400, null, 0L)
        } catch (e: IOException) {
            B.e_2.s("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return G.H_2(400, null, 0L)
        }
        // Reading the status can still throw IOException, which leaves through the declared throws
        // clause.
        val responseCode = httpConnection.responseCode
        val statusTag = B.e_2.w("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(
                statusTag,
                String.format("Status Code: %d", responseCode)
            )
        }
        B.e_2.o(
            "CctTransportBackend",
            "Content-Type: %s",
            httpConnection.getHeaderField("Content-Type")
        )
        B.e_2.o(
            "CctTransportBackend",
            "Content-Encoding: %s",
            httpConnection.getHeaderField("Content-Encoding")
        )
        // Redirects are reported back with their target location.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = httpConnection.getHeaderField("Location")
            return G.H_2(responseCode, URL(location), 0L)
        }
        // For any non-200 code the result keeps the status but carries no URL and a delay of 0.
        if (responseCode != 200) {
            return G.H_2(responseCode, null, 0L)
        }
        return httpConnection.inputStream.use { inputStream ->
            val responseStream: InputStream = if ("gzip" == httpConnection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            responseStream.use {
                // Only field a of the parsed response is kept, as the next-request delay in
                // milliseconds.
                val nextRequestMillis = u1.u_2.a(BufferedReader(InputStreamReader(responseStream))).a
                G.H_2(responseCode, null, nextRequestMillis)
            }
        }
    }

    /**
     * Kind 12 delegates to StorageRegistrar, kind 16 builds an e3.d_2 from scope lookups, and
     * every other kind returns target unchanged as a fixed value.
     */
    override fun f(scope: v0_2): Any? {
        when (this.kind) {
            12 -> {
                return StorageRegistrar.a(
                    this.target as StorageRegistrar,
                    scope
                )
            }
            16 -> {
                // Each dependency is fetched from scope, and the executor is looked up under the
                // key stored in target.
                return e3.d_2(
                    (scope.b(Context::class.java) as Context),
                    (scope.b(j2.h::class.java) as j2.h).f(),
                    scope.A(e3.e_2::class.java),
                    scope.c(l3.b_2::class.java),
                    scope.e(target as t2.p_2) as Executor,
                )
            }
            else -> {
                return this.target
            }
        }
    }

    /**
     * Needs a two-level target: this target must be another DispatchHandler whose own target is
     * the HostApi wired to messenger.
     */
    fun d(messenger: Messenger) {
        ApiSetup.setUp(messenger, (this.target as DispatchHandler).target as HostApi)
    }
}
