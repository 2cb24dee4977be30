/*
 * Exposes the stock-operation suggestion list to the UI as LiveData, loaded through a repository
 * built from the application context. Callers must call init before getSugestoes, which returns
 * null until then. Because a view model outlives configuration changes, the request is sent once
 * per view model instance.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import antara.systemhaus.com.base.request.retrofit.RequestResult;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.domain.SugestaoOperacaoEstoqueList;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.repository.SugestaoOperacaoEstoqueRepository;

public class SugestaoOperacaoListViewModel extends AndroidViewModel {

    /**
     * Stays null until init runs. After that it holds the same LiveData the repository returned,
     * whether or not the response has arrived yet.
     */
    private LiveData<RequestResult<SugestaoOperacaoEstoqueList>> sugestoes;
    private final SugestaoOperacaoEstoqueRepository repository;

    public SugestaoOperacaoListViewModel(@NonNull Application application) {
        super(application);
        this.repository = new SugestaoOperacaoEstoqueRepository(application);
    }

    /**
     * Repeated calls do nothing, so a recreated screen reuses the pending or delivered result
     * instead of sending a new request.
     */
    public void init(){
        if (this.sugestoes == null){
            this.sugestoes = this.repository.getSugestoes();
        }
    }

    public LiveData<RequestResult<SugestaoOperacaoEstoqueList>> getSugestoes() {
        return this.sugestoes;
    }
}
