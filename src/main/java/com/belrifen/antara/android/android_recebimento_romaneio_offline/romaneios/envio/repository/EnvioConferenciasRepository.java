/*
 * Ties the local database to the submission webservice for conferences. buscaConferencias first
 * deletes finished conferences older than MAX_DAYS_KEEP_FINISHED together with their romaneios,
 * then returns the logged company's conferences. getInformacoesConferencia assembles a detail view
 * from the conference, romaneio number, volumes and checked volumes. enviarConferencia accepts
 * only ENCERRADO conferences: ProcessadorTicketConferencia secures a ticket, then the payload is
 * built in a transaction, posted, and the conference is marked EFETIVADO_ANTARA with today's date.
 * A failure at any step leaves the conference ENCERRADO with its ticket stored.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.RuntimeExceptionWrapper;
import antara.systemhaus.com.base.util.UsuarioSession;
import antara.systemhaus.com.base.util.task.Do;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.LocalDatabase;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.ConferenciaLocalDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.RomaneioLocalDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.RomaneioVolumeLocalDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.ConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.SituacaoConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.VolumeConferido;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.ConferenciaRomaneio;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.ConferenciaRomaneioPurgeView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.request.ResponseExtractor;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain.EfetivacaoConferenciaView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain.EfetivacaoConferenciaViewFactory;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain.InformacoesConferenciaView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain.InformacoesConferenciaViewFactory;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.LocalDate;

public class EnvioConferenciasRepository {

  /**
   * Age limit for finished conferences: the cut-off date passed to the DAO is today minus 14 days.
   */
  private static final int MAX_DAYS_KEEP_FINISHED = 14;

  private final LocalDatabase database;
  private final ConferenciaLocalDAO conferenciaLocalDAO;
  private final RomaneioLocalDAO romaneioLocalDAO;
  private final EfetivacaoRecebimentoOfflineWebservice webservice;

  public EnvioConferenciasRepository(Context context) {
    database = LocalDatabase.get(context);
    webservice = ServiceFactory.get(BaseUrlProvider.get(context)).create(EfetivacaoRecebimentoOfflineWebservice.class);
    conferenciaLocalDAO = database.conferenciaLocalDAO();
    romaneioLocalDAO = database.romaneioLocalDAO();
  }

  /**
   * The purge runs before every query, so the returned list never includes conferences the purge
   * just removed.
   */
  public LiveData<List<ConferenciaRomaneio>> buscaConferencias() {
    purgeConferenciasERomaneiosEfetivadosAntigos();

    return conferenciaLocalDAO.buscaConferenciasParaEnvio(UsuarioSession.getInstance().getCdEmpresaLogada());
  }

  private void purgeConferenciasERomaneiosEfetivadosAntigos() {
    Do.andWait(new Runnable() {
      @Override
      public void run() {
        LocalDate dtLimite = LocalDate.now().minusDays(MAX_DAYS_KEEP_FINISHED);
        // Each purge view pairs a conference id with its romaneio id, and both rows are deleted so
        // no romaneio is left behind without its conference.
        for (ConferenciaRomaneioPurgeView conferenciaRomaneioView : conferenciaLocalDAO.getPurgeViewsConferenciasAnteriores(dtLimite)) {
          conferenciaLocalDAO.delete(conferenciaRomaneioView.getIdConferencia());
          romaneioLocalDAO.delete(conferenciaRomaneioView.getIdRomaneio());
        }
      }
    });
  }

  /**
   * Unlike the age-based purge, this removes every finished conference regardless of its date,
   * again together with its romaneio.
   */
  public void purgeTodasConferenciasEfetivadas() {
    Do.andWait(new Runnable() {
      @Override
      public void run() {
        List<ConferenciaRomaneioPurgeView> views = conferenciaLocalDAO.getPurgeViewsTodasConferenciasEfetivadas();
        for (ConferenciaRomaneioPurgeView conferenciaRomaneioView : views) {
          conferenciaLocalDAO.delete(conferenciaRomaneioView.getIdConferencia());
          romaneioLocalDAO.delete(conferenciaRomaneioView.getIdRomaneio());
        }
      }
    });
  }

  /**
   * The returned MutableLiveData is posted exactly once by the runnable and never refreshed, so
   * later database changes are not reflected in it.
   */
  public LiveData<InformacoesConferenciaView> getInformacoesConferencia(final long idConferencia) {
    final MutableLiveData<InformacoesConferenciaView> info = new MutableLiveData<>();
    Do.later(new Runnable() {
      @Override
      public void run() {
        ConferenciaLocal conferencia = conferenciaLocalDAO.load(idConferencia);
        Integer numeroRomaneio = conferenciaLocalDAO.getNrRomaneioDaConferencia(idConferencia);
        // The factory combines the conference with its romaneio number, all volumes of the
        // romaneio and the volumes already checked, looked up by the conference's romaneio id.
        InformacoesConferenciaView view = new InformacoesConferenciaViewFactory()
                        .of(conferencia)
                        .romaneio(numeroRomaneio)
                        .volumes(database.romaneioVolumeLocalDAO().listarVolumes(conferencia.getIdRomaneio()))
                        .conferidos(database.volumeConferidoDAO().getVolumesConferidos(conferencia.getIdRomaneio()))
                        .create();
        info.postValue(view);
      }
    });
    return info;
  }


  public void excluirConferencia(final Long idConferencia) {
    Do.andWait(new Runnable() {
      @Override
      public void run() {
        // Load and delete run in one transaction, so the row cannot change between the two steps.
        database.runInTransaction(new Runnable() {
          @Override
          public void run() {
            ConferenciaLocal conferencia = conferenciaLocalDAO.load(idConferencia);
            // garante que mesmo nao estando encerrada (efetivada no antara),
            // seja excluida
            conferenciaLocalDAO.delete(conferencia);
          }
        });
      }
    });
  }

  /**
   * Returns silently when the conference does not exist or is not ENCERRADO. A ticket still being
   * processed on the server surfaces as AndroidRuntimeException, and IO failures surface wrapped
   * in a runtime exception.
   */
  public void enviarConferencia(final long idConferencia) throws Exception {

    // This load runs on the calling thread and outside any transaction; the same object is later
    // updated by the ticket processor and by efetivaConferencia.
    final ConferenciaLocal conferencia = conferenciaLocalDAO.load(idConferencia);
    if (conferencia != null && conferencia.getSituacaoConferenciaLocal() == SituacaoConferenciaLocal.ENCERRADO) {

      new ProcessadorTicketConferencia(webservice, conferenciaLocalDAO)
              .processaTicketPara(conferencia, new Runnable() {
                @Override
                public void run() {
                  try {
                    // The romaneio, its volumes and the checked volumes are read in one
                    // transaction so the payload reflects one consistent state.
                    EfetivacaoConferenciaView view = database.runInTransaction(new Callable<EfetivacaoConferenciaView>() {
                      @Override
                      public EfetivacaoConferenciaView call() throws Exception {
                        RomaneioVolumeLocalDAO romaneioVolumeLocalDAO = database.romaneioVolumeLocalDAO();
                        RomaneioLocal romaneio = romaneioLocalDAO.load(conferencia.getIdRomaneio());
                        List<VolumeConferido> conferidos = database.volumeConferidoDAO().getVolumesConferidos(conferencia.getIdRomaneio());

                        return new EfetivacaoConferenciaViewFactory(romaneioVolumeLocalDAO)
                                        .of(romaneio)
                                        .conferindo(conferidos)
                                        .ticket(conferencia.getTicketEnvio())
                                        .create();
                      }
                    });

                    // The user name comes from the session rather than the database, so the
                    // request is attributed to whoever is logged in when sending.
                    view.setUsuario(UsuarioSession.getInstance().getUserName());
                    ResponseExtractor.validated(webservice.efetivar(view).execute());
                    // Runs only if validated returned without throwing. A failed post keeps the
                    // ticket stored, so the next attempt checks that ticket's status before
                    // posting again.
                    efetivaConferencia(conferencia);
                  } catch (IOException e) {
                    // Runnable.run cannot throw checked exceptions, so the IOException is wrapped
                    // to reach enviarConferencia's caller.
                    throw RuntimeExceptionWrapper.of(e);
                  }
                }
              });
    }
  }

  /**
   * The same state change ProcessadorTicketConferencia applies when the server reports the ticket
   * as already processed.
   */
  private void efetivaConferencia(ConferenciaLocal conferencia) {
    conferencia.setSituacaoConferenciaLocal(SituacaoConferenciaLocal.EFETIVADO_ANTARA);
    conferencia.setDtEfetivado(LocalDate.now());
    conferenciaLocalDAO.update(conferencia);
  }

}
