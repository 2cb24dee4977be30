/*
 * Stores and queries romaneios downloaded to the device, together with their volumes. Each
 * romaneio has a local generated id and an external idAntara. save inserts a romaneio and its
 * volumes in one transaction and refuses an idAntara that is already stored, while the query
 * methods return the DAO results directly.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.repository;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import antara.systemhaus.com.base.exceptions.AndroidRuntimeException;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.LocalDatabase;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.RomaneioLocalDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.RomaneioVolumeLocalDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.RomaneioLocalComContagemVolumes;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.RomaneioLocalComVolumes;

import java.util.List;

public class RomaneiosLocaisRepository {
	private final LocalDatabase database;
	private final RomaneioLocalDAO dao;
	private final RomaneioVolumeLocalDAO volumeDao;

	public RomaneiosLocaisRepository(Context context) {
		this.database = LocalDatabase.get(context);
		this.dao = database.romaneioLocalDAO();
		this.volumeDao = database.romaneioVolumeLocalDAO();
	}

	/**
	 * The DAO returns a count of rows with this idAntara, and any positive value means the
	 * romaneio is already saved.
	 */
	public boolean exists(Integer idAntara) {
		return dao.existsWithIdAntara(idAntara) > 0;
	}

	public List<Integer> getIdsSalvos() {
		return dao.listarIdsAntaraSalvos();
	}

	public void save(final RomaneioLocal romaneio, final List<RomaneioVolumeLocal> volumes) {
		database.runInTransaction(new Runnable() {
			@Override
			public void run() {
				// The duplicate check runs inside the transaction and throws before anything is
				// inserted, so a refused romaneio leaves no rows behind.
				if (exists(romaneio.getIdAntara()))
					throw new AndroidRuntimeException(R.string.ESTE_ROMANEIO_JA_ESTA_SALVO_NO_APARELHO);
				long idSalvo = dao.save(romaneio);
				for(RomaneioVolumeLocal v : volumes) {
					// Each volume is linked to the id generated for the new romaneio. For example,
					// if the romaneio is saved as id 9, every volume in the list gets
					// idRomaneioLocal 9 before it is inserted.
					v.setIdRomaneioLocal(idSalvo);
					volumeDao.save(v);
				}
 			}
		});
	}

	public LiveData<List<RomaneioLocalComContagemVolumes>> getRomaneiosNaoRecebidos() {
		return dao.getRomaneiosNaoRecebidos();
	}

	public LiveData<RomaneioLocalComVolumes> getDetalhesRomaneioLocal(long idRomaneioLocal) {
		return dao.getDetalhesRomaneioLocal(idRomaneioLocal);
	}

	/**
	 * The delete runs on the caller's thread with no transaction or background task of its own.
	 * VisualizaRomaneioLocalViewModel calls it inside Do.andWait.
	 */
	public void delete(RomaneioLocal romaneio) {
		dao.delete(romaneio);
	}
}
