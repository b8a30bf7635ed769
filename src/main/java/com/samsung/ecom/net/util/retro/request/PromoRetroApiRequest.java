/*
 * Runs a Retrofit call synchronously and records the outcome in a PromoResponseCode rather than
 * the base response code, so callers read it through the overridden getCode. The flow matches the
 * base send: build the call from the subclass's server object, map local failures to a send status
 * with a negative status code, convert a non-2xx error body into PromoResponseCode, and keep the
 * parsed body on success. For server errors it prefers the parsed result message over the HTTP
 * reason phrase.
 */
package com.samsung.ecom.net.util.retro.request;

import com.samsung.ecom.net.util.retro.model.PromoResponseCode;
import com.samsung.ecom.net.util.retro.model.PromoResult;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * This is a class to make base request with PromoResponseCode
 */
public abstract class PromoRetroApiRequest<RetrofitServer, InputType, OutputType> extends RetroApiRequest<RetrofitServer, InputType, OutputType> {

    protected PromoResponseCode mPromoResponseCode = null;

    public PromoRetroApiRequest(InputType input){
        super(input);
    }


    /**
     * Get HTTP response
     * @return mPromoResponseCode
     */
    @Override
    public PromoResponseCode getCode(){
        // This send never sets the base class's code field, so this override is what exposes the
        // outcome.
        return mPromoResponseCode;
    }

    /**
     * Call API to obtain HTTP response
     * @return status
     */
    @Override
    public RetroSendStatus send(){
        RetroSendStatus status = null;
        // Clearing both fields first means a failed repeat send leaves no output or code from an
        // earlier run.
        mOutput = null;
        mPromoResponseCode = null;


        RetrofitServer server = getServerApi();

        String errorBody = null;
        Response<OutputType> response = null;
        Call<OutputType> call = server != null ? getRetrofitCall(server) : null;
        if (call == null) {
            status = RetroSendStatus.FAIL_NULL_URL;
            // FAIL_NULL_URL has ordinal 1, so the status code becomes -1 and the message is the
            // enum name.
            mPromoResponseCode = new PromoResponseCode(-status.ordinal(), status.name());
        } else {
            try {
                response = call.execute();
            } catch (IOException exception){
                if (exception instanceof SocketTimeoutException)    status = RetroSendStatus.FAIL_REQUEST_TIMEOUT;
                else if (exception instanceof UnknownHostException) status = RetroSendStatus.FAIL_UNKNOWN_HOST;
                else if (exception instanceof ConnectException)     status = RetroSendStatus.FAIL_CANNOT_CONNECT_TO_SERVER;
                else                                                status = RetroSendStatus.FAIL_UNKNOWN_NETWORK_ISSUE;

                // For example a timeout gives -6 with a message starting FAIL_REQUEST_TIMEOUT
                // followed by the exception class and text.
                mPromoResponseCode = new PromoResponseCode(-status.ordinal(), status.name() + " " + exception.getClass().getName() + " " + exception.getMessage());
            } catch (Exception exception){
                System.out.println("debug_morgan: " + exception.getMessage());
                status = RetroSendStatus.FAIL_EXCEPTION_PARSING_SERVER_RESPONSE;

                String errorDescription = "Something went wrong. Please try again later.";
                // Non-I/O failures, such as runtime exceptions thrown while converting the body,
                // get code -7 and a fixed user-facing message instead of exception details.
                mPromoResponseCode = new PromoResponseCode(-status.ordinal(), errorDescription);
            }


            if (status == null) {
                // Got response from server
                if (response == null){
                    status = RetroSendStatus.FAIL_NOTHING_PARSED_FROM_SERVER_RESPONSE;
                    mPromoResponseCode = new PromoResponseCode(-status.ordinal(), status.name());
                } else if (!response.isSuccessful()) {
                    // Server error
                    status = RetroSendStatus.FAIL_SERVER_ERROR;

                    Converter<ResponseBody, PromoResponseCode> errorConverter = null;
                    Retrofit retrofit = getRetrofit();
                    if (retrofit != null) {
                        // Uses the Retrofit instance's registered converter to parse the error
                        // body into a PromoResponseCode, including its result object.
                        errorConverter = retrofit.responseBodyConverter(PromoResponseCode.class, new Annotation[0]);
                    }
                    if (errorConverter != null) {
                        try {
                            mPromoResponseCode = errorConverter.convert(response.errorBody());
                        } catch (IOException exception) {
                            Throwable cause = exception.getCause();
                            // If the body cannot be parsed, the HTTP code and reason are kept and
                            // the exception class and message go into error.
                            mPromoResponseCode = new PromoResponseCode(response.code(), response.message(),
                                    exception.getClass().getName() + " " + exception.getMessage(),
                                    "Cause: " + (cause != null ? cause.getClass().getName() + " " + cause.getMessage() : errorBody));
                        }
                    }

                    // Covers both a missing Retrofit instance and a converter that produced null.
                    if (mPromoResponseCode == null){
                        mPromoResponseCode = new PromoResponseCode(response.code(), response.message());
                    } else {
                        mPromoResponseCode.statusCode = response.code();
                        // For example a 400 Bad Request whose body has result msg "Invalid code"
                        // ends with status 400 and message "Invalid code".
                        mPromoResponseCode.statusMessage = (mPromoResponseCode.result!= null && mPromoResponseCode.result.msg != null) ? mPromoResponseCode.result.msg : response.message();

                    }
                    //add headers
                    mPromoResponseCode.setHeaders(response.headers());

                } else {
                    // Return data
                    status = RetroSendStatus.SUCCESS;
                    mOutput = response.body();

                    mPromoResponseCode = new PromoResponseCode(response.code(), response.message());
                }
            }
        }
        return status;
    }
}
