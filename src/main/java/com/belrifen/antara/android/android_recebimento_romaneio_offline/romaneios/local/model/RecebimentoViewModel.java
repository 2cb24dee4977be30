/*
 * Drives the reading of volumes for one local romaneio. init asks the repository for a receipt
 * view that is loaded in the background, and two MediatorLiveData fed from that view expose the
 * volumes still waiting and the volumes already read. lerVolume, confirmaInclusaoVolumeImprevisto
 * and desfazerLeitura first save each change through the repository, then edit the lists held
 * inside the current view in place and re-post them so observers redraw. init must run before any
 * other method, because the LiveData fields stay null until then. lerVolume and
 * confirmaInclusaoVolumeImprevisto return without effect while no view has been posted yet.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import antara.systemhaus.com.base.exceptions.Localized;
import antara.systemhaus.com.base.util.StringUtils;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.CodigoBarrasVolume;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.CodigosBarrasVolumes;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.RecebimentoRomaneioView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.RecebimentoRomaneioVolumeView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.SelecaoPorCodigoBarrasResult;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.repository.RecebimentoRepository;

import java.util.List;

public class RecebimentoViewModel extends AndroidViewModel {
	private final RecebimentoRepository repository;
	/**
	 * Set only at the end of init, so init runs its body once per ViewModel instance. A screen
	 * recreated with the same ViewModel keeps the LiveData it already has instead of loading
	 * again.
	 */
	private boolean initialized;
	private LiveData<RecebimentoRomaneioView> recebimentoRomaneio;
	/**
	 * Receives the list returned by the view's getter on each emission. lerVolume and
	 * desfazerLeitura change that list through the view and then re-post it here.
	 */
	private MediatorLiveData<List<RomaneioVolumeLocal>> volumesAguardandoLeitura;
	private MediatorLiveData<List<RecebimentoRomaneioVolumeView>> volumesLidos;

	public RecebimentoViewModel(@NonNull Application application) {
		super(application);
		this.repository = new RecebimentoRepository(application);
	}

	/**
	 * Runs r only while init has not completed. This lets a caller wrap the work that gathers
	 * init's arguments together with the init call, so that work is skipped once the ViewModel is
	 * set up.
	 */
	public void doIfNotInitialized(Runnable r) {
		if (!initialized) {
			r.run();
		}
	}

	public void init(final long idRomaneioLocal) {
		if (!initialized) {
			this.recebimentoRomaneio = repository.getRecebimento(idRomaneioLocal);

			this.volumesAguardandoLeitura = new MediatorLiveData<>();
			// Each view the repository posts is split into its waiting list here. A null view
			// gives a null list, so observers of both mediators must accept null.
			volumesAguardandoLeitura.addSource(recebimentoRomaneio, new Observer<RecebimentoRomaneioView>() {
				@Override
				public void onChanged(@Nullable RecebimentoRomaneioView viewRecebimento) {
					volumesAguardandoLeitura.setValue(viewRecebimento != null
							? viewRecebimento.getVolumesAguardandoConferencia()
							: null);
				}
			});

			this.volumesLidos = new MediatorLiveData<>();
			volumesLidos.addSource(recebimentoRomaneio, new Observer<RecebimentoRomaneioView>() {
				@Override
				public void onChanged(@Nullable RecebimentoRomaneioView viewRecebimento) {
					volumesLidos.setValue(viewRecebimento != null ? viewRecebimento.getVolumesLidos() : null);
				}
			});

			initialized = true;
		}
	}

	public LiveData<RecebimentoRomaneioView> getRecebimentoRomaneio() {
		return recebimentoRomaneio;
	}

	public LiveData<List<RomaneioVolumeLocal>> getVolumesAguardandoLeitura() {
		return volumesAguardandoLeitura;
	}

	public LiveData<List<RecebimentoRomaneioVolumeView>> getVolumesLidos() {
		return volumesLidos;
	}

	/**
	 * Returns null when no view is loaded yet, when the code is blank or malformed, or when
	 * parsing or saving throws. Otherwise it returns the selection whatever its type, so the
	 * caller decides what to do with types not handled here. Only a CONFERENCIA_DE_VOLUME result
	 * changes stored or in-memory state.
	 */
	public SelecaoPorCodigoBarrasResult lerVolume(String txCodigoBarras) {
		RecebimentoRomaneioView recebimentoRomaneioView = recebimentoRomaneio.getValue();
		if (recebimentoRomaneioView == null) {
			return null;
		}

		if (StringUtils.isBlank(txCodigoBarras)) {
			Toast.makeText(getApplication(), getApplication().getString(R.string.INFORME_O_CODIGO_DO_VOLUME_A_SER_LIDO), Toast.LENGTH_SHORT).show();
			return null;
		}
		else if (txCodigoBarras.length() <= 2 || !(txCodigoBarras.startsWith("VO") || txCodigoBarras.startsWith("TA"))) {
			Toast.makeText(getApplication(), getApplication().getString(R.string.CODIGO_DE_BARRAS_INVALIDO), Toast.LENGTH_SHORT).show();
			return null;
		}

		try {
			CodigoBarrasVolume cbv = CodigosBarrasVolumes.of(txCodigoBarras);
			SelecaoPorCodigoBarrasResult selecao = cbv.selecionar(recebimentoRomaneioView);
			// An already conferred volume shows a message but still returns the selection, so the
			// caller can see what matched.
			if (selecao.getTipo() == SelecaoPorCodigoBarrasResult.Tipo.VOLUME_JA_SELECIONADO) {
				Toast.makeText(getApplication(), getApplication().getString(R.string.ESTE_VOLUME_JA_FOI_CONFERIDO), Toast.LENGTH_SHORT).show();
			}
			else if (selecao.getTipo() == SelecaoPorCodigoBarrasResult.Tipo.CONFERENCIA_DE_VOLUME) {
				RecebimentoRomaneioVolumeView volumeLido = new RecebimentoRomaneioVolumeView();
				volumeLido.setTxCodigoBarrasLido(txCodigoBarras);
				volumeLido.setVolume(selecao.getVolume());
				repository.confereVolume(recebimentoRomaneioView.getRomaneio().getId(), volumeLido);
				// The matched volume moves from the waiting list to the read list. sortVolumes
				// then reorders the view's lists before both mediators re-post them.
				recebimentoRomaneioView.getVolumesAguardandoConferencia().remove(selecao.getVolume());
				recebimentoRomaneioView.getVolumesLidos().add(volumeLido);
				recebimentoRomaneioView.sortVolumes();
				updateVolumesAguardandoLeitura();
				updateVolumesLidos();
			}

			return selecao;
		} catch(Exception ex) {
			// Only a code that can't be parsed is invalid. Any other failure, such as a storage
			// error while saving the read, shows its own text; the lists change only after the save.
			String mensagem = ex instanceof NumberFormatException || ex instanceof Localized
					? getApplication().getString(R.string.CODIGO_DE_BARRAS_INVALIDO) : ex.toString();
			Toast.makeText(getApplication(), mensagem, Toast.LENGTH_SHORT).show();
			return null;
		}
	}

	/**
	 * Records a read that has no planned volume, so only the scanned code is stored. Only the read
	 * list grows and the waiting list is left as it is. The referente argument is not used in this
	 * method.
	 */
	public void confirmaInclusaoVolumeImprevisto(String codigoLeitura, SelecaoPorCodigoBarrasResult referente) {
		final RecebimentoRomaneioView recebimentoRomaneioView = recebimentoRomaneio.getValue();
		if (recebimentoRomaneioView != null) {
			RecebimentoRomaneioVolumeView volumeLido = new RecebimentoRomaneioVolumeView();
			volumeLido.setTxCodigoBarrasLido(codigoLeitura);
			repository.confereVolume(recebimentoRomaneioView.getRomaneio().getId(), volumeLido);
			recebimentoRomaneioView.getVolumesLidos().add(volumeLido);
			recebimentoRomaneioView.sortVolumes();
			updateVolumesLidos();
		}
	}

	/**
	 * Reverses a read. It deletes the stored row, drops the entry from the read list, and returns
	 * the planned volume to the waiting list when the read had one. A read stored by code alone
	 * just disappears. This needs a loaded view.
	 */
	public void desfazerLeitura(RecebimentoRomaneioVolumeView volumeLido) {
		final RecebimentoRomaneioView recebimentoRomaneioView = recebimentoRomaneio.getValue();
		repository.desfazLeitura(recebimentoRomaneioView.getRomaneio().getId(), volumeLido);
		recebimentoRomaneioView.getVolumesLidos().remove(volumeLido);
		if (volumeLido.getVolume() != null) {
			recebimentoRomaneioView.getVolumesAguardandoConferencia().add(volumeLido.getVolume());
		}
		recebimentoRomaneioView.sortVolumes();
		updateVolumesAguardandoLeitura();
		updateVolumesLidos();
	}

	/**
	 * The list was changed in place, and that alone notifies no one. Posting the mediator's own
	 * current value makes LiveData deliver it to observers again, later and on the main thread.
	 */
	private void updateVolumesAguardandoLeitura() {
		volumesAguardandoLeitura.postValue(volumesAguardandoLeitura.getValue());
	}

	private void updateVolumesLidos() {
		volumesLidos.postValue(volumesLidos.getValue());
	}

	/**
	 * Reads of unexpected codes never enter the waiting list, so they do not affect this result.
	 * Only planned volumes that have not been read yet keep it false.
	 */
	public boolean isTodosVolumesLidos() {
		RecebimentoRomaneioView recebimentoRomaneioView = recebimentoRomaneio.getValue();
		return recebimentoRomaneioView.getVolumesAguardandoConferencia().isEmpty();
	}

	/**
	 * Closes the conference of the romaneio currently held in the view. The repository call does
	 * nothing when no read has ever been saved for it.
	 */
	public void encerrarConferencia() {
		repository.encerrarConferencia(recebimentoRomaneio.getValue().getRomaneio().getId());
	}
}
