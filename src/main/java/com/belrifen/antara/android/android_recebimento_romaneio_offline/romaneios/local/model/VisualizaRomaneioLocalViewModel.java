/*
 * Holds one local romaneio with its volumes for a detail screen and deletes it on request. init
 * binds to the repository's LiveData for the given id only once, and excluir reads that LiveData's
 * current value. Deleting therefore needs the query to have emitted a value first.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import antara.systemhaus.com.base.util.task.Do;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.RomaneioLocalComVolumes;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.repository.RomaneiosLocaisRepository;

public class VisualizaRomaneioLocalViewModel extends AndroidViewModel {
	private RomaneiosLocaisRepository repository;
	private LiveData<RomaneioLocalComVolumes> romaneio;
	private boolean initialized;

	public VisualizaRomaneioLocalViewModel(@NonNull Application application) {
		super(application);
		this.repository = new RomaneiosLocaisRepository(application);
	}

	public void doIfNotInitialized(Runnable r) {
		if (!initialized) {
			r.run();
		}
	}

	/**
	 * Later calls are ignored even with another id. For example, init(5) followed by init(7) keeps
	 * romaneio 5.
	 */
	public void init(long idRomaneio) {
		if (!initialized) {
			this.romaneio = repository.getDetalhesRomaneioLocal(idRomaneio);
			initialized = true;
		}
	}

	public LiveData<RomaneioLocalComVolumes> getRomaneio() {
		return romaneio;
	}

	/**
	 * Deletes the romaneio entity taken from the current LiveData value, running the delete
	 * through Do.andWait instead of calling the repository directly.
	 */
	public void excluir() {
		Do.andWait(new Runnable() {
			@Override
			public void run() {
				RomaneioLocalComVolumes romaneioLocal = romaneio.getValue();
				repository.delete(romaneioLocal.getRomaneio());
			}
		});
	}
}
