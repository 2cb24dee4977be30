/*
 * Retrofit interface for the offline shipment-receiving endpoints, with one call to list shipments
 * and one to load a single shipment's details. Each method returns an unstarted Call that wraps
 * the payload in RequestResult; callers such as RomaneiosExternosRepository start it with enqueue.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.repository;

import antara.systemhaus.com.base.request.retrofit.RequestResult;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.DetalhesRomaneioView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.ListarRomaneiosRequestDTO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.ListarRomaneiosResultDTO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RecebimentoRomaneioOfflineWebservice {
    /**
     * Sends the filter DTO as the request body.
     */
    @POST("recebimentoRomaneioOffline/listar")
    Call<RequestResult<ListarRomaneiosResultDTO>> listar(@Body ListarRomaneiosRequestDTO request);

    /**
     * The id fills the {id} segment of the path.
     */
    @GET("recebimentoRomaneioOffline/load/{id}")
    Call<RequestResult<DetalhesRomaneioView>> carregar(@Path("id") Integer id);
}
