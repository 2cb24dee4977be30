/*
 * Builds the filter for the suggestion list, starts an asynchronous POST, and at once returns a
 * LiveData that the callback fills when the response arrives. Each call sends a new request and
 * returns a new LiveData. Observers see no value until the PushToLiveData callback, given that
 * LiveData, handles the reply.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.PushToLiveData;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.ProgramaUtil;
import antara.systemhaus.com.base.util.UsuarioSession;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.domain.SugestaoOperacaoEstoqueFilterDTO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.domain.SugestaoOperacaoEstoqueList;

public class SugestaoOperacaoEstoqueRepository {

    private final SugestaoOperacaoEstoqueWebservice webservice;

    public SugestaoOperacaoEstoqueRepository(Context context) {
        // The Retrofit service is created once per repository, against the base URL supplied for
        // this context.
        this.webservice = ServiceFactory.get(BaseUrlProvider.get(context)).create(SugestaoOperacaoEstoqueWebservice.class);
    }

    public LiveData<RequestResult<SugestaoOperacaoEstoqueList>> getSugestoes(){
        SugestaoOperacaoEstoqueFilterDTO dto = new SugestaoOperacaoEstoqueFilterDTO();
        dto.setCdPrograma(ProgramaUtil.CDPROGRAMA);
        // The company is read from the logged-in session at call time, so the session must already
        // hold the logged company.
        dto.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());


        MutableLiveData<RequestResult<SugestaoOperacaoEstoqueList>> data = new MutableLiveData<>();

        // enqueue returns immediately and Retrofit delivers the outcome to the callback later.
        // Until then the LiveData returned below is empty.
        this.webservice.listar(dto).enqueue(new PushToLiveData<>(data));

        return data;
    }
}
