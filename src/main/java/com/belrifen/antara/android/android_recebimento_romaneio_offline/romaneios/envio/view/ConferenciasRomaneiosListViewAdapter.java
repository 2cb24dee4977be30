/*
 * Renders romaneio checks as list rows showing the romaneio number, issue date, a localized status
 * label and a checked-of-total volume count. getView reuses inflated rows through a holder kept in
 * the view tag, and getTxSituacao turns the status enum into a string resource for the status
 * cell.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.SituacaoConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.ConferenciaRomaneio;

import java.util.List;

public class ConferenciasRomaneiosListViewAdapter extends ArrayAdapter<ConferenciaRomaneio> {

    public ConferenciasRomaneiosListViewAdapter(@NonNull final List<ConferenciaRomaneio> objects, final Context context) {
        super(context, R.layout.conferencia_romaneio_list_view, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final ConferenciaRomaneio conferenciaRomaneio = getItem(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            final View rowView = LayoutInflater.from(getContext()).inflate(R.layout.conferencia_romaneio_list_view, parent, false);
            viewHolder.tfNrRomaneio = rowView.findViewById(R.id.tfNrRomaneio);
            viewHolder.tfDtEmissao = rowView.findViewById(R.id.tfDtEmissao);
            viewHolder.tfSituacaoConferencia = rowView.findViewById(R.id.tfSituacaoConferencia);
            viewHolder.tfVolumesConferidos = rowView.findViewById(R.id.tfVolumesConferidos);
            viewHolder.position = position;
            rowView.setTag(viewHolder);
            convertView = rowView;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getNrRomaneio yields an object rather than a String, so it is converted with toString
        // before being set.
        viewHolder.tfNrRomaneio.setText(conferenciaRomaneio.getRomaneioLocal().getNrRomaneio().toString());
        viewHolder.tfDtEmissao.setText(conferenciaRomaneio.getRomaneioLocal().getDtEmissaoFormatted());
        viewHolder.tfSituacaoConferencia.setText(getTxSituacao(conferenciaRomaneio.getConferencia().getSituacaoConferenciaLocal()));
        // Builds the label, a colon, the checked count, a slash and the total; for example 4
        // checked out of 10 gives "<label>: 4/10".
        viewHolder.tfVolumesConferidos.setText(getContext().getString(R.string.VOLUMES_CONFERIDOS) + ": " + conferenciaRomaneio.getQtdeVolumesConferidos() + "/" + conferenciaRomaneio.getQtdeVolumesRomaneio());
        return convertView;
    }

    /**
     * Maps each of three status values to its own string resource by identity comparison;
     * ENCERRADO is shown with the PRE_CONFERENCIA text, not a text of its own name. Any other
     * value, including null, falls through to an empty string, so the status cell is left blank
     * instead of throwing.
     */
    private String getTxSituacao(SituacaoConferenciaLocal situacaoConferenciaLocal) {
        if (situacaoConferenciaLocal == SituacaoConferenciaLocal.EM_ABERTO) {
            return getContext().getString(R.string.EM_ABERTO);
        } else if (situacaoConferenciaLocal == SituacaoConferenciaLocal.ENCERRADO) {
            return getContext().getString(R.string.PRE_CONFERENCIA);
        } else if (situacaoConferenciaLocal == SituacaoConferenciaLocal.EFETIVADO_ANTARA) {
            return getContext().getString(R.string.EFETIVADO_NO_ANTARA);
        }
        return "";
    }

    /**
     * Kept as the row tag so a recycled row skips the four findViewById lookups; position records
     * where the row was first inflated.
     */
    private static class ViewHolder {
        int position;
        TextView tfNrRomaneio;
        TextView tfDtEmissao;
        TextView tfSituacaoConferencia;
        TextView tfVolumesConferidos;
    }

}
