/*
 * Shows one local conference, chosen by the idConferencia extra, and lets the user delete it or
 * send it. The activity-scoped InformacoesConferenciaViewModel is shared with the pager's
 * fragments, which read the volume lists from it. The activity itself only observes the summary
 * info, to set the title and enable the two buttons. Sending runs inside Do.later and reports its
 * outcome through runOnUiThread.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.util.task.Do;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.SituacaoConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain.InformacoesConferenciaView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.model.InformacoesConferenciaViewModel;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.view.InformacoesConferenciaPagerAdapter;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.ConfirmDialog;

public class InformacoesConferenciaActivity extends ActionBarActivity {
    private InformacoesConferenciaViewModel model;

    @Override
    protected void initialize() {
        // Without the extra there is no conference to load, so the user is notified and the screen
        // is closed.
        if (!getIntent().hasExtra("idConferencia")){
            processNotification("Nenhuma conferencia selecionado");
            finish();
        }

        // The key must match the one ListaEnvioConferenciasActivity puts in the intent.
        long id = getIntent().getLongExtra("idConferencia", -1L);

        model = ViewModelProviders.of(this).get(InformacoesConferenciaViewModel.class);

        // This is called before init so the check sees the model's state as it was before this
        // activity initializes it. A retained model, after recreation, skips the spinner.
        this.model.doIfNotInitialized(new Runnable() {
            @Override
            public void run() {
                setShowProgress(true);
            }
        });

        model.init(id);

        // Each emission updates the header text and both button states, then hides the progress
        // shown above.
        this.model.getInfo().observe(this, new Observer<InformacoesConferenciaView>() {
            @Override
            public void onChanged(@Nullable InformacoesConferenciaView informacoesConferenciaView) {
                ((TextView) findViewById(R.id.tfTxRomaneio)).setText(getString(R.string.ROMANEIO) + " " + informacoesConferenciaView.getNrRomaneio());
                // Sending is allowed only for an ENCERRADO conference, and deletion is blocked
                // only for EFETIVADO_ANTARA. For example, an ENCERRADO conference enables both
                // buttons, while an EFETIVADO_ANTARA one disables both.
                findViewById(R.id.btnEnviarAntara).setEnabled(informacoesConferenciaView.getSituacaoConferenciaLocal() == SituacaoConferenciaLocal.ENCERRADO);
                findViewById(R.id.btnDeletarConferencia).setEnabled(informacoesConferenciaView.getSituacaoConferenciaLocal() != SituacaoConferenciaLocal.EFETIVADO_ANTARA);
                setShowProgress(false);
            }
        });

        ((ViewPager) findViewById(R.id.envioViewPager)).setAdapter(new InformacoesConferenciaPagerAdapter(getSupportFragmentManager(), getApplicationContext()));
    }

    /**
     * Deletion happens only after the user confirms in the dialog. The screen is then closed,
     * because the conference it shows no longer exists.
     */
    public void actionDeletarConferencia(View v){
        ConfirmDialog dialog = ConfirmDialog.basic(getString(R.string.EXCLUIR_CONFERENCIA), getString(R.string.TEM_CERTEZA_QUE_DESEJA_EXCLUIR_ESTA_CONFERENCIA));
        dialog.onConfirm(new Runnable() {
            @Override
            public void run() {
                model.excluirConferencia();
                finish();
            }
        });

        dialog.show(getSupportFragmentManager(), "confirm");
    }

    public void actionEnviarAntara(View v){
        setShowProgress(true);
        // model.enviarConferencia is called inside Do.later, and every view change in the runnable
        // is wrapped in runOnUiThread.
        Do.later(new Runnable() {
            @Override
            public void run() {
                try{
                    model.enviarConferencia();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            processNotification(getString(R.string.REGISTRO_SALVO_COM_SUCESSO));
                            // After a successful send, both buttons are disabled so this screen
                            // cannot send or delete the same conference again.
                            findViewById(R.id.btnEnviarAntara).setEnabled(false);
                            findViewById(R.id.btnDeletarConferencia).setEnabled(false);
                        }
                    });
                } catch (final Exception e){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            processException(e);
                        }
                    });
                } finally {
                    // Runs on both success and failure, clearing the progress set when the send
                    // started.
                    setShowProgress(false);
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_informacoes_envio_romaneio;
    }
}
