/*
 * Lists the romaneios available for the SugestaoOperacaoEstoqueView received as the sugestao extra
 * and opens DetalhesRomaneioActivity for the one tapped. initialize hands the suggestion to
 * SelecionaRomaneiosViewModel and observes its result to fill the list, or closes the screen when
 * nothing is available. It also adds a header and a click listener to the same ListView. The
 * suggestion is forwarded unchanged to the detail screen, which requires it along with the
 * romaneio id.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.request.retrofit.RequestResultObserver;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.components.HeaderViewFactory;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.domain.SugestaoOperacaoEstoqueView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.ListarRomaneiosResultDTO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.RomaneioView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.model.SelecionaRomaneiosViewModel;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.view.RomaneioListViewAdapter;

public class SelecionaRomaneiosActivity extends ActionBarActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_seleciona_romaneios;
    }

    @Override
    protected void initialize() {
        final SugestaoOperacaoEstoqueView sugestaoOperacaoEstoque = (SugestaoOperacaoEstoqueView) getIntent().getSerializableExtra("sugestao");
        final SelecionaRomaneiosViewModel model = ViewModelProviders.of(this).get(SelecionaRomaneiosViewModel.class);
        // Progress is shown only through the model's first-initialization hook, matching the
        // detail screen.
        model.doIfNotInitialized(new Runnable() {
            @Override
            public void run() {
                setShowProgress(true);
            }
        });
        model.init(sugestaoOperacaoEstoque);
        model.getRomaneios().observe(this, new RequestResultObserver<ListarRomaneiosResultDTO>(this) {
            @Override
            protected void onValueChanged(@Nullable final ListarRomaneiosResultDTO dto) {
                // An empty result shows a notification and finishes this screen; the progress
                // indicator is still cleared below.
                if (dto.getRomaneios().isEmpty()) {
                    processNotification(getString(R.string.NENHUM_ROMANEIO_DISPONIVEL));
                    finish();
                } else {
                    final ListView list = findViewById(R.id.romaneios_list);
                    list.setAdapter(new RomaneioListViewAdapter(dto.getRomaneios(), context));
                }
                setShowProgress(false);
            }

            @Override
            protected void onError(String message) {
                setShowProgress(false);
            }
        });

        // The header is attached here, outside the observer, so it is added once regardless of how
        // many results arrive.
        final ListView list = findViewById(R.id.romaneios_list);
        list.addHeaderView(HeaderViewFactory.create(getString(R.string.ROMANEIOS), this), null, false);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The click position counts the header row, so the item is read from
                // parent.getAdapter(), the ListView's header-wrapping adapter that accounts for
                // the offset, and not from RomaneioListViewAdapter directly. The non-selectable
                // header itself produces no click.
                final RomaneioView romaneioView = (RomaneioView) parent.getAdapter().getItem(position);
                final Intent intent = new Intent(SelecionaRomaneiosActivity.this, DetalhesRomaneioActivity.class);
                // Both extras are mandatory in DetalhesRomaneioActivity, which throws if either is
                // missing.
                intent.putExtra("idRomaneio", romaneioView.getIdRomaneio());
                intent.putExtra("sugestao", sugestaoOperacaoEstoque);
                startActivity(intent);
            }
        });

    }

}
