/*
 * Shared base for the Robolectric tests. Before each test it clears the user session and the
 * ViewModel factory singleton, starts a ServidorRecebimento and writes its URL into the preference
 * that BaseUrlProvider reads. After each test it stops that server, then closes and clears the
 * LocalDatabase singleton. In between, subclasses seed data through the app's own repositories
 * with salvaRomaneio and confere, run Room work through consulta, and drive dialogs and background
 * work by idling the main looper.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.util.UsuarioSession;
import antara.systemhaus.com.base.util.task.Do;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.LocalDatabase;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.ConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.RecebimentoRomaneioVolumeView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.repository.RecebimentoRepository;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.repository.RomaneiosLocaisRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import servidor.ServidorRecebimento;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a new database, no session, and a server on a free port that the app's setting
 * points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Built in setUpApp and stopped in tearDownApp; subclasses read what it received and set
     * ticket states on it.
     */
    protected ServidorRecebimento servidor;

    @Before
    public void setUpApp() throws Exception {
        // A null user and company leave the session logged out; tests that need a session call
        // entra.
        UsuarioSession.getInstance().login(null, null);
        // Robolectric gives each test a new Application; the factory keeps the first one.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // A null receiver works because the field is static; the next factory lookup then builds
        // one for this test's Application.
        factory.set(null, null);
        // Port 0 takes any free port, so the URL below is built from getPort and not from the
        // argument.
        servidor = new ServidorRecebimento(0);
        // commit writes synchronously, so the address is stored before any activity in the test
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(BaseUrlProvider.PREFERENCE_KEY, "http://localhost:" + servidor.getPort()).commit();
    }

    @After
    public void tearDownApp() throws Exception {
        servidor.stop();
        // If the static INSTANCE were not cleared, the next test would reuse this test's open
        // database and its rows.
        Field instance = LocalDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        LocalDatabase database = (LocalDatabase) instance.get(null);
        if (database != null) {
            database.close();
            instance.set(null, null);
        }
    }

    protected static void entra(int cdEmpresa) {
        // The user name given here is what the server later receives as "usuario" in a sent
        // conference.
        UsuarioSession.getInstance().login("maria", cdEmpresa);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Runs off the main thread, which Room refuses as on a device.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T consulta(final Callable<T> consulta) {
        // The lambda can capture only effectively final locals, so a one-element array carries the
        // value back; it is read only after Do.andWait returns.
        final Object[] resultado = new Object[1];
        Do.andWait(() -> {
            try {
                resultado[0] = consulta.call();
            } catch (Exception e) {
                // The block given to Do.andWait cannot throw checked exceptions, so they are
                // wrapped.
                throw new RuntimeException(e);
            }
        });
        return (T) resultado[0];
    }

    /**
     * Rows of the list, header included; none while its screen has not set an adapter yet.
     */
    protected static int contagem(ListView lista) {
        // Callers treat a count above 1 as the sign that data rows, and not just the header, have
        // loaded.
        return lista.getAdapter() == null ? 0 : lista.getAdapter().getCount();
    }

    protected static String texto(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String texto(Activity activity, int id) {
        return texto(activity.getWindow().getDecorView(), id);
    }

    /**
     * Saves a romaneio through the app's repository; volume number = id on the server % 100.
     * Returns its local id.
     */
    protected static long salvaRomaneio(int idAntara, int nrRomaneio, int cdEmpresa, int... idsVolumes) {
        // Fixed fields shared by every seeded romaneio; operations 501 and 601 come back in a sent
        // conference as its stock exit and entry operations.
        final RomaneioLocal romaneio = new RomaneioLocal();
        romaneio.setIdAntara(idAntara);
        romaneio.setNrRomaneio(nrRomaneio);
        romaneio.setCdEmpresa(cdEmpresa);
        romaneio.setCdTipoRomaneio("TR");
        romaneio.setNmTipoRomaneio("Transferência");
        romaneio.setCdCliente(300);
        romaneio.setNmFantasiaCliente("Loja Centro");
        romaneio.setDtEmissaoFormatted("01/12/2026");
        romaneio.setIdOperacaoSaida(501);
        romaneio.setIdOperacaoEntrada(601);
        final List<RomaneioVolumeLocal> volumes = new ArrayList<>();
        // Each server id makes one volume; for example, 90002 gives volume number 2 and product
        // code "90002". With no ids, the romaneio is saved without volumes.
        for (int id : idsVolumes) {
            RomaneioVolumeLocal volume = new RomaneioVolumeLocal();
            volume.setIdAntara(id);
            volume.setNrVolume((long) (id % 100));
            volume.setCdProduto(String.valueOf(id));
            volume.setNmProduto("Produto");
            volume.setQtdePrincipal(2.0);
            volume.setCdUnidadePrincipal("CX");
            volume.setQtdeGerencial(1.5);
            volume.setCdUnidadeGerencial("KG");
            volumes.add(volume);
        }
        // The save goes through consulta because Room rejects access from the main thread.
        consulta(() -> {
            new RomaneiosLocaisRepository(RuntimeEnvironment.getApplication()).save(romaneio, volumes);
            return null;
        });
        return consulta(() -> {
            // Reads the local id back by server id; moveToFirst assumes the save stored a row with
            // that server id.
            try (Cursor cursor = database().query("SELECT id_romaneio FROM romaneios_locais WHERE id_romaneio_antara = ?", new Object[]{idAntara})) {
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        });
    }

    /**
     * Stores a read through the app's repository: "VO<id>" of one of the romaneio's volumes, or
     * any other code as an unexpected one.
     */
    protected void confere(final long idRomaneioLocal, String codigo) {
        RecebimentoRomaneioVolumeView lido = new RecebimentoRomaneioVolumeView();
        lido.setTxCodigoBarrasLido(codigo);
        // A code gets a volume only if it equals "VO" plus the server id of one of this romaneio's
        // volumes; "VO90001" matches, while "VO55555" stays without a volume.
        for (RomaneioVolumeLocal volume : consulta(() -> database().romaneioVolumeLocalDAO().listarVolumes(idRomaneioLocal))) {
            if (codigo.equals("VO" + volume.getIdAntara())) {
                lido.setVolume(volume);
            }
        }
        new RecebimentoRepository(RuntimeEnvironment.getApplication()).confereVolume(idRomaneioLocal, lido);
    }

    protected ConferenciaLocal conferencia(final long idRomaneioLocal) {
        return consulta(() -> database().conferenciaLocalDAO().getConferencia(idRomaneioLocal));
    }

    protected static AlertDialog dialogo() {
        // Idling first lets a dialog that was posted to the looper be shown before the latest one
        // is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static String mensagem() {
        return ((TextView) dialogo().findViewById(android.R.id.message)).getText().toString();
    }

    protected static void responde(boolean sim) {
        // Yes maps to the positive button and no to the negative; idling afterwards runs the work
        // the click posted.
        dialogo().getButton(sim ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static LocalDatabase database() {
        return LocalDatabase.get(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the main looper until the condition holds, while the app's background work goes on.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Runs up to 500 rounds with a 10 ms sleep, about five seconds plus idle time, before
        // failing. Sleeping lets background threads progress, and idling runs what they post back.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condição não atingida");
    }
}
