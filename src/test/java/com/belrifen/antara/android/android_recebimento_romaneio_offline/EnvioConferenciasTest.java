/*
 * Covers sending closed conferences to the server: the list screen with its purge of sent ones,
 * the details screen with its three pages and its delete and send buttons, and the send flow with
 * its ticket check. Private helpers put conferences straight into states. encerrada reads one
 * volume and closes, enviadaHa marks a conference sent some days ago, and ticket gives it a server
 * ticket in a chosen status. Tests then open the screens, wait for their background loads, and
 * check both the local database and what ServidorRecebimento recorded or still lists.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.ConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.SituacaoConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.InformacoesConferenciaActivity;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.ListaEnvioConferenciasActivity;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.VolumesConferidosFragment;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.VolumesImprevistosFragment;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.VolumesNaoLidosFragment;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.repository.EfetivacaoRecebimentoOfflineWebservice;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.ListarRomaneiosRequestDTO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.repository.RecebimentoRomaneioOfflineWebservice;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.repository.RecebimentoRepository;
import com.google.gson.JsonObject;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EnvioConferenciasTest extends AppTest {

    /**
     * Reads only the first volume before closing, so (90001, 90002, 90003) ends as 1 of 3
     * conferred; at least one volume id is required, since idsVolumes[0] is read.
     */
    private long encerrada(int idAntara, int nrRomaneio, int cdEmpresa, int... idsVolumes) {
        long id = salvaRomaneio(idAntara, nrRomaneio, cdEmpresa, idsVolumes);
        confere(id, "VO" + idsVolumes[0]);
        new RecebimentoRepository(RuntimeEnvironment.getApplication()).encerrarConferencia(id);
        return id;
    }

    /**
     * Writes a changed conference off the main thread, to reach states the screens reach only
     * through the server.
     */
    private void atualiza(final ConferenciaLocal conferencia) {
        consulta(() -> {
            database().conferenciaLocalDAO().update(conferencia);
            return null;
        });
    }

    /**
     * Sets the sent state with a date dias days before today. In the list test, a 20-day-old
     * conference is gone once the list opens, while a 10-day-old one stays.
     */
    private void enviadaHa(long idRomaneio, int dias) {
        ConferenciaLocal conferencia = conferencia(idRomaneio);
        conferencia.setSituacaoConferenciaLocal(SituacaoConferenciaLocal.EFETIVADO_ANTARA);
        conferencia.setDtEfetivado(LocalDate.now().minusDays(dias));
        atualiza(conferencia);
    }

    /**
     * Gives the conference a ticket of the server, in the given status there.
     */
    private String ticket(long idRomaneio, String status) {
        String url = BaseUrlProvider.get(RuntimeEnvironment.getApplication());
        // Asks the server for a ticket through consulta, using the same Retrofit factory and base
        // URL as the app.
        String ticket = consulta(() -> ServiceFactory.get(url).create(EfetivacaoRecebimentoOfflineWebservice.class).requestTicket().execute().body().getResult());
        // The server then reports this status for the ticket; storing the ticket in the conference
        // makes the next send start by checking it.
        servidor.marcaTicket(ticket, status);
        ConferenciaLocal conferencia = conferencia(idRomaneio);
        conferencia.setTicketEnvio(ticket);
        atualiza(conferencia);
        return ticket;
    }

    @Test
    public void listaAsDaEmpresaPorSituacaoEPurgaAsEnviadas() throws Exception {
        // Session in company 1, so the company 2 romaneio saved below must not be listed.
        entra(1);
        long aberta = salvaRomaneio(1002, 5002, 1, 90011, 90012);
        confere(aberta, "VO90011");
        long encerrada = encerrada(1001, 5001, 1, 90001, 90002, 90003);
        long recente = encerrada(1003, 5000, 1, 90021);
        enviadaHa(recente, 10);
        long antiga = encerrada(1004, 4999, 1, 90031);
        enviadaHa(antiga, 20);
        encerrada(2001, 7001, 2, 91001);

        ListaEnvioConferenciasActivity activity = Robolectric.buildActivity(ListaEnvioConferenciasActivity.class).setup().get();
        final ListView lista = activity.findViewById(R.id.romaneios_list);
        waitFor(() -> contagem(lista) > 1);
        // Header plus the closed, the open and the 10-day sent conference, in that order; the
        // 20-day one was purged and company 2 left out.
        assertEquals(4, lista.getAdapter().getCount());
        View linha = lista.getAdapter().getView(1, null, lista);
        assertEquals("5001", texto(linha, R.id.tfNrRomaneio));
        assertEquals("01/12/2026", texto(linha, R.id.tfDtEmissao));
        assertEquals("Pré-conferência", texto(linha, R.id.tfSituacaoConferencia));
        // Shows 1/3 because encerrada read only the first of three volumes.
        assertEquals("Volumes conferidos: 1/3", texto(linha, R.id.tfVolumesConferidos));
        assertEquals("Em aberto", texto(lista.getAdapter().getView(2, null, lista), R.id.tfSituacaoConferencia));
        assertEquals("Efetivado no Antara", texto(lista.getAdapter().getView(3, null, lista), R.id.tfSituacaoConferencia));
        assertNull(consulta(() -> database().romaneioLocalDAO().load(antiga)));
        assertNotNull(consulta(() -> database().romaneioLocalDAO().load(recente)));

        // Position 0 is the header and does not respond to taps.
        assertFalse(lista.getAdapter().isEnabled(0));
        lista.performItemClick(linha, 1, 1);
        Intent detalhes = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformacoesConferenciaActivity.class.getName(), detalhes.getComponent().getClassName());
        // The extra carries the conference id, not the romaneio id.
        assertEquals(conferencia(encerrada).getId().longValue(), detalhes.getLongExtra("idConferencia", -1));

        // The purge menu also removes the sent conference that the opening purge kept, leaving the
        // header and two rows.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.purgeConferenciasEnviadasItem));
        waitFor(() -> lista.getAdapter().getCount() == 3);
        assertNull(consulta(() -> database().romaneioLocalDAO().load(recente)));
    }

    private InformacoesConferenciaActivity detalhes(long idRomaneio) throws Exception {
        Intent intent = new Intent().putExtra("idConferencia", conferencia(idRomaneio).getId().longValue());
        final InformacoesConferenciaActivity activity = Robolectric.buildActivity(InformacoesConferenciaActivity.class, intent).setup().get();
        // An empty title means the conference has not loaded yet.
        waitFor(() -> texto(activity, R.id.tfTxRomaneio).length() > 0);
        return activity;
    }

    private static ListAdapter pagina(InformacoesConferenciaActivity activity, Class<? extends Fragment> tipo) {
        // Only fragments the pager has already created are found, so a page not yet built gives
        // null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tipo.isInstance(fragment)) {
                return ((ListFragment) fragment).getListAdapter();
            }
        }
        return null;
    }

    @Test
    public void detalhesMostramAsTresPaginasEExcluirRemoveAConferencia() throws Exception {
        long id = encerrada(1001, 5001, 1, 90001, 90002, 90003);
        // A read added after closing still appears, as the single unexpected code.
        confere(id, "VO55555");
        InformacoesConferenciaActivity activity = detalhes(id);
        assertEquals("Romaneio 5001", texto(activity, R.id.tfTxRomaneio));
        assertTrue(activity.findViewById(R.id.btnEnviarAntara).isEnabled());
        assertTrue(activity.findViewById(R.id.btnDeletarConferencia).isEnabled());
        ViewPager pager = activity.findViewById(R.id.envioViewPager);
        assertEquals("Conferidos", pager.getAdapter().getPageTitle(0));
        assertEquals("Não lidos", pager.getAdapter().getPageTitle(1));
        assertEquals("Não previstos", pager.getAdapter().getPageTitle(2));
        // Moving to the last page makes the pager build it, after which all three adapters can be
        // read.
        pager.setCurrentItem(2);
        waitFor(() -> pagina(activity, VolumesImprevistosFragment.class) != null);
        ListAdapter conferidos = pagina(activity, VolumesConferidosFragment.class);
        assertEquals(1, conferidos.getCount());
        View linha = conferidos.getView(0, null, null);
        // Volume number 1 comes from 90001 % 100; quantities show as 2.0 and 1.50.
        assertEquals("1", texto(linha, R.id.tfNrVolume));
        assertEquals("2.0", texto(linha, R.id.tfQtPrincipal));
        assertEquals("1.50", texto(linha, R.id.tfQtGerencial));
        // 90002 and 90003 were never read.
        assertEquals(2, pagina(activity, VolumesNaoLidosFragment.class).getCount());
        assertEquals("VO55555", texto(pagina(activity, VolumesImprevistosFragment.class).getView(0, null, null), R.id.tfNrVolume));

        long aberta = salvaRomaneio(1002, 5002, 1, 90011);
        confere(aberta, "VO90011");
        // An open conference cannot be sent, and a sent one cannot be deleted.
        assertFalse(detalhes(aberta).findViewById(R.id.btnEnviarAntara).isEnabled());
        enviadaHa(id, 0);
        assertFalse(detalhes(id).findViewById(R.id.btnDeletarConferencia).isEnabled());

        InformacoesConferenciaActivity excluir = detalhes(aberta);
        excluir.actionDeletarConferencia(null);
        assertEquals("Tem certeza que deseja excluir esta conferência?", mensagem());
        // Confirming closes the screen and removes the conference.
        responde(true);
        assertTrue(excluir.isFinishing());
        assertNull(conferencia(aberta));
    }

    private void envia(long idRomaneio, String mensagem) throws Exception {
        InformacoesConferenciaActivity activity = detalhes(idRomaneio);
        activity.actionEnviarAntara(null);
        // Waits for the given toast; waitFor fails the test if it never appears.
        waitFor(() -> mensagem.equals(toast()));
    }

    private boolean listaNoServidor(int idRomaneio) {
        // Lists the server's romaneios for company 1 and origin 10 and checks whether the given
        // server id is among them.
        ListarRomaneiosRequestDTO filtro = new ListarRomaneiosRequestDTO();
        filtro.setCdEmpresa(1);
        filtro.setIdLocalizacaoOrigem(10);
        String url = BaseUrlProvider.get(RuntimeEnvironment.getApplication());
        return consulta(() -> ServiceFactory.get(url).create(RecebimentoRomaneioOfflineWebservice.class).listar(filtro).execute().body())
                .getResult().getRomaneios().stream().anyMatch(romaneio -> romaneio.getIdRomaneio() == idRomaneio);
    }

    @Test
    public void enviarPedeTicketMandaAConferenciaEAMarcaEnviada() throws Exception {
        entra(1);
        long id = encerrada(1001, 5001, 1, 90001, 90002, 90003);
        // With 90001 already read by encerrada, these add a second volume and one unexpected code.
        confere(id, "VO90002");
        confere(id, "VO55555");
        // Listed before sending, and no longer listed once the server has received it.
        assertTrue(listaNoServidor(1001));
        InformacoesConferenciaActivity activity = detalhes(id);
        activity.actionEnviarAntara(null);
        waitFor(() -> "Registro salvo com sucesso".equals(toast()));
        assertFalse(activity.findViewById(R.id.btnEnviarAntara).isEnabled());
        assertFalse(activity.findViewById(R.id.btnDeletarConferencia).isEnabled());

        ConferenciaLocal conferencia = conferencia(id);
        assertEquals(SituacaoConferenciaLocal.EFETIVADO_ANTARA, conferencia.getSituacaoConferenciaLocal());
        assertEquals(LocalDate.now(), conferencia.getDtEfetivado());
        assertEquals(1, servidor.getRecebimentos().size());
        JsonObject recebimento = servidor.getRecebimentos().get(0);
        assertEquals(1001, recebimento.get("idRomaneio").getAsInt());
        assertEquals(601, recebimento.get("idOperacaoEstoqueEntrada").getAsInt());
        assertEquals(501, recebimento.get("idOperacaoEstoqueSaida").getAsInt());
        // Conferred ids hold only the read volumes; codes with no volume go in
        // codigosBarraAdicionais.
        assertEquals("[90001,90002]", recebimento.get("idsVolumesConferidos").toString());
        assertEquals("[\"VO55555\"]", recebimento.get("codigosBarraAdicionais").toString());
        // The ticket sent is the one saved in the conference.
        assertEquals(conferencia.getTicketEnvio(), recebimento.get("ticketEnvio").getAsString());
        assertEquals("maria", recebimento.get("usuario").getAsString());
        assertFalse(listaNoServidor(1001));
    }

    @Test
    public void ticketJaExistenteTemSuaSituacaoConsultadaAntes() throws Exception {
        entra(1);
        long processado = encerrada(1001, 5001, 1, 90001);
        // A ticket already PROCESSADO makes the send just mark the conference sent, with nothing
        // posted.
        ticket(processado, "PROCESSADO");
        envia(processado, "Registro salvo com sucesso");
        assertEquals(SituacaoConferenciaLocal.EFETIVADO_ANTARA, conferencia(processado).getSituacaoConferenciaLocal());
        assertTrue(servidor.getRecebimentos().isEmpty());

        long processando = encerrada(1002, 5002, 1, 90011);
        String ticket = ticket(processando, "PROCESSANDO");
        // While the ticket is PROCESSANDO, the conference stays closed, keeps its ticket, and
        // nothing is posted.
        envia(processando, "Registro processando no Antara, tente novamente em alguns instantes");
        assertEquals(SituacaoConferenciaLocal.ENCERRADO, conferencia(processando).getSituacaoConferenciaLocal());
        assertEquals(ticket, conferencia(processando).getTicketEnvio());
        assertTrue(servidor.getRecebimentos().isEmpty());

        // An ABERTO ticket leads to a new ticket and a real post, so the stored ticket changes and
        // one recebimento arrives for 1002.
        String aberto = ticket(processando, "ABERTO");
        envia(processando, "Registro salvo com sucesso");
        assertEquals(SituacaoConferenciaLocal.EFETIVADO_ANTARA, conferencia(processando).getSituacaoConferenciaLocal());
        assertNotEquals(aberto, conferencia(processando).getTicketEnvio());
        assertEquals(1, servidor.getRecebimentos().size());
        assertEquals(1002, servidor.getRecebimentos().get(0).get("idRomaneio").getAsInt());
    }

    @Test
    public void erroDoServidorDeixaAConferenciaEncerradaComSeuTicket() throws Exception {
        entra(1);
        // With server id 9999 the send ends in the toast "Romaneio não encontrado"; the conference
        // stays closed but keeps the ticket it got.
        long id = encerrada(9999, 9999, 1, 99901);
        envia(id, "Romaneio não encontrado");
        ConferenciaLocal conferencia = conferencia(id);
        assertEquals(SituacaoConferenciaLocal.ENCERRADO, conferencia.getSituacaoConferenciaLocal());
        assertNotNull(conferencia.getTicketEnvio());

        // Because the ticket is kept, the next send checks it first and reports processing instead
        // of posting again.
        servidor.marcaTicket(conferencia.getTicketEnvio(), "PROCESSANDO");
        envia(id, "Registro processando no Antara, tente novamente em alguns instantes");
    }
}
