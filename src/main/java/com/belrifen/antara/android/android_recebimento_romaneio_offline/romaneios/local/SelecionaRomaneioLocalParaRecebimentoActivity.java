/*
 * Lets the user pick a locally stored shipment that has not been received yet. It initialises its
 * view model, shows progress until the first list arrives and fills the ListView with
 * RomaneiosLocaisListViewAdapter. When the list is empty it shows a notice and closes. Tapping a
 * row opens VisualizaRomaneioLocalActivity with that shipment's local id.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import antara.systemhaus.com.base.component.ActionBarActivity;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.components.HeaderViewFactory;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.RomaneioLocalComContagemVolumes;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.model.SelecionaRomaneioLocalParaRecebimentoViewModel;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.view.RomaneiosLocaisListViewAdapter;

import java.util.List;

public class SelecionaRomaneioLocalParaRecebimentoActivity extends ActionBarActivity {

    @Override
    protected void initialize() {

        SelecionaRomaneioLocalParaRecebimentoViewModel model = ViewModelProviders.of(this).get(SelecionaRomaneioLocalParaRecebimentoViewModel.class);
        // Called before init so the progress indicator can be shown for the first load. The
        // observer hides it once rows are available.
        model.doIfNotInitialized(new Runnable() {
            @Override
            public void run() {
                setShowProgress(true);
            }
        });
        model.init();
        model.getRomaneiosNaoRecebidos().observe(this, new Observer<List<RomaneioLocalComContagemVolumes>>() {
            @Override
            public void onChanged(@Nullable List<RomaneioLocalComContagemVolumes> items) {

                // An empty list ends the screen with a notice. Progress is only turned off on the
                // non-empty path, because finishing closes the screen anyway.
                if (!items.isEmpty()) {
                    ListView romaneios_local_list = findViewById(R.id.romaneios_list);

                    romaneios_local_list.setAdapter(new RomaneiosLocaisListViewAdapter(items, SelecionaRomaneioLocalParaRecebimentoActivity.this));

                    setShowProgress(false);
                } else {
                    processNotification(getString(R.string.NENHUM_ROMANEIO_DISPONIVEL));
                    finish();
                }
            }
        });

        ListView view = findViewById(R.id.romaneios_list);
        // The header is added with null data and isSelectable false, so taps on it do not reach
        // the item listener below. This keeps every clicked position a real shipment row.
        view.addHeaderView(HeaderViewFactory.create(getString(R.string.ROMANEIOS), this), null, false);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // getItemAtPosition goes through the header-wrapping adapter, so position already
                // accounts for the header row.
                RomaneioLocalComContagemVolumes romaneio = (RomaneioLocalComContagemVolumes) adapter.getItemAtPosition(position);

                Intent intent = new Intent(SelecionaRomaneioLocalParaRecebimentoActivity.this, VisualizaRomaneioLocalActivity.class);
                // The extra key idRomaneioLocal matches the key RecebimentoActivity reads, so the
                // id can be forwarded unchanged.
                intent.putExtra("idRomaneioLocal", romaneio.getRomaneio().getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_seleciona_romaneio_local_para_recebimento;
    }
}
