/*
 * Shows one locally stored romaneio with its volumes, and lets the user delete the local copy or
 * start receiving it. initialize reads the id from the launching Intent and hands it to the
 * ViewModel. It then observes the ViewModel's romaneio, filling the header text views and a volume
 * list sorted by volume number each time a non-null value arrives. The progress indicator is
 * switched on by the Runnable given to doIfNotInitialized and switched off by that observer. The
 * receiving screen is opened for a result, and this screen closes when that result reports the
 * romaneio as effective.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import antara.systemhaus.com.base.component.ActionBarActivity;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.components.HeaderViewFactory;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.RomaneioLocalComVolumes;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.model.VisualizaRomaneioLocalViewModel;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.view.RomaneioVolumeLocalListViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VisualizaRomaneioLocalActivity extends ActionBarActivity {

    /**
     * Request code that lets onActivityResult tell the receiving screen's result apart from any
     * other.
     */
    private final int REQUEST_RECEBIMENTO = 1;

    private VisualizaRomaneioLocalViewModel model;
    /**
     * Kept so actionRecebimento can pass the same id on to the receiving screen.
     */
    private long idRomaneioLocal;

    @Override
    public int getLayout() {
        return R.layout.activity_visualiza_romaneio_local;
    }

    @Override
    protected void initialize() {
        if(!getIntent().hasExtra("idRomaneioLocal")){
            processNotification("Nenhum of selecionado");
            finish();
        }

        this.idRomaneioLocal = getIntent().getLongExtra("idRomaneioLocal", -1);

        // ViewModelProviders returns the instance tied to this activity, so the same ViewModel is
        // reused across configuration changes rather than created again.
        model = ViewModelProviders.of(this).get(VisualizaRomaneioLocalViewModel.class);
        model.doIfNotInitialized(new Runnable() {
            @Override
            public void run() {
                setShowProgress(true);
            }
        });
        model.init(idRomaneioLocal);

        // LiveData calls this with each new value while the activity is active; a null value is
        // ignored, leaving the list and the progress indicator as they were.
        model.getRomaneio().observe(this, new Observer<RomaneioLocalComVolumes>() {
            @Override
            public void onChanged(@Nullable RomaneioLocalComVolumes romaneio) {
                if(romaneio!=null) {
                    TextView txRomaneio = findViewById(R.id.tfTxRomaneio);
                    TextView tipoRomaneio = findViewById(R.id.tfTipoRomaneio);
                    TextView cliente = findViewById(R.id.tfCliente);
                    TextView emissao = findViewById(R.id.tfEmissao);

                    ListView listVolumes = findView(R.id.listVolumes);

                    txRomaneio.setText(getString(R.string.ROMANEIO) + " " + romaneio.getRomaneio().getNrRomaneio());
                    tipoRomaneio.setText(getString(R.string.TIPO) + ": "
                            + romaneio.getRomaneio().getCdTipoRomaneio() + "-"
                            + romaneio.getRomaneio().getNmTipoRomaneio());
                    cliente.setText(getString(R.string.CLIENTE) + ": "
                            + romaneio.getRomaneio().getCdCliente() + "-"
                            + romaneio.getRomaneio().getNmFantasiaCliente());
                    emissao.setText(getString(R.string.EMISSAO) + ": "
                            + romaneio.getRomaneio().getDtEmissaoFormatted());


                    // Sorted on a copy, so the list held by the romaneio object keeps its own
                    // order; volumes numbered 3, 1, 2 are listed as 1, 2, 3.
                    List<RomaneioVolumeLocal> volumes = new ArrayList<>(romaneio.getVolumes());
                    Collections.sort(volumes, new Comparator<RomaneioVolumeLocal>() {
                        @Override
                        public int compare(RomaneioVolumeLocal v1, RomaneioVolumeLocal v2) {
                            return v1.getNrVolume().compareTo(v2.getNrVolume());
                        }
                    });
                    listVolumes
                            .setAdapter(new RomaneioVolumeLocalListViewAdapter(volumes, VisualizaRomaneioLocalActivity.this));
                    setShowProgress(false);
                }
            }
        });

        ListView listVolumes = findView(R.id.listVolumes);
        // Passing false as isSelectable keeps the header row from acting as a selectable list
        // item.
        listVolumes.addHeaderView(HeaderViewFactory
                .create(getString(R.string.VOLUMES), this), null, false);
    }

    public void actionExcluir(View view){
        ConfirmDialog dialog = ConfirmDialog.basic(getString(R.string.EXCLUIR_ROMANEIO),
                getString(R.string.TEM_CERTEZA_QUE_DESEJA_EXCLUIR_A_COPIA_LOCAL_DESTE_ROMANEIO));
        // Deleting and closing happen only in this confirm callback.
        dialog.onConfirm(new Runnable() {
            @Override
            public void run() {
                model.excluir();
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "confirm");
    }

    public void actionRecebimento(View view){
        Intent intent = new Intent(this, RecebimentoActivity.class);
        intent.putExtra("idRomaneioLocal", idRomaneioLocal);
        startActivityForResult(intent, REQUEST_RECEBIMENTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, including a cancelled receipt or one without the romaneioEfetivado
        // flag, keeps this screen open.
        if(requestCode==REQUEST_RECEBIMENTO && resultCode==RESULT_OK){
            if(data!=null && data.getBooleanExtra("romaneioEfetivado", false)){
                finish();
            }
        }
    }
}
