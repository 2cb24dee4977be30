/*
 * Shows each volume of a shipment as one row in a ListView, built on ArrayAdapter over the list
 * passed in. getView inflates volume_list_view once per recycled row and caches its six TextViews
 * in a ViewHolder stored as the row's tag. Every call, including calls that reuse a row, rebinds
 * the texts from the item at that position. This keeps recycled rows from showing stale data.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.DetalhesRomaneioVolumeView;

import java.text.DecimalFormat;
import java.util.List;

public class DetalhesRomaneioVolumeListViewAdapter extends ArrayAdapter<DetalhesRomaneioVolumeView> {

    public DetalhesRomaneioVolumeListViewAdapter(List<DetalhesRomaneioVolumeView> volumes, Context context) {
        // The same layout id is also inflated in getView, so ArrayAdapter's own default binding is
        // never used.
        super(context, R.layout.volume_list_view, volumes);
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View listItemView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder; // view lookup cache stored in tag

        DetalhesRomaneioVolumeView volume = getItem(position);

        // A null listItemView means the ListView has no row to recycle, so a new one is inflated
        // and its views are looked up once.
        if (listItemView == null) {
            viewHolder = new ViewHolder();

            // Passing parent with attachToRoot false keeps the layout's own parameters without
            // attaching the row twice.
            listItemView = LayoutInflater.from(getContext()).inflate(R.layout.volume_list_view, parent, false);

            viewHolder.tfVolume = listItemView.findViewById(R.id.tfVolume);
            viewHolder.tfProduto = listItemView.findViewById(R.id.tfProduto);
            viewHolder.tfQtPrincipal = listItemView.findViewById(R.id.tfQtPrincipal);
            viewHolder.tfQtGerencial = listItemView.findViewById(R.id.tfQtGerencial);
            viewHolder.tfUnidadePrincipal = listItemView.findViewById(R.id.tfUnidadePrincipal);
            viewHolder.tfUnidadeGerencial = listItemView.findViewById(R.id.tfUnidadeGerencial);
            viewHolder.position = position;

            listItemView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) listItemView.getTag();
        }

        // The "#0.00" pattern always gives two decimals and at least one integer digit. For
        // example, 3.5 becomes "3.50", 0.456 becomes "0.46" and 0 becomes "0.00".
        DecimalFormat df = new DecimalFormat("#0.00");

        viewHolder.tfVolume.setText(volume.getNrVolume().toString());
        // The product is shown as code and name joined by a hyphen, for example "123-Parafuso".
        viewHolder.tfProduto.setText(volume.getCdProduto() + "-" + volume.getNmProduto());
        viewHolder.tfQtPrincipal.setText(df.format(volume.getQtdePrincipal()));
        viewHolder.tfQtGerencial.setText(df.format(volume.getQtdeGerencial()));
        viewHolder.tfUnidadePrincipal.setText(volume.getCdUnidadePrincipal());
        viewHolder.tfUnidadeGerencial.setText(volume.getCdUnidadeGerencial());

        return listItemView;
    }

    // ViewHolder pattern
    private static class ViewHolder {
        TextView tfVolume;
        TextView tfProduto;
        TextView tfQtPrincipal;
        TextView tfQtGerencial;
        TextView tfUnidadePrincipal;
        TextView tfUnidadeGerencial;
        int position;
    }
}
