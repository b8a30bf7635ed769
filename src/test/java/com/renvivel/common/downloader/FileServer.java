package com.renvivel.common.downloader;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * Serves one byte array to the tests, honouring HEAD and Range; the first request for a range starting at
 * breakAt is cut off halfway through its body.
 */
public final class FileServer extends Dispatcher {
    final byte[] content;
    final int breakAt;
    final AtomicInteger broken = new AtomicInteger();

    public FileServer(byte[] content, int breakAt) {
        this.content = content;
        this.breakAt = breakAt;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if ("HEAD".equals(request.getMethod())) {
            return new MockResponse().setHeader("Accept-Ranges", "bytes")
                    .setHeader("Content-Length", content.length);
        }
        final String range = request.getHeader("Range");
        if (range == null) {
            return new MockResponse().setBody(new Buffer().write(content));
        }
        final String[] bounds = range.substring("bytes=".length()).split("-");
        final int start = Integer.parseInt(bounds[0]);
        final int end = Integer.parseInt(bounds[1]);
        final MockResponse response = new MockResponse().setResponseCode(206)
                .setHeader("Content-Range", "bytes " + start + "-" + end + "/" + content.length)
                .setBody(new Buffer().write(content, start, end - start + 1));
        if (start == breakAt && broken.getAndIncrement() == 0) {
            // chunked, so the client sees the cut as an error rather than an early end
            response.setChunkedBody(new Buffer().write(content, start, end - start + 1), 8192)
                    .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
        }
        return response;
    }
}
