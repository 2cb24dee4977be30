/*
 * Retrofit interface for the three server calls used to submit a conference without duplicates. A
 * ticket is requested, its status is queried on retries, and the conference is posted with that
 * ticket. Callers unwrap each RequestResult with ResponseExtractor.validated.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.repository;

import antara.systemhaus.com.base.request.retrofit.RequestResult;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain.EfetivacaoConferenciaView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain.StatusTicket;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EfetivacaoRecebimentoOfflineWebservice {

  /**
   * The returned String is the ticket that the conference stores before it is posted.
   */
  @GET("recebimentoRomaneioOffline/ticket/request")
  Call<RequestResult<String>> requestTicket();

  /**
   * The ticket goes into the URL path, so its value must be valid as a path segment.
   */
  @GET("recebimentoRomaneioOffline/ticket/status/{ticket}")
  Call<RequestResult<StatusTicket>> getStatusTicket(@Path("ticket") String ticket);

  @POST("recebimentoRomaneioOffline/efetivar")
  Call<RequestResult<Object>> efetivar(@Body EfetivacaoConferenciaView view);
}
