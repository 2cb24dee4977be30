/*
 * Backs the list of conferences waiting to be sent. init fetches the list once from the
 * repository, which also purges old finished conferences first. A separate call deletes every
 * finished conference.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.ConferenciaRomaneio;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.repository.EnvioConferenciasRepository;

import java.util.List;

public class ListaEnvioConferenciasViewModel extends AndroidViewModel {

  private EnvioConferenciasRepository repository;
  private LiveData<List<ConferenciaRomaneio>> conferencias;
  private boolean initialized;

  public ListaEnvioConferenciasViewModel(@NonNull Application application) {
    super(application);
    repository = new EnvioConferenciasRepository(application);
  }

  public void doIfNotInitialized(Runnable runnable){
    if(!initialized){
      runnable.run();
    }
  }

  /**
   * Because buscaConferencias purges before querying, the age-based purge runs once per ViewModel,
   * not on each screen rotation.
   */
  public void init() {
    if(!initialized) {
      conferencias = repository.buscaConferencias();
      initialized = true;
    }
  }

  public LiveData<List<ConferenciaRomaneio>> getConferencias() {
    return conferencias;
  }

  /**
   * Does not reload conferencias; any refresh of the list depends on the LiveData the DAO
   * returned.
   */
  public void purgeConferenciasEfetivadas(){
    repository.purgeTodasConferenciasEfetivadas();
  }

}
