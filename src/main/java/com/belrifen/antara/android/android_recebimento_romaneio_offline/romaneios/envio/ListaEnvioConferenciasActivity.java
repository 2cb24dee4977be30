/*
 * Lists the local conferences held in ListaEnvioConferenciasViewModel and opens
 * InformacoesConferenciaActivity for the tapped one, passing its id as idConferencia. An
 * options-menu item asks the model to purge effected conferences. The list header is added once in
 * initialize, while each data emission replaces only the adapter.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.util.LanguageManager;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.components.HeaderViewFactory;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.ConferenciaRomaneio;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.model.ListaEnvioConferenciasViewModel;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.view.ConferenciasRomaneiosListViewAdapter;

import java.util.List;

public class ListaEnvioConferenciasActivity extends ActionBarActivity {
    private ListaEnvioConferenciasViewModel model;

    @Override
    protected void initialize() {
        this.model = ViewModelProviders.of(this).get(ListaEnvioConferenciasViewModel.class);

        // Called before init so the spinner appears only for a model that was not yet initialized.
        // The observer below hides it when data arrives.
        this.model.doIfNotInitialized(new Runnable() {
            @Override
            public void run() {
                setShowProgress(true);
            }
        });

        this.model.init();

        this.model.getConferencias().observe(this, new Observer<List<ConferenciaRomaneio>>() {
            @Override
            public void onChanged(@Nullable List<ConferenciaRomaneio> conferenciaRomaneios) {
                ListView listView = findViewById(R.id.romaneios_list);
                // A new adapter is set on every emission, so the list always shows the latest list
                // delivered.
                listView.setAdapter(new ConferenciasRomaneiosListViewAdapter(conferenciaRomaneios, ListaEnvioConferenciasActivity.this));

                setShowProgress(false);
            }
        });

        ListView listView = findViewById(R.id.romaneios_list);

        // Passing false marks the header as not selectable. The header takes position 0, and
        // getItemAtPosition goes through the ListView's header-aware adapter, so position 1
        // returns the first conference.
        listView.addHeaderView(HeaderViewFactory.create(getString(R.string.ROMANEIOS), this), null, false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                ConferenciaRomaneio conferenciaRomaneio = (ConferenciaRomaneio) parent.getItemAtPosition(position);
                Intent intent = new Intent(ListaEnvioConferenciasActivity.this, InformacoesConferenciaActivity.class);
                // InformacoesConferenciaActivity reads this id to load the conference and closes
                // if the extra is missing.
                intent.putExtra("idConferencia", conferenciaRomaneio.getConferencia().getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.envios_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        new LanguageManager();
        switch (menuItem.getItemId()){
            case R.id.purgeConferenciasEnviadasItem:
                this.model.purgeConferenciasEfetivadas();
                break;
        }

        // Returning true marks every menu selection as handled, including ids not matched by the
        // switch.
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_lista_envio_romaneios;
    }
}
