/*
 * Loads one romaneio's details once and lets the user save it locally together with a stock
 * suggestion. init must run first, since it assigns the LiveData that getRomaneio returns and that
 * salvarComSugestao reads. Saving converts the loaded view and its volumes with the two factories,
 * then writes both through RomaneiosLocaisRepository, and reports the outcome as a RequestResult
 * rather than throwing.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import antara.systemhaus.com.base.exceptions.Localized;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.util.UsuarioSession;
import antara.systemhaus.com.base.util.task.Do;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.domain.SugestaoOperacaoEstoqueView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.DetalhesRomaneioView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.DetalhesRomaneioVolumeView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.RomaneioLocalFactory;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.RomaneioVolumeLocalFactory;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.repository.RomaneiosExternosRepository;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.repository.RomaneiosLocaisRepository;

import java.util.ArrayList;
import java.util.List;

public class DetalhesRomaneioViewModel extends AndroidViewModel {

    /**
     * Stays null until init runs, so getRomaneio returns null before that.
     */
    private LiveData<RequestResult<DetalhesRomaneioView>> romaneio;
    /**
     * Guards init so the details request is made at most once per view model instance.
     */
    private boolean initialized = false;
    private RomaneiosExternosRepository romaneiosExternosRepository;
    private RomaneiosLocaisRepository romaneiosLocaisRepository;

    public DetalhesRomaneioViewModel(@NonNull Application application) {
        super(application);
        romaneiosExternosRepository = new RomaneiosExternosRepository(application);
        romaneiosLocaisRepository = new RomaneiosLocaisRepository(application);
    }

    /**
     * Does not set the flag itself: the runnable runs on every call until init has run.
     */
    public void doIfNotInitialized(Runnable runnable) {
        if (!initialized) {
            runnable.run();
        }
    }

    /**
     * The first call wins; for example, init(5) then init(7) keeps the LiveData for romaneio 5.
     */
    public void init(int idRomaneio) {
        if (!initialized) {
            this.romaneio = romaneiosExternosRepository.loadDetalhesRomaneio(idRomaneio);
            initialized = true;
        }
    }

    public LiveData<RequestResult<DetalhesRomaneioView>> getRomaneio() {
        return romaneio;
    }

    /**
     * Returns an empty RequestResult on success and an error result otherwise; callers read the
     * outcome from the result instead of catching exceptions.
     */
    public RequestResult<?> salvarComSugestao(SugestaoOperacaoEstoqueView sugestao) {
        // obtem o romaneio
        RequestResult<DetalhesRomaneioView> requestResult = getRomaneio().getValue();
        // Precondition: init has run and the LiveData already holds a value, since getValue() is
        // dereferenced without a null check.
        if (requestResult.getResult() != null) {
            DetalhesRomaneioView romaneio = requestResult.getResult();

            // The user name is read from the session now, at save time.
            RomaneioLocalFactory factory = new RomaneioLocalFactory()
                    .withSugestao(sugestao)
                    .byUser(UsuarioSession.getInstance().getUserName());

            RomaneioLocal romaneioLocal = factory.toRomaneioLocal(romaneio);

            RomaneioVolumeLocalFactory volumeFactory = new RomaneioVolumeLocalFactory();
            List<RomaneioVolumeLocal> volumeLocals = new ArrayList<>();
            // The volumes are converted in list order before the save, so a failing conversion
            // stops before anything is written.
            for (DetalhesRomaneioVolumeView volume : romaneio.getVolumes()) {
                volumeLocals.add(volumeFactory.toVolumeLocal(volume));
            }

            // grava o romaneio localmente
            try {
                Do.andWait(new Runnable() {
                    @Override
                    public void run() {
                        // romaneioLocal and volumeLocals are effectively final locals, which is
                        // what lets this anonymous Runnable capture them.
                        romaneiosLocaisRepository.save(romaneioLocal, volumeLocals);
                    }
                });
                // Success carries no payload, hence RequestResult<Void>.
                return new RequestResult<Void>();

            } catch (Exception e) {
                // Localized exceptions carry a string resource id, resolved here through the
                // application context. Any other exception is reported with its toString(),
                // meaning its class name plus message.
                if (e instanceof Localized) {
                    return RequestResult.errorResult(getApplication().getString(((Localized) e).getIdMessage()));
                }
                return RequestResult.errorResult(e.toString());
            }


        }
        // Reached when the loaded result holds no details, so nothing was converted or saved.
        return RequestResult.errorResult("Nenhum of selecionado");

    }
}
