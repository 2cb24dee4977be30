/*
 * Retrofit declaration of the suggestion-list endpoint. The filter DTO is serialized as the POST
 * body, and the reply is read as a RequestResult wrapping the list.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.repository;

import antara.systemhaus.com.base.request.retrofit.RequestResult;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.domain.SugestaoOperacaoEstoqueFilterDTO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.domain.SugestaoOperacaoEstoqueList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SugestaoOperacaoEstoqueWebservice {

    /**
     * This relative path is resolved against the base URL the repository passes to ServiceFactory.
     */
    @POST("sugestaoOperacaoEstoque/list")
    public Call<RequestResult<SugestaoOperacaoEstoqueList>> listar(@Body SugestaoOperacaoEstoqueFilterDTO filter);

}
