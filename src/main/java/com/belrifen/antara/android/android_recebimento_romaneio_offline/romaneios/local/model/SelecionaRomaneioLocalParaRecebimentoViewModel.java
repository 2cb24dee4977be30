/*
 * Supplies a selection screen with the local romaneios that have not been received yet, each with
 * its volume count. init fetches that LiveData from RomaneiosLocaisRepository once per ViewModel
 * instance, and getRomaneiosNaoRecebidos returns null before init has run.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.RomaneioLocalComContagemVolumes;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.repository.RomaneiosLocaisRepository;

import java.util.List;

public class SelecionaRomaneioLocalParaRecebimentoViewModel extends AndroidViewModel {
	private RomaneiosLocaisRepository repository;
	private LiveData<List<RomaneioLocalComContagemVolumes>> romaneiosNaoRecebidos;
	private boolean initialized;

	public SelecionaRomaneioLocalParaRecebimentoViewModel(@NonNull Application application) {
		super(application);
		this.repository = new RomaneiosLocaisRepository(application);
	}

	/**
	 * Runs r only until init has completed, so setup work placed in r is skipped when the screen
	 * is recreated.
	 */
	public void doIfNotInitialized(Runnable r) {
		if (!initialized) {
			r.run();
		}
	}

	public void init() {
		if (!initialized) {
			this.romaneiosNaoRecebidos = repository.getRomaneiosNaoRecebidos();
			initialized = true;
		}
	}

	public LiveData<List<RomaneioLocalComContagemVolumes>> getRomaneiosNaoRecebidos() {
		return romaneiosNaoRecebidos;
	}
}
