/*
 * Replaces Glide's loader for GlideUrl with one built on an OkHttp client. Its network interceptor
 * wraps each response body so that every read counts bytes and passes the running total to update.
 * A caller registers a listener under a URL with expect before loading and removes it with forget
 * afterwards. Reads happen on network threads, so both maps are touched only while holding the
 * LISTENERS lock. update thins the readings by percent for each URL.
 */
package com.app.celebritieswallpapershd.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Glide loads URLs through OkHttp here; a network interceptor reports the bytes received for each
 * URL to the listener registered with expect(url, listener), on the main thread.
 */
public class ProgressAppGlideModule extends AppGlideModule {

    /**
     * Keyed by the full URL string. A listener must be registered under exactly the string OkHttp
     * reports for the request, or update finds nothing and stays silent.
     */
    private static final Map<String, UIonProgressListener> LISTENERS = new HashMap<>();
    /**
     * The last percent passed on for each URL; it is absent until a URL's first reading is
     * reported.
     */
    private static final Map<String, Long> PROGRESSES = new HashMap<>();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    // The body is wrapped after proceed, so the stream Glide reads is the counting
                    // one.
                    Response response = chain.proceed(chain.request());
                    String url = chain.request().url().toString();
                    return response.newBuilder()
                            .body(new ProgressResponseBody(url, response.body()))
                            .build();
                })
                .build();
        // replace rather than append, so this client handles every GlideUrl load in place of
        // Glide's default HTTP stack.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    public static void expect(String url, UIonProgressListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.put(url, listener);
        }
    }

    public static void forget(String url) {
        synchronized (LISTENERS) {
            LISTENERS.remove(url);
            // Also drops the last percent, so a later expect on the same URL has its first reading
            // reported again.
            PROGRESSES.remove(url);
        }
    }

    /**
     * Passes a reading on when it has moved by the listener's granularity, or when it is the last.
     */
    private static void update(String url, long bytesRead, long contentLength) {
        UIonProgressListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.get(url);
            // OkHttp gives -1 when the length is unknown; without a length no percent can be
            // formed, so nothing is reported.
            if (listener == null || contentLength <= 0) {
                return;
            }
            // Integer percent, truncated: 512 of 2048 bytes gives 100 * 512 / 2048 = 25.
            long percent = 100 * bytesRead / contentLength;
            Long last = PROGRESSES.get(url);
            // Drops a reading that moved less than the granularity since the last report, unless
            // every byte is in. With granularity 10 and last 25, 30 is dropped and 35 passes. The
            // first reading, with no last, always passes, and so does a reading at full length.
            if (last != null && percent - last < listener.getGranualityPercentage() && bytesRead < contentLength) {
                return;
            }
            PROGRESSES.put(url, percent);
        }
        // The listener is taken under the lock, but the call runs later on the main looper.
        HANDLER.post(() -> listener.onProgress(bytesRead, contentLength));
    }

    public interface UIonProgressListener {
        void onProgress(long bytesRead, long expectedLength);

        /**
         * The least change, in percent, worth reporting.
         */
        float getGranualityPercentage();
    }

    /**
     * Passes type and length straight through from the real body and changes only how bytes are
     * read.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final String url;
        private final ResponseBody body;
        private BufferedSource source;

        ProgressResponseBody(String url, ResponseBody body) {
            this.url = url;
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and kept, so every caller of source() shares one buffer and one running
            // total.
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source delegate) {
            return new ForwardingSource(delegate) {
                long total = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // -1 marks the end of the stream and is not added. update still runs with the
                    // unchanged total, and at full length that reading passes the threshold again.
                    if (read != -1) {
                        total += read;
                    }
                    update(url, total, body.contentLength());
                    return read;
                }
            };
        }
    }
}
