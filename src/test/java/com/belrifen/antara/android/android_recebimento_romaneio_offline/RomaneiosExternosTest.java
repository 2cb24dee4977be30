/*
 * Drives, under Robolectric, the path from the main screen through choosing a stock operation
 * suggestion, then listing the external romaneios for that suggestion's origin, then showing and
 * saving one of them. sugestoes builds MainActivity, fires its selection action and builds the
 * suggestion screen from the intent main started for a result. devolveAoMain hands that screen's
 * result back, so a test can check which activity main starts next. The main field is shared by
 * both helpers, so sugestoes must run before devolveAoMain. sugestao and detalhes build screens
 * directly with a suggestion whose operations 501 and 601 later show up in the saved romaneio.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.SugestaoOperacaoListActivity;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.domain.SugestaoOperacaoEstoqueView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.DetalhesRomaneioActivity;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.SelecionaRomaneiosActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RomaneiosExternosTest extends AppTest {

    /**
     * Set by each sugestoes call and read by devolveAoMain; a later call replaces the earlier
     * MainActivity.
     */
    private MainActivity main;

    /**
     * Chooses the stock suggestion as MainActivity does after login; returns the screen.
     */
    private SugestaoOperacaoListActivity sugestoes(int cdEmpresa) {
        entra(cdEmpresa);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.actionSelecionarRomaneios(null);
        // The suggestion screen is built from the very intent main started, so it gets whatever
        // extras main put in.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // Drains the same start from the plain started-activity queue, so later
        // getNextStartedActivity checks on main see only what main starts after it receives a
        // result.
        shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SugestaoOperacaoListActivity.class, intent).setup().get();
    }

    private void devolveAoMain(Activity activity) {
        // The first intent only names the activity the result came from; the code and data are
        // what that screen set when it finished.
        shadowOf(main).receiveResult(new Intent(activity, activity.getClass()), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    @Test
    public void comDuasSugestoesOToqueEscolheEOMainAbreOsRomaneios() throws Exception {
        SugestaoOperacaoListActivity activity = sugestoes(1);
        final ListView lista = activity.findViewById(R.id.sugestaoOperacaoList);
        // The adapter is attached only once the suggestions have arrived, so the test polls for
        // it.
        waitFor(() -> lista.getAdapter() != null);
        assertEquals(2, lista.getAdapter().getCount());
        assertEquals("Depósito Central\nLoja Centro", lista.getAdapter().getItem(0).toString());
        assertEquals("Fábrica\nLoja Centro", lista.getAdapter().getItem(1).toString());
        // Position 1 is the second suggestion. The tap should end the screen with RESULT_OK, and
        // main should then open SelecionaRomaneiosActivity with that suggestion, whose origin
        // location is 11.
        lista.performItemClick(null, 1, 1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        devolveAoMain(activity);
        Intent romaneios = shadowOf(main).getNextStartedActivity();
        assertEquals(SelecionaRomaneiosActivity.class.getName(), romaneios.getComponent().getClassName());
        assertEquals(11, ((SugestaoOperacaoEstoqueView) romaneios.getSerializableExtra("sugestao")).getIdLocalizacaoEstoqueOrigem().intValue());
    }

    @Test
    public void umaSugestaoVoltaDeImediatoNenhumaOuErroCancelam() throws Exception {
        SugestaoOperacaoListActivity uma = sugestoes(2);
        // Company 2 has a single suggestion, so the screen finishes with it, id 3, without any
        // tap.
        waitFor(uma::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(uma).getResultCode());
        assertEquals(3, ((SugestaoOperacaoEstoqueView) shadowOf(uma).getResultIntent().getSerializableExtra("sugestao")).getIdSugestaoOperEstoque().intValue());

        // Company 3 has none: the screen cancels with a toast, and main starts nothing once it
        // gets the result.
        SugestaoOperacaoListActivity nenhuma = sugestoes(3);
        waitFor(nenhuma::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(nenhuma).getResultCode());
        assertEquals("Stock operation suggestion is required for this transaction.", toast());
        devolveAoMain(nenhuma);
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // With the server stopped the request fails, so company 1, which listed two suggestions
        // above, now cancels.
        servidor.stop();
        SugestaoOperacaoListActivity erro = sugestoes(1);
        waitFor(erro::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(erro).getResultCode());
    }

    /**
     * Only the origin location and the two operations are set; the other fields stay unset.
     */
    private static SugestaoOperacaoEstoqueView sugestao(int origem) {
        SugestaoOperacaoEstoqueView sugestao = new SugestaoOperacaoEstoqueView();
        sugestao.setIdLocalizacaoEstoqueOrigem(origem);
        sugestao.setIdOperacaoEstoqueOrigem(501);
        sugestao.setIdOperacaoEstoqueDestino(601);
        return sugestao;
    }

    private DetalhesRomaneioActivity detalhes(int idRomaneio) throws Exception {
        Intent intent = new Intent().putExtra("idRomaneio", idRomaneio).putExtra("sugestao", sugestao(10));
        final DetalhesRomaneioActivity activity = Robolectric.buildActivity(DetalhesRomaneioActivity.class, intent).setup().get();
        // Text in the title field is the sign that the romaneio has loaded.
        waitFor(() -> ((TextView) activity.findViewById(R.id.tfTxRomaneio)).length() > 0);
        return activity;
    }

    @Test
    public void listaOsRomaneiosDaOrigemSemOsSalvosEOToqueAbreOsDetalhes() throws Exception {
        entra(1);
        // Romaneio 1002 is saved first, so the list for origin 10 must leave it out.
        detalhes(1002).actionSalvar(null);
        final SelecionaRomaneiosActivity activity = Robolectric.buildActivity(SelecionaRomaneiosActivity.class,
                new Intent().putExtra("sugestao", sugestao(10))).setup().get();
        final ListView lista = activity.findViewById(R.id.romaneios_list);
        // Waits for more than one row rather than just a non-null adapter.
        waitFor(() -> contagem(lista) > 1);
        assertEquals(2, lista.getAdapter().getCount());
        View linha = lista.getAdapter().getView(1, null, lista);
        assertEquals("5001", texto(linha, R.id.tfNrRomaneio));
        assertEquals("02/12/2026", texto(linha, R.id.tfDtEmissao));
        assertEquals("300-Loja Centro", texto(linha, R.id.tfCliente));
        assertEquals("Qtde. de volumes: 3", texto(linha, R.id.tfQtdeVolumes));
        // The tap passes the romaneio's id (1001), not its number 5001, along with the same
        // suggestion.
        lista.performItemClick(linha, 1, 1);
        Intent detalhes = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetalhesRomaneioActivity.class.getName(), detalhes.getComponent().getClassName());
        assertEquals(1001, detalhes.getIntExtra("idRomaneio", -1));
        assertEquals(10, ((SugestaoOperacaoEstoqueView) detalhes.getSerializableExtra("sugestao")).getIdLocalizacaoEstoqueOrigem().intValue());
    }

    @Test
    public void semRomaneiosAvisaEFecha() throws Exception {
        entra(1);
        SelecionaRomaneiosActivity activity = Robolectric.buildActivity(SelecionaRomaneiosActivity.class,
                new Intent().putExtra("sugestao", sugestao(12))).setup().get();
        waitFor(activity::isFinishing);
        assertEquals("Nenhum romaneio disponível", toast());
    }

    @Test
    public void detalhesMostramOsDadosESalvarGravaUmaVezSo() throws Exception {
        entra(1);
        DetalhesRomaneioActivity activity = detalhes(1001);
        assertEquals("Romaneio 5001", texto(activity, R.id.tfTxRomaneio));
        assertEquals("Tipo: TR-Transferência", texto(activity, R.id.tfTipoRomaneio));
        assertEquals("Cliente: 300-Loja Centro", texto(activity, R.id.tfCliente));
        assertEquals("Emissão: 02/12/2026", texto(activity, R.id.tfEmissao));
        ListView volumes = activity.findViewById(R.id.listVolumes);
        assertEquals(4, volumes.getAdapter().getCount());
        assertEquals("102-Parafuso", texto(volumes.getAdapter().getView(1, null, volumes), R.id.tfProduto));
        assertTrue(activity.findViewById(R.id.btnSalvar).isEnabled());

        activity.actionSalvar(null);
        // Runs the pending main-looper work so the toast and the button state are in place before
        // the asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Romaneio salvo na memória interna do aparelho", toast());
        assertFalse(activity.findViewById(R.id.btnSalvar).isEnabled());
        // The first saved romaneio gets local id 1. It stores the Antara id, the suggestion's exit
        // and entry operations, and the signed-in user and company.
        RomaneioLocal salvo = consulta(() -> database().romaneioLocalDAO().load(1));
        assertEquals(1001, salvo.getIdAntara().intValue());
        assertEquals(501, salvo.getIdOperacaoSaida().intValue());
        assertEquals(601, salvo.getIdOperacaoEntrada().intValue());
        assertEquals("maria", salvo.getNmUsuario());
        assertEquals(1, salvo.getCdEmpresa().intValue());
        assertEquals(3, consulta(() -> database().romaneioVolumeLocalDAO().listarVolumes(1)).size());
        // A fresh details screen for the same romaneio opens with Salvar disabled, so the saved
        // state comes from storage, not from the first screen.
        assertFalse(detalhes(1001).findViewById(R.id.btnSalvar).isEnabled());

        // A second save on the still-open screen is refused with an error, leaving one saved
        // romaneio and its three volumes.
        activity.actionSalvar(null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Erro: Este romaneio já está salvo no aparelho", toast());
        assertEquals(1, consulta(() -> database().romaneioLocalDAO().listarIdsAntaraSalvos()).size());
        assertEquals(3, consulta(() -> database().romaneioVolumeLocalDAO().listarVolumes(1)).size());
    }
}
