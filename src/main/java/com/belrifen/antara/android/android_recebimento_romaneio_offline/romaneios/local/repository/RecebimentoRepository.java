/*
 * Saves and loads the conference of a local romaneio. getRecebimento reads the romaneio, its
 * planned volumes and the reads already saved in one transaction in a background task, then posts
 * the combined view. confereVolume and desfazLeitura insert and delete VolumeConferido rows under
 * the romaneio's ConferenciaLocal, and encerrarConferencia closes it. The conference row is
 * created only by the first saved read, so undoing or closing does nothing before that.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import antara.systemhaus.com.base.util.task.Do;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.LocalDatabase;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.ConferenciaLocalDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.VolumeConferidoDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.ConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.SituacaoConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.VolumeConferido;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.RecebimentoRomaneioView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.RecebimentoRomaneioViewFactory;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain.RecebimentoRomaneioVolumeView;

import java.util.List;

public class RecebimentoRepository {
	private final LocalDatabase database;

	public RecebimentoRepository(Context context) {
		this.database = LocalDatabase.get(context);
	}

	/**
	 * The returned LiveData starts empty and gets a single postValue once the load finishes. Later
	 * database changes are not re-queried, which is why the ViewModel keeps its lists up to date
	 * in memory. The transaction makes the three reads one consistent snapshot.
	 */
	public LiveData<RecebimentoRomaneioView> getRecebimento(final long idRomaneioLocal) {
		final MutableLiveData<RecebimentoRomaneioView> recebimento = new MutableLiveData<>();
		Do.later(new Runnable() {
			@Override
			public void run() {
				database.runInTransaction(new Runnable() {
					@Override
					public void run() {
						RomaneioLocal romaneio = database.romaneioLocalDAO().load(idRomaneioLocal);
						List<RomaneioVolumeLocal> volumesPlanejados = database.romaneioVolumeLocalDAO().listarVolumes(idRomaneioLocal);
						List<VolumeConferido> volumesConferidos = database.volumeConferidoDAO().getVolumesConferidos(idRomaneioLocal);
						RecebimentoRomaneioView view = new RecebimentoRomaneioViewFactory().of(romaneio).with(volumesPlanejados).conferidos(volumesConferidos).create();
						recebimento.postValue(view);
					}
				});
			}
		});

		return recebimento;
	}

	public void confereVolume(final long idRomaneioLocal, final RecebimentoRomaneioVolumeView volumeView) {
		Do.andWait(new Runnable() {
			@Override
			public void run() {
				database.runInTransaction(new Runnable() {
					@Override
					public void run() {
						// For example, the first read for romaneio 12 finds no conference, creates
						// one with state EM_ABERTO, and takes the id returned by save so the read
						// row can point to it. Later reads reuse that row.
						ConferenciaLocal conferencia = database.conferenciaLocalDAO().getConferencia(idRomaneioLocal);
						if (conferencia == null) {
							conferencia = new ConferenciaLocal();
							conferencia.setIdRomaneio(idRomaneioLocal);
							conferencia.setSituacaoConferenciaLocal(SituacaoConferenciaLocal.EM_ABERTO);
							long id = database.conferenciaLocalDAO().save(conferencia);
							conferencia.setId(id);
						}

						VolumeConferido vc = new VolumeConferido();
						vc.setIdConferencia(conferencia.getId());
						vc.setTxCodigoLido(volumeView.getTxCodigoBarrasLido());
						// A read of an unexpected code carries no volume, so idVolume is left
						// unset and the scanned text is the only thing that identifies the row.
						if (volumeView.getVolume() != null) { vc.setIdVolume(volumeView.getVolume().getId()); }

						database.volumeConferidoDAO().save(vc);
					}
				});
			}
		});
	}

	public void desfazLeitura(final long idRomaneioLocal, final RecebimentoRomaneioVolumeView volume) {
		Do.andWait(new Runnable() {
			@Override
			public void run() {
				database.runInTransaction(new Runnable() {
					@Override
					public void run() {
						VolumeConferidoDAO dao = database.volumeConferidoDAO();
						ConferenciaLocal conferencia = database.conferenciaLocalDAO().getConferencia(idRomaneioLocal);
						if (conferencia != null) {
							VolumeConferido vcParaRemover = null;
							// A planned read is found by volume id and an unexpected one by its
							// scanned code, which matches how confereVolume stored each kind. When
							// nothing matches, nothing is deleted.
							if (volume.getVolume() != null) {
								vcParaRemover = dao.getByVolume(conferencia.getId(), volume.getVolume().getId());
							}
							else {
								vcParaRemover = dao.getByCodigoBarras(conferencia.getId(), volume.getTxCodigoBarrasLido());
							}

							if (vcParaRemover != null) {
								dao.delete(vcParaRemover);
							}
						}
					}
				});
			}
		});
	}

	public void encerrarConferencia(final long idRomaneioLocal) {
		// The DAO is fetched on the calling thread and used inside the task. Only the conference
		// state changes to ENCERRADO, and its reads stay in place.
		final ConferenciaLocalDAO dao = database.conferenciaLocalDAO();
		Do.andWait(new Runnable() {
			@Override
			public void run() {
				database.runInTransaction(new Runnable() {
					@Override
					public void run() {
						ConferenciaLocal conferencia = dao.getConferencia(idRomaneioLocal);
						if (conferencia != null) {
							conferencia.setSituacaoConferenciaLocal(SituacaoConferenciaLocal.ENCERRADO);
							dao.update(conferencia);
						}
					}
				});
			}
		});
	}
}
