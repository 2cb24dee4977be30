/*
 * Shows one romaneio's header data and volume list, loaded by DetalhesRomaneioViewModel from the
 * idRomaneio Intent extra. It lets the user save the romaneio locally together with the
 * SugestaoOperacaoEstoqueView passed as the sugestao extra. initialize checks both extras, starts
 * the model and observes its romaneio LiveData to fill the views. actionSalvar calls the model
 * synchronously and disables the save button after a successful save.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.RequestResultObserver;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.components.HeaderViewFactory;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.domain.SugestaoOperacaoEstoqueView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.DetalhesRomaneioView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.model.DetalhesRomaneioViewModel;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.view.DetalhesRomaneioVolumeListViewAdapter;

public class DetalhesRomaneioActivity extends ActionBarActivity {

    /**
     * Obtained in initialize and used again by actionSalvar, so a save relies on initialize having
     * run first.
     */
    private DetalhesRomaneioViewModel model;
    private SugestaoOperacaoEstoqueView sugestaoOperacaoEstoque;

    @Override
    public int getLayout() {
        return R.layout.activity_detalhes_romaneio;
    }

    @Override
    protected void initialize() {
        // Both extras are required, and a missing one stops the activity with a RuntimeException
        // before the model is touched. The -1 default below therefore never applies.
        if (!getIntent().hasExtra("idRomaneio")) {
            throw new RuntimeException("idRomaneio parameter not set on Intent");
        }
        if (!getIntent().hasExtra("sugestao")) {
            throw new RuntimeException("sugestao parameter not set on Intent");
        }
        final int idRomaneio = getIntent().getIntExtra("idRomaneio", -1);
        sugestaoOperacaoEstoque = (SugestaoOperacaoEstoqueView) getIntent().getSerializableExtra("sugestao");
        model = ViewModelProviders.of(this).get(DetalhesRomaneioViewModel.class);
        // The model comes from ViewModelProviders and outlives configuration changes, so showing
        // progress is tied to the model's initialization state rather than to each creation of the
        // activity.
        model.doIfNotInitialized(new Runnable() {
            @Override
            public void run() {
                setShowProgress(true);
            }
        });
        model.init(idRomaneio);
        model.getRomaneio().observe(this, new RequestResultObserver<DetalhesRomaneioView>(this) {
            @Override
            protected void onValueChanged(@Nullable final DetalhesRomaneioView romaneio) {
                // A null value leaves the views unchanged, but the progress indicator is still
                // cleared below.
                if (romaneio != null) {
                    final TextView tfTxRomaneio = findViewById(R.id.tfTxRomaneio);
                    final TextView tfTipoRomaneio = findViewById(R.id.tfTipoRomaneio);
                    final TextView tfCliente = findViewById(R.id.tfCliente);
                    final TextView tfEmissao = findViewById(R.id.tfEmissao);
                    final ListView listVolumes = findView(R.id.listVolumes);
                    final Button btnSalvar = findView(R.id.btnSalvar);
                    tfTxRomaneio.setText(getString(R.string.ROMANEIO) + ' ' + romaneio.getNrRomaneio());
                    tfTipoRomaneio.setText(getString(R.string.TIPO) + ": " + romaneio.getCdTipoRomaneio() + '-' + romaneio.getNmTipoRomaneio());
                    tfCliente.setText(getString(R.string.CLIENTE) + ": " + romaneio.getCdCliente() + '-' + romaneio.getNmFantasiaCliente());
                    tfEmissao.setText(getString(R.string.EMISSAO) + ": " + romaneio.getDtEmissaoFormatted());
                    listVolumes.setAdapter(new DetalhesRomaneioVolumeListViewAdapter(romaneio.getVolumes(), context));
                    // Saving is offered only when the romaneio is not already saved internally, so
                    // reopening a saved one does not allow a second save.
                    btnSalvar.setEnabled(!romaneio.isSalvoInterno());
                }
                setShowProgress(false);
            }

            @Override
            protected void onError(String message) {
                setShowProgress(false);
            }
        });
        // Added here rather than in the observer, so the header is attached once per activity;
        // isSelectable false keeps it from reacting to taps.
        final ListView listView = findView(R.id.listVolumes);
        listView.addHeaderView(HeaderViewFactory.create(getString(R.string.VOLUMES), this), null, false);
    }

    public void actionSalvar(final View view) {
        final RequestResult result = model.salvarComSugestao(sugestaoOperacaoEstoque);
        // On error the message is shown and the button stays enabled, so the user can retry. On
        // success the button is disabled to match the isSalvoInterno state.
        if (result.isError()) {
            processNotification(getString(R.string.ERRO) + ": " + result.getErrorMessage());
        } else {
            processNotification(getString(R.string.ROMANEIO_SALVO_NA_MEMORIA_INTERNA_DO_APARELHO));
            findViewById(R.id.btnSalvar).setEnabled(false);
        }
    }

}
