/*
 * Fetches shipment data from the remote service and marks it against what is already stored on the
 * device, handing results back as LiveData. The constructor builds the Retrofit service for the
 * context's base URL, plus a local repository. Listing sends the logged-in company, the origin
 * location and the ids already saved locally. Loading details pushes the response into LiveData
 * and flags whether that shipment already exists locally. Both methods return the LiveData at
 * once, and it is filled in when the enqueued call completes.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.PushToLiveData;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.UsuarioSession;
import antara.systemhaus.com.base.util.task.Do;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.DetalhesRomaneioView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.ListarRomaneiosRequestDTO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.ListarRomaneiosResultDTO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.repository.RomaneiosLocaisRepository;

import java.util.HashSet;

public class RomaneiosExternosRepository {

    private final RecebimentoRomaneioOfflineWebservice webservice;
    private final RomaneiosLocaisRepository romaneiosLocaisRepository;

    public RomaneiosExternosRepository(Context context) {
        // The base URL comes from the context, so the service targets whatever server that
        // provider is configured with.
        webservice = ServiceFactory.get(BaseUrlProvider.get(context)).create(RecebimentoRomaneioOfflineWebservice.class);
        romaneiosLocaisRepository = new RomaneiosLocaisRepository(context);
    }

    public LiveData<RequestResult<ListarRomaneiosResultDTO>> getRomaneios(Integer idLocalizacaoOrigem) {
        final ListarRomaneiosRequestDTO dto = new ListarRomaneiosRequestDTO();
        dto.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());

        // The ignore-set is filled inside this Runnable, and the DTO is enqueued only after
        // Do.andWait returns, so the lookup must be finished by then or the request would leave
        // without it.
        Do.andWait(new Runnable(){
            @Override
            public void run() {
                // The ids come from the local repository's saved list and go into a HashSet, so
                // duplicate ids are sent once.
                dto.setIdsRomaneiosIgnorar(new HashSet<Integer>(romaneiosLocaisRepository.getIdsSalvos()));
            }
        });

        dto.setIdLocalizacaoOrigem(idLocalizacaoOrigem);

        final MutableLiveData<RequestResult<ListarRomaneiosResultDTO>> data = new MutableLiveData<>();

        // PushToLiveData is the callback that writes the call's result into data, so observers get
        // nothing until the response arrives.
        webservice.listar(dto).enqueue(new PushToLiveData<ListarRomaneiosResultDTO>(data));

        return data;
    }

    public LiveData<RequestResult<DetalhesRomaneioView>> loadDetalhesRomaneio(Integer idRomaneio) {
        final MutableLiveData<RequestResult<DetalhesRomaneioView>>  data = new MutableLiveData<>();

        // The andThen hook runs with the loaded view so it can be enriched from local storage.
        webservice.carregar(idRomaneio).enqueue(new PushToLiveData<DetalhesRomaneioView>(data).andThen(new PushToLiveData.AndThen<DetalhesRomaneioView>() {
            @Override
            public void doThis(final DetalhesRomaneioView view) {
                Do.andWait(new Runnable() {
                    @Override
                    public void run() {
                        // salvoInterno is set from whether the shipment's id already exists in the
                        // local repository.
                        view.setSalvoInterno(romaneiosLocaisRepository.exists(view.getIdRomaneio()));
                    }
                });
            }
        }));

        return data;
    }
}
