/*
 * Tests receiving on the device: the list of romaneios still to receive, the local view and
 * deletion of a romaneio, the factory that pairs reads with volumes, and the scanning screen. Data
 * is seeded through AppTest's helpers and checked through the DAOs. escaneia types each code into
 * the reader field one character at a time, ending with "\n". In these tests, a volume is matched
 * by "VO" plus its server id, in either letter case, or by "TA" plus its volume number.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.SituacaoConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.VolumeConferido;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.RecebimentoActivity;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.SelecionaRomaneioLocalParaRecebimentoActivity;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.VisualizaRomaneioLocalActivity;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.RecebimentoRomaneioView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.RecebimentoRomaneioViewFactory;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.repository.RecebimentoRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecebimentoTest extends AppTest {

    /**
     * Builds the intent with the local id under the key the view and receiving screens read.
     */
    private static Intent romaneio(long idRomaneioLocal) {
        return new Intent().putExtra("idRomaneioLocal", idRomaneioLocal);
    }

    @Test
    public void listaOsNaoRecebidosPorNumeroEOToqueAbreORomaneio() throws Exception {
        // Saved out of number order; 5003 is closed, and 5004 belongs to company 2 and is already
        // read.
        salvaRomaneio(1002, 5002, 1, 90011, 90012);
        long r5001 = salvaRomaneio(1001, 5001, 1, 90001, 90002, 90003);
        long r5003 = salvaRomaneio(1003, 5003, 1, 90021);
        confere(r5003, "VO90021");
        new RecebimentoRepository(RuntimeEnvironment.getApplication()).encerrarConferencia(r5003);
        long r5004 = salvaRomaneio(1004, 5004, 2, 90031);
        confere(r5004, "VO90031");

        SelecionaRomaneioLocalParaRecebimentoActivity activity = Robolectric.buildActivity(SelecionaRomaneioLocalParaRecebimentoActivity.class).setup().get();
        final ListView lista = activity.findViewById(R.id.romaneios_list);
        waitFor(() -> contagem(lista) > 1);
        // Header plus 5001, 5002 and 5004: the closed 5003 is left out, 5004 of company 2 is
        // listed, and rows go by romaneio number.
        assertEquals(4, lista.getAdapter().getCount());
        View linha = lista.getAdapter().getView(1, null, lista);
        assertEquals("5001", texto(linha, R.id.tfNrRomaneio));
        assertEquals("01/12/2026", texto(linha, R.id.tfDtEmissao));
        assertEquals("1", texto(linha, R.id.tfCdEmpresa));
        assertEquals("300-Loja Centro", texto(linha, R.id.tfCliente));
        assertEquals("Qtde. de volumes: 3", texto(linha, R.id.tfQtdeVolumes));
        assertEquals("5002", texto(lista.getAdapter().getView(2, null, lista), R.id.tfNrRomaneio));
        assertEquals("5004", texto(lista.getAdapter().getView(3, null, lista), R.id.tfNrRomaneio));

        lista.performItemClick(linha, 1, 1);
        Intent aberto = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisualizaRomaneioLocalActivity.class.getName(), aberto.getComponent().getClassName());
        assertEquals(r5001, aberto.getLongExtra("idRomaneioLocal", -1));
    }

    @Test
    public void semRomaneiosAvisaEFecha() throws Exception {
        SelecionaRomaneioLocalParaRecebimentoActivity activity = Robolectric.buildActivity(SelecionaRomaneioLocalParaRecebimentoActivity.class).setup().get();
        // With an empty database, the screen shows a toast and finishes itself.
        waitFor(activity::isFinishing);
        assertEquals("Nenhum romaneio disponível", toast());
    }

    @Test
    public void mostraOrdenadoEExcluiComVolumesConferenciaELeituras() throws Exception {
        // Volumes are saved out of order; the list must still show numbers 1, 2, 3 after the
        // header.
        final long id = salvaRomaneio(1001, 5001, 1, 90003, 90001, 90002);
        confere(id, "VO90001");
        // An unexpected read as well, so deleting must also remove reads that have no volume.
        confere(id, "VO77777");
        VisualizaRomaneioLocalActivity activity = Robolectric.buildActivity(VisualizaRomaneioLocalActivity.class, romaneio(id)).setup().get();
        final ListView volumes = activity.findViewById(R.id.listVolumes);
        waitFor(() -> contagem(volumes) > 1);
        assertEquals("Romaneio 5001", texto(activity, R.id.tfTxRomaneio));
        assertEquals("Tipo: TR-Transferência", texto(activity, R.id.tfTipoRomaneio));
        for (int i = 1; i <= 3; i++) {
            assertEquals(String.valueOf(i), texto(volumes.getAdapter().getView(i, null, volumes), R.id.tfVolume));
        }

        activity.actionExcluir(null);
        assertEquals("Tem certeza que deseja excluir a cópia local deste romaneio?", mensagem());
        responde(true);
        assertTrue(activity.isFinishing());
        // Delete removes the romaneio, its volumes, its conference and every row of
        // volumes_conferidos.
        assertNull(consulta(() -> database().romaneioLocalDAO().load(id)));
        assertTrue(consulta(() -> database().romaneioVolumeLocalDAO().listarVolumes(id)).isEmpty());
        assertNull(conferencia(id));
        assertEquals(0, consulta(() -> {
            try (Cursor cursor = database().query("SELECT * FROM volumes_conferidos", null)) {
                return cursor.getCount();
            }
        }).intValue());
    }

    @Test
    public void romaneioSemVolumesTambemMostraEExclui() throws Exception {
        final long id = salvaRomaneio(1009, 5009, 1);
        VisualizaRomaneioLocalActivity activity = Robolectric.buildActivity(VisualizaRomaneioLocalActivity.class, romaneio(id)).setup().get();
        waitFor(() -> "Romaneio 5009".equals(texto(activity, R.id.tfTxRomaneio)));
        // Only the header row remains when the romaneio has no volumes.
        assertEquals(1, contagem(activity.findViewById(R.id.listVolumes)));
        activity.actionExcluir(null);
        responde(true);
        assertNull(consulta(() -> database().romaneioLocalDAO().load(id)));
    }

    @Test
    public void leituraSeLigaAoSeuVolumeMesmoAposUmVolumeSemId() {
        // A volume with no id comes first, to check that a read is paired by idVolume only with
        // the volume holding that id.
        RomaneioVolumeLocal semId = new RomaneioVolumeLocal();
        semId.setNrVolume(1L);
        RomaneioVolumeLocal volume = new RomaneioVolumeLocal();
        volume.setId(7L);
        volume.setNrVolume(2L);
        VolumeConferido lido = new VolumeConferido();
        lido.setIdVolume(7L);
        lido.setTxCodigoLido("TA2");
        RecebimentoRomaneioView view = new RecebimentoRomaneioViewFactory().of(new RomaneioLocal())
                .with(Arrays.asList(semId, volume)).conferidos(Collections.singletonList(lido)).create();
        // The read gets the same volume object, and the volume without an id stays awaiting.
        assertSame(volume, view.getVolumesLidos().get(0).getVolume());
        assertEquals(Collections.singletonList(semId), view.getVolumesAguardandoConferencia());
    }

    @Test
    public void receberAbreORecebimentoEFechaQuandoEleEfetiva() throws Exception {
        long id = salvaRomaneio(1001, 5001, 1, 90001);
        VisualizaRomaneioLocalActivity activity = Robolectric.buildActivity(VisualizaRomaneioLocalActivity.class, romaneio(id)).setup().get();
        activity.actionRecebimento(null);
        ShadowActivity.IntentForResult recebimento = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecebimentoActivity.class.getName(), recebimento.intent.getComponent().getClassName());
        assertEquals(id, recebimento.intent.getLongExtra("idRomaneioLocal", -1));
        // A result without romaneioEfetivado keeps the view open; with it true, the view finishes.
        shadowOf(activity).receiveResult(recebimento.intent, Activity.RESULT_OK, new Intent());
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(recebimento.intent, Activity.RESULT_OK, new Intent().putExtra("romaneioEfetivado", true));
        assertTrue(activity.isFinishing());
    }

    private RecebimentoActivity recebimento(long id) throws Exception {
        final RecebimentoActivity activity = Robolectric.buildActivity(RecebimentoActivity.class, romaneio(id)).setup().get();
        // Waits for at least one data row, so this needs a romaneio with volumes.
        waitFor(() -> contagem(activity.findViewById(R.id.listaVolumesAguardandoLeitura)) > 1);
        return activity;
    }

    /**
     * Types the code as a scanner does, one character at a time.
     */
    private static void escaneia(Activity activity, String codigo) {
        EditText leitor = activity.findViewById(R.id.tfLeitorVolume);
        for (char c : codigo.toCharArray()) {
            leitor.append(String.valueOf(c));
        }
        // Idling runs what the field's listeners posted when the newline arrived.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int linhas(Activity activity, int lista) {
        // Minus one for the header row.
        return ((ListView) activity.findViewById(lista)).getAdapter().getCount() - 1;
    }

    private List<VolumeConferido> lidos(final long id) {
        return consulta(() -> database().volumeConferidoDAO().getVolumesConferidos(id));
    }

    @Test
    public void leituraDosCodigosGuardaCadaVolumeUmaVez() throws Exception {
        long id = salvaRomaneio(1001, 5001, 1, 90001, 90002, 90003);
        RecebimentoActivity activity = recebimento(id);
        assertEquals("Romaneio: 5001", texto(activity, R.id.tfRomaneio));
        assertEquals(3, linhas(activity, R.id.listaVolumesAguardandoLeitura));

        // Lowercase is accepted: the code is stored in upper case, the field is cleared, and the
        // first read creates the conference in EM_ABERTO.
        escaneia(activity, "vo90002\n");
        assertEquals("", ((EditText) activity.findViewById(R.id.tfLeitorVolume)).getText().toString());
        assertEquals(2, linhas(activity, R.id.listaVolumesAguardandoLeitura));
        ListView lidos = activity.findViewById(R.id.listaVolumesLidos);
        View linha = lidos.getAdapter().getView(1, null, lidos);
        assertEquals("2", texto(linha, R.id.tfNrVolume));
        assertEquals("Sim", texto(linha, R.id.tfConferido));
        // An expected volume shows "Sim" on green.
        assertEquals(Color.GREEN, ((ColorDrawable) linha.getBackground()).getColor());
        assertEquals(SituacaoConferenciaLocal.EM_ABERTO, conferencia(id).getSituacaoConferenciaLocal());
        assertEquals("VO90002", lidos(id).get(0).getTxCodigoLido());

        escaneia(activity, "VO90002\n");
        assertEquals("Este volume já foi conferido", toast());
        // TA1 matches volume number 1, that is 90001, leaving one volume waiting.
        escaneia(activity, "TA1\n");
        assertEquals(1, linhas(activity, R.id.listaVolumesAguardandoLeitura));
        escaneia(activity, "\n");
        assertEquals("Informe o código do volume a ser lido", toast());
        for (String invalido : new String[]{"XX1\n", "VO\n", "VOABC\n"}) {
            // Reset so that each invalid code must raise its own toast, rather than pass on the
            // previous identical one.
            ShadowToast.reset();
            escaneia(activity, invalido);
            assertEquals("Código de barras inválido", toast());
        }
        // Duplicate, empty and invalid codes stored nothing beyond the two reads.
        assertEquals(2, lidos(id).size());

        escaneia(activity, "VO12345\n");
        // A code with no volume asks first; yes stores it as a third read.
        assertEquals("Esse volume não está previsto nesse romaneio. Deseja incluir mesmo assim?", mensagem());
        responde(true);
        assertEquals(3, linhas(activity, R.id.listaVolumesLidos));
        assertEquals(3, lidos(id).size());

        // the check is rebuilt from the database when the screen opens again
        RecebimentoActivity reaberta = recebimento(id);
        assertEquals(1, linhas(reaberta, R.id.listaVolumesAguardandoLeitura));
        assertEquals(3, linhas(reaberta, R.id.listaVolumesLidos));
    }

    @Test
    public void desfazerDevolveOVolumeEOUltimoLidoPedeParaEncerrar() throws Exception {
        long id = salvaRomaneio(1001, 5001, 1, 90001, 90002);
        RecebimentoActivity activity = recebimento(id);
        escaneia(activity, "VO12345\n");
        responde(true);
        escaneia(activity, "TA1\n");
        ListView lidos = activity.findViewById(R.id.listaVolumesLidos);
        // Row 1 is the latest read, TA1; undoing it returns volume 1 to the waiting list and
        // leaves only VO12345 stored.
        lidos.getOnItemLongClickListener().onItemLongClick(lidos, null, 1, 1);
        assertEquals("Desfazer a leitura deste volume?", mensagem());
        responde(true);
        assertEquals(2, linhas(activity, R.id.listaVolumesAguardandoLeitura));
        assertEquals("VO12345", lidos(id).get(0).getTxCodigoLido());
        // The second undo removes the unexpected read, leaving no reads at all.
        lidos.getOnItemLongClickListener().onItemLongClick(lidos, null, 1, 1);
        responde(true);
        assertEquals(0, linhas(activity, R.id.listaVolumesLidos));
        assertEquals(0, lidos(id).size());

        escaneia(activity, "TA1\n");
        // Closing with a volume still unread asks first; no keeps the conference EM_ABERTO.
        activity.actionEfetivar(null);
        assertEquals("Ainda existem volumes que não foram lidos. Deseja encerrar mesmo assim?", mensagem());
        responde(false);
        assertEquals(SituacaoConferenciaLocal.EM_ABERTO, conferencia(id).getSituacaoConferenciaLocal());

        // Reading the last waiting volume opens the closing prompt by itself.
        escaneia(activity, "TA2\n");
        assertTrue(dialogo().isShowing());
        assertEquals("Todos os volumes foram lidos. Deseja encerrar a conferência?", mensagem());
        responde(true);
        // Confirming closes the conference and returns RESULT_OK with romaneioEfetivado true,
        // which makes the view screen finish.
        assertEquals(SituacaoConferenciaLocal.ENCERRADO, conferencia(id).getSituacaoConferenciaLocal());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("romaneioEfetivado", false));
    }
}
