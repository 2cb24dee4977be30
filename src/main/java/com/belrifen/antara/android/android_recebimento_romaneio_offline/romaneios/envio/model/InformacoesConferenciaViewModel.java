/*
 * Backs the detail screen of one conference. init loads the conference's information as LiveData
 * from the repository and derives three MediatorLiveData lists from it: read volumes, unread
 * volumes and unexpected volumes. Each list is re-posted whenever the information changes. init
 * must run before any getter, or the getters return null. Delete and send act on the id inside the
 * information value already loaded, and do nothing while that value is still null.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain.EnvioVolumeListView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain.InformacoesConferenciaView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.repository.EnvioConferenciasRepository;

import java.util.List;

public class InformacoesConferenciaViewModel extends AndroidViewModel {

  /**
   * All three mediators have info as their only source and fill themselves through postValue, so
   * their values arrive after info emits, never at construction.
   */
  private MediatorLiveData<List<EnvioVolumeListView>> volumesConferidos;
  private MediatorLiveData<List<EnvioVolumeListView>> volumesNaoLidos;
  private MediatorLiveData<List<EnvioVolumeListView>> volumesImprevistos;
  private LiveData<InformacoesConferenciaView> info;
  private EnvioConferenciasRepository repository;
  /**
   * Set only at the end of init; doIfNotInitialized reads it but never sets it, so a runnable that
   * does not call init runs on every call.
   */
  private boolean initialized;

  public InformacoesConferenciaViewModel(@NonNull Application application) {
    super(application);
    repository = new EnvioConferenciasRepository(application);
  }

  /**
   * Lets the screen run its setup (usually the init call) only while this ViewModel has not been
   * bound to a conference yet.
   */
  public void doIfNotInitialized(Runnable runnable){
    if(!initialized){
      runnable.run();
    }
  }

  /**
   * A second call is ignored even with a different id, so the ViewModel stays bound to the first
   * conference for its whole lifetime.
   */
  public void init(long idConferencia) {
    if(!initialized) {
      info = repository.getInformacoesConferencia(idConferencia);

      volumesConferidos = new MediatorLiveData<>();
      volumesConferidos.addSource(info, new Observer<InformacoesConferenciaView>() {
        @Override
        public void onChanged(@Nullable InformacoesConferenciaView view) {
          // A null information value becomes a null list, so observers see the list cleared rather
          // than keeping stale volumes.
          volumesConferidos.postValue( view != null ? view.getVolumesLidos() : null);
        }
      });

      volumesNaoLidos = new MediatorLiveData<>();
      volumesNaoLidos.addSource(info, new Observer<InformacoesConferenciaView>() {
        @Override
        public void onChanged(@Nullable InformacoesConferenciaView view) {
          volumesNaoLidos.postValue( view != null ? view.getVolumesNaoLidos() : null);
        }
      });

      volumesImprevistos = new MediatorLiveData<>();
      volumesImprevistos.addSource(info, new Observer<InformacoesConferenciaView>() {
        @Override
        public void onChanged(@Nullable InformacoesConferenciaView view) {
          volumesImprevistos.postValue( view != null ? view.getVolumesImprevistos() : null);
        }
      });

      initialized = true;
    }
  }

  /**
   * Returns null until init has run.
   */
  public LiveData<InformacoesConferenciaView> getInfo() {
    return info;
  }

  public LiveData<List<EnvioVolumeListView>> getVolumesConferidos() {
    return volumesConferidos;
  }

  public LiveData<List<EnvioVolumeListView>> getVolumesNaoLidos() {
    return volumesNaoLidos;
  }

  public LiveData<List<EnvioVolumeListView>> getVolumesImprevistos() {
    return volumesImprevistos;
  }

  public void excluirConferencia() {
    // Reads the current value instead of observing; if the repository has not posted the
    // information yet, the deletion is skipped without notice.
    InformacoesConferenciaView view = info.getValue();
    if (view != null) {
      repository.excluirConferencia(view.getIdConferencia());
    }
  }

  /**
   * Exceptions from the repository (network failures wrapped as runtime exceptions, or a ticket
   * still processing) reach the caller unchanged.
   */
  public void enviarConferencia() throws Exception {
    InformacoesConferenciaView view = info.getValue();
    if (view != null) {
      repository.enviarConferencia(view.getIdConferencia());
    }
  }
}
