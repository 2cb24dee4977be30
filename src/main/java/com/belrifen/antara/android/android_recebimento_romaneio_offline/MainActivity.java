/*
 * Main menu screen that sends the user into three flows: choosing romaneios, receiving volumes and
 * sending conferences. The choosing and sending flows need a logged-in session. When there is
 * none, LoginActivity is opened with a request code that records which flow to resume, and
 * onActivityResult carries on from there. The choosing flow goes through a second step: the
 * suggestion list returns a "sugestao" extra, which is forwarded to SelecionaRomaneiosActivity.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import antara.systemhaus.com.base.LoginActivity;
import antara.systemhaus.com.base.PreferencesActivity;
import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.util.LanguageManager;
import antara.systemhaus.com.base.util.ProgramaUtil;
import antara.systemhaus.com.base.util.UsuarioSession;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.SugestaoOperacaoListActivity;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.ListaEnvioConferenciasActivity;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.SelecionaRomaneiosActivity;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.SelecionaRomaneioLocalParaRecebimentoActivity;

import java.util.Locale;

public class MainActivity extends ActionBarActivity {

    /**
     * Request codes tell onActivityResult which launched activity has returned, so each one must
     * stay distinct.
     */
    private static final int REQUEST_PREFERENCES = 1;
    private static final int REQUEST_LOGIN_PARA_SELECIONAR_ROMANEIOS = 2;
    private static final int REQUEST_SUGESTAO_OPERACAO_ESTOQUE = 3;
    private static final int REQUEST_LOGIN_PARA_ENVIAR_CONFERENCIAS = 4;


    @Override
    protected void initialize() {
        // These are static assignments, so any code that reads ProgramaUtil after initialize runs
        // sees this program code and title.
        ProgramaUtil.CDPROGRAMA = "2006";
        ProgramaUtil.TITLE = getResources().getString(R.string.ABREV_2006_RECEBIMENTO_OFFLINE);
        LoginActivity.locale = Locale.getDefault();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.login, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        new LanguageManager();
        switch (item.getItemId()) {
            // Only the settings item is handled, but every item still returns true and so counts
            // as consumed.
            case R.id.settings:
                Intent intentPreferences = new Intent(this, PreferencesActivity.class);
                startActivityForResult(intentPreferences, REQUEST_PREFERENCES);
                break;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // REQUEST_PREFERENCES and any other code match no case, so their results are ignored.
        switch (requestCode){
            case REQUEST_LOGIN_PARA_SELECIONAR_ROMANEIOS:
                // Login success is judged by the session state, not by resultCode. If the user
                // leaves the login screen without logging in, nothing opens and the main screen
                // stays.
                if(UsuarioSession.getInstance().isLogged()) {
                    Intent intentSugestaoOperacao = new Intent(this, SugestaoOperacaoListActivity.class);
                    startActivityForResult(intentSugestaoOperacao, REQUEST_SUGESTAO_OPERACAO_ESTOQUE);
                }
                break;
            case REQUEST_SUGESTAO_OPERACAO_ESTOQUE:
                // The suggestion is forwarded only when the result is OK and the extra is present;
                // a cancel or a missing extra ends the flow silently.
                if(resultCode == Activity.RESULT_OK) {
                    if(data != null && data.hasExtra("sugestao")){
                        Intent intentRomaneios = new Intent(this, SelecionaRomaneiosActivity.class);
                        // The serializable value is passed on under the same "sugestao" key that
                        // SelecionaRomaneiosActivity receives.
                        intentRomaneios.putExtra("sugestao",data.getSerializableExtra("sugestao"));
                        startActivity(intentRomaneios);
                    }
                }
                break;
            case REQUEST_LOGIN_PARA_ENVIAR_CONFERENCIAS:
                // Same rule as the selection flow: the list of sends opens only if the login left
                // an active session.
                if(UsuarioSession.getInstance().isLogged()) {
                    Intent intentListaEnvios = new Intent(this, ListaEnvioConferenciasActivity.class);
                    startActivity(intentListaEnvios);
                }
                break;
        }
    }

    public int getLayout() {
        return R.layout.activity_main;
    }


    public void actionSelecionarRomaneios(View view) {
        // Without a session, login runs first with code 2, and onActivityResult then opens the
        // suggestion list. With a session, the list opens straight away, so both paths reach the
        // same REQUEST_SUGESTAO_OPERACAO_ESTOQUE result handling.
        if(!UsuarioSession.getInstance().isLogged()){
            Intent intentLogin = new Intent(this, LoginActivity.class);
            startActivityForResult(intentLogin, REQUEST_LOGIN_PARA_SELECIONAR_ROMANEIOS);
        } else {
            Intent intentSugestaoOperacao = new Intent(this, SugestaoOperacaoListActivity.class);
            startActivityForResult(intentSugestaoOperacao, REQUEST_SUGESTAO_OPERACAO_ESTOQUE);
        }
    }

    public void actionReceberVolumes(View view) {
        // No session check here, unlike the other two actions.
        Intent intentRomaneiosLocais = new Intent(this, SelecionaRomaneioLocalParaRecebimentoActivity.class);
        startActivity(intentRomaneiosLocais);
    }

    public void actionEnviarParaAntara(View view) {
        // Same pattern as selecting romaneios, but code 4 makes onActivityResult open the list of
        // sends after login.
        if(!UsuarioSession.getInstance().isLogged()){
            Intent intentLogin = new Intent(this, LoginActivity.class);
            startActivityForResult(intentLogin, REQUEST_LOGIN_PARA_ENVIAR_CONFERENCIAS);
        } else {
            Intent intentListaEnvios = new Intent(this, ListaEnvioConferenciasActivity.class);
            startActivity(intentListaEnvios);
        }
    }

}
