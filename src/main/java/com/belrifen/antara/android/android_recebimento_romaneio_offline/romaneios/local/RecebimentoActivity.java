/*
 * Screen where volumes of one locally stored shipment are scanned and checked. It reads
 * idRomaneioLocal from the intent and initialises RecebimentoViewModel with it. It then observes
 * three LiveData streams: the shipment header, the volumes still awaiting reading and the volumes
 * already read, rebuilding each list's adapter on every change. Each barcode entered in the reader
 * field goes to the model. Depending on the result type, it may close the check automatically or
 * ask before adding an unplanned volume. Long-pressing a read volume offers to undo that reading.
 * Closing the check asks for confirmation and returns RESULT_OK with romaneioEfetivado set to
 * true.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.component.TextWatcherInstallerManager;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.RecebimentoRomaneioView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.RecebimentoRomaneioVolumeView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.SelecaoPorCodigoBarrasResult;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.VolumeListView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.model.RecebimentoViewModel;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.view.RecebimentoVolumeHeaderViewFactory;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.view.RecebimentoVolumeListViewAdapter;

import java.util.List;

public class RecebimentoActivity extends ActionBarActivity {

    /**
     * The view model is kept in a field because the scan, undo and close callbacks all call into
     * it after initialize has returned.
     */
    private RecebimentoViewModel model;

    @Override
    protected void initialize() {
        if (!getIntent().hasExtra("idRomaneioLocal")) {
            processNotification("Nenhum of selecionado");
            finish();
        }

        // getLongExtra returns -1 when the extra is absent.
        long idRomaneioLocal = getIntent().getLongExtra("idRomaneioLocal", -1);

        model = ViewModelProviders.of(this).get(RecebimentoViewModel.class);
        // Registered before init so the progress indicator can be shown while loading starts. The
        // header observer below hides it on its first change.
        model.doIfNotInitialized(new Runnable() {
            @Override
            public void run() {
                setShowProgress(true);
            }
        });
        model.init(idRomaneioLocal);
        model.getRecebimentoRomaneio().observe(this, new Observer<RecebimentoRomaneioView>() {
            @Override
            public void onChanged(@Nullable RecebimentoRomaneioView view) {
                // The progress indicator is hidden even when the view is null, so a missing
                // shipment does not leave the spinner running.
                if (view != null) {
                    TextView tfRomaneio = findViewById(R.id.tfRomaneio);
                    tfRomaneio.setText(getString(R.string.ROMANEIO) + ": " + view.getRomaneio().getNrRomaneio());
                }
                setShowProgress(false);
            }
        });
        model.getVolumesAguardandoLeitura().observe(this, new Observer<List<RomaneioVolumeLocal>>() {
            @Override
            public void onChanged(@Nullable List<RomaneioVolumeLocal> items) {
                ListView listaVolumesAguardandoLeitura = findViewById(R.id.listaVolumesAguardandoLeitura);

                // A new adapter is set on each emission instead of updating the old one, so the
                // list always mirrors the latest list from the model.
                listaVolumesAguardandoLeitura.setAdapter(RecebimentoVolumeListViewAdapter.aguardando(items, RecebimentoActivity.this));
            }
        });
        model.getVolumesLidos().observe(this, new Observer<List<RecebimentoRomaneioVolumeView>>() {
            @Override
            public void onChanged(@Nullable List<RecebimentoRomaneioVolumeView> items) {

                ListView listaVolumesLidos = findViewById(R.id.listaVolumesLidos);

                listaVolumesLidos.setAdapter(RecebimentoVolumeListViewAdapter.conferidos(items, RecebimentoActivity.this));

                // With a header view added, getAdapter returns the wrapping adapter whose count
                // includes the header. With 3 read volumes the count is 4, and this scrolls to
                // position 3, the newest row.
                listaVolumesLidos.smoothScrollToPosition(
                        listaVolumesLidos.getAdapter().getCount() - 1);
            }
        });

        ListView view = findViewById(R.id.listaVolumesAguardandoLeitura);
        // Headers must be added here, before the observers deliver data and set adapters, for the
        // ListView to include them.
        view.addHeaderView(RecebimentoVolumeHeaderViewFactory.create(this));

        ListView listaVolumesLidos = findViewById(R.id.listaVolumesLidos);
        listaVolumesLidos.addHeaderView(RecebimentoVolumeHeaderViewFactory.create(this));
        listaVolumesLidos.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long l) {

                // The header added with addHeaderView has no data, so a long press on it yields
                // null and is ignored by the check below.
                VolumeListView viewValor = (VolumeListView)adapter.getItemAtPosition(position);

                if(viewValor != null){
                    final RecebimentoRomaneioVolumeView origin = (RecebimentoRomaneioVolumeView) viewValor.getOrigin();
                    // The barcode that was read is used as the dialog title, so the user sees
                    // which volume the undo applies to.
                    ConfirmDialog dialog = ConfirmDialog.basic(origin.getTxCodigoBarrasLido(), getString(R.string.DESFAZER_A_LEITURA_DESTE_VOLUME));
                    dialog.onConfirm(new Runnable() {
                        @Override
                        public void run() {
                            model.desfazerLeitura(origin);
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "confirm");
                }

                // Returning true consumes the long press so it does not also trigger a normal
                // click.
                return true;
            }
        });

        final EditText tfLeitor = findViewById(R.id.tfLeitorVolume);
        TextWatcherInstallerManager.getInstance(this).install(tfLeitor, new Runnable() {
            @Override
            public void run() {
                // The scanned text is uppercased before lookup, so lowercase input matches the
                // same barcodes.
                final String value = tfLeitor.getText().toString().toUpperCase();
                final SelecaoPorCodigoBarrasResult result = model.lerVolume(value);
                if (result != null) {
                    // When a planned volume is read and it was the last one pending, the close
                    // confirmation opens without a button press.
                    if (result.getTipo() == SelecaoPorCodigoBarrasResult.Tipo.CONFERENCIA_DE_VOLUME && model.isTodosVolumesLidos()) {
                        efetivar();
                    }else if(result.getTipo() == SelecaoPorCodigoBarrasResult.Tipo.VOLUME_IMPREVISTO){
                        ConfirmDialog dialog = ConfirmDialog.basic(value, getString(R.string.ESSE_VOLUME_NAO_ESTA_PREVISTO_NESSE_ROMANEIO_DESEJA_INCLUIR_MESMO_ASSIM));
                        dialog.onConfirm(new Runnable() {
                            @Override
                            public void run() {
                                // The original text and the lookup result are both passed back, so
                                // the model can add the unplanned volume from the same scan.
                                model.confirmaInclusaoVolumeImprevisto(value, result);
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "confirm");
                    }
                }
                // Clearing the field readies it for the next scan whatever the result was,
                // including a null result.
                tfLeitor.setText("");
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recebimento;
    }

    @SuppressWarnings("unused")
    public void actionEfetivar(View view) {
        efetivar();
    }

    private void efetivar() {
        int message;
        // Only the wording changes; closing is allowed whether or not all volumes were read.
        if (model.isTodosVolumesLidos()) {
            message = R.string.TODOS_OS_VOLUMES_FORAM_LIDOS_DESEJA_ENCERRAR_A_CONFERENCIA;
        } else {
            message = R.string.AINDA_EXISTEM_VOLUMES_QUE_NAO_FORAM_LIDOS_DESEJA_ENCERRAR_MESMO_ASSIM;
        }

        ConfirmDialog dialog = ConfirmDialog.basic(getString(R.string.ENCERRAR), getString(message));
        dialog.onConfirm(new Runnable() {
            @Override
            public void run() {
                // encerrarConferencia runs before the result is set, and the result intent tells
                // the caller the shipment was closed.
                model.encerrarConferencia();

                Intent result = new Intent();
                result.putExtra("romaneioEfetivado", true);
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "confirm");
    }
}
