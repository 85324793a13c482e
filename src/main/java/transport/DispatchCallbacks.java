/*
 * Bundles many single-method callbacks into one class. Each constructor stores a target and a kind
 * code, and each interface method casts target to the type it works on, switching on kind where
 * several targets share one method. The constructor used therefore decides which methods can be
 * called: most others cast target to the wrong type and fail with ClassCastException. The longest
 * path is convert with kind 0, which gzips a JSON log request into an HTTP POST and turns the
 * reply into a status, an optional redirect URL and a wait time. Other branches read SQLite
 * cursors, release decoder buffers, notify player listeners and finish tasks.
 */
package transport;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Display;

import app.files.ReportPersistence;
import app.files.SessionFileFilter;
import app.store.local.SeasonSelectedListener;
import app.store.local.StoreCleaner;
import app.store.local.TargetCache;

import cctmodel.LoadingDialog;
import cctmodel.LogRequest;
import cctmodel.ResponseData;

import cea.CeaDecoder;

import com.google.android.exoplayer2.ext.av1.Gav1Decoder;
import com.google.android.exoplayer2.ext.ffmpeg.FfmpegAudioDecoder;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.video.VideoDecoderOutputBuffer;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.garvatia.player.PlayerActivity;

import crash.ReportWithSessionId;
import crash.ReportingCoordinator;

import decoder.DecoderOutputBuffer;
import decoder.SimpleDecoderOutputBuffer;

import document.Document;

import drm.DrmSessionEventListener;

import encoding.DataEncoder;
import encoding.EncodingException;

import extractor.BinarySearchSeeker;
import extractor.ExtractorsFactory;
import extractor.FlacStreamMetadata;

import firestoreutil.Mapper;
import firestoreutil.Supplier;

import inject.Deferred;
import inject.Provider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jsonencoding.JsonDataEncoder;

import logging.Logs;

import mediacodec.MediaCodecInfo;
import mediacodec.MediaCodecUtil;

import mediautil.Consumer;
import mediautil.FlagSet;
import mediautil.ListenerSet;

import nativecomponent.NativeComponent;
import nativecomponent.NativeComponentProxy;

import persistence.MetricsStore;
import persistence.SQLiteEventStore;
import persistence.SchemaManager;

import player.Format;
import player.Player;
import player.PlayerUpdate;

import remote.RemoteChannel;
import remote.RemoteWatcher;

import runtime.TransportContext;

import scheduling.WorkInitializer;

import source.ProgressiveMediaExtractor;

import synchronization.SynchronizationGuard;

import tasks.Continuation;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.Tasks;

import text.SimpleSubtitleDecoder;
import text.SubtitleOutputBuffer;

import video.VideoFrameReleaseHelper;

public final class DispatchCallbacks implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Producer,
        SQLiteEventStore.Function, ListenerSet.Event, ListenerSet.IterationFinishedEvent, Consumer,
        DecoderOutputBuffer.Owner, BinarySearchSeeker.SeekTimestampConverter, MediaCodecUtil.ScoreProvider,
        ProgressiveMediaExtractor.Factory, VideoFrameReleaseHelper.DisplayHelper.Listener,
        Deferred.DeferredHandler, Continuation, Supplier, Mapper, RemoteChannel.Callback,
        SuccessContinuation, AspectRatioFrameLayout.AspectRatioListener {
    /**
     * Receiver of every callback. It is not null-checked here, and its runtime type must be the
     * one the called method casts it to.
     */
    public final Object target;
    // Selects which callback behaviour this instance provides.
    public final int kind;

    /**
     * Each constructor pairs one target type with a fixed kind code. The switches below branch on
     * these codes and send the remaining kind to their default branch, while methods with a single
     * use cast target directly.
     */
    public DispatchCallbacks(final TransportBackend target) {
        this.kind = 0;
        this.target = target;
    }

    public DispatchCallbacks(final MetricsStore target) {
        this.kind = 1;
        this.target = target;
    }

    public DispatchCallbacks(final WorkInitializer target) {
        this.kind = 2;
        this.target = target;
    }

    public DispatchCallbacks(final SchemaManager target) {
        this.kind = 3;
        this.target = target;
    }

    public DispatchCallbacks(final SQLiteDatabase target) {
        this.kind = 4;
        this.target = target;
    }

    public DispatchCallbacks(final Map target) {
        this.kind = 5;
        this.target = target;
    }

    public DispatchCallbacks(final PlayerUpdate target) {
        this.kind = 6;
        this.target = target;
    }

    public DispatchCallbacks(final Player target) {
        this.kind = 7;
        this.target = target;
    }

    public DispatchCallbacks(final Exception target) {
        this.kind = 8;
        this.target = target;
    }

    public DispatchCallbacks(final Gav1Decoder target) {
        this.kind = 9;
        this.target = target;
    }

    public DispatchCallbacks(final FfmpegAudioDecoder target) {
        this.kind = 10;
        this.target = target;
    }

    public DispatchCallbacks(final FlacStreamMetadata target) {
        this.kind = 11;
        this.target = target;
    }

    public DispatchCallbacks(final Format target) {
        this.kind = 12;
        this.target = target;
    }

    public DispatchCallbacks(final ExtractorsFactory target) {
        this.kind = 13;
        this.target = target;
    }

    public DispatchCallbacks(final SimpleSubtitleDecoder target) {
        this.kind = 14;
        this.target = target;
    }

    public DispatchCallbacks(final CeaDecoder target) {
        this.kind = 15;
        this.target = target;
    }

    public DispatchCallbacks(final VideoFrameReleaseHelper target) {
        this.kind = 16;
        this.target = target;
    }

    public DispatchCallbacks(final NativeComponentProxy target) {
        this.kind = 17;
        this.target = target;
    }

    public DispatchCallbacks(final ReportingCoordinator target) {
        this.kind = 18;
        this.target = target;
    }

    public DispatchCallbacks(final CountDownLatch target) {
        this.kind = 19;
        this.target = target;
    }

    public DispatchCallbacks(final StoreCleaner target) {
        this.kind = 21;
        this.target = target;
    }

    public DispatchCallbacks(final SeasonSelectedListener target) {
        this.kind = 22;
        this.target = target;
    }

    public DispatchCallbacks(final TargetCache target) {
        this.kind = 23;
        this.target = target;
    }

    public DispatchCallbacks(final RemoteWatcher.WatchListener target) {
        this.kind = 24;
        this.target = target;
    }

    public DispatchCallbacks(final com.google.firebase.remoteconfig.internal.c_2.a_2 target) {
        this.kind = 25;
        this.target = target;
    }

    public DispatchCallbacks(final PlayerActivity target) {
        this.kind = 26;
        this.target = target;
    }

    @Override
    public Object execute() {
        // Kind 1 loads metrics, kind 3 opens the writable database and kind 4 begins a transaction.
        // Every other kind treats target as a WorkInitializer and schedules each active context.
        switch (kind) {
            case 1:
                return ((MetricsStore) target).loadMetrics();
            case 3:
                return ((SchemaManager) target).getWritableDatabase();
            case 4:
                ((SQLiteDatabase) target).beginTransaction();
                return null;
            default:
                final WorkInitializer initializer = (WorkInitializer) target;
                // Active contexts are loaded once from the initializer's store and passed to its
                // scheduler one by one, each with the same second argument 1.
                for (final TransportContext context : initializer.store.loadActiveContexts()) {
                    initializer.scheduler.schedule(context, 1);
                }
                return null;
        }
    }

    @Override
    public Object convert(final Object o) {
        // The whole body runs inside a catch-all that rethrows through sneakyThrow, so checked
        // exceptions such as an IOException from getResponseCode leave convert unwrapped.
        try {
            switch (kind) {
                case 0: {
                    final TransportBackend backend = (TransportBackend) target;
                    final TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) o;
                    Logs.logFormat("CctTransportBackend", "Making request to: %s", request.url);
                    // The cast assumes an http or https URL. A connection for any other scheme
                    // fails the cast, and that ClassCastException is rethrown below.
                    final HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // Connecting may take up to 30000 ms, while the read limit comes from the
                    // backend's readTimeout.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically, so a 301, 302 or 307 reaches the
                    // check below and its Location is returned to the caller.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    // With %s filled in, the header reads exactly datatransport/3.0.0 android/.
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    // The request body is gzip-compressed JSON. Accept-Encoding only invites a
                    // compressed reply, which is why the read below checks Content-Encoding before
                    // unzipping.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    final String apiKey = request.apiKey;
                    // The key header is sent only when the request carries one, so a null key
                    // leaves it off.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, so the gzip stream finishes and writes its
                    // trailer before the connection's own stream is closed.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        final DataEncoder dataEncoder = backend.dataEncoder;
                        final LogRequest requestBody = request.requestBody;
                        final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        ((JsonDataEncoder) dataEncoder).encode(requestBody, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        Logs.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logs.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.HttpResponse(400, null, 0L);
                    }
                    // getResponseCode reads the status line. The status and both headers are only
                    // logged here, and Content-Encoding is read again below to choose the input
                    // stream.
                    final int responseCode = connection.getResponseCode();
                    Logs.log("CctTransportBackend", "Status Code: " + responseCode);
                    Logs.log("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                    Logs.log("CctTransportBackend",
                            "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Only 301, 302 and 307 count as redirects. For example, a 302 returns code
                    // 302, the Location header as a URL and a wait of 0, while a 308 falls to the
                    // non-200 branch.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        final String location = connection.getHeaderField("Location");
                        return new TransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                    }
                    // Every other non-200 code is returned as it is, with no URL and zero wait,
                    // and the body is not read.
                    if (responseCode != 200) {
                        return new TransportBackend.HttpResponse(responseCode, null, 0L);
                    }
                    // The stream is unzipped only when the server labels the reply gzip; otherwise
                    // the raw stream is read. Both are closed when the block ends.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        // Only nextRequestWaitMillis is kept from the parsed reply, and the status
                        // returned on this path is always 200.
                        final long nextRequestWaitMillis = ((ResponseData) LoadingDialog.parse(
                                new BufferedReader(new InputStreamReader(stream)))).nextRequestWaitMillis;
                        return new TransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
                    }
                }
                case 5: {
                    // Groups cursor rows by the long in column 0 into the target map of sets,
                    // creating a set the first time an id appears. The result lives in the map, so
                    // null is returned.
                    final Map map = (Map) target;
                    final Cursor cursor = (Cursor) o;
                    while (cursor.moveToNext()) {
                        final long id = cursor.getLong(0);
                        // The long id is boxed to Long for get and put, so only Long keys match.
                        // For rows (7, a, x) and (7, b, y), both Metadata objects land in the one
                        // set under 7L.
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
                case 22: {
                    // Reads the row the cursor already points at: column 0 as an int and column 1
                    // as a blob. This branch never moves the cursor, so the caller must position
                    // it.
                    final Cursor cursor = (Cursor) o;
                    return ((SeasonSelectedListener) target).decodeBatch(cursor.getInt(0), cursor.getBlob(1));
                }
                default: {
                    // Decodes the blob in column 0 of the current row. As with kind 22, the cursor
                    // is not advanced here.
                    final Cursor cursor = (Cursor) o;
                    return ((TargetCache) target).decodeTarget(cursor.getBlob(0));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Derives the vsync period in nanoseconds from the display rate and sets the offset to 80
     * percent of it. At 60 Hz the period is 1E09 / 60 truncated to 16666666, and the offset is
     * 16666666 * 80 / 100 = 13333332.
     */
    @Override
    public void updateRefreshRate(final Display display) {
        final VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) target;
        if (display != null) {
            helper.vsyncDurationNs = (long) (1E09 / display.getRefreshRate());
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L;
            return;
        }
        // Without a display, both fields are set to Long.MIN_VALUE + 1 in place of a measured
        // period.
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        helper.vsyncDurationNs = -9223372036854775807L;
        helper.vsyncOffsetNs = -9223372036854775807L;
    }

    /**
     * Ignores its argument and returns an already completed task whose result is the target.
     */
    @Override
    public Task then(final Object o) {
        final com.google.firebase.remoteconfig.internal.c_2.a_2 response =
                (com.google.firebase.remoteconfig.internal.c_2.a_2) target;
        return Tasks.forResult(response);
    }

    /**
     * For a given time, the seeker's target value is whatever the stream metadata's
     * getSampleNumber returns.
     */
    @Override
    public long timeUsToTargetTime(final long n) {
        return ((FlacStreamMetadata) target).getSampleNumber(n);
    }

    /**
     * Scores a codec 1 if it supports the target format and 0 if not. It scores -1 when the
     * support query itself throws, so a failed query gets the lowest score.
     */
    @Override
    public int getScore(final Object o) {
        final Format format = (Format) target;
        final MediaCodecInfo codecInfo = (MediaCodecInfo) o;
        try {
            return codecInfo.isFormatSupported(format) ? 1 : 0;
        }
        catch (MediaCodecUtil.DecoderQueryException e) {
            return -1;
        }
    }

    /**
     * Hands the target exception to each dispatcher passed in, as its DRM session manager error.
     */
    @Override
    public void accept(final Object o) {
        ((DrmSessionEventListener.EventDispatcher) o).drmSessionManagerError((Exception) target);
    }

    /**
     * Kinds 9, 10 and 14 return the buffer to their own decoder. Every other kind treats target as
     * a CeaDecoder and recycles the buffer here.
     */
    public void releaseOutputBuffer(final DecoderOutputBuffer buffer) {
        switch (kind) {
            case 9:
                ((Gav1Decoder) target).releaseOutputBuffer((VideoDecoderOutputBuffer) buffer);
                return;
            case 10:
                ((FfmpegAudioDecoder) target).releaseOutputBuffer((SimpleDecoderOutputBuffer) buffer);
                return;
            case 14:
                ((SimpleSubtitleDecoder) target).releaseOutputBuffer((SubtitleOutputBuffer) buffer);
                return;
            default:
                final CeaDecoder ceaDecoder = (CeaDecoder) target;
                final SubtitleOutputBuffer outputBuffer = (CeaDecoder.CeaOutputBuffer) buffer;
                // The buffer is cleared before it rejoins the available pool, so its next user
                // does not see the previous subtitle data.
                outputBuffer.clear();
                ceaDecoder.availableOutputBuffers.add(outputBuffer);
        }
    }

    /**
     * Ignores target and builds a new fixed result on each call, so every instance answers the
     * same.
     */
    @Override
    public Object get() {
        return new StoreCleaner.Result(true, 0, 0);
    }

    /**
     * A new Player.Events wraps the flags on each call, and the target player is passed along with
     * it.
     */
    @Override
    public void invoke(final Object o, final FlagSet flags) {
        ((Player.EventListener) o).onEvents((Player) target, new Player.Events(flags));
    }

    /**
     * Delivers the target update to each listener passed in.
     */
    @Override
    public void invoke(final Object o) {
        ((Player.EventListener) o).onUpdate((PlayerUpdate) target);
    }

    @Override
    public void handle(final Provider provider) {
        final NativeComponentProxy proxy = (NativeComponentProxy) target;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // provider.get() runs when the deferred component arrives, and its result replaces
        // whatever the proxy's reference held.
        proxy.availableNativeComponent.set((NativeComponent) provider.get());
    }

    @Override
    public Object then(final Task task) {
        // Kind 18 cleans up after a report is enqueued, kind 19 releases a latch, and the default
        // branch turns a fetched document into a snapshot.
        switch (kind) {
            case 18: {
                final ReportingCoordinator coordinator = (ReportingCoordinator) target;
                // On success, every file matching the report's session id is deleted from the
                // priority, native and plain report directories, and true is returned. On failure
                // the code only logs and returns false.
                if (task.isSuccessful()) {
                    final ReportWithSessionId report = (ReportWithSessionId) task.getResult();
                    final String message = "Crashlytics report successfully enqueued to DataTransport: "
                            + report.getSessionId();
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    final ReportPersistence persistence = coordinator.reportPersistence;
                    final SessionFileFilter filter = new SessionFileFilter(report.getSessionId());
                    for (final File file : (ArrayList<File>) ReportPersistence.combineReportFiles(
                            ReportPersistence.getFilesInDirectory(persistence.priorityReportsDirectory, filter),
                            ReportPersistence.getFilesInDirectory(persistence.nativeReportsDirectory, filter),
                            ReportPersistence.getFilesInDirectory(persistence.reportsDirectory, filter))) {
                        // The boolean from delete is not checked, so a file that cannot be removed
                        // stays and the result is unaffected.
                        file.delete();
                    }
                    return true;
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                        task.getException());
                return false;
            }
            // The latch is released whether the task succeeded or failed, and the task's result is
            // not read.
            case 19:
                ((CountDownLatch) target).countDown();
                return null;
            default: {
                final DocumentReference reference = (DocumentReference) target;
                final Document document = (Document) task.getResult();
                // Pending writes are reported only when a document exists and has local mutations;
                // a null document gives false.
                final boolean hasPendingWrites = document != null && document.hasLocalMutations();
                return new DocumentSnapshot(reference.b, reference.a, document, true, hasPendingWrites);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
