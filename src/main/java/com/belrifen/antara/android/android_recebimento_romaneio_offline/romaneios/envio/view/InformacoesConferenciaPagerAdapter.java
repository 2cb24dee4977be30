/*
 * Supplies three fixed pages, VolumesConferidosFragment, VolumesNaoLidosFragment and
 * VolumesImprevistosFragment, in that order, with titles from string resources. The indexes in
 * getItem and getPageTitle must stay aligned with each other and with getCount.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.VolumesConferidosFragment;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.VolumesImprevistosFragment;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.VolumesNaoLidosFragment;

public class InformacoesConferenciaPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only to resolve the page title strings.
     */
    private final Context context;

    public InformacoesConferenciaPagerAdapter(final FragmentManager fm, final Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment for a position yet, so
        // each page's fragment is built once while the manager keeps it. A position beyond 2
        // yields null.
        switch (position) {
            case 0:
                return new VolumesConferidosFragment();
            case 1:
                return new VolumesNaoLidosFragment();
            case 2:
                return new VolumesImprevistosFragment();
        }
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.CONFERIDOS);
            case 1:
                return context.getString(R.string.NAO_LIDOS);
            case 2:
                return context.getString(R.string.NAO_PREVISTOS);
        }
        // Positions outside 0-2 defer to the base class, which returns null.
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        // Must equal the number of cases handled above.
        return 3;
    }

}
