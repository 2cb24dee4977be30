/*
 * Prevents a conference from being submitted twice by tracking a server-issued ticket. If the
 * conference already has a ticket, its status is queried first. PROCESSANDO throws an error
 * carrying a string resource. PROCESSADO marks the conference as efetivada locally and skips the
 * callback. With no ticket, or any other status, a new ticket is requested and saved to the
 * conference through the DAO, and only then does the onReady callback run the actual submission.
 * IO failures are rethrown wrapped as runtime exceptions.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.repository;

import antara.systemhaus.com.base.exceptions.AndroidRuntimeException;
import antara.systemhaus.com.base.util.RuntimeExceptionWrapper;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.ConferenciaLocalDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.ConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.SituacaoConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.request.ResponseExtractor;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain.StatusTicket;

import java.io.IOException;

import org.joda.time.LocalDate;

public class ProcessadorTicketConferencia {

  private final EfetivacaoRecebimentoOfflineWebservice webservice;
  private final ConferenciaLocalDAO dao;

  public ProcessadorTicketConferencia(EfetivacaoRecebimentoOfflineWebservice webservice, ConferenciaLocalDAO dao) {
    this.webservice = webservice;
    this.dao = dao;
  }

  public void processaTicketPara(ConferenciaLocal conferencia, Runnable onReady) {

    try {
      // se a conferencia possuir ticket (tentou enviar ao menos uma vez) checa qual a
      // situacao atual a fim de evitar duplo envio
      if (geraTicketParaConferencia(conferencia)) {
        onReady.run();
      }
    } catch (IOException e) {
      throw RuntimeExceptionWrapper.of(e);
    }
  }

  /**
   * Returns true only when a new ticket was stored and the submission should proceed, and false
   * when the server already processed the previous ticket.
   */
  private boolean geraTicketParaConferencia(ConferenciaLocal conferencia) throws IOException {
    if (conferencia.getTicketEnvio() != null) {
      StatusTicket statusTicket = ResponseExtractor.validated(webservice.getStatusTicket(conferencia.getTicketEnvio()).execute());
      if (statusTicket == StatusTicket.PROCESSANDO) {
        throw new AndroidRuntimeException(R.string.REGISTRO_PROCESSANDO_NO_ANTARA_TENTE_NOVAMENTE_EM_ALGUNS_INSTANTES);
      } else if (statusTicket == StatusTicket.PROCESSADO) {
        // Mirrors what a successful send would record, so the conference ends in the same state
        // whether this attempt or an earlier one delivered it.
        conferencia.setDtEfetivado(LocalDate.now());
        conferencia.setSituacaoConferenciaLocal(SituacaoConferenciaLocal.EFETIVADO_ANTARA);
        dao.update(conferencia);
        return false;
      }
    }
    // Any status other than the two checked above replaces the old ticket with a new one.
    geraTicketConferencia(conferencia);
    return true;
  }

  private void geraTicketConferencia(ConferenciaLocal conferencia) throws IOException {
    // The ticket is persisted before the submission starts, so if the post is interrupted, a retry
    // finds the ticket and asks the server about it instead of sending blindly.
    String ticket = ResponseExtractor.validated(webservice.requestTicket().execute());
    conferencia.setTicketEnvio(ticket);
    dao.update(conferencia);
  }
}
