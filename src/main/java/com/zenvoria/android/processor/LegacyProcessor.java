package com.zenvoria.android.processor;

import android.content.ContentProviderOperation;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.zenvoria.android.util.LoggingUtils;
import com.zenvoria.android.webservice.Executor;
import com.zenvoria.android.webservice.WebServiceResponse;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Abstract base for parsing an {@link Executor}'s response into content provider
 * operations and applying them.
 */
public abstract class LegacyProcessor {

    /** Log Tag */
    private static final String TAG = "Processor";
    /** Content provider authority */
    private final String mAuthority;
    /**
     * Set by parseAndApply before parse runs, so subclasses can read it from inside parse.
     */
    protected WebServiceResponse response;

    /**
     * Sets the appropriate content authority for the content provider
     */
    public LegacyProcessor(String authority) {
        mAuthority = authority;
    }

    private static Timber.Tree logger() {
        return LoggingUtils.logger(LegacyProcessor.class);
    }

    /**
     * Does the work for actually parsing and applying to content provider.
     *
     * @param executor The executor from which to pull the response data,
     * @throws ProcessorException Thrown when parsing results
     */
    public void parseAndApply(Executor executor) throws ProcessorException {

        logger().v("parseAndApply");
        try {
            // A null or empty body stops here, before any provider write, with an unchecked
            // exception the catches below do not wrap.
            if (executor.httpEntityContent == null || executor.httpEntityContent.isEmpty()) {
                throw new IllegalStateException("empty HttpEntity");
            }
            response = new WebServiceResponse(executor.httpEntityContent);
            if (response.hasSimpleMessage()) {
                logger().v("has simple message");
                // These values reach the result bundle even if parsing or applying fails later.
                executor.restResultBundle.putAll(response.getSimpleMessage());
            }
            final ArrayList<ContentProviderOperation> batch = parse(executor);

            // Null means nothing to apply; an empty list is still passed to applyBatch.
            if (null != batch) {
                executor.mResolver.applyBatch(mAuthority, batch);
            }

        } catch (ProcessorException e) {
            // This catch must stay ahead of the IOException one: ProcessorException is an
            // IOException and would otherwise be wrapped a second time.
            throw e;
        } catch (IOException e) {
            throw new ProcessorException("Problem reading response", e);
        } catch (RemoteException | OperationApplicationException e) {
            // Provider failures surface unchecked, not as ProcessorException.
            throw new RuntimeException("Problem applying batch operation", e);
        } catch (JSONException e) {
            throw new ProcessorException("Problem reading JSON data", e);
        }
    }

    /**
     * Parses data from in stream from an {@link com.zenvoria.android.webservice.Executor}
     * The actual inserting into the content provider is done by the parent class.
     *
     * @param executor the executor holding the response data
     * @throws IOException Thrown props to the caller
     * @throws JSONException Thrown when parsing results
     * @return the operations to apply, or <code>null</code> for none
     */
    public abstract ArrayList<ContentProviderOperation> parse(Executor executor)
            throws IOException, JSONException;

    /**
     * Exception for handing Processor IO tasks
     */
    public static class ProcessorException extends IOException {
        /**
         * Constructs a new {@code ProcessorException} exception with the
         * current stack trace and the specified cause.
         *
         * @param message the detail message for this exception.
         * @param cause the cause of this exception.
         */
        public ProcessorException(String message, Throwable cause) {
            // The cause is set after super(message), since initCause throws if a cause was already
            // given.
            super(message);
            this.initCause(cause);
        }

        /**
         * Returns the detailed message string, followed by the cause if there is one.
         *
         * @return a string representation of the receiver.
         */
        @Override
        public String toString() {
            // With a cause this reads message, colon, then the cause's own toString, e.g. "Problem
            // reading JSON data:" followed by it.
            if (this.getCause() != null) {
                return this.getLocalizedMessage() + ":" + this.getCause();
            } else {
                return this.getLocalizedMessage();
            }
        }
    }
}
