/*
 * Turns a Retrofit response into its payload or throws a RuntimeException. It checks three things
 * in order: a null response, a non-2xx HTTP status, and then the error flag inside the
 * RequestResult body.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.request;

import antara.systemhaus.com.base.request.retrofit.RequestResult;

import java.io.IOException;

import retrofit2.Response;

public class ResponseExtractor {

    public static <T> T validated(Response<RequestResult<T>> response) {
        if (response == null){
            throw new RuntimeException("Erro ao enviar");
        }

        if (!response.isSuccessful()) {
            String errorMessage =  "Erro ao enviar";
            try {
                // The error body text becomes the exception message. If there is no error body, or
                // reading it throws, the generic message is kept.
                errorMessage = response.errorBody() != null ? response.errorBody().string() : "Erro ao enviar";
            } catch (IOException e) {
                e.printStackTrace();
            }
            throw new RuntimeException(errorMessage);
        }

        RequestResult<T> result = response.body();

        // A 2xx reply can still fail: when the body flags an error, the server's own message is
        // thrown.
        if (result.isError()) {
            throw new RuntimeException(result.getErrorMessage());
        }

        return result.getResult();
    }
}
