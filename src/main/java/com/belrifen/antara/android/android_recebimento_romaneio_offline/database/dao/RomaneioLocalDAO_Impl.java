/*
 * Provides SQLite access through Room for locally stored romaneios (the romaneios_locais table)
 * and their volumes. Writes go through adapters and a shared statement that the constructor builds
 * once and every call reuses; each write runs in its own transaction. One-shot reads map cursor
 * rows to RomaneioLocal, return null when nothing matches, and release their query in a finally
 * block. The two LiveData reads re-run their query whenever Room's invalidation tracker reports a
 * change to the tables they read. The details read fills each romaneio's volume list with a second
 * query, inside the same transaction as the first.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.RomaneioLocalComContagemVolumes;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.RomaneioLocalComVolumes;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class RomaneioLocalDAO_Impl implements RomaneioLocalDAO {
  /**
   * Database that every statement, query, transaction and invalidation observer in this class runs
   * against; it is supplied once through the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT used by save; the twelve placeholders match the column list in
   * order, so a new column must be added to both the SQL and bind at the same position.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRomaneioLocal;

  /**
   * Deletes a row by matching the entity's id_romaneio; only the id is bound, so the entity's
   * other fields play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRomaneioLocal;

  /**
   * Delete-by-id statement that is compiled once and borrowed with acquire and release.
   * Delete(Long) must hand it back so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Builds the adapters and the shared statement once. Creating them compiles no SQL yet; each
   * statement is compiled when it is first used.
   */
  public RomaneioLocalDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRomaneioLocal = new EntityInsertionAdapter<RomaneioLocal>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `romaneios_locais`(`id_romaneio`,`id_romaneio_antara`,`nr_romaneio`,`cd_tipo_romaneio`,`nm_tipo_romaneio`,`cd_cliente`,`nm_fantasia_cliente`,`dt_emissao_formatted`,`cd_empresa`,`id_operacao_saida`,`id_operacao_entrada`,`nm_usuario`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RomaneioLocal value) {
        // Each nullable field is bound as SQL NULL when absent, because the wrapper type cannot be
        // unboxed into bindLong without a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdAntara() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdAntara());
        }
        if (value.getNrRomaneio() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNrRomaneio());
        }
        if (value.getCdTipoRomaneio() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCdTipoRomaneio());
        }
        if (value.getNmTipoRomaneio() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNmTipoRomaneio());
        }
        if (value.getCdCliente() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCdCliente());
        }
        if (value.getNmFantasiaCliente() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNmFantasiaCliente());
        }
        if (value.getDtEmissaoFormatted() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDtEmissaoFormatted());
        }
        if (value.getCdEmpresa() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCdEmpresa());
        }
        if (value.getIdOperacaoSaida() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getIdOperacaoSaida());
        }
        if (value.getIdOperacaoEntrada() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIdOperacaoEntrada());
        }
        if (value.getNmUsuario() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNmUsuario());
        }
      }
    };
    this.__deletionAdapterOfRomaneioLocal = new EntityDeletionOrUpdateAdapter<RomaneioLocal>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `romaneios_locais` WHERE `id_romaneio` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RomaneioLocal value) {
        // A null id is bound as NULL, and "id_romaneio = NULL" is never true in SQL, so such an
        // entity deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the entity deletion adapter, but the caller supplies the key directly
        // instead of passing a whole RomaneioLocal.
        final String _query = "DELETE FROM romaneios_locais WHERE id_romaneio = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one romaneio and returns the row id that SQLite reports for it. With INSERT OR ABORT,
   * a constraint conflict throws before setTransactionSuccessful runs, so endTransaction rolls the
   * insert back and no id is returned.
   */
  @Override
  public long save(RomaneioLocal romaneioLocal) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRomaneioLocal.insertAndReturnId(romaneioLocal);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction in finally releases the database lock even when the insert throws;
      // the write is committed only if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RomaneioLocal romaneioLocal) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfRomaneioLocal.handle(romaneioLocal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Long id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, id);
      }
      // The number of affected rows (0 or 1 per id) is discarded, so the caller cannot tell
      // whether the row existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, and in finally, so a failed
      // delete still returns it for reuse.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public RomaneioLocal load(long idRomaneio) {
    final String _sql = "SELECT * FROM romaneios_locais WHERE id_romaneio = ?";
    // The query is borrowed from Room's pool with one argument slot and must be released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idRomaneio);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before reading any row. A missing column
      // throws IllegalArgumentException instead of silently reading the wrong one.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_romaneio");
      final int _cursorIndexOfIdAntara = _cursor.getColumnIndexOrThrow("id_romaneio_antara");
      final int _cursorIndexOfNrRomaneio = _cursor.getColumnIndexOrThrow("nr_romaneio");
      final int _cursorIndexOfCdTipoRomaneio = _cursor.getColumnIndexOrThrow("cd_tipo_romaneio");
      final int _cursorIndexOfNmTipoRomaneio = _cursor.getColumnIndexOrThrow("nm_tipo_romaneio");
      final int _cursorIndexOfCdCliente = _cursor.getColumnIndexOrThrow("cd_cliente");
      final int _cursorIndexOfNmFantasiaCliente = _cursor.getColumnIndexOrThrow("nm_fantasia_cliente");
      final int _cursorIndexOfDtEmissaoFormatted = _cursor.getColumnIndexOrThrow("dt_emissao_formatted");
      final int _cursorIndexOfCdEmpresa = _cursor.getColumnIndexOrThrow("cd_empresa");
      final int _cursorIndexOfIdOperacaoSaida = _cursor.getColumnIndexOrThrow("id_operacao_saida");
      final int _cursorIndexOfIdOperacaoEntrada = _cursor.getColumnIndexOrThrow("id_operacao_entrada");
      final int _cursorIndexOfNmUsuario = _cursor.getColumnIndexOrThrow("nm_usuario");
      final RomaneioLocal _result;
      // Only the first row is read; since the lookup is on id_romaneio, at most one row is
      // expected.
      if(_cursor.moveToFirst()) {
        _result = new RomaneioLocal();
        final Long _tmpId;
        // Numeric columns are checked with isNull first, because getLong and getInt return 0 for
        // NULL and would turn a missing value into a real-looking zero.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpIdAntara;
        if (_cursor.isNull(_cursorIndexOfIdAntara)) {
          _tmpIdAntara = null;
        } else {
          _tmpIdAntara = _cursor.getInt(_cursorIndexOfIdAntara);
        }
        _result.setIdAntara(_tmpIdAntara);
        final Integer _tmpNrRomaneio;
        if (_cursor.isNull(_cursorIndexOfNrRomaneio)) {
          _tmpNrRomaneio = null;
        } else {
          _tmpNrRomaneio = _cursor.getInt(_cursorIndexOfNrRomaneio);
        }
        _result.setNrRomaneio(_tmpNrRomaneio);
        final String _tmpCdTipoRomaneio;
        // Text columns need no isNull check: for SQLite cursors getString already returns null
        // when the column is NULL.
        _tmpCdTipoRomaneio = _cursor.getString(_cursorIndexOfCdTipoRomaneio);
        _result.setCdTipoRomaneio(_tmpCdTipoRomaneio);
        final String _tmpNmTipoRomaneio;
        _tmpNmTipoRomaneio = _cursor.getString(_cursorIndexOfNmTipoRomaneio);
        _result.setNmTipoRomaneio(_tmpNmTipoRomaneio);
        final Integer _tmpCdCliente;
        if (_cursor.isNull(_cursorIndexOfCdCliente)) {
          _tmpCdCliente = null;
        } else {
          _tmpCdCliente = _cursor.getInt(_cursorIndexOfCdCliente);
        }
        _result.setCdCliente(_tmpCdCliente);
        final String _tmpNmFantasiaCliente;
        _tmpNmFantasiaCliente = _cursor.getString(_cursorIndexOfNmFantasiaCliente);
        _result.setNmFantasiaCliente(_tmpNmFantasiaCliente);
        final String _tmpDtEmissaoFormatted;
        _tmpDtEmissaoFormatted = _cursor.getString(_cursorIndexOfDtEmissaoFormatted);
        _result.setDtEmissaoFormatted(_tmpDtEmissaoFormatted);
        final Integer _tmpCdEmpresa;
        if (_cursor.isNull(_cursorIndexOfCdEmpresa)) {
          _tmpCdEmpresa = null;
        } else {
          _tmpCdEmpresa = _cursor.getInt(_cursorIndexOfCdEmpresa);
        }
        _result.setCdEmpresa(_tmpCdEmpresa);
        final Integer _tmpIdOperacaoSaida;
        if (_cursor.isNull(_cursorIndexOfIdOperacaoSaida)) {
          _tmpIdOperacaoSaida = null;
        } else {
          _tmpIdOperacaoSaida = _cursor.getInt(_cursorIndexOfIdOperacaoSaida);
        }
        _result.setIdOperacaoSaida(_tmpIdOperacaoSaida);
        final Integer _tmpIdOperacaoEntrada;
        if (_cursor.isNull(_cursorIndexOfIdOperacaoEntrada)) {
          _tmpIdOperacaoEntrada = null;
        } else {
          _tmpIdOperacaoEntrada = _cursor.getInt(_cursorIndexOfIdOperacaoEntrada);
        }
        _result.setIdOperacaoEntrada(_tmpIdOperacaoEntrada);
        final String _tmpNmUsuario;
        _tmpNmUsuario = _cursor.getString(_cursorIndexOfNmUsuario);
        _result.setNmUsuario(_tmpNmUsuario);
      } else {
        // No matching row gives a null result instead of an exception, so callers must check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int existsWithIdAntara(Integer idAntara) {
    final String _sql = "SELECT COUNT(*) FROM romaneios_locais WHERE id_romaneio_antara = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null idAntara is bound as NULL, and because "= NULL" never matches, the count is then
    // always 0.
    if (idAntara == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idAntara);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) always produces one row; the else branch only guards against an unexpected empty
      // cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> listarIdsAntaraSalvos() {
    final String _sql = "SELECT DISTINCT id_romaneio_antara FROM romaneios_locais";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is presized from the cursor's row count, so filling it does not reallocate.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // DISTINCT treats all NULLs as one value, so rows without an id_romaneio_antara add at
        // most one null entry to the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RomaneioLocalComContagemVolumes>> getRomaneiosNaoRecebidos() {
    // The correlated subquery counts volumes per romaneio, so one with none gets qtde_volumes 0. A
    // romaneio is dropped if any conferencias_locais row for it has situacao_conferencia other
    // than '0'; rows with '0' or NULL do not exclude it. For example, a romaneio with 3 volumes
    // and a single conference at '0' is listed with count 3, while a conference at '1' removes it.
    // Rows are ordered by nr_romaneio, with NULLs first in SQLite's ascending order.
    final String _sql = "SELECT r.*  ,( SELECT COUNT(*) FROM romaneios_volumes_locais v WHERE v.id_romaneio = r.id_romaneio ) as qtde_volumes  FROM romaneios_locais r  WHERE NOT EXISTS ( SELECT 1 FROM conferencias_locais c WHERE c.id_romaneio = r.id_romaneio and c.situacao_conferencia <> '0' )  ORDER BY r.nr_romaneio ";
    // The query has no arguments and is kept for the whole life of the LiveData, because every
    // recomputation re-runs it. For that reason it is released only in finalize, not after each
    // read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<RomaneioLocalComContagemVolumes>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<RomaneioLocalComContagemVolumes> compute() {
        // The observer is created and registered on the first compute only. Registering it on each
        // recompute would stack duplicate observers.
        if (_observer == null) {
          // Lists every table the SQL reads, including the subquery tables. A change to volumes or
          // conferences must also refresh the list, since it alters counts and exclusions.
          _observer = new InvalidationTracker.Observer("romaneios_volumes_locais","romaneios_locais","conferencias_locais") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the LiveData stale so that compute runs again and posts a fresh list.
              invalidate();
            }
          };
          // The tracker holds the observer only weakly. The _observer field is the strong
          // reference that keeps it registered while this LiveData exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        // The query joins three tables, but the column positions are resolved once per compute,
        // before the loop.
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_romaneio");
          final int _cursorIndexOfIdAntara = _cursor.getColumnIndexOrThrow("id_romaneio_antara");
          final int _cursorIndexOfNrRomaneio = _cursor.getColumnIndexOrThrow("nr_romaneio");
          final int _cursorIndexOfCdTipoRomaneio = _cursor.getColumnIndexOrThrow("cd_tipo_romaneio");
          final int _cursorIndexOfNmTipoRomaneio = _cursor.getColumnIndexOrThrow("nm_tipo_romaneio");
          final int _cursorIndexOfCdCliente = _cursor.getColumnIndexOrThrow("cd_cliente");
          final int _cursorIndexOfNmFantasiaCliente = _cursor.getColumnIndexOrThrow("nm_fantasia_cliente");
          final int _cursorIndexOfDtEmissaoFormatted = _cursor.getColumnIndexOrThrow("dt_emissao_formatted");
          final int _cursorIndexOfCdEmpresa = _cursor.getColumnIndexOrThrow("cd_empresa");
          final int _cursorIndexOfIdOperacaoSaida = _cursor.getColumnIndexOrThrow("id_operacao_saida");
          final int _cursorIndexOfIdOperacaoEntrada = _cursor.getColumnIndexOrThrow("id_operacao_entrada");
          final int _cursorIndexOfNmUsuario = _cursor.getColumnIndexOrThrow("nm_usuario");
          final int _cursorIndexOfQtdeVolumes = _cursor.getColumnIndexOrThrow("qtde_volumes");
          final List<RomaneioLocalComContagemVolumes> _result = new ArrayList<RomaneioLocalComContagemVolumes>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RomaneioLocal _item;
            final boolean _isNull;
            // The romaneio is set to null only when every one of its columns is NULL; one non-null
            // column is enough to build the object.
            _isNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdAntara) && _cursor.isNull(_cursorIndexOfNrRomaneio) && _cursor.isNull(_cursorIndexOfCdTipoRomaneio) && _cursor.isNull(_cursorIndexOfNmTipoRomaneio) && _cursor.isNull(_cursorIndexOfCdCliente) && _cursor.isNull(_cursorIndexOfNmFantasiaCliente) && _cursor.isNull(_cursorIndexOfDtEmissaoFormatted) && _cursor.isNull(_cursorIndexOfCdEmpresa) && _cursor.isNull(_cursorIndexOfIdOperacaoSaida) && _cursor.isNull(_cursorIndexOfIdOperacaoEntrada) && _cursor.isNull(_cursorIndexOfNmUsuario);
            if (_isNull) {
              _item = null;
            } else {
              _item = new RomaneioLocal();
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final Integer _tmpIdAntara;
              if (_cursor.isNull(_cursorIndexOfIdAntara)) {
                _tmpIdAntara = null;
              } else {
                _tmpIdAntara = _cursor.getInt(_cursorIndexOfIdAntara);
              }
              _item.setIdAntara(_tmpIdAntara);
              final Integer _tmpNrRomaneio;
              if (_cursor.isNull(_cursorIndexOfNrRomaneio)) {
                _tmpNrRomaneio = null;
              } else {
                _tmpNrRomaneio = _cursor.getInt(_cursorIndexOfNrRomaneio);
              }
              _item.setNrRomaneio(_tmpNrRomaneio);
              final String _tmpCdTipoRomaneio;
              _tmpCdTipoRomaneio = _cursor.getString(_cursorIndexOfCdTipoRomaneio);
              _item.setCdTipoRomaneio(_tmpCdTipoRomaneio);
              final String _tmpNmTipoRomaneio;
              _tmpNmTipoRomaneio = _cursor.getString(_cursorIndexOfNmTipoRomaneio);
              _item.setNmTipoRomaneio(_tmpNmTipoRomaneio);
              final Integer _tmpCdCliente;
              if (_cursor.isNull(_cursorIndexOfCdCliente)) {
                _tmpCdCliente = null;
              } else {
                _tmpCdCliente = _cursor.getInt(_cursorIndexOfCdCliente);
              }
              _item.setCdCliente(_tmpCdCliente);
              final String _tmpNmFantasiaCliente;
              _tmpNmFantasiaCliente = _cursor.getString(_cursorIndexOfNmFantasiaCliente);
              _item.setNmFantasiaCliente(_tmpNmFantasiaCliente);
              final String _tmpDtEmissaoFormatted;
              _tmpDtEmissaoFormatted = _cursor.getString(_cursorIndexOfDtEmissaoFormatted);
              _item.setDtEmissaoFormatted(_tmpDtEmissaoFormatted);
              final Integer _tmpCdEmpresa;
              if (_cursor.isNull(_cursorIndexOfCdEmpresa)) {
                _tmpCdEmpresa = null;
              } else {
                _tmpCdEmpresa = _cursor.getInt(_cursorIndexOfCdEmpresa);
              }
              _item.setCdEmpresa(_tmpCdEmpresa);
              final Integer _tmpIdOperacaoSaida;
              if (_cursor.isNull(_cursorIndexOfIdOperacaoSaida)) {
                _tmpIdOperacaoSaida = null;
              } else {
                _tmpIdOperacaoSaida = _cursor.getInt(_cursorIndexOfIdOperacaoSaida);
              }
              _item.setIdOperacaoSaida(_tmpIdOperacaoSaida);
              final Integer _tmpIdOperacaoEntrada;
              if (_cursor.isNull(_cursorIndexOfIdOperacaoEntrada)) {
                _tmpIdOperacaoEntrada = null;
              } else {
                _tmpIdOperacaoEntrada = _cursor.getInt(_cursorIndexOfIdOperacaoEntrada);
              }
              _item.setIdOperacaoEntrada(_tmpIdOperacaoEntrada);
              final String _tmpNmUsuario;
              _tmpNmUsuario = _cursor.getString(_cursorIndexOfNmUsuario);
              _item.setNmUsuario(_tmpNmUsuario);
            }
            final RomaneioLocalComContagemVolumes _tmpItem;
            _tmpItem = new RomaneioLocalComContagemVolumes();
            final int _tmpQtdeVolumes;
            // qtde_volumes comes from COUNT and is never NULL, so it is read directly as a
            // primitive int.
            _tmpQtdeVolumes = _cursor.getInt(_cursorIndexOfQtdeVolumes);
            _tmpItem.setQtdeVolumes(_tmpQtdeVolumes);
            final RomaneioLocal _tmpRomaneio;
            // Each result wraps the romaneio and its count; a romaneio that is null still gets a
            // wrapper with its count.
            _tmpRomaneio = _item;
            _tmpItem.setRomaneio(_tmpRomaneio);
            _result.add(_tmpItem);
          }
          // The cursor is closed on every compute, but the statement stays open for the next
          // recompute.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<RomaneioLocalComVolumes> getDetalhesRomaneioLocal(long idRomaneio) {
    // The volumes are loaded by the relation below, so a romaneio with no volumes still returns
    // its row, with an empty list.
    final String _sql = "SELECT * FROM romaneios_locais r WHERE r.id_romaneio = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idRomaneio);
    return new ComputableLiveData<RomaneioLocalComVolumes>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected RomaneioLocalComVolumes compute() {
        if (_observer == null) {
          // Observes only the two tables the romaneio and volume queries read; conference changes
          // do not refresh this value.
          _observer = new InvalidationTracker.Observer("romaneios_volumes_locais","romaneios_locais") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The romaneio query and the volume fetch run inside one transaction. Both queries then see
        // the same data even if another thread writes between them.
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            // Collects one volume list per romaneio key; the relation fetch below fills these
            // lists, and the result already holds them.
            final ArrayMap<Long, ArrayList<RomaneioVolumeLocal>> _collectionVolumes = new ArrayMap<Long, ArrayList<RomaneioVolumeLocal>>();
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_romaneio");
            final int _cursorIndexOfIdAntara = _cursor.getColumnIndexOrThrow("id_romaneio_antara");
            final int _cursorIndexOfNrRomaneio = _cursor.getColumnIndexOrThrow("nr_romaneio");
            final int _cursorIndexOfCdTipoRomaneio = _cursor.getColumnIndexOrThrow("cd_tipo_romaneio");
            final int _cursorIndexOfNmTipoRomaneio = _cursor.getColumnIndexOrThrow("nm_tipo_romaneio");
            final int _cursorIndexOfCdCliente = _cursor.getColumnIndexOrThrow("cd_cliente");
            final int _cursorIndexOfNmFantasiaCliente = _cursor.getColumnIndexOrThrow("nm_fantasia_cliente");
            final int _cursorIndexOfDtEmissaoFormatted = _cursor.getColumnIndexOrThrow("dt_emissao_formatted");
            final int _cursorIndexOfCdEmpresa = _cursor.getColumnIndexOrThrow("cd_empresa");
            final int _cursorIndexOfIdOperacaoSaida = _cursor.getColumnIndexOrThrow("id_operacao_saida");
            final int _cursorIndexOfIdOperacaoEntrada = _cursor.getColumnIndexOrThrow("id_operacao_entrada");
            final int _cursorIndexOfNmUsuario = _cursor.getColumnIndexOrThrow("nm_usuario");
            final int _cursorIndexOfId_romaneio = _cursor.getColumnIndexOrThrow("id_romaneio");
            final RomaneioLocalComVolumes _result;
            // Only the first row is mapped; the full volume list is loaded separately below.
            if(_cursor.moveToFirst()) {
              final RomaneioLocal _tmpRomaneio;
              final boolean _isNull;
              // The result's romaneio is set to null only when every one of its columns is NULL.
              _isNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdAntara) && _cursor.isNull(_cursorIndexOfNrRomaneio) && _cursor.isNull(_cursorIndexOfCdTipoRomaneio) && _cursor.isNull(_cursorIndexOfNmTipoRomaneio) && _cursor.isNull(_cursorIndexOfCdCliente) && _cursor.isNull(_cursorIndexOfNmFantasiaCliente) && _cursor.isNull(_cursorIndexOfDtEmissaoFormatted) && _cursor.isNull(_cursorIndexOfCdEmpresa) && _cursor.isNull(_cursorIndexOfIdOperacaoSaida) && _cursor.isNull(_cursorIndexOfIdOperacaoEntrada) && _cursor.isNull(_cursorIndexOfNmUsuario) && _cursor.isNull(_cursorIndexOfId_romaneio);
              if (_isNull) {
                _tmpRomaneio = null;
              } else {
                _tmpRomaneio = new RomaneioLocal();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _tmpRomaneio.setId(_tmpId);
                final Integer _tmpIdAntara;
                if (_cursor.isNull(_cursorIndexOfIdAntara)) {
                  _tmpIdAntara = null;
                } else {
                  _tmpIdAntara = _cursor.getInt(_cursorIndexOfIdAntara);
                }
                _tmpRomaneio.setIdAntara(_tmpIdAntara);
                final Integer _tmpNrRomaneio;
                if (_cursor.isNull(_cursorIndexOfNrRomaneio)) {
                  _tmpNrRomaneio = null;
                } else {
                  _tmpNrRomaneio = _cursor.getInt(_cursorIndexOfNrRomaneio);
                }
                _tmpRomaneio.setNrRomaneio(_tmpNrRomaneio);
                final String _tmpCdTipoRomaneio;
                _tmpCdTipoRomaneio = _cursor.getString(_cursorIndexOfCdTipoRomaneio);
                _tmpRomaneio.setCdTipoRomaneio(_tmpCdTipoRomaneio);
                final String _tmpNmTipoRomaneio;
                _tmpNmTipoRomaneio = _cursor.getString(_cursorIndexOfNmTipoRomaneio);
                _tmpRomaneio.setNmTipoRomaneio(_tmpNmTipoRomaneio);
                final Integer _tmpCdCliente;
                if (_cursor.isNull(_cursorIndexOfCdCliente)) {
                  _tmpCdCliente = null;
                } else {
                  _tmpCdCliente = _cursor.getInt(_cursorIndexOfCdCliente);
                }
                _tmpRomaneio.setCdCliente(_tmpCdCliente);
                final String _tmpNmFantasiaCliente;
                _tmpNmFantasiaCliente = _cursor.getString(_cursorIndexOfNmFantasiaCliente);
                _tmpRomaneio.setNmFantasiaCliente(_tmpNmFantasiaCliente);
                final String _tmpDtEmissaoFormatted;
                _tmpDtEmissaoFormatted = _cursor.getString(_cursorIndexOfDtEmissaoFormatted);
                _tmpRomaneio.setDtEmissaoFormatted(_tmpDtEmissaoFormatted);
                final Integer _tmpCdEmpresa;
                if (_cursor.isNull(_cursorIndexOfCdEmpresa)) {
                  _tmpCdEmpresa = null;
                } else {
                  _tmpCdEmpresa = _cursor.getInt(_cursorIndexOfCdEmpresa);
                }
                _tmpRomaneio.setCdEmpresa(_tmpCdEmpresa);
                final Integer _tmpIdOperacaoSaida;
                if (_cursor.isNull(_cursorIndexOfIdOperacaoSaida)) {
                  _tmpIdOperacaoSaida = null;
                } else {
                  _tmpIdOperacaoSaida = _cursor.getInt(_cursorIndexOfIdOperacaoSaida);
                }
                _tmpRomaneio.setIdOperacaoSaida(_tmpIdOperacaoSaida);
                final Integer _tmpIdOperacaoEntrada;
                if (_cursor.isNull(_cursorIndexOfIdOperacaoEntrada)) {
                  _tmpIdOperacaoEntrada = null;
                } else {
                  _tmpIdOperacaoEntrada = _cursor.getInt(_cursorIndexOfIdOperacaoEntrada);
                }
                _tmpRomaneio.setIdOperacaoEntrada(_tmpIdOperacaoEntrada);
                final String _tmpNmUsuario;
                _tmpNmUsuario = _cursor.getString(_cursorIndexOfNmUsuario);
                _tmpRomaneio.setNmUsuario(_tmpNmUsuario);
                final Long _tmpId_romaneio;
                if (_cursor.isNull(_cursorIndexOfId_romaneio)) {
                  _tmpId_romaneio = null;
                } else {
                  _tmpId_romaneio = _cursor.getLong(_cursorIndexOfId_romaneio);
                }
                _tmpRomaneio.setId(_tmpId_romaneio);
              }
              _result = new RomaneioLocalComVolumes();
              final long _tmpKey;
              // The empty list is attached to the result before the relation fetch, and the fetch
              // adds to that same list object. After the fetch the result therefore holds the
              // volumes without a second assignment. If the id is NULL, no key is registered and
              // no volume list is set.
              if (!(_cursor.isNull(_cursorIndexOfId))) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<RomaneioVolumeLocal> _tmpVolumesCollection = _collectionVolumes.get(_tmpKey);
                if (_tmpVolumesCollection == null) {
                  _tmpVolumesCollection = new ArrayList<RomaneioVolumeLocal>();
                  _collectionVolumes.put(_tmpKey, _tmpVolumesCollection);
                }
                _result.setVolumes(_tmpVolumesCollection);
              }
              _result.setRomaneio(_tmpRomaneio);
            } else {
              // No row found gives a null result; the map then stays empty, so the fetch below
              // returns at once.
              _result = null;
            }
            // Runs while the cursor and the transaction are still open, so the volumes are read in
            // the same transaction as the romaneio row.
            __fetchRelationshipromaneiosVolumesLocaisAscomBelrifenAntaraAndroidAndroidRecebimentoRomaneioOfflineDatabaseDomainRomaneioVolumeLocal(_collectionVolumes);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  private void __fetchRelationshipromaneiosVolumesLocaisAscomBelrifenAntaraAndroidAndroidRecebimentoRomaneioOfflineDatabaseDomainRomaneioVolumeLocal(
      final ArrayMap<Long, ArrayList<RomaneioVolumeLocal>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      // Nothing to look up; skipping avoids building an "IN ()" clause with no placeholders.
      return;
    }
    // Too many keys for one query: fetch in chunks within the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk map holds the same ArrayList objects as _map, so volumes added during the
      // recursive calls end up in the caller's lists. For example, with a limit L and 2L+5 keys,
      // the loop issues two full chunks of L keys, and the tail check sends the last 5.
      ArrayMap<Long, ArrayList<RomaneioVolumeLocal>> _tmpInnerMap = new ArrayMap<Long, ArrayList<RomaneioVolumeLocal>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      int _tmpIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is flushed, then a fresh map is started. Without this reset the next chunk
        // would exceed the bind limit again.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipromaneiosVolumesLocaisAscomBelrifenAntaraAndroidAndroidRecebimentoRomaneioOfflineDatabaseDomainRomaneioVolumeLocal(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<RomaneioVolumeLocal>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; when the key count is an exact multiple of the limit, this
      // chunk is empty and is skipped.
      if(_tmpIndex > 0) {
        __fetchRelationshipromaneiosVolumesLocaisAscomBelrifenAntaraAndroidAndroidRecebimentoRomaneioOfflineDatabaseDomainRomaneioVolumeLocal(_tmpInnerMap);
      }
      // The chunked calls have done all the work, so the single-query path below must not run for
      // the oversized map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id_volume`,`id_volume_antara`,`nr_volume`,`cd_produto`,`nm_produto`,`qtde_principal`,`cd_unidade_principal`,`qtde_gerencial`,`cd_unidade_gerencial`,`id_romaneio` FROM `romaneios_volumes_locais` WHERE `id_romaneio` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one "?" per key; the argument count passed to acquire must equal this number, or
    // binding will go out of range.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set iteration order; this order does not matter, because the rows are
    // matched back to lists by their id_romaneio value.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("id_romaneio");
      // getColumnIndex returns -1 instead of throwing when the key column is absent; in that case
      // the lists are left empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_volume");
      final int _cursorIndexOfIdAntara = _cursor.getColumnIndexOrThrow("id_volume_antara");
      final int _cursorIndexOfNrVolume = _cursor.getColumnIndexOrThrow("nr_volume");
      final int _cursorIndexOfCdProduto = _cursor.getColumnIndexOrThrow("cd_produto");
      final int _cursorIndexOfNmProduto = _cursor.getColumnIndexOrThrow("nm_produto");
      final int _cursorIndexOfQtdePrincipal = _cursor.getColumnIndexOrThrow("qtde_principal");
      final int _cursorIndexOfCdUnidadePrincipal = _cursor.getColumnIndexOrThrow("cd_unidade_principal");
      final int _cursorIndexOfQtdeGerencial = _cursor.getColumnIndexOrThrow("qtde_gerencial");
      final int _cursorIndexOfCdUnidadeGerencial = _cursor.getColumnIndexOrThrow("cd_unidade_gerencial");
      final int _cursorIndexOfId_romaneio = _cursor.getColumnIndexOrThrow("id_romaneio");
      while(_cursor.moveToNext()) {
        // Volume rows with a NULL id_romaneio cannot be matched to a romaneio and are skipped.
        if (!(_cursor.isNull(_itemKeyIndex))) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<RomaneioVolumeLocal> _tmpRelation = _map.get(_tmpKey);
          // Only rows whose key is in this map are added. With chunking, each call sees only its
          // own keys, so a row is never added twice.
          if (_tmpRelation != null) {
            final RomaneioVolumeLocal _item_1;
            _item_1 = new RomaneioVolumeLocal();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final Integer _tmpIdAntara;
            if (_cursor.isNull(_cursorIndexOfIdAntara)) {
              _tmpIdAntara = null;
            } else {
              _tmpIdAntara = _cursor.getInt(_cursorIndexOfIdAntara);
            }
            _item_1.setIdAntara(_tmpIdAntara);
            // nr_volume is read as a Long and both quantities as Doubles, each with an isNull
            // check, so a missing number stays null rather than becoming 0.
            final Long _tmpNrVolume;
            if (_cursor.isNull(_cursorIndexOfNrVolume)) {
              _tmpNrVolume = null;
            } else {
              _tmpNrVolume = _cursor.getLong(_cursorIndexOfNrVolume);
            }
            _item_1.setNrVolume(_tmpNrVolume);
            final String _tmpCdProduto;
            _tmpCdProduto = _cursor.getString(_cursorIndexOfCdProduto);
            _item_1.setCdProduto(_tmpCdProduto);
            final String _tmpNmProduto;
            _tmpNmProduto = _cursor.getString(_cursorIndexOfNmProduto);
            _item_1.setNmProduto(_tmpNmProduto);
            final Double _tmpQtdePrincipal;
            if (_cursor.isNull(_cursorIndexOfQtdePrincipal)) {
              _tmpQtdePrincipal = null;
            } else {
              _tmpQtdePrincipal = _cursor.getDouble(_cursorIndexOfQtdePrincipal);
            }
            _item_1.setQtdePrincipal(_tmpQtdePrincipal);
            final String _tmpCdUnidadePrincipal;
            _tmpCdUnidadePrincipal = _cursor.getString(_cursorIndexOfCdUnidadePrincipal);
            _item_1.setCdUnidadePrincipal(_tmpCdUnidadePrincipal);
            final Double _tmpQtdeGerencial;
            if (_cursor.isNull(_cursorIndexOfQtdeGerencial)) {
              _tmpQtdeGerencial = null;
            } else {
              _tmpQtdeGerencial = _cursor.getDouble(_cursorIndexOfQtdeGerencial);
            }
            _item_1.setQtdeGerencial(_tmpQtdeGerencial);
            final String _tmpCdUnidadeGerencial;
            _tmpCdUnidadeGerencial = _cursor.getString(_cursorIndexOfCdUnidadeGerencial);
            _item_1.setCdUnidadeGerencial(_tmpCdUnidadeGerencial);
            final Long _tmpIdRomaneioLocal;
            if (_cursor.isNull(_cursorIndexOfId_romaneio)) {
              _tmpIdRomaneioLocal = null;
            } else {
              _tmpIdRomaneioLocal = _cursor.getLong(_cursorIndexOfId_romaneio);
            }
            _item_1.setIdRomaneioLocal(_tmpIdRomaneioLocal);
            // Appends to the caller-owned list, which the romaneio result already references.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even when mapping throws, so the query does not leave it open.
      _cursor.close();
    }
  }
}
