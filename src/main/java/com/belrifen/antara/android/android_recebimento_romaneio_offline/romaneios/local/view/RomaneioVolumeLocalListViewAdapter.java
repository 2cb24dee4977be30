/*
 * Renders each local volume record as a list row showing the volume number, the product as
 * code-name, and both quantities with their units. The adapter is backed by the list given to the
 * constructor, and it reuses rows through a tag-held ViewHolder.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;

import java.text.DecimalFormat;
import java.util.List;

public class RomaneioVolumeLocalListViewAdapter extends ArrayAdapter<RomaneioVolumeLocal> {
    /**
     * Holds the row's TextViews so they are looked up once per inflated row rather than on every
     * bind.
     */
    private static class ViewHolder {
        TextView tfVolume;
        TextView tfProduto;
        TextView tfQtPrincipal;
        TextView tfQtGerencial;
        TextView tfUnidadePrincipal;
        TextView tfUnidadeGerencial;
        int position;
    }

    public RomaneioVolumeLocalListViewAdapter( List<RomaneioVolumeLocal> volumes, Context context ) {
        // The given list backs the adapter, and each row uses volume_list_view.
        super( context, R.layout.volume_list_view, volumes );
    }

    @Override @NonNull
    public View getView( int position, @Nullable View convertView, @NonNull ViewGroup parent ) {
        RomaneioVolumeLocal volume = getItem(position);
        ViewHolder viewHolder;

        // Only a fresh row is inflated and gets a holder. A recycled row brings its holder back
        // through getTag.
        if( convertView == null ) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.volume_list_view, parent, false);

            viewHolder.tfVolume = convertView.findViewById( R.id.tfVolume );
            viewHolder.tfProduto = convertView.findViewById( R.id.tfProduto );
            viewHolder.tfQtPrincipal = convertView.findViewById( R.id.tfQtPrincipal );
            viewHolder.tfQtGerencial = convertView.findViewById( R.id.tfQtGerencial );
            viewHolder.tfUnidadePrincipal = convertView.findViewById( R.id.tfUnidadePrincipal );
            viewHolder.tfUnidadeGerencial = convertView.findViewById( R.id.tfUnidadeGerencial );
            viewHolder.position = position;

            convertView.setTag( viewHolder );
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DecimalFormat format =new DecimalFormat("#0.00");

        // Calls toString on the volume number, so the number must be non-null.
        viewHolder.tfVolume.setText( volume.getNrVolume().toString() );
        // Joins code and name with a dash, so code 15 and name "Parafuso" show "15-Parafuso".
        viewHolder.tfProduto.setText( volume.getCdProduto() + "-" + volume.getNmProduto() );
        // The "#0.00" pattern always shows two decimals, so 2.5 shows as "2.50" and 0 as "0.00".
        viewHolder.tfQtPrincipal.setText( format.format(volume.getQtdePrincipal() ) );
        viewHolder.tfQtGerencial.setText( format.format(volume.getQtdeGerencial() )) ;
        // Unit codes are set as returned, with no formatting.
        viewHolder.tfUnidadePrincipal.setText( volume.getCdUnidadePrincipal() );
        viewHolder.tfUnidadeGerencial.setText( volume.getCdUnidadeGerencial() );

        return convertView;
    }
}
