/*
 * Base for a single synchronous Retrofit request: subclasses supply the server interface, the
 * Retrofit instance and the Call, and send uses them to classify the result as a RetroSendStatus.
 * The input is kept from construction for subclasses to build the call from. After send returns,
 * getResult holds the parsed body only on success, and getCode holds a RetroResponseCode on every
 * path. Local failures store the negated status ordinal as the code, server replies store the HTTP
 * code, and on errors the raw error body text, parsed error fields and decoded header payloads are
 * attached.
 */
package com.samsung.ecom.net.util.retro.request;

import com.samsung.ecom.net.util.retro.Sender;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * This is a base class to make request to retrofit server
 */
public abstract class RetroApiRequest<RetrofitServer, InputType, OutputType> implements Sender<RetroSendStatus> {

    private static final String LOG_TAG = "RetroApiRequest";
    protected InputType mInput = null;
    /**
     * Null until a successful send; reset at the start of each send.
     */
    protected OutputType mOutput = null;
    protected RetroResponseCode mRetroResponseCode = null;

    public RetroApiRequest(InputType input) {
        mInput = input;
    }

    public RetroResponseCode getCode() {
        return mRetroResponseCode;
    }

    /**
     * Get the string of the response body or error body
     * @param body body object
     * @return string of the body
     * @throws Exception
     */
    protected String getResponseBodyString(ResponseBody body) throws Exception {
        // Returns null for a missing body, which the error path passes through into
        // errorBodyString.
        if (body == null) {
            return null;
        }
        BufferedSource source = body.source();
        // Asks the source to buffer the whole body; requesting Long.MAX_VALUE returns once the
        // stream ends instead of failing.
        source.request(Long.MAX_VALUE); // request the entire body.
        // Reading a clone leaves the buffered bytes in place, so the error converter called next
        // in send can still read the same body.
        Buffer buffer = source.getBuffer();
        // clone buffer before reading from it
        return buffer.clone().readString(Charset.forName("UTF-8"));
    }

    /**
     * Get the parsed response body.
     * @return mOutput
     */
    public OutputType getResult() {
        return mOutput;
    }


    /**
     * Call API to obtain HTTP response
     * @return status
     */
    @Override
    public RetroSendStatus send() {
        RetroSendStatus status = null;
        mOutput = null;
        mRetroResponseCode = null;

        RetrofitServer server = getServerApi();

        String errorBody = null;
        Response<OutputType> response = null;
        // getRetrofitCall is only asked when the server object exists; either being null ends with
        // FAIL_NULL_URL and code -1.
        Call<OutputType> call = server != null ? getRetrofitCall(server) : null;
        if (call == null) {
            status = RetroSendStatus.FAIL_NULL_URL;
            mRetroResponseCode = new RetroResponseCode(-status.ordinal(), status.name());
        } else {
            try {
                // execute runs the request on the calling thread and returns only after the reply
                // arrives or the request fails.
                response = call.execute();
            } catch (IOException exception){
                // Each network failure maps to its own status; for example UnknownHostException
                // gives FAIL_UNKNOWN_HOST, ordinal 3, so the status code is -3.
                if (exception instanceof SocketTimeoutException)    status = RetroSendStatus.FAIL_REQUEST_TIMEOUT;
                else if (exception instanceof UnknownHostException) status = RetroSendStatus.FAIL_UNKNOWN_HOST;
                else if (exception instanceof ConnectException)     status = RetroSendStatus.FAIL_CANNOT_CONNECT_TO_SERVER;
                else                                                status = RetroSendStatus.FAIL_UNKNOWN_NETWORK_ISSUE;

                mRetroResponseCode = new RetroResponseCode(-status.ordinal(), status.name() + " " + exception.getClass().getName() + " " + exception.getMessage());
            } catch (Exception exception){
                status = RetroSendStatus.FAIL_EXCEPTION_PARSING_SERVER_RESPONSE;
                // Any other exception, such as a runtime error from body conversion, becomes
                // FAIL_EXCEPTION_PARSING_SERVER_RESPONSE with code -7.
                mRetroResponseCode = new RetroResponseCode(-status.ordinal(), status.name() + " " + exception.getClass().getName() + " " + exception.getMessage());
            }


            if (status == null) {
                // Got response from server
                if (response == null){
                    status = RetroSendStatus.FAIL_NOTHING_PARSED_FROM_SERVER_RESPONSE;
                    mRetroResponseCode = new RetroResponseCode(-status.ordinal(), status.name());
                } else if (!response.isSuccessful()) {
                    // Server error
                    status = RetroSendStatus.FAIL_SERVER_ERROR;

                    Converter<ResponseBody, RetroResponseCode> errorConverter = null;
                    Retrofit retrofit = getRetrofit();
                    if (retrofit != null) {
                        errorConverter = retrofit.responseBodyConverter(RetroResponseCode.class, new Annotation[0]);
                    }
                    if (errorConverter != null) {
                        try {
                            // The text must be read before convert below, since conversion
                            // consumes the body; a failure here only logs and leaves errorBody
                            // null.
                            errorBody = getResponseBodyString(response.errorBody());
                        } catch (Exception e) {
                            com.samsung.ecom.net.util.retro.RetrofitServer.log(LOG_TAG, "Error extracting error body string", e);
                        }

                        try {
                            mRetroResponseCode = errorConverter.convert(response.errorBody());
                        } catch (IOException exception) {
                            Throwable cause = exception.getCause();
                            // An unreadable error body still yields the HTTP code and reason, with
                            // the exception described in error and its cause in errorMessage.
                            mRetroResponseCode = new RetroResponseCode(response.code(), response.message(),
                                    exception.getClass().getName() + " " + exception.getMessage(),
                                    "Cause: " + (cause != null ? cause.getClass().getName() + " " + cause.getMessage() : null));
                        }
                    }

                    if (mRetroResponseCode == null){
                        mRetroResponseCode = new RetroResponseCode(response.code(), response.message());
                    } else {
                        // Parsed error fields are kept, but the status code and message are
                        // overwritten from the HTTP reply, e.g. 500 and its reason phrase.
                        mRetroResponseCode.statusCode = response.code();
                        mRetroResponseCode.statusMessage = response.message();
                    }
                    // errorBody stays null when no converter was available, since the text is only
                    // extracted in that branch.
                    mRetroResponseCode.errorBodyString = errorBody;
                    //add headers
                    mRetroResponseCode.setHeaders(response.headers());

                } else {
                    // Return data
                    status = RetroSendStatus.SUCCESS;
                    mOutput = response.body();

                    // On success the headers are assigned directly rather than through setHeaders,
                    // so requestPayLoad and responsePayload are not decoded.
                    mRetroResponseCode = new RetroResponseCode(response.code(), response.message());
                    //add headers
                    mRetroResponseCode.headers = response.headers();
                }
            }
        }
        return status;
    }

    /**
     * Get the RetrofitServer object
     * @return RetrofitServer object
     */
    protected abstract RetrofitServer getServerApi();

    /**
     * Get the retrofit object
     * @return Retrofit
     */
    protected abstract Retrofit getRetrofit();


    /**
     * Create the Call used to execute the request
     * @param retrofitServer
     * @return Call object used to get HTTP response
     */
    protected abstract Call<OutputType> getRetrofitCall(RetrofitServer retrofitServer);
}
