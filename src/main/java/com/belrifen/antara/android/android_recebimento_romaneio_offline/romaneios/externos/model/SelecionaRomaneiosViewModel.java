/*
 * Loads the list of romaneios once, filtered by the origin location of an optional stock
 * suggestion, and exposes it as LiveData. init must run before getRomaneios returns anything but
 * null.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import antara.systemhaus.com.base.request.retrofit.RequestResult;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.domain.SugestaoOperacaoEstoqueView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.ListarRomaneiosResultDTO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.repository.RomaneiosExternosRepository;

public class SelecionaRomaneiosViewModel extends AndroidViewModel {

    private LiveData<RequestResult<ListarRomaneiosResultDTO>> romaneios;
    private boolean initialized = false;
    private RomaneiosExternosRepository romaneiosExternosRepository;

    public SelecionaRomaneiosViewModel(Application application) {
        super(application);
        romaneiosExternosRepository = new RomaneiosExternosRepository(application);
    }

    /**
     * Runs the runnable on every call until init has run; it does not mark the view model
     * initialized.
     */
    public void doIfNotInitialized(Runnable runnable) {
        if (!initialized) {
            runnable.run();
        }
    }

    /**
     * A null suggestion passes a null location id to the repository instead of failing. Only the
     * first call takes effect.
     */
    public void init(SugestaoOperacaoEstoqueView sugestao) {
        if (!initialized) {
            Integer idLocalizacaoOrigem = sugestao != null ? sugestao.getIdLocalizacaoEstoqueOrigem() : null;
            this.romaneios = romaneiosExternosRepository.getRomaneios(idLocalizacaoOrigem);
            initialized = true;
        }
    }

    public LiveData<RequestResult<ListarRomaneiosResultDTO>> getRomaneios() {
        return romaneios;
    }
}
