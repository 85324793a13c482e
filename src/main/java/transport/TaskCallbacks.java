/*
 * Stateless callbacks chosen by an integer kind. For kind 1, convert turns cursor rows into
 * transport contexts; for other kinds it turns a crash report into UTF-8 JSON bytes.
 * createExtractors returns an AMR, MP4 or TS extractor, and then maps a failed task to a Firestore
 * exception. The filter, JSON parser and URI-based extractor methods ignore kind.
 */
package transport;

import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;

import amr.AmrExtractor;

import checks.ObjectCheck;

import com.google.firebase.firestore.FirebaseFirestoreException;

import entries.SkippedEntry;

import extractor.Extractor;
import extractor.ExtractorsFactories;
import extractor.ExtractorsFactory;

import filtering.EntryFilter;

import firestoreutil.FirestoreUtil;

import grpc.StatusException;
import grpc.StatusRuntimeException;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;

import mediautil.TimestampAdjuster;

import model.CrashReport;

import mp4.Mp4Extractor;

import persistence.SQLiteEventStore;

import priority.PriorityMapping;

import runtime.TransportContext;
import runtime.TransportContextImpl;

import send.ReportSender;

import serialization.ReportJsonTransform;

import tasks.Continuation;
import tasks.Task;

import transport.MediaLauncher;

import ts.DefaultTsPayloadReaderFactory;
import ts.TsExtractor;

public final class TaskCallbacks implements SQLiteEventStore.Function, ExtractorsFactory, EntryFilter.Condition, ObjectCheck,
        ReportJsonTransform.ObjectParser, MediaLauncher, Continuation {
    /**
     * Instances hold nothing but kind, so these shared constants can be reused by any caller.
     * EXTRACTOR_5 yields an MP4 extractor, and EXTRACTOR_6 through EXTRACTOR_11 all fall to the TS
     * default.
     */
    public static final TaskCallbacks CURSOR_TO_LIST = new TaskCallbacks(1);
    public static final TaskCallbacks TO_BYTES = new TaskCallbacks(3);
    public static final TaskCallbacks EXTRACTOR_5 = new TaskCallbacks(5);
    public static final TaskCallbacks EXTRACTOR_6 = new TaskCallbacks(6);
    public static final TaskCallbacks EXTRACTOR_7 = new TaskCallbacks(7);
    public static final TaskCallbacks EXTRACTOR_8 = new TaskCallbacks(8);
    public static final TaskCallbacks EXTRACTOR_9 = new TaskCallbacks(9);
    public static final TaskCallbacks EXTRACTOR_10 = new TaskCallbacks(10);
    public static final TaskCallbacks EXTRACTOR_11 = new TaskCallbacks(11);

    // Selects which callback behaviour this instance provides.
    public final int kind;

    public TaskCallbacks(final int i) {
        kind = i;
    }

    @Override
    public final Object convert(final Object obj) {
        switch (kind) {
            case 1: {
                // Column 0 is skipped. Each row supplies the backend name from column 1, a
                // priority mapped from the int in column 2, and extras Base64-decoded from column
                // 3, which stay null when that column is null.
                final Cursor cursor = (Cursor) obj;
                final ArrayList arrayList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    final TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    final String string = cursor.getString(3);
                    final byte[] extras = string == null ? null : Base64.decode(string, 0);
                    // Extras are set directly on the concrete builder's field, so the builder from
                    // TransportContext.builder() must be a ConcreteBuilder or this cast fails.
                    final TransportContextImpl.ConcreteBuilder concreteBuilder = (TransportContextImpl.ConcreteBuilder) builder;
                    concreteBuilder.extras = extras;
                    arrayList.add(concreteBuilder.build());
                }
                return arrayList;
            }
            default:
                // Used by TO_BYTES and every kind other than 1; the JSON text is encoded as UTF-8.
                return ReportSender.JSON_TRANSFORM.reportToJson((CrashReport) obj).getBytes(Charset.forName("UTF-8"));
        }
    }

    /**
     * Keeps everything except SkippedEntry instances. Null passes, since instanceof is false for
     * null.
     */
    @Override
    public final boolean apply(final Object obj) {
        return !(obj instanceof SkippedEntry);
    }

    @Override
    public final Object parse(final JsonReader jsonReader) {
        return ReportJsonTransform.parseEntry(jsonReader);
    }

    @Override
    public final Extractor[] createExtractors() {
        // Kind 4 gives AMR and kind 5 gives MP4. Every other kind, including the EXTRACTOR_6 to
        // EXTRACTOR_11 constants, gets a TS extractor with a fresh TimestampAdjuster starting at 0
        // on each call.
        switch (kind) {
            case 4:
                return new Extractor[]{new AmrExtractor()};
            case 5:
                return new Extractor[]{new Mp4Extractor(0)};
            default:
                return new Extractor[]{new TsExtractor(1, new TimestampAdjuster(0L), new DefaultTsPayloadReaderFactory(0), 112800)};
        }
    }

    @Override
    public final Extractor[] createExtractors(final Uri uri, final Map map) {
        // Passes this factory on, so handling of the URI and header map happens in
        // ExtractorsFactories.
        return ExtractorsFactories.createExtractors(this, uri, map);
    }

    /**
     * A successful task yields its result cast to Void. On failure, gRPC status exceptions are
     * converted first, a FirebaseFirestoreException is thrown as it is, and anything else is
     * wrapped with code UNKNOWN, keeping the original as its cause.
     */
    @Override
    public final Object then(final Task task) {
        try {
            if (task.isSuccessful()) {
                return (Void) task.getResult();
            }
            Exception exception = task.getException();
            if (exception instanceof StatusException) {
                exception = FirestoreUtil.exceptionFromStatus(((StatusException) exception).getStatus());
            } else if (exception instanceof StatusRuntimeException) {
                exception = FirestoreUtil.exceptionFromStatus(((StatusRuntimeException) exception).getStatus());
            }
            if (exception instanceof FirebaseFirestoreException) {
                // This throw lands in the catch below and is rethrown unchanged by sneakyThrow,
                // which lets the checked type escape then.
                throw exception;
            }
            throw new FirebaseFirestoreException(exception.getMessage(), FirebaseFirestoreException.Code.UNKNOWN,
                    exception);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the throwable leaves exactly as it was caught.
        throw (T) thrown;
    }
}
