/*
 * Tests MainActivity's three buttons and its settings menu. botao lazily builds one activity per
 * test and finds buttons by position. proxima and login replay LoginActivity's round trip: they
 * build it from the intent MainActivity started, then feed its result back with receiveResult.
 * Tests check which activity each button starts with and without a session, and that the settings
 * screen stores an address BaseUrlProvider then returns.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import antara.systemhaus.com.base.LoginActivity;
import antara.systemhaus.com.base.PreferencesActivity;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.util.UsuarioSession;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.SugestaoOperacaoListActivity;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.ListaEnvioConferenciasActivity;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.SelecionaRomaneioLocalParaRecebimentoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /**
     * Built on the first botao call and reused for the rest of the test; helpers that use it need
     * botao called first.
     */
    private MainActivity main;

    private Button botao(int posicao) {
        main = main != null ? main : Robolectric.buildActivity(MainActivity.class).setup().get();
        // Assumes the buttons are direct children, in order, of the layout's root view.
        return (Button) ((ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(posicao);
    }

    private ShadowActivity.IntentForResult proxima() {
        // Null when nothing more was started for result.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    @Test
    public void abreComTituloTresBotoesEConfiguracoes() {
        assertEquals("Selecionar romaneios", botao(0).getText().toString());
        assertEquals("Receber volumes", botao(1).getText().toString());
        assertEquals("Enviar para o Antara", botao(2).getText().toString());
        assertEquals("Recebimento Offline", main.getSupportActionBar().getTitle());
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertEquals("Configurações", menu.findItem(R.id.settings).getTitle().toString());
    }

    @Test
    public void configuracaoSalvaEnderecoLidoPeloBaseUrlProvider() {
        // Only creates the activity.
        botao(0);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
        Intent intent = proxima().intent;
        assertEquals(PreferencesActivity.class.getName(), intent.getComponent().getClassName());
        PreferencesActivity preferences = Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();
        ((EditText) preferences.findViewById(android.R.id.text1)).setText("http://localhost:9999");
        preferences.findViewById(android.R.id.button1).performClick();
        // The provider returns the stored address with a trailing slash added.
        assertEquals("http://localhost:9999/", BaseUrlProvider.get(main));
    }

    /**
     * Logs in through LoginActivity and hands its result back to MainActivity.
     */
    private void login(ShadowActivity.IntentForResult pedido, String usuario) {
        assertEquals(LoginActivity.class.getName(), pedido.intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, pedido.intent).setup().get();
        // Null means giving up: nothing is typed, and MainActivity gets RESULT_CANCELED.
        if (usuario != null) {
            ((EditText) login.findViewById(android.R.id.text1)).setText(usuario);
            ((EditText) login.findViewById(android.R.id.text2)).setText("1");
            login.findViewById(android.R.id.button1).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        }
        // Replays LoginActivity's result into MainActivity with no data intent.
        shadowOf(main).receiveResult(pedido.intent, usuario != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    @Test
    public void semSessaoSelecionarEEnviarPassamPeloLogin() {
        // setUp left no session, so this first starts the login.
        botao(0).performClick();
        login(proxima(), "maria");
        assertEquals(SugestaoOperacaoListActivity.class.getName(), proxima().intent.getComponent().getClassName());
        assertEquals(1, UsuarioSession.getInstance().getCdEmpresaLogada().intValue());

        // Logging out again makes the send button go through the login too.
        UsuarioSession.getInstance().login(null, null);
        botao(2).performClick();
        login(proxima(), "maria");
        assertEquals(ListaEnvioConferenciasActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void desistirDoLoginNaoAbreNada() {
        botao(0).performClick();
        login(proxima(), null);
        assertEquals(false, UsuarioSession.getInstance().isLogged());
        assertNull(proxima());
    }

    @Test
    public void comSessaoVaiDiretoEReceberNaoPedeLogin() {
        // Receiving opens directly even though no session exists yet.
        botao(1).performClick();
        assertEquals(SelecionaRomaneioLocalParaRecebimentoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        UsuarioSession.getInstance().login("maria", 1);
        botao(0).performClick();
        assertEquals(SugestaoOperacaoListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        botao(2).performClick();
        assertEquals(ListaEnvioConferenciasActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
