/*
 * Shows one list of volumes that can come from two sources: volumes still waiting to be checked,
 * and volumes already checked. Each source record is wrapped in a VolumeListView, so a single
 * getView renders both. The static factories and the atualiza methods replace the whole contents,
 * then notify the list once. Checked rows are painted green and unchecked rows white.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.RecebimentoRomaneioVolumeView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.VolumeListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RecebimentoVolumeListViewAdapter extends ArrayAdapter<VolumeListView> {
    /**
     * Caches the row's TextViews in the row's tag, so findViewById runs only when a row is first
     * inflated, not each time it is reused.
     */
    private static class ViewHolder {
        TextView tfNrVolume;
        TextView tfQtPrincipal;
        TextView tfQtGerencial;
        TextView tfConferido;
        int position;
    }

    /**
     * Builds an adapter filled from local volume records that have not been checked yet.
     */
    public static RecebimentoVolumeListViewAdapter aguardando( List<RomaneioVolumeLocal> volumes, Context context )  {
        RecebimentoVolumeListViewAdapter adapter = new RecebimentoVolumeListViewAdapter( context );
        adapter.atualizaAguardando( volumes );
        return adapter;
    }

    /**
     * Builds an adapter filled from volume records that have already been checked.
     */
    public static RecebimentoVolumeListViewAdapter conferidos( List<RecebimentoRomaneioVolumeView> volumes, Context context )  {
        RecebimentoVolumeListViewAdapter adapter = new RecebimentoVolumeListViewAdapter( context );
        adapter.atualizaConferidos( volumes );
        return adapter;
    }



    public RecebimentoVolumeListViewAdapter( Context context ) {
        super(context, R.layout.recebimento_volume_list_view, new ArrayList<>());
        // With automatic notification off, clear and add do not each refresh the list. Only the
        // notifyDataSetChanged at the end of each atualiza method does. ArrayAdapter's
        // notifyDataSetChanged also sets this flag back to true.
        this.setNotifyOnChange( false );
    }

    /**
     * Replaces all items with wrappers of the given volumes. An empty list leaves the adapter
     * empty but still notifies.
     */
    public void atualizaAguardando( List<RomaneioVolumeLocal> volumes) {
        this.clear();

        for(RomaneioVolumeLocal vl: volumes) {
            this.add(new VolumeListView(vl));
        }

        this.notifyDataSetChanged();
    }

    public void atualizaConferidos( List<RecebimentoRomaneioVolumeView> volumes) {
        this.clear();

        for(RecebimentoRomaneioVolumeView vl: volumes) {
            this.add(new VolumeListView(vl));
        }

        this.notifyDataSetChanged();
    }

    @Override
    @NonNull
    public View getView( int position, @Nullable View convertView, @NonNull ViewGroup parent ) {
        // The wrapper at this position. Each value shown below comes from it.
        VolumeListView volume = getItem(position);
        ViewHolder viewHolder;

        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder is created. Otherwise the holder stored in the tag is reused.
        if( convertView == null ) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.recebimento_volume_list_view, parent, false);

            viewHolder.tfNrVolume = convertView.findViewById( R.id.tfNrVolume );
            viewHolder.tfQtPrincipal = convertView.findViewById( R.id.tfQtPrincipal );
            viewHolder.tfQtGerencial = convertView.findViewById( R.id.tfQtGerencial );
            viewHolder.tfConferido = convertView.findViewById( R.id.tfConferido );
            viewHolder.position = position;

            convertView.setTag( viewHolder );
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The formats are handed to VolumeListView, which applies them. "#0.0" keeps at least one
        // integer digit and one decimal, so 12.345 becomes "12.3". "#0.00" turns 7 into "7.00".
        DecimalFormat format1 =new DecimalFormat("#0.0");
        DecimalFormat format2 =new DecimalFormat("#0.00");

        viewHolder.tfNrVolume.setText( volume.getNrVolume() );
        viewHolder.tfQtPrincipal.setText(volume.getQtdePrincipal( format1 ));
        viewHolder.tfQtGerencial.setText( volume.getQtdeGerencial(format2) );
        // Picks the yes or no string resource from the checked flag.
        viewHolder.tfConferido.setText( getContext().getString( volume.isConferido() ? R.string.SIM : R.string.NAO ) );

        // Both branches set a colour because rows are recycled. Without the white branch, a row
        // reused from a checked volume would stay green.
        if ( volume.isConferido() ) {
            convertView.setBackgroundColor(Color.GREEN);
        } else {
            convertView.setBackgroundColor(Color.WHITE);
        }

        return convertView;
    }
}
