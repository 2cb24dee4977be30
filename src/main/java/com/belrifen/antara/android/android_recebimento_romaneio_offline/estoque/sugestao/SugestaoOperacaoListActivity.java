/*
 * Loads stock operation suggestions through SugestaoOperacaoListViewModel and hands one back to
 * the calling activity as the extra "sugestao". If the list is empty, a toast is shown and the
 * screen finishes with RESULT_CANCELED. A single suggestion is returned at once with RESULT_OK,
 * and nothing is shown. With two or more suggestions the list is displayed, and the tapped item is
 * returned with RESULT_OK. A load error also finishes the screen with RESULT_CANCELED.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.request.retrofit.RequestResultObserver;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.domain.SugestaoOperacaoEstoqueList;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.domain.SugestaoOperacaoEstoqueView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.model.SugestaoOperacaoListViewModel;


public class SugestaoOperacaoListActivity extends ActionBarActivity {
    @Override
    protected void initialize() {
        SugestaoOperacaoListViewModel model = ViewModelProviders.of(this).get(SugestaoOperacaoListViewModel.class);
        model.init();

        model.getSugestoes().observe(this, new RequestResultObserver<SugestaoOperacaoEstoqueList>(this) {
            @Override
            protected void onValueChanged(@Nullable SugestaoOperacaoEstoqueList value) {
                // A null value is ignored, and the screen stays as it is.
                if (value != null) {
                    if (value.getSugestoesList().isEmpty()) {
                        Toast.makeText(SugestaoOperacaoListActivity.this, "Stock operation suggestion is required for this transaction.", Toast.LENGTH_SHORT).show();
                        SugestaoOperacaoListActivity.this.setResult(Activity.RESULT_CANCELED);
                        SugestaoOperacaoListActivity.this.finish();
                    } else {
                        // Exactly one suggestion leaves nothing to choose, so it is returned
                        // directly; with two or more, the adapter shows each item through
                        // toString(), which gives the origin and destination names on two lines.
                        if (value.getSugestoesList().size() == 1){
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("sugestao", value.getSugestoesList().get(0));
                            SugestaoOperacaoListActivity.this.setResult(Activity.RESULT_OK, returnIntent);
                            SugestaoOperacaoListActivity.this.finish();
                        } else {
                            ListView listView = findViewById(R.id.sugestaoOperacaoList);
                            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, android.R.id.text1, value.getSugestoesList()));
                        }
                    }
                }
            }

            @Override
            protected void onError(String error) {
                // On error the screen finishes with RESULT_CANCELED and no "sugestao" extra, so
                // the caller gets no suggestion.
                SugestaoOperacaoListActivity.this.setResult(Activity.RESULT_CANCELED);
                SugestaoOperacaoListActivity.this.finish();
            }
        });

        // The click listener is set before any data arrives, but it can only fire once the adapter
        // has been set, which happens only in the two-or-more case.
        ListView list = findViewById(R.id.sugestaoOperacaoList);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent returnIntent = new Intent();
                // The cast picks the Serializable overload of putExtra, which can carry the
                // suggestion back to the caller because SugestaoOperacaoEstoqueView implements
                // Serializable.
                returnIntent.putExtra("sugestao", (SugestaoOperacaoEstoqueView)parent.getItemAtPosition(position));
                setResult(Activity.RESULT_OK, returnIntent);
                finish();

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sugestao_operacao_list;
    }
}
