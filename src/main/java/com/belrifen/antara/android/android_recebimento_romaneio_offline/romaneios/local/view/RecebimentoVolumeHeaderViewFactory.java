/*
 * Inflates the volume list header layout without a parent view, so the caller must attach the
 * returned view itself.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.view;

import android.content.Context;
import android.view.View;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;

public class RecebimentoVolumeHeaderViewFactory {
    public static View create( Context context ) {
        return View.inflate( context, R.layout.list_recebimento_volume_header_view, null );
    }
}
